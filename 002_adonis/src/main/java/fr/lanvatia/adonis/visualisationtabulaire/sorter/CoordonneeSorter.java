/*
 * Orders coordinate combo entries: String entries first, then Integers ascending, while any other
 * pair returns -1.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class CoordonneeSorter extends ViewerComparator{

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// A String entry sorts before anything else in the combo.
		if(e1 instanceof String) {
			return -1;
		}

		if(e2 instanceof String) {
			return 1;
		}

		if(e1 instanceof Integer && e2 instanceof Integer) {
			Integer coord1 = (Integer)e1;
			Integer coord2 = (Integer)e2;
			return coord1.compareTo(coord2);
		}else {
			return -1;
		}
	}

}
