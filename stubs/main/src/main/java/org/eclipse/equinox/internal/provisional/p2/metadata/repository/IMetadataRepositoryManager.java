// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.metadata.repository;

import java.net.URI;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.equinox.internal.provisional.p2.core.ProvisionException;

/** The metadata repositories known to p2 (an OSGi service under this interface's name). */
public interface IMetadataRepositoryManager {

	int REPOSITORIES_ALL = org.eclipse.equinox.p2.repository.IRepositoryManager.REPOSITORIES_ALL;

	URI[] getKnownRepositories(int flags);

	boolean removeRepository(URI location);

	/** Loads (and adds) the repository at that location. */
	void loadRepository(URI location, IProgressMonitor monitor) throws ProvisionException;
}
