/*
 * Resets every selected device to state Créé and passes each one to the platform DAO's
 * ajouteDispositifNonAffectes. Whether the command may run is decided by the lock manager.
 * Selected elements that are not devices are skipped, and a null selection does nothing.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

public class ReactivationHandler extends AbstractAdonisHandler {

	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Execution is permitted only when the lock manager's verrouilleDispositifs, called with
		// the handler's shell, returns true.
		return getVerrouManager().verrouilleDispositifs(shell);
	}

	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (selectedElements != null) {
			Iterator<EObject> i = selectedElements.iterator();
			while (i.hasNext()) {
				EObject o = i.next();
				if (o instanceof Dispositif) {
					Dispositif dispositif = (Dispositif) o;
					EtatDispositif nouvelEtat = EtatDispositif.CREE;
					// The state is set before the DAO call, so the DAO receives the device already
					// in state Créé.
					dispositif.setEtat(nouvelEtat);
					AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO()
							.ajouteDispositifNonAffectes(dispositif);
				}
			}
		}
	}

	/**
	 * Returning null signals that no objects need validation after this command.
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// aucun objet à valider
		return null;
	}
}
