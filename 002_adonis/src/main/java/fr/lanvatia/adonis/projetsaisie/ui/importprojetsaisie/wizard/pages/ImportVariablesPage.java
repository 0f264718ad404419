/*
 * Final import wizard step: getNextPage returns null, so no page follows the variables step.
 */
package fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.pages;

import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportVariablesPage;

import org.eclipse.jface.wizard.IWizardPage;

public class ImportVariablesPage extends AbstractImportVariablesPage {

	@Override
	public IWizardPage getNextPage() {
		return null;
	}

}
