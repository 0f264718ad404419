/*
 * Edits one selected variable through a VariableWizard and can also save a copy of it to the site
 * library. preExecution reads the first element of the current selection, locks it if it is a
 * Variable, and stores it in the variable field; it also stores the site DAO. executeCommande uses
 * both fields and dereferences variable without a null check, so it depends on preExecution having
 * set them. It picks the wizard mode, title and comparison list from where the variable lives and
 * what kind it is, then opens the wizard. On OK it may add a copy to the library; on cancel it
 * sets commandCancel, which callers read through isCommandCancel.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.ui.VariableWizard;
import fr.lanvatia.adonis.gestionvariables.ui.VariableWizard.ModeWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command de modification d'une variable d'un projet de saisie dans le module Modele de variables
 * 
 */
public class EditVariableHandler extends AbstractAdonisHandler {

	/**
	 * Set in preExecution and used again in executeCommande to reach the library.
	 */
	private SiteDAO site;
	/**
	 * Set in preExecution from the selection; every later step works on this object.
	 */
	private Variable variable;

	protected boolean canExecute(List<EObject> selectedElements,
	        ExecutionEvent event) {
		return true;
	}

	/**
	 * La commande s'exécute pour une seule variable. Mettre à jour le handler de la toolbar si évolution
	 */
	protected boolean preExecution(List<EObject> selectedElements,
	        ExecutionEvent event) {
		site = AbstractDAOFactory.getInstance().getSiteDAO();

		IStructuredSelection e = (IStructuredSelection) HandlerUtil
		        .getCurrentSelection(event);

		// Verrouillage de la variable sélectionnée
		if ((e != null) && Variable.class.isInstance(e.getFirstElement())) {
			variable = (Variable) e.getFirstElement();
			// The lock fails when verrouilleRessourceAssociee returns false; the command then
			// stops here without opening the wizard.
			if (!getVerrouManager().verrouilleRessourceAssociee(shell,
			        variable, false)) {
				return false;
			}
		}

		// A true result requires this field to be non-null; executeCommande relies on that.
		if (variable != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Exécution de l'édition d'une variable, puis sauvegarde dans la bibliothèque si demandé
	 */
	protected void executeCommande(List<EObject> selectedElements,
	        ExecutionEvent event) {

		// La variable existe

		ModeWizard mode = ModeWizard.Manuelle;
		String title = "";
		List<Variable> varsToCompare = new ArrayList<Variable>();
		boolean bibliotheque = false;

		// A variable with a projet de saisie belongs to the open project, and bibliotheque is then
		// passed as true. Otherwise the variable sits in the library and the flag stays false.
		if (variable.getProjetDeSaisie() != null) {
			// variable du projet de saisie ouvert
			if (variable instanceof VariableGeneratrice) {
				title = "Modifier une variable génératrice du projet de saisie";
				mode = ModeWizard.Generatrice;
			} else if (variable instanceof VariableSemiAuto) {
				title = "Modifier une variable semi-automatique du projet de saisie";
				mode = ModeWizard.SemiAuto;
			} else {
				title = "Modifier une variable manuelle du projet de saisie";
				mode = ModeWizard.Manuelle;
			}

			// Project variables are compared against every variable of the same project, whatever
			// their kind.
			varsToCompare = variable.getProjetDeSaisie().getVariables();
			bibliotheque = true;
		} else {
			// variable de la bibliothèque
			if (variable instanceof VariableGeneratrice) {
				title = "Modifier une variable génératrice de la bibliothèque";
				mode = ModeWizard.Generatrice;
				varsToCompare = site.getBibliotheque().getVariables();
			} else if (variable instanceof VariableSemiAuto) {
				title = "Modifier une variable semi-automatique de la bibliothèque";
				mode = ModeWizard.SemiAuto;
				// The comparison list holds the other variables of the same Materiel. They are
				// copied one by one into a List<Variable> because a list typed on VariableSemiAuto
				// cannot be assigned to List<Variable>.
				Materiel mat = ((VariableSemiAuto) variable).getMateriel();
				varsToCompare = new ArrayList<Variable>();
				for (VariableSemiAuto var : mat.getVariables()) {
					varsToCompare.add(var);
				}
			}
			else if (variable.getVariableGeneratrice() != null) {
				title = "Modifier une variable générée";
				mode = ModeWizard.Manuelle;
				varsToCompare = variable.getVariableGeneratrice()
				        .getVariablesGenerees();
			} 
			else {
				title = "Modifier une variable manuelle de la bibliothèque";
				mode = ModeWizard.Manuelle;
				varsToCompare = site.getBibliotheque().getVariables();
			}

			bibliotheque = false;
		}

		VariableWizard variableWizard = new VariableWizard(mode, title,
		        variable.getProjetDeSaisie(), variable, varsToCompare,
		        bibliotheque);

		// The frame size is passed only when both the Materiel and its driver are present;
		// otherwise setTailleTrame is never called.
		if (variable instanceof VariableSemiAuto) {
			if (((VariableSemiAuto) variable).getMateriel() != null) {
				if (((VariableSemiAuto) variable).getMateriel()
				        .getDriver() != null) {
					variableWizard
					        .setTailleTrame(((VariableSemiAuto) variable)
					                .getMateriel().getDriver()
					                .getTailleTrame());
				}
			}
		}

		WizardDialog wizard = new WizardDialog(shell, variableWizard);
		if (wizard.open() == Window.OK) {
			// Saving to the library happens only after OK and only when the wizard asked for it.
			// The library must be locked first.
			if (variableWizard.saveInBiblio()) {
				if (getVerrouManager().verrouilleBibliotheque(shell)) {
					// EcoreUtil.copy makes a separate copy, so the library list receives a new
					// object and not the edited variable itself.
					Variable toStore = EcoreUtil.copy(variable);
					site.getBibliotheque().getVariables().add(toStore);
				} else {
					// If the user answers yes, nothing more is done and the edit is kept. Only a
					// no answer reaches cancelCommand.
					if (!MessageDialog
					        .openQuestion(
					                shell,
					                "Vérrouillage bibliotheque ",
					                "Le vérrouillage de la bibliothèque est impossible.\n"
					                        + "Voulez-vous quand même ajouter la variable au projet de saisie?")) {
						AbstractAdonisHandler.cancelCommand(
						        "fr.lanvatia.adonis.gestionvariables",
						        "Bibliothèque vérrouillée");
					}
				}
			}
		} else {
			// Any close other than OK flags the command as cancelled; nothing in this class clears
			// the flag except setCommandCancel.
			commandCancel = true;
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// Validation covers only the edited variable.
		return createListFromObject(new EObject[] { variable });
	}

	private boolean commandCancel = false;

	public boolean isCommandCancel() {
		return commandCancel;
	}

	public void setCommandCancel(boolean commandCancel) {
		this.commandCancel = commandCancel;
	}
}
