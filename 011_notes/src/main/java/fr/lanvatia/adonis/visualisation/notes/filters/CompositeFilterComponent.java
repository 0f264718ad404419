package fr.lanvatia.adonis.visualisation.notes.filters;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

/**
 *
 * Composant graphique contenant tous les composants graphiques pour la barre de filtre bas haut le tableau
 */
public class CompositeFilterComponent extends Composite {

	/**
	 * La table de la vue
	 */
	private TableViewer tableViewer;

	public CompositeFilterComponent(final Composite parent, final int style) {
		super(parent, style);
	}

	/**
	 * Appelée lors d'un filtre sur la table.
	 */
	public void refreshTable() {
		// tableViewer must be set through setTableViewer before any filter change, otherwise this
		// throws a NullPointerException.
		tableViewer.refresh();
	}

	public void setTableViewer(final TableViewer tableViewer) {
		this.tableViewer = tableViewer;
	}

}
