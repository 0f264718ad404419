/*
 * Sorts rows by the RFID or barcode identifier of their individual, or else of their surface
 * parcelle unitaire.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

public class IDRfidCodebarreSorter extends AbstractStringComparator{

	@Override
	public String getString(WrapperTabulaire w) {
		// A row with neither keeps the empty string, which sorts before any non-empty identifier
		// under ASC instead of following the null rule.
		String id="";
		Individu sourceInd=w.getIndividu();
		if(sourceInd!=null)
			id=sourceInd.getIdRfidCodeBarre();
		else {
			ParcelleUnitaire sourcePu=w.getParcelleUnitaire();
			if(sourcePu!=null && sourcePu instanceof PuSurfacique)
				id=((PuSurfacique)sourcePu).getIdRfidCodeBarre();
		}
		return id;
	}

}
