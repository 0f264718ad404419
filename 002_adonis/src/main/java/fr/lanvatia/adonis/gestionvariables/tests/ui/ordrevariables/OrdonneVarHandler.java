/*
 * Command handler that opens OrdonnanceurDialog for either a ProjetDeSaisie or a
 * VariableGeneratrice taken from the current selection. canExecute resolves the target into the
 * projet or varGene field and returns the answer of getVerrouManager() for it. executeCommande
 * then reads those same fields, so it depends on canExecute having run first for the same
 * selection. After the dialog closes with OK, every variable of the target is selected in the
 * project explorer view.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui.ordrevariables;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class OrdonneVarHandler extends AbstractAdonisHandler {


	/**
	 * Shared between canExecute and executeCommande; after canExecute, at most one of the two is
	 * non-null.
	 */
	ProjetDeSaisie projet = null;
	VariableGeneratrice varGene = null;

	/**
	 * Constructeur par défaut.
	 */
	public OrdonneVarHandler() {

	}

	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		final IStructuredSelection selectionEvent = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// Both fields are reset first so that a target from an earlier selection cannot carry over
		// into this one.
		projet = null;
		varGene = null;
		if (selectionEvent != null && selectionEvent.size() > 0) {
			final Object objFromSelection = selectionEvent.getFirstElement();
			// Only the first selected element counts: a project itself, an INoeudExplorateur whose
			// parent is a project, or a generator variable.
			if (objFromSelection != null && objFromSelection instanceof ProjetDeSaisie) {
				projet = (ProjetDeSaisie) objFromSelection;
			}
			else if (objFromSelection != null && objFromSelection instanceof INoeudExplorateur) {
				final Object parent = ((INoeudExplorateur) objFromSelection).getParent();
				if (parent instanceof ProjetDeSaisie)
					projet = (ProjetDeSaisie) parent;
			}
			else if (objFromSelection != null && objFromSelection instanceof VariableGeneratrice) {
				varGene = (VariableGeneratrice) objFromSelection;
			}


		}
		// A project goes to verrouille, a generator to verrouilleRessourceAssociee with false;
		// when neither was found the method returns false.
		if (projet != null)
			return getVerrouManager().verrouille(shell, projet);
		else if (varGene != null)
			return getVerrouManager().verrouilleRessourceAssociee(shell, varGene, false);
		return false;

	}



	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		if (projet != null) {
			final OrdonnanceurDialog dialog = new OrdonnanceurDialog(shell, projet);
			final int retour = dialog.open();
			if (retour == Window.OK) {
				// select all variables...
				final String idCNF = "fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie";
				// The list is read again after the dialog has rewritten it, so the navigator
				// receives the variables in their new order.
				final List<EObject> vars = new ArrayList<EObject>(projet.getVariables());
				selectObjectsInNavigator(idCNF, vars);
			}
		}
		else if (varGene != null) {
			final OrdonnanceurDialog dialog = new OrdonnanceurDialog(shell, varGene);
			final int retour = dialog.open();
			if (retour == Window.OK) {
				// select all variables...
				final String idCNF = "fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie";
				final List<EObject> vars = new ArrayList<EObject>(varGene.getVariablesGenerees());
				selectObjectsInNavigator(idCNF, vars);
			}
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// FIXME :
		// il faut revoir cette notion de la validation est-ce qu'il faut valider les dépendances ...
		return null;
	}
}
