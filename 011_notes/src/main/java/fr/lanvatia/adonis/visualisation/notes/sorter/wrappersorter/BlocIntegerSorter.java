/*
 * Sorts rows by Bloc number, leaving rows without a Bloc to the base class's null handling.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class BlocIntegerSorter extends AbstractIntegerComparator {

  @Override
  public Integer getInteger(WrapperNotes w) {
    return w.getBloc() != null ? w.getBloc().getNumero() : null;
  }
}
