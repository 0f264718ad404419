package fr.lanvatia.adonis.importlistevaleur;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator: keeps the shared instance and the plugin logger in static fields set when the
 * bundle starts.
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Never assigned in this class, so getContext() returns null unless set elsewhere.
	 */
	private static BundleContext context;

	// The shared instance
	/**
	 * the shared instance
	 * 
	 */
	private static Activator plugin;

	// Log pour le plugin
	/**
	 * Log pour les messages du plugin de ce plugin
	 */
	private static AdonisLogger logger;

	// ~ Méthodes
	// --------------------------------------------------------------------------------

	/**
	 * @return the context
	 */
	static BundleContext getContext() {
		return context;
	}

	/**
	 * logger
	 * 
	 * @return the logger
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		Activator.plugin = this;
		// The logger only exists after start(); getLogger() returns null before the bundle has
		// started.
		Activator.logger = new AdonisLogger(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop so the shared instance is not reachable while the bundle shuts
		// down; the logger is kept.
		Activator.plugin = null;
		super.stop(context);
	}

}
