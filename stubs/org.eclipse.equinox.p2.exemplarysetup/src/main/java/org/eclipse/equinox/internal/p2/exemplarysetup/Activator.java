// Stands in for the bundle org.eclipse.equinox.p2.exemplarysetup (not served on Maven Central): started by
// 006 AdonisAutoUpdate, it starts the p2 bundles whose activators and components register the running system's
// p2 agent and its services (p2.core registers the current agent itself since p2 of Eclipse 4.x).
package org.eclipse.equinox.internal.p2.exemplarysetup;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	private static final String[] BUNDLES = { "org.eclipse.equinox.p2.core", "org.eclipse.equinox.p2.engine",
			"org.eclipse.equinox.p2.director", "org.eclipse.equinox.p2.metadata.repository",
			"org.eclipse.equinox.p2.artifact.repository" };

	@Override
	public void start(final BundleContext context) throws Exception {
		for (final Bundle bundle : context.getBundles()) {
			for (final String name : BUNDLES) {
				if (name.equals(bundle.getSymbolicName())) {
					bundle.start(Bundle.START_TRANSIENT);
				}
			}
		}
	}

	@Override
	public void stop(final BundleContext context) {
	}
}
