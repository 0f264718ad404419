/*
 * Sorts table rows by a string that subclasses extract through getString, using String.compareTo,
 * so the order is case-sensitive.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.Viewer;

public abstract class AbstractStringComparator extends AbstractComparator {
	/**
	 * Compare
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Gestion des String [Tous]
		if(e1 instanceof String) {
			return -1;
		}
		if(e2 instanceof String) {
			return 1;
		}
		WrapperTabulaire elt1=(WrapperTabulaire)e1;
		WrapperTabulaire elt2=(WrapperTabulaire)e2;
		String num1= getString(elt1);
		String num2= getString(elt2);

		if(num1==null && num2==null) {
			return 0;
		}
		// Null strings go last under ASC and first otherwise, and two nulls compare equal.
		if(num1==null ) {
			if(sensTri==SortEnum.ASC)
				return 1;
			else
				return -1;
		}
		if(num2==null) {
			if(sensTri==SortEnum.ASC)
				return -1;
			else
				return 1;
		}
		int compareTo = num1.compareTo(num2);
		// Negating the result reverses the order, and this is done for DESC and NONE alike.
		if(sensTri==SortEnum.ASC)
			return compareTo;
		else
			return -compareTo;
	}

	public abstract String getString(WrapperTabulaire elt);
}
