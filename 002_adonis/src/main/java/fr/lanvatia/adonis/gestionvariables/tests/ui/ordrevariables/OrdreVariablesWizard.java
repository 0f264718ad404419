/*
 * Wizard for ordering variables that holds the chosen ProjetDeSaisie. When none is given at
 * construction, a first page asks for one and stores it through setProjet; the ordering page is
 * always added.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui.ordrevariables;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import org.eclipse.jface.wizard.Wizard;

public class OrdreVariablesWizard extends Wizard {

	private ProjetDeSaisie projet;

	public OrdreVariablesWizard(final ProjetDeSaisie projet) {
		setWindowTitle("Ordonnancement des variables");
		this.projet = projet;
	}

	@Override
	public void addPages() {
		if (projet == null)
			addPage(new OrdreVariablesWizardPage1()); // demande de sélèctionner un projet de saisie
		addPage(new OrdreVariablesWizardPage2()); // Ordonnancement des variables
	}

	@Override
	public boolean performFinish() {
		// Finish does no work of its own and always returns true.
		return true;
	}

	public ProjetDeSaisie getProjet() {
		return projet;
	}


	public void setProjet(final ProjetDeSaisie projet) {
		this.projet = projet;
	}

}
