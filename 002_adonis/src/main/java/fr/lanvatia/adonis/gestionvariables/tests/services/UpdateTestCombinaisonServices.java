/*
 * Copies the values gathered in a CompositeSwitchTestCombinaisonServices into a test handled as
 * TestCombinaisonEntreVariables. testCombinaisonEntreVariablesUpdate chooses by the type of the
 * variable: integer, real and date use a MinMaxDouble limit, and hour uses a MinMaxDate limit. Any
 * other type leaves the test untouched. Each branch creates the limit when it is absent, then
 * copies only the non-null operands, operator and bounds. Fields left null in the composite
 * therefore keep their earlier values in the test.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.Date;

public class UpdateTestCombinaisonServices {

	/**
	 * Its type alone selects the update branch; it is not written into the test.
	 */
	private Variable variable;
	private Test newTest;
	private CompositeSwitchTestCombinaisonServices compositeSwitchTestCombinaisonServices;
	
	public UpdateTestCombinaisonServices(Variable variable, Test newTest,
			CompositeSwitchTestCombinaisonServices compositeSwitchTestCombinaisonServices) {
		this.variable = variable;
		this.newTest = newTest;
		this.compositeSwitchTestCombinaisonServices = compositeSwitchTestCombinaisonServices;
	}

	/**
	 * Mise à jour du test entre deux variables sélectionnées à partir des données saisies dans le wizard.
	 * 
	 */
	public void testCombinaisonEntreVariablesUpdate(){
	
		// The cast comes before the type check, so a newTest of another Test subtype throws
		// ClassCastException for every variable type.
		TestCombinaisonEntreVariables testCombinaisonEntreVariables = (TestCombinaisonEntreVariables)newTest;
		
		// DATE goes with the numeric types and gets a Double limit, while HEURE gets a Date limit.
		// Example: a REEL variable leads to updateTestCombinaisonVarReel.
		if (variable.getTypeVariable() == TypeVariable.ENTIERE ||
				variable.getTypeVariable() == TypeVariable.REEL || variable.getTypeVariable() == TypeVariable.DATE) {
			updateTestCombinaisonVarReel(testCombinaisonEntreVariables);
		}
		else if (variable.getTypeVariable() == TypeVariable.HEURE){
			updateTestCombinaisonVarDate(testCombinaisonEntreVariables);
		}
		
	}	

	/**
	 * Mise à jour du test entre deux variables de type entier, reel ou date. 
	 * @param testCombinaisonEntreVariables le test en cours de modification. Il a les champs limites et operateurs à remplir.
	 */
	private void updateTestCombinaisonVarReel(TestCombinaisonEntreVariables testCombinaisonEntreVariables) {
	
		// Ensures a limit exists before bounds are written; an existing limit is reused as it
		// stands.
		if (testCombinaisonEntreVariables.getLimite() == null){
			testCombinaisonEntreVariables.setLimite(ConceptsDeBaseFactory.eINSTANCE
					.createMinMaxDouble());	
		}
		
		Variable variable1 = this.compositeSwitchTestCombinaisonServices.getVariable1();
		Variable variable2 = this.compositeSwitchTestCombinaisonServices.getVariable2();
		OperateurDeTest operateur = this.compositeSwitchTestCombinaisonServices.getOperateur();
		Double valeurMin = null;
		Double valeurMax = null;
		if(this.compositeSwitchTestCombinaisonServices.getMin() != null) {
			// The composite's min must hold a Double here, since any other object type throws
			// ClassCastException.
			valeurMin = (Double)compositeSwitchTestCombinaisonServices.getMin();
		}
		if (this.compositeSwitchTestCombinaisonServices.getMax() != null) {
			valeurMax = (Double)compositeSwitchTestCombinaisonServices.getMax();
		}
		
		// A null value from the composite means "not entered", so the test keeps its current
		// operand.
		if(variable1 != null) {
			testCombinaisonEntreVariables.setOperande1(variable1);
		}
		if (variable2 != null) {
			testCombinaisonEntreVariables.setOperande2(variable2);
		}
		if(operateur != null) {
			testCombinaisonEntreVariables.setOperateur(operateur);
		}
		
		if (testCombinaisonEntreVariables.getLimite() == null){
			MinMaxDouble newLimite = ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble();
			testCombinaisonEntreVariables.setLimite(newLimite);			
		}
		if(valeurMin != null) {
			// Writes only when the value differs. Example: a stored min of 2.0 with an entered 2.0
			// writes nothing, while an entered 3.5 calls setMinDouble(3.5).
			if (valeurMin.doubleValue() != ((MinMaxDouble) testCombinaisonEntreVariables.getLimite()).getMinDouble()){
				((MinMaxDouble) testCombinaisonEntreVariables.getLimite()).setMinDouble(valeurMin);
			}				
		}
		if(valeurMax != null){
			if (valeurMax.doubleValue() != ((MinMaxDouble) testCombinaisonEntreVariables.getLimite()).getMaxDouble()){
				((MinMaxDouble) testCombinaisonEntreVariables.getLimite()).setMaxDouble(valeurMax);
			}
		}
	}
	
	/**
	 * Mise à jour du test entre deux variables de type heure. 
	 * @param testCombinaisonEntreVariables le test en cours de modification. Il a les champs limites et operateurs à remplir.
	 */
	private void updateTestCombinaisonVarDate(TestCombinaisonEntreVariables testCombinaisonEntreVariables) {
		
		// The hour branch uses a Date-based limit instead of the Double one.
		if (testCombinaisonEntreVariables.getLimite() == null){
			testCombinaisonEntreVariables.setLimite(ConceptsDeBaseFactory.eINSTANCE
					.createMinMaxDate());	
		}
		
		Variable variable1 = this.compositeSwitchTestCombinaisonServices.getVariable1();
		Variable variable2 = this.compositeSwitchTestCombinaisonServices.getVariable2();
		OperateurDeTest operateur = this.compositeSwitchTestCombinaisonServices.getOperateur();
		Date valeurMin = null;
		Date valeurMax = null;

		if (compositeSwitchTestCombinaisonServices.getMin() != null) {
			// The composite's min must hold a Date here, since any other object type throws
			// ClassCastException.
			valeurMin = (Date) compositeSwitchTestCombinaisonServices.getMin();
		}
		
		if(this.compositeSwitchTestCombinaisonServices.getMax() != null){
			valeurMax = (Date) compositeSwitchTestCombinaisonServices.getMax();
		}
		
		if(variable1 != null) {
			testCombinaisonEntreVariables.setOperande1(variable1);
		}
		if (variable2 != null) {
			testCombinaisonEntreVariables.setOperande2(variable2);
		}
		if(operateur != null) {
			testCombinaisonEntreVariables.setOperateur(operateur);
		}
		
		if (testCombinaisonEntreVariables.getLimite() == null){
			MinMaxDate newLimite = ConceptsDeBaseFactory.eINSTANCE.createMinMaxDate();
			testCombinaisonEntreVariables.setLimite(newLimite);			
		}
		if(valeurMin != null){
			// Compared by reference with !=, so a distinct Date object holding the same instant is
			// still written.
			if (valeurMin != ((MinMaxDate) testCombinaisonEntreVariables.getLimite()).getMinDate()){
				((MinMaxDate) testCombinaisonEntreVariables.getLimite()).setMinDate(valeurMin);
			}				
		}
		if(valeurMax != null){
			if (valeurMax != ((MinMaxDate) testCombinaisonEntreVariables.getLimite()).getMaxDate()){
				((MinMaxDate) testCombinaisonEntreVariables.getLimite()).setMaxDate(valeurMax);
			}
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

	public CompositeSwitchTestCombinaisonServices getCompositeSwitchTestCombinaisonServices() {
		return compositeSwitchTestCombinaisonServices;
	}

	public void setCompositeSwitchTestCombinaisonServices(
			CompositeSwitchTestCombinaisonServices compositeSwitchTestCombinaisonServices) {
		this.compositeSwitchTestCombinaisonServices = compositeSwitchTestCombinaisonServices;
	}
		
}
