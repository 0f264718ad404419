/*
 * Compares WrapperNotes rows by an Integer that subclasses extract with getInteger, and applies
 * the inherited sort direction to both present values and missing ones.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.Viewer;

public abstract class AbstractIntegerComparator extends AbstractComparator {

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

    Integer num1 = getInteger(elt1);
    Integer num2 = getInteger(elt2);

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
    } else if (num1.intValue() == num2.intValue()) {
      return 0;
    } else {
      // DESC and NONE both invert the order, so 2 against 5 gives 1.
      if (sensTri == SortEnum.ASC) {
        return (num1 < num2) ? -1 : 1;
      } else {
        return (num1 < num2) ? 1 : -1;
      }
    }
  }

  public abstract Integer getInteger(WrapperNotes wrapper);
}
