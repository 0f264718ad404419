package fr.lanvatia.adonis.modeleMetier.preference.util;

import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.preference.FilArianePref;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the
 * model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a
 * non-null result is returned, which is the result of the switch.
 * @see fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage
 * @generated
 */
public class PreferenceSwitch<T> {
	protected static PreferencePackage modelPackage;

	public PreferenceSwitch() {
		if (modelPackage == null) {
			modelPackage = PreferencePackage.eINSTANCE;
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
				FilArianePref filArianePref = (FilArianePref)theEObject;
				T result = caseFilArianePref(filArianePref);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				FenetreSaisiePref fenetreSaisiePref = (FenetreSaisiePref)theEObject;
				T result = caseFenetreSaisiePref(fenetreSaisiePref);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fil Ariane Pref</em>'; null here.
	 * @generated
	 */
	public T caseFilArianePref(FilArianePref object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fenetre Saisie Pref</em>'; null here.
	 * @generated
	 */
	public T caseFenetreSaisiePref(FenetreSaisiePref object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; null here, the last case anyway.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //PreferenceSwitch
