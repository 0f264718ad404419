/*
 * Sorts rows by their Plateforme's name, giving null for rows without one so the base class places
 * them.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class PFStringSorter extends AbstractStringComparator {

  @Override
  public String getString(WrapperNotes w) {
    return w.getPlateforme() != null ? w.getPlateforme().getNom() : null;
  }
}
