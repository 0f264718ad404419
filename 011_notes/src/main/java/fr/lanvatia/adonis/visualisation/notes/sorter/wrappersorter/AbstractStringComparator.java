/*
 * Compares WrapperNotes rows by a String that subclasses extract with getString, using natural
 * String order, reversed unless the direction is ASC.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.Viewer;

public abstract class AbstractStringComparator extends AbstractComparator {

  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    if (e1 instanceof String) {
      return -1;
    }
    if (e2 instanceof String) {
      return 1;
    }

    WrapperNotes elt1 = (WrapperNotes) e1;
    WrapperNotes elt2 = (WrapperNotes) e2;

    String num1 = getString(elt1);
    String num2 = getString(elt2);

    if (num1 == null && num2 == null) {
      return 0;
    } else if (num1 == null) {
      if (sensTri == SortEnum.ASC) {
        return 1;
      } else {
        return -1;
      }
    } else if (num2 == null) {
      if (sensTri == SortEnum.ASC) {
        return -1;
      } else {
        return 1;
      }
    } else {
      // The comparison is case-sensitive, so under ASC "Zeta" precedes "alpha".
      int compareTo = num1.compareTo(num2);
      if (sensTri == SortEnum.ASC) {
        return compareTo;
      } else {
        return -compareTo;
      }
    }
  }

  public abstract String getString(WrapperNotes wrapper);
}
