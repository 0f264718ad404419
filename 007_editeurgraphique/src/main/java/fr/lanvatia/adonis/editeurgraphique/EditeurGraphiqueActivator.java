/*
 * Plug-in activator that keeps the running instance and a logger in static fields so the rest of
 * the editor can reach them.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class EditeurGraphiqueActivator extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "fr.lanvatia.editeurgraphique";
    // The shared instance
    private static EditeurGraphiqueActivator plugin;
    // Logger
    private static AdonisLogger logger;

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
     * )
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Both statics stay null until start runs, so getDefault and getLogger return null before
        // activation.
        plugin = this;
        // A new logger is created for each activation. AdonisEditorInput and
        // EditionGraphiqueCommand log their exceptions through it.
        logger = new AdonisLogger(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.
     * BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Only the shared instance is cleared, so the logger created in start can still be reached
        // after stop.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static EditeurGraphiqueActivator getDefault() {
        return plugin;
    }

    public static AdonisLogger getLogger() {
        return logger;
    }
}
