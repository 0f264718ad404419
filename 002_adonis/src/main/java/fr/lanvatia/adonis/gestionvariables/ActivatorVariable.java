/*
 * Plugin activator for the variable-management bundle: start stores the running instance in a
 * static field and builds an AdonisLogger bound to it, stop clears that instance, and the static
 * getters hand both out, so getDefault returns null before start and after stop.
 */
package fr.lanvatia.adonis.gestionvariables;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ActivatorVariable extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.gestionvariables";
	
	private static ActivatorVariable plugin;
	private static AdonisLogger logger;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		logger = new AdonisLogger(this);
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static ActivatorVariable getDefault() {
		return plugin;
	}

	public static AdonisLogger getLogger() {
		return logger;
	}
	
}
