/*
 * Wizard page where the user names a section cheminement and ticks platform objects in a checkbox
 * tree; only the ticked Individu and PuSurfacique objects are passed on to the wizard. On the
 * first display, setVisible calls initializeFields, which fills in the name and the ticks from the
 * section being edited and then expands the tree. After that, each name edit or tick change
 * updates the shared fields nom and individus and re-runs validatePage. getNextPage hands the
 * current individus list to the SectionCheminementWizard.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.PlateformeStructuredContentProvider;
import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.gestioncheminements.model.TypeCreation;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.modeleMetier.plateforme.provider.PlateformeItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Selection des objets de la base pour une section de cheminement:
 * Dispositif, Bloc, SousBloc, PU ou Individus à conserver
 *
 */
public class SectionChemPage2 extends WizardPage {

	private static final String PAGE_TITLE = "Nom de la section cheminement et Sélection des objets (Dispo, Bloc, SsBloc, PU, Ind)";

	private static final String PAGE_DESC = "Veuillez saisir le nom de la section cheminement et de cocher les objets que vous désirez conserver.";

	private static final String ERROR_MSG = "Merci de saisir le nom de la section cheminement et de sélectionner au moins un individu ou une pu surfacique!";

	private CheckboxTreeViewer treeViewer;

	private Text text;

	/**
	 * Guards initializeFields so it runs only on the first display; coming back to the page keeps
	 * the user's edits instead of reloading the stored section.
	 */
	private boolean initialisationRealisee;
	// Nom saisi de la section cheminement
	private String nom = "";

	private final Plateforme plateforme;
	//projet de saisie
	private final ProjetDeSaisie projetCourant;
	// Liste de individus associée au calcul a réaliser
	private List<ObjetMetier> individus;

	// Chemienement
	private final SectionCheminement sectionChemToModify;

	// Progression éventuelle
	private IProgressMonitor monitor;

	/**
	 * Constructeur
	 *
	 * @param sectionChem
	 * @param pf
	 * @param pds
	 */
	public SectionChemPage2(SectionCheminement sectionChem, Plateforme pf, ProjetDeSaisie pds) {
		super("wizardPage2");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		plateforme = pf;
		sectionChemToModify = sectionChem;
		this.projetCourant = pds;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		GridLayout glContainer = new GridLayout(2, false);
		glContainer.marginTop = 5;
		container.setLayout(glContainer);

		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNom.setText("Nom : *");

		text = new Text(container, SWT.BORDER);

		GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText.widthHint = 260;
		text.setLayoutData(gdText);
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The name is trimmed, so a name made only of spaces counts as empty and keeps the
				// page incomplete.
				nom = text.getText().trim();
				validatePage();
			}
		});

		treeViewer = new CheckboxTreeViewer(container);
		// Hash lookup speeds up setChecked on individual elements, which initializeFields may call
		// for many objects.
		treeViewer.setUseHashlookup(true);

		treeViewer.setContentProvider(new PlateformeContentProvider());
		treeViewer.setLabelProvider(new AdapterFactoryLabelProvider(new PlateformeItemProviderAdapterFactory()) {
			@Override
			public String getText(Object object) {
				// A Dispositif is labelled by its name; every other element uses the EMF item
				// provider label.
				if( object instanceof Dispositif )
					return ((Dispositif)object).getNom();
				else
					return super.getText(object);
			};
		});
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gridData.verticalIndent = 15;
		treeViewer.getTree().setLayoutData(gridData);

		treeViewer.setInput(new Object[] { plateforme });

		treeViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Ticking or unticking a node applies to its whole subtree, so ticking a Bloc also
				// ticks every PU and Individu shown beneath it. The leaf list is then rebuilt from
				// all ticked elements.
				if (event.getChecked())
					treeViewer.setSubtreeChecked(event.getElement(), true);
				else
					treeViewer.setSubtreeChecked(event.getElement(), false);
				updateCheckedIndividus();
				validatePage();
			}
		});
	}

	/**
	 * Remplir les champs avec l'objet à modifier
	 */
	private void initializeFields() {
		// A null section means a new section is being created: the default name is "Cheminement"
		// and nothing is ticked. individus stays null, so the page is incomplete until the user
		// ticks something.
		if (this.sectionChemToModify != null) {
			this.nom = this.sectionChemToModify.getName();
			text.setText(this.nom);
			Collection<ObjetMetier> inds = getIndividusFiltres();
			if (inds != null && inds.size() > 0) {
				// The objects to tick are derived by CheminementUtil from the distinct objects of
				// the stored computed paths.
				Set<ObjetMetier> objetsASelectionner = CheminementUtil.getObjetsMetierParcourus(inds);

				if (monitor != null) {
					int nb = 0;
					// Progress is reported in steps. With 600 objects, step = 1 + 600/60 = 11, and
					// the counter must pass 11, so worked(1) is called once every 12 objects,
					// about 50 times in total.
					int step = 1 + (objetsASelectionner.size() / 60);
					for (ObjetMetier obj : objetsASelectionner) {
						treeViewer.setChecked(obj, true);
						if (++nb > step) {
							nb = 0;
							monitor.worked(1);
							// Pending UI events are handled during the long loop so the progress
							// display keeps updating. Display.getCurrent() is non-null only on the
							// UI thread, so this must run there.
							while(Display.getCurrent().readAndDispatch())
							     ;
						}
					}
					monitor.done();
				} else
					for (ObjetMetier obj : objetsASelectionner)
						treeViewer.setChecked(obj, true);
				// Rebuilds individus from the ticks just restored, so the validatePage call in
				// setVisible sees the prefilled selection.
				updateCheckedIndividus();
			}
		} else {
			this.nom = "Cheminement";
			text.setText(this.nom);
		}
	}

	/**
	 * Déterminer les individus concernés par le cheminement
	 * @return liste d'individus
	 */
	private Collection<ObjetMetier> getIndividusFiltres() {
		// The LinkedHashSet drops objects shared by several computed paths and keeps the order in
		// which they were first seen.
		LinkedHashSet<ObjetMetier> inds = new LinkedHashSet<ObjetMetier>();
		for (CheminementCalcule cheminementCalcule : sectionChemToModify.getCheminementCalcules()) {
			inds.addAll(cheminementCalcule.getObjets());
		}
		return inds;
	}

	/**
	 * Comportement quand la page est affichée
	 * définition du type de création à SensDeplacement
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {

			// Initialisation des champs
			if (!initialisationRealisee) {
				initializeFields();
				// The tree is expanded after the ticks are set, and only on the first display.
				treeViewer.expandToLevel(4);
			}

			initialisationRealisee = true;

			SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
			// The creation mode is set on every display, including when the user returns to this
			// page.
			wizardParent.setModeCreation(TypeCreation.SensDeplacement);

			validatePage();
		}
	}

	/**
	 * Passage à la page suivante
	 * définition des objets filtrés dans le wizard
	 */
	@Override
	public IWizardPage getNextPage() {
		SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		// updateCheckedIndividus builds a new list on each tick change, so later ticks do not
		// change the list already handed to the wizard.
		wizardParent.setIndividus(individus);
		return super.getNextPage();
	}

	/**
	 * Compléter la liste des individus (ou pusurfacique) filtrés
	 */
	private void updateCheckedIndividus() {
		individus = new ArrayList<ObjetMetier>();
		for (Object obj : treeViewer.getCheckedElements()) {
			// Only leaves are kept; ticked containers such as Dispositif or Bloc are not added.
			if (obj instanceof Individu || obj instanceof PuSurfacique)
				individus.add((ObjetMetier) obj);
		}
	}

	/**
	 * Validation de la page : un nom et au moins un individu (ou pu surfacique) sélectionné
	 */
	private void validatePage() {
		// Both a non-empty name and at least one ticked Individu or PuSurfacique are needed to
		// complete the page.
		if (this.nom != null && !this.nom.isEmpty() && this.individus != null && this.individus.size() > 0) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(ERROR_MSG);
		}
	}

	/**
	 * getter
	 *
	 * @return Plateforme
	 */
	public UniteDeParcours getNiveauRoot() {
		// Returns the Plateforme given to the constructor, typed as UniteDeParcours.
		return this.plateforme;
	}

	/**
	 * getter
	 * @return nom du cheminement
	 */
	public String getNomSectionChem() {
		return this.nom;
	}

	private class PlateformeContentProvider extends PlateformeStructuredContentProvider {
		// Determine which object will be displayed in the tree viewer
		@Override
		public boolean isDisplayable(Object obj) {
			// Protocole and ZoneHorsExperimentation nodes are hidden together with their whole
			// subtree. Non-ObjetMetier elements are also rejected below.
			if (obj instanceof Protocole || obj instanceof ZoneHorsExperimentation)
				return false;

			if (obj instanceof ObjetMetier) {
				ObjetMetier objMetier = (ObjetMetier) obj;

				// An PU or Individu is only displayed if its coordinate are defined and greater than 0
				if (obj instanceof Individu || obj instanceof PuSurfacique)
					if (!(objMetier.getX() > 0 && objMetier.getY() > 0))
						return false;

				// Seuls les objets associés au projet de saisie courant sont affichés
				Dispositif root = DispositifUtil.getParent(objMetier,
						Dispositif.class);
				// An object with no Dispositif ancestor, or any object when there is no current
				// project, stays visible. For example, an Individu at x=0 is hidden whatever its
				// project, while an Individu at (3, 5) is shown only if its Dispositif belongs to
				// projetCourant.
				if (projetCourant != null && root != null) {
					return projetCourant.getDispositifs().contains(root);
				} else {
					return true;
				}

			} else
				return false;
		}
	}

	/**
	 * Initialiser l'indicateur de progrès
	 * @param monitor
	 */
	public void setMonitor(IProgressMonitor monitor) {
		// Must be set before the page's first display for initializeFields to report progress;
		// without it the ticks are applied without progress updates.
		this.monitor = monitor;
	}
}
