/*
 * Command handler that opens AssociationDialog, preselecting a Saisie taken from the current
 * selection. canExecute records the last Saisie among the selected elements and returns the result
 * of locking saisies. executeCommande passes that Saisie to the dialog before opening it, and
 * getObjectsToValidate returns a list built from it.
 */
package fr.lanvatia.adonis.saisies.metadonnees;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

/**
 * Handler de la commande d'association de meta-donnee.
 * 
 */
public class AssociationHandler extends AbstractAdonisHandler {
	/** La saisie. */
	private Saisie saisie = null;

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		if (selectedElements != null && !selectedElements.isEmpty()) {
			// When several elements are Saisie objects, the last one in the list is kept.
			for (EObject from : selectedElements) {
				if (from instanceof Saisie) {
					saisie = (Saisie) from;
				}
			}
		}
		// The lock result alone decides whether the command runs, whether or not a Saisie was
		// found.
		return getVerrouManager().verrouilleSaisies(shell);
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		AssociationDialog dialog = new AssociationDialog(shell);
		if (saisie != null) {
			dialog.setSaisieSelected(saisie);
		}
		dialog.open();
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[] { saisie });
	}
}
