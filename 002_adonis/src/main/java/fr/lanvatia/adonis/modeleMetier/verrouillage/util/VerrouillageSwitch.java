package fr.lanvatia.adonis.modeleMetier.verrouillage.util;

import fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the
 * model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a
 * non-null result is returned, which is the result of the switch.
 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage
 * @generated
 */
public class VerrouillageSwitch<T> {
	protected static VerrouillagePackage modelPackage;

	public VerrouillageSwitch() {
		if (modelPackage == null) {
			modelPackage = VerrouillagePackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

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

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Verrou verrou = (Verrou)theEObject;
				T result = caseVerrou(verrou);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				SauvegardeRessourceEvent sauvegardeRessourceEvent = (SauvegardeRessourceEvent)theEObject;
				T result = caseSauvegardeRessourceEvent(sauvegardeRessourceEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Verrou</em>'; null here.
	 * @generated
	 */
	public T caseVerrou(Verrou object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sauvegarde Ressource Event</em>'; null here.
	 * @generated
	 */
	public T caseSauvegardeRessourceEvent(SauvegardeRessourceEvent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; null here, the last case anyway.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //VerrouillageSwitch
