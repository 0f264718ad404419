package fr.lanvatia.adonis.bouchon;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "fr.lanvatia.adonis.bouchon";

    // The shared instance
    private static Activator plugin;

    private static AdonisLogger logger;

    /**
     * The constructor
     */
    public Activator() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        // The logger is created only after super.start and stays null until then, so getLogger()
        // returns null if called before start.
        logger = new AdonisLogger(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Only the shared instance is cleared on stop; the logger keeps its reference and stays
        // usable.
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
    public static Activator getDefault() {
        return plugin;
    }
}
