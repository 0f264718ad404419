/*
 * Locks a single Dispositif so that it can be moved to a portable device for data entry.
 * canExecute takes the first selected element, checks that it is not already VERROUILLE and has a
 * plateforme, and locks that plateforme. executeCommande then sets the state on the stored dispo.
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

public class VerrouillerDispositifHandler extends AbstractAdonisHandler {

	private Dispositif dispo;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if (selectedElements != null && selectedElements.size() > 0) {
			if (selectedElements.get(0) instanceof Dispositif) {
				// The field is assigned before the state checks, so it keeps this Dispositif even
				// when canExecute then returns false.
				dispo = (Dispositif) selectedElements.get(0);
				// The lock is taken on the parent plateforme, not on the dispositif itself.
				if (dispo.getEtat() != EtatDispositif.VERROUILLE && dispo.getPlateforme() != null) {
					// verrouillage
					return getVerrouManager().verrouille(shell, dispo.getPlateforme());
				}
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (dispo != null) {
			dispo.setEtat(EtatDispositif.VERROUILLE);

			MessageDialog.openInformation(shell, "Verrouiller",
					"Le dispositif \"" + dispo.getNom() + "\" à été verrouillé avec succès. Il peut maintenant être transféré sur portable pour une saisie.");
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}
}
