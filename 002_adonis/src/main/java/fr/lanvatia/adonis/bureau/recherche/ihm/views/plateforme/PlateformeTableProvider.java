/*
 * Gives the text of the platform table's three columns: platform name, site name and creator name.
 * No column has an image.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provider pour la table des plateformes
 * 
 */
public class PlateformeTableProvider
		extends BaseLabelProvider
		implements ITableLabelProvider {

	/**
	 * constructeur
	 */
	public PlateformeTableProvider() {
	}

	public Image getColumnImage( Object element, int columnIndex ) {
		return null;
	}

	public String getColumnText( Object element, int columnIndex ) {
		// The cast expects every row element to be a Plateforme; any other type throws
		// ClassCastException.
		Plateforme pf = (Plateforme) element;
		switch( columnIndex ) {
			case 0:
				return pf.getNom();
			case 1:
				return pf.getNomSite();
			case 2:
				Utilisateur utilisateur = pf.getCreateur();
				// A platform without a creator shows an empty cell.
				if( utilisateur == null ) {
					return "";
				}
				return utilisateur.getNom();
			// Column indexes above 2 get empty text.
			default:
				return "";
		}
	}

}
