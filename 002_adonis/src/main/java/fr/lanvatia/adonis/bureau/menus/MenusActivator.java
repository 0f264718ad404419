package fr.lanvatia.adonis.bureau.menus;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin pour les menus.
 *
 */
public class MenusActivator extends AbstractUIPlugin {

	/** PLUGIN_ID. */
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.bureau.menus"; //$NON-NLS-1$

	/** Plugin. */
	private static MenusActivator plugin;

	/** Logger du bundle. */
	private static AdonisLogger logger;

	/** {@inheritDoc} */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// getLogger() returns null until start has run, and the logger is not cleared by stop.
		logger = new AdonisLogger(this);
	}

	/** {@inheritDoc} */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** @return le plugin par défaut */
	public static MenusActivator getDefault() {
		return plugin;
	}

	/**
	 * @return le logger
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}
}
