// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.engine;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.equinox.internal.provisional.p2.metadata.query.InstallableUnitQuery;
import org.eclipse.equinox.internal.provisional.p2.query.Collector;

/** A profile: the served one, plus the query of the provisional API. */
public interface IProfile extends org.eclipse.equinox.p2.engine.IProfile {

	/** Gives the collector the units of the profile that the query selects (as provisional units). */
	Collector query(InstallableUnitQuery query, Collector collector, IProgressMonitor monitor);
}
