/*
 * Table of individuals whose columns depend on the root object. For a Plateforme it collects the
 * optional fields of every dispositif and switches to surface mode if any dispositif has surface
 * PUs; otherwise it uses the one dispositif found from the root. The columns are eleven fixed
 * ones, minus Parcelle and Maille vide in surface mode, followed by one column per optional field,
 * each labelled by IndividusColumnLabelProvider.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.widgets.Composite;

/**
 * LabelProvider gere a l'aide d'IndividusColumnLabelProvider pour recuperer les valeurs de la ligne
 */
public class IndividusTableViewer extends AbstractTableViewer
{
   private final List<ChampOptionnel> champsOptionnels;
   /**
    * Stays false when no dispositif is found from the root, which gives the full set of fixed
    * columns.
    */
   private boolean modeSurfacique = false;

   public IndividusTableViewer(Composite parent, int style, ObjetMetier root)
   {
      super(parent, style);

      champsOptionnels = new ArrayList<ChampOptionnel>();

      if (root instanceof Plateforme)
      {
         for (Dispositif dispo : ((Plateforme) root).getDispositifs())
         {
            modeSurfacique = modeSurfacique || dispo.isPuSurfacique();
            champsOptionnels.addAll(dispo.getChampsOptionnels());
         }
      }
      else
      {
         Dispositif dispo = DispositifUtil.getDispositifFrom(root);
         if (dispo != null)
         {
            modeSurfacique = dispo.isPuSurfacique();
            champsOptionnels.addAll(dispo.getChampsOptionnels());
         }
      }

      // Both fields above must be set before createTitles sizes its arrays, which is why the
      // columns are built here and not in the super constructor.
      createTitles();
      createColumns(parent);
   }

   private void createTitles()
   {
      int base = 11;

      // Example: without surface mode, 2 optional fields give 13 columns; in surface mode the same
      // fields give 11.
      if (modeSurfacique)
         base = base - 2;

      int nbChampsOpt = champsOptionnels.size();
      titles = new String[base + nbChampsOpt];
      bounds = new Integer[base + nbChampsOpt];

      int i = 0;

      titles[i] = "Dispositif";
      bounds[i] = 50;
      i++;

      titles[i] = "Bloc";
      bounds[i] = 50;
      i++;

      titles[i] = "SousBloc";
      bounds[i] = 50;
      i++;

      if (!modeSurfacique)
      {
         titles[i] = "Parcelle";
         bounds[i] = 50;
         i++;
      }

      titles[i] = "Traitement (long)";
      bounds[i] = 100;
      i++;

      titles[i] = "Traitement (court)";
      bounds[i] = 50;
      i++;

      titles[i] = "X";
      bounds[i] = 50;
      i++;

      titles[i] = "Y";
      bounds[i] = 50;
      i++;

      titles[i] = "Mort";
      bounds[i] = 50;
      i++;

      titles[i] = "Anomalie";
      bounds[i] = 50;
      i++;

      if (!modeSurfacique)
      {
         titles[i] = "Maille vide";
         bounds[i] = 50;
         i++;
      }

      // Optional fields are added in the order they were collected; the fields of every dispositif
      // are all added, so fields with the same name produce repeated titles.
      for (ChampOptionnel champ : champsOptionnels)
      {
         titles[i] = champ.getNom();
         bounds[i] = 50;
         i++;
      }
   }

   @Override
   protected void assignColumnLabelProvider(TableViewerColumn col, int colIndex)
   {
      col.setLabelProvider(new IndividusColumnLabelProvider(titles[colIndex], colIndex, champsOptionnels));
   }

   @Override
   public TypeUniteParcours getTypeUniteParcours()
   {
      return TypeUniteParcours.INDIVIDU;
   }
}
