/*
 * Wizard page that lists the SectionCheminement objects found in every ProjetDeSaisie based on a
 * Plateforme supplied by the subclass, and lets the user pick from them in a ListSelector. Each
 * time the page becomes visible, it reloads the projects through AbstractDAOFactory and merges
 * their sections while skipping look-alikes. It then fills the selector's left list and empties
 * its right one. A listener copies the right list into sectionsChemSelected, which
 * getSectionsCheminements exposes, while subclasses provide getPlateforme and getNextPage.
 */
package fr.lanvatia.adonis.projetsaisie.ui.abstarct;

import fr.lanvatia.adonis.core.labelprovider.SectionCheminementLabelProvider;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractImportCheminementsPage extends WizardPage {
	private static final String PAGE_TITLE = "Import des sections cheminements";
	private static final String PAGE_DESC = "Veuillez saisir les sections cheminements ci-dessous.";

	private ListSelector listSelector;
	private Label gestionnairesLabel;
	
	/**
	 * Rebuilt in place by setSectionsChemSelected on each selector event. The same list instance
	 * is handed to callers, so they see later changes.
	 */
	List<SectionCheminement> sectionsChemSelected = new ArrayList<SectionCheminement>();

	public AbstractImportCheminementsPage() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}
	
	
	/**
	 * A recouvrir.
	 */
	@Override
	public abstract IWizardPage getNextPage();
	
	/**
	 * A recouvrir
	 */
	public abstract Plateforme getPlateforme();

	/**
	 * Create UI.
	 */
	public void createControl(Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);

		gestionnairesLabel = new Label(container, SWT.NONE);
		gestionnairesLabel.setText("");
		final GridData gdGestionnairesLabel = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 2);
		gdGestionnairesLabel.verticalIndent = 10;
		gestionnairesLabel.setLayoutData(gdGestionnairesLabel);
		// Shows the generic heading until a platform is known.
		setLabTitle(null);

		listSelector = new ListSelector(container, SWT.NONE, new SectionCheminementLabelProvider(), new SectionCheminementListSelectorFiltre());
		listSelector.setNbMaxElementSelected(1);
		// Keeps sectionsChemSelected in step with the selector's right list after each selector
		// event.
		listSelector.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(EventObject event) {
				setSectionsChemSelected();
			}
		});
		final GridData gdListSelector = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		listSelector.setLayoutData(gdListSelector);

		setControl(container);
		// layout definition
		final GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);
	}


	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Reloaded on every display, so the content follows whatever getPlateforme returns at
			// that time.
			setContentListSelector();
		}
	}


	/**
	 * Set listSelector content.
	 */
	private void setContentListSelector() {
		Plateforme plateforme = getPlateforme();
		// With no platform the lists keep their previous content, and only the heading is reset.
		if (plateforme != null) {
			// charger les projets de saisie via la plateforme  
			Set<SectionCheminement> set = new HashSet<SectionCheminement>();
			Collection<ProjetDeSaisie> projets = AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie(plateforme);
			
			// charger les sections cheminements des projets
			for (ProjetDeSaisie pds : projets) {
				addSectionsCheminements(set, pds);
			}
			
			// The left list's order follows HashSet iteration and so is unspecified. The right
			// list is cleared on each reload.
			listSelector.setViewerLeftInput(set.toArray());
			listSelector.setViewerRightInput(null);
		}
		setLabTitle(plateforme);
	}

	/**
	 * Set labTitle.
	 * @param plateforme
	 */
	private void setLabTitle(Plateforme plateforme) {
		String labTitle = "";
		if (plateforme != null)
			labTitle = "Sections cheminements disponibles dans les projets de saisie basés sur la plateforme \"" + plateforme.getNom() + "\" :";
		else
			labTitle = "Sections cheminements disponibles :";
		gestionnairesLabel.setText(labTitle);
	}

	/**
	 * Ajoute au set les sections cheminements du projet, sans doublons.
	 * @param set
	 * @param pds
	 */
	private void addSectionsCheminements(Set<SectionCheminement> set, ProjetDeSaisie pds) {
		for (SectionCheminement sectionCheminement : pds.getSectionCheminements()) {
			if (!isSectionChemExist(sectionCheminement, set))
				set.add(sectionCheminement);
		}
	}

	/**
	 * Indique si le set contient deja une autre section de meme nom et de meme nombre de cheminements.
	 * @param sectionCheminement
	 * @param set
	 * @return
	 */
	private boolean isSectionChemExist(SectionCheminement sectionCheminement, Set<SectionCheminement> set) {
		// The very same object already in the set counts as absent, since adding it again changes
		// nothing. Otherwise a section matches when another has the same name and the same number
		// of cheminements. For example, with a section named A holding 3 already kept, another A
		// with 3 is skipped, while an A with 4 is added.
		if (set.contains(sectionCheminement))
			return false;
		else {
			for (SectionCheminement sectionChem : set) {
				if (sectionCheminement.getName().equals(sectionChem.getName()) && sectionCheminement.getCheminements().size() == sectionChem.getCheminements().size())
					return true;
			}
			return false;
		}
	}

	/**
	 * Filtre servant à la liste de selection.
	 */
	public class SectionCheminementListSelectorFiltre extends ListSelectorFiltre {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// An empty or whitespace-only pattern shows nothing. Otherwise the match is a
			// case-insensitive substring test on the name. The pattern is not trimmed, so ' nord'
			// matches 'Bloc Nord' but not 'Nord'.
			String p = getPattern().toLowerCase();
			if (getPattern().trim().equals("") || !(element instanceof SectionCheminement))
				return false;
			else {
				String e = ((SectionCheminement) element).getName().toLowerCase();
				if (e.contains(p))
					return true;
				else
					return false;
			}
		}
	}
	
	
	private void setSectionsChemSelected() {
		sectionsChemSelected.clear();
		// A null or empty right list leaves the selection empty. Otherwise every element is cast
		// to SectionCheminement, so the selector must hold only those.
		if (listSelector == null || listSelector.getViewerRightInput() == null || listSelector.getViewerRightInput().length <= 0)
			return;
		else {
			for (Object obj : listSelector.getViewerRightInput())
				sectionsChemSelected.add((SectionCheminement) obj);
		}
	}
	
	/**
	 * Returns the live field, not a copy.
	 */
	public List<SectionCheminement> getSectionsCheminements() {
		return sectionsChemSelected;
	}
}
