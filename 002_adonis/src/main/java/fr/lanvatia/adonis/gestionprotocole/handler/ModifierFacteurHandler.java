/*
 * Edits the Facteur that is first in the current selection through GestionFacteurWizard, limited
 * to the library, once verrouilleProtocoles succeeds. On OK, executeCommande copies the name and
 * modalites of a factor built by the wizard onto the selected Facteur in place. That same object
 * is then returned for validation.
 */
package fr.lanvatia.adonis.gestionprotocole.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionprotocole.facteurs.GestionFacteurWizard;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ModifierFacteurHandler extends AbstractAdonisHandler {

	private GestionFacteurWizard wizardFacteur;
	private Facteur facteur;
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return getVerrouManager().verrouilleProtocoles(shell);
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		IStructuredSelection s = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// A null selection or a non-Facteur selection returns false and leaves facteur and
		// wizardFacteur unchanged.
		if ( s != null && s.getFirstElement() instanceof Facteur ) {
			facteur = (Facteur) s.getFirstElement();
			wizardFacteur = new GestionFacteurWizard(facteur);
			wizardFacteur.setBiblioOnly(true);
			WizardDialog dialog = new WizardDialog(shell, wizardFacteur);
			// on ouvre la fenetre
			if (dialog.open() == Window.OK)
			    return true;
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		// The original object is updated, not replaced, so references to it stay valid. The
		// modalites are cleared first so the factor ends with exactly the wizard's list.
		if ( facteur != null ) {
			Facteur f = wizardFacteur.createFacteur();
			facteur.setNom(f.getNom());
			facteur.getModalites().clear();
			facteur.getModalites().addAll(f.getModalites());
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(facteur);
	}

}
