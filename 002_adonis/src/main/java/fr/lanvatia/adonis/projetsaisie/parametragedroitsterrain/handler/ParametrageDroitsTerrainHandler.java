/*
 * Edits the field rights of a selected ProjetDeSaisie. preExecution copies the project's two
 * DroitTerrain objects, hands the copies to ParametrageDroitsTerrainDialog and opens it. Only on
 * OK does executeCommande put the edited copies onto the project, so cancelling leaves the
 * project's own objects untouched.
 */
package fr.lanvatia.adonis.projetsaisie.parametragedroitsterrain.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class ParametrageDroitsTerrainHandler  extends AbstractAdonisHandler {

	private ParametrageDroitsTerrainDialog dialog;
	private ProjetDeSaisie projetDeSaisie;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// When getVerrouManager() returns null, execution is allowed without calling
		// verrouilleParametrage.
		if(getVerrouManager()!= null){
			return getVerrouManager().verrouilleParametrage(shell);
		}
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		this.projetDeSaisie = null;
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		if(e != null && ProjetDeSaisie.class.isInstance(e.getFirstElement())){
			this.projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
			// Copies are needed because the dialog's bindings write each checkbox change into
			// whatever objects they are given.
			DroitTerrain tmpDroitAuth = EcoreUtil.copy(projetDeSaisie.getDroitUtilisateurAuthentifie());
			DroitTerrain tmpDroitAutre = EcoreUtil.copy(projetDeSaisie.getDroitUtilisateurAutre());
			dialog = new ParametrageDroitsTerrainDialog(shell);
			// Both setters run before open(), because the dialog binds to these objects when it
			// builds its table.
			dialog.setUtilisateurAuthentifie(tmpDroitAuth);
			dialog.setUtilisateurAutre(tmpDroitAutre);
			if (dialog.open()== Window.OK){				
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Replaces the project's references with the edited copies rather than changing the old
		// objects.
		projetDeSaisie.setDroitUtilisateurAuthentifie(dialog.getUtilisateurAuthentifie());
		projetDeSaisie.setDroitUtilisateurAutre(dialog.getUtilisateurAutre());
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
