// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.director;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.equinox.internal.provisional.p2.engine.IProfile;
import org.eclipse.equinox.internal.provisional.p2.metadata.IInstallableUnit;

/** Units to add to and remove from a profile; the planner turns it into a plan. */
public class ProfileChangeRequest {

	private final IProfile profile;

	private final List<IInstallableUnit> additions = new ArrayList<IInstallableUnit>();

	private final List<IInstallableUnit> removals = new ArrayList<IInstallableUnit>();

	public ProfileChangeRequest(IProfile profile) {
		this.profile = profile;
	}

	public void addInstallableUnits(IInstallableUnit[] toInstall) {
		additions.addAll(Arrays.asList(toInstall));
	}

	public void removeInstallableUnits(IInstallableUnit[] toUninstall) {
		removals.addAll(Arrays.asList(toUninstall));
	}

	public IProfile getProfile() {
		return profile;
	}

	public List<IInstallableUnit> getAdditions() {
		return additions;
	}

	public List<IInstallableUnit> getRemovals() {
		return removals;
	}
}
