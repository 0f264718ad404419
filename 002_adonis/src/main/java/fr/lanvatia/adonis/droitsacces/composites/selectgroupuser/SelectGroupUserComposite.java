/*
 * Shows a read-only combo for choosing between the user list and the group list, and below it a
 * list filled from the site DAO for that choice. Selecting an entry stores it as the current user
 * or group and nulls the other, so at most one getter returns a value. Listeners registered
 * through addCustumListener receive the selected element on list selection and double-click, and a
 * switchList call on every combo change. The DAO sits in a static field taken once from the
 * factory when the class loads.
 */
package fr.lanvatia.adonis.droitsacces.composites.selectgroupuser;

import fr.lanvatia.adonis.core.labelprovider.GroupeLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.model.TypeList;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class SelectGroupUserComposite extends Composite {

	/**
	 * The current pick from the list: each list selection sets one of these two fields and nulls
	 * the other, and clearCompositeSelection nulls both.
	 */
	private Groupe groupe;
	private Utilisateur utilisateur;
	private final ComboViewer comboViewer;
	private final ListViewer listViewer;
	private static SiteDAO site = AbstractDAOFactory.getInstance()
			.getSiteDAO();
	/**
	 * Prevents registering the same listener twice, since each registration adds three viewer
	 * listeners.
	 */
	private final List<SelectGroupUserListener> listeners = new ArrayList<SelectGroupUserListener>();

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public SelectGroupUserComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		comboViewer = new ComboViewer(this, SWT.READ_ONLY);
		comboViewer.add(TypeList.Utilisateur);
		comboViewer.add(TypeList.Groupe);
		Combo combo = comboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));

		// This runs only on a combo change after construction, so listViewer, assigned further
		// down, is set by then. Each change replaces the list input with the users or the groups
		// and installs the matching label provider.
		comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection s = (IStructuredSelection) comboViewer
						.getSelection();
				if (s != null) {
					// A plain provider is set before the new input is rendered, so the previous
					// list's provider is not handed elements of the other type.
					listViewer.setLabelProvider(new LabelProvider());
					if (s.getFirstElement() == TypeList.Utilisateur) {
						listViewer.setInput(getUsers());
						listViewer
								.setLabelProvider(new AdonisLabelProvider());
					} else if (s.getFirstElement() == TypeList.Groupe) {
						listViewer.setInput(site.getGestionUtilisateurDAO()
								.getGroupes());
						listViewer.setLabelProvider(new GroupeLabelProvider());
					}
				}
			}
		});

		listViewer = new ListViewer(this, SWT.BORDER | SWT.V_SCROLL);
		listViewer.setContentProvider(new ArrayContentProvider());
		listViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection s = (IStructuredSelection) event
						.getSelection();
				if (s != null) {

					// An empty selection has a null first element, which matches neither branch
					// and leaves the stored user or group unchanged.
					if (s.getFirstElement() instanceof Utilisateur) {
						utilisateur = (Utilisateur) s.getFirstElement();
						groupe = null;
					} else if (s.getFirstElement() instanceof Groupe) {
						groupe = (Groupe) s.getFirstElement();
						utilisateur = null;
					}

				}
			}
		});
		org.eclipse.swt.widgets.List list = listViewer.getList();
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Returns every user from the site DAO except the logged-in user, compared by login, and site
	 * administrators. The return type is Object because the result only goes to setInput.
	 */
	protected Object getUsers() {
		Utilisateur currentUser = UtilisateurCourant.getInstance();
		List<Utilisateur> users = new ArrayList<Utilisateur>();
		for (Utilisateur user : site.getGestionUtilisateurDAO()
				.getUtilisateurs()) {
			if (!user.getLogin().equals(currentUser.getLogin())
					&& !UtilisateurUtil.isAdministrateurSite(user)) {
				users.add(user);
			}
		}
		return users;
	}

	/**
	 * Each new listener gets its own list selection, double-click and combo listeners. The two
	 * list ones read the viewer's current selection and forward it only when it is a user or a
	 * group.
	 */
	public void addCustumListener(final SelectGroupUserListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			listViewer
					.addSelectionChangedListener(new ISelectionChangedListener() {
						public void selectionChanged(SelectionChangedEvent event) {
							addSelectionListener(listener);


						}
					});

			listViewer.addDoubleClickListener(new IDoubleClickListener() {

				public void doubleClick(DoubleClickEvent event) {
					addDoubleClickListener(listener);
				}
			});

			comboViewer
					.addSelectionChangedListener(new ISelectionChangedListener() {

						public void selectionChanged(SelectionChangedEvent arg0) {
							listener.switchList();							
						}
					});
		}
	}

	private void addSelectionListener(SelectGroupUserListener listener) {
		IStructuredSelection s = (IStructuredSelection) listViewer.getSelection();
		if (s != null) {
			Object obj = s.getFirstElement();
			if (obj instanceof Utilisateur) {
				listener.selection(obj);
			} else if (obj instanceof Groupe) {
				listener.selection(obj);
			}
		}

	}

	private void addDoubleClickListener(SelectGroupUserListener listener) {
		IStructuredSelection s = (IStructuredSelection) listViewer
				.getSelection();
		if (s != null) {
			Object obj = s.getFirstElement();
			if (obj instanceof Utilisateur) {
				listener.doubleClick(obj);
			} else if (obj instanceof Groupe) {
				listener.doubleClick(obj);
			}
		}
	}
	
	/**
	 * Clears the list selection and both stored values; the combo choice and the list contents
	 * stay as they are.
	 */
	public void clearCompositeSelection() {
		listViewer.setSelection(null);
		groupe = null;
		utilisateur = null;
	}

	public Groupe getGroupe() {
		return groupe;
	}

	public Utilisateur getUtilisateur() {
		return utilisateur;
	}
}
