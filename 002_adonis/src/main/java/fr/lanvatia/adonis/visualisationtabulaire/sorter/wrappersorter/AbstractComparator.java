/*
 * Holds the sort direction shared by the wrapper comparators, starting at ASC. changeSort advances
 * it one step per call, and getSortDirection turns it into the SWT constant for a column's sort
 * arrow.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class AbstractComparator extends ViewerComparator {

	protected SortEnum sensTri=SortEnum.ASC;

	public SortEnum getSensTri() {
		return sensTri;
	}


	public void changeSort() {
		// Cycle : ASC -> DESC -> NONE -> ASC
		if(sensTri==SortEnum.DESC)
			sensTri=SortEnum.NONE;
		else
			if(sensTri==SortEnum.ASC)
				sensTri=SortEnum.DESC;
			else
				sensTri=SortEnum.ASC;
	}

	public int getSortDirection() {
		int res;
		switch (sensTri) {
			case ASC:res=SWT.UP ;break;
			case DESC:res=SWT.DOWN; break;
			case NONE: res=SWT.NONE; break;
			default:res=SWT.NONE; break;
		}
		return res;
	}


}
