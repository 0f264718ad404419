package fr.lanvatia.adonis.gestionalgorithme;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class GestionAlgorithmeActivator extends Plugin {

	/**
	 * Le nombre d'individu maximum
	 */
	public static final int NB_INDIVIDU_MAX = 30000;
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.gestionalgorithme"; //$NON-NLS-1$

	/** The shared instance */
	private static GestionAlgorithmeActivator plugin;

	/**
	 * Null until start() runs; callers such as the plugin manager use it without a check.
	 */
	private static AdonisLogger logger;

	public static AdonisLogger getLogger() {
		return logger;
	}

	/**
	 * The constructor
	 */
	public GestionAlgorithmeActivator() {	}

	/*
	 * (non-Javadoc)
	 * @see Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		logger = new AdonisLogger(this);
	}

	/*
	 * (non-Javadoc)
	 * @see Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;

		// Algorithm bundles installed at run time are stopped and removed when this bundle stops.
		AlgorithmePluginManager.getInstance().desinstallePlugins();
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static GestionAlgorithmeActivator getDefault() {
		return plugin;
	}

}
