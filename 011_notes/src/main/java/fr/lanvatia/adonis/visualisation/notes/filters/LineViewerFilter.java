/*
 * Row filter for the notes table that applies the criterion from LineSelectorDialog: a column
 * index mapped to a filter value and to an operator. The cell text comes from the owning
 * component's label provider. It is then compared as numbers, else as dates, else as strings. When
 * no maps are set, or the value map is empty, every row passes.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.visualisation.notes.VisualisationNotesComponent;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class LineViewerFilter extends ViewerFilter {
	
	Map<Integer, String> filtres;
	Map<Integer, String> comparateurs;
	
	VisualisationNotesComponent tab ;

	@SuppressWarnings("unchecked")
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (filtres != null && !filtres.isEmpty()) {
			// Only the first key the iterator yields is used; any other entries are ignored.
			Iterator iterator = filtres.keySet().iterator();
			if (iterator.hasNext()) {
				Integer key = (Integer) iterator.next();
				String val = tab.getWrapperLabelProvider().getColumnText(element, key);
				String operateur = comparateurs.get(key);
				String valeurFiltree = filtres.get(key);
				// Case-sensitive substring test with no numeric or date conversion.
				if(operateur.equals("CONTIENT"))
					return val.contains(valeurFiltree);
				Comparable valCompare1 = null;
				Comparable valCompare2 = null;
				try {
					// Both sides must parse as doubles. For example, cell "12.5" and value "9"
					// give 12.5 against 9.0, and compareTo is positive, so ">" and ">=" keep the
					// row and "<" drops it.
					valCompare1 = Double.parseDouble(val);
					valCompare2 =  Double.parseDouble(valeurFiltree);
				} catch (NumberFormatException e) {
					valCompare1 = null;
					try {
						// The filter value is parsed before the cell; if either is not a date,
						// both values are compared as strings.
						valCompare2 =  FormatUtil.getSimpleDateFormat().parse(valeurFiltree);
						valCompare1 =  FormatUtil.getSimpleDateFormat().parse(val);
					} catch (ParseException e1) {
						valCompare2 = null;
					}
				}
				if(valCompare1 == null)
					valCompare1 = val;
				if(valCompare2 == null)
					valCompare2 = valeurFiltree;
				
				
				int result = valCompare1.compareTo(valCompare2);
				// "<=" and ">=" return true here on a strict result, or further down on equality
				// through endsWith("=").
				if(result < 0 && operateur.startsWith("<"))
					return true;
				if(result > 0 && operateur.startsWith(">"))
					return true;
				if(result != 0 && operateur.equals("!="))
					return true;
				// The "!=" test excludes that operator, because it also ends with "=".
				if(result == 0 && operateur.endsWith("=") && !operateur.equals("!="))
					return true;
				
				return false;

			}
		}
		return true;
	}

	public Map<Integer, String> getFiltres() {
		return filtres;
	}

	public void setFiltres(Map<Integer, String> filtres) {
		this.filtres = filtres;
	}

	public VisualisationNotesComponent getTab() {
		return tab;
	}
	public Map<Integer, String> getComparateurs() {
		return comparateurs;
	}

	public void setComparateurs(Map<Integer, String> comparateurs) {
		this.comparateurs = comparateurs;
	}

	public void setTab(VisualisationNotesComponent tab) {
		this.tab = tab;
	}
	
}
