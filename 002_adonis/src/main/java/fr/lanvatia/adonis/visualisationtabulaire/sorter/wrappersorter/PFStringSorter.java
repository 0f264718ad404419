/*
 * Supplies the plateforme name as the string that AbstractStringComparator compares, or null when
 * the row has no plateforme.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * String Sorter for plateforme name parameter.
 */
public class PFStringSorter extends AbstractStringComparator {
    
    @Override
    public String getString(final WrapperTabulaire w) {
        return w.getPlateforme() != null ? w.getPlateforme().getNom() : null;
    }
}
