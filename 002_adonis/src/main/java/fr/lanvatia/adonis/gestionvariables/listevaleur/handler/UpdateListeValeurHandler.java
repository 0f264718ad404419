/*
 * Pushes a variable's value list into the library, either by overwriting the values of library
 * lists with the same name or by adding a renamed copy. preExecution accepts only a selected
 * ListeValeur contained in a Variable, then takes the library lock. executeCommande opens
 * UpdateListeDialog with that list and the library's lists and applies the user's choice. Fields
 * carry the library, the list and the variable from the first step to the second.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.listevaleur.wizard.UpdateListeDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class UpdateListeValeurHandler extends AbstractAdonisHandler {

	private Bibliotheque biblio;
	
	private ListeValeur listeValeur;
	
	private UpdateListeDialog dialogListe;
	
	private boolean update;
	
	private Variable variable;
	
	private List<ListeValeur> listesBiblio;
	
	private String newNameListe;
	
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		
		boolean ok = false;
		this.biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
		this.listesBiblio = this.biblio.getListesvaleurs();
		
		final IStructuredSelection selection = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		if(selection != null && ListeValeur.class.isInstance(selection.getFirstElement())) {
			this.listeValeur = (ListeValeur) selection.getFirstElement();
			
			final Object container = this.listeValeur.eContainer();
			// A list whose container is not a Variable is refused before any lock is taken.
			if (!Variable.class.isInstance(container)) {
				return false;
			}
			
			this.variable = (Variable) container;
		}
		
		if (this.variable == null) {
			return false;
		}
		
		if (this.variable != null && this.listeValeur != null) {
			ok = getVerrouManager().verrouilleBibliotheque(shell);
		}
		
		return ok;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		this.dialogListe = new UpdateListeDialog(this.shell, this.listeValeur, this.listesBiblio);
		if(this.dialogListe.open() == Window.OK) {
			// isNewList false means existing library lists are overwritten; true means a copy is
			// added under the name typed in the dialog.
			this.update = !this.dialogListe.isNewList();
			this.newNameListe = this.dialogListe.getNewNameListe();
			
			if(update) {
				// Replace the values of the library lists sharing this list's name
				final List<ListeValeur> listesBib = this.biblio.getListesvaleurs();
				// Every library list whose name equals this one is rewritten, so several lists
				// sharing that name all get the same values. If no name matches, the library is
				// left unchanged.
				for(ListeValeur lvB : listesBib) {
					if(this.listeValeur.getNom().equals(lvB.getNom())) {
						lvB.getValeurs().clear();
						lvB.getValeurs().addAll(this.listeValeur.getValeurs());
					}
				}
			} else {
				// EcoreUtil.copy makes a deep copy, so the variable's list stays where it is; only
				// the copy is renamed and added to the library.
				final ListeValeur duplicata = EcoreUtil.copy(this.listeValeur);
				duplicata.setNom(this.newNameListe);
				this.biblio.getListesvaleurs().add(duplicata);
			}
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
