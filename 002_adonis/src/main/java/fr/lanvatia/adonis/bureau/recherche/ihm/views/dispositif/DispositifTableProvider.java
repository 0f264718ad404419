/*
 * Supplies the cell text for the dispositif results table, with no images in any column.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class DispositifTableProvider extends BaseLabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Every row element must be a Dispositif; any other element makes this cast throw
		// ClassCastException.
		Dispositif dispositif = (Dispositif)element;
		// Indices follow the column order built in ResultatsDispositif: 0 is the dispositif name,
		// 1 the protocol name and 2 the creator name. A missing protocol or creator, or an unknown
		// index, gives an empty cell.
		switch(columnIndex){
			case 0 : return dispositif.getNom();
			case 1 : {
				Protocole protocole = dispositif.getProtocoles();
				if(protocole == null){
					return "";
				}
				return protocole.getNom();
			}
			case 2 : {
				Utilisateur utilisateur = dispositif.getCreateur();
				if(utilisateur == null){
					return "";
				}
				return utilisateur.getNom();
			}
			default : return "";
		}
	}

}
