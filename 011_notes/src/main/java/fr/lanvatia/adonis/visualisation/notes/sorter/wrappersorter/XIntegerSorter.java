/*
 * Sorts rows by the X value of the row's Individu, or of its ParcelleUnitaire when there is no
 * Individu.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class XIntegerSorter extends AbstractIntegerComparator {

  @Override
  public Integer getInteger(WrapperNotes w) {
    Object individu = w.getIndividu();
    if (individu == null) {
      // If both are null, the result is null and the base class places the row.
      individu = w.getParcelleUnitaire();
    }
    return individu != null ? ((ObjetMetier) individu).getX() : null;
  }
}
