/*
 * Supplies the sousBloc number as the Integer key that AbstractIntegerComparator compares, or null
 * when the row has no sousBloc.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * Numeric Sorter for sousBloc.
 */
public class SousBlocIntegerSorter extends AbstractIntegerComparator {
    
    @Override
    public Integer getInteger(final WrapperTabulaire w) {
        return w.getSousBloc() != null ? Integer.valueOf(w.getSousBloc().getNumero()) : null;
    }
}
