/*
 * Activates the bureau bundle: start stores the instance and creates the AdonisLogger that other
 * classes reach through getLogger. Until then both getters return null, and stop clears the
 * instance but keeps the logger.
 */
package fr.lanvatia.adonis.bureau;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;


public class BureauActivator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.bureau";

	private static BureauActivator plugin;

	private static AdonisLogger logger;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		logger = new AdonisLogger(this);
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static BureauActivator getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(final String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public static AdonisLogger getLogger() {
		return logger;
	}
}
