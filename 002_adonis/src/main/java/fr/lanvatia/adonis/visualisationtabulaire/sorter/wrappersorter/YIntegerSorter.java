/*
 * Supplies the Y coordinate as the Integer key that AbstractIntegerComparator compares, read from
 * the row's individual or, failing that, from its plot.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * Numeric Sorter for Y parameter.
 */
public class YIntegerSorter extends AbstractIntegerComparator {
    
    @Override
    public Integer getInteger(final WrapperTabulaire w) {
        Object item = w.getIndividu();
        if (item == null) {
            item = w.getParcelleUnitaire();
        }
        // Null only when the row has neither an individual nor a plot.
        return item != null ? Integer.valueOf(((ObjetMetier) item).getY()) : null;
    }
}
