/*
 * Supplies the plot number, boxed as an Integer, as the key AbstractIntegerComparator compares, or
 * null when the row has no plot.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * Numeric Sorter for PU.
 */
public class PUIntegerSorter extends AbstractIntegerComparator {
    
    @Override
    public Integer getInteger(final WrapperTabulaire w) {
        return w.getParcelleUnitaire() != null ? Integer.valueOf(w.getParcelleUnitaire().getNumero()) : null;
    }
}
