/*
 * Keeps only statistics rows whose traitement is the very object selected in the combo given to
 * the superclass.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.jface.viewers.ComboViewer;

public class StatistiquesTraitementViewerFilter extends StatistiquesFilterViewer
{
   public StatistiquesTraitementViewerFilter(ComboViewer comboBlocViewer)
   {
      super(comboBlocViewer);
   }

   @Override
   public boolean isObjectVisible(WrapperStatistiques wrapObject, Object selectionFromCombo)
   {
      Traitement traitementFromCombo = (Traitement)selectionFromCombo;
      // This is a reference comparison. A row with a null traitement is hidden for any non-null
      // selection, and Dispo and Bloc rows have no traitement.
      return wrapObject.getTraitement() == traitementFromCombo;
   }
}
