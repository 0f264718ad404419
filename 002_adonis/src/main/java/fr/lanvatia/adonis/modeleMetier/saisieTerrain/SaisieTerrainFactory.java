package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage
 * @generated
 */
public class SaisieTerrainFactory extends EFactoryImpl {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final SaisieTerrainFactory eINSTANCE = init();

    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static SaisieTerrainFactory init() {
        try {
            SaisieTerrainFactory theSaisieTerrainFactory = (SaisieTerrainFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/saisieTerrain.ecore"); 
            if (theSaisieTerrainFactory != null) {
                return theSaisieTerrainFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new SaisieTerrainFactory();
    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public SaisieTerrainFactory() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case 0: return createMesureVariableAlphanumerique();
            case 1: return createMesureVariableBooleen();
            case 2: return createMesureVariableDate();
            case 3: return createMesureVariableEntiere();
            case 4: return createMesureVariableHeure();
            case 5: return createMesureVariableReel();
            case 6: return createSaisie();
            case 7: return createSession();
            case 8: return createRaccourci();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case 10:
                return createStatutSaisieFromString(eDataType, initialValue);
            case 11:
                return createFonctionnaliteFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 10:
                return convertStatutSaisieToString(eDataType, instanceValue);
            case 11:
                return convertFonctionnaliteToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public Saisie createSaisie() {
        Saisie saisie = new Saisie();
        return saisie;
    }

    public Session createSession() {
        Session session = new Session();
        return session;
    }

    public Raccourci createRaccourci() {
        Raccourci raccourci = new Raccourci();
        return raccourci;
    }

    public StatutSaisie createStatutSaisieFromString(EDataType eDataType, String initialValue) {
        StatutSaisie result = StatutSaisie.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertStatutSaisieToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public Fonctionnalite createFonctionnaliteFromString(EDataType eDataType, String initialValue) {
        Fonctionnalite result = Fonctionnalite.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertFonctionnaliteToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    public MesureVariableEntiere createMesureVariableEntiere() {
        MesureVariableEntiere mesureVariableEntiere = new MesureVariableEntiere();
        return mesureVariableEntiere;
    }

    public MesureVariableAlphanumerique createMesureVariableAlphanumerique() {
        MesureVariableAlphanumerique mesureVariableAlphanumerique = new MesureVariableAlphanumerique();
        return mesureVariableAlphanumerique;
    }

    public MesureVariableDate createMesureVariableDate() {
        MesureVariableDate mesureVariableDate = new MesureVariableDate();
        return mesureVariableDate;
    }

    public MesureVariableBooleen createMesureVariableBooleen() {
        MesureVariableBooleen mesureVariableBooleen = new MesureVariableBooleen();
        return mesureVariableBooleen;
    }

    public MesureVariableReel createMesureVariableReel() {
        MesureVariableReel mesureVariableReel = new MesureVariableReel();
        return mesureVariableReel;
    }

    public MesureVariableHeure createMesureVariableHeure() {
        MesureVariableHeure mesureVariableHeure = new MesureVariableHeure();
        return mesureVariableHeure;
    }

    public SaisieTerrainPackage getSaisieTerrainPackage() {
        return (SaisieTerrainPackage)getEPackage();
    }

    @Deprecated
    public static SaisieTerrainPackage getPackage() {
        return SaisieTerrainPackage.eINSTANCE;
    }

    /**
     * Génère une chaîne représentant la valeur d'une mesureVariable.
     * @param mesure la mesureVariable
     * @return la chaîne contenant la valeur
     */
    public String getMesureVariableValue(MesureVariable mesure) {
        String oldValue = "";

        if (mesure instanceof MesureVariableAlphanumerique)
            oldValue = ((MesureVariableAlphanumerique) mesure).getValeur();
        else if (mesure instanceof MesureVariableBooleen)
            oldValue = Boolean.toString(((MesureVariableBooleen) mesure).isValeur());
            else if (mesure instanceof MesureVariableDate)
                oldValue = ((MesureVariableDate) mesure).getValeur().toString();
            else if (mesure instanceof MesureVariableEntiere)
                oldValue = String.valueOf(((MesureVariableEntiere) mesure).getValeur());
                else if (mesure instanceof MesureVariableHeure)
                    oldValue = ((MesureVariableHeure) mesure).getValeur().toString();
                    else if (mesure instanceof MesureVariableReel)
                        oldValue = String.valueOf(((MesureVariableReel) mesure).getValeur());

        return oldValue;
    }
} //SaisieTerrainFactory
