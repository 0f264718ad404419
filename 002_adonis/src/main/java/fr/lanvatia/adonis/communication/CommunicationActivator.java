/*
 * start publishes the running plugin and a new AdonisLogger through static fields, and stop clears
 * only the plugin reference.
 */
package fr.lanvatia.adonis.communication;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class CommunicationActivator extends Plugin {
	public static final String PLUGIN_ID="fr.lanvatia.adonis.communication";
	
	private static CommunicationActivator plugin;
	private static AdonisLogger logger;


	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin=this;
		logger=new AdonisLogger(this);
	}


	@Override
	public void stop(BundleContext context) throws Exception {
		// getDefault returns null before start and after stop, while getLogger keeps returning the
		// last logger created, or null if start never ran.
		plugin=null;
		super.stop(context);
	}

	public static CommunicationActivator getDefault(){
		return plugin;
	}
	/**
	 * methode statique de logger
	 * @return la variable logger
	 */
	public static AdonisLogger getLogger(){
		return logger;
	}
}
