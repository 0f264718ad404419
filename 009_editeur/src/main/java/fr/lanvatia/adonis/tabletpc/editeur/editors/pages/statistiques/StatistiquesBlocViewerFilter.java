/*
 * Keeps a statistics row only when its bloc number equals the number of the bloc chosen in the
 * combo; the base filter calls this for any selection other than "[Tous]".
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;

import org.eclipse.jface.viewers.ComboViewer;

public class StatistiquesBlocViewerFilter extends StatistiquesFilterViewer{

	public StatistiquesBlocViewerFilter(ComboViewer comboViewer)
	{
		super(comboViewer);
	}
	
	/**
	 * @see fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques.StatistiquesFilterViewer#isObjectVisible(WrapperStatistiques, java.lang.Object)
	 */
	@Override
	public boolean isObjectVisible(WrapperStatistiques wrapObject,Object selectionFromCombo)
	{
		Bloc blocFromCombo = (Bloc)selectionFromCombo;
		
		// A row with no bloc is hidden whenever a specific bloc is selected.
		if (wrapObject.getBloc() == null)
			return false;
		
		return (wrapObject.getBloc().getNumero() == blocFromCombo.getNumero());
	}
	
}
