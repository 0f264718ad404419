/*
 * Sets up a JFace table viewer for editing a list of Traitement objects. init installs a content
 * provider that turns the List input into rows, a label provider, four columns with their cell
 * editors, and a cell modifier. The column titles double as the viewer's column properties, so the
 * modifier picks the edit to make by comparing the property string with those titles. Clicking
 * column 0 removes a treatment and renumbers the rest, columns 2 and 3 edit the short name and the
 * repetition count, and every modification ends with a viewer refresh.
 */
package fr.lanvatia.adonis.gestionprotocole.util;

import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Classe utilitaire comportant les méthodes de gestion de la table de
 * traitements
 */
public final class TraitementTableUtil {

	/**
	 * Empty title of the delete column; it is also that column's property key in getValue and
	 * modify.
	 */
	private static final String COLUMN0 = "";

	private static final String COLUMN1 = "Traitements";

	private static final String COLUMN2 = "Nom court";

	private static final String COLUMN3 = "R\u00e9p\u00e9titions";
	
	
	/**
	 * Largest trimmed short-name length that modify accepts.
	 */
	private static final int NOM_COURT_MAX_SIZE = 1024;

	private TraitementTableUtil() {

	}

	/**
	 * Initialise la table de traitements en construisant la structure de la
	 * table (colonnes...) et le modeleur de contenu
	 * 
	 * @param tableViewer
	 *            le viewer à initialiser
	 */
	public static void init(TableViewer tableViewer) {
		Table table = tableViewer.getTable();
		tableViewer.setContentProvider(new TraitementContentProvider());
		tableViewer.setLabelProvider(new TraitementLabelProvider());

		String[] titles = { COLUMN0, COLUMN1, COLUMN2, COLUMN3 };
		// Widths in pixels, one per title and in the same order.
		int[] bounds = { 18, 380, 80, 80 };

		for (int i = 0; i < titles.length; i++) {
			int layout = SWT.CENTER;
			if (i == 1) {
				layout = SWT.LEFT;
			}
			TableColumn column = new TableColumn(table, layout);
			column.setText(titles[i]);
			column.setWidth(bounds[i]);
			column.setResizable(true);
			column.setMoveable(true);
		}

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// editors[1] stays null, so the treatment-name column has no in-place editor even though
		// canModify returns true for every property.
		CellEditor[] editors = new CellEditor[titles.length];
		editors[0] = new CheckboxCellEditor(table);
		editors[2] = new TextCellEditor(table);
		editors[3] = new TextCellEditor(table);

		// The titles become the property keys that getValue and modify compare against the COLUMN
		// constants, so renaming a title changes which edit branch runs.
		tableViewer.setColumnProperties(titles);
		tableViewer.setCellModifier(new TraitementCellModifier(tableViewer));
		tableViewer.setCellEditors(editors);
	}

	private static class TraitementLabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			switch (columnIndex) {
			case 0:
				return IconsRegistry.IMG_DELETE_SMALL;
			default:
				return null;
			}
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			Traitement trait = (Traitement) element;
			switch (columnIndex) {
			case 0:
				return TraitementTableUtil.COLUMN0;
			case 1:
				// The leading space pads the name away from the left-aligned column border.
				return " " + trait.getNom();//$NON-NLS-1$
			case 2:
				return trait.getNomCourt();
			case 3:
				return trait.getNbRepetitions() + ""; //$NON-NLS-1$
			default:
				return null;
			}
		}

		public void addListener(ILabelProviderListener listener) {
			// Throw it away
		}

		public void dispose() {
			// Nothing to dispose
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			// Throw it away
		}

	}

	private static class TraitementContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// The viewer input must be a List; any other input fails the cast.
			return ((List<?>) inputElement).toArray();
		}

		public void dispose() {
			// Nothing to dispose
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Nothing to do
		}
	}

	private static class TraitementCellModifier implements ICellModifier {

		private final TableViewer tableViewer;

		public TraitementCellModifier(TableViewer tableViewer) {
			this.tableViewer = tableViewer;
		}

		@Override
		public boolean canModify(Object element, String property) {
			return true;
		}

		@Override
		public Object getValue(Object element, String property) {
			Traitement trait = (Traitement) element;
			// Value handed to the checkbox editor of the delete column.
			if (TraitementTableUtil.COLUMN0.equals(property)) {
				return true;
			} else if (TraitementTableUtil.COLUMN1.equals(property)) {
				return trait.getNom();
			} else if (TraitementTableUtil.COLUMN2.equals(property)) {
				return trait.getNomCourt();
			} else if (TraitementTableUtil.COLUMN3.equals(property)) {
				return trait.getNbRepetitions() + ""; //$NON-NLS-1$
			}
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void modify(Object element, String property, Object value) {
			// JFace may pass the table Item rather than the model element, so its data is
			// unwrapped first.
			if (element instanceof Item) {
				element = ((Item) element).getData();
			}
			Traitement trait = (Traitement) element;
			String nomCourt;
			if (TraitementTableUtil.COLUMN0.equals(property)) {
				// Deletion mutates the viewer's input list directly.
				List<Traitement> traitements = (List<Traitement>) tableViewer.getInput();
				if ((traitements != null) && (traitements.size() > 0)) {
					traitements.remove(trait);
					// Every remaining short name is overwritten by its new position; with short
					// names "1", "2", "3", deleting "2" leaves two treatments named "1" and "2",
					// and custom names are lost.
					int nomCourt1 = 0;
					for (Traitement t : traitements) {
						nomCourt1++;
						t.setNomCourt(Integer.toString(nomCourt1));
					}
				}
			} else if (TraitementTableUtil.COLUMN2.equals(property)) {
				nomCourt = (String) value;
				if (nomCourt != null) {
					nomCourt = nomCourt.trim(); 
					// Rejected values are dropped silently. The duplicate check also covers the
					// edited treatment itself, so entering its own name again, even with other
					// case or accents, is refused.
					if ((nomCourt.length() > 0) && (nomCourt.length() <= TraitementTableUtil.NOM_COURT_MAX_SIZE) && (!isNomCourtExist(nomCourt))) {
						trait.setNomCourt(nomCourt);
					}
				}
			} else if (TraitementTableUtil.COLUMN3.equals(property)) {
				// Only text that StringUtil.isIntegerPositive accepts is parsed and stored; other
				// input leaves the count unchanged.
				String res = ((String) value).trim();
				if (StringUtil.isIntegerPositive(res)) {
					trait.setNbRepetitions(Integer.parseInt(res));
				}
			}
			tableViewer.refresh();
		}

		@SuppressWarnings("unchecked")
		public boolean isNomCourtExist(String nomCourt) {
			List<Traitement> traitements = (List<Traitement>) tableViewer.getInput();
			// Assumes a non-null input; names are compared ignoring accents and case.
			for (Traitement trait : traitements) {
				String nomExistant = StringUtil.removeAccentToLowerCase(trait.getNomCourt());
				String nomCherche = StringUtil.removeAccentToLowerCase(nomCourt);
				if(nomExistant.equals(nomCherche)){
					return true;
				}
			}
			return false;
		}
	}
}
