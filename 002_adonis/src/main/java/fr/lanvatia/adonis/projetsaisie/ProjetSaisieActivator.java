package fr.lanvatia.adonis.projetsaisie;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class ProjetSaisieActivator extends AbstractUIPlugin {

    /**
     * Identifier du plug-in projet de saisie.
     */
    public static final String PLUGIN_ID = "fr.adonis.projetsaisie";

	// The shared instance
	private static ProjetSaisieActivator plugin;
	/**
	 * Set in start and never cleared in stop, so getLogger may return a logger built for an
	 * earlier activation; before start it returns null.
	 */
	private static AdonisLogger logger;
	
	/**
	 * The constructor
	 */
	public ProjetSaisieActivator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Published only after super.start succeeds, so getDefault stays null if the bundle fails
		// to start.
		plugin = this;
		logger = new AdonisLogger(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(final BundleContext context) throws Exception {
		// Cleared before super.stop so callers stop receiving the instance while the bundle shuts
		// down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static ProjetSaisieActivator getDefault() {
		return plugin;
	}
	
    /**
     * @return the {@link AdonisLogger} instance
     */
    public static AdonisLogger getLogger() {
        return logger;
    }
}
