package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperColonne;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * Helper 'automatic' factor modality sorter. <br>
 * The parameter of the constructor is the current column, then compute a sort without any more parameter...
 */
public class ModaliteComparator extends AbstractStringComparator {
    private final WrapperColonne.StaticColonne colonne;
    
    /**
     * Construct a sorter on the concerning column.
     * 
     * @param colonne
     *            the column type
     */
    public ModaliteComparator(final WrapperColonne.StaticColonne colonne) {
        this.colonne = colonne;
    }
    
    /**
     * Maps the column to a factor position in the treatment's combinations: F1,
     * FACTEUR_1_IDENTIFIANT and FACTEUR_1_NOM_COURT read index 0, the factor 2 columns read index
     * 1, the factor 3 columns read index 2.
     */
    @Override
    public String getString(final WrapperTabulaire w) {
        // Any other column leaves index at 0, but then no branch below reads the combinations and
        // the result is the empty string.
        int index = 0;
        if (WrapperColonne.StaticColonne.F1 == colonne || WrapperColonne.StaticColonne.FACTEUR_1_IDENTIFIANT == colonne
                || WrapperColonne.StaticColonne.FACTEUR_1_NOM_COURT == colonne) {
            index = 0;
        } else if (WrapperColonne.StaticColonne.F2 == colonne || WrapperColonne.StaticColonne.FACTEUR_2_IDENTIFIANT == colonne
                || WrapperColonne.StaticColonne.FACTEUR_2_NOM_COURT == colonne) {
            index = 1;
        } else if (WrapperColonne.StaticColonne.F3 == colonne || WrapperColonne.StaticColonne.FACTEUR_3_IDENTIFIANT == colonne
                || WrapperColonne.StaticColonne.FACTEUR_3_NOM_COURT == colonne) {
            index = 2;
        }
        String returnValue = null;
        
        // Each lookup assumes the combinations list has an entry at index; a treatment with fewer
        // combinations than the column's factor number throws on get.
        if (WrapperColonne.StaticColonne.F1 == colonne || WrapperColonne.StaticColonne.F2 == colonne || WrapperColonne.StaticColonne.F3 == colonne) {
            returnValue = w.getParcelleUnitaire().getTraitement().getCombinaisons().get(index).getValeur();
        } else if (WrapperColonne.StaticColonne.FACTEUR_1_IDENTIFIANT == colonne
                || WrapperColonne.StaticColonne.FACTEUR_2_IDENTIFIANT == colonne
                || WrapperColonne.StaticColonne.FACTEUR_3_IDENTIFIANT == colonne) {
            returnValue = w.getParcelleUnitaire().getTraitement().getCombinaisons().get(index)
                    .getIdentifiant();
        } else {
            if (WrapperColonne.StaticColonne.FACTEUR_1_NOM_COURT == colonne
                    || WrapperColonne.StaticColonne.FACTEUR_2_NOM_COURT == colonne
                    || WrapperColonne.StaticColonne.FACTEUR_3_NOM_COURT == colonne) {
                returnValue = w.getParcelleUnitaire().getTraitement().getCombinaisons().get(index)
                        .getNomCourt();
            }
        }
        
        // A missing value becomes the empty string so every row yields a non-null key.
        if (returnValue == null) {
            returnValue = "";
        }
        
        return returnValue;
    }
    
}
