/*
 * Sorts rows by their Dispositif's name, giving null when a row has no Dispositif.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class DispositifStringSorter extends AbstractStringComparator {

  @Override
  public String getString(WrapperNotes w) {
    return w.getDispositif() != null ? w.getDispositif().getNom() : null;
  }
}
