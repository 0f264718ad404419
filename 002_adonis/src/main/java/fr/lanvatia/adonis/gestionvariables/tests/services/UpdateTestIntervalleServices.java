/*
 * Writes interval bounds held by a CompositeSwitchTestIntervalleServices into a
 * TestSurIntervalles, choosing numeric or date handling from the type of the tested variable. Each
 * test carries two bound pairs: the optional limit, fed from the composite's borneMin and
 * borneMax, and the mandatory limit, fed from its min and max. Missing limit objects are created
 * first so the casts and setters have a target. The two paths differ on null input: a null numeric
 * bound keeps the stored value, while a null date bound clears it.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.Date;

public class UpdateTestIntervalleServices {

	private Variable variable;
	private Test newTest;
	private CompositeSwitchTestIntervalleServices compositeSwitchTestIntervalleServices;

	public UpdateTestIntervalleServices(Variable variable, Test newTest, CompositeSwitchTestIntervalleServices compositeSwitchTestIntervalleServices) {
		this.variable = variable;
		this.newTest = newTest;
		this.compositeSwitchTestIntervalleServices = compositeSwitchTestIntervalleServices;
	}
	
	public void testIntervalleUpdate(){
		// The variable field must be set before this call, and the cast throws ClassCastException
		// if newTest is not an interval test.
		TestSurIntervalles testSurIntervalle = (TestSurIntervalles)newTest;
		// REEL and ENTIERE share the Double path, DATE and HEURE share the Date path, and any
		// other variable type leaves the test unchanged.
		if(variable.getTypeVariable() == TypeVariable.REEL || variable.getTypeVariable() == TypeVariable.ENTIERE){
			updateTestIntervalleVarReel(testSurIntervalle);
		}else{
			if(variable.getTypeVariable() == TypeVariable.DATE || variable.getTypeVariable() == TypeVariable.HEURE){
				updateTestSurIntervalleVarDate(testSurIntervalle);
			}
		}
	}
	
	/**
	 * Each non-null value from the composite must be a Date, or its cast throws
	 * ClassCastException.
	 */
	private void updateTestSurIntervalleVarDate(TestSurIntervalles testSurIntervalle) {
		Date borneMin = null;
		Date borneMax = null;
		Date min = null;
		Date max = null;
		
		// MinMaxDate holders are created when absent; an existing holder that is not a MinMaxDate
		// makes the casts below throw.
		if (testSurIntervalle.getLimiteObligatoire() == null) {
			testSurIntervalle.setLimiteObligatoire(ConceptsDeBaseFactory.eINSTANCE.createMinMaxDate());
		}
		if (testSurIntervalle.getLimiteOptionnel() == null) {
			testSurIntervalle.setLimiteOptionnel(ConceptsDeBaseFactory.eINSTANCE.createMinMaxDate());
		}
			
		if (compositeSwitchTestIntervalleServices.getBorneMin() != null) {
		borneMin = (Date)compositeSwitchTestIntervalleServices.getBorneMin();
		}
		if (compositeSwitchTestIntervalleServices.getBorneMax() != null) {
			borneMax = (Date)compositeSwitchTestIntervalleServices.getBorneMax();
		}
		if (compositeSwitchTestIntervalleServices.getMin() != null) {
			min = (Date)compositeSwitchTestIntervalleServices.getMin();
		}
		if (compositeSwitchTestIntervalleServices.getMax() != null) {
			max = (Date)compositeSwitchTestIntervalleServices.getMax();
		}

		// Each bound is written whenever it differs from the stored one, null included: if the
		// stored optional minimum is a date and the composite returns null, borneMin stays null
		// and the stored minimum is cleared.
		if (borneMin != ((MinMaxDate) testSurIntervalle.getLimiteOptionnel()).getMinDate()) {
			((MinMaxDate) testSurIntervalle.getLimiteOptionnel()).setMinDate(borneMin);
		}
		if (borneMax != ((MinMaxDate) testSurIntervalle.getLimiteOptionnel()).getMaxDate()) {
			((MinMaxDate) testSurIntervalle.getLimiteOptionnel()).setMaxDate(borneMax);
		}
		// The mandatory pair follows the same rule, taking min and max from the composite into
		// getLimiteObligatoire.
		if (min != ((MinMaxDate) testSurIntervalle.getLimiteObligatoire()).getMinDate()) {
			((MinMaxDate) testSurIntervalle.getLimiteObligatoire()).setMinDate(min);
		}
		if (max != ((MinMaxDate) testSurIntervalle.getLimiteObligatoire()).getMaxDate()) {
			((MinMaxDate) testSurIntervalle.getLimiteObligatoire()).setMaxDate(max);
		}

	}

	/**
	 * Each non-null value from the composite must be a Double, also for ENTIERE variables, since
	 * an Integer would make its cast throw ClassCastException.
	 */
	private void updateTestIntervalleVarReel(TestSurIntervalles testSurIntervalle) {
		Double borneMin = null;
		Double borneMax = null;
		Double min = null;
		Double max = null;

		// MinMaxDouble holders are created when absent; an existing holder of another kind, such
		// as a MinMaxDate, makes the casts below throw.
		if (testSurIntervalle.getLimiteObligatoire() == null) {
			testSurIntervalle.setLimiteObligatoire(ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble());
		}
		if (testSurIntervalle.getLimiteOptionnel() == null) {
			testSurIntervalle.setLimiteOptionnel(ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble());
		}
			
		if (compositeSwitchTestIntervalleServices.getBorneMin() != null) {
			borneMin = (Double)compositeSwitchTestIntervalleServices.getBorneMin();
		}
		if (compositeSwitchTestIntervalleServices.getBorneMax() != null) {
			borneMax = (Double)compositeSwitchTestIntervalleServices.getBorneMax();
		}
		if (compositeSwitchTestIntervalleServices.getMin() != null) {
			min = (Double)compositeSwitchTestIntervalleServices.getMin();
		}
		if (compositeSwitchTestIntervalleServices.getMax() != null) {
			max = (Double)compositeSwitchTestIntervalleServices.getMax();
		}

		if (testSurIntervalle.getLimiteOptionnel() == null) {
			testSurIntervalle.setLimiteOptionnel(ConceptsDeBaseFactory.eINSTANCE
					.createMinMaxDouble());
		}
		if (testSurIntervalle.getLimiteObligatoire() == null) {
			testSurIntervalle.setLimiteObligatoire(ConceptsDeBaseFactory.eINSTANCE
					.createMinMaxDouble());
		}

		// Unlike the date path, a null bound is skipped and the stored value survives: with a
		// stored optional range of 1 to 10 and the composite giving borneMin 3 and borneMax null,
		// the range becomes 3 to 10.
		if (borneMin != null && borneMin != ((MinMaxDouble) testSurIntervalle
				.getLimiteOptionnel()).getMinDouble()) {
			((MinMaxDouble) testSurIntervalle.getLimiteOptionnel())
					.setMinDouble(borneMin);
		}
		if (borneMax != null && borneMax != ((MinMaxDouble) testSurIntervalle
				.getLimiteOptionnel()).getMaxDouble()) {
			((MinMaxDouble) testSurIntervalle.getLimiteOptionnel())
					.setMaxDouble(borneMax);
		}
		// The mandatory range is updated by the same rule from min and max, so a null there also
		// keeps the stored bound.
		if (min != null && min != ((MinMaxDouble) testSurIntervalle
				.getLimiteObligatoire()).getMinDouble()) {
			((MinMaxDouble) testSurIntervalle.getLimiteObligatoire())
					.setMinDouble(min);
		}
		if (max != null && max != ((MinMaxDouble) testSurIntervalle
				.getLimiteObligatoire()).getMaxDouble()) {
			((MinMaxDouble) testSurIntervalle.getLimiteObligatoire())
					.setMaxDouble(max);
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

	public CompositeSwitchTestIntervalleServices getCompositeSwitchTestIntervalleServices() {
		return compositeSwitchTestIntervalleServices;
	}

	public void setCompositeSwitchTestIntervalleServices(
			CompositeSwitchTestIntervalleServices compositeSwitchTestIntervalleServices) {
		this.compositeSwitchTestIntervalleServices = compositeSwitchTestIntervalleServices;
	}

	
}
