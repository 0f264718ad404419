package fr.lanvatia.adonis.logapplicatif.core;

import org.eclipse.ui.IStartup;

/**
 * <pre>
 * La Classe Startup.java
 *
 *
 * </pre>
 */
public class Startup implements IStartup {

	/**
	 * Registering this hook makes the workbench activate the bundle early, which runs the
	 * activator's start.
	 */
	@Override
	public void earlyStartup() {
		// rien à faire car fait dans activator
	}
}
