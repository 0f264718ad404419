/*
 * Registers an early-startup hook whose constructor and earlyStartup callback both do nothing.
 */
package fr.lanvatia.adonis.droitsacces;

import org.eclipse.ui.IStartup;

public class DroitAccessStartUp implements IStartup {

	public DroitAccessStartUp() {

	}

	@Override
	public void earlyStartup() {

	}
}
