/*
 * Supplies the traitement name as the string that AbstractStringComparator compares, or null when
 * the row has no traitement.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

/**
 * String Sorter for traitement (name) parameter.
 */
public class TraitementStringSorter extends AbstractStringComparator {
    
    @Override
    public String getString(final WrapperTabulaire w) {
        return w.getTraitement() != null ? w.getTraitement().getNom() : null;
    }
    
}
