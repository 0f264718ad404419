/*
 * Builds the property adapter factory during early workbench startup.
 */
package fr.lanvatia.adonis.vues.proprietes;

import org.eclipse.ui.IStartup;

public class Startup implements IStartup {
	
	public void earlyStartup() {
		new AdonisPropertyAdapterFactory();
	}

}
