/*
 * Edits an existing value list picked in the selection. preExecution keeps only a selected
 * ListeValeur and locks its associated resource. executeCommande opens ListeValeurWizard on that
 * list and its owning variable, attaches the result on OK and, if the wizard asks for it, adds a
 * copy to the library under the library lock. A cancelled wizard sets commandCancel instead.
 * getObjectsToValidate reads the wizard created in executeCommande, so it must be called after
 * that method.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.listevaleur.wizard.ListeValeurWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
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

public class EditListeValeurHandler extends AbstractAdonisHandler {
	
	private ListeValeur listeValeur;
	
	private boolean commandCancel;
	
	private ListeValeurWizard listeValeurWizard;
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		final IStructuredSelection selection = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		// If the lock on the selected list fails, the command stops before any wizard opens.
		if(selection != null && ListeValeur.class.isInstance(selection.getFirstElement())){
			this.listeValeur = (ListeValeur) selection.getFirstElement();
			if(!this.getVerrouManager().verrouilleRessourceAssociee(this.shell, this.listeValeur, true)) {
				return false;
			}
			
		}

		if (this.listeValeur != null) {
			return true;
		}
		
		return false;
	}

	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		Variable variable = null;
		
		// The owning variable comes from the EMF container. A list whose container is not a
		// Variable is edited with a null variable.
		if (Variable.class.isInstance(this.listeValeur.eContainer())) {
			variable = (Variable) this.listeValeur.eContainer();
		}
		
		this.listeValeurWizard = new ListeValeurWizard(this.listeValeur, variable);
		
		final WizardDialog wizard = new WizardDialog(this.shell, this.listeValeurWizard);
		if (wizard.open() == Window.OK) {
			this.listeValeurWizard.attachToModel(this.shell);
			final ListeValeur listeValeurEdited = this.listeValeurWizard.getListeValeur();
			
			variable = this.listeValeurWizard.getVariable();
			
			final Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
			
			// This follows the same rule as adding: a library copy under the library lock. If the
			// lock is refused, the user can either keep the edit without a library copy or cancel
			// the command.
			if(this.listeValeurWizard.isLibraryRequired()) {
				if(this.getVerrouManager().verrouilleBibliotheque(this.shell)) {
					biblio.getListesvaleurs().add(EcoreUtil.copy(listeValeurEdited));
				} else {
					if(!MessageDialog.openQuestion(this.shell, 
							"Verrouillage Bibliothèque",
							"Le verrouillage de la bibliothèque est impossible.\nVoulez-vous quand même ajouter la liste de valeurs à la variable?")) {
						cancelCommand("fr.lanvatia.adonis.gestionvariables", "Bibliothèque verrouillée");
					}
				}
			}
			
		} else {
			// Only the cancel flag is set; nothing is attached to the model.
			this.setCommandCancel(true);
		}
	}
	
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(this.listeValeurWizard.getListeValeur());
	}

	/**
	 * Returns true once the wizard has been closed without OK.
	 */
	public boolean isCommandCancel() {
		return this.commandCancel;
	}

	public void setCommandCancel(final boolean commandCancel) {
		this.commandCancel = commandCancel;
	}
}
