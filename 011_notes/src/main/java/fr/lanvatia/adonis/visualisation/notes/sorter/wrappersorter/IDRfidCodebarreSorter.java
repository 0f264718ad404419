/*
 * Sorts rows by the getIdRfidCodeBarre value of the row's Individu, or else of its
 * ParcelleUnitaire when that is a PuSurfacique.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

public class IDRfidCodebarreSorter extends AbstractStringComparator {

  @Override
  public String getString(WrapperNotes w) {
    // Rows with neither source keep the empty string, which sorts before any non-empty identifier.
    String id = "";
    Individu sourceInd = w.getIndividu();
    if (sourceInd != null) {
      id = sourceInd.getIdRfidCodeBarre();
    } else {
      ParcelleUnitaire sourcePu = w.getParcelleUnitaire();
      if (sourcePu != null && (Object) sourcePu instanceof PuSurfacique) {
        id = ((PuSurfacique) (Object) sourcePu).getIdRfidCodeBarre();
      }
    }

    return id;
  }
}
