package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.gestioncheminements.filtre.CriteresIndividuComposite;
import fr.lanvatia.adonis.gestioncheminements.filtre.TargetIndividu;
import fr.lanvatia.adonis.gestioncheminements.filtre.TargetPuSurfacique;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

/**
 * Definition du filtre individus d'une section cheminement
 *
 */
public class SectionChemPage3 extends WizardPage {

	private static final String PAGE_TITLE = "Créer un filtre sur les individus";

	private static final String PAGE_DESC = "Appliquer le cheminement sur un sous ensemble d'individus.";

	private static final String MSG_ERROR_LIST = "Cheminement impossible! Il faut au minimum un individu.";

	// Nombre d'individus
	private Label lblNbIndividus;

	// Tableau
	private TableViewer tableViewerIndividus;

	// Composant composite pour la saisie des filtres sur la liste des individus
	// (ou surfacique)
	private CriteresIndividuComposite compositeCritere;

	// Liste des champs optionnels projet contenant des infos sur les individus (ou surfacique)
	private Set<ChampOptionnel> champsOptionnelsProjet;

	// Le projet de saisie pour accéder aux structures associées
	private ProjetDeSaisie projetSaisie;

	// Liste de individus associée au calcul a réaliser
	private static List<ObjetMetier> individus = new ArrayList<ObjetMetier>();

	// Liste de individus OU pu surfacique associée au calcul a réaliser après
	// filtre
	private static List<ObjetMetier> individusFiltres = new ArrayList<ObjetMetier>();

	// Individu (ou surfacique)
	private boolean isSurfacique;

	/**
	 * Constructeur
	 */
	public SectionChemPage3() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}

	public SectionChemPage3(ProjetDeSaisie projetSaisie, Set<ChampOptionnel> champsOptionnelsProjet, boolean isSurfacique) {
		super("wizardPage");
		this.projetSaisie = projetSaisie;
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		this.isSurfacique = isSurfacique;
		this.champsOptionnelsProjet = champsOptionnelsProjet;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		container.setLayout(new GridLayout(1, false));

		// Composite de saisie des critères
		if (isSurfacique)
			compositeCritere = new CriteresIndividuComposite(container, SWT.NONE, new TargetPuSurfacique(
					champsOptionnelsProjet, projetSaisie.getVariablesConnectees()));
		else
			compositeCritere = new CriteresIndividuComposite(container, SWT.NONE, new TargetIndividu(
					champsOptionnelsProjet, projetSaisie.getVariablesConnectees()));
		GridData gdCompositeCritere = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		compositeCritere.setLayoutData(gdCompositeCritere);

		// Le tableau des individus
		tableViewerIndividus = new TableViewer(container, SWT.BORDER);
		Table table = tableViewerIndividus.getTable();
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdTable.widthHint = 650;
		gdTable.heightHint = 203;
		table.setLayoutData(gdTable);

		createColumns(tableViewerIndividus);

		tableViewerIndividus.setContentProvider(new IndividuTableContentProvider());
		tableViewerIndividus.setLabelProvider(new IndividuTableLabelProvider());

		// initialiser la liste des individus
		refreshTableViewer(individus);

		// Composite pour le nombre d'individus
		final Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(4, false));
		GridData gdComposite = new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1);
		gdComposite.widthHint = 670;
		composite.setLayoutData(gdComposite);

		Label lblSubTitle = new Label(composite, SWT.NONE);
		lblSubTitle.setText("Nombre d'individus : ");

		lblNbIndividus = new Label(composite, SWT.NONE);
		lblNbIndividus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNbIndividus.setText("0");

		// Annuler le filtre
		Button btnCancel = new Button(composite, SWT.NONE);
		GridData gdBtnCancel = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		btnCancel.setLayoutData(gdBtnCancel);
		btnCancel.setText("Annuler Filtre");
		btnCancel.setImage(IconsRegistry.IMG_CANCEL);
		btnCancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// On remet tous les individus
				compositeCritere.setErreurMsg("");
				// Cancelling resets the table and the filtered list to the full list, so the next
				// page receives every individual again.
				refreshTableViewer(individus);
				refreshIndividusFiltres(individus);
			}
		});
	}

	/**
	 * Comportement quand la page est affichée
	 * initialisation de la liste des individus
	 * filtres sur les individus
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {

			SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
			// The wizard's current list replaces both the full and filtered lists, so any filter
			// set on an earlier visit is dropped each time the page is shown.
			individus = wizardParent.getIndividus();
			setIndividus(individus);

			// Initialiser le composite avec la liste des individus
			compositeCritere.setPage(this);
			compositeCritere.setIndividus(individus);
			refreshTableViewer(individus);
		}
	}

	/**
	 * Comportement quand on passe à l'étape suivante
	 * définition des individus à réutiliser par la suite
	 */
	@Override
	public IWizardPage getNextPage() {
		SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		// The next page receives the filtered list, or the full list if no filter was applied.
		wizardParent.setIndividus(individusFiltres);
		return super.getNextPage();
	}

	/**
	 * Creation des colonnes de la table des individus
	 *
	 * @param viewer
	 */
	private void createColumns(TableViewer viewer) {
		String[] titles = { "Bloc", "SousBloc", "PU", "X", "Y", "Traitement long", "Traitement Court",
				"Commentaire" };
		// bounds has one more entry than titles; only the first titles.length widths are used.
		int[] bounds = { 40, 40, 40, 40, 40, 80, 60, 60, 200 };

		// Création des colonnes
		for (int i = 0; i < titles.length; i++) {
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(titles[i]);
			column.getColumn().setWidth(bounds[i]);
			column.getColumn().setResizable(true);
			column.getColumn().setMoveable(true);
		}

		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	/**
	 * Setter sur la propriété individus
	 *
	 * @param inds
	 *            les individus (ou surfaciques)
	 */
	private void setIndividus(List<ObjetMetier> inds) {
		individus = inds;
		// Both fields point to the same list object, not a copy; until a filter is applied, the
		// filtered list is the full list.
		individusFiltres = inds;
	}

	/**
	 * Validation des éléments de la page avant la création du cheminement
	 *
	 * @return true si le tableau contient au moins un individu
	 */
	private boolean validatePage() {
		boolean isValid = false;
		String msgErr = null;
		// Validity follows the rows actually shown in the table, so an empty filter result blocks
		// moving on.
		if (this.tableViewerIndividus != null
				&& this.tableViewerIndividus.getTable().getItemCount() > 0) {
			isValid = true;
			msgErr = null;
		} else {
			isValid = false;
			msgErr = MSG_ERROR_LIST;
		}

		setPageComplete(isValid);
		setErrorMessage(msgErr);
		return isValid;
	}

	/**
	 * getter sur la propriété individusFiltres
	 *
	 * @return les individus (ou surfaciques)
	 */
	public List<ObjetMetier> getIndividusFiltres() {
		return individusFiltres;
	}

	/**
	 * Setter sur la propriété individusFiltres
	 *
	 * @param aIndividus
	 *            les individus filtrés
	 */
	public void refreshIndividusFiltres(List<ObjetMetier> aIndividus) {
		individusFiltres = aIndividus;
		refreshTableViewer(individusFiltres);
	}

	/**
	 * Mise à jour du tableau et des widgets associés
	 *
	 * @param list
	 */
	private void refreshTableViewer(List<ObjetMetier> list) {
		// mettre à jour la table
		tableViewerIndividus.setInput(list);

		// mettre à jour le nb d'individus
		if (lblNbIndividus != null) {
			// A null list shows "0" here, but setInput with null still reaches the content
			// provider.
			if (list != null && list.size() > 0)
				lblNbIndividus.setText(list.size() + "");
			else
				lblNbIndividus.setText("0");
		}

		// Valider la page
		validatePage();

	}

	/**
	 * Contenu du tableau des individus
	 *
	 */
	public class IndividuTableContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {

			// The input is assumed to be a List; PuSurfacique elements pass too because the cast
			// is unchecked and only toArray is called.
			List<Individu> aIndividus = (List<Individu>) inputElement;
			return aIndividus.toArray();
		}

		@Override
		public void dispose() {

		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	/**
	 * Rendu du tableau des individus
	 *
	 */
	public class IndividuTableLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ObjetMetier feuille = (ObjetMetier) element;
			switch (columnIndex) {
			case 0:
				if (feuille instanceof Individu) {
					// For an Individu the block is reached through its ParcelleUnitaire, which
					// must be non-null here. When it sits in a SousBloc, the parent Bloc's number
					// is shown.
					AbstractBloc ab = ((Individu) feuille).getParcelleUnitaire().getAbstractBloc();
					if (ab instanceof SousBloc)
						ab = ((SousBloc) ab).getBloc();

					return String.valueOf(ab.getNumero());
				}

				else if (feuille instanceof PuSurfacique) {
					AbstractBloc ab = ((PuSurfacique) feuille).getAbstractBloc();
					if (ab instanceof SousBloc)
						ab = ((SousBloc) ab).getBloc();
					return String.valueOf(ab.getNumero());
				}

				else
					return "";

			case 1:
				if (feuille instanceof Individu) {
					// Column 1 shows a number only when the direct parent is a SousBloc; otherwise
					// it is blank.
					AbstractBloc ab = ((Individu) feuille).getParcelleUnitaire().getAbstractBloc();
					if (ab instanceof SousBloc)
						return String.valueOf(ab.getNumero());
					else
						return "";
				}

				else if (feuille instanceof PuSurfacique) {
					AbstractBloc ab = ((PuSurfacique) feuille).getAbstractBloc();
					if (ab instanceof SousBloc)
						return String.valueOf(ab.getNumero());
					else
						return "";
				}

				else
					return "";
			case 2:
				if (feuille instanceof Individu)
					return String.valueOf(((Individu) feuille).getParcelleUnitaire().getNumero());

				else if (feuille instanceof PuSurfacique)
					return String.valueOf(((PuSurfacique) feuille).getNumero());

				else
					return "";
			case 3:
				return feuille.getX() + "";
			case 4:
				return feuille.getY() + "";
			case 5:
				if (feuille instanceof Individu)
					if ((((Individu) feuille).getParcelleUnitaire().getTraitement()) != null)
						return String.valueOf(((Individu) feuille).getParcelleUnitaire().getTraitement().getNom());
					else
						return "";

				else if (feuille instanceof PuSurfacique)
					if (((PuSurfacique) feuille).getTraitement() != null)
						return String.valueOf(((PuSurfacique) feuille).getTraitement().getNom());
					else
						return "";

				else
					return "";

			case 6:
				if (feuille instanceof Individu)
					if ((((Individu) feuille).getParcelleUnitaire().getTraitement()) != null)
						return String.valueOf(((Individu) feuille).getParcelleUnitaire().getTraitement().getNomCourt());
					else
						return "";

				else if (feuille instanceof PuSurfacique)
					if (((PuSurfacique) feuille).getTraitement() != null)
						return String.valueOf(((PuSurfacique) feuille).getTraitement().getNomCourt());
					else
						return "";

				else
					return "";
			case 7:
				// A null commentaire is shown as the text "null".
				return feuille.getCommentaire() + "";
			default:
				// Only the eight columns built in createColumns exist, so an index above 7 is
				// never requested.
				throw new RuntimeException("Should not happen");
			}
		}

	}
}
