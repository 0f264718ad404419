/*
 * Keeps a statistics row only when its dispositif's name equals the name of the dispositif chosen
 * in the combo; the base filter calls this for any selection other than "[Tous]".
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import org.eclipse.jface.viewers.ComboViewer;

public class StatistiquesDispositifViewerFilter extends StatistiquesFilterViewer{

	public StatistiquesDispositifViewerFilter(ComboViewer comboViewer)
	{
		super(comboViewer);
	}
	
	/**
	 * @see fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques.StatistiquesFilterViewer#isObjectVisible(WrapperStatistiques, java.lang.Object)
	 */
	@Override
	public boolean isObjectVisible(WrapperStatistiques wrapObject,Object selectionFromCombo)
	{
		Dispositif dispositifFromCombo = (Dispositif)selectionFromCombo;
		// Names are compared by text, so two distinct objects with the same name match; the row's
		// dispositif and its name must be non-null.
		return wrapObject.getDispositif().getNom().equals(dispositifFromCombo.getNom());
	}
	
}
