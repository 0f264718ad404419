/*
 * Base table viewer for the filter wizard: it shows an array input, sorts rows with a
 * CommonViewerComparator and hides rows with a CommonFilter, and builds both once per viewer.
 * Subclasses fill titles and bounds with one entry per column, in the same order, and then call
 * createColumns. createColumns builds each column, asks the subclass for its label provider, makes
 * header clicks sort the table and adds a show/hide check item to a context menu. Sorting and
 * filtering both read cell text through the column label providers, so titles, label providers and
 * filter keys share the same column indices.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public abstract class AbstractTableViewer extends TableViewer
{
   private final CommonViewerComparator comparator;
   private final CommonFilter filter;

   /**
    * Column titles and their widths in pixels, aligned by index; this class leaves them null, so a
    * subclass must assign them before createColumns or getColumnIndex runs.
    */
   protected String[] titles;
   protected Integer[] bounds;

   public AbstractTableViewer(Composite parent, int style)
   {
      super(parent, style);
      setContentProvider(new ArrayContentProvider());

      comparator = new CommonViewerComparator();
      setComparator(comparator);
      // The filter keeps a reference back to this viewer so it can turn column titles into indices
      // through getColumnIndex.
      filter = new CommonFilter( this);
      addFilter(filter);
   }
   protected abstract void assignColumnLabelProvider(TableViewerColumn col, int i);

   public abstract TypeUniteParcours getTypeUniteParcours();

   /**
    * Linear search on the exact, case-sensitive title; returns the first matching index, or -1
    * when no column has that title.
    */
   public int getColumnIndex(String colName)
   {
      for (int i = 0; i < titles.length; i++)
         if (titles[i].equals(colName))
            return i;

      return -1;
   }
   public String[] getTitles()
   {
      return titles;
   }
   public CommonFilter getFilter()
   {
      return filter;
   }

   /**
    * Runs the viewer's filters over the current input without touching the table, giving the rows
    * that pass; when no input is set the result is an empty array. Expects the input to have been
    * set as an Object[].
    */
   public Object[] getFilteredInput()
   {
      Object[] input = (Object[]) getInput();

      if (input != null)
      {
         return filter(input);
      }
      else
      {
         return new Object[0];
      }
   }

   /**
    * This will create the columns for the table
    */
   protected void createColumns(final Composite parent)
   {
      Menu headerMenu = new Menu(parent);

      for (int i = 0; i < titles.length; i++)
      {
         final TableViewerColumn col = createTableViewerColumn(titles[i], bounds[i]);
         assignColumnLabelProvider(col, i);
         // The index passed here is the one the comparator uses to fetch this column's label
         // provider, so it must match the position given to assignColumnLabelProvider.
         col.getColumn().addSelectionListener(getSelectionAdapter(col.getColumn(), i));

         createMenuItem(headerMenu, col.getColumn(), bounds[i]);
      }

      // Add Menu to header
      final Table table = getTable();
      // Set the table layout
      table.setHeaderVisible(true);
      table.setLinesVisible(true);

      table.addListener(SWT.MenuDetect, new Listener()
      {
         @Override
         public void handleEvent(Event event)
         {
            // The menu is attached whenever a context menu is requested in the table, so that
            // request shows the column check list.
            table.setMenu(headerMenu);
         }
      });
   }

   /**
    * This will create one column of the table
    *
    * @param title
    * @param bound
    */
   protected TableViewerColumn createTableViewerColumn(String title, int bound)
   {
      final TableViewerColumn viewerColumn = new TableViewerColumn(this, SWT.NONE);
      final TableColumn column = viewerColumn.getColumn();
      column.setText(title);
      column.setWidth(bound);
      column.setResizable(true);
      column.setMoveable(true);
      return viewerColumn;
   }

   /**
    * Sorts the table on the given column when its header is clicked
    */
   protected SelectionAdapter getSelectionAdapter(final TableColumn column, final int index)
   {
      return new SelectionAdapter()
      {
         @Override
         public void widgetSelected(SelectionEvent e)
         {
            comparator.setColumn(index);
            int dir = getTable().getSortDirection();
            if (getTable().getSortColumn() == column)
            {
               // A second click on the column already sorted flips the arrow; a click on a
               // different column always starts at SWT.DOWN.
               dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
            }
            else
            {
               dir = SWT.DOWN;
            }
            getTable().setSortDirection(dir);
            getTable().setSortColumn(column);
            refresh();
         }
      };
   }

   /**
    * Adds a check item to the header menu that shows or hides the column
    */
   protected void createMenuItem(Menu parent, final TableColumn column, final int originalBounds)
   {
      final MenuItem itemName = new MenuItem(parent, SWT.CHECK);
      itemName.setText(column.getText());
      // Starts checked because createTableViewerColumn makes every column resizable.
      itemName.setSelection(column.getResizable());

      itemName.addListener(SWT.Selection, new Listener()
      {
         @Override
         public void handleEvent(Event event)
         {
            if (itemName.getSelection())
            {
               // Showing the column again restores the width given at creation, not a width the
               // user dragged to; hiding it sets the width to 0 and blocks resizing so it cannot
               // be dragged back open.
               column.setWidth(originalBounds);
               column.setResizable(true);
            }
            else
            {
               column.setWidth(0);
               column.setResizable(false);
            }
         }
      });

   }

}
