/*
 * Sorts rows by their ParcelleUnitaire's number, giving null when the row has none so the base
 * class decides its place.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class PUIntegerSorter extends AbstractIntegerComparator {

  @Override
  public Integer getInteger(WrapperNotes w) {
    return w.getParcelleUnitaire() != null ? w.getParcelleUnitaire().getNumero() : null;
  }
}
