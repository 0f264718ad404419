/*
 * Lets the user set, for each business object of the current project, the priority order of the
 * saisies being merged. The order is stored per object in a map of separate lists. Each time the
 * page is shown, every object's list is reset to the saisies chosen on the page named
 * "Fusion_Page2". Selecting an object in the tree sends its list through the observable to the
 * spinner. The spinner's up and down buttons reorder that list and write it back here, which also
 * pushes the new order to the object's descendants.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class FusionWizardPage3 extends WizardPage {

	/** Name of the page */
	public static final String PAGE_NAME = "Fusion_Page3";
	/** Constants used for Graphical Design */
	private static final int LARGEUR_ARBRE = 200;
	/** used to display dispositifs */
	private TreeViewer treeViewer;
	/** current project de saisie */
	private ProjetDeSaisie projetDeSaisie;
	/** component used for saisies managment */
	private ListSaisiesSpinner listSaisiesSpinner;
	/** maps keeping order of saisies for each objet metier */
	private final Map<ObjetMetier, List<Saisie>> map = new HashMap<>();

	/**
	 * Carries the list of the selected object to the spinner; the spinner is registered as its
	 * observer in createControl, so createControl must run before any notification is useful.
	 */
	private final ObservableUtil observableUtil = new ObservableUtil();

	/**
	 * Create the wizard.
	 */
	protected FusionWizardPage3() {
		super(PAGE_NAME);
		setTitle("Veuillez choisir l'ordre de priorit\u00e9 des saisies par objet");
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		treeViewer = new TreeViewer(container, SWT.BORDER);
		Tree tree = treeViewer.getTree();
		GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tree.widthHint = FusionWizardPage3.LARGEUR_ARBRE;
		tree.setLayoutData(gd_tree);
		treeViewer.setContentProvider(new DispositifChildrenContentProvider());
		treeViewer.setLabelProvider(AdonisLabelProvider.getInstance());

		// The spinner keeps this page so that its up and down buttons can call setSaisiesPriorite
		// for the object it is showing.
		listSaisiesSpinner = new ListSaisiesSpinner(container, SWT.BORDER, this);
		listSaisiesSpinner
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
						1));
		observableUtil.addObserver(listSaisiesSpinner);
	}

	/**
	 * Set Visible
	 * 
	 * @param visible
	 */
	@Override
	public void setVisible(final boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The previous page is looked up by its name literal and cast, so the wizard must hold
			// a FusionWizardPage2 under that name.
			FusionWizardPage2 page2 = (FusionWizardPage2) getWizard()
					.getPage("Fusion_Page2");
			showDispositifs(page2.getSaisiesSelected());
			setPageComplete(true);
		}

	}

	/**
	 * show dispositifs
	 * 
	 * @param saisies
	 */
	private void showDispositifs(final Collection<Saisie> saisies) {
		// setProjetDeSaisie must be called before the page is shown; otherwise the tree stays
		// empty and no priorities are set.
		if (projetDeSaisie != null) {
			setMessage(new StringBuilder("Projet " + projetDeSaisie.getNom())
					.toString());
			treeViewer.setInput(projetDeSaisie.getDispositifs());
			if (saisies != null) {
				// Overwrites the entry of every object under every dispositif with the page-2
				// order, so orders edited on an earlier visit are replaced each time the page
				// becomes visible.
				setSaisiesPrioritePS(saisies);
				// Resends the freshly reset list of the object already shown in the spinner, so
				// the spinner does not keep displaying the old order.
				if (listSaisiesSpinner.getObjetMetier() != null
						&& map.get(listSaisiesSpinner.getObjetMetier()) != null)
					observableUtil.hasBeenChanged(map.get(listSaisiesSpinner
							.getObjetMetier()));
			}
			treeViewer.refresh();
			treeViewer
					.addSelectionChangedListener(new ISelectionChangedListener() {
						@Override
						public void selectionChanged(
								final SelectionChangedEvent event) {
							final StructuredSelection structuredSelection = (StructuredSelection) treeViewer
									.getSelection();
							if (!structuredSelection.isEmpty()) {
								final Object firstElement = structuredSelection
										.getFirstElement();
								if (firstElement instanceof ObjetMetier) {
									final ObjetMetier objetMetier = (ObjetMetier) firstElement;
									// Only objects that have an entry in the map can be edited;
									// selecting a ZoneHorsExperimentation or one of its
									// descendants leaves the spinner unchanged.
									if (map.get(objetMetier) != null) {
										// Before switching, the list currently held by the spinner
										// is saved under the previously shown object, so
										// reorderings made there are kept.
										if (listSaisiesSpinner.getObjetMetier() != null)
											map.put(listSaisiesSpinner
													.getObjetMetier(),
													listSaisiesSpinner
															.getSaisies());
										listSaisiesSpinner
												.setObjetMetier(objetMetier);
										observableUtil.hasBeenChanged(map
												.get(objetMetier));
										treeViewer.refresh();
									}

								}
							}

						}
					});
		}

	}

	/**
	 * Sets the saisies order for the objet metier and all its children
	 * 
	 * @param objetMetier
	 * @param listeSaisies
	 */
	public void setSaisiesPriorite(final ObjetMetier objetMetier,
			final Collection<Saisie> listeSaisies) {
		// Returns before storing anything, so neither the zone nor any object nested inside it
		// gets an entry.
		if (objetMetier instanceof ZoneHorsExperimentation)
			return;

		// Each object gets its own copy. For example, a dispositif with two child objects ends up
		// with three independent lists, and later reordering one of them does not change the
		// others.
		map.put(objetMetier, new ArrayList<Saisie>(listeSaisies));
		for (EObject obj : objetMetier.eContents()) {
			if (obj instanceof ObjetMetier) {
				setSaisiesPriorite((ObjetMetier) obj, listeSaisies);
			}
		}

	}

	/**
	 * set Saisie Priorite for Project de Saisie
	 * 
	 * @param listeSaisies
	 * 
	 */
	private void setSaisiesPrioritePS(Collection<Saisie> listeSaisies) {
		for (Dispositif dispositif : projetDeSaisie.getDispositifs()) {
			setSaisiesPriorite(dispositif, listeSaisies);
		}
	}

	/**
	 * set Projet De Saisie
	 * 
	 * @param projetDeSaisie
	 */
	public void setProjetDeSaisie(final ProjetDeSaisie projetDeSaisie) {
		this.projetDeSaisie = projetDeSaisie;
	}

	/**
	 * get Map
	 * 
	 * @return
	 */
	public Map<ObjetMetier, List<Saisie>> getMap() {
		// Returns the live map rather than a copy, so callers see every later reordering.
		return map;
	}

}
