package fr.lanvatia.adonis.vues.recapprojetsaisie;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class RecapProjetSaisieActivator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.vues.recapprojetsaisie"; //$NON-NLS-1$

	// The shared instance
	private static RecapProjetSaisieActivator plugin;	
	
	/**
	 * Set only in start, so it is null before the plug-in starts and stays set after stop.
	 */
	private static AdonisLogger logger;

	/**
	 * The constructor
	 */
	public RecapProjetSaisieActivator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The logger is created after super.start so the plug-in is initialised when it is built.
		logger = new AdonisLogger(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault returns null while shutdown proceeds.
		plugin = null;
		super.stop(context);
	}
	
	public static AdonisLogger getLogger() {
		return logger;
	}
	
	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static RecapProjetSaisieActivator getDefault() {
		return plugin;
	}	

}
