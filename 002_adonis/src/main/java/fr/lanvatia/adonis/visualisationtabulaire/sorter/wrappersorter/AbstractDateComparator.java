/*
 * Sorts table rows by a date that each subclass extracts through getDate, honouring the direction
 * held by the parent class.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import java.util.Date;

import org.eclipse.jface.viewers.Viewer;

public abstract class AbstractDateComparator extends AbstractComparator{
	/**
	 * Compare
	 */
	public int compare(Viewer viewer, Object object, Object anotherObject) {
		// Gestion des String [Tous]
		if(object instanceof String) {
			return -1;
		}
		if(anotherObject instanceof String) {
			return 1;
		}
		WrapperTabulaire wrapperTabulaire=(WrapperTabulaire)object;
		WrapperTabulaire anOtherWrapperTabulaire=(WrapperTabulaire)anotherObject;
		Date date=getDate(wrapperTabulaire);
		Date anotherDate=getDate(anOtherWrapperTabulaire);
		// Missing dates always go after dated rows, whatever the direction, and two missing dates
		// compare equal.
		if(date==null) {
			return anotherDate==null ? 0 : 1;
		}
		if(anotherDate==null) {
			return -1;
		}
		int compareTo=date.compareTo(anotherDate);
		// Any direction other than ASC, NONE included, reverses the order.
		if(sensTri==SortEnum.ASC)
			return compareTo;
		else
			return -compareTo;
	}

	protected abstract Date getDate(WrapperTabulaire wrapperTabulaire);

}
