/*
 * Compares WrapperNotes rows by a date that subclasses supply through getDate, following the
 * inherited sort direction.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import java.util.Date;

import org.eclipse.jface.viewers.Viewer;

public abstract class AbstractDateComparator extends AbstractComparator {

  @Override
  public int compare(Viewer viewer, Object object, Object anotherObject) {
    // String elements are placed before wrapper rows.
    if (object instanceof String) {
      return -1;
    }
    if (anotherObject instanceof String) {
      return 1;
    }

    WrapperNotes wrapperTabulaire = (WrapperNotes) object;
    WrapperNotes anOtherWrapperTabulaire = (WrapperNotes) anotherObject;

    Date date = getDate(wrapperTabulaire);
    Date anotherDate = getDate(anOtherWrapperTabulaire);

    // Rows without a date go last whatever the direction, because these returns are not flipped.
    if (date == null && anotherDate == null) {
      return 0;
    }
    if (date == null) {
      return 1;
    }
    if (anotherDate == null) {
      return -1;
    }

    int compareTo = date.compareTo(anotherDate);

    // Any direction other than ASC, including NONE, reverses the order.
    if (sensTri == SortEnum.ASC) {
      return compareTo;
    } else {
      return -compareTo;
    }
  }

  protected abstract Date getDate(WrapperNotes wrapper);
}
