/*
 * Supplies the disappearance date of a row's individual, or else of its surface parcelle unitaire,
 * for date sorting.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import java.util.Date;

public class DateDeDisparitionComparator extends AbstractDateComparator{

		@Override
		public Date getDate(WrapperTabulaire wrapperTabulaire) {
			Date label=null;
			Individu individu = wrapperTabulaire.getIndividu();
			if(individu!=null) {
				boolean mort = individu.isMort();
				// Only a dead element returns its date; living ones return null and sort after all
				// dated rows.
				if(mort) {
					if(individu.getDateDisparition()!=null)
						label=individu.getDateDisparition();
				}
			}else {
				// Any other kind of parcelle, or none, also leaves the date null.
				if(wrapperTabulaire.getParcelleUnitaire() instanceof PuSurfacique) {
					PuSurfacique puSurfacique=(PuSurfacique)wrapperTabulaire.getParcelleUnitaire();
					boolean mort = puSurfacique.isMort();
					if(mort) {
						if(puSurfacique.getDateDisparition()!=null)
							label=puSurfacique.getDateDisparition();
					}
				}
			}
			return label;
		}
}
