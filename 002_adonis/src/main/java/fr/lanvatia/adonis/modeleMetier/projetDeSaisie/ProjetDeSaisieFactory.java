package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage
 * @generated
 */
public class ProjetDeSaisieFactory extends EFactoryImpl {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public static final ProjetDeSaisieFactory eINSTANCE = init();

    /**
     * Creates the default factory implementation. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public static ProjetDeSaisieFactory init() {
        try {
            final ProjetDeSaisieFactory theProjetDeSaisieFactory = (ProjetDeSaisieFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http:///adonis/modeleMetier/projetDeSaisie.ecore");
            if (theProjetDeSaisieFactory != null) {
                return theProjetDeSaisieFactory;
            }
        } catch (final Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new ProjetDeSaisieFactory();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public ProjetDeSaisieFactory() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EObject create(final EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 0:
            return createMetadonnee();
        case 1:
            return createParametrage();
        case 2:
            return createMetadonneeASaisir();
        case 3:
            return createAvertissement();
        case 4:
            return createProjetDeSaisie();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object createFromString(final EDataType eDataType, final String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 5:
            return createNatureMetadonneeFromString(eDataType, initialValue);
        case 6:
            return createTypeDeSaisieFromString(eDataType, initialValue);
        case 7:
            return createProjetDeSaisieEtatFromString(eDataType, initialValue);
        case 8:
            return createTypeAvertissementFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String convertToString(final EDataType eDataType, final Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 5:
            return convertNatureMetadonneeToString(eDataType, instanceValue);
        case 6:
            return convertTypeDeSaisieToString(eDataType, instanceValue);
        case 7:
            return convertProjetDeSaisieEtatToString(eDataType, instanceValue);
        case 8:
            return convertTypeAvertissementToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ProjetDeSaisie createProjetDeSaisie() {
        final ProjetDeSaisie projetDeSaisie = new ProjetDeSaisie();
        return projetDeSaisie;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NatureMetadonnee createNatureMetadonneeFromString(final EDataType eDataType,
            final String initialValue) {
        final NatureMetadonnee result = NatureMetadonnee.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertNatureMetadonneeToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Parametrage createParametrage() {
        final Parametrage parametrage = new Parametrage();
        return parametrage;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MetadonneeASaisir createMetadonneeASaisir() {
        final MetadonneeASaisir metadonneeASaisir = new MetadonneeASaisir();
        return metadonneeASaisir;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Avertissement createAvertissement() {
        final Avertissement avertissement = new Avertissement();
        return avertissement;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Metadonnee createMetadonnee() {
        final Metadonnee metadonnee = new Metadonnee();
        return metadonnee;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public TypeDeSaisie createTypeDeSaisieFromString(final EDataType eDataType,
            final String initialValue) {
        final TypeDeSaisie result = TypeDeSaisie.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertTypeDeSaisieToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ProjetDeSaisieEtat createProjetDeSaisieEtatFromString(final EDataType eDataType,
            final String initialValue) {
        final ProjetDeSaisieEtat result = ProjetDeSaisieEtat.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertProjetDeSaisieEtatToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public TypeAvertissement createTypeAvertissementFromString(final EDataType eDataType,
            final String initialValue) {
        final TypeAvertissement result = TypeAvertissement.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertTypeAvertissementToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ProjetDeSaisiePackage getProjetDeSaisiePackage() {
        return (ProjetDeSaisiePackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @deprecated
     * @generated
     */
    @Deprecated
    public static ProjetDeSaisiePackage getPackage() {
        return ProjetDeSaisiePackage.eINSTANCE;
    }

} // ProjetDeSaisieFactory
