package fr.lanvatia.adonis.gestionutilisateurs.util;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Construction des tables d'utilisateurs des éditeurs de gestion des utilisateurs.
 */
public final class UtilisateurTableUtil {

	private UtilisateurTableUtil() {

	}

	/**
	 * Crée les colonnes (nom, prénom, login, rôle), le content et le label provider de la table,
	 * puis lui donne les utilisateurs en entrée (une collection). Une entrée nulle laisse la table
	 * vide ; l'appelant la remplit plus tard par setInput.
	 */
	public static void initTableViewer(TableViewer tableViewer, Iterable<Utilisateur> utilisateurs) {
		Table table = tableViewer.getTable();
		// titles and bounds run in parallel: the loop is driven by titles, so a shorter bounds
		// array throws.
		final String[] titles = { "Nom", "Pr\u00e9nom", "Login", "R\u00f4le" };
		final int[] bounds = { 120, 120, 100, 180 };

		for (int i = 0; i < titles.length; i++) {
			// Creation order sets the column index getColumnText switches on; moving a column
			// changes only where it is shown.
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(bounds[i]);
			column.setResizable(true);
			column.setMoveable(true);
		}
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// ArrayContentProvider shows arrays and collections; any other Iterable shows an empty
		// table.
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new UtilisateurTableLabelProvider());
		// Input is set last because the viewer needs its providers in place first. A second call
		// adds four more columns.
		tableViewer.setInput(utilisateurs);
	}

	private static class UtilisateurTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The input must hold only Utilisateur objects, or this cast throws.
			Utilisateur user = (Utilisateur) element;
			switch (columnIndex) {
			case 0:
				return user.getNom();
			case 1:
				return user.getPrenom();
			case 2:
				return user.getLogin();
			case 3:
				return UserUtil.getRoleDescription(user.getRole());
			default:
				return null;
			}
		}
	}
}
