/*
 * Writes the choices held by a CompositeSwitchTestConditionnelServices into a
 * TestConditionnelEntreVariables, editing the test given at construction in place.
 * testConditionnelEntreVariablesUpdate reads each getter of the composite once and then applies
 * the values in turn: the comparison variable, the variable to assign, the value or variable
 * compared against, the condition and the value to assign. Some fields keep their stored value on
 * null input while others are cleared, so the order and null rules below matter when changing it.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

public class UpdateTestConditionnelServices {

	private Variable variable;
	private Test newTest;
	private CompositeSwitchTestConditionnelServices compositeSwitchTestConditionnelServices;
	
	public UpdateTestConditionnelServices(Variable variable, Test newTest, CompositeSwitchTestConditionnelServices compositeSwitchTestConditionnelServices) {
		this.variable = variable;
		this.newTest = newTest;
		this.compositeSwitchTestConditionnelServices = compositeSwitchTestConditionnelServices;
	}
	
	public void testConditionnelEntreVariablesUpdate(){
		// Any exception, including a failed cast of the test or of either value to MesureVariable,
		// is logged through ActivatorVariable's logger and swallowed; setters already run by then
		// stay applied, so the test can be left partly updated.
		try {
			TestConditionnelEntreVariables testConditionnelEntreVariables = (TestConditionnelEntreVariables)newTest;
			Variable variableComparaison = compositeSwitchTestConditionnelServices.getVariableComparaison();
			Variable variableAAffecter = compositeSwitchTestConditionnelServices.getVariableAAffecter();
			MesureVariable valeurAComparer = (MesureVariable)compositeSwitchTestConditionnelServices.getValeurAComparer();
			Variable variableAComparer = compositeSwitchTestConditionnelServices.getVariableAComparer();
			String condition = compositeSwitchTestConditionnelServices.getCondition();
			MesureVariable valeurAAffecter = (MesureVariable)compositeSwitchTestConditionnelServices.getValeurAAffecter();
			
			// The comparison variable, the variable to assign and the condition are overwritten
			// only when the composite supplies them; null keeps the stored value.
			if(variableComparaison != null){
				testConditionnelEntreVariables.setVariableDeComparaison(variableComparaison);
			}
			
			if(variableAAffecter != null) {
				testConditionnelEntreVariables.setVariableAAffecter(variableAAffecter);
			}
			
			// The compared value is tied to the comparison variable read above, which may itself
			// be null; when no value is given the stored one is cleared, unlike the fields guarded
			// above.
			if(valeurAComparer != null){
				valeurAComparer.setVariable(variableComparaison);
				testConditionnelEntreVariables.setValeurAComparer(valeurAComparer);
			} else {
				testConditionnelEntreVariables.setValeurAComparer(null);
			}
			// Set without a null check, so a null from the composite removes any variable
			// previously compared against.
			testConditionnelEntreVariables.setVariableAComparer(variableAComparer);
			if(condition != null){
				testConditionnelEntreVariables.setCondition(condition);
			}
			// The assigned value is tied to the variable to assign before being attached; a null
			// leaves the stored assigned value in place.
			if(valeurAAffecter != null){
				valeurAAffecter.setVariable(variableAAffecter);
				testConditionnelEntreVariables.setValeurAAffecter(valeurAAffecter);
			}
		} catch (Exception e) {
			ActivatorVariable.getLogger().logError(e);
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

	public CompositeSwitchTestConditionnelServices getCompositeSwitchTestConditionnelServices() {
		return compositeSwitchTestConditionnelServices;
	}

	public void setCompositeSwitchTestConditionnelServices(
			CompositeSwitchTestConditionnelServices compositeSwitchTestConditionnelServices) {
		this.compositeSwitchTestConditionnelServices = compositeSwitchTestConditionnelServices;
	}
}
