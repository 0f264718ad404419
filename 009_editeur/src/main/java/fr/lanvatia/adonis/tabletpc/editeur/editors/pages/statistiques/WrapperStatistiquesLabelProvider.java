/*
 * Supplies the statistics table's cell text and images. Each column index is resolved to a column
 * identifier through the page's index map. String identifiers pick a hierarchy label, the effectif
 * or a statistic from the row's WrapperStatistiques, and the Histogramme column gets an icon. Date
 * and time values, which the wrapper holds in seconds, are turned back into dates or times for
 * display, and other numbers show at most two decimals.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class WrapperStatistiquesLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider
{
   private final StatistiquesPage statistiquesPage;

   public WrapperStatistiquesLabelProvider(StatistiquesPage statistiquesPage)
   {
      this.statistiquesPage = statistiquesPage;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
    */
   @Override
   public Color getForeground(Object element, int columnIndex)
   {
      // Returning null keeps the table's default colours for every cell.
      return null;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
    */
   @Override
   public Color getBackground(Object element, int columnIndex)
   {
      return null;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
    */
   @Override
   public Image getColumnImage(Object element, int columnIndex)
   {
      Object colonne = statistiquesPage.getMapIdxColonne().get(columnIndex);
      // The icon appears on every row of this column, while the cell text stays empty because no
      // label branch matches this name.
      if ("Histogramme".equals(colonne))
      {
         return IconsRegistry.IMG_HISTOGRAMME;
      }

      return null;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
    */
   @Override
   public String getColumnText(Object element, int columnIndex)
   {
      String label = "";
      WrapperStatistiques wrapobject = (WrapperStatistiques)element;
      Object colonne = statistiquesPage.getMapIdxColonne().get(columnIndex);
      // Identifiers that are not Strings produce an empty cell.
      if (colonne instanceof String)
      {
         label = getLabelForStatiqueColonne(wrapobject, (String)colonne);
      }
      return label;
   }

   private String getLabelForStatiqueColonne(WrapperStatistiques wrapobject, String colonne)
   {
      String col = colonne;
      String label = "";
      SimpleDateFormat dateFormat = null;
      SimpleDateFormat dateFormatEcartType = null;
      boolean ecartTypeEnJours = false;
      // Only the first variable of the key set is inspected. A row built by StatistiquesUtils
      // holds just the selected variable, so that is the one used.
      for (Iterator iterator = wrapobject.getMapVarMesure().keySet().iterator(); iterator.hasNext();)
      {
         Variable var = (Variable)iterator.next();
         if (var.getTypeVariable() == TypeVariable.DATE)
         {
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Standard deviation of dates is in seconds and is shown as a number of days.
            ecartTypeEnJours = true;
         }
         else if (var.getTypeVariable() == TypeVariable.HEURE)
         {
            dateFormat = new SimpleDateFormat("HH:mm");
            // Time standard deviations, in seconds, are shown with the same HH:mm pattern; date
            // standard deviations are converted to days instead.
            dateFormatEcartType = dateFormat;
         }
         break;
         // on ne traite que la premiere variable
      }
      if (col.equals("Dispo"))
      {
         label = wrapobject.getDispositif() != null ? wrapobject.getDispositif().getNom() : "";
      }
      else if (col.equals("Bloc"))
      {
         // An empty label means the row has no bloc, as for Dispo or Traitement rows.
         label = wrapobject.getBloc() != null ? String.valueOf(wrapobject.getBloc().getNumero()) : "";
      }
      else if (col.equals("PU"))
      {
         label = wrapobject.getParcelleUnitaire() != null ? String.valueOf(wrapobject.getParcelleUnitaire()
            .getNumero()) : "";
      }
      else if (col.equals("Traitement"))
      {
         label = wrapobject.getTraitement() != null ? wrapobject.getTraitement().getNom() : "";
      }
      else if (col.equals("Effectif"))
      {
         label = String.valueOf(wrapobject.getEffectif());
      }
      else if (col.equals("Min"))
      {
         label = formatValue(dateFormat, wrapobject.getMin());
      }
      else if (col.equals("Max"))
      {
         label = formatValue(dateFormat, wrapobject.getMax());
      }
      else if (col.equals("Moy"))
      {
         label = formatValue(dateFormat, wrapobject.getMoy());
      }
      else if (col.equals("Ecart type"))
      {
         // For example, a standard deviation of 172800 seconds shows as "2 jour(s)". A NaN value
         // falls through to formatValue, which returns an empty string.
         if (ecartTypeEnJours && !Double.isNaN(wrapobject.getEcartType()))
            label = formatValue(null, wrapobject.getEcartType() / 86400d) + " jour(s)";
         else
            label = formatValue(dateFormatEcartType, wrapobject.getEcartType());
      }
      return label;
   }

   private String formatValue(SimpleDateFormat dateFormat, double value)
   {
      String label = "";
      if (Double.isNaN(value))
         return "";
      // A date pattern means the value is a count of seconds since the epoch, as getValeurs
      // produced it.
      if (dateFormat != null)
      {
         // valeur en secondes tronquee avant conversion en millisecondes
         Date date = new Date((long)value * 1000L);
         label = dateFormat.format(date);
      }
      else
      {
         // Uses the default-locale number format, so 3.14159 shows as 3.14 with that locale's
         // decimal separator.
         NumberFormat numberFormat = NumberFormat.getNumberInstance();
         numberFormat.setMaximumFractionDigits(2);
         label = numberFormat.format(value);
      }
      return label;
   }
}
