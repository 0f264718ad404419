package fr.lanvatia.adonis.tabletpc.dao;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class DaoActivator extends Plugin {

	/** identifiant du plugin. */
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.tabletpc.dao";

	// The shared instance
	private static DaoActivator plugin;

	/**
	 * Null until start() runs, so getLogger() called before the bundle starts returns null.
	 */
	private static AdonisLogger logger;

	/**
	 * The constructor
	 */
	public DaoActivator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Created after plugin is set, so the logger is built from the started instance.
		logger = new AdonisLogger(this);

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault() returns null during and after shutdown; the
		// logger is kept.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static DaoActivator getDefault() {
		return plugin;
	}

	/**
	 * Accesseur au logger de l'application.
	 * 
	 * @return Logger : le logger de l'application
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}

}
