/*
 * Picks the next step of the import wizard after the cheminements step and supplies the plateforme
 * of the projetSaisie held by the wizard.
 */
package fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.pages;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportCheminementsPage;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.ImportProjetSaisieWizard;

import org.eclipse.jface.wizard.IWizardPage;

public class ImportCheminementsPage extends AbstractImportCheminementsPage {

	@Override
	public IWizardPage getNextPage() {
		ImportProjetSaisieWizard wizard = ((ImportProjetSaisieWizard) getWizard());
		if (wizard.isImportVarChecked()) {
			return wizard.getImportVariablesPage();
		}
		// Returning null ends the sequence here, so only Finish remains when variables are not
		// imported.
		return null;
	}

	@Override
	public Plateforme getPlateforme() {
		ImportProjetSaisieWizard wizard = ((ImportProjetSaisieWizard) getWizard());
		// Relies on the wizard's projetSaisie already being set by DetailsImportPage.validatePage;
		// a null project throws here.
		return wizard.getProjetSaisie().getPlateforme();
	}

}
