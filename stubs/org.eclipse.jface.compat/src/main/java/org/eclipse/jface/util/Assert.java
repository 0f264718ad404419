// Stands in for org.eclipse.jface.util.Assert (removed from JFace; GEF 3.2 calls it): hands on to
// org.eclipse.core.runtime.Assert.
package org.eclipse.jface.util;

/** Argument checks; a failed one throws org.eclipse.core.runtime.AssertionFailedException. */
public final class Assert {

	private Assert() {
	}

	public static boolean isTrue(boolean expression) {
		return org.eclipse.core.runtime.Assert.isTrue(expression);
	}

	public static boolean isTrue(boolean expression, String message) {
		return org.eclipse.core.runtime.Assert.isTrue(expression, message);
	}

	public static void isNotNull(Object object) {
		org.eclipse.core.runtime.Assert.isNotNull(object);
	}

	public static void isNotNull(Object object, String message) {
		org.eclipse.core.runtime.Assert.isNotNull(object, message);
	}
}
