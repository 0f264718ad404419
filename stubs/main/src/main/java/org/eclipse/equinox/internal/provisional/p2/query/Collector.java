// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Gathers the results of a query. */
public class Collector {

	private final List<Object> collected = new ArrayList<Object>();

	/** Adds one result (called by the query). */
	public boolean accept(Object object) {
		collected.add(object);
		return true;
	}

	public boolean isEmpty() {
		return collected.isEmpty();
	}

	public Iterator<Object> iterator() {
		return collected.iterator();
	}
}
