/*
 * Orders viewer elements for units of a path: String elements come first, Integers by value, two
 * Dispositif objects by name in reverse, and any other pair by ObjetMetier number ascending.
 */
package fr.lanvatia.adonis.visualisation.notes.sorter;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class UniteDeParcoursSorter extends ViewerComparator {

  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    if (e1 instanceof String) {
      return -1;
    }
    if (e2 instanceof String) {
      return 1;
    }
    
    // Only the first element's type is tested here, so the second is cast to Integer as well.
    if (e1 instanceof Integer) {
      return ((Integer) e1).compareTo((Integer) e2);
    }

    // Deux dispositifs : tri inverse sur le nom
    if (e1 instanceof Dispositif && e2 instanceof Dispositif) {
      Dispositif dispo1 = (Dispositif) e1;
      Dispositif dispo2 = (Dispositif) e2;

      return dispo2.getNom().compareTo(dispo1.getNom());
    }

    // Sinon, tri sur le numéro de l'objet métier
    ObjetMetier unite1 = (ObjetMetier) e1;
    ObjetMetier unite2 = (ObjetMetier) e2;

    // Numbers compare ascending, so number 3 sorts before number 7.
    Integer numero1 = unite1.getNumero();
    return numero1.compareTo(Integer.valueOf(unite2.getNumero()));
  }
}
