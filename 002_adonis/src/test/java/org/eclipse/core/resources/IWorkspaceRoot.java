package org.eclipse.core.resources;

/** Test stand-in (see ResourcesPlugin). */
public interface IWorkspaceRoot extends org.eclipse.core.runtime.IAdaptable {
	/**
	 * Only the location is offered beyond adaptation.
	 */
	org.eclipse.core.runtime.IPath getLocation();
}
