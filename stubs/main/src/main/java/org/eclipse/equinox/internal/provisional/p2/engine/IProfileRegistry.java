// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.engine;

/** The profiles (an OSGi service under this interface's name). */
public interface IProfileRegistry {

	/** Id of the profile of the running system. */
	String SELF = org.eclipse.equinox.p2.engine.IProfileRegistry.SELF;

	IProfile getProfile(String id);
}
