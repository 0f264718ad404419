/*
 * Handler that adds each Protocole among the selected elements to the plateforme DAO, which it
 * reaches through the site DAO of the DAO factory singleton. It runs only when
 * verrouilleProtocoles succeeds, and it gives back null instead of objects to validate.
 */
package fr.lanvatia.adonis.gestionprotocole.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

public class ActiverProtocoleCommand extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return getVerrouManager().verrouilleProtocoles(shell) ?
				true : false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		// Elements that are not a Protocole are skipped, so an empty or mixed selection does
		// nothing for those items.
		for ( EObject object : selectedElements ) {
			if ( object instanceof Protocole ) {
				Protocole protocole = (Protocole) object;
                IPlateformeDAO site = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
				site.ajouteProtocole(protocole);
			}
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
