// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.engine;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.p2.engine.IProvisioningPlan;

/** Performs plans (an OSGi service under this interface's name). */
public interface IEngine {

	/**
	 * Performs the plan's operands (ProvisioningPlan.getOperands) on the profile, fetching artifacts
	 * from the context's artifact repositories.
	 */
	IStatus perform(IProfile profile, DefaultPhaseSet phaseSet, IProvisioningPlan operands, ProvisioningContext context,
			IProgressMonitor monitor);
}
