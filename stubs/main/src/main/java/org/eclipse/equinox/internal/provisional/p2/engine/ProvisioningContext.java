// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.engine;

import java.net.URI;

import org.eclipse.equinox.internal.provisional.p2.core.ProvisionalServices;

/** The repositories a plan is computed and performed with. */
public class ProvisioningContext {

	private final org.eclipse.equinox.p2.engine.ProvisioningContext context = new org.eclipse.equinox.p2.engine.ProvisioningContext(
			ProvisionalServices.getAgent());

	public ProvisioningContext(URI[] metadataRepositories) {
		context.setMetadataRepositories(metadataRepositories);
	}

	public void setArtifactRepositories(URI[] artifactRepositories) {
		context.setArtifactRepositories(artifactRepositories);
	}

	/** The served p2 context. */
	public org.eclipse.equinox.p2.engine.ProvisioningContext getContext() {
		return context;
	}
}
