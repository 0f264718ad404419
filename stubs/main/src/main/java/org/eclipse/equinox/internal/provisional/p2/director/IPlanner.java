// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.director;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.equinox.internal.provisional.p2.engine.ProvisioningContext;
import org.eclipse.equinox.internal.provisional.p2.metadata.IInstallableUnit;

/** Computes plans (an OSGi service under this interface's name). */
public interface IPlanner {

	/** The units of the context's repositories that update the given one. */
	IInstallableUnit[] updatesFor(IInstallableUnit unit, ProvisioningContext context, IProgressMonitor monitor);

	ProvisioningPlan getProvisioningPlan(ProfileChangeRequest request, ProvisioningContext context, IProgressMonitor monitor);
}
