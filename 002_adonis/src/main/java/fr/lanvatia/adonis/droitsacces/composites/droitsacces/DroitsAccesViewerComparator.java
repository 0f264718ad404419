package fr.lanvatia.adonis.droitsacces.composites.droitsacces;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Tri des elements de la table des droits d'acces.
 */
public class DroitsAccesViewerComparator extends ViewerComparator {

	// Index de la colonne sur laquelle se fait le tri
	private int propertyIndex;

	/**
	 * Direction toggles between 0 and 1 through 1 - direction; 1 means descending, 0 ascending.
	 */
	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	/**
	 * Definit la colonne et le sens de tri par defaut.
	 */
	public DroitsAccesViewerComparator() {
		this.propertyIndex = 0;
		this.direction = DESCENDING;
	}

	/**
	 * Clicking the current column again flips the order: 1 becomes 0, then 0 becomes 1.
	 */
	public void setColumn(final int column) {
		if (column == this.propertyIndex) {
			// If the same index is clicked then reverse the direction
			direction = 1 - direction;
		} else {
			// If different index is clicked, sort the new column descending and save index
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		final DroitsAcces p1 = (DroitsAcces) e1;
		final DroitsAcces p2 = (DroitsAcces) e2;
		int rc = 0;
		// Only column 0, the action type, is sorted; other columns compare as equal and keep their
		// relative order.
		switch (propertyIndex) {
			case 0:
				rc = p1.getTypeAction().compareTo(p2.getTypeAction());
				break;
			default:
				rc = 0;
		}
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			// Negating the natural order of the action types gives the descending sort.
			rc = -rc;
		}
		return rc;
	}

}
