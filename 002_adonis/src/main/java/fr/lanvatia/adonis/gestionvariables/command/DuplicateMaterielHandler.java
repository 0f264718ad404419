/*
 * Command handler that duplicates a library Materiel together with its semi-automatic variables
 * under names the user types. canExecute takes the library lock, preExecution accepts only a
 * Materiel contained in a Bibliotheque, and executeCommande copies it, then asks for a long and a
 * short name for each variable copy through InputDialogs whose three inner validators check
 * against the library. getObjectsToValidate returns the duplicate and its variables.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class DuplicateMaterielHandler extends AbstractAdonisHandler {
	/**
	 * Fetched once when the handler is built; the inner validators read the library through this
	 * same field.
	 */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
	private Materiel materiel;
	private Materiel materielDuplique;
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return getVerrouManager().verrouilleBibliotheque(shell);
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// A Materiel outside a Bibliotheque, including one with no container, is rejected by
		// setting the field back to null.
		if (e != null && !e.isEmpty() && Materiel.class.isInstance(e.getFirstElement())) {
			materiel = (Materiel) e.getFirstElement();
			if (materiel.eContainer() == null || !(materiel.eContainer() instanceof Bibliotheque))
				materiel = null;	
		}
		if (materiel != null) return true;
		else return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		InputDialog dlg = new InputDialog(shell, "Renommer", "Renommer le matériel " + materiel.getNom() +  " : ", materiel.getNom(), new MaterielNameValidator());
		if (dlg.open() == InputDialog.OK) {
			materielDuplique = EcoreUtil.copy(materiel);
			// Clears whatever the copy carries in its variable list, so the duplicate ends up
			// holding only the renamed copies made in the loop below.
			materielDuplique.getVariables().clear();
			materielDuplique.setNom(dlg.getValue());
			// The duplicate joins the library before any variable dialog opens.
			site.getBibliotheque().getMateriels().add(materielDuplique);
			
			// For each original variable a long-name dialog comes first, then a short-name dialog;
			// only when both return OK does the copy get its new names, fresh creation and
			// modification dates, the link to the duplicate and a place in both lists, and a
			// cancel on either dialog calls cancelCommand.
			for (VariableSemiAuto vsa : materiel.getVariables()) {
				VariableSemiAuto variableDupliquee = EcoreUtil.copy(vsa);
				InputDialog dlgvar = new InputDialog(shell, "Renommer", 
						"Renommer la variable (nom long) " + vsa.getNom() + " : ", vsa.getNom() ,
						new VariableNameValidator());
				if (dlgvar.open() == InputDialog.OK) {
					variableDupliquee.setNom(dlgvar.getValue());
					dlgvar = new InputDialog(shell, "Renommer", 
							"Renommer la variable (nom court) " + vsa.getNomCourt() + " : ", vsa.getNomCourt(),
							new VariableShortNameValidator());
					if (dlgvar.open() == InputDialog.OK) {
						variableDupliquee.setNomCourt(dlgvar.getValue());
						variableDupliquee.setDateCreation(Calendar.getInstance().getTime());
						variableDupliquee.setDateDerniereModification(Calendar.getInstance().getTime());
						
						variableDupliquee.setMateriel(materielDuplique);
						// Adding to the library right away means the validators for the following
						// variables also compare against names chosen earlier in this loop.
						site.getBibliotheque().getVariables().add(variableDupliquee);
						materielDuplique.getVariables().add(variableDupliquee);
					}
					else 
						cancelCommand(ActivatorVariable.PLUGIN_ID, "Annulation");
				}
				else
					cancelCommand(ActivatorVariable.PLUGIN_ID, "Annulation");
					
			}
		}
		else 
			cancelCommand(ActivatorVariable.PLUGIN_ID, "Annulation");
	}
	
	/**
	 * Returns an error message, or null for a valid name as IInputValidator expects; the dialog
	 * opens with the original's name, which is already in the library, so it shows an error until
	 * the user types a different one.
	 */
	class MaterielNameValidator implements IInputValidator {

		@Override
		public String isValid(final String text) {
			for (Materiel existant : site.getBibliotheque().getMateriels()) {
				if (text.isEmpty()) return "Nom invalide";
				if (text.equals(existant.getNom())) return "Un matériel porte déjà le même nom";
			}
			return null;
		}
		
	}
	
	class VariableNameValidator implements IInputValidator {

		@Override
		public String isValid(final String text) {
			for (Variable existant : site.getBibliotheque().getVariables()) {
				if (text.isEmpty()) return "Nom invalide";
				if (text.equals(existant.getNom())) return "Une variable porte déjà le même nom";
			}
			return null;
		}
		
	}
	
	class VariableShortNameValidator implements IInputValidator {

		@Override
		public String isValid(final String text) {
			if (text.isEmpty()) return "Nom invalide";
			// Example: "TEMP1" (5 characters) passes this check while "TEMP01" (6) is rejected.
			if (text.length() > 5) return "La taille doit être inférieure à 6 caractères";
			for (Variable existant : site.getBibliotheque().getVariables()) {
				if (text.equals(existant.getNomCourt())) return "Une variable porte déjà le même nom";
			}
			return null;
		}
		
	}


	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Returns null when preExecution found no materiel; otherwise the duplicate followed by
		// its variables.
		if (materiel == null) return null;
		ArrayList<EObject> list = new ArrayList<EObject>();
		list.add(materielDuplique);
		list.addAll(materielDuplique.getVariables());
		return list;
	}

}
