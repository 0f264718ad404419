/*
 * Command handler that shows an information dialog over the event's active shell, with
 * CoreUtilActivator.ADONIS_VERSION appended to a fixed prefix.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 *
 * Fonction qui affiche la version d'adonis
 * 
 */
public class AfficheVersionAdonis extends AbstractHandler {

	/**
	 * {@inheritDoc}
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The dialog blocks until it is dismissed. The handler keeps no state and returns null.
		MessageDialog.openInformation(HandlerUtil.getActiveShell(event), "Version", "Adonis version " + CoreUtilActivator.ADONIS_VERSION);
		return null;
	}

}
