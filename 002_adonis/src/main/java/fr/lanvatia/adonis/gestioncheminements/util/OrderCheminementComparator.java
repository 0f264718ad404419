/*
 * Orders Cheminement objects by level rank in ascending order: INDIVIDU (1), PARCELLE, SOUS_BLOC,
 * BLOC, then DISPOSITIF (5). Any other level gets rank 0 and comes first. The ranks are the same
 * as in the table's comparator, but here the result is not reversed, so sorting puts the smallest
 * unit first.
 */
package fr.lanvatia.adonis.gestioncheminements.util;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;

import java.util.Comparator;

public class OrderCheminementComparator implements Comparator<Cheminement> {

    @Override
    public int compare(Cheminement chem1, Cheminement chem2) {
        // Both ranks lie between 0 and 5, so the difference cannot overflow.
        return getIndex(chem1) - getIndex(chem2);
    }

    private int getIndex(Cheminement chem) {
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
        }
        return 0;
    }
    
}
