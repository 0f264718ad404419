/*
 * Bundle activator that keeps the running plug-in instance and its logger in static fields, so the
 * transfer commands can reach them without a reference.
 */
package fr.lanvatia.adonis.transfert;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class TransfertActivator extends AbstractUIPlugin
{

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.transfert";
	
	private static TransfertActivator plugin;
	
	private static AdonisLogger logger;

	
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
		// The logger is created only here, so getLogger returns null before start; stop clears the
		// instance but keeps the logger.
		logger = new AdonisLogger(this);
	}

	
	public static AdonisLogger getLogger()
	{
		return logger;
	}
	
	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	
	public static TransfertActivator getDefault()
	{
		return plugin;
	}
}
