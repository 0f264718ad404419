/*
 * Imports variables chosen by the user into a projet de saisie. preExecution finds the target
 * project from the current selection, lets the user choose variables in an AssociationDialog, and
 * locks the project. executeCommande then copies each chosen variable into that project, using the
 * state that preExecution left in the two fields.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestionvariables.ui.AssociationDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command d'import de variables dans un projet de saisie dans le module gestion des variables
 * 
 */
public class ImportVariableHandler extends AbstractAdonisHandler {
	/**
	 * Target project, resolved again on every preExecution.
	 */
	private ProjetDeSaisie projetDeSaisie = null;
	private final java.util.List<Variable> variables = new ArrayList<Variable>();

	protected boolean canExecute(List<EObject> selectedElements,
	        ExecutionEvent event) {
		return true;
	}

	/**
	 * Recherche du projet de saisie sélectionné, choix des variables à importer puis verrouillage du projet
	 */
	protected boolean preExecution(List<EObject> selectedElements,
	        ExecutionEvent event) {
		// Both fields live on the handler instance and survive between runs. Without this reset,
		// addAll would append to the previous run's variables and an old project could be reused.
		projetDeSaisie = null;
		variables.clear();
		IStructuredSelection e = (IStructuredSelection) HandlerUtil
		        .getCurrentSelection(event);

		// Either the project itself is selected, or an explorer node whose parent is the project.
		// In any other case the field stays null and the command stops.
		if ((e != null) && ProjetDeSaisie.class.isInstance(e.getFirstElement())) {
			projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
		
		} else if ((e != null) && ( e.getFirstElement() instanceof INoeudExplorateur )) {
			Object parent = ((INoeudExplorateur) e.getFirstElement()).getParent();
			if ( ProjetDeSaisie.class.isInstance(parent) ) {
				projetDeSaisie = (ProjetDeSaisie) parent;
			}
		}

		if (projetDeSaisie == null) {
			return false;
		}

		AssociationDialog dialog = new AssociationDialog(shell, projetDeSaisie);
		// Cancelling the dialog stops the command before anything is locked.
		if (dialog.open() != Window.OK) { return false; }

		// An empty choice still goes on to the lock; the copy loop then does nothing.
		variables.addAll(dialog.getSelection());

		if ((projetDeSaisie != null) && (variables != null)) {
			// The result of locking the project becomes the result of preExecution.
			return getVerrouManager().verrouille(shell, projetDeSaisie);
		} else {
			return false;
		}
	}

	/**
	 * Copie des variables sélectionnées dans le projet de saisie
	 */
	protected void executeCommande(List<EObject> selectedElements,
	        ExecutionEvent event) {
		for (Variable var : variables) {
			// Variables are copied in the order of the dialog's selection list.
			VariableUtil.copyVariable(var, projetDeSaisie);
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// The project, not the individual variables, is what gets validated after the import.
		return createListFromObject(new EObject[] { projetDeSaisie });
	}
}
