/*
 * Sorts table rows by an integer that subclasses extract through getInteger, with String entries
 * placed first.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.Viewer;

public abstract class AbstractIntegerComparator extends AbstractComparator {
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
		Integer num1= getInteger(elt1);
		Integer num2= getInteger(elt2);

		if(num1==null && num2==null) {
			return 0;
		}
		// Nulls follow the direction: last under ASC, first under DESC or NONE; e.g. values 3,
		// null, 1 give 1, 3, null in ASC and null, 3, 1 otherwise.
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
		// Equal numbers compare as 0 in either order.
		if(sensTri==SortEnum.ASC)
			return num1.compareTo(num2);
		else
			return num2.compareTo(num1);
	}

	/**
	 * A null result goes through the null rules of compare.
	 */
	public abstract Integer getInteger(WrapperTabulaire elt);
}
