/*
 * Bundle activator that, on start, records itself as the shared plugin instance and creates one
 * logger bound to it. Stop clears only the instance field.
 */
package fr.lanvatia.adonis.droitsacces;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class DroitsAccesActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.droitsacces";
	private static DroitsAccesActivator plugin;

	private static AdonisLogger logger;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start returns, so getDefault gives null before start and again after
		// stop.
		plugin = this;
		logger = new AdonisLogger(this);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {

		plugin = null;
		super.stop(context);
	}

	public static DroitsAccesActivator getDefault() {
		return plugin;
	}

	/**
	 * Returns null until start has run.
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}

}
