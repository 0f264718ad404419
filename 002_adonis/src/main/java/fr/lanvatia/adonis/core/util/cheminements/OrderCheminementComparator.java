/*
 * Orders Cheminement objects by level for tree display. Each level maps to an index: INDIVIDU 1,
 * PARCELLE 2, SOUS_BLOC 3, BLOC 4, DISPOSITIF 5, and any other level 0. Sorting in ascending order
 * therefore puts individual-level paths before device-level ones.
 */
package fr.lanvatia.adonis.core.util.cheminements;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;

import java.util.Comparator;

/**
 * Comarateur pour l'affichage de l'arbre des chemins
 * 
 */
public class OrderCheminementComparator implements Comparator<Cheminement> {

  @Override
  public int compare(final Cheminement chem1, final Cheminement chem2) {
    // The indices stay between 0 and 5, so the subtraction cannot overflow.
    return this.getIndex(chem1) - this.getIndex(chem2);
  }

  private int getIndex(final Cheminement chem) {
    if (chem.getNiveau() == TypeUniteParcours.DISPOSITIF) {
      return 5;
    } else if (chem.getNiveau() == TypeUniteParcours.BLOC) {
      return 4;
    } else if (chem.getNiveau() == TypeUniteParcours.SOUS_BLOC) {
      return 3;
    } else if (chem.getNiveau() == TypeUniteParcours.PARCELLE) {
      return 2;
    } else if (chem.getNiveau() == TypeUniteParcours.INDIVIDU) {
      return 1;
    } else {
      return 0;
    }
  }

}
