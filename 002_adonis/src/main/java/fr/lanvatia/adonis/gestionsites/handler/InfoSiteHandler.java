/*
 * Shows an information wizard for the site selected in the explorer. preExecution reports whether
 * the wizard ended with OK. The command step itself does nothing, and no objects are returned for
 * validation.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionsites.info.InfoSiteWizard;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class InfoSiteHandler extends AbstractAdonisHandler {

	private InfoSiteWizard infoSiteWizard;

	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return true;
	}

	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		// The cast assumes a structured selection. Only the first element is looked at, so with
		// several sites selected only the first is shown.
		IStructuredSelection s = (IStructuredSelection) HandlerUtil.getCurrentSelection(event); 

		if (s != null && s.getFirstElement() instanceof SiteDescription) {
			SiteDescription siteDescription = (SiteDescription) s.getFirstElement();
			infoSiteWizard = new InfoSiteWizard(siteDescription);
			WizardDialog dialog = new WizardDialog(shell, infoSiteWizard);
			int retour = dialog.open();
			// True only when the wizard is finished with OK. Cancel, or a first element that is
			// not a SiteDescription, gives false.
			if (retour == WizardDialog.OK) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
	}

	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
