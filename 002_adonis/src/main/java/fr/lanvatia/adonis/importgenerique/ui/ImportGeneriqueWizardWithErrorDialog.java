/*
 * Runs the generic import wizard in a modal dialog and, once it closes, shows any errors the
 * wizard collected in a table dialog. attachToModel then hands the objects created by the wizard's
 * CSV import over to the model.
 */
package fr.lanvatia.adonis.importgenerique.ui;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.ui.errordialog.DialogErreur;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;

import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class ImportGeneriqueWizardWithErrorDialog implements IAttacheToModel {

	private final ImportWizard importWizard;

	private DialogErreur dialogErreur;

	private final Shell parentshell;

	private WizardDialog dialog;

	public ImportGeneriqueWizardWithErrorDialog(final Shell parentShell, final ImportWizard wizard) {
		this.importWizard = wizard;
		this.parentshell = parentShell;

		setDialog(new WizardDialog(parentshell, wizard));
	}

	/**
	 * Execute l'import et si il y a des erreurs , construction du dialogue
	 * d'erreur
	 * 
	 * @return vrai si l'import s'est fait sans erreur
	 */
	public boolean execute() {
		boolean errorsInFile = false;

		// open blocks until the wizard is finished or cancelled, so the error list read next is
		// the final one.
		final int codeRetour = getDialog().open();

		final List<ImportError> listError = importWizard.getListErrors();
		// Errors are shown even when the user cancelled; the cancel check comes after, so a cancel
		// yields false whatever the errors.
		if (listError.size() > 0) {
			dialogErreur = new DialogErreur(parentshell, listError);
			dialogErreur.open();
			errorsInFile = true;
		}
		if (codeRetour == WizardDialog.CANCEL) {
			ImportGeneriqueActivator.logger.logInfo("Import annulé par l'utilisateur!");
			return false;
		}

		// Reached only when the dialog was not cancelled: true when the error list was empty.
		return !errorsInFile;
	}

	/** {@inheritDoc} */
	@Override
	public void attachToModel(final Shell shell) {
		// On rattach au model les nouveaux objet créé par l'import
		importWizard.getImportCsv().getCreationObjetImport().rattacheToModel();
	}

	public WizardDialog getDialog() {
		return dialog;
	}

	private void setDialog(final WizardDialog dialog) {
		this.dialog = dialog;
	}

}
