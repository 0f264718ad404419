/*
 * Command handler that creates a new Materiel through MaterielDialog and adds it to the site
 * library's materiel list once preExecution has locked the library; the new materiel and its
 * variables are then handed back for validation.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.gestionvariables.ui.MaterielDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;

public class AddMaterielHandler extends AbstractAdonisHandler {
	
	private Materiel materiel;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		return getVerrouManager().verrouilleBibliotheque(shell)	;
	}	

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		MaterielDialog dialog = new MaterielDialog(shell, null);
		// Reset before the dialog so that a cancel or a null result ends with materiel null, which
		// leads to cancelCommand below.
		materiel = null;
		if (dialog.open() == Window.OK) {
			materiel = dialog.getMateriel();
			if (materiel != null)
				AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getMateriels().add(materiel);
		}
		if (materiel == null)
			cancelCommand(ActivatorVariable.PLUGIN_ID, "Materiel incorrect");
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Expects materiel to be set; the list holds the materiel first, then each of its
		// variables.
		Collection<EObject> objetsAVerifier = new ArrayList<EObject>();
		objetsAVerifier.add(materiel);
		objetsAVerifier.addAll(materiel.getVariables());
		return objetsAVerifier;
	}
}
