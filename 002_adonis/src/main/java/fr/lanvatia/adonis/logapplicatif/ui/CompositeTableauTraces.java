/*
 * Shows the traces of a RechercheTraces model in a five-column table that can be sorted by
 * clicking column headers. As an Observer, it replaces the table input with the model's result
 * list on each notification. A header click passes the column index to a TraceComparator, toggles
 * or resets the sort direction, and refreshes the viewer.
 */
package fr.lanvatia.adonis.logapplicatif.ui;

import fr.lanvatia.adonis.modeleMetier.trace.Trace;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class CompositeTableauTraces extends Composite implements Observer {

	private static final String UTILISATEUR = "Utilisateur";
	private static final String DATE = "Date";
	private static final String ELEMENT_CONCERNE = "Elément concerné";
	private static final String TYPE = "Type";
	private static final String DESCRIPTION = "Détails";

	/**
	 * Starting width in pixels for each of the five columns.
	 */
	private static final int LARGEUR = 200;
	
	// Composite de Jface pour le traitement de listes
	private TableViewer tableViewer;
	/**
	 * Created once and given to the viewer; header clicks only change its column index.
	 */
	private final TraceComparator traceComparator;
	
	private final class TraceLabelProvider extends BaseLabelProvider implements ITableLabelProvider {
		public String getColumnText(final Object element, final int columnIndex) {
			Trace trace = (Trace)element;
			String label = "";
			// Column indices must follow the order of columnNames in the constructor: type,
			// element, date, user, details.
			switch (columnIndex) {
			// A trace without an operation type shows an empty cell.
			case 0: if (trace.getTypeOperation()!=null)
					label = trace.getTypeOperation().getName();
				break;
			case 1: label = trace.getElement();
				break;
			case 2: if (trace.getDateAction()!=null) 
					label = trace.getDateAction().toString();
				break;
			case 3: label = trace.getUtilisateur();
				break;
			case 4: if (trace.getMessage()!=null) 
					label = trace.getMessage(); else label = "";
				break;
			}
			return label;
		}

		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		} 
	}

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CompositeTableauTraces(final Composite parent, final int style) {
		super(parent, style);
		final GridLayout gl = new GridLayout(1, true);
		setLayout(gl);
		
		// SWT.SINGLE allows at most one selected row.
		tableViewer = new TableViewer(this, SWT.SINGLE);
		final Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		final GridData gd_table = new GridData(GridData.FILL_BOTH);
		gd_table.grabExcessHorizontalSpace = true;
		gd_table.grabExcessVerticalSpace = true;
		table.setLayoutData(gd_table);
		
		traceComparator = new TraceComparator();
		// The order here fixes the column indices used by TraceLabelProvider and by the
		// comparator.
		String[] columnNames = new String[] { TYPE, ELEMENT_CONCERNE, DATE,
				UTILISATEUR, DESCRIPTION };
		int[] columnWidth = new int[] { LARGEUR, LARGEUR, LARGEUR, LARGEUR,
				LARGEUR };
		int[] columnAlignment = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT,
				SWT.LEFT, SWT.LEFT };
		for (int i = 0; i < columnNames.length; i++) {
			final TableColumn tableColumn = new TableColumn(table, columnAlignment[i]);
			tableColumn.setText(columnNames[i]);
			tableColumn.setWidth(columnWidth[i]);
			// Each column gets its own adapter that captures its index and its TableColumn.
			tableColumn.addSelectionListener(getSelectionAdapter(tableColumn, i));
		}
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new TraceLabelProvider());
		tableViewer.setComparator(traceComparator);
	}

	private SelectionAdapter getSelectionAdapter(final TableColumn column,
			final int index) {
		return new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				traceComparator.setColumn(index);
				int dir = tableViewer.getTable().getSortDirection();
				if (tableViewer.getTable().getSortColumn() == column) {
					// A click on the column already sorted flips the direction. For example, a
					// second click on Date goes from DOWN to UP.
					dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
				} else {
					// A click on a new column always starts with DOWN.
					dir = SWT.DOWN;
				}
				tableViewer.getTable().setSortDirection(dir);
				tableViewer.getTable().setSortColumn(column);
				// refresh makes the viewer apply its comparator again with the new column.
				tableViewer.refresh();

			}
		};
	}

	@Override
	public void update(final Observable rechercheTrace, final Object resultat) {
		// The notification argument is ignored; the list is read from the observable itself, which
		// is cast to RechercheTraces.
		tableViewer.getTable().clearAll();
		// ArrayContentProvider accepts the EList because it is a Collection.
		tableViewer.setInput(((RechercheTraces)rechercheTrace).getResultat());
		tableViewer.refresh();
	}

	/**
	 * @return the tableViewer
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * @param tableViewer the tableViewer to set
	 */
	public void setTableViewer(final TableViewer tableViewer) {
		// Only the field is replaced. The sort adapters read this field when clicked, so they then
		// act on the new viewer.
		this.tableViewer = tableViewer;
	}

}
