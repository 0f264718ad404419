/*
 * Sorts rows by their SousBloc number, giving null for rows without one.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class SousBlocIntegerSorter extends AbstractIntegerComparator {

  @Override
  public Integer getInteger(WrapperNotes w) {
    return w.getSousBloc() != null ? w.getSousBloc().getNumero() : null;
  }
}
