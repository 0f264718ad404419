// Part of the stand-in for EMF Transaction 1.1 (not usable on this platform): a transaction's change, made of
// the change descriptions recorded between its nested transactions.
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.impl.ChangeDescriptionImpl;

/** Change description made of parts applied last to first. */
public class CompositeChangeDescription extends ChangeDescriptionImpl {

	private final List<ChangeDescription> parts = new ArrayList<ChangeDescription>();

	void add(ChangeDescription part) {
		if (part != null) {
			parts.add(part);
		}
	}

	@Override
	public void apply() {
		for (int i = parts.size() - 1; i >= 0; i--) {
			parts.get(i).apply();
		}
		parts.clear();
	}

	@Override
	public void applyAndReverse() {
		for (int i = parts.size() - 1; i >= 0; i--) {
			parts.get(i).applyAndReverse();
		}
		// each part now describes the way back, to be replayed in the opposite order
		Collections.reverse(parts);
	}
}
