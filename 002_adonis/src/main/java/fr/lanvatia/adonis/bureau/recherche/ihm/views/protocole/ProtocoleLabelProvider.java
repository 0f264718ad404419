/*
 * Supplies the text of each cell in the protocol results table, with no images: column 0 holds the
 * protocol name, column 1 the creator's first name then last name, and column 2 the creation date.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProtocoleLabelProvider extends BaseLabelProvider implements
		ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		// Permet de changer l'image de chaque ligne
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Permet de modifier le texte à afficher
		Protocole protocole = ((Protocole) element);
		switch (columnIndex) {
		case 0:
			return protocole.getNom();
		case 1:
			return protocole.getCreateur().getPrenom() + " "+ protocole.getCreateur().getNom();
		case 2:
			// The date is written as a two-digit day, a two-digit month and a four-digit year,
			// separated by slashes; any column index other than 0, 1 or 2 yields an empty string.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			return sdf.format(protocole.getDateCreation());
		}
		return "";
	}

}
