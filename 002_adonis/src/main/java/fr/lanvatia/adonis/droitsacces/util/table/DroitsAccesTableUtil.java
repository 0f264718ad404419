/*
 * Configures a JFace table that shows and edits one row per access-rights entry, with a name
 * column and two checkbox columns for viewing and editing. init stores the list kind in a static
 * field and wires three nested providers to the viewer. The label provider reads that field when
 * rendering, so the most recent init call decides how the first column looks in every table. The
 * cell modifier writes checkbox changes straight into each entry's action map and keeps editing
 * dependent on viewing.
 */
package fr.lanvatia.adonis.droitsacces.util.table;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.model.TypeList;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public final class DroitsAccesTableUtil {

	private static String COLUMN1 = "";
	private static final String COLUMN2 = "Visualiser";
	private static final String COLUMN3 = "Editer";
	
	private static TypeList enumDroits;

	private DroitsAccesTableUtil() {
		
	}
	
	/**
	 * The column properties are the titles themselves, so the cell modifier identifies a column by
	 * comparing against the "Visualiser" and "Editer" strings. The name column has no editor and
	 * is never editable.
	 */
	public static void init(TableViewer tableViewer, TypeList enumDroit, boolean readonly) {
		enumDroits = enumDroit;

		// The title is taken from the enum constant's string form. For example, Objet gives
		// "Objet", while Utilisateur is replaced by "Utilisateur/Groupe" because that table shows
		// both kinds.
		COLUMN1 = "" + enumDroits;
		if(enumDroits == TypeList.Utilisateur)
			COLUMN1 = "Utilisateur/Groupe";
		
		Table table = tableViewer.getTable();

		tableViewer.setContentProvider(new DroitsObjectContentProvider());
		tableViewer.setLabelProvider(new DroitsObjectLabelProvider());

		final String[] titles = {COLUMN1, COLUMN2, COLUMN3};
		final int[] bounds = {200, 80, 80};

		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(titles[i]);
			column.setWidth(bounds[i]);
			column.setResizable(true);
			column.setMoveable(true);
		}

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// editors[0] stays null, so the first column never opens an editor.
		CellEditor editors[] = new CellEditor[titles.length];

		// Colonnes Visualiser et Editer : cases à cocher
		editors[1] = new CheckboxCellEditor(table);

		editors[2] = new CheckboxCellEditor(table);
		
		tableViewer.setColumnProperties(titles);

		tableViewer.setCellModifier(new DroitsObjectCellModifier(tableViewer, readonly));

		tableViewer.setCellEditors(editors);
	}

	private static class DroitsObjectLabelProvider implements
			ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// A Groupe list is not handled for column 0, so it falls through to hasAccess and
			// shows the viewing-right icon there.
			DroitsObjet model = (DroitsObjet) element;
			if (columnIndex > 2) return null;
			if (columnIndex == 0) {
				if (enumDroits == TypeList.Utilisateur)
					return IconsRegistry.IMG_USER;
				else if (enumDroits == TypeList.Objet)
					return null;
			}
			final boolean result = hasAccess(columnIndex, model);
			if (result)
				return IconsRegistry.IMG_CONFIRM;
			return IconsRegistry.IMG_CANCEL;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			DroitsObjet model = (DroitsObjet) element;
			if (columnIndex > 2) return null;
			if (columnIndex == 0) {
				if (enumDroits == TypeList.Utilisateur || enumDroits == TypeList.Groupe)
					return " " + AdonisLabelProvider.getInstance().getText(
							model.getUserOrGroup());
				else if (enumDroits == TypeList.Objet) {
					// A Dispositif is labelled as "name (platform)", or "name (NA)" when it has no
					// platform.
					if (model.getObjet() instanceof Dispositif) {
						Dispositif disp = (Dispositif) model.getObjet();
						return disp.getNom()
								+ " ("
								+ (disp.getPlateforme() == null ? "NA" : disp
										.getPlateforme().getNom()) + ")";
					} else
						return AdonisLabelProvider.getInstance().getText(
								model.getObjet());
				} else
					return null;
			}
			final boolean result = hasAccess(columnIndex, model);
			return getText(result);
		}

		/**
		 * Column 2 checks EDITER and every other index checks VISUALISER. The action map must hold
		 * an entry for that action, because the Boolean is unboxed. A user whose stored right is
		 * false is still shown with access if they are a site administrator or own the object, so
		 * the display can differ from the map. For example, EDITER=false for an
		 * ADMINISTRATEUR_SITE user yields "oui".
		 */
		public boolean hasAccess(int columnIndex, DroitsObjet model) {
			TypeAction action = TypeAction.VISUALISER;
			if (columnIndex == 2)
				action = TypeAction.EDITER;
			boolean result = model.getMapTypeActions().get(action);
			
			if (!result && model.getUserOrGroup() instanceof Utilisateur) {
				Utilisateur util = (Utilisateur) model.getUserOrGroup();
				if (util.getRole() == TypeRole.ADMINISTRATEUR_SITE)
					result = true;
				else if (UtilisateurUtil.isProprietaire(util, model.getObjet()))
					result = true;
			}
			return result;
		}

		/**
		 * A null value is shown as "non", the same as false.
		 */
		private String getText(Boolean b) {
			if (b == null)
				return "non";
			else if (b)
				return "oui";
			else
				return "non";
		}

		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
		}
	}

	private static class DroitsObjectContentProvider implements IStructuredContentProvider {

		@Override
		@SuppressWarnings("rawtypes")
		public Object[] getElements(Object inputElement) {
			// The viewer input must be a List. Its elements become the rows in list order.
			return ((List) inputElement).toArray();
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private static class DroitsObjectCellModifier implements ICellModifier {
		private final Viewer viewer;
		private final boolean readonly;
		public DroitsObjectCellModifier(Viewer viewer, boolean readonly) {
			this.readonly = readonly;
			this.viewer = viewer;
		}

		@Override
		public boolean canModify(Object element, String property) {
			if(readonly)
				return false;
			// The viewer may pass the SWT item rather than the model, so the item's data is
			// unwrapped first.
			if (element instanceof Item) {
				element = ((Item) element).getData();
			}
			DroitsObjet p = (DroitsObjet) element;
			
			if (p.getUserOrGroup() instanceof Utilisateur) {
				Utilisateur util = (Utilisateur) p.getUserOrGroup();
				if (util.getRole() == TypeRole.ADMINISTRATEUR_SITE)
					return false;
			}
			return true;
		}

		@Override
		public Object getValue(Object element, String property) {
			// Returns the Boolean the checkbox editor expects. Any other property gets null.
			DroitsObjet model = (DroitsObjet) element;
			if (COLUMN2.equals(property)) {
				return model.getMapTypeActions().get(TypeAction.VISUALISER).booleanValue();
			} else if (COLUMN3.equals(property)) {
				return model.getMapTypeActions().get(TypeAction.EDITER).booleanValue();
			}
			return null;
		}

		@Override
		public void modify(Object element, String property, Object value) {
			if(readonly)
				return;
			if (element instanceof Item) {
				element = ((Item) element).getData();
			}
			DroitsObjet p = (DroitsObjet) element;
			// Editing implies viewing. Unchecking Visualiser also clears Editer, and checking
			// Editer also sets Visualiser.
			if (COLUMN2.equals(property)) {
				boolean newValue = ((Boolean) value);
				p.getMapTypeActions().put(TypeAction.VISUALISER, newValue);
				if (!newValue)
					p.getMapTypeActions().put(TypeAction.EDITER, false);
			} else if (COLUMN3.equals(property)) {
				boolean newValue =((Boolean) value);
				p.getMapTypeActions().put(TypeAction.EDITER, newValue);
				if(newValue)
					p.getMapTypeActions().put(TypeAction.VISUALISER, true);
			}
			// Refreshes every row so the companion column updated above is redrawn too.
			this.viewer.refresh();
		}
	}
}
