/*
 * Row filter driven by criteria grouped by column index. A row passes only if, for every column
 * that has criteria, at least one of that column's criteria matches the cell text from the
 * column's label provider. Criteria are added by column title and compared without regard to case,
 * and as numbers when both sides parse as integers.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.core.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.graphics.Image;

public class CommonFilter extends ViewerFilter
{
   private final AbstractTableViewer viewer;

   /**
    * Maps a column index to its criteria; a column with no key puts no limit on the rows.
    */
   private final Map<Integer, List<CritereValue>> searchMap;

   public CommonFilter(AbstractTableViewer viewer)
   {
      searchMap = new HashMap<Integer, List<CritereValue>>();
      this.viewer = viewer;
   }

   public void addSearchEntry(String colName, String value, String op)
   {
      // An unknown title gives -1 here, and the criterion is stored under that key.
      Integer colIndex = viewer.getColumnIndex(colName);
      if (!searchMap.containsKey(colIndex))
         searchMap.put(colIndex, new ArrayList<CritereValue>());
      // Repeated calls for the same column add more criteria, and select accepts a cell if any one
      // of them matches.
      searchMap.get(colIndex).add(new CritereValue(op, value));
   }

   public void removeSearchEntry(Integer colIndex)
   {
      searchMap.remove(colIndex);
   }

   public void clearSearchEntry()
   {
      searchMap.clear();
   }

   @Override
   public boolean select(Viewer viewer, Object parentElement, Object element)
   {
      final ColumnViewer tviewer = (ColumnViewer) viewer;

      for (Integer colIndex : searchMap.keySet())
      {
         final ColumnLabelProvider labelProvider = ((ColumnLabelProvider) tviewer.getLabelProvider(colIndex));

         final String val = labelProvider.getText(element);

         boolean currentResult = false;
         for (CritereValue searchValue : searchMap.get(colIndex))
         {
            if (val != null)
            {
               if (matchCritere(val, searchValue))
                  currentResult = true;
            }
            else
            {
               Image img = labelProvider.getImage(element);
               // When the cell has no text, the image decides whatever the operator: an empty
               // criterion value matches rows without an image, and a non-empty one matches rows
               // with an image.
               if ((img == null && searchValue.getVal().isEmpty()) || (img != null && !searchValue.getVal().isEmpty()))
                  currentResult = true;
            }
         }

         // No criterion matched this column, so the row is rejected; an empty map accepts every
         // row.
         if (currentResult == false)
            return false;
      }

      return true;
   }

   private boolean matchCritere(String val, CritereValue cv)
   {
      return cv.match(val.toLowerCase());
   }

   private class CritereValue
   {
      private final String op;
      private final String val;

      public CritereValue(String op, String val)
      {
         super();
         this.op = op;
         // The value is lowercased once here, and matchCritere lowercases the cell text, so both
         // sides are compared in lowercase.
         this.val = val.toLowerCase();
      }

      public boolean match(String val)
      {
         int resultatCompareTo = 0;
         // Example: cell "10" with criterion "<" "9" compares 10 with 9 as integers and fails,
         // whereas comparing them as strings would pass.
         if (StringUtil.isInteger(val) && StringUtil.isInteger(getVal()))
         {
            Integer i1 = Integer.parseInt(val);
            Integer i2 = Integer.parseInt(getVal());
            resultatCompareTo = i1.compareTo(i2);
         }
         else
         {
            resultatCompareTo = val.compareToIgnoreCase(getVal());
         }

         if (getOp().equals("<"))
            return resultatCompareTo < 0 ? true : false;
         else if (getOp().equals(">"))
            return resultatCompareTo > 0 ? true : false;
         else if (getOp().equals("<="))
            return resultatCompareTo <= 0 ? true : false;
         else if (getOp().equals(">="))
            return resultatCompareTo >= 0 ? true : false;
         else if (getOp().equals("CONTIENT"))
         {
            // CONTIENT skips the comparison result and tests for a substring: cell "parcelle12"
            // contains "12".
            return val.toLowerCase().indexOf(getVal()) != -1 ? true : false;
         }
         else if (getOp().equals("="))
            return resultatCompareTo == 0 ? true : false;
         else if (getOp().equals("!="))
            return resultatCompareTo != 0 ? true : false;

         // An operator not listed above matches nothing.
         return false;
      }

      public String getOp()
      {
         return op;
      }

      public String getVal()
      {
         return val;
      }
   }
}
