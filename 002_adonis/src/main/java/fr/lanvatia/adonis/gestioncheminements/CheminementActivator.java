/*
 * Eclipse UI plugin activator that keeps the running instance and a logger in static fields for
 * other code to reach. start stores both and stop clears only the instance, so getDefault is null
 * before start and after stop, and getLogger is null before the first start.
 */
package fr.lanvatia.adonis.gestioncheminements;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class CheminementActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.gestioncheminements"; //$NON-NLS-1$
	
	// The shared instance
	private static CheminementActivator plugin;

	/**
	 * The constructor
	 */
	public CheminementActivator() {
		// empty
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start returns, so a failed start leaves getDefault null.
		plugin = this;
		logger = new AdonisLogger(this);
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault no longer hands out an instance that is
		// shutting down.
		plugin = null;
		super.stop(context);
	}
	
	/**
	 * Returns the shared instance
	 * @return the shared instance
	 */
	public static CheminementActivator getDefault() {
		return plugin;
	}
	
	private static AdonisLogger logger;
	public static AdonisLogger getLogger() {
		return logger;
	}
}
