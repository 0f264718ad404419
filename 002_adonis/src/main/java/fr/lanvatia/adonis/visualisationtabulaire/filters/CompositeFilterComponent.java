/*
 * Holds the table viewer that filter widgets refresh after selections change; setTableViewer must
 * be called before refreshTable.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

public class CompositeFilterComponent extends Composite {
	private TableViewer tableViewer;

	public CompositeFilterComponent(Composite parent, int style) {
		super(parent, style);
	}

	public void refreshTable() {
		this.tableViewer.refresh();
	}

	public void setTableViewer(TableViewer tableViewer) {
		this.tableViewer = tableViewer;
	}

}
