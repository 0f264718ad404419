/*
 * Saves the site through MenusUtils.save, then calls PropertyTesterUtils.refreshAdonisProperties.
 * The boolean result of save is ignored, so the refresh runs whether or not the save succeeded.
 */
package fr.lanvatia.adonis.bureau.edition.sauvegarde;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler pour la sauvegarde.
 */
public class EnregistrerHandler extends AbstractHandler {

	@Override
	public final Object execute(final ExecutionEvent event) throws ExecutionException {

		MenusUtils.save();
		PropertyTesterUtils.refreshAdonisProperties();

		return null;
	}
}
