/*
 * Wizard whose single page picks a variable and a test to delete. The variable list has to be set
 * before addPages, and the chosen test and variable are then read back through the page.
 */
package fr.lanvatia.adonis.gestionvariables.tests.suppression.umpc;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.ArrayList;

import org.eclipse.jface.wizard.Wizard;

public class SupprimerTestWizard extends Wizard{
	private SupprimerTestPage1 supprimerTestPage1;
	private ArrayList<Variable> listeVariables;

	@Override
	public void addPages() {
		// Without a list, no page is added.
		if (this.listeVariables != null) {
			this.supprimerTestPage1 = new SupprimerTestPage1("page1",this.listeVariables); //$NON-NLS-1$
			this.addPage(this.supprimerTestPage1);
		}
	}

	@Override
	public boolean performFinish() {
		// Finishing succeeds only once a test is chosen, and this method removes nothing itself.
		if (this.supprimerTestPage1.getTestASupprimer() != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setListeVariables(final ArrayList<Variable> listeVariables) {
		this.listeVariables = listeVariables;
	}


	public Test getTestASupprimer() {
		return this.supprimerTestPage1.getTestASupprimer();
	}

	public Variable getVariable() {
		return this.supprimerTestPage1.getVariable();
	}
}
