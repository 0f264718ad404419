/*
 * Orders rows by the timestamp of the first measurement found in each row's
 * variable-to-measurements map, with rows lacking any measurement placed last.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class HorodatageComparator extends ViewerComparator {

	public int compare(Viewer viewer, Object e1, Object e2) {
		WrapperTabulaire w1=(WrapperTabulaire)e1;
		WrapperTabulaire w2=(WrapperTabulaire)e2;
		Date d1=getDateForSorter(w1);
		Date d2=getDateForSorter(w2);
		if(d1 != null && d2 != null)
			return d1.compareTo(d2);
		else {
			// Reached only when at least one date is null, so equality here means both are null.
			if(d1==d2)
				return 0;
			else if(d1==null) {
				return 1;
			}else {
				return -1;
			}
		}
	}

	// Horodatage de la premiere mesure trouvee
	private Date getDateForSorter(WrapperTabulaire wrapTab) {
		Map<Variable, List<MesureVariable>> map=wrapTab.getMapVarMesure();
		// The first non-empty list in the map's iteration order decides, so which variable
		// supplies the date depends on that order.
		for (Map.Entry<Variable, List<MesureVariable>> entry : map.entrySet()) {
		    List<MesureVariable> listMesureVar=entry.getValue();
			if(listMesureVar!=null && listMesureVar.size()> 0){
				// The list's first entry is used as it stands, whatever the other measurements
				// hold.
				MesureVariable mesureVar=listMesureVar.get(0);
				return mesureVar.getHorodatage();
			}
		}
		return null;
	}
}
