/*
 * Plug-in activator that stores the running instance in a static field on start and clears it on
 * stop, and creates the shared logger used by the notes classes; both static getters return null
 * before start, and the logger stays set after stop.
 */
package fr.lanvatia.adonis.notes;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class NotesActivator extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "fr.lanvatia.adonis.visualisation.notes";

    // The shared instance
    private static NotesActivator plugin;
    private static AdonisLogger logger;

    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        logger = new AdonisLogger(this);
    }

    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static NotesActivator getDefault() {
        return plugin;
    }

    public static AdonisLogger getLogger() {
        return logger;
    }

}
