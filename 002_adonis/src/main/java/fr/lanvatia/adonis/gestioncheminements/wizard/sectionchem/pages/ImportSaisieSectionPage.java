/*
 * Wizard page that builds a cheminement from a field saisie. A read-only combo lists the saisies
 * of the current project's plateforme that have at least one session with measured variables.
 * Picking one shows its sessions in a flat tree, drops any cached cheminement and revalidates.
 * When the wizard asks for the next page, calculeCheminement builds a cheminement in the mode
 * chosen by the two radio buttons, or reuses the cached one. The result's objets métiers go to the
 * wizard and the cheminement goes to page 4, which is returned.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.cheminements.CheminementIssuSaisieUtil;
import fr.lanvatia.adonis.gestioncheminements.model.TypeCreation;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

public class ImportSaisieSectionPage extends WizardPage {

	private static final String PAGE_TITLE = "Import du cheminement issu d'une saisie";
	private static final String PAGE_DESC = "Veuillez cocher ci-dessous la saisie que vous désirez importer.";
	private static final String ERROR_PAGE = "Merci de choisir au moins une saisie !";
	private static final String ERREUR_PAS_DE_PROJET = "Il n'y a aucune saisie liée à votre plateforme !";
	private ComboViewer saisieComboViewer;
	private TreeViewer listViewer;
	/**
	 * Its selection state is the boolean passed to creerCheminement. calculeCheminement also
	 * compares it with the cached cheminement's sens.
	 */
	private Button rdOrdonnanceur;
	/**
	 * The DAO is taken once per page instance from the factory singleton, and setInputCombo reads
	 * the saisies through it.
	 */
	private final SiteDAO site =  AbstractDAOFactory
			.getInstance().getSiteDAO();
	private final ProjetDeSaisie currentProjetSaisie;

	/**
	 * Set only by the combo listener and read by calculeCheminement, validatePage and
	 * getSaisieSource.
	 */
	private Saisie saisieSource;
	/**
	 * Cache of the last computed cheminement. setInputListViewer clears it on every combo change,
	 * and calculeCheminement replaces it when its sens no longer matches the radio buttons.
	 */
	private Cheminement cheminImport;	


	/**
	 * Create the page.
	 */
	public ImportSaisieSectionPage(ProjetDeSaisie projetSaisie) {
		super("pageSaisieImport");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		this.currentProjetSaisie = projetSaisie;
	}

	/**
	 * Create contents of the page.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		Label lblSaisie = new Label(container, SWT.NONE);
		GridData gdLblProjetDeSaisie = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblProjetDeSaisie.verticalIndent = 10;
		lblSaisie.setLayoutData(gdLblProjetDeSaisie);
		lblSaisie.setText("Saisie : ");

		saisieComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		saisieComboViewer.setContentProvider(new ArrayContentProvider());
		saisieComboViewer.setLabelProvider(new AdonisLabelProvider());
		Combo comboSaisie = saisieComboViewer.getCombo();
		GridData gdComboSaisie = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboSaisie.widthHint = 250;
		gdComboSaisie.verticalIndent = 10;
		comboSaisie.setLayoutData(gdComboSaisie);
		// The input is set before the listener is attached, and it is always a list, possibly
		// empty. validatePage relies on this when it casts the input to a List.
		setInputCombo();
		saisieComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) saisieComboViewer.getSelection();
				saisieSource = (Saisie) selection.getFirstElement();
				// The list refresh also clears cheminImport, so the next getNextPage recomputes
				// for the new saisie. validatePage then updates the page state.
				setInputListViewer();
				validatePage();
			}
		});

		Label lblVeuillezSaisirLe = new Label(container, SWT.NONE);
		GridData gdLblVeuillezSaisirLe = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblVeuillezSaisirLe.verticalIndent = 10;
		lblVeuillezSaisirLe.setLayoutData(gdLblVeuillezSaisirLe);
		lblVeuillezSaisirLe.setText("Veuillez cocher la saisie pour calculer le cheminement: *");

		listViewer = new TreeViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		listViewer.setContentProvider(new SaisieTreeContentProvider());
		listViewer.setLabelProvider(new AdonisLabelProvider());
		Tree list = listViewer.getTree();
		GridData gdList = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gdList.verticalIndent = 5;
		list.setLayoutData(gdList);


		Group grpDplacement = new Group(container, SWT.NONE);
		grpDplacement.setText("Mode de configuration du Déplacement");
		grpDplacement.setLayout(new RowLayout(SWT.HORIZONTAL));
		grpDplacement.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));	
		

		rdOrdonnanceur = new Button(grpDplacement, SWT.RADIO);
		// Ordonnanceur is preselected, so the first computation uses that mode unless the user
		// switches to Graphique.
		rdOrdonnanceur.setSelection(true);
		rdOrdonnanceur.setText("Ordonnanceur");
		Button rdGraphique = new Button(grpDplacement, SWT.RADIO);
		rdGraphique.setText("Graphique");
		
		// The page starts incomplete. validatePage decides completeness later, when the page is
		// shown or the combo changes.
		setPageComplete(false);

		
	}
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible){
			SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
			// The wizard's creation mode is set every time this page is shown. The page is then
			// revalidated so the error message matches the current combo state.
			wizardParent.setModeCreation(TypeCreation.ImportDepuisSaisie);
			validatePage();
		}
	}
	

	/**
	 * Permet de naviguer vers la prochaine page
	 */
	@Override
	public IWizardPage getNextPage() {
		SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		// JFace's default canFlipToNextPage calls getNextPage, so this computation and the wizard
		// updates below can also run when the buttons are refreshed, not only on Next. The cache
		// in calculeCheminement keeps this from rebuilding each time.
		calculeCheminement();
		if(cheminImport != null){
			List<ObjetMetier> liste = new ArrayList<ObjetMetier>();
			// The objets métiers are copied into a new list before being handed to the wizard as
			// its individus.
			liste.addAll(cheminImport.getObjetsMetiers());
			wizardParent.setIndividus(liste);
			SectionChemPage4 page4 = wizardParent.getPage4();
			page4.affecteCheminement(cheminImport);
			return page4;
		}
		// Reached when no saisie is selected, or when creerCheminement yields null. The wizard's
		// default page order applies.
		return super.getNextPage();
	}

	/**
	 * Permet de vérifier que toutes les informations renseignées dans la page sont correctes
	 */
	private void validatePage() {
		// The empty-combo check comes first, so "no saisie" takes priority over "choose a saisie".
		if(((List<Saisie>)saisieComboViewer.getInput()).size() == 0) {
			setErrorMessage(ERREUR_PAS_DE_PROJET);
			setPageComplete(false);
		}
		else {
			if(saisieSource != null) {
				setPageComplete(true);
				setErrorMessage(null);
			}
			else {
				setPageComplete(false);
				setErrorMessage(ERROR_PAGE);
			}

		}

	}
	private void setInputCombo() {
		List<Saisie> saisies = new ArrayList<Saisie>();
		// With no current project the list stays empty, and validatePage then shows
		// ERREUR_PAS_DE_PROJET.
		if(this.currentProjetSaisie != null){
			// On charge les saisies liées à la même plateforme que celle du projet de saisie courant
			for (Saisie saisie : site.getSaisieDAO().getSaisies()) {
				// Plateformes are compared by reference, so the saisie must hold the same
				// plateforme instance as the project.
				if (saisie.getPlateforme() == currentProjetSaisie.getPlateforme()) {
					for(Session session : saisie.getSessions()){
						// On ajoute la saisie uniquement s'il y a des variables mesurées
						if(session.getMesureVariables().size() > 0){
							saisies.add(saisie);
							// The break adds each saisie at most once. For example, sessions with
							// 0 and then 3 measured variables add the saisie on the second session
							// and stop.
							break;
						}
					}
				}
			}
		}
		saisieComboViewer.setInput(saisies);
	}

	private void setInputListViewer() {
		if(saisieSource != null) {
			// With a null saisie the tree keeps its previous input, but the cache below is still
			// cleared.
			listViewer.setInput(saisieSource.getSessions());
		}
		cheminImport = null;
	}

	public Cheminement calculeCheminement(){
		// With no saisie nothing is computed, and the current cache is returned as is (null after
		// any reset).
		if(saisieSource == null){
			return cheminImport;
		}
		// On ne garde le cheminement déjà calculé que s'il correspond au mode de déplacement choisi
		if(cheminImport != null
				&& !(cheminImport.getSensDeplacement() == SensDeplacement.ORDONNANCEUR && rdOrdonnanceur.getSelection())
				&& !(cheminImport.getSensDeplacement() == SensDeplacement.GRAPHIQUE && !rdOrdonnanceur.getSelection())){
			// This is reached only when the cached sens disagrees with the radio buttons. A cached
			// ORDONNANCEUR with Graphique selected makes both negated tests true, so the cache is
			// dropped. A cached ORDONNANCEUR with Ordonnanceur selected fails the first test, so
			// the cache is kept.
			cheminImport = null;
		}
		if(cheminImport == null){
			CheminementIssuSaisieUtil saisieUtil = new CheminementIssuSaisieUtil(saisieSource);
			// A selected Ordonnanceur button passes true, and Graphique passes false.
			cheminImport = saisieUtil.creerCheminement(rdOrdonnanceur.getSelection());
		}
		return cheminImport;
	}
	public Saisie getSaisieSource() {
		return this.saisieSource;
	}

	/**
	 * Flat content: no element has children. The input may be a List, such as the sessions, or an
	 * Object[].
	 */
	private class SaisieTreeContentProvider implements ITreeContentProvider {
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}
		public void dispose() {
		}
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				return ((List<?>) inputElement).toArray();
			} 
			else {
				// Any input that is not a List must already be an Object[], or this cast throws.
				return (Object[]) inputElement;
			}
		}
		public boolean hasChildren(Object element) {
			return false;
		}
		public Object getParent(Object element) {
			return null;
		}
		public Object[] getChildren(Object element) {
			return null;
		}
	}

	

}
