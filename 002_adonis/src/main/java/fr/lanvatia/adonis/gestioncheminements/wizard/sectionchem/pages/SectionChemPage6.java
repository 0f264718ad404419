/*
 * Drives the last page of the section wizard, since it has no next page. On this page each user of
 * the section is given the platform objects that user will traverse. The left list picks the
 * current user. The checkbox tree shows only the objects traversed by the wizard's individuals,
 * and checking it edits that user's entry in mapUserCheckedObjets, which the wizard reads back
 * through its getter. In exclusive mode, objects already held by other users are hidden and every
 * traversed individual must belong to someone. The single-path button gives the whole tree to
 * every user instead. Changes are followed by validatePage, which sets the completion state and
 * error message.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.PlateformeStructuredContentProvider;
import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.provider.PlateformeItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SectionChemPage6 extends WizardPage {

	private static final String PAGE_TITLE = "Association Utilisateur / Objets Métier";
	private static final String PAGE_DESC = "Veuillez associer les expérimentateurs aux unités de parcours.";
	private static final String MSG_ERROR_NB_OBJETMETIER = "Merci de sélectionner au moins un objet métier par utilisateur.";
	private static final String MSG_ERROR_TOUS_OBJETMETIER = "Merci d'affecter chaque objet metier à un utilisateur.";

	private ListViewer listViewer;
	private CheckboxTreeViewer treeViewer;
	private Button cheminementExclusif;
	private Button cheminementUnique;

	private final Plateforme plateforme;
	/**
	 * Checked tree objects per user. updateMap keeps the keys in step with the wizard's users. The
	 * lists are replaced by new ones, except in gereCheminementExclusif, which edits them in
	 * place.
	 */
	private final HashMap<Utilisateur, List<Object>> mapUserCheckedObjets = new HashMap<Utilisateur, List<Object>>();
	private Utilisateur currentUser;
	/**
	 * Used in exclusive mode: objects whose qualifying children are all held by other users. The
	 * content provider hides them. updateCheckedObjects rebuilds this set from scratch.
	 */
	private final Set<Object> objetsDejaAffectes = new HashSet<Object>();
	/**
	 * Used in exclusive mode: traversed objects not yet held by any user. It must be empty for the
	 * page to be valid in that mode.
	 */
	private final Set<Object> objetsFeuilleNonAffectes = new HashSet<Object>();
	private final SectionCheminement sectionChemToModify;
	private boolean modeExclusif;
	/**
	 * Built without a traversed set, so it displays nothing until setVisible installs a provider
	 * built from the wizard's individuals.
	 */
	private final FilterPlateformeContentProvider treeContentProvider = new FilterPlateformeContentProvider();

	/**
	 * Create the wizard page.
	 *
	 * @param sectionChem section to modify, or null
	 * @param pf
	 */
	public SectionChemPage6(SectionCheminement sectionChem, Plateforme pf) {
		super("wizardPage6");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		this.sectionChemToModify = sectionChem;
		this.plateforme = pf;
	}

	/**
	 * Create contents of the wizard page.
	 *
	 * @param parent
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		Label lblUtilisateurs = new Label(container, SWT.NONE);
		lblUtilisateurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblUtilisateurs.setText("Utilisateurs : ");

		Label lblObjetsAssocis = new Label(container, SWT.NONE);
		lblObjetsAssocis.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblObjetsAssocis.setText("Objets associés à l'utilisateur sélectionné : ");

		listViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		org.eclipse.swt.widgets.List list = listViewer.getList();
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		listViewer.setContentProvider(new ArrayContentProvider());
		listViewer.setLabelProvider(new AdonisLabelProvider());
		listViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Will be only a one-element selection!
				IStructuredSelection s = (IStructuredSelection) listViewer.getSelection();
				// Guards against an empty selection, where getFirstElement returns null.
				if (s != null && s.getFirstElement() instanceof Utilisateur) {
					changeUtilisateurCourant((Utilisateur) s.getFirstElement());
				}
			}
		});

		treeViewer = new CheckboxTreeViewer(container);
		treeViewer.setUseHashlookup(true);
		treeViewer.setContentProvider(treeContentProvider);
		treeViewer.setLabelProvider(new AdapterFactoryLabelProvider(new PlateformeItemProviderAdapterFactory()));
		treeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		treeViewer.setInput(new Object[]{plateforme});
		treeViewer.expandToLevel(4);
		// The tree stays disabled until a user is chosen in the list or picked automatically, so
		// checks are made for a current user.
		setTreeViewerEnable(false);
		treeViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				if (event.getElement() instanceof ObjetMetier) {
					ObjetMetier objetMetier = (ObjetMetier) event.getElement();
					if (event.getChecked()) {
						// Check all children
						treeViewer.setSubtreeChecked(objetMetier, true);
					} else {
						// Uncheck element but also all children
						treeViewer.setSubtreeChecked(objetMetier, false);
					}

					// Rebuilds the user's list from every checked element. The old list goes back
					// into the unassigned set and the new one is removed, so unchecked objects
					// become unassigned again. Example: old {A,B} and new {B,C} leave A unassigned
					// and remove B and C.
					List<Object> newSelectedObj = new ArrayList<Object>(Arrays.asList(treeViewer.getCheckedElements()));
					if (mapUserCheckedObjets.containsKey(currentUser)) {
						List<Object> oldObj = mapUserCheckedObjets.get(currentUser);
						objetsFeuilleNonAffectes.addAll(oldObj);
					}
					objetsFeuilleNonAffectes.removeAll(newSelectedObj);
					mapUserCheckedObjets.put(currentUser, newSelectedObj);

					validatePage();
				}
			}
		});

		cheminementExclusif = new Button(container, SWT.CHECK);
		modeExclusif = false;
		cheminementExclusif.setText("Cheminement exclusif");
		cheminementExclusif.setSelection(modeExclusif);
		cheminementExclusif.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gereCheminementExclusif(cheminementExclusif.getSelection());
				// Reloads the current user's checks, because gereCheminementExclusif may have
				// trimmed the lists.
				updateCheckedObjects();
				validatePage();
			}
		});

		cheminementUnique = new Button(container, SWT.NO_FOCUS);
		cheminementUnique.setText("Cheminement unique");
		cheminementUnique.addSelectionListener(new ChoixCheminementUniqueListener());
		// Applies the initial non-exclusive state: enables the single-path button and refreshes
		// the tree.
		gereCheminementExclusif(modeExclusif);

		// When a section is being modified, preloads each of its users' lists from that section.
		initCheckedElements();
		validatePage();
	}

	private class ChoixCheminementUniqueListener implements SelectionListener {

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Only a Button source triggers the fill, so a null event is ignored.
			if (e != null && e.getSource() instanceof Button) {
				selectAllForAllUsers();
				validatePage();
			}
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Nothing
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			final SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();

			// Installs a new content provider on every display, built from the wizard's
			// individuals as they are now.
			setTreeContent(wizardParent.getIndividus());

			setTreeViewerEnable(false);
			deselectAll();
			listViewer.setInput(wizardParent.getUtilisateurs());

			// si plusieurs utilisateurs, le cheminement exclusif peut être autorisé
			cheminementExclusif.setEnabled(wizardParent.getUtilisateurs().size() > 1);

			// The map keys must match the users before updateCheckedObjects reads them and before
			// selectAllIfOnlyOneUser overwrites the single user's list.
			updateMap(wizardParent.getUtilisateurs());
			updateCheckedObjects();
			selectAllIfOnlyOneUser();

			validatePage();
		}
	}

	/**
	 * Active ou désactive le mode exclusif ; en mode exclusif, retire les objets
	 * feuille des sélections de chaque utilisateur
	 *
	 * @param modeExclusif
	 */
	private void gereCheminementExclusif(boolean modeExclusif) {
		this.modeExclusif = modeExclusif;
		if (modeExclusif) {
			final Set<Object> objetsAffectes = new HashSet<Object>();
			// Strips Individu and PuSurfacique entries from each user's list in place, keeping the
			// higher-level objects.
			for (Utilisateur utilisateur : mapUserCheckedObjets.keySet()) {
				final Set<Object> objetToRemove = new HashSet<Object>();

				final List<Object> listeParUtilisateur = mapUserCheckedObjets.get(utilisateur);
				for (Object obj : listeParUtilisateur) {
					if (obj instanceof Individu || obj instanceof PuSurfacique) {
						objetToRemove.add(obj);
					}
				}
				listeParUtilisateur.removeAll(objetToRemove);
				objetsAffectes.addAll(objetToRemove);
			}
			// Reloads the lists of users present in the section being modified, which overwrites
			// their trimmed lists.
			initCheckedElements();
		}
		// Giving the whole tree to every user conflicts with exclusive mode, so the single-path
		// button is disabled there.
		cheminementUnique.setEnabled(!modeExclusif);
		// Refreshes so that isDisplayable is applied again under the new mode.
		treeViewer.refresh();
	}

	private void setTreeContent(List<ObjetMetier> individus) {
		treeViewer.setContentProvider(new FilterPlateformeContentProvider(individus));
	}

	private void updateMap(List<Utilisateur> newUsers) {
		for (Utilisateur user : newUsers) {
			if (!mapUserCheckedObjets.containsKey(user)) {
				mapUserCheckedObjets.put(user, new ArrayList<Object>());
			}
		}
		// Removals are collected first so the key set is not modified while it is being iterated.
		// Example: keys {A,B} with newUsers [B,C] leave A removed, C added with an empty list, and
		// B's list kept.
		Set<Utilisateur> usersToDelete = new HashSet<Utilisateur>();
		for (Utilisateur user : mapUserCheckedObjets.keySet()) {
			if (!newUsers.contains(user)) {
				usersToDelete.add(user);
			}
		}
		for (Utilisateur utilisateur : usersToDelete) {
			mapUserCheckedObjets.remove(utilisateur);
		}
	}

	@Override
	public IWizardPage getNextPage() {
		// Returning null ends the wizard here, so this is its last page.
		return null;
	}

	private void validatePage() {
		// When the page is invalid, isPageValide has already set the matching error message.
		if (isPageValide()) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
		}
	}

	private boolean isPageValide() {
		// Each user needs at least one Individu or PuSurfacique; an empty map passes this loop.
		for (Utilisateur user : mapUserCheckedObjets.keySet()) {
			if (getNbIndividu(user) < 1) {
				setErrorMessage(MSG_ERROR_NB_OBJETMETIER);
				return false;
			}
		}

		// vérification en mode exclusif
		if (modeExclusif) {
			// chaque objet feuille doit être parcouru par un utilisateur
			if (!objetsFeuilleNonAffectes.isEmpty()) {
				setErrorMessage(MSG_ERROR_TOUS_OBJETMETIER);
				return false;
			}
		}
		return true;
	}

	private int getNbIndividu(Utilisateur user) {
		int nb = 0;
		// Only called with keys of the map, so the list is not null here.
		for (Object obj : mapUserCheckedObjets.get(user)) {
			if (obj instanceof Individu || obj instanceof PuSurfacique) {
				nb++;
			}
		}
		return nb;
	}

	private void initCheckedElements() {
		if (sectionChemToModify != null) {
			for (CheminementCalcule chemCalcule : sectionChemToModify.getCheminementCalcules()) {
				Set<ObjetMetier> objetsChecked = CheminementUtil.getObjetsMetierParcourus(chemCalcule.getObjets());
				mapUserCheckedObjets.put(chemCalcule.getUtilisateur(), new ArrayList<Object>(objetsChecked));
			}
		}
	}

	private void selectAllIfOnlyOneUser() {
		final SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		// With exactly one user, that user receives the whole tree, the single-path button is
		// hidden, and nothing stays unassigned.
		if (wizardParent.getUtilisateurs().size() == 1) {
			// Un seul utilisateur : tous les objets lui sont affectés
			currentUser = wizardParent.getUtilisateurs().get(0);
			listViewer.setSelection(new StructuredSelection(currentUser), true);
			setTreeViewerEnable(true);
			treeViewer.setSubtreeChecked(plateforme, true);
			mapUserCheckedObjets.put(currentUser, new ArrayList<Object>(Arrays.asList(treeViewer.getCheckedElements())));
			cheminementUnique.setVisible(false);
			objetsFeuilleNonAffectes.clear();
		}
	}

	private void selectAllForAllUsers() {
		final SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		// Assumes the wizard lists at least one user. The first user becomes current, and every
		// user then receives the same list of all checked elements.
		currentUser = wizardParent.getUtilisateurs().get(0);
		listViewer.setSelection(new StructuredSelection(currentUser), true);
		setTreeViewerEnable(true);
		treeViewer.setSubtreeChecked(plateforme, true);
		for (Utilisateur utilisateur : wizardParent.getUtilisateurs()) {
			mapUserCheckedObjets.put(utilisateur, new ArrayList<Object>(Arrays.asList(treeViewer.getCheckedElements())));
		}
	}

	private void updateCheckedObjects() {
		// Null when the current user has no entry, including when no user is selected yet.
		List<Object> checkedElements = mapUserCheckedObjets.get(currentUser);

		objetsDejaAffectes.clear();
		if (modeExclusif) {
			SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
			// In exclusive mode every traversed individual but the current user's own starts as
			// unassigned, and the ones found assigned to another user are removed below.
			List<ObjetMetier> allObj = wizardParent.getIndividus();
			// The unassigned set is rebuilt from the wizard's individuals minus the current user's
			// own checks.
			objetsFeuilleNonAffectes.clear();
			for (ObjetMetier obj : allObj) {
				objetsFeuilleNonAffectes.add(obj);
			}
			if (checkedElements != null) {
				objetsFeuilleNonAffectes.removeAll(checkedElements);
			}

			// regroupe par type d'unité de parcours les objets métier affectés aux autres utilisateurs
			HashMap<TypeUniteParcours, HashSet<ObjetMetier>> objetsMetier = new HashMap<TypeUniteParcours, HashSet<ObjetMetier>>();
			for (TypeUniteParcours type : TypeUniteParcours.values()) {
				objetsMetier.put(type, new HashSet<ObjetMetier>());
			}
			for (Utilisateur utilisateur : mapUserCheckedObjets.keySet()) {
				// Reference comparison: every user except the current one contributes to the
				// grouping.
				if (utilisateur != currentUser) {
					for (Object obj : mapUserCheckedObjets.get(utilisateur)) {
						// Assumes the stored lists hold only ObjetMetier instances, and files each
						// one under its traversal unit type.
						ObjetMetier objetMetier = (ObjetMetier) obj;
						objetsMetier.get(DispositifUtil.getTypeUniteParcours(objetMetier)).add(objetMetier);
					}
				}
			}

			// Bottom-up order, so an object of a lower type is marked before any parent of a
			// higher type checks its children against objetsDejaAffectes.
			TypeUniteParcours[] typeUnites = new TypeUniteParcours[]{
				TypeUniteParcours.INDIVIDU,
				TypeUniteParcours.PARCELLE,
				TypeUniteParcours.SOUS_BLOC,
				TypeUniteParcours.BLOC,
				TypeUniteParcours.DISPOSITIF};

			for (TypeUniteParcours typeUnite : typeUnites) {
				final Set<ObjetMetier> objets = objetsMetier.get(typeUnite);
				for (ObjetMetier obj : objets) {
					// An object with no qualifying child counts as already assigned.
					boolean estDejaAffecte = true;
					for (EObject child : obj.eContents()) {
						// les objets feuille non parcourus sont ignorés
						if (child instanceof ObjetMetier
								&& !objetsDejaAffectes.contains(child)
								&& (!(child instanceof PuSurfacique || child instanceof Individu) || allObj.contains(child))) {
							estDejaAffecte = false;
							break;
						}
					}
					if (estDejaAffecte) {
						objetsDejaAffectes.add(obj);
						// Once another user holds the object, it no longer counts as unassigned
						// for the current user.
						objetsFeuilleNonAffectes.remove(obj);
					}
				}
			}
		}

		// The refresh runs first, so the objects now hidden or shown match the tree before the
		// checks are applied.
		treeViewer.refresh();
		if (checkedElements != null) {
			treeViewer.setCheckedElements(checkedElements.toArray());
		} else {
			// On désélectionne tout
			deselectAll();
		}
	}

	private void setTreeViewerEnable(boolean b) {
		treeViewer.getTree().setEnabled(b);
	}

	private void deselectAll() {
		// Unchecks the whole platform subtree.
		treeViewer.setSubtreeChecked(plateforme, false);
	}

	/**
	 * @return the mapUserCheckedObjets
	 */
	public HashMap<Utilisateur, List<Object>> getMapUserCheckedObjets() {
		// Returns the live map, which this page keeps editing.
		return mapUserCheckedObjets;
	}

	private void changeUtilisateurCourant(Utilisateur utilisateur) {
		// The current user's checks and, in exclusive mode, the hidden objects are recomputed for
		// the new user.
		currentUser = utilisateur;
		setTreeViewerEnable(true);
		updateCheckedObjects();
	}

	/**
	 * Content provider to filter objects that aren't traversed
	 */
	private class FilterPlateformeContentProvider extends PlateformeStructuredContentProvider {

		private HashSet<ObjetMetier> objetsParcourus;

		public FilterPlateformeContentProvider() {
		}

		/**
		 * Stores the set of objects traversed by the given individuals, which the display filter
		 * uses.
		 */
		public FilterPlateformeContentProvider(List<ObjetMetier> inds) {
			objetsParcourus = CheminementUtil.getObjetsMetierParcourus(inds);
		}

		@Override
		public boolean isDisplayable(Object obj) {
			// Filter Protocoles
			if (obj instanceof Protocole) {
				return false;
			}

			// Display object if it's traversed and, in exclusive mode, not already assigned
			if (objetsParcourus != null && objetsParcourus.size() > 0 && objetsParcourus.contains(obj)) {
				if (modeExclusif && objetsDejaAffectes.contains(obj)) {
					return false;
				}
				return true;
			}
			return false;
		}
	}

}
