/*
 * Orders WrapperNotes rows in levels: by Dispositif name ignoring case, then by Bloc, SousBloc,
 * ParcelleUnitaire and Individu numbers, each compared only when all earlier levels are equal.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class ObjetMetierComparator extends ViewerComparator {

  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {

    WrapperNotes w1 = (WrapperNotes) e1;
    WrapperNotes w2 = (WrapperNotes) e2;
    // A missing level counts as -1, so a row without a Bloc comes before any numbered Bloc; for
    // example, -1 against 2 gives -3.
    int w1B = w1.getBloc() != null ? w1.getBloc().getNumero() : -1;
    int w2B = w2.getBloc() != null ? w2.getBloc().getNumero() : -1;
    int w1SB = w1.getSousBloc() != null ? w1.getSousBloc().getNumero() : -1;
    int w2SB = w2.getSousBloc() != null ? w2.getSousBloc().getNumero() : -1;
    int w1PU = w1.getParcelleUnitaire() != null ? w1.getParcelleUnitaire().getNumero() : -1;
    int w2PU = w2.getParcelleUnitaire() != null ? w2.getParcelleUnitaire().getNumero() : -1;
    int w1IND = w1.getIndividu() != null ? w1.getIndividu().getNumero() : -1;
    int w2IND = w2.getIndividu() != null ? w2.getIndividu().getNumero() : -1;

    // Both rows must have a Dispositif, because its name is read without a null check.
    int CompD = w1.getDispositif().getNom().compareToIgnoreCase(w2.getDispositif().getNom());
    // The subtraction gives the sign directly, and only the sign of a comparator result matters.
    int CmpB = w1B - w2B;
    int CmpSB = w1SB - w2SB;
    int CmpPU = w1PU - w2PU;
    int CmpIND = w1IND - w2IND;

    if (CompD == 0) {
      if (CmpB == 0) {
        if (CmpSB == 0) {
          if (CmpPU == 0) {
            return CmpIND;
          } else {
            return CmpPU;
          }
        } else {
          return CmpSB;
        }
      } else {
        return CmpB;
      }
    } else {
      return CompD;
    }
  }
}
