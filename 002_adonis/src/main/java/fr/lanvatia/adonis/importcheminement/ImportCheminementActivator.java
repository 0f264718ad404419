package fr.lanvatia.adonis.importcheminement;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin.
 */
public class ImportCheminementActivator extends AbstractUIPlugin {
	
	/**
	 * Plugin Id.
	 */
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.importcheminement";
	
	/**
	 * Set in start and cleared in stop, so getDefault returns null outside the bundle's active
	 * period.
	 */
	private static ImportCheminementActivator plugin;
	/**
	 * Logger.
	 */
	private static AdonisLogger logger;
	
	/**
	 * 
	 * @param context
	 * @throws Exception const
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The logger is not cleared in stop, so getLogger keeps returning the last instance after
		// the plugin stops.
		logger = new AdonisLogger(this);
	}
	
	/**
	 * 
	 * @param context
	 * @throws Exception const
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return plugin const
	 */
	public static ImportCheminementActivator getDefault() {
		return plugin;
	}
	
	/**
	 * @return logger const
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}
	
}
