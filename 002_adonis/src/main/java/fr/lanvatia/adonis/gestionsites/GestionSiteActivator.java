/*
 * Eclipse UI plug-in activator for this bundle. The framework calls start and stop, which set and
 * clear a static reference to the running instance and create the shared logger that callers read
 * through the static getters.
 */
package fr.lanvatia.adonis.gestionsites;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class GestionSiteActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.gestionsites";  //$NON-NLS-1$

	// The shared instance
	private static GestionSiteActivator plugin;

	private static AdonisLogger logger;

	/**
	 * The constructor
	 */
	public GestionSiteActivator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The logger is built from the started instance, so getLogger returns null until start has
		// run.
		logger = new AdonisLogger(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static GestionSiteActivator getDefault() {
		return plugin;
	}

	public static AdonisLogger getLogger() {
		return logger;
	}
}
