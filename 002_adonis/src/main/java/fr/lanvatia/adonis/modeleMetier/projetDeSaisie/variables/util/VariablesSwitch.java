package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage
 */
public class VariablesSwitch<T> {
	/**
	 * The cached model package
	 */
	protected static VariablesPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public VariablesSwitch() {
		// Same static package cache as the adapter factory; filled once by the first instance.
		if (modelPackage == null) {
			modelPackage = VariablesPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// theEObject must not be null; its eClass is read immediately.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Classes defined directly in this package are dispatched by classifier ID; classes from
		// another package are walked up through their first supertype only until one from this
		// package is found.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Only the first supertype is followed, so a foreign class whose path to this model
			// goes through a second supertype reaches defaultCase instead.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The IDs must match the classifier IDs of VariablesPackage; reordering the model's
		// classes without updating these cases would cast objects to the wrong type.
		switch (classifierID) {
			// EchelleNotation has no model supertype, so a null result goes straight to
			// defaultCase.
			case 0: {
				EchelleNotation echelleNotation = (EchelleNotation)theEObject;
				T result = caseEchelleNotation(echelleNotation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Notation notation = (Notation)theEObject;
				T result = caseNotation(notation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Test test = (Test)theEObject;
				T result = caseTest(test);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Tries the specific case first, then its supertype Test, then the default; the first
			// non-null result wins.
			case 3: {
				TestCombinaisonEntreVariables testCombinaisonEntreVariables = (TestCombinaisonEntreVariables)theEObject;
				T result = caseTestCombinaisonEntreVariables(testCombinaisonEntreVariables);
				if (result == null) result = caseTest(testCombinaisonEntreVariables);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				TestConditionnelEntreVariables testConditionnelEntreVariables = (TestConditionnelEntreVariables)theEObject;
				T result = caseTestConditionnelEntreVariables(testConditionnelEntreVariables);
				if (result == null) result = caseTest(testConditionnelEntreVariables);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				TestEchoue testEchoue = (TestEchoue)theEObject;
				T result = caseTestEchoue(testEchoue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				Materiel materiel = (Materiel)theEObject;
				T result = caseMateriel(materiel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				Driver driver = (Driver)theEObject;
				T result = caseDriver(driver);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A VariableSemiAuto is tried as itself, then as a Variable, before the default.
			case 8: {
				VariableSemiAuto variableSemiAuto = (VariableSemiAuto)theEObject;
				T result = caseVariableSemiAuto(variableSemiAuto);
				if (result == null) result = caseVariable(variableSemiAuto);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				TestSurIntervalles testSurIntervalles = (TestSurIntervalles)theEObject;
				T result = caseTestSurIntervalles(testSurIntervalles);
				if (result == null) result = caseTest(testSurIntervalles);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				TestsDeComparaison testsDeComparaison = (TestsDeComparaison)theEObject;
				T result = caseTestsDeComparaison(testsDeComparaison);
				if (result == null) result = caseTest(testsDeComparaison);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A VariableGeneratrice falls back to the Variable case when its own case returns
			// null.
			case 11: {
				VariableGeneratrice variableGeneratrice = (VariableGeneratrice)theEObject;
				T result = caseVariableGeneratrice(variableGeneratrice);
				if (result == null) result = caseVariable(variableGeneratrice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A DriverCom falls back to the Driver case when its own case returns null.
			case 12: {
				DriverCom driverCom = (DriverCom)theEObject;
				T result = caseDriverCom(driverCom);
				if (result == null) result = caseDriver(driverCom);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				ListeValeur listeValeur = (ListeValeur)theEObject;
				T result = caseListeValeur(listeValeur);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				Variable variable = (Variable)theEObject;
				T result = caseVariable(variable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID outside 0 to 14 gets only the default case, with no cast attempted.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Test</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Test</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTest(Test object) {
		// Null is the no-match signal for every case method; a subclass must return non-null to
		// stop the search.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Test Sur Intervalles</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Test Sur Intervalles</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTestSurIntervalles(TestSurIntervalles object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Tests De Comparaison</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Tests De Comparaison</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTestsDeComparaison(TestsDeComparaison object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Test Combinaison Entre Variables</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Test Combinaison Entre Variables</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTestCombinaisonEntreVariables(TestCombinaisonEntreVariables object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Test Conditionnel Entre Variables</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Test Conditionnel Entre Variables</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTestConditionnelEntreVariables(TestConditionnelEntreVariables object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Test Echoue</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Test Echoue</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTestEchoue(TestEchoue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable Generatrice</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable Generatrice</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVariableGeneratrice(VariableGeneratrice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Echelle Notation</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Echelle Notation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEchelleNotation(EchelleNotation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Notation</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Notation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNotation(Notation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Materiel</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Materiel</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMateriel(Materiel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Driver</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Driver</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDriver(Driver object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable Semi Auto</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable Semi Auto</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVariableSemiAuto(VariableSemiAuto object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Driver Com</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Driver Com</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDriverCom(DriverCom object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Liste Valeur</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Liste Valeur</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseListeValeur(ListeValeur object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseVariable(Variable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object) {
		// Last fallback of every path; its result, null here, is what doSwitch returns when
		// nothing matched.
		return null;
	}

} //VariablesSwitch
