/*
 * Path-import page of the new entry project wizard, which must be hosted by ProjetSaisieWizard
 * because getWizard() is cast to it. The next page is the variable-import page when that import is
 * checked, and otherwise the devices page. The platform is the one selected on the wizard's first
 * page.
 */
package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportCheminementsPage;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.ProjetSaisieWizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * Classe associée à la page d'import des cheminements du wizard d'ajout de projet de saisie 
 *
 */
public class ImportChemPage extends AbstractImportCheminementsPage {
	

	public ImportChemPage() {
	}
	
	@Override
	public IWizardPage getNextPage(){
		ProjetSaisieWizard wizard = (ProjetSaisieWizard) getWizard();
		wizard = (ProjetSaisieWizard) getWizard();
		if (wizard.isImportVarChecked())
			return wizard.getImportVarPage();
		return wizard.getDispositfsPage();
	}

	@Override
	public Plateforme getPlateforme(){
		 ProjetSaisieWizard wizard = (ProjetSaisieWizard) getWizard();
		 return wizard.getPlateformeSelected();
	}

	
}
