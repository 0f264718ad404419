/*
 * Copies state codes picked in an import wizard into an input project, leaving out those that
 * clash with codes already there. preExecution finds the project from the selection, or takes the
 * one chosen in the wizard, opens the wizard and locks that project. The project and wizard are
 * kept in fields for executeCommande and getObjectsToValidate, which both rebuild the filtered
 * list through getCodesEtatsSelected. That method tests each candidate against the project's
 * current codes by title, by number and by EMF equality.
 */
package fr.lanvatia.adonis.gestioncodeetats.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.gestioncodeetats.controls.CodeEtatController;
import fr.lanvatia.adonis.gestioncodeetats.wizard.importcodesetats.ImportCodesEtatsWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ImportCodesEtatsHandler extends AbstractAdonisHandler {

	private ImportCodesEtatsWizard codeEtatWizard;
	private ProjetDeSaisie projetDeSaisie;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event){
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event){
		// Reset on each run so a project from an earlier run is not reused.
		projetDeSaisie = null;
		IStructuredSelection selection = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		if (selection!=null && ProjetDeSaisie.class.isInstance(selection.getFirstElement())) {
			projetDeSaisie = (ProjetDeSaisie)selection.getFirstElement();
			codeEtatWizard = new ImportCodesEtatsWizard(projetDeSaisie);
		}
		else if (selection!=null && selection.getFirstElement() instanceof INoeudExplorateur) {
			Object parent = ((INoeudExplorateur)selection.getFirstElement()).getParent();
			if (ProjetDeSaisie.class.isInstance(parent)) {
				projetDeSaisie = (ProjetDeSaisie)parent;
				codeEtatWizard = new ImportCodesEtatsWizard(projetDeSaisie);
			}
		}
		// Neither the selection nor its parent gave a project, so the wizard is built without one.
		if(projetDeSaisie == null){
			codeEtatWizard = new ImportCodesEtatsWizard();
		}

		WizardDialog dialog = new WizardDialog(shell, codeEtatWizard);
		if (dialog.open() == Window.OK) {
			// The wizard's project is used only when the selection gave none.
			if(projetDeSaisie == null){
				projetDeSaisie = codeEtatWizard.getProjetSaisie();
			}
			return getVerrouManager().verrouille(shell, projetDeSaisie);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event){
		List<CodeEtat> codesE = getCodesEtatsSelected();
		// Copies are added, so the wizard's objects are left untouched and the project receives
		// new ones.
		projetDeSaisie.getCodesEtats().addAll(EcoreUtil.copyAll(codesE));
	}

	/**
	 * Candidates are checked only against the project's existing codes, not against each other, so
	 * two picked codes sharing a number both pass when the project has neither.
	 */
	private List<CodeEtat> getCodesEtatsSelected() {
		List<CodeEtat> codesE = new ArrayList<>();
		for(CodeEtat codeEtat : codeEtatWizard.getCodesEtatsSelected()){
			if(!isCodeEtatExist(codeEtat)){
				codesE.add(codeEtat);
			}
		}
		return codesE;
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// Validation gets the filtered originals, not the copies added by executeCommande.
		return getCodesEtatsSelected();
	}

	/**
	 * Without a project nothing counts as existing, so every candidate is kept.
	 */
	private boolean isCodeEtatExist(CodeEtat codeEtat) {
		boolean res = false;
		if(projetDeSaisie != null){
			// Example: if the project holds -5 "Absent", a candidate -5 "Présent" is rejected by
			// number and a candidate -7 "absent" by title.
			if(CodeEtatController.isIntituleExist(codeEtat.getIntitule(), projetDeSaisie.getCodesEtats(), codeEtat)
					|| CodeEtatController.isCodeExist(codeEtat.getCode(), projetDeSaisie.getCodesEtats(), codeEtat)){
				res = true;
			}
			else{
				// Reached only when title and number are both free; EcoreUtil.equals compares
				// every feature and reference.
				for(CodeEtat existCode : projetDeSaisie.getCodesEtats()){
					if(EcoreUtil.equals(codeEtat, existCode)){
						res = true;
						break;
					}
				}
			}
		}
		return res;
	}

}
