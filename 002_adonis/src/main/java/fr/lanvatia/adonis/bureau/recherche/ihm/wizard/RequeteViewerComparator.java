/*
 * Sorts Requete rows by type (column 0) or name (column 1); any other column compares as equal. A
 * direction of 1 means descending and negates compareTo. For types "A" and "B", compareTo is
 * negative, and negating it puts "B" first. The compared values must be non-null.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.wizard;

import fr.lanvatia.adonis.bureau.recherche.preferences.Requete;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class RequeteViewerComparator extends ViewerComparator {

	private int propertyIndex;

	private static final int DESCENDING = 1;

	private int direction = DESCENDING;

	public RequeteViewerComparator() {
		this.propertyIndex = 0;
		this.direction = DESCENDING;
	}

	/**
	 * Picking the same column again flips direction between 1 and 0, and picking a new column
	 * resets it to descending.
	 */
	public void setColumn(final int column) {
		if (column == this.propertyIndex) {
			this.direction = 1 - this.direction;
		} else {
			this.propertyIndex = column;
			this.direction = DESCENDING;
		}
	}

	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		final Requete p1 = (Requete) e1;
		final Requete p2 = (Requete) e2;
		int rc = 0;
		switch (propertyIndex) {
		case 0:
			rc = p1.getTypeRequete().compareTo(p2.getTypeRequete());
			break;
		case 1:
			rc = p1.getName().compareTo(p2.getName());
			break;
		default:
			rc = 0;
		}
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}
}
