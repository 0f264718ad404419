package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages;

import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportVariablesPage;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.ProjetSaisieWizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Classe associée à la page d'import des variables du wizard d'ajout de projet de saisie 
 *
 */
public class ImportVarPage extends AbstractImportVariablesPage {	

	/**
	 * Variable import page of the new project wizard.
	 */
	public ImportVarPage(){
	}

	@Override
	public IWizardPage getNextPage() {
		ProjetSaisieWizard wizard = (ProjetSaisieWizard) getWizard();
		return wizard.getDispositfsPage();
	}
}
