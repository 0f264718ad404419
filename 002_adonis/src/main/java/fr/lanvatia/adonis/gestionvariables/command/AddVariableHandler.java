/*
 * Command handler that adds a variable to one of three targets taken from the selection: an input
 * project (manual mode), a Materiel (semi-automatic mode) or, by default, the site library (manual
 * mode). preExecution resolves the target into fields and locks either the project or the library,
 * executeCommande runs the VariableWizard and attaches its result, and getObjectsToValidate
 * returns that variable. The Materiel and library targets both depend on the library lock.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.gestionvariables.ui.VariableWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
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

public class AddVariableHandler extends AbstractAdonisHandler {
	
	private SiteDAO site;
	private ProjetDeSaisie projetDeSaisie;
	private Materiel materiel;
	private Variable variable;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		site = AbstractDAOFactory.getInstance().getSiteDAO();
		projetDeSaisie = null;
		materiel = null;
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// Precedence: a selected project, then a selected Materiel, then the parent of an explorer
		// node checked in that same order; anything else makes the library the target.
		if (e != null && ProjetDeSaisie.class.isInstance(e.getFirstElement()))
			projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
		else if (e != null && Materiel.class.isInstance(e.getFirstElement()))
			materiel = (Materiel) e.getFirstElement();
		else if (e != null && e.getFirstElement() instanceof INoeudExplorateur) {
			Object parent = ((INoeudExplorateur) e.getFirstElement()).getParent();
			if (ProjetDeSaisie.class.isInstance(parent)) 
				projetDeSaisie = (ProjetDeSaisie) parent;
			else if (Materiel.class.isInstance(parent))
				materiel = (Materiel) parent;
		}
		// A Materiel target falls into the library branch here, because projetDeSaisie is null in
		// that case.
		if (projetDeSaisie != null)
			return getVerrouManager().verrouille(shell, projetDeSaisie);
		else
			return getVerrouManager().verrouilleBibliotheque(shell);
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		VariableWizard.ModeWizard mode = VariableWizard.ModeWizard.Manuelle;
		String title = "";
		List<Variable> varsToCompare = null;
		boolean bibliotheque = false;
		
		if (projetDeSaisie != null) {
			mode = VariableWizard.ModeWizard.Manuelle;
			title = "Ajouter une variable manuelle au projet de saisie";
			varsToCompare = projetDeSaisie.getVariables();
			bibliotheque = true;
		}
		else if (materiel != null)	{
			mode = VariableWizard.ModeWizard.SemiAuto;
			title = "Ajouter une variable semi-automatique au materiel " + materiel.getNom();
			// materiel.getVariables() holds VariableSemiAuto, so its items are copied one by one
			// into a new List<Variable> to match the wizard's parameter type; a materiel with no
			// variables gives an empty list.
			varsToCompare = new ArrayList<Variable>();
			for (VariableSemiAuto var : materiel.getVariables())
				varsToCompare.add(var);
			bibliotheque = false;
		}
		else {
			mode = VariableWizard.ModeWizard.Manuelle;
			title = "Ajouter une variable manuelle à la bibliothèque";
			varsToCompare = site.getBibliotheque().getVariables();
			bibliotheque = false;
		}

		VariableWizard variableWizard = new VariableWizard(mode, title, projetDeSaisie, null, varsToCompare, bibliotheque);
		// The frame size is taken from the materiel's driver only when both exist; otherwise
		// setTailleTrame is not called.
		if (materiel != null && materiel.getDriver() != null)
			variableWizard.setTailleTrame(materiel.getDriver().getTailleTrame());
		
		WizardDialog wizard = new WizardDialog(shell, variableWizard);

		if (wizard.open() == Window.OK) {
			if (variableWizard.getVariable() != null) {
				variable = variableWizard.getVariable();
				if (projetDeSaisie != null) { 
					if (variableWizard.saveInBiblio()) {
						// The library copy needs its own lock, and EcoreUtil.copy keeps the
						// library and the project from sharing one instance; when the lock is
						// refused the user chooses, and answering no calls cancelCommand.
						if (getVerrouManager().verrouilleBibliotheque(shell)) {
							Variable toStore = EcoreUtil.copy(variable);
							site.getBibliotheque().getVariables().add(toStore);
						}
						else {
							if (!MessageDialog.openQuestion(this.shell, "Vérrouillage bibliotheque ", "Le vérrouillage de la bibliothèque est impossible.\n"
									+ "Voulez-vous quand même ajouter la variable au projet de saisie?"))
								cancelCommand(ActivatorVariable.PLUGIN_ID, "Bibliothèque vérrouillée");
						}
					}
					projetDeSaisie.getVariables().add(variable);
					ProjetSaisieUtil.setOrdreMax(projetDeSaisie, variable);
				}
				else if (materiel != null) {
					// The cast relies on the wizard in SemiAuto mode returning a VariableSemiAuto;
					// the variable is added to the materiel, linked back to it, and then stored in
					// the library as well.
					materiel.getVariables().add((VariableSemiAuto) variable);
					((VariableSemiAuto) variable).setMateriel(materiel);
					site.getBibliotheque().getVariables().add(variable);
				}
				else
					site.getBibliotheque().getVariables().add(variable);
			}
		}
		
		// Cleared after each run so the next selection starts fresh; preExecution also resets
		// these fields before assigning them.
		projetDeSaisie = null;
		materiel = null;
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// Returns the variable stored by the last wizard run that produced one.
		return createListFromObject(variable);
	}

}
