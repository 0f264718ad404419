// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.engine;

import org.eclipse.equinox.p2.engine.IPhaseSet;
import org.eclipse.equinox.p2.engine.PhaseSetFactory;

/** The standard phases (collect, unconfigure, uninstall, property, checkTrust, install, configure). */
public class DefaultPhaseSet {

	private final IPhaseSet phaseSet = PhaseSetFactory.createDefaultPhaseSet();

	/** The served p2 phase set. */
	public IPhaseSet getPhaseSet() {
		return phaseSet;
	}
}
