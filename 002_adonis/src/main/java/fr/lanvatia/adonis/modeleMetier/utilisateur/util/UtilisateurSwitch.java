package fr.lanvatia.adonis.modeleMetier.utilisateur.util;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage
 * @generated
 */
public class UtilisateurSwitch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static UtilisateurPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public UtilisateurSwitch() {
		if (modelPackage == null) {
			modelPackage = UtilisateurPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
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
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifier IDs of the classes in UtilisateurPackage
		switch (classifierID) {
			case 0: {
				Preferences preferences = (Preferences)theEObject;
				T result = casePreferences(preferences);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Groupe groupe = (Groupe)theEObject;
				T result = caseGroupe(groupe);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Action action = (Action)theEObject;
				T result = caseAction(action);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				ActionProtocole actionProtocole = (ActionProtocole)theEObject;
				T result = caseActionProtocole(actionProtocole);
				if (result == null) result = caseAction(actionProtocole);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				ActionPlateforme actionPlateforme = (ActionPlateforme)theEObject;
				T result = caseActionPlateforme(actionPlateforme);
				if (result == null) result = caseAction(actionPlateforme);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ActionDispositif actionDispositif = (ActionDispositif)theEObject;
				T result = caseActionDispositif(actionDispositif);
				if (result == null) result = caseAction(actionDispositif);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ActionProjetSaisie actionProjetSaisie = (ActionProjetSaisie)theEObject;
				T result = caseActionProjetSaisie(actionProjetSaisie);
				if (result == null) result = caseAction(actionProjetSaisie);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				DroitTerrain droitTerrain = (DroitTerrain)theEObject;
				T result = caseDroitTerrain(droitTerrain);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				Utilisateur utilisateur = (Utilisateur)theEObject;
				T result = caseUtilisateur(utilisateur);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences <em>Preferences</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Preferences</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePreferences(Preferences object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe <em>Groupe</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Groupe</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGroupe(Groupe object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Action <em>Action</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAction(Action object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole <em>Action Protocole</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Protocole</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionProtocole(ActionProtocole object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme <em>Action Plateforme</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Plateforme</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionPlateforme(ActionPlateforme object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif <em>Action Dispositif</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Dispositif</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionDispositif(ActionDispositif object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie <em>Action Projet Saisie</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Projet Saisie</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseActionProjetSaisie(ActionProjetSaisie object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain <em>Droit Terrain</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Droit Terrain</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDroitTerrain(DroitTerrain object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur <em>Utilisateur</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Utilisateur</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUtilisateur(Utilisateur object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //UtilisateurSwitch
