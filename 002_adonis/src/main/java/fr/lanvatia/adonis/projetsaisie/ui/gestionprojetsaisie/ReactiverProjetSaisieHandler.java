/*
 * Command that takes the first selected data-entry project, locks projects, then passes that
 * project back to the DAO through ajouteProjet and offers it for validation.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionprojetsaisie;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class ReactiverProjetSaisieHandler extends AbstractAdonisHandler {
	private ProjetDeSaisie projetDeSaisie;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		projetDeSaisie = null;
		// Reads the current selection from the event rather than from selectedElements, and keeps
		// only its first element. Anything other than a ProjetDeSaisie disables the command.
		IStructuredSelection e = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		if (e != null && e.getFirstElement() instanceof ProjetDeSaisie) {
			projetDeSaisie = (ProjetDeSaisie)e.getFirstElement();
			return getVerrouManager().verrouilleProjetsSaisie(shell);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// projetDeSaisie is only set by canExecute, so this method depends on that call having run
		// first.
		if (projetDeSaisie != null) {
			AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().ajouteProjet(projetDeSaisie);
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[] { projetDeSaisie });
	}

}
