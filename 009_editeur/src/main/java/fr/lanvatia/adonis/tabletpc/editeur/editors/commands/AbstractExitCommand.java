package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Abstract command permettant de dire qu'une commande de sortie de l'application a été lancée
 */
public abstract class AbstractExitCommand extends AbstractHandler {

	/** is exit command launched */
	public static boolean isExitCommandLaunch = false;
	
	/** {@inheritDoc} */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// a commande abandonner, interrompre, cloturer has been launch
		isExitCommandLaunch = true;
		// Always returns null; subclasses call this only for its side effect of setting the flag.
		return null;
	}
}
