/*
 * A form page of the saisie editor that tabulates statistics for one chosen variable across the
 * given sessions, grouped at the integration level picked by radio buttons (dispositif, bloc, PU
 * or traitement). The constructor collects the current session's dispositifs and variables,
 * including generated variables at any depth. It also builds the indexer that feeds the filter
 * combos. createFormContent builds every widget, filter and column that refreshContent reads, so
 * refreshContent cannot run before it. refreshContent reloads rows from StatistiquesUtils, swaps
 * the active filters and hides columns by setting their width to 0. Clicking a cell in the
 * Histogramme column bins that row's values and opens a synthesis editor fed through the
 * StatistiquesMock singleton.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.labelprovider.VariableLabelProvider;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.StatistiquesMock;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;
import fr.lanvatia.adonis.visualisationtabulaire.filters.CombosFilterComponent;
import fr.lanvatia.adonis.visualisationtabulaire.filters.CompositeFilterComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class StatistiquesPage extends FormPage {

	private static final String ID_STATISTIQUES_PAGE = "Statistiques";

	public static final String ALL = "[Tous]";
	private CompositeFilterComponent compositeParam;
	private TableViewer tableViewer;
	private ScrolledForm scrolledForm;
	/**
	 * Indexed business objects handed to CombosFilterComponent so its combos can offer
	 * dispositifs, blocs, traitements and PUs; built once in the constructor.
	 */
	private AdonisIndexer bagObjetIndexe;

	/**
	 * Captured once from SaisieManager at construction; it supplies the dispositifs and variables,
	 * while the statistics themselves are computed from the sessions list below.
	 */
	private final Session currentSession;
	private final Set<Dispositif> dispositifs;
	/**
	 * A HashSet, so a variable reached twice collapses to one entry, and the combo order and the
	 * default selection follow hash iteration order.
	 */
	private final Set<Variable> variables;
	private ComboViewer variableComboViewer;
	private Variable variableSelected;
	private TableColumn tableColumnHisto;
	private TableColumn tableColumnEffectif;
	private TableColumn tableColumnDispo;
	private TableColumn tableColumnBloc;
	private TableColumn tableColumnPU;
	private TableColumn tableColumnTraitement;
	private TableColumn tableColumnMin;
	private TableColumn tableColumnMax;
	private TableColumn tableColumnMoy;
	private TableColumn tableColumnEcartType;
	private WrapperStatistiquesLabelProvider wrapperLabelProvider;
	private List<Session> sessions = new ArrayList<Session>();

	/**
	 * The radio buttons are read on every refresh and every histogram opening to know the
	 * integration level; Dispositif starts selected.
	 */
	Button btnTraitement;
	Button btnPu;
	Button btnBloc;
	Button btnDispositif;

	/**
	 * Column index to column title, filled in creation order by createStaticColonnes (0 =
	 * Histogramme … 9 = Ecart type); the mouse handler uses it to recognise the histogram column
	 * and other classes can read it through the getter.
	 */
	private final HashMap<Integer, Object> mapIdxColonne = new HashMap<Integer, Object>();

	public HashMap<Integer, Object> getMapIdxColonne() {
		return mapIdxColonne;
	}

	private Label lblNiveauHistogramme;
	/**
	 * Requested number of histogram classes, read when a histogram is opened.
	 */
	private Spinner niveauHistogramme;

	private Group grpNiveauDintegration;

	/**
	 * The four filters wrap the filter combos; refreshContent installs only the subset matching
	 * the integration level.
	 */
	private StatistiquesFilterViewer dispositifFilter;

	private StatistiquesFilterViewer blocFilter;

	private StatistiquesFilterViewer traitementFilter;

	private StatistiquesFilterViewer parcelleUnitaireFilter;

	public StatistiquesPage(SaisieFormEditor saisieFormEditor, List<Session> sess) {
		super(saisieFormEditor, ID_STATISTIQUES_PAGE, "Statistiques");
		this.currentSession = SaisieManager.getInstance().getCurrentSession();
		sessions = sess;
		this.dispositifs = new HashSet<Dispositif>();
		this.variables = new HashSet<Variable>();
		// Assumes a current session with a saisie and projet; a null anywhere in this chain throws
		// here.
		this.dispositifs.addAll(this.currentSession.getSaisie().getProjetDeSaisie().getDispositifs());
		for (Variable var : this.currentSession.getSaisie().getVariables()) {
			this.variables.add(var);
			addVarGenerees(var);
		}

		if (this.bagObjetIndexe == null) {
			// Récupération du cheminement calculé pour l'utilisateur courant
			List<ObjetMetier> cheminCalcule = CheminementService.getInstance().getCheminementForCurrentUser();
			// A null or empty computed path falls back to indexing the dispositifs of the saisie.
			if (cheminCalcule != null && cheminCalcule.size() > 0)
				this.bagObjetIndexe = new AdonisIndexer(cheminCalcule);
			else
				// le bag est constitué de la liste des dispositifs sélectionnés
				// dans le cadre de la saisie
				this.bagObjetIndexe = new AdonisIndexer(new ArrayList<Dispositif>(this.dispositifs));
		}
		// Comparing by identity, the table is recomputed each time this page becomes the selected
		// page of the editor.
		saisieFormEditor.addPageChangedListener(new IPageChangedListener() {

			public void pageChanged(PageChangedEvent event) {
				if (event.getSelectedPage() == StatistiquesPage.this)
					refreshContent();
			}

		});
	}

	/**
	 * Depth-first walk: each generated variable is added and, if it is itself a generator, its own
	 * generated variables are added too.
	 */
	private void addVarGenerees(Variable var) {
		if (var instanceof VariableGeneratrice)
			for (Variable vgen : ((VariableGeneratrice) var).getVariablesGenerees()) {
				this.variables.add(vgen);
				addVarGenerees(vgen);
			}
		else
			return;
	}

	@SuppressWarnings("unused")
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		scrolledForm = managedForm.getForm();
		managedForm.getForm().getBody().setLayout(new FillLayout(SWT.VERTICAL));
		this.compositeParam = new CompositeFilterComponent(this.scrolledForm.getBody(), SWT.NONE);
		managedForm.getToolkit().adapt(this.compositeParam);
		managedForm.getToolkit().paintBordersFor(this.compositeParam);
		this.compositeParam.setLayout(new GridLayout(1, false));

		// dans le composite complet contenant l'ensemble des niveaux de filtre
		// on créé un composite contenant la combo de choix de variable.
		Composite composite = new Composite(this.compositeParam, SWT.NONE);
		// Nine-column grid: two filler labels, the label and a three-column combo, then three
		// fillers end the first row; the seven-column group, the histogram label and the spinner
		// form the second row.
		composite.setLayout(new GridLayout(9, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(composite);
		managedForm.getToolkit().paintBordersFor(composite);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		// on placera la combo juste après le label
		Label labelVar = new Label(composite, SWT.NONE);
		labelVar.setAlignment(SWT.RIGHT);
		labelVar.setText("Variable:");
		managedForm.getToolkit().adapt(labelVar, true, true);
		this.variableComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		Combo combo = this.variableComboViewer.getCombo();
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_combo.widthHint = 200;
		combo.setLayoutData(gd_combo);
		this.variableComboViewer.setContentProvider(new ArrayContentProvider());
		this.variableComboViewer.setLabelProvider(new VariableLabelProvider());
		this.variableComboViewer.setInput(this.variables.toArray());
		// The listener updates variableSelected, adjusts column widths and refreshes the table.
		this.variableComboViewer.addSelectionChangedListener(new ChooseVariableSelectionListener());

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		this.grpNiveauDintegration = new Group(composite, SWT.NONE);
		this.grpNiveauDintegration.setText("Niveau d'integration");

		FillLayout fl_grpNiveauDintegration = new FillLayout(SWT.HORIZONTAL);
		fl_grpNiveauDintegration.marginHeight = 10;
		fl_grpNiveauDintegration.marginWidth = 20;
		this.grpNiveauDintegration.setLayout(fl_grpNiveauDintegration);
		this.grpNiveauDintegration.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		managedForm.getToolkit().adapt(this.grpNiveauDintegration);
		managedForm.getToolkit().paintBordersFor(this.grpNiveauDintegration);

		this.btnTraitement = new Button(this.grpNiveauDintegration, SWT.RADIO);
		managedForm.getToolkit().adapt(this.btnTraitement, true, true);
		this.btnTraitement.setText("Traitement");

		this.btnPu = new Button(this.grpNiveauDintegration, SWT.RADIO);
		managedForm.getToolkit().adapt(this.btnPu, true, true);
		this.btnPu.setText("PU     ");

		this.btnBloc = new Button(this.grpNiveauDintegration, SWT.RADIO);
		managedForm.getToolkit().adapt(this.btnBloc, true, true);
		this.btnBloc.setText("Bloc");

		this.btnDispositif = new Button(this.grpNiveauDintegration, SWT.RADIO);
		managedForm.getToolkit().adapt(this.btnDispositif, true, true);
		this.btnDispositif.setText("Dispositif");
		// Dispositif is the default, so the first refresh aggregates per dispositif.
		this.btnDispositif.setSelection(true);

		this.lblNiveauHistogramme = new Label(composite, SWT.NONE);
		this.lblNiveauHistogramme.setText("Niveau histogramme:");
		this.lblNiveauHistogramme.setAlignment(SWT.RIGHT);
		managedForm.getToolkit().adapt(this.lblNiveauHistogramme, true, true);

		this.niveauHistogramme = new Spinner(composite, SWT.BORDER);
		this.niveauHistogramme.setPageIncrement(5);
		// At least 4 classes, 8 by default; ouvrirHistogramme may still lower the count when the
		// value range is narrow.
		this.niveauHistogramme.setMinimum(4);
		this.niveauHistogramme.setSelection(8);
		managedForm.getToolkit().adapt(this.niveauHistogramme);
		managedForm.getToolkit().paintBordersFor(this.niveauHistogramme);

		// Each radio gets its own listener; SWT also notifies the radio being deselected, so one
		// click can cause two refreshes, the last one seeing the final state.
		this.btnDispositif.addSelectionListener(new ChangeNiveauIntegrationListener());
		this.btnBloc.addSelectionListener(new ChangeNiveauIntegrationListener());
		this.btnPu.addSelectionListener(new ChangeNiveauIntegrationListener());
		this.btnTraitement.addSelectionListener(new ChangeNiveauIntegrationListener());

		// The filter combos are created from the indexer; their viewers are wrapped into the table
		// filters further down.
		CombosFilterComponent combosFilterComponent = new CombosFilterComponent(this.compositeParam,
				this.compositeParam, SWT.NONE, this.bagObjetIndexe, true, false);
        combosFilterComponent.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        combosFilterComponent.setLayoutData(null);

		// la table principale affichant les données
		Composite tableComposite = new Composite(this.compositeParam, SWT.NONE);
		tableComposite.setLayout(new FillLayout());
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tableComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		this.tableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION | SWT.BORDER);
		Table table = tableViewer.getTable();
		setTableProperties();
		Menu headerMenu = new Menu(this.compositeParam);

		// Creating the columns also fills mapIdxColonne, which the mouse handler below depends on.
		createStaticColonnes();
		this.tableViewer.setContentProvider(new ArrayContentProvider());
		this.wrapperLabelProvider = new WrapperStatistiquesLabelProvider(this);
		tableViewer.setLabelProvider(wrapperLabelProvider);

		dispositifFilter = new StatistiquesDispositifViewerFilter(combosFilterComponent.getComboDispositifViewer());
		blocFilter = new StatistiquesBlocViewerFilter(combosFilterComponent.getComboBlocViewer());
		traitementFilter = new StatistiquesTraitementViewerFilter(combosFilterComponent.getComboTraitementViewer());
		parcelleUnitaireFilter = new StatistiquesParcelleViewerFilter(combosFilterComponent.getComboPUViewer());
		tableViewer.setFilters(new ViewerFilter[] { dispositifFilter, blocFilter, traitementFilter,
				parcelleUnitaireFilter });

		table.addMenuDetectListener(new MenuDetectListener() {

			public void menuDetected(MenuDetectEvent e) {
				tableViewer.getTable().setMenu(headerMenu);

			}

		});

		// un clic dans la colonne histogramme ouvre l'histogramme de la ligne
		tableViewer.getTable().addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				Point pt = new Point(event.x, event.y);
				// getCell returns null when the click falls outside any cell, e.g. below the last
				// row.
				ViewerCell cell = tableViewer.getCell(pt);
				if (cell != null) {
					if ("Histogramme".equals(mapIdxColonne.get(cell.getColumnIndex()))) {
						// The table input holds WrapperStatistiques elements, so the clicked row's
						// element is cast directly.
						ouvrirHistogramme((WrapperStatistiques) cell.getElement());
					}
				}
			}
		});
		// The default variable is whichever the HashSet yields first; with no variables,
		// variableSelected stays null and the table is filled with a null variable.
		if (this.variables.size() > 0) {
			for (Variable v : this.variables) {
				this.variableSelected = v;
				break;
			}
			// Setting the selection notifies ChooseVariableSelectionListener, which adjusts widths
			// and refreshes once before the explicit refresh below.
			this.variableComboViewer.setSelection(new StructuredSelection(this.variableSelected));
		}
		refreshContent();
		// The table is handed to the filter composite only after its first fill.
		compositeParam.setTableViewer(tableViewer);

	}

	public void refreshContent() {
		@SuppressWarnings("unused")
		String niveauIntegration = "";
		// Default widths keep every grouping column visible; the PU level uses them unchanged.
		int widthDispo = 80;
		int widthBloc = 60;
		int widthPu = 60;
		int widthTraitement = 180;

		// All four filters are reinstalled first so the PU branch, which sets none, keeps them;
		// the other branches replace them with a subset.
		this.tableViewer.setFilters(new ViewerFilter[] { dispositifFilter, blocFilter, traitementFilter,
				parcelleUnitaireFilter });

		// Example: at Bloc level Dispo keeps 80 and Bloc 60, PU and Traitement drop to 0, and only
		// the dispositif and bloc filters apply. If no radio is selected, the level passed on is
		// the empty string.
		if (this.btnTraitement.getSelection()) {
			niveauIntegration = "Traitement";
			widthDispo = 0;
			widthBloc = 0;
			widthPu = 0;
			this.tableViewer.setFilters(new ViewerFilter[] { traitementFilter });
		} else if (this.btnPu.getSelection()) {
			niveauIntegration = "PU";
		} else if (btnBloc.getSelection()) {
			niveauIntegration = "Bloc";
			widthPu = 0;
			widthTraitement = 0;
			this.tableViewer.setFilters(new ViewerFilter[] { dispositifFilter, blocFilter });
		} else if (btnDispositif.getSelection()) {
			niveauIntegration = "Dispo";
			widthBloc = 0;
			widthPu = 0;
			widthTraitement = 0;
			this.tableViewer.setFilters(new ViewerFilter[] { dispositifFilter });
		}

		// The level strings passed here ("Traitement", "PU", "Bloc", "Dispo") differ from the
		// lowercase labels built for the histogram title.
		this.tableViewer.setInput(StatistiquesUtils.getInputForStatistiquesTable(sessions, this.variableSelected,
				niveauIntegration));
		// A width of 0 is how columns are hidden; they stay in the table and keep their indexes.
		tableColumnDispo.setWidth(widthDispo);
		tableColumnBloc.setWidth(widthBloc);
		tableColumnPU.setWidth(widthPu);
		tableColumnTraitement.setWidth(widthTraitement);
		this.tableViewer.refresh();
	}

	private void setTableProperties() {
		this.tableViewer.getTable().setHeaderVisible(true);
	}

	/**
	 * Creates the ten columns in a fixed order and returns their count, 10; inserting or
	 * reordering a column shifts the indexes recorded in mapIdxColonne. The 80-pixel widths of
	 * Bloc, PU and Traitement are overwritten by refreshContent.
	 */
	private int createStaticColonnes() {
		int idx = 0;
		TableViewerColumn tableViewerColumnHisto = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnHisto = tableViewerColumnHisto.getColumn();
		this.tableColumnHisto.setWidth(100);
		this.tableColumnHisto.setText("Histogramme");
		this.mapIdxColonne.put(idx++, "Histogramme");

		TableViewerColumn tableViewerColumnDispo = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnDispo = tableViewerColumnDispo.getColumn();
		this.tableColumnDispo.setWidth(80);
		this.tableColumnDispo.setText("Dispo");
		this.mapIdxColonne.put(idx++, "Dispo");

		TableViewerColumn tableViewerColumnBloc = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnBloc = tableViewerColumnBloc.getColumn();
		this.tableColumnBloc.setWidth(80);
		this.tableColumnBloc.setText("Bloc");
		this.mapIdxColonne.put(idx++, "Bloc");

		TableViewerColumn tableViewerColumnPU = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnPU = tableViewerColumnPU.getColumn();
		this.tableColumnPU.setWidth(80);
		this.tableColumnPU.setText("PU");
		this.mapIdxColonne.put(idx++, "PU");

		TableViewerColumn tableViewerColumnTraitement = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnTraitement = tableViewerColumnTraitement.getColumn();
		this.tableColumnTraitement.setWidth(80);
		this.tableColumnTraitement.setText("Traitement");
		this.mapIdxColonne.put(idx++, "Traitement");

		TableViewerColumn tableViewerColumnEffectif = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnEffectif = tableViewerColumnEffectif.getColumn();
		this.tableColumnEffectif.setWidth(63);
		this.tableColumnEffectif.setText("Effectif");
		this.mapIdxColonne.put(idx++, "Effectif");

		TableViewerColumn tableViewerColumnMin = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnMin = tableViewerColumnMin.getColumn();
		this.tableColumnMin.setWidth(80);
		this.tableColumnMin.setText("Min");
		this.mapIdxColonne.put(idx++, "Min");

		TableViewerColumn tableViewerColumnMax = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnMax = tableViewerColumnMax.getColumn();
		this.tableColumnMax.setWidth(80);
		this.tableColumnMax.setText("Max");
		this.mapIdxColonne.put(idx++, "Max");

		TableViewerColumn tableViewerColumnMoy = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnMoy = tableViewerColumnMoy.getColumn();
		this.tableColumnMoy.setWidth(80);
		this.tableColumnMoy.setText("Moy");
		this.mapIdxColonne.put(idx++, "Moy");

		TableViewerColumn tableViewerColumnEcartType = new TableViewerColumn(this.tableViewer, SWT.NONE);
		this.tableColumnEcartType = tableViewerColumnEcartType.getColumn();
		this.tableColumnEcartType.setWidth(100);
		this.tableColumnEcartType.setText("Ecart type");
		this.mapIdxColonne.put(idx++, "Ecart type");

		return idx;

	}

	/**
	 * A histogram is allowed for every type except an ALPHANUMERIQUE variable without an echelle;
	 * with no variable selected it is refused.
	 */
	private boolean variableCouranteAffichableDansHistogramme() {
		if (this.variableSelected != null)
			switch (this.variableSelected.getTypeVariable()) {
			case ALPHANUMERIQUE:
				if (this.variableSelected.getEchelle() != null)
					return true;
				else
					return false;
			default:
				return true;
			}

		return false;
	}

	private void ouvrirHistogramme(WrapperStatistiques wrapper) {
		List<Double> valeurs = wrapper.getValeurs();
		List<Double> valeursParNiveau = new ArrayList<Double>();
		int nbClasses = this.niveauHistogramme.getSelection();
		int min = (int) Math.round(wrapper.getMin());
		int largeur = (int) (Math.round(wrapper.getMax()) - min);
		// Class count comes from the spinner (minimum 4, default 8) but is capped at the rounded
		// range plus one. Example: min 2, max 5 gives a width of 3, so 8 classes drop to 4. If min
		// and max round to the same value, nbClasses becomes 1 and the whole span is one class width.
		if (largeur < nbClasses - 1)
			nbClasses = largeur + 1;
		// The observed span from the rounded min to the real max is split into nbClasses-1 steps,
		// so min and max fall on the first and last class values; Math.max keeps the divisor at
		// least 1 when only one class remains. Example: min 2, max 5 and 4 classes give 3 / 3 =
		// 1.0.
		float largeurEchantillon = (float) ((wrapper.getMax() - min) / Math.max(nbClasses - 1, 1));
		// Scale for truncating class values, taken from the unrounded width: width 0.25 gives 4,
		// so values are floored to multiples of 0.25; any width of 1 or more gives 1, keeping
		// whole numbers.
		int round = (int) Math.ceil(1.0 / largeurEchantillon);
		// au-delà de 5, la largeur d'échantillon est arrondie à l'entier
		if (largeurEchantillon > 5)
			largeurEchantillon = Math.round(largeurEchantillon);
		// les largeurs inférieures seront arrondies au dixième
		else
			largeurEchantillon = Math.round(largeurEchantillon * 10.0F) / 10.0F;
		for (Double d : valeurs) {
			double val = d;
			// Each value goes to the nearest class and is clamped to 0..nbClasses-1. Example with
			// min 2 and width 1.0: 3.4 gives round(1.4) = 1, class value 3.0; a value of 7 would
			// clamp to the last class.
			int indexEchantillon = (int) Math.round((val - min) / largeurEchantillon);
			if (indexEchantillon < 0)
				indexEchantillon = 0;
			else if (indexEchantillon >= nbClasses)
				indexEchantillon = nbClasses - 1;
			double valeur = new Double(min + indexEchantillon * largeurEchantillon);
			// The class value, not the raw measure, is stored, one entry per input value, so the
			// list keeps the sample size.
			valeursParNiveau.add(Math.floor(valeur * round) / round);
		}
		// The variable, binned values, integration label and state codes are placed in the
		// StatistiquesMock singleton before the synthesis editor is opened.
		StatistiquesMock.getInstance().setValeurs(this.variableSelected, valeursParNiveau);
		String niveauIntegration = "";
		if (this.btnTraitement.getSelection()) {
			niveauIntegration = "traitement";
		} else if (this.btnPu.getSelection()) {
			niveauIntegration = "pu";
		} else if (btnBloc.getSelection()) {
			niveauIntegration = "bloc";
		} else if (btnDispositif.getSelection()) {
			niveauIntegration = "dispositif";
		}
		// Example title suffix: at bloc level with 12 values this gives "bloc (12)".
		StatistiquesMock.getInstance().setNiveauIntegration(niveauIntegration + " (" + valeursParNiveau.size() + ")");
		StatistiquesMock.getInstance().setCodeEtat(wrapper.getCodeEtats());

		try {
			SyntheseEditorInput editorInput = new SyntheseEditorInput("Histogramme");
			editorInput.useHtmlFormat();
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			// The editor opens without being activated; any exception while opening it is logged
			// instead of reaching the mouse handler.
			page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);

		} catch (Exception e) {
			ImpressionActivator.getLogger().logError(e);
		}

	}

	/**
	 * Reacts to a new variable choice: widths first, then a full refresh with the new variable.
	 */
	private final class ChooseVariableSelectionListener implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection) variableComboViewer.getSelection();
			variableSelected = (Variable) selection.getFirstElement();
			// si la variable n'est pas numérique, les colonnes min, max, moy et écart type sont masquées
			if (variableSelected.getTypeVariable() != TypeVariable.ENTIERE
					&& variableSelected.getTypeVariable() != TypeVariable.REEL
					&& variableSelected.getTypeVariable() != TypeVariable.DATE) {
				tableColumnMin.setWidth(0);
				tableColumnMax.setWidth(0);
				tableColumnMoy.setWidth(0);
				tableColumnEcartType.setWidth(0);
			} else {
				tableColumnMin.setWidth(80);
				tableColumnMax.setWidth(80);
				tableColumnMoy.setWidth(80);
				tableColumnEcartType.setWidth(100);
			}

			// The histogram column reappears at 90 pixels, not the initial 100, when the variable
			// can be plotted.
			if (variableCouranteAffichableDansHistogramme())
				tableColumnHisto.setWidth(90);
			else
				tableColumnHisto.setWidth(0);
			refreshContent();
		}
	}

	/**
	 * Any selection event on an integration radio triggers a full refresh; default selection is
	 * ignored.
	 */
	private final class ChangeNiveauIntegrationListener implements SelectionListener {

		public void widgetSelected(SelectionEvent e) {
			refreshContent();
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}

	}
}
