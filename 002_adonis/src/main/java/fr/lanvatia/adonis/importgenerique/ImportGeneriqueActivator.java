/*
 * Eclipse plugin activator that publishes the running instance through getDefault and a static
 * logger that the import code writes to. Both are set in start.
 */
package fr.lanvatia.adonis.importgenerique;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ImportGeneriqueActivator extends AbstractUIPlugin {

	public final static String PLUGIN_ID = "fr.lanvatia.adonis.importgenerique";
	
	private static ImportGeneriqueActivator plugin;
	
	public static AdonisLogger logger;
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		logger = new AdonisLogger(this);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
		// The logger is recreated here rather than cleared, so the static field stays non-null
		// after stop.
		logger = new AdonisLogger(this);
	}
	
	public static ImportGeneriqueActivator getDefault() {  
		return plugin;  
	}

}
