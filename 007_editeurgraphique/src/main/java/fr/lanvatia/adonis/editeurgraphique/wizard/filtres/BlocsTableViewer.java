/*
 * Table of blocs with a wide Dispositif column and a narrow Bloc column;
 * ObjetMetierColumnLabelProvider fills each cell by column title, and sorting and filtering come
 * from the base class.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.widgets.Composite;

/**
 * LabelProvider gere a l'aide d'ObjetMetierColumnLabelProvider pour recuperer les valeurs de la ligne
 */
public class BlocsTableViewer extends AbstractTableViewer
{
   public BlocsTableViewer(Composite parent, int style)
   {
      super(parent, style);

      // createColumns reads titles, so they must be filled first, after the super constructor has
      // run.
      createTitles();
      createColumns(parent);
   }

   private void createTitles()
   {
      int base = 2;

      titles = new String[base];
      bounds = new Integer[base];

      int i = 0;

      titles[i] = "Dispositif";
      bounds[i] = 100;
      i++;

      titles[i] = "Bloc";
      bounds[i] = 50;
      i++;
   }

   @Override
   protected void assignColumnLabelProvider(TableViewerColumn col, int colIndex)
   {
      col.setLabelProvider(new ObjetMetierColumnLabelProvider(titles[colIndex], colIndex));
   }

   @Override
   public TypeUniteParcours getTypeUniteParcours()
   {
      return TypeUniteParcours.BLOC;
   }
}
