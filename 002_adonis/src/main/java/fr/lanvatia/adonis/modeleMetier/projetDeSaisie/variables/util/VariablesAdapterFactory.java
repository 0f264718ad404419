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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage
 */
public class VariablesAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static VariablesPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public VariablesAdapterFactory() {
		// The package is cached in a static field shared by all instances; the first constructor
		// call fills it and later calls leave it alone.
		if (modelPackage == null) {
			modelPackage = VariablesPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The model package object itself counts as a supported type, which lets composed
		// factories pick this factory by package.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose class belongs to this exact package match; instances of subclasses
		// defined in another package are rejected here.
		if (object instanceof EObject) {
			if(((EObject)object).eClass().getEPackage() == modelPackage)
				return true;
			else 
				return false;
		}
		// Any other key, including a Class object or null, is rejected at this level; the subclass
		// adds its provider interfaces on top.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected VariablesSwitch<Adapter> modelSwitch =
		new VariablesSwitch<Adapter>() {
			// Each case returns whatever the matching create method gives; a null result makes the
			// switch fall through to the supertype case and then to defaultCase.
			@Override
			public Adapter caseEchelleNotation(EchelleNotation object) {
				return createEchelleNotationAdapter();
			}
			@Override
			public Adapter caseNotation(Notation object) {
				return createNotationAdapter();
			}
			// createTestAdapter returns null in this class, so unless overridden a Test subtype
			// whose own case yields null ends in the default case.
			@Override
			public Adapter caseTest(Test object) {
				return createTestAdapter();
			}
			@Override
			public Adapter caseTestCombinaisonEntreVariables(TestCombinaisonEntreVariables object) {
				return createTestCombinaisonEntreVariablesAdapter();
			}
			@Override
			public Adapter caseTestConditionnelEntreVariables(TestConditionnelEntreVariables object) {
				return createTestConditionnelEntreVariablesAdapter();
			}
			@Override
			public Adapter caseTestEchoue(TestEchoue object) {
				return createTestEchoueAdapter();
			}
			@Override
			public Adapter caseMateriel(Materiel object) {
				return createMaterielAdapter();
			}
			@Override
			public Adapter caseDriver(Driver object) {
				return createDriverAdapter();
			}
			@Override
			public Adapter caseVariableSemiAuto(VariableSemiAuto object) {
				return createVariableSemiAutoAdapter();
			}
			@Override
			public Adapter caseTestSurIntervalles(TestSurIntervalles object) {
				return createTestSurIntervallesAdapter();
			}
			@Override
			public Adapter caseTestsDeComparaison(TestsDeComparaison object) {
				return createTestsDeComparaisonAdapter();
			}
			@Override
			public Adapter caseVariableGeneratrice(VariableGeneratrice object) {
				return createVariableGeneratriceAdapter();
			}
			@Override
			public Adapter caseDriverCom(DriverCom object) {
				return createDriverComAdapter();
			}
			@Override
			public Adapter caseListeValeur(ListeValeur object) {
				return createListeValeurAdapter();
			}
			@Override
			public Adapter caseVariable(Variable object) {
				return createVariableAdapter();
			}
			// Reached when no model-specific case produced an adapter; here it returns
			// createEObjectAdapter, which is null unless overridden.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes target is an EObject; any other Notifier throws ClassCastException. The
		// result may be null, meaning no adapter is attached.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test <em>Test</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test
	 */
	public Adapter createTestAdapter() {
		// Returning null here lets the switch move on to defaultCase, so Test subtypes rely on
		// their own create methods.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles <em>Test Sur Intervalles</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles
	 */
	public Adapter createTestSurIntervallesAdapter() {
		// Overridden by the item provider factory; returning null from it falls back to the Test
		// case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison <em>Tests De Comparaison</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison
	 */
	public Adapter createTestsDeComparaisonAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables <em>Test Combinaison Entre Variables</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables
	 */
	public Adapter createTestCombinaisonEntreVariablesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables <em>Test Conditionnel Entre Variables</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables
	 */
	public Adapter createTestConditionnelEntreVariablesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue <em>Test Echoue</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue
	 */
	public Adapter createTestEchoueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice <em>Variable Generatrice</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice
	 */
	public Adapter createVariableGeneratriceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation <em>Echelle Notation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation
	 */
	public Adapter createEchelleNotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation <em>Notation</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation
	 */
	public Adapter createNotationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel <em>Materiel</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel
	 */
	public Adapter createMaterielAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver <em>Driver</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver
	 */
	public Adapter createDriverAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto <em>Variable Semi Auto</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto
	 */
	public Adapter createVariableSemiAutoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom <em>Driver Com</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom
	 */
	public Adapter createDriverComAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur <em>Liste Valeur</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur
	 */
	public Adapter createListeValeurAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable <em>Variable</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable
	 */
	public Adapter createVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Null here means objects matched by no model case get no adapter at all.
		return null;
	}

} //VariablesAdapterFactory
