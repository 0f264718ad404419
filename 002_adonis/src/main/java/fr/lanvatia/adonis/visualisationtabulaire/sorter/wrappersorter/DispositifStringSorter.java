/*
 * Sorts rows by the name of their dispositif; a row without a dispositif gives null and follows
 * the parent's null rule.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

public class DispositifStringSorter extends AbstractStringComparator {
	@Override
	public String getString(WrapperTabulaire w) {
		return w.getDispositif()!=null?w.getDispositif().getNom():null;
	}
}
