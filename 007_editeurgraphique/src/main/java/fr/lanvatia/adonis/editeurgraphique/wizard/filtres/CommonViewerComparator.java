/*
 * Sort order for the filter tables, based on the text the sort column's label provider gives for
 * each row. Integer texts compare as numbers, other texts with String.compareTo, and rows without
 * text by whether they have an image.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.core.util.StringUtil;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.graphics.Image;

public class CommonViewerComparator extends ViewerComparator
{
   private int columnIndex;
   /**
    * direction switches between 1 (descending) and 0 through 1 - direction.
    */
   private static final int DESCENDING = 1;
   private int direction;

   public CommonViewerComparator()
   {
      this.columnIndex = 0;
      direction = DESCENDING;
   }

   public void setColumn(int column)
   {
      // Example: setColumn(2) called twice gives descending and then ascending; switching to
      // column 3 resets it to descending.
      if (column == this.columnIndex)
      {
         // Same column as last sort; toggle the direction
         direction = 1 - direction;
      }
      else
      {
         // New column; do a descending sort
         this.columnIndex = column;
         direction = DESCENDING;
      }
   }

   @Override
   public int compare(Viewer viewer, Object e1, Object e2)
   {
      int rc = 0;

      final TableViewer tviewer = (TableViewer) viewer;

      final ColumnLabelProvider labelProvider = ((ColumnLabelProvider) tviewer.getLabelProvider(columnIndex));
      String s1 = labelProvider.getText(e1);
      String s2 = labelProvider.getText(e2);

      if (s1 != null && s2 != null)
      {
         if (StringUtil.isInteger(s1) && StringUtil.isInteger(s2))
         {
            Integer i1 = Integer.parseInt(s1);
            Integer i2 = Integer.parseInt(s2);
            rc = i1.compareTo(i2);
         }
         else
         {
            rc = s1.compareTo(s2);
         }
      }
      else
      {
         Image i1 = labelProvider.getImage(e1);
         Image i2 = labelProvider.getImage(e2);
         // A null first image returns 1 even when the second is also null, so before the flip a
         // row with an image sorts ahead of one without.
         if (i1 == null)
         {
            rc = 1;
         }
         else if (i2 == null)
         {
            rc = -1;
         }
         else
         {
            rc = 0;
         }
      }

      // If descending order, flip the direction
      if (direction == DESCENDING)
      {
         // Descending just negates the result, so 1 becomes -1.
         rc = -rc;
      }
      return rc;
   }

}
