package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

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
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage
 * @generated
 */
public class CheminementFactory extends EFactoryImpl {
    /**
     * The singleton instance of the factory.
     * @generated
     */
    public static final CheminementFactory eINSTANCE = init();

    /**
     * Creates the default factory implementation.
     * @generated
     */
    public static CheminementFactory init() {
        try {
            final CheminementFactory theCheminementFactory = (CheminementFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore");
            if (theCheminementFactory != null) {
                return theCheminementFactory;
            }
        } catch (final Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new CheminementFactory();
    }

    /**
     * Creates an instance of the factory.
     * @generated
     */
    public CheminementFactory() {
        super();
    }

    /**
     * @generated
     */
    @Override
    public EObject create(final EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 0:
            return createSectionCheminement();
        case 1:
            return createCheminement();
        case 2:
            return createCheminementCalcule();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    @Override
    public Object createFromString(final EDataType eDataType, final String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 3:
            return createPointDepartFromString(eDataType, initialValue);
        case 4:
            return createSensDeplacementFromString(eDataType, initialValue);
        case 5:
            return createSensDepartFromString(eDataType, initialValue);
        case 6:
            return createDeclenchementSaisieFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    @Override
    public String convertToString(final EDataType eDataType, final Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 3:
            return convertPointDepartToString(eDataType, instanceValue);
        case 4:
            return convertSensDeplacementToString(eDataType, instanceValue);
        case 5:
            return convertSensDepartToString(eDataType, instanceValue);
        case 6:
            return convertDeclenchementSaisieToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    public SectionCheminement createSectionCheminement() {
        final SectionCheminement sectionCheminement = new SectionCheminement();
        return sectionCheminement;
    }

    /**
     * @generated
     */
    public Cheminement createCheminement() {
        final Cheminement cheminement = new Cheminement();
        return cheminement;
    }

    /**
     * @generated
     */
    public CheminementCalcule createCheminementCalcule() {
        final CheminementCalcule cheminementCalcule = new CheminementCalcule();
        return cheminementCalcule;
    }

    /**
     * @generated
     */
    public PointDepart createPointDepartFromString(final EDataType eDataType, final String initialValue) {
        final PointDepart result = PointDepart.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertPointDepartToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public SensDeplacement createSensDeplacementFromString(final EDataType eDataType, final String initialValue) {
        final SensDeplacement result = SensDeplacement.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertSensDeplacementToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public SensDepart createSensDepartFromString(final EDataType eDataType, final String initialValue) {
        final SensDepart result = SensDepart.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertSensDepartToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public DeclenchementSaisie createDeclenchementSaisieFromString(final EDataType eDataType, final String initialValue) {
        final DeclenchementSaisie result = DeclenchementSaisie.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertDeclenchementSaisieToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public CheminementPackage getCheminementPackage() {
        return (CheminementPackage) getEPackage();
    }

    /**
     * @deprecated
     * @generated
     */
    @Deprecated
    public static CheminementPackage getPackage() {
        return CheminementPackage.eINSTANCE;
    }

} // CheminementFactory
