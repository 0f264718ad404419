package fr.lanvatia.adonis.tabletpc.editeur;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class EditeurActivator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "fr.lanvatia.adonis.tabletpc.editeur"; //$NON-NLS-1$

    // The shared instance
    private static EditeurActivator plugin;
    
    // Le logger du plug-in
    private static AdonisLogger logger;

    /**
     * The constructor
     */
    public EditeurActivator() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // The shared instance is published only after the base plug-in has started, and the logger
        // is created right after; until then getDefault and getLogger return null.
        plugin = this;
        logger = new AdonisLogger(this);
    }

    /**
     * {@inheritDoc}
     */
    public void stop(BundleContext context) throws Exception {
        // Cleared before the base stop runs; the logger is kept and stays reachable through
        // getLogger after stop.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     * 
     * @return the shared instance
     */
    public static EditeurActivator getDefault() {
        return plugin;
    }
    
    /**
     * @return le logger
     */
    public static AdonisLogger getLogger() {
        return logger;
    }
}
