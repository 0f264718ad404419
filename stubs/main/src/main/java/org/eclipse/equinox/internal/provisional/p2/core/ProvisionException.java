// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/** A p2 failure (from org.eclipse.equinox.p2.core.ProvisionException). */
public class ProvisionException extends CoreException {
	private static final long serialVersionUID = 1L;

	public ProvisionException(IStatus status) {
		super(status);
	}
}
