/*
 * Orders WrapperNotes rows by the position of each row's ObjetMetier in a list given at
 * construction, so the rows follow the order of that list.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class CheminementComparator extends ViewerComparator {
  private List<ObjetMetier> objetsMetierParcourus;

  public CheminementComparator(List<ObjetMetier> objetsMetierParcourus) {
    this.objetsMetierParcourus = objetsMetierParcourus;
  }

  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    WrapperNotes w1 = (WrapperNotes) e1;
    WrapperNotes w2 = (WrapperNotes) e2;
    Integer i1 = getIndiceForSorter(w1);
    Integer i2 = getIndiceForSorter(w2);
    // An object missing from the list gets index -1, so it sorts before every listed one.
    if (i1 != null && i2 != null) {
      return i1.compareTo(i2);
    }
    // A null index, from a null list, row or ObjetMetier, puts that row after the other.
    if (i1 == null) {
      return 1;
    }
    return -1;
  }

  private Integer getIndiceForSorter(WrapperNotes wrapTab) {
    List<ObjetMetier> listOM = objetsMetierParcourus;
    if (listOM != null && wrapTab != null && wrapTab.getObjetMetier() != null) {
      return Integer.valueOf(listOM.indexOf(wrapTab.getObjetMetier()));
    }
    return null;
  }
}
