/*
 * Hides statistics rows whose parcelle unitaire differs from the one selected in the combo that is
 * handed to the superclass.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;

import org.eclipse.jface.viewers.ComboViewer;

public class StatistiquesParcelleViewerFilter extends StatistiquesFilterViewer
{

   public StatistiquesParcelleViewerFilter(ComboViewer comboBlocViewer)
   {
      super(comboBlocViewer);
   }

   @Override
   public boolean isObjectVisible(WrapperStatistiques wrapObject, Object selectionFromCombo)
   {
      ParcelleUnitaire puFromCombo = (ParcelleUnitaire)selectionFromCombo;
      // Rows grouped at the Dispo, Bloc or Traitement level carry no parcelle unitaire, so they
      // are always hidden here.
      if (wrapObject.getParcelleUnitaire() == null)
         return false;
      // Rows are matched by numero, not by object, so any parcelle unitaire with the same numero
      // also passes.
      return wrapObject.getParcelleUnitaire().getNumero() == puFromCombo.getNumero();
   }

}
