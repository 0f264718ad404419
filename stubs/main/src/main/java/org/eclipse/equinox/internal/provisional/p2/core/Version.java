// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.core;

/** Version conversion. */
public final class Version {

	private Version() {
	}

	/** The OSGi form of an OSGi-compatible p2 version (major.minor.micro[.qualifier]). */
	public static org.osgi.framework.Version toOSGiVersion(org.eclipse.equinox.p2.metadata.Version version) {
		return org.osgi.framework.Version.parseVersion(version.toString());
	}
}
