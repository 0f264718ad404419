/*
 * Command handler that edits an existing metadonnee in place. preExecution takes the first
 * selected element when it is a MetadonneeASaisir, opens a MetadonneeWizard on an edit page for it
 * and locks the project if the user confirms. executeCommande then copies each field from the
 * wizard's metadonnee onto the selected one and refreshes the property sheet, so the selected
 * object keeps its place in the model.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.MetadonneeWizard;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages.MetadonneeEditPage;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Handler permettant d'editer une metadonnee
 * 
 * 
 */
public class EditMetadonneeHandler extends AbstractAdonisHandler {

	/**
	 * Created in preExecution and read back by executeCommande and getObjectsToValidate.
	 */
	private MetadonneeWizard metaWizard;

	/** La metadonnee que l'utilisateur editera */
	private MetadonneeASaisir metadonneeASaisir = null;

	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#canExecute(java.util.List,org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see	fr.lanvatia.adonis.core.command.AbstractAdonisHandler#preExecution(java.util.List,org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		ProjetDeSaisie projetSaisie = null;
		// Only the first element is used; with an empty or different selection both the metadonnee
		// and the project stay null and are still passed to the page.
		if(selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof MetadonneeASaisir){
			metadonneeASaisir = (MetadonneeASaisir) selectedElements.get(0);
			projetSaisie = ProjetSaisieUtil.getProjetSaisie(metadonneeASaisir);
		}
		MetadonneeEditPage editPage = new MetadonneeEditPage(metadonneeASaisir);
		editPage.setProjetDeSaisieSelected(projetSaisie);
		metaWizard = new MetadonneeWizard(editPage);
		
		WizardDialog dialog = new WizardDialog(shell, metaWizard);
		if (dialog.open() == Window.OK) {
			// The lock is taken on the project the wizard reports; a cancelled dialog or a failed
			// lock returns false.
			return getVerrouManager().verrouille(shell, metaWizard.getProjetSaisieSelected());
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#executeCommande(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent e) {
		
		MetadonneeASaisir metaASaisirWizard = metaWizard.getMetadonneeASaisir();
		
		// Each field is copied one by one so the selected object is updated rather than replaced.
		metadonneeASaisir.setAvantSaisie(metaASaisirWizard.isAvantSaisie());
		metadonneeASaisir.setPrefix(metaASaisirWizard.getPrefix());
		metadonneeASaisir.setNature(metaASaisirWizard.getNature());
		metadonneeASaisir.setTypeUniteParcours(metaASaisirWizard.getTypeUniteParcours());
		// Each list is cleared and refilled so it ends up holding exactly the wizard's entries,
		// not a merge with the old ones.
		metadonneeASaisir.getCategories().clear();
		metadonneeASaisir.getCategories().addAll(metaASaisirWizard.getCategories());
		metadonneeASaisir.getMotscles().clear();
		metadonneeASaisir.getMotscles().addAll(metaASaisirWizard.getMotscles());
		metadonneeASaisir.setCommentaire(metaASaisirWizard.getCommentaire());
		metadonneeASaisir.getObjetMetier().clear();
		metadonneeASaisir.getObjetMetier().addAll(metaASaisirWizard.getObjetMetier());
		refreshPropertySheet();
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// Validation runs on the wizard's metadonnee rather than on the selected one updated
		// above.
		return createListFromObject(metaWizard.getMetadonneeASaisir());
	}

}
