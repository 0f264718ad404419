/*
 * Holds a three-state sort direction that the wrapper comparators share, and maps it to the SWT
 * sort-indicator constant a table column shows.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class AbstractComparator extends ViewerComparator {

  protected SortEnum sensTri = SortEnum.ASC;

  public SortEnum getSensTri() {
    return sensTri;
  }

  /**
   * Cycles ASC to DESC, DESC to NONE and NONE back to ASC, one step per call.
   */
  public void changeSort() {
    if (sensTri == SortEnum.DESC) {
      sensTri = SortEnum.NONE;
    } else if (sensTri == SortEnum.ASC) {
      sensTri = SortEnum.DESC;
    } else {
      sensTri = SortEnum.ASC;
    }
  }

  public int getSortDirection() {
    int res;
    switch (sensTri) {
      case ASC:
        res = SWT.UP;
        break;
      case DESC:
        res = SWT.DOWN;
        break;
      default:
        res = SWT.NONE;
        break;
    }
    return res;
  }
}
