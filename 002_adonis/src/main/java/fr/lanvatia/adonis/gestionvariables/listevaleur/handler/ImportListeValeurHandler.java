/*
 * Attaches an existing value list, chosen in AssociationListeDialog, to the selected variable.
 * preExecution finds the variable from the selection, either directly or through an explorer
 * node's parent, then opens the dialog and locks the variable's entry project. executeCommande
 * passes the chosen list and the variable to VariableUtil.copyListe. The two fields carry the
 * choice from preExecution to executeCommande.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestionvariables.listevaleur.wizard.AssociationListeDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class ImportListeValeurHandler extends AbstractAdonisHandler {
	
	private Variable variable;
	
	private ListeValeur liste;

	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		boolean ok = false;
		Variable selectedVariable = null;
		final IStructuredSelection selection = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		if(selection != null && selection.getFirstElement() instanceof Variable) {
			selectedVariable = (Variable) selection.getFirstElement();
			this.variable = selectedVariable;
		} else if(selection != null && selection.getFirstElement() instanceof INoeudExplorateur) {
			final Object parent = ((INoeudExplorateur) selection.getFirstElement()).getParent();
			if(Variable.class.isInstance(parent)){
				selectedVariable = (Variable) parent;
				this.variable = selectedVariable;
			}			
		}
		
		// The dialog opens even when no variable was found. In that case the method still returns
		// false after the user presses OK.
		final AssociationListeDialog dialog = new AssociationListeDialog(this.shell, selectedVariable);
		if(dialog.open() != Window.OK) {
			return false;
		}
		if (this.variable == null) {
			return false;
		}
		
		if (this.variable != null) {
			this.liste = dialog.getSelection();
			ProjetDeSaisie pds = null;
			// The project comes from the generator when one exists, otherwise from the variable
			// itself. A null project or no chosen list stops the command with the library warning.
			final VariableGeneratrice variableGeneratrice = this.variable.getVariableGeneratrice();
			if (variableGeneratrice != null) {
				pds = variableGeneratrice.getProjetDeSaisie();
			} else {
				pds = this.variable.getProjetDeSaisie();
			}
			if (pds != null && this.liste != null) {
				ok = getVerrouManager().verrouille(shell, pds);
			} else {
				MessageDialog.openWarning(this.shell, "Liste de valeur", "Impossible d'ajouter une liste de valeur à une variable dans la bibliothèque");
				ok = false;
			}
		}	
		
		return ok;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		VariableUtil.copyListe(this.liste, this.variable);
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// No objects are handed over for validation.
		return null;
	}
}
