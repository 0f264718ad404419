/*
 * Supplies the appearance date of a row's individual, or of its surface parcelle unitaire when
 * there is no individual, for date sorting.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import java.util.Date;

public class DateDApparitionComparator extends AbstractDateComparator {
	@Override
	public Date getDate(WrapperTabulaire wrapperTabulaire) {
		Date date=null;
		Individu individu = wrapperTabulaire.getIndividu();
		if(individu!=null) {
			boolean mort = individu.isMort();
			// Dead individuals and parcels give no date, so they sort after the dated rows.
			if(!mort) {
				if(individu.getDateApparition()!=null)
					date=individu.getDateApparition();
			}
		}else {
			// A parcelle that is not a PuSurfacique gives no date.
			if(wrapperTabulaire.getParcelleUnitaire() instanceof PuSurfacique) {
				PuSurfacique puSurfacique=(PuSurfacique)wrapperTabulaire.getParcelleUnitaire();
				boolean mort = puSurfacique.isMort();
				if(!mort) {
					if(puSurfacique.getDateApparition()!=null)
						date=puSurfacique.getDateApparition();
				}
			}
		}
		return date;
	}
}
