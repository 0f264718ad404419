/*
 * Eclipse UI plug-in activator: start keeps the running instance and builds an AdonisLogger on it,
 * which the static getDefault and getLogger hand out; stop clears the instance.
 */
package fr.lanvatia.adonis.tabletpc.saisie;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ActivatorSaisie extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "fr.lanvatia.adonis.tabletpc.saisie";

    private static ActivatorSaisie plugin;

    private static AdonisLogger logger;


    @Override
    public void start (BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        // The logger is null until start runs, and stop leaves it set, so getLogger can still
        // return it after getDefault returns null.
        logger = new AdonisLogger(this);
    }

    @Override
    public void stop (BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }


    public static ActivatorSaisie getDefault() {
        return plugin;
    }


    public static AdonisLogger getLogger() {
        return logger;
    }

}
