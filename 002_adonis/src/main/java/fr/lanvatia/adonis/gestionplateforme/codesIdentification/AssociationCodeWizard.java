/*
 * Import wizard for identification codes, built from a CodeImportImpl that supplies both the
 * reference column set and the import logic, with a progress monitor.
 */
package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;

public class AssociationCodeWizard extends ImportWizard {

	private static String wizardTitle = "Association de codes d'identification";

	public AssociationCodeWizard(CodeImportImpl codeImport) {
		super(codeImport.getSetColonnesRef(), codeImport);
		setNeedsProgressMonitor(true);
		setWindowTitle(wizardTitle);
	}
}
