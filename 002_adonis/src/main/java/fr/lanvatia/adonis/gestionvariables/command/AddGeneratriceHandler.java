/*
 * Command handler that adds a generating variable (wizard mode Generatrice) either to the input
 * project found in the current selection or, when none is found, to the site library. preExecution
 * resolves the target into fields and takes the matching lock, executeCommande reads those fields
 * to run the VariableWizard and attach its result, and getObjectsToValidate returns that variable.
 * executeCommande needs preExecution to have run first, since site is only assigned there.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.gestionvariables.ui.VariableWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddGeneratriceHandler extends AbstractAdonisHandler {
	
	private SiteDAO site;
	private ProjetDeSaisie projetDeSaisie;
	private Variable variable;

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		site = AbstractDAOFactory.getInstance().getSiteDAO();
		// Reset so that a selection without a project does not reuse the project of an earlier run
		// on this handler instance.
		projetDeSaisie = null;
		
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// A project selected directly wins; otherwise an explorer node whose parent is a project
		// selects that parent; any other selection, or none, leaves the library as the target.
		if (e != null && ProjetDeSaisie.class.isInstance(e.getFirstElement()))
			projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
		else if (e != null && e.getFirstElement() instanceof INoeudExplorateur) {
			Object parent = ((INoeudExplorateur) e.getFirstElement()).getParent();
			if (ProjetDeSaisie.class.isInstance(parent)) 
				projetDeSaisie = (ProjetDeSaisie) parent;
		}
		
		boolean ok = true;
		// The lock matches the target, the project itself or the library, and a refused lock makes
		// preExecution return false.
		if (projetDeSaisie != null)
			ok = getVerrouManager().verrouille(shell, projetDeSaisie);
		else
			ok = getVerrouManager().verrouilleBibliotheque(shell);
		return ok;
	}

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		VariableWizard.ModeWizard mode = VariableWizard.ModeWizard.Generatrice;
		String title = "";
		List<Variable> varsToCompare = null;
		boolean bibliotheque = false;
		
		// The wizard receives the live variable list of the target as varsToCompare; the
		// bibliotheque flag is true only for the project target.
		if (projetDeSaisie != null) {
			title = "Ajouter une variable génératrice au projet de saisie";
			varsToCompare = projetDeSaisie.getVariables();
			bibliotheque = true;
		}
		else {
			title = "Ajouter une variable génératrice à la bibliothèque";
			varsToCompare = site.getBibliotheque().getVariables();
			bibliotheque = false;
		}

		VariableWizard variableWizard = new VariableWizard(mode, title, projetDeSaisie, null, varsToCompare, bibliotheque);
		WizardDialog wizard = new WizardDialog(shell, variableWizard);

		// Nothing is added unless the dialog closes with OK and the wizard actually returns a
		// variable.
		if (wizard.open() == Window.OK) {
			if (variableWizard.getVariable() != null) {
				variable = variableWizard.getVariable();
				if (projetDeSaisie != null) { 
					// Saving to the library as well needs its own library lock; EcoreUtil.copy
					// gives the library a separate object, so the library and the project do not
					// hold the same instance.
					if (variableWizard.saveInBiblio()) {
						if (getVerrouManager().verrouilleBibliotheque(shell)) {
							Variable toStore = EcoreUtil.copy(variable);
							site.getBibliotheque().getVariables().add(toStore);
						}
						else {
							// When the library lock fails the user chooses, and answering no calls
							// cancelCommand.
							if (!MessageDialog.openQuestion(shell, "Vérrouillage bibliotheque ", "Le vérrouillage de la bibliothèque est impossible.\n"
									+ "Voulez-vous quand même ajouter la variable au projet de saisie?"))
								cancelCommand(ActivatorVariable.PLUGIN_ID, "Bibliothèque vérrouillée");
						}
					}
					projetDeSaisie.getVariables().add(variable);
					// Runs after the add, so the variable is already in the project's list when
					// setOrdreMax sees it.
					ProjetSaisieUtil.setOrdreMax(projetDeSaisie, variable);
				}
				else
					site.getBibliotheque().getVariables().add(variable);
			}
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(variable);
	}

}
