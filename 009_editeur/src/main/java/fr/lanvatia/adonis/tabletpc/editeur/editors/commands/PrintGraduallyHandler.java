/*
 * Toggles the state of the command that triggered this handler, logs the new value and notifies
 * the handler's listeners.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.tabletpc.editeur.EditeurActivator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.HandlerEvent;
import org.eclipse.ui.handlers.HandlerUtil;

public class PrintGraduallyHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Command command = event.getCommand();
		// toggleCommandState returns the state from before the toggle, so negating it gives the
		// new state.
		boolean newValue = !HandlerUtil.toggleCommandState(command);
		EditeurActivator.getLogger().logInfo(
				"Bouton d'impression cliqué? " + newValue); //$NON-NLS-1$
		// The enabled-changed and handled-changed flags of the event are both true only when the
		// new state is true.
		HandlerEvent handlerEvent = new HandlerEvent(this, newValue, newValue);
		fireHandlerChanged(handlerEvent);
		return null;
	}
}
