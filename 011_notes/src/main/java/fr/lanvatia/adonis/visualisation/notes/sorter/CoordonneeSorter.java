/*
 * Orders viewer elements on a coordinate column, placing String elements before all others and
 * Integer coordinates in ascending order.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class CoordonneeSorter extends ViewerComparator {
  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    // A String first element wins before the second is inspected.
    if (e1 instanceof String) {
      return -1;
    }
    if (e2 instanceof String) {
      return 1;
    }

    if (e1 instanceof Integer && e2 instanceof Integer) {
      Integer coord1 = (Integer) e1;
      Integer coord2 = (Integer) e2;

      return coord1.compareTo(coord2);
    }
    return -1;
  }
}
