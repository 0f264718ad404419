/*
 * Command handler that adds a new metadonnee to a ProjetDeSaisie. preExecution finds the project
 * from the current selection, runs a MetadonneeWizard on an add page and locks the resulting
 * project on OK. executeCommande then appends the wizard's metadonnee to that project, and
 * getObjectsToValidate hands it over for validation; both read the wizard stored by preExecution.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.MetadonneeWizard;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages.MetadonneeAddPage;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Lance l'assistant pour la creation d'une {@link MetadonneeASaisir}.
 * 
 */
public class AddMetadonneeHandler extends AbstractAdonisHandler {

	/** Assistant de la fenetre permettant d'ajouter une metadonnee */
	private MetadonneeWizard metaWizard;
	
	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#canExecute(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#preExecution(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected boolean preExecution(final List<EObject> selectedElements,	final ExecutionEvent event) {
		// Stays null when the selection is neither a project nor an explorer node whose parent is
		// one; the page then receives null.
		ProjetDeSaisie projetDeSaisie = null;
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		if(e != null && ProjetDeSaisie.class.isInstance(e.getFirstElement()))
		{
			projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
		}
		else if(e != null && e.getFirstElement() instanceof INoeudExplorateur)
		{
			Object parent = ((INoeudExplorateur)e.getFirstElement()).getParent();
			if(ProjetDeSaisie.class.isInstance(parent))
			{
				projetDeSaisie = (ProjetDeSaisie) parent;
			}
		}

		MetadonneeAddPage addPage = new MetadonneeAddPage();
		addPage.setProjetDeSaisieSelected(projetDeSaisie);
		
		metaWizard = new MetadonneeWizard(addPage);
		WizardDialog dialog = new WizardDialog(shell, metaWizard);
		// Returns false when the dialog is cancelled or the lock cannot be taken.
		boolean ok = dialog.open() == Window.OK;
		if(ok){
			ok = getVerrouManager().verrouille(shell, metaWizard.getProjetSaisieSelected());
		}
		return ok;
	}

	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent e) {
		// Uses the project reported by the wizard's page at finish rather than the one found from
		// the selection.
		metaWizard.getProjetSaisieSelected().getMetadonneesASaisir().add(metaWizard.getMetadonneeASaisir());
	}
	
	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(metaWizard.getMetadonneeASaisir());
	}
}
