/*
 * Sorts rows by the number of their bloc; rows without a bloc give null and follow the parent's
 * null rule.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

public class BlocIntegerSorter extends AbstractIntegerComparator {
	@Override
	public Integer getInteger(WrapperTabulaire w) {
		return w.getBloc()!=null?w.getBloc().getNumero():null;
	}
}
