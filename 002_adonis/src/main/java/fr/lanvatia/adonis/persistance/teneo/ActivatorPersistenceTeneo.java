/*
 * Manages the bundle life cycle of the Teneo persistence plug-in. The constructor creates the
 * shared logger, start publishes the singleton, and stop first releases every lock held through
 * the registered site DAO and then clears the singleton.
 */
package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class ActivatorPersistenceTeneo extends Plugin {

    // The plug-in ID
    public static final String PLUGIN_ID = //$NON-NLS-1$
            "fr.lanvatia.adonis.persistance.teneo"; //$NON-NLS-1$

    private static ActivatorPersistenceTeneo plugin;

    /**
     * Static but set in the constructor, so getAdonisLog is usable before start runs and keeps the
     * last instance's logger.
     */
    private static AdonisLogger adonisLogger;

    private SiteDAOTeneoResource siteDAOTeneoResource;

    /**
     * @return adonis logger
     */
    public static AdonisLogger getAdonisLog() {
        return adonisLogger;
    }

    public ActivatorPersistenceTeneo() {
        adonisLogger = new AdonisLogger(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // No site DAO registered means no locks to release. Release happens before super.stop,
        // while the persistence layer is still usable.
        if (siteDAOTeneoResource != null) {
            siteDAOTeneoResource.getVerrouManager().deVerrouilleTout();
        }
        plugin = null;
        super.stop(context);
    }

    /**
     * Package-private hook for the site DAO. A later call replaces the earlier registration, so
     * only the last DAO's locks are released at stop.
     */
    void registerSiteDaoTeneoResource(SiteDAOTeneoResource siteDAOTeneoResource) {
        this.siteDAOTeneoResource = siteDAOTeneoResource;
    }

    /**
     * Returns the shared instance
     * 
     * @return the shared instance
     */
    public static ActivatorPersistenceTeneo getDefault() {
        return plugin;
    }
}
