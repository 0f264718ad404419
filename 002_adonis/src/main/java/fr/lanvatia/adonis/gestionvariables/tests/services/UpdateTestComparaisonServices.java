/*
 * Copies the values held by a CompositeSwitchTestComparaisonServices into a TestsDeComparaison
 * model object, editing it in place. The caller builds the service with the variable, the test to
 * change and the composite, then calls testComparaisonAvecVariableUpdate. The composite's getters
 * are read at that moment, so it must already hold the chosen comparison variable and gap bounds.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

public class UpdateTestComparaisonServices {

	private Variable variable;
	private Test newTest;
	private CompositeSwitchTestComparaisonServices compositeSwitchTestComparaisonServices;
	
	public UpdateTestComparaisonServices(Variable variable, Test newTest, CompositeSwitchTestComparaisonServices compositeSwitchTestComparaisonServices) {
		this.variable = variable;
		this.newTest = newTest;
		this.compositeSwitchTestComparaisonServices = compositeSwitchTestComparaisonServices;
	}
	
	public void testComparaisonAvecVariableUpdate(){
		// The cast throws ClassCastException if newTest is some other kind of Test, so callers
		// must pass only comparison tests here.
		TestsDeComparaison testDeComparaison = (TestsDeComparaison)newTest;
		updateTestComparaisonVar(testDeComparaison);
	}
	
	private void updateTestComparaisonVar(TestsDeComparaison testDeComparaison) {
		// An empty MinMaxDouble is created when the test has no gap yet, so the casts and setters
		// below have an object to write into; an existing gap that is not a MinMaxDouble makes
		// those casts throw.
		if (testDeComparaison.getEcart() == null) {
			testDeComparaison.setEcart(ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble());
		}
		
		Variable variableComparaison = compositeSwitchTestComparaisonServices.getVariable();
		Double ecartMin = compositeSwitchTestComparaisonServices.getEcartMin();
		Double ecartMax = compositeSwitchTestComparaisonServices.getEcartMax();
		
		// A null from the composite means nothing was chosen: the stored comparison variable and
		// gap bounds are then kept rather than cleared.
		if(variableComparaison != null){
			testDeComparaison.setVariableDeComparaison(variableComparaison);
		}
		// For example, with a stored gap of min 0 and max 5 and the composite giving min 2 and max
		// null, only the minimum becomes 2 and the maximum stays 5.
		if(ecartMin != null && ecartMin != ((MinMaxDouble)testDeComparaison.getEcart()).getMinDouble()){
			((MinMaxDouble)testDeComparaison.getEcart()).setMinDouble(ecartMin);
		}
		if(ecartMax != null && ecartMax != ((MinMaxDouble)testDeComparaison.getEcart()).getMaxDouble()){
			((MinMaxDouble)testDeComparaison.getEcart()).setMaxDouble(ecartMax);
		}
	}

	public Variable getVariable() {
		return variable;
	}

	public void setVariable(Variable variable) {
		this.variable = variable;
	}

	public Test getNewTest() {
		return newTest;
	}

	public void setNewTest(Test newTest) {
		this.newTest = newTest;
	}

	public CompositeSwitchTestComparaisonServices getCompositeSwitchTestComparaisonServices() {
		return compositeSwitchTestComparaisonServices;
	}

	public void setCompositeSwitchTestComparaisonServices(
			CompositeSwitchTestComparaisonServices compositeSwitchTestComparaisonServices) {
		this.compositeSwitchTestComparaisonServices = compositeSwitchTestComparaisonServices;
	}
}
