/*
 * Filters table rows by comparing one column's displayed text with a value the user typed, under
 * an operator; SelectersComponent copies the maps in from LineSelectorDialog. Both values are
 * compared as numbers when both parse as doubles, else as dates in FormatUtil's format, else as
 * strings.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class LineViewerFilter extends ViewerFilter {
	
	/**
	 * Keyed by table column index: filtres holds the typed value and comparateurs holds the
	 * operator for the same key.
	 */
	Map<Integer, String> filtres;
	Map<Integer, String> comparateurs;
	VisualisationTabulaireComponent tab;
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (filtres != null && !filtres.isEmpty()) {
			// The first key the iterator yields decides the row's result, since every branch below
			// returns.
			for (Iterator<Integer> iterator = filtres.keySet().iterator(); iterator.hasNext();) {
				Integer key = iterator.next();
				// The text comes from the table's label provider, so the comparison sees what the
				// cell shows.
				String val = tab.getWrapperLabelProvider().getColumnText(element, key);
				String operateur = comparateurs.get(key);
				String valeurFiltree = filtres.get(key);
				if (operateur.equals("CONTIENT")) {
					// String.contains, so the match is case-sensitive.
					return val.contains(valeurFiltree);
				}
				Comparable valCompare1 = null;
				Comparable valCompare2 = null;
				try {
					// Example: cell "12.5", operator "<", value "3": as doubles 12.5 > 3, so the
					// row is hidden, whereas as strings "12.5" sorts before "3".
					valCompare1 = Double.parseDouble(val);
					valCompare2 = Double.parseDouble(valeurFiltree);
				} catch (NumberFormatException e) {
					try {
						valCompare2 = FormatUtil.getSimpleDateFormat().parse(valeurFiltree);
						valCompare1 = FormatUtil.getSimpleDateFormat().parse(val);
					} catch (ParseException e1) {
						// comparaison sur les chaînes
						valCompare1 = null;
						valCompare2 = null;
					}
				}
				// When no parse succeeded, the raw strings are compared lexicographically.
				if (valCompare1 == null) {
					valCompare1 = val;
				}
				if (valCompare2 == null) {
					valCompare2 = valeurFiltree;
				}
				int result = valCompare1.compareTo(valCompare2);
				// "<=" and ">=" match here on strict inequality and again below on equality; "!="
				// matches any inequality and is not allowed on equality.
				if (result < 0 && operateur.startsWith("<")) {
					return true;
				} else if (result > 0 && operateur.startsWith(">")) {
					return true;
				} else if (result != 0 && operateur.equals("!=")) {
					return true;
				} else if (result == 0 && operateur.endsWith("=") && !operateur.equals("!=")) {
					return true;
				}
				return false;
			}
		}
		// With no filter set, or with an empty map after "Annuler le filtre", every row is kept.
		return true;
	}

	public Map<Integer, String> getFiltres() {
		return filtres;
	}

	public void setFiltres(Map<Integer, String> filtres) {
		this.filtres = filtres;
	}

	public VisualisationTabulaireComponent getTab() {
		return tab;
	}

	public Map<Integer, String> getComparateurs() {
		return comparateurs;
	}

	public void setComparateurs(Map<Integer, String> comparateurs) {
		this.comparateurs = comparateurs;
	}

	public void setTab(VisualisationTabulaireComponent tab) {
		this.tab = tab;
	}


}
