// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.director;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.p2.engine.IProvisioningPlan;

/** A plan computed by the planner. */
public class ProvisioningPlan {

	private final IProvisioningPlan plan;

	public ProvisioningPlan(IProvisioningPlan plan) {
		this.plan = plan;
	}

	public IStatus getStatus() {
		return plan.getStatus();
	}

	/** What IEngine.perform executes: the served p2 plan. */
	public IProvisioningPlan getOperands() {
		return plan;
	}
}
