/*
 * Keeps the running plug-in and an AdonisLogger built from it in static fields, set in start and
 * read through getDefault and getLogger. They stay null until the framework has called start.
 * Stopping clears only the plug-in reference, so the logger keeps its last value.
 */
package fr.lanvatia.adonis.gestionutilisateurs;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class GestionUtilisateursActivator extends AbstractUIPlugin
{
    // The plug-in ID
    public static final String PLUGIN_ID = "fr.lanvatia.adonis.gestionutilisateurs";

    // The shared instance
    private static GestionUtilisateursActivator plugin;

    // Log
    private static AdonisLogger logger;

    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        // Published only after super.start returns, so getDefault never exposes an instance whose
        // base class has not started.
        plugin = this;
        logger = new AdonisLogger(this);
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
        // Cleared before super.stop, so getDefault returns null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    public static GestionUtilisateursActivator getDefault()
    {
        return plugin;
    }

    public static AdonisLogger getLogger()
    {
        return logger;
    }
}
