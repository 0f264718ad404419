package fr.lanvatia.adonis.tabletpc.rcp;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.logger.AdonisLogger;
import fr.lanvatia.adonis.tabletpc.dao.util.References;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class TabletRcpActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "fr.lanvatia.adonis.tabletpc.rcp";

	private static TabletRcpActivator plugin;

	private static AdonisLogger logger;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// plugin is set before the logger and directory work, so getDefault() works during the
		// rest of startup.
		plugin = this;

		// The logger is created before the directory step so that step's failure can be logged.
		logger = new AdonisLogger(this);

		try {
			FileUtil.createDirIfNotExist(References.ADONIS_ROOT_PDS);
		} catch (Exception e) {
			TabletRcpActivator.getLogger().logError("Problème lors du Startup du TabletRcpActivator!", e);
			// Rethrowing makes the bundle fail to start when the root directory cannot be created.
			throw e;
		}
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault() returns null during shutdown.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static TabletRcpActivator getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 *
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Null until start has run.
	 */
	public static AdonisLogger getLogger() {
		return logger;
	}
}
