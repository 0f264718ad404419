/*
 * Supplies viewer label text for calculated routes by casting each element to CheminementCalcule
 * and returning its name, so other element types throw ClassCastException.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * 
 * Label provider pour les cheminements calcules
 */
public class AdonisCheminementLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		CheminementCalcule resource = (CheminementCalcule) element;

		return resource.getNom();
	}

}
