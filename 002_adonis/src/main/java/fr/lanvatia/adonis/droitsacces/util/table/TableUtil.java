package fr.lanvatia.adonis.droitsacces.util.table;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Construction des colonnes des tables de droits d'accès.
 */
public final class TableUtil {

	/**
	 * Private so that the class cannot be instantiated.
	 */
	private TableUtil() {

	}

	/**
	 * Crée les colonnes de la table des droits d'un utilisateur ou d'un groupe : type d'action,
	 * entité, puis les objets concernés. L'ordre est celui du label provider de
	 * DroitsAccesComposite.
	 */
	public static void createDroits2Columns(TableViewer tableViewer) {
		Table table = tableViewer.getTable();
		final String[] titles = { "Action", "Entit\u00e9", "Objets" };
		// Widths in pixels, one per title. Both arrays must keep the same length and order.
		final int[] bounds = { 100, 100, 300 };

		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(bounds[i]);
			column.setResizable(true);
			// Moving a column changes only its display position. Column indexes, which the label
			// provider uses, stay the same.
			column.setMoveable(true);
		}

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}
}
