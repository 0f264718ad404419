/*
 * Sorts rows by their Individu's number, giving null for rows without one so the base class places
 * them.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class IndividuIntegerSorter extends AbstractIntegerComparator {

  @Override
  public Integer getInteger(WrapperNotes w) {
    return w.getIndividu() != null ? w.getIndividu().getNumero() : null;
  }
}
