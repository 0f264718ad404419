/*
 * Unlocks the first selected Dispositif by setting its state to VALIDE and confirming this with an
 * information dialog. canExecute accepts the dispositif only when it is not already VALIDE and is
 * attached to a Plateforme, and then locks that platform. executeCommande works on the dispositif
 * stored by canExecute.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;

public class DeverrouillerDispositifHandler extends AbstractAdonisHandler {

	private Dispositif dispo;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if (selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof Dispositif) {
			dispo = (Dispositif) selectedElements.get(0);
			// A dispositif that is already VALIDE, or has no platform, gives false without taking
			// a lock, although dispo is still stored.
			if (dispo.getEtat() != EtatDispositif.VALIDE && dispo.getPlateforme() != null) {

				return getVerrouManager().verrouille(shell, dispo.getPlateforme());
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (dispo != null) {
			dispo.setEtat(EtatDispositif.VALIDE);
			MessageDialog.openInformation(shell, "Déverrouiller",
					"Le dispositif \"" + dispo.getNom() + "\" à été déverrouillé avec succès.");
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Returns null, so no objects are passed on for validation.
		return null;
	}

}
