/*
 * Adds a new value list through ListeValeurWizard, either to a variable or, when there is no
 * variable, straight to the library. preExecution works out the target variable from the
 * selection, runs the wizard, and locks either the variable's entry project or the library.
 * executeCommande then uses the same wizard instance held in the field to attach the result to the
 * model and, if asked, to put a copy in the library. getObjectsToValidate also reads that wizard,
 * so both depend on preExecution having run first.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.gestionvariables.listevaleur.wizard.ListeValeurWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddListeValeurHandler extends AbstractAdonisHandler {

	/**
	 * Set again on each preExecution and read by executeCommande and getObjectsToValidate.
	 */
	private ListeValeurWizard listeValeurWizard;
	
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		Variable variable = null;
		
		final IStructuredSelection selection = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		// A directly selected Variable is used as is. An explorer node whose parent is a Variable
		// stands for that variable. Any other selection leaves variable null, which means a
		// library-level list.
		if(selection != null && selection.getFirstElement() instanceof Variable){
			variable = (Variable) selection.getFirstElement();
		} else if(selection != null && selection.getFirstElement() instanceof INoeudExplorateur){
			final Object parent = ((INoeudExplorateur) selection.getFirstElement()).getParent();
			if(Variable.class.isInstance(parent)){
				variable = (Variable) parent;
			}			
		}
		
		this.listeValeurWizard = new ListeValeurWizard(variable);
		final WizardDialog dialog = new WizardDialog(this.shell, this.listeValeurWizard);
		boolean ok = dialog.open() == Window.OK;
		
		// The target is read back from the wizard once it closes, and every later branch uses that
		// value rather than the selection.
		variable = this.listeValeurWizard.getVariable();
		
		if (ok && variable != null) {
			ProjetDeSaisie projetDeSaisie = null;
			// For a variable owned by a VariableGeneratrice, the lock is taken on the generator's
			// entry project. A null project means the variable belongs to the library, which is
			// refused with a warning.
			final VariableGeneratrice variableGeneratrice = variable.getVariableGeneratrice();
			if (variableGeneratrice != null) {
				projetDeSaisie = variableGeneratrice.getProjetDeSaisie();
			} else {
				projetDeSaisie = variable.getProjetDeSaisie();
			}
			
			if (projetDeSaisie != null) {
				ok = this.getVerrouManager().verrouille(this.shell, projetDeSaisie);
			} else {
				MessageDialog.openWarning(this.shell, "Liste de valeur", "Impossible d'ajouter une liste de valeur à une variable dans la bibliothèque");
				ok = false;
			}
		}
		
		// This branch runs only when the wizard returned no variable and nothing failed earlier.
		// The list then goes to the library, so the library lock is taken instead of a project
		// lock.
		if (ok && variable == null) {
			ok = this.getVerrouManager().verrouilleBibliotheque(this.shell);
		}
		
		return ok;
	}

	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		this.listeValeurWizard.attachToModel(this.shell);
		final ListeValeur listeVal = this.listeValeurWizard.getListeValeur();
		final Variable variable = this.listeValeurWizard.getVariable();
		
		final Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
		
		if(variable != null) {
			// attachToModel has already placed the list on the variable. The library gets only an
			// EcoreUtil copy, so the variable keeps its own instance.
			if(this.listeValeurWizard.isLibraryRequired()) {
				if(getVerrouManager().verrouilleBibliotheque(shell)) {
					biblio.getListesvaleurs().add(EcoreUtil.copy(listeVal));
				} else {
					// When the library lock cannot be taken, the user decides. Yes keeps the list
					// on the variable without a library copy; no cancels the command.
					if(!MessageDialog.openQuestion(shell, 
							"Verrouillage Bibliothèque",
							"Le verrouillage de la bibliothèque est impossible.\nVoulez-vous quand même ajouter la liste de valeurs à la variable?")) {
						cancelCommand("fr.lanvatia.adonis.gestionvariables", "Bibliothèque verrouillée");
					}
				}
			}
		} else { 
			// With no variable, the wizard's own instance goes into the library, not a copy.
			biblio.getListesvaleurs().add(listeVal);
		}
	
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(listeValeurWizard.getListeValeur());
	}
}
