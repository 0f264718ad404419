/*
 * Sorts rows by the number of their individual; rows without an individual give null and follow
 * the parent's null rule.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

public class IndividuIntegerSorter extends AbstractIntegerComparator {
	@Override
	public Integer getInteger(WrapperTabulaire w) {
		return w.getIndividu()!=null?w.getIndividu().getNumero():null;
	}
}
