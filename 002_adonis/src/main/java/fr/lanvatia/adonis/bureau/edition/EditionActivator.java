package fr.lanvatia.adonis.bureau.edition;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin d'édition de site.
 *
 */
public class EditionActivator extends AbstractUIPlugin {

	/** ID du plugin. */
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.bureau.edition"; //$NON-NLS-1$

	/** Plugin. */
	private static EditionActivator plugin;

	/** Logger. */
	private static AdonisLogger logger;

	/** {@inheritDoc} */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getDefault() returns null until start has run.
		plugin = this;

		// getLogger() returns null until start has run, and the logger is not cleared by stop.
		logger = new AdonisLogger(this);
	}

	/**
	 * @return le logger
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}

	/** {@inheritDoc} */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** @return le plugin par défaut */
	public static EditionActivator getDefault() {
		return plugin;
	}
}
