package fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the two result columns created in ResultatsProjetDeSaisie: project name,
 * creation date.
 */
public class ProjetDeSaisieTableProvider extends BaseLabelProvider implements ITableLabelProvider {

	/**
	 * No column has an icon.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Elements must be ProjetDeSaisie; anything else throws ClassCastException.
		ProjetDeSaisie projetDeSaisie = (ProjetDeSaisie) element;
		switch (columnIndex) {
			case 0 : return projetDeSaisie.getNom();
			// A project without creation date shows an empty cell.
			case 1 : return FormatUtil.parseDateToString(projetDeSaisie.getDateCreation());
			// Any column past the two known ones shows an empty cell.
			default : return "";
		}
	}

}
