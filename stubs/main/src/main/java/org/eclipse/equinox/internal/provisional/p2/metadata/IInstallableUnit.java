// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.metadata;

import org.eclipse.equinox.p2.metadata.Version;

/** An installable unit (see ProvisionalServices.wrap). */
public interface IInstallableUnit {

	String getId();

	Version getVersion();
}
