/*
 * Wizard page that imports a section cheminement from another project de saisie. The combo lists
 * the other projects on the same plateforme that already have sections, or a list from
 * SiteDAO.remplirListe when there is no current project. Choosing a project clears the chosen
 * section and shows that project's sections as checkable items. The check listener keeps the last
 * checked section in sectionChem, and validatePage completes the page only when the combo is
 * non-empty and a section is held.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.gestioncheminements.model.TypeCreation;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

public class ImportSectionPage extends WizardPage {

	private static final String PAGE_TITLE = "Import de sections cheminement d'un projet de saisie";
	private static final String PAGE_DESC = "Veuillez cocher les sections cheminement ci-dessous que vous désirez importer.";
	private static final String ERROR_PAGE = "Merci de choisir au moins une section cheminement à importer !";
	private static final String ERREUR_PAS_DE_PROJET = "Il n'y a aucun projet contenant des cheminements associés à votre plateforme !";
	private ComboViewer projetSaisieComboViewer;
	private CheckboxTreeViewer listViewer;
	private final SiteDAO site =  AbstractDAOFactory
			.getInstance().getSiteDAO();
	private final ProjetDeSaisie currentProjetSaisie;

	private ProjetDeSaisie projetSaisieSource;
	/**
	 * The last checked section. Null means nothing is chosen and the page stays incomplete.
	 */
	private SectionCheminement sectionChem = null;


	/**
	 * Create the page.
	 */
	public ImportSectionPage(ProjetDeSaisie projetSaisie) {
		super("wizardPage");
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

		Label lblProjetDeSaisie = new Label(container, SWT.NONE);
		GridData gdLblProjetDeSaisie = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblProjetDeSaisie.verticalIndent = 10;
		lblProjetDeSaisie.setLayoutData(gdLblProjetDeSaisie);
		lblProjetDeSaisie.setText("Projet de saisie : ");

		projetSaisieComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		projetSaisieComboViewer.setContentProvider(new ArrayContentProvider());
		projetSaisieComboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
		Combo comboProjetSaisie = projetSaisieComboViewer.getCombo();
		GridData gdComboProjetSaisie = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboProjetSaisie.widthHint = 250;
		gdComboProjetSaisie.verticalIndent = 10;
		comboProjetSaisie.setLayoutData(gdComboProjetSaisie);
		// setInputCombo also calls validatePage, so an empty combo shows its error as soon as the
		// page is built.
		setInputCombo();
		projetSaisieComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) projetSaisieComboViewer.getSelection();
				projetSaisieSource = (ProjetDeSaisie) selection.getFirstElement();
				// sectionChem is cleared before validatePage runs, so switching projects always
				// leaves the page incomplete until a section is checked.
				setInputListViewer();
				validatePage();
			}
		});

		Label lblVeuillezSaisirLe = new Label(container, SWT.NONE);
		GridData gdLblVeuillezSaisirLe = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblVeuillezSaisirLe.verticalIndent = 10;
		lblVeuillezSaisirLe.setLayoutData(gdLblVeuillezSaisirLe);
		lblVeuillezSaisirLe.setText("Veuillez cocher les sections cheminements à importer : *");

		// Checkboxes let several items be checked at once, but the listener keeps a single
		// element.
		listViewer = new CheckboxTreeViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);
		listViewer.setContentProvider(new SectionChemTreeContentProvider());
		listViewer.setLabelProvider(new AdonisLabelProvider());

		listViewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {

				if (event.getChecked()) {
					// Only the most recent check counts. For example, checking A then B keeps B,
					// and unchecking A afterwards still keeps B.
					sectionChem = (SectionCheminement) event.getElement();
				} 
				else {
					// This is an identity comparison. Unchecking an element other than the held
					// one leaves sectionChem unchanged.
					if(sectionChem == event.getElement()) {
						sectionChem = null;
					}                    
				}
				validatePage();

			}

		});
		Tree list = listViewer.getTree();
		GridData gdList = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gdList.verticalIndent = 5;
		list.setLayoutData(gdList);

		// An empty label fills one cell of the two-column grid.
		new Label(container, SWT.NONE);
		
		// The page starts incomplete regardless of what the earlier validatePage call set. The
		// error message it set is kept.
		setPageComplete(false);

		
	}
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible){
			SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
			// Unlike ImportSaisieSectionPage, this page does not revalidate when shown.
			wizardParent.setModeCreation(TypeCreation.ImportSectionChem);
		}
	}
	/**
	 * Permet de vérifier que toutes les informations renseignées dans la page sont correctes
	 */
	private void validatePage() {
		// This cast needs the combo input to be a List, not just a Collection.
		if(((List<ProjetDeSaisie>)projetSaisieComboViewer.getInput()).size() == 0) {
			setErrorMessage(ERREUR_PAS_DE_PROJET);
			setPageComplete(false);
		}
		else {
			if(sectionChem != null) {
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
		Collection<ProjetDeSaisie> projetsSaisie = new ArrayList<ProjetDeSaisie>();
		if(this.currentProjetSaisie != null) {
			for(ProjetDeSaisie pds : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
				//charger tous les projets de saisie ayant des sections cheminements associées
				if(EcoreUtil.equals(currentProjetSaisie,pds) == false){
					// The plateforme is matched by reference, and the section list is then checked
					// to be non-null and non-empty.
					if(pds.getPlateforme() == currentProjetSaisie.getPlateforme()) {
						if(pds.getSectionCheminements() != null && pds.getSectionCheminements().size()>0) {
							projetsSaisie.add(pds);

						}
					}
				}

			}
		}
		else {
			// Without a current project, the list comes from SiteDAO.remplirListe over all
			// projects.
			projetsSaisie = SiteDAO.remplirListe(site.getProjetSaisieDAO().getProjetsDeSaisie(), false);
		}
		projetSaisieComboViewer.setInput(projetsSaisie);
		validatePage();
	}

	private void setInputListViewer() {
		// If the new projet has no sections the viewer is emptied, and sectionChem
		// is reset by a projet change.
		sectionChem = null;
		// A null project leaves the tree input untouched, while sectionChem has already been
		// reset.
		if(projetSaisieSource != null) {
			List<SectionCheminement> sections = projetSaisieSource.getSectionCheminements();
			if(sections != null && sections.size() > 0) {
				// SectionChemTreeContentProvider casts its input to Object[], so the list is
				// converted to an array.
				listViewer.setInput(sections.toArray());
			}
			else {
				// An empty array clears the tree instead of leaving the previous project's
				// sections shown.
				listViewer.setInput(new Object[0]);
			}
		}
	}

	public SectionCheminement getSectionChem() {
		return this.sectionChem;
	}

	public ProjetDeSaisie getProjetSaisieSource() {
		return this.projetSaisieSource;
	}

	private class SectionChemTreeContentProvider implements ITreeContentProvider {
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}
		public void dispose() {
		}
		public Object[] getElements(Object inputElement) {

			// Input must be an Object[]. setInputListViewer only ever passes arrays.
			return (Object[]) inputElement;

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
