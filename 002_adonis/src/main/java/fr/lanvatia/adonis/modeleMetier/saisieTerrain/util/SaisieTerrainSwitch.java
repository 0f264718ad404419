package fr.lanvatia.adonis.modeleMetier.saisieTerrain.util;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 *        The <b>Switch</b> for the model's inheritance hierarchy.
 *        It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 *        to invoke the <code>caseXXX</code> method for each class of the model,
 *        starting with the actual class of the object
 *        and proceeding up the inheritance hierarchy
 *        until a non-null result is returned,
 *        which is the result of the switch.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage
 * @generated
 */
public class SaisieTerrainSwitch<T> {
    /**
     * <!-- begin-user-doc -->
     *        The cached model package
     * <!-- end-user-doc -->
     * @generated
     */
    protected static SaisieTerrainPackage modelPackage;
    /**
     * <!-- begin-user-doc -->
     *        Creates an instance of the switch.
     * <!-- end-user-doc -->
     * @generated
     */
    public SaisieTerrainSwitch() {
        if (modelPackage == null) {
            modelPackage = SaisieTerrainPackage.eINSTANCE;
        }
    }

    /**
     * <!-- begin-user-doc -->
     *        Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
     *        it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * <!-- begin-user-doc -->
     *        Calls <code>caseXXX</code> for each class of the hierarchy until one returns a non null result;
     *        it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * <!-- begin-user-doc -->
     *        Calls <code>caseXXX</code> for each class of the hierarchy until one returns a non null result;
     *        it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                MesureVariableAlphanumerique mesureVariableAlphanumerique = (MesureVariableAlphanumerique)theEObject;
                T result = caseMesureVariableAlphanumerique(mesureVariableAlphanumerique);
                if (result == null) result = caseMesureVariable(mesureVariableAlphanumerique);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                MesureVariableBooleen mesureVariableBooleen = (MesureVariableBooleen)theEObject;
                T result = caseMesureVariableBooleen(mesureVariableBooleen);
                if (result == null) result = caseMesureVariable(mesureVariableBooleen);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                MesureVariableDate mesureVariableDate = (MesureVariableDate)theEObject;
                T result = caseMesureVariableDate(mesureVariableDate);
                if (result == null) result = caseMesureVariable(mesureVariableDate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                MesureVariableEntiere mesureVariableEntiere = (MesureVariableEntiere)theEObject;
                T result = caseMesureVariableEntiere(mesureVariableEntiere);
                if (result == null) result = caseMesureVariable(mesureVariableEntiere);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                MesureVariableHeure mesureVariableHeure = (MesureVariableHeure)theEObject;
                T result = caseMesureVariableHeure(mesureVariableHeure);
                if (result == null) result = caseMesureVariable(mesureVariableHeure);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                MesureVariableReel mesureVariableReel = (MesureVariableReel)theEObject;
                T result = caseMesureVariableReel(mesureVariableReel);
                if (result == null) result = caseMesureVariable(mesureVariableReel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                Saisie saisie = (Saisie)theEObject;
                T result = caseSaisie(saisie);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                Session session = (Session)theEObject;
                T result = caseSession(session);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                Raccourci raccourci = (Raccourci)theEObject;
                T result = caseRaccourci(raccourci);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                MesureVariable mesureVariable = (MesureVariable)theEObject;
                T result = caseMesureVariable(mesureVariable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Variable Alphanumerique</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Variable Alphanumerique</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique
     * @generated
     */
    public T caseMesureVariableAlphanumerique(MesureVariableAlphanumerique object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Variable Booleen</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Variable Booleen</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen
     * @generated
     */
    public T caseMesureVariableBooleen(MesureVariableBooleen object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Variable Date</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Variable Date</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate
     * @generated
     */
    public T caseMesureVariableDate(MesureVariableDate object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Variable Entiere</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Variable Entiere</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere
     * @generated
     */
    public T caseMesureVariableEntiere(MesureVariableEntiere object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Variable Heure</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Variable Heure</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure
     * @generated
     */
    public T caseMesureVariableHeure(MesureVariableHeure object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Variable Reel</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Variable Reel</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel
     * @generated
     */
    public T caseMesureVariableReel(MesureVariableReel object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Saisie</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Saisie</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie
     * @generated
     */
    public T caseSaisie(Saisie object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Session</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Session</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session
     * @generated
     */
    public T caseSession(Session object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Raccourci</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Raccourci</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci
     * @generated
     */
    public T caseRaccourci(Raccourci object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>Mesure Variable</em>'.
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>Mesure Variable</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable
     * @generated
     */
    public T caseMesureVariable(MesureVariable object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     *        Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     *        <!-- begin-model-doc -->
     *        http://www.eclipse.org/emf/2002/Ecore <b>EObject</b>
     * <!-- end-model-doc -->
     * <!-- end-user-doc -->
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see org.eclipse.emf.ecore.EObject
     * @generated
     */
    public T defaultCase(EObject object) {
        return null;
    }

}
