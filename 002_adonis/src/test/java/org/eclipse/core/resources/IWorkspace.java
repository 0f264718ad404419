package org.eclipse.core.resources;

/** Test stand-in (see ResourcesPlugin). */
public interface IWorkspace {
	/**
	 * The root is the only thing callers take from the workspace.
	 */
	IWorkspaceRoot getRoot();
}
