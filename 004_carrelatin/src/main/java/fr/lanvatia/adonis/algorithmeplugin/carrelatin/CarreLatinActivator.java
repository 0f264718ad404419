/*
 * OSGi bundle activator for the Latin-square plug-in: start records this instance and builds its
 * logger, stop clears the instance, and the static getters return both, which are null before
 * start.
 */
package fr.lanvatia.adonis.algorithmeplugin.carrelatin;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activateur du plug-in fr.lanvatia.adonis.algorithmeplugin.carrelatin.
 */
public class CarreLatinActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.algorithmeplugin.carrelatin"; //$NON-NLS-1$

	private static CarreLatinActivator plugin;

	private static AdonisLogger logger;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		logger = new AdonisLogger(this);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared first, so getDefault returns null from here on, while the logger keeps its
		// value.
		plugin = null;
		super.stop(context);
	}

	public static CarreLatinActivator getDefault() {
		return plugin;
	}

	public static AdonisLogger getLogger() {
		return logger;
	}
}
