/*
 * Activates the plug-in: on start it stores the instance and the bundle context in static fields
 * and builds the shared logger. It then looks up the PackageAdmin service and uses it to start
 * three Equinox bundles transiently. The p2 helper later reads the static bundle context for all
 * its service lookups.
 */
package fr.lanvatia.adonis.autoupdate;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.packageadmin.PackageAdmin;

/**
 * The activator class controls the plug-in life cycle
 */
public class AdonisAutoUpdate extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.autoupdate"; //$NON-NLS-1$

	// The shared instance
	private static AdonisAutoUpdate plugin;
	
	/**
	 * Public and static so that P2Util can fetch p2 services without a plug-in instance; it is set
	 * in start.
	 */
	public static BundleContext bundleContext;

	private ServiceReference packageAdminRef;
	/**
	 * Static because the static getBundle reads it; while it is null, getBundle returns null.
	 */
	private static PackageAdmin packageAdmin;
	
	private static AdonisLogger logger ;
	
	/**
	 * The constructor
	 */
	public AdonisAutoUpdate() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		bundleContext = context;
		logger = new AdonisLogger(this);
		
		// The PackageAdmin lookup must precede the getBundle calls below, which return null while
		// the service is unset.
		packageAdminRef = bundleContext.getServiceReference(PackageAdmin.class.getName());
		packageAdmin = (PackageAdmin) bundleContext.getService(packageAdminRef);
		// START_TRANSIENT starts the bundle for this session only, without marking it as
		// persistently started.
		getBundle("org.eclipse.equinox.p2.exemplarysetup").start(Bundle.START_TRANSIENT);
		getBundle("org.eclipse.equinox.frameworkadmin.equinox").start(Bundle.START_TRANSIENT);
		getBundle("org.eclipse.equinox.simpleconfigurator.manipulator").start(Bundle.START_TRANSIENT);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static AdonisAutoUpdate getDefault() {
		return plugin;
	}
	
	public static AdonisLogger getLogger() {
		return logger ;
	}

	/**
	 * Passes a null version range so bundles of any version match, and returns the first one that
	 * is neither INSTALLED nor UNINSTALLED; returns null if none qualifies.
	 */
	private static Bundle getBundle(String symbolicName) {
		if (packageAdmin == null) { return null; }
		Bundle[] bundles = packageAdmin.getBundles(symbolicName, null);
		if (bundles == null) { return null; }
		// Return the first bundle that is not installed or uninstalled
		for (int i=0;i<bundles.length;i++) {
			// Bundle states are single bits: RESOLVED (4) & (UNINSTALLED 1 | INSTALLED 2 = 3) is 0
			// and is accepted, while INSTALLED (2) & 3 is 2 and is skipped.
			if ((bundles[i].getState() & (Bundle.INSTALLED | Bundle.UNINSTALLED)) == 0) {
				return bundles[i];
			}
		}
		return null;
	}
}
