package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

/**
 * Test stand-in for the platform's ResourcesPlugin, which has no workspace outside Equinox: the workspace root is the
 * folder named by the system property adonis.test.workspace. The whole package is replaced on the test class path,
 * since the platform's jar is signed.
 */
public class ResourcesPlugin {

	/**
	 * A new workspace comes back on each call. The property is read at each getLocation, so it can
	 * be set after this call.
	 */
	public static IWorkspace getWorkspace() {
		return () -> new IWorkspaceRoot() {
			@Override
			public IPath getLocation() {
				return IPath.fromOSString(System.getProperty("adonis.test.workspace"));
			}

			@Override
			public <T> T getAdapter(final Class<T> adapter) {
				// No adapters: every request gets null.
				return null;
			}
		};
	}
}
