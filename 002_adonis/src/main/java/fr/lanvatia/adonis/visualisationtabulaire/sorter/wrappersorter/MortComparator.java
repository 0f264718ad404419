/*
 * Turns a table row's dead flag into the string that AbstractStringComparator compares, taking it
 * from the row's individual first and otherwise from a surface plot.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * String Sorter for mort parameter.
 */
public class MortComparator extends AbstractStringComparator {
    
    @Override
    public String getString(final WrapperTabulaire wrapobject) {
        // A row with neither an individual nor a surface plot keeps the empty string, so its key
        // differs from "true" and "false".
        String label = "";
        final Individu individu = wrapobject.getIndividu();
        if (individu != null) {
            label = String.valueOf(individu.isMort());
        } else if (wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
            final PuSurfacique puSurfacique = (PuSurfacique) wrapobject.getParcelleUnitaire();
            label = String.valueOf(puSurfacique.isMort());
        }
        return label;
    }
    
}
