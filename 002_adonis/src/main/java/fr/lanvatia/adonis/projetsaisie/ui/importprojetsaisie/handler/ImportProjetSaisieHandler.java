package fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.ImportProjetSaisieWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Imports path sections and variables into a project. The target is either the selected project or
 * one chosen in the wizard.
 */
public class ImportProjetSaisieHandler extends AbstractAdonisHandler{

	private ImportProjetSaisieWizard importWizard;
	private ProjetDeSaisie projetDeSaisie;

	@Override
	protected boolean canExecute(List<EObject> selectedElements,ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,	ExecutionEvent event) {
		IStructuredSelection e = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		if (e != null && e.getFirstElement() instanceof ProjetDeSaisie) {
			projetDeSaisie = (ProjetDeSaisie)e.getFirstElement();
		}
		// A null projetDeSaisie is passed when nothing suitable is selected, and the project is
		// then taken from the wizard after OK.
		importWizard = new ImportProjetSaisieWizard(projetDeSaisie);
		WizardDialog dialog = new WizardDialog(shell, importWizard);
		if(dialog.open() == Window.OK){
			if(projetDeSaisie == null){
				projetDeSaisie = importWizard.getProjetSaisie();
			}
			// A lock is needed on the target project. Cancelling the wizard stops the command
			// without locking.
			return getVerrouManager().verrouille(shell, projetDeSaisie);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		if (projetDeSaisie != null) {
			List<SectionCheminement> cheminements = new ArrayList<SectionCheminement>();
			// Items that are structurally equal (EcoreUtil.equals) to an existing one are skipped,
			// so repeating an import does not duplicate them.
			for (SectionCheminement chem : importWizard.getSectionCheminements()) {
				if (!isSectionCheminementExist(chem)) {
					cheminements.add(chem);
				}
			}

			for (Variable var : importWizard.getVariables()) {
				if (!isVariableExist(var)) {
					VariableUtil.copyVariable(var, projetDeSaisie);
				}
			}

			// Ajout des sections cheminement
			projetDeSaisie.getSectionCheminements().addAll(EcoreUtil.copyAll(cheminements));
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[] { projetDeSaisie });
	}

	private boolean isVariableExist (Variable variable) {
		if (projetDeSaisie != null) {
			for (Variable v : projetDeSaisie.getVariables()) {
				if (EcoreUtil.equals(variable, v)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isSectionCheminementExist(SectionCheminement sectionChem) {
		if (projetDeSaisie != null) {
			for (SectionCheminement s : projetDeSaisie.getSectionCheminements()) {
				if (EcoreUtil.equals(sectionChem, s)) {
					return true;
				}
			}
		}
		return false;
	}
}
