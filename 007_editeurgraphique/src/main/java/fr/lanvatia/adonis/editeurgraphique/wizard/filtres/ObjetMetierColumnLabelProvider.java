/*
 * Column label provider shared by the filter tables: it chooses what to show from the column's
 * title, not its index, walking up from the row object to its parcelle, bloc, sous-bloc or
 * dispositif through DispositifUtil.getParent. getValue gives the raw value, getText turns it into
 * a string with null shown as empty, and getImage adds icons for the Mort and Maille vide columns.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ObjetMetierColumnLabelProvider extends ColumnLabelProvider
{
   static final Image MORT = IconsRegistry.IMG_DOWN;
   static final Image MAILLEVIDE = IconsRegistry.IMG_DESACTIVATE_USER;
   /**
    * A title must exactly match one of the strings tested in getValue, or the cell stays empty.
    */
   protected final String columnName;
   protected final int columnIndex;

   public ObjetMetierColumnLabelProvider(String name, int index)
   {
      super();
      columnName = name;
      columnIndex = index;
   }

   public Object getValue(Object element)
   {
      if (element instanceof ObjetMetier)
      {
         ObjetMetier objetMetierNumero = null;
         ObjetMetier objetMetier = (ObjetMetier) element;

         // Looked up once because both treatment columns and the Parcelle column use it.
         ParcelleUnitaire pu = DispositifUtil.getParent(objetMetier, ParcelleUnitaire.class);
         if (pu != null)
         {
            if ("Traitement (long)".equals(columnName))
            {
               // The treatment columns only give a value when a parcelle is found; otherwise no
               // later branch matches these titles and the cell is empty.
               if (pu.getTraitement() != null)
                  return pu.getTraitement().getNom();
               else
                  return "";
            }
            else if ("Traitement (court)".equals(columnName))
            {
               if (pu.getTraitement() != null)
                  return pu.getTraitement().getNomCourt();
               else
                  return "";
            }
         }
         if ("X".equals(columnName))
         {
            return objetMetier.getX();
         }
         else if ("Y".equals(columnName))
         {
            return objetMetier.getY();
         }
         else if ("Mort".equals(columnName))
         {
            if (DispositifUtil.estMort(objetMetier))
               return "oui";
            else
               return "non";
         }
         else if ("Anomalie".equals(columnName))
         {
            Dispositif disp = DispositifUtil.getParent(objetMetier, Dispositif.class);
            String result = "";
            // Anomalies are matched by identity and joined, so two anomalies of types A and B give
            // "A ; B", and none gives an empty string.
            for (Anomalie anomalie : disp.getAnomalies())
               if (anomalie.getObjetMetier() == objetMetier)
               {
                  if (!result.isEmpty())
                     result += " ; ";
                  result += anomalie.getTypeAnomalie();
               }
            return result;
         }
         else if ("Dispositif".equals(columnName))
         {
            Dispositif disp = DispositifUtil.getParent(objetMetier, Dispositif.class);
            return disp.getNom();
         }
         else if ("Bloc".equals(columnName))
         {
            objetMetierNumero = DispositifUtil.getParent(objetMetier, Bloc.class);
         }
         else if ("SousBloc".equals(columnName))
         {
            objetMetierNumero = DispositifUtil.getParent(objetMetier, SousBloc.class);
         }
         else if ("Parcelle".equals(columnName))
         {
            objetMetierNumero = pu;
         }

         // The Bloc, SousBloc and Parcelle columns show the number of the ancestor found; the
         // value is null when that ancestor is missing.
         if (objetMetierNumero != null)
         {
            return objetMetierNumero.getNumero();
         }
      }
      if ("Maille vide".equals(columnName))
      {
         // Maille vide has no text; its only content is the icon from getImage.
         return null;
      }

      return null;
   }

   @Override
   public String getText(Object element)
   {
      Object value = getValue(element);
      if (value != null)
         return value.toString();

      // A null value becomes an empty string.
      return "";
   }

   @Override
   public Image getImage(Object element)
   {
      // The Mort column shows an icon only for dead individuals and dead surface PUs, next to the
      // oui/non text.
      if (((element instanceof Individu) || (element instanceof PuSurfacique)) && "Mort".equals(columnName))
      {
         if (DispositifUtil.estMort((ObjetMetier) element))
            return MORT;
      }
      if (element instanceof Individu)
      {
         Individu ind = (Individu) element;
         if ("Maille vide".equals(columnName))
         {
            if (ind.isMailleVide())
            {
               return MAILLEVIDE;
            }
         }
      }
      return null;
   }

}
