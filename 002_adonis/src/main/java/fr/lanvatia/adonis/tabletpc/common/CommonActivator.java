/*
 * Exposes the bundle's activator and a logger through static fields set when OSGi starts the
 * bundle. After stop, getDefault returns null while getLogger keeps returning the last logger.
 */
package fr.lanvatia.adonis.tabletpc.common;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class CommonActivator extends Plugin {

    /**
     * identifiant du plugin
     */
    public static final String PLUGIN_ID = "fr.lanvatia.adonis.umpc.common";

    /**
     * Null before start and after stop.
     */
    private static CommonActivator plugin;

    /**
     * Logger
     */
    private static AdonisLogger logger;

    /**
     * Create the logger
     */
    @Override
    public void start(final BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        // Created only after super.start, so getLogger returns null until the bundle has started.
        logger = new AdonisLogger(this);
    }

    @Override
    public void stop(final BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static CommonActivator getDefault() {
        return plugin;
    }

    public static AdonisLogger getLogger() {
        return logger;
    }
}
