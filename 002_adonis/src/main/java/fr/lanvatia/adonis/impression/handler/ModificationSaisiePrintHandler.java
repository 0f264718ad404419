/*
 * Opens, in the synthese editor, the dispositif modification report linked to the selected Saisie.
 * execute looks only at the first selected element. It stores the shell and the Saisie in fields
 * for openEditor to use, and shows a message box when no report name is set. openEditor turns the
 * name into a file path through SiteUtil and opens it only if it exists as a regular file.
 * Otherwise it shows an information dialog. Other selections are only logged.
 */
package fr.lanvatia.adonis.impression.handler;

import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ModificationSaisiePrintHandler extends AbstractHandler {

	/**
	 * Both fields are set by execute and read by openEditor, so openEditor relies on execute
	 * having run first.
	 */
	private Shell shell;
	private Saisie saisie;

	public Object execute(final ExecutionEvent event) {
		shell = HandlerUtil.getActiveShell(event);
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil
				.getCurrentSelection(event);
		if (selection != null) {
			Object obj = selection.getFirstElement();
			if (obj != null) {
				if (obj instanceof Saisie) {
					saisie = (Saisie) obj;
					// Only a null report name gets the message box here. An empty name passes and
					// is handled in openEditor as "Aucun rapport".
					if (saisie.getRapportModificationDispositif() != null) {
						openEditor((EObject) obj);
					} else {
						MessageBox messageDialog = new MessageBox(shell);
						messageDialog.setText("Modifications des dispositifs");
						messageDialog
								.setMessage("Aucune modification n'a été apportée au dispositif");
						messageDialog.open();
					}
				} else {
					ImpressionActivator.getLogger().logError(
							"Type objet sélectionné pour impression non géré", null);
				}
			} else {
				ImpressionActivator.getLogger().logError(
						"Objet sélectionné pour impression null", null);
			}
		} else {
			ImpressionActivator.getLogger().logError("Lancement impression sans sélection",
					null);
		}
		return null;
	}

	/**
	 * Works on the saisie field rather than on its argument to find the report.
	 */
	private void openEditor(final EObject obj) {

		try {
			File fileToOpen = null;
			// An empty report name leaves fileToOpen null, which leads to the information dialog
			// below.
			if ((saisie.getRapportModificationDispositif() != null)
					&& !saisie.getRapportModificationDispositif().isEmpty()) {
				fileToOpen = new File(SiteUtil.getRapportBirtPath(saisie
						.getRapportModificationDispositif()));
			}

			// A path that is missing or is a directory gets the information dialog rather than an
			// editor.
			if ((fileToOpen != null) && fileToOpen.exists() && fileToOpen.isFile()) {

				SyntheseEditorInput editorInput = new SyntheseEditorInput(fileToOpen);
				IWorkbenchPage page = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage();
				page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);// 'false' => not to activate
			} else {
				MessageDialog.openInformation(shell,
						"Modifications des dispositifs",
						"Aucun rapport de modification");
			}
		} catch (Exception e) {
			ImpressionActivator.getLogger().logError(e);
			MessageDialog.openError(shell, "Modifications des dispositifs",
					"Impossible d'ouvrir le rapport généré");
		}
	}
}
