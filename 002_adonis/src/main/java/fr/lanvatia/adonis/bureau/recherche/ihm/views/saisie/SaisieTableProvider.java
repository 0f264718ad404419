/*
 * Supplies the cell text of each Saisie row in the result table, with no images.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SaisieTableProvider extends BaseLabelProvider implements
ITableLabelProvider {

public Image getColumnImage(Object element, int columnIndex) {
return null;
}

public String getColumnText(Object element, int columnIndex) {
Saisie saisie = (Saisie) element;
switch (columnIndex) {
case 0: 
	// The column order matches ResultatsSaisie. Column 0 shows the platform name, or an empty
	// string when there is no platform. Column 1 shows the start date formatted by FormatUtil, and
	// column 2 shows the comment. Any other index gives an empty string.
	Plateforme plateforme = saisie.getPlateforme();
	if (plateforme == null)
		return "";
	else return plateforme.getNom();
case 1: return FormatUtil.parseDateToString(saisie.getDateDebut());
case 2: return saisie.getCommentaire();
default: return "";
}
}

}
