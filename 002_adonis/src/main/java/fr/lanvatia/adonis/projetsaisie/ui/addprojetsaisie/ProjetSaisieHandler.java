/*
 * Runs the creation of a new entry project through a wizard inside the AbstractAdonisHandler
 * command lifecycle. canExecute depends on the lock manager granting the entry-project lock for
 * the shell. preExecution builds and opens the wizard. executeCommande and getObjectsToValidate
 * both read saisieWizard, so they rely on preExecution having run first; before that the field is
 * null.
 */
package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ProjetSaisieHandler extends AbstractAdonisHandler{

	private ProjetSaisieWizard saisieWizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return getVerrouManager().verrouilleProjetsSaisie(shell);
	}
	
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		
		Plateforme plateformeFromCNF = null;
		// Only the first selected element counts, and only if it is a Plateforme; otherwise the
		// wizard is given null.
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		
		if( selection != null ){
			if(selection.getFirstElement() instanceof Plateforme)
				plateformeFromCNF = (Plateforme)selection.getFirstElement();
		} 
		
		saisieWizard = new ProjetSaisieWizard();
		saisieWizard.setPlateforme(plateformeFromCNF);
		
		WizardDialog dialog = new WizardDialog(shell, saisieWizard);
		// True only when the user finishes the wizard; cancelling returns false.
		if (dialog.open() == Window.OK)
			return true;
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// performFinish has already built the project in memory; this call adds it to the model,
		// and then the view with this id selects it.
		saisieWizard.attachToModel(shell);
		String idCNF = "fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie";
		selectObjectsInNavigator(idCNF, createListFromObject(new EObject[]{saisieWizard.getNewProjetSaisie()}));
	}
	
	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[]{saisieWizard.getNewProjetSaisie()});
	}
}
