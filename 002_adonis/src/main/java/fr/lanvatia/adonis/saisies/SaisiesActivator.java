/*
 * OSGi bundle activator that keeps the running instance and one shared AdonisLogger in static
 * fields so other classes can reach them. Both stay null until start runs.
 */
package fr.lanvatia.adonis.saisies;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class SaisiesActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.saisies";

	private static SaisiesActivator plugin;

	private static AdonisLogger logger;

	public SaisiesActivator() {
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		logger = new AdonisLogger(this);
	}

	public void stop(BundleContext context) throws Exception {
		// Only the instance is cleared here, so getLogger keeps returning the logger made by the
		// last start.
		plugin = null;
		super.stop(context);
	}

	public static SaisiesActivator getDefault() {
		return plugin;
	}

	public static AdonisLogger getLogger() {
		return logger;
	}
}
