/*
 * Startup hook whose earlyStartup does nothing.
 */
package fr.lanvatia.adonis.bureau.menus.application;

import org.eclipse.ui.IStartup;

public class MenusStartup implements IStartup {

	@Override
	public void earlyStartup() {
	}
}
