package fr.lanvatia.adonis.droitsacces.composites.droitsacces;

import fr.lanvatia.adonis.droitsacces.util.table.TableUtil;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Composite qui contient la table des droits d'un utilisateur.<br>
 * Affichage de la liste des {@link DroitsAcces} dans une table.
 */
public class DroitsAccesComposite extends Composite {

	private TableViewer droitsTableViewer;
	private Table droitsTable;

	public DroitsAccesComposite(final Composite parent, final int style) {
		super(parent, style);

		setLayout(new GridLayout(1, false));

		droitsTableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		droitsTable = droitsTableViewer.getTable();
		droitsTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Creation des colonnes de la table
		TableUtil.createDroits2Columns(droitsTableViewer);

		droitsTableViewer.setContentProvider(new DroitsAccesTableContentProvider());
		droitsTableViewer.setLabelProvider(new DroitsAccesTableLabelProvider());
		// Rows are ordered by the comparator, so the list order from getDroitsAcces is not what
		// the table shows.
		droitsTableViewer.setComparator(new DroitsAccesViewerComparator());

	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	public TableViewer getDroitsTableViewer() {
		return droitsTableViewer;
	}

	/*
	 * Gestion de la table des droits d'acces
	 */
	/**
	 * Definis l'utilisateur dont on veut afficher les droits d'acces.
	 * @param user L'{@link Utilisateur} dont on veux afficher les droits d'access 
	 */
	public void setInputDroitsTableViewer(final Utilisateur user) {

		// getDroitsAcces never returns null, so the content provider gets a list even for a null
		// user.
		droitsTableViewer.setInput(getDroitsAcces(user));
		droitsTableViewer.refresh();

	}

	/**
	 * A row is kept only when both its entity and its action type are listed in the filter; a null
	 * list in the filter drops every row. The filter itself must not be null.
	 */
	public void setInputDroitsTableViewer(final Utilisateur user, final DroitsAccesFilter filter) {

		final List<DroitsAcces> droitsAccesFiltrer = new ArrayList<DroitsAcces>();
		for (final DroitsAcces droitsAcces : getDroitsAcces(user)) {
			if (filter.getEntites() != null && filter.getEntites().contains(droitsAcces.getEntite())) {
				if (filter.getTypeActions() != null && filter.getTypeActions().contains(droitsAcces.getTypeAction())) {
					droitsAccesFiltrer.add(droitsAcces);
				}
			}
		}
		droitsTableViewer.setInput(droitsAccesFiltrer);
		droitsTableViewer.refresh();

	}

	/**
	 * Definis le groupe dont on veut afficher les droits d'acces.
	 * @param groupe Le {@link Groupe} dont on veux afficher les droits d'access 
	 */
	public void setInputDroitsTableViewer(final Groupe groupe) {
		droitsTableViewer.setInput(getDroitsAcces(groupe));
		droitsTableViewer.refresh();
	}

	public void setInputDroitsTableViewer(final Groupe groupe, final DroitsAccesFilter filter) {

		final List<DroitsAcces> droitsAccesFiltrer = new ArrayList<DroitsAcces>();
		for (final DroitsAcces droitsAcces : getDroitsAcces(groupe)) {
			if (filter.getEntites() != null && filter.getEntites().contains(droitsAcces.getEntite())) {
				if (filter.getTypeActions() != null && filter.getTypeActions().contains(droitsAcces.getTypeAction())) {
					droitsAccesFiltrer.add(droitsAcces);
				}
			}
		}
		droitsTableViewer.setInput(droitsAccesFiltrer);
		droitsTableViewer.refresh();

	}

	/**
	 * Vide la table des droits d'acces.
	 */
	public void clearDroitsTableViewer() {

		// A null input makes the viewer show nothing without calling the content provider's cast.
		droitsTableViewer.setInput(null);
		droitsTableViewer.refresh();
		droitsTableViewer.setSelection(null);

	}

	/**
	 * Takes an Object so users and groups share one path; any other type, or null, gives an empty
	 * list.
	 */
	private List<DroitsAcces> getDroitsAcces(final Object userOrGroup) {

		List<DroitsAcces> droitsAcces = new ArrayList<DroitsAcces>();

		if (userOrGroup != null) {
			if (userOrGroup instanceof Utilisateur) {
				final Utilisateur user = (Utilisateur) userOrGroup;
				droitsAcces = DroitsAcces.getDroitsAcces(user.getDroitsAcces());
			} else if (userOrGroup instanceof Groupe) {
				final Groupe groupe = (Groupe) userOrGroup;
				droitsAcces = DroitsAcces.getDroitsAcces(groupe.getDroitsAcces());
			}
		}
		return droitsAcces;
	}

	/**
	 * Fonctions importantes pour le bon fonctionnement de la viewer.
	 */
	private class DroitsAccesTableContentProvider implements IStructuredContentProvider {

		// Retourn une liste de DroitsAcces
		@Override
		public Object[] getElements(final Object inputElement) {
			// The input must be a List of DroitsAcces; any other input fails on this cast.
			final List<DroitsAcces> droitsAcces = (List<DroitsAcces>) inputElement;
			return droitsAcces.toArray();
		}

		@Override
		public void dispose() {

		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {

		}

	}

	private class DroitsAccesTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			final DroitsAcces droits = (DroitsAcces) element;
			// Column order must match the columns created by TableUtil.createDroits2Columns:
			// action type, entity, then the joined values.
			switch (columnIndex) {
				case 0:
					return droits.getTypeAction() + "";
				case 1:
					return droits.getEntite() + "";
				case 2:
					return droits.getValuesToString() + "";
				default:
					// Any column index beyond 2 throws, so the table must not have more than three
					// columns.
					throw new RuntimeException("Should not happen");
			}
		}

	}

}
