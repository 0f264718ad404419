/*
 * Label provider for parcelle rows: base columns come first, then, when they give nothing, the
 * treatment modality columns and the individual count. Rows that are not parcelles get null, and
 * no column ever shows an image.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;

public class PusColumnLabelProvider extends ObjetMetierColumnLabelProvider
{
   public PusColumnLabelProvider(String name, int index)
   {
      super(name, index);
   }

   @Override
   public Object getValue(Object element)
   {
      Object value = null;
      if (element instanceof ParcelleUnitaire)
      {
         ParcelleUnitaire pu = (ParcelleUnitaire) element;

         value = super.getValue(element);
         if (value == null)
         {
            // Example: the title "Modalité Dose" looks for the treatment modality whose containing
            // Facteur is named "Dose"; no treatment or no such factor gives an empty string.
            if (columnName.startsWith("Modalité "))
            {
               String nomFacteur = columnName.replace("Modalité ", "");
               if (pu.getTraitement() != null)
               {
                  EList<Modalite> listeCombinaisons = pu.getTraitement().getCombinaisons();
                  for (Modalite modalite : listeCombinaisons)
                  {
                     Facteur facteur = (Facteur) modalite.eContainer();
                     if (facteur != null)
                     {
                        if (facteur.getNom().equals(nomFacteur))
                        {
                           return modalite.getValeur();
                        }
                     }
                  }
               }
               return "";
            }
            if ("Nb individus".equals(columnName))
            {
               if (pu instanceof PuIndividuel)
               {
                  // Only individual PUs have a count; other PUs leave this column null, which is
                  // shown as empty text.
                  return ((PuIndividuel) pu).getIndividus().size();
               }
            }
         }
      }

      return value;
   }

   @Override
   public Image getImage(Object element)
   {
      // Replaces the base icons, so the Mort column shows only the oui/non text here.
      return null;
   }
}
