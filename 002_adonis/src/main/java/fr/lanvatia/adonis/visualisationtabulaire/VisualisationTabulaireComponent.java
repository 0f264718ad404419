/*
 * Shows the field measurements of one or more sessions in an SWT/JFace table, with a combo filter
 * bar and a selector bar above it. The constructor gathers the dispositifs and variables of the
 * sessions and creates the columns in a fixed order: static columns, optional-field columns,
 * variable columns and then a metadata column. Each column's index is recorded in mapIdxColonne,
 * which the double-click handler reads and getMapIdxColonne exposes. refreshContent rebuilds the
 * rows through TabulaireUtils, and the chained viewer filters and a header-driven comparator
 * decide which rows show and in what order. In edition mode, each variable value column gets a
 * VariableEditingSupport. It validates the typed value, writes it inside an EMF RecordingCommand
 * and keeps a "Donnée brute" metadata entry holding the value as it was before the first edit.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.core.util.ui.MetadonneeDetailsDialog;
import fr.lanvatia.adonis.editeurgraphique.VisualisationGraphiqueVariable;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperColonne.StaticColonne;
import fr.lanvatia.adonis.visualisationtabulaire.filters.BlocViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.CombosFilterComponent;
import fr.lanvatia.adonis.visualisationtabulaire.filters.CompositeFilterComponent;
import fr.lanvatia.adonis.visualisationtabulaire.filters.DispositifViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.IndividuNumViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.LineViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.ParcelleViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.SelectersComponent;
import fr.lanvatia.adonis.visualisationtabulaire.filters.SousBlocViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.TraitementViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.XViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.filters.YViewerFilter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.AbstractComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.BlocIntegerSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.CheminementComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.DateDApparitionComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.DateDeDisparitionComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.DispositifStringSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.HorodatageComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.IDRfidCodebarreSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.IndividuIntegerSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.ModaliteComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.MortComparator;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.PFStringSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.PUIntegerSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.SortEnum;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.SousBlocIntegerSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.TraitementStringSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.XIntegerSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter.YIntegerSorter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Builds everything in its constructor, so the sessions and variables it is given fix the set of
 * columns for the component's whole life; later setters change only what refreshContent loads as
 * rows.
 */
public class VisualisationTabulaireComponent extends CompositeFilterComponent {

	/**
	 * Key is the zero-based table column index and value describes what that column shows. Because
	 * indices are handed out by the create methods in the same order the TableViewerColumns are
	 * created, a key always matches the real column position. Creating a column without putting an
	 * entry here, or the reverse, would shift every later column.
	 */
	private final HashMap<Integer, WrapperColonne> mapIdxColonne = new HashMap<Integer, WrapperColonne>();

	/**
	 * Created once in the constructor. It owns the table, its filters, its comparator and every
	 * column.
	 */
	private final TableViewer tableViewer;
	/**
	 * Either the indexer passed to the constructor or one built from the sessions' dispositifs.
	 * createStaticColonnes asks it whether any sous-bloc exists, and the filter combos are built
	 * from it.
	 */
	private AdonisIndexer bagObjetIndexe;
	//sessions affichees
	private List<Session> sessions = new ArrayList<Session>();
	// Objets ayant des variables associees en supprimant les metaobjets (carres/rangees)
	private HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar;
	//objets visualisés si selection arborescence
	private List<ObjetMetier> objetsMetierParcourus;
	//utilise si objetsMetierParcourus != null
	private TypeUniteParcours uniteParcoursCourant;
	
	/**
	 * Optional. When set, refreshContent asks its managed form to reflow so the page adapts to the
	 * new table size.
	 */
	private FormPage formPage;
	
	//si choix d'ouvrir le tableur apres l'import CFU1
	private boolean fromCFU1 = false;
	
	/**
	 * When true, variable value columns get an editing support and double-clicking a value cell no
	 * longer opens the graph view.
	 */
	private boolean editableMode = false;
	
	//Sorter

	private final PFStringSorter pfStringSorter = new PFStringSorter();
	/**
	 * Each sorter is bound to one header column by initSorter and kept for the component's life,
	 * so the sort direction it holds between clicks is not lost.
	 */
	private final PUIntegerSorter puIntegerSorter = new PUIntegerSorter();
	private final BlocIntegerSorter blocIntegerSorter = new BlocIntegerSorter();
	private final SousBlocIntegerSorter sbIntegerSorter = new SousBlocIntegerSorter();
	private final XIntegerSorter xIntegerSorter = new XIntegerSorter();
	private final YIntegerSorter yIntegerSorter = new YIntegerSorter();
	private final IndividuIntegerSorter individuIntegerSorter = new IndividuIntegerSorter();
	private final DispositifStringSorter dispoStringSorter = new DispositifStringSorter();
	private final TraitementStringSorter traitementStringSorter = new TraitementStringSorter();
	private final IDRfidCodebarreSorter idRfidCodebarreStringSorter = new IDRfidCodebarreSorter();
	
	/**
	 * These comparators serve the Mort and date columns and, like the sorters above, keep their
	 * direction state across header clicks.
	 */
	private final MortComparator mortComparator = new MortComparator();
	private final DateDApparitionComparator dateDApparitionComparator = new DateDApparitionComparator();
	private final DateDeDisparitionComparator dateDeDisparitionComparator = new DateDeDisparitionComparator();
	
	/**
	 * Placed last in the viewer's filter chain. It receives this component through setTab and is
	 * exposed through getLineFilter.
	 */
	private final LineViewerFilter lineFilter;

	/**
	 * The static columns are kept in fields so initSorter can attach header listeners to them.
	 * tableColumnSousBloc and tableColumnNumero stay null when their columns are not created.
	 */
	private TableColumn tableColumnY;

	private TableColumn tableColumnX;

	private TableColumn tableColumnNumero;

	private TableColumn tableColumnTraitement;
	
	private TableColumn tableColumnTraitementCourt;
	
	private TableColumn tableColumnFacteur1;

	private TableColumn tableColumnFacteur1NomCourt;

	private TableColumn tableColumnFacteur1Identifiant;
	
	private TableColumn tableColumnFacteur2;

	private TableColumn tableColumnFacteur2NomCourt;

	private TableColumn tableColumnFacteur2Identifiant;
	
	private TableColumn tableColumnFacteur3;
	
	private TableColumn tableColumnFacteur3NomCourt;

	private TableColumn tableColumnFacteur3Identifiant;
	
	private TableColumn tableColumnPU;

	private TableColumn tableColumnMort;
	
	private TableColumn tableColumnDateDApparition;

	private TableColumn tableColumnDateDeDisparition;

	private TableColumn tableColumnSousBloc;

	private TableColumn tableColumnBloc;

	private TableColumn tableColumnPF;

	private TableColumn tableColumnDispo;

	private TableColumn tableColumnOperateur;

	private TableColumn tableColumnIdRfidCodebarre;
	
	/**
	 * True as soon as one dispositif of the sessions reports isPuSurfacique. In that case the
	 * "Ind" column is left out and the filter component receives false as its last flag.
	 */
	private boolean puSurfacique;

	/**
	 * Bar of selectors placed above the table; it receives this component as its owner.
	 */
	private final SelectersComponent selectComponent;

	/**
	 * Supplies the combo viewers that each ViewerFilter built in the constructor reads its current
	 * choice from.
	 */
	private final CombosFilterComponent filterComponent;

	/**
	 * Created in the constructor with this component and used as the table's label provider.
	 * Replacing it through the setter does not install the new one on the viewer.
	 */
	private WrapperTabulaireLabelProvider wrapperLabelProvider;
	
	/**
	 * Changes how variable column headers are named: in export mode the suffix "_<end
	 * date>_<experimenter name>" is appended, and in normal mode the end date is put in
	 * parentheses.
	 */
	private final boolean modeExport;
	
	/**
	 * sess is iterated at once, so it must not be null. Each session must lead to a saisie and a
	 * projet de saisie. A null indexer makes the component build its own from the dispositifs
	 * found.
	 */
	public VisualisationTabulaireComponent(Composite parent, int style, List<Session> sess,
			HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar, AdonisIndexer indexer, boolean cfu1, boolean modeExport, boolean editionMode) {
		super(parent, style);
		fromCFU1 = cfu1;
		this.modeExport = modeExport;
		sessions = sess;
		editableMode = editionMode;
		
		//recuperation des variables et des dispositifs 
		Set<Dispositif> dispositifs = new HashSet<Dispositif>();
		// LinkedHashSet keeps variables in their first-seen order across the sessions and drops
		// duplicates, so a variable shared by two sessions gets one set of columns. Dispositifs go
		// into a plain HashSet, so the order of optional-field columns is not fixed.
		Set<Variable> variables = new LinkedHashSet<Variable>();
		for (Session session : sessions) {
			dispositifs.addAll(session.getSaisie().getProjetDeSaisie().getDispositifs());
			variables.addAll(session.getSaisie().getVariables());
		}

		// Stops at the first surfacic dispositif. With no dispositif at all the flag stays false.
		puSurfacique = false;
		for (Dispositif dispo : dispositifs) {
			if (dispo.isPuSurfacique()) {
				puSurfacique = true;
				break;
			}
		}

		if (indexer == null) {
			bagObjetIndexe = new AdonisIndexer(new ArrayList<Dispositif>(dispositifs));
		} else {
			this.bagObjetIndexe = indexer;
		}

		this.mapObjetMetierVarMesurVar = mapObjetMetierVarMesurVar;

		// One column layout: filter bar, selector bar and then the table, which alone takes the
		// extra vertical space.
		this.setLayout(new GridLayout(1, false));
		this.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		this.setBackgroundMode(SWT.INHERIT_FORCE);

		// The last argument is true only when no dispositif is surfacic.
		filterComponent = new CombosFilterComponent(this, this, SWT.NONE, bagObjetIndexe, false, !puSurfacique);
		filterComponent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		selectComponent = new SelectersComponent(this, this, SWT.NONE);
		selectComponent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// A single menu shared by all dynamic, optional and metadata columns. Each such column
		// adds one check item that shows or hides it.
		final Menu headerMenu = new Menu(this);

		// FULL_SELECTION selects the whole row, while the double-click handler still resolves the
		// exact cell under the cursor.
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		final Table table = tableViewer.getTable();

		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Must run before columns are added, because header clicks drive sorting and need a
		// visible header.
		setTableProperties();

		int idx = 0;

		// idx is threaded through every create method, each returning the next free index. For
		// example, with sous-blocs and non-surfacic dispositifs the static part returns 24, so the
		// first optional field column is index 24.
		idx = createStaticColonnes();

		// One column per optional field of each dispositif, in the order the dispositif lists
		// them.
		for (Dispositif dispo : dispositifs) {
			for (ChampOptionnel champ : dispo.getChampsOptionnels()) {
				idx = createChampsOptionnelsColonnes(champ, headerMenu, idx);
			}
		}
		// Plain variables come first. Generator variables follow in a second pass so their
		// generated columns are grouped after them.
		for (Variable v : variables) {
			if (!(v instanceof VariableGeneratrice)) {
				idx = createDynamicColonnes(v, headerMenu, idx);
			}
		}
		// createDynamicColonnes recurses into the generated variables, so these columns are
		// followed by the columns of the variables they generate.
		for (Variable v : variables) {
			if (v instanceof VariableGeneratrice) {
				idx = createDynamicColonnes(v, headerMenu, idx);
			}
		}
		// The metadata column is always created last, so its index equals the total number of data
		// columns.
		idx = createMetaColonnes(headerMenu, idx);
		
		// Accepts the array or collection that refreshContent passes as input, with one element
		// per row.
		tableViewer.setContentProvider(new ArrayContentProvider());
		
		// Gets this component so it can reach the column map and the data it needs to render each
		// cell.
		wrapperLabelProvider = new WrapperTabulaireLabelProvider(this);
		tableViewer.setLabelProvider(wrapperLabelProvider);

		// Each filter reads the current choice of one combo from the filter bar, so changing a
		// combo only needs the table refreshed.
		ViewerFilter dispositifFilter = new DispositifViewerFilter(filterComponent.getComboDispositifViewer());
		ViewerFilter blocFilter = new BlocViewerFilter(filterComponent.getComboBlocViewer());
		ViewerFilter sousBlocFilter = new SousBlocViewerFilter(filterComponent.getComboSousBlocViewer());
		ViewerFilter traitementFilter = new TraitementViewerFilter(filterComponent.getComboTraitementViewer());
		ViewerFilter parcelleUnitaireFilter = new ParcelleViewerFilter(filterComponent.getComboPUViewer());
		ViewerFilter individuFilter = new IndividuNumViewerFilter(filterComponent.getComboNumIndividuViewer());
		ViewerFilter xFilter = new XViewerFilter(filterComponent.getComboXViewer());
		ViewerFilter yFilter = new YViewerFilter(filterComponent.getComboYViewer());
		// Built separately from the combo filters because it is kept in a field and needs this
		// component.
		lineFilter = new LineViewerFilter();
		lineFilter.setTab(this);
		
		// Default row order: a CheminementComparator built from the traversal list when that list
		// is set, otherwise a HorodatageComparator. Any header click later replaces this
		// comparator.
		if (objetsMetierParcourus != null) {
			CheminementComparator cheminementSorter = new CheminementComparator(objetsMetierParcourus);
			tableViewer.setComparator(cheminementSorter);
		} else {
			HorodatageComparator horodatageSorter = new HorodatageComparator();
			tableViewer.setComparator(horodatageSorter);
		}
		// JFace shows a row only if every filter in the array accepts it, so the combo choices
		// combine as a logical AND.
		tableViewer.setFilters(new ViewerFilter[] { dispositifFilter, blocFilter, sousBlocFilter, traitementFilter, parcelleUnitaireFilter, individuFilter,
				xFilter, yFilter, lineFilter  });

		// Installs the header menu as the table's menu whenever a context menu is requested
		// anywhere in the table.
		table.addMenuDetectListener(new MenuDetectListener() {

			public void menuDetected(MenuDetectEvent e) {
				tableViewer.getTable().setMenu(headerMenu);

			}
		});

		// Double-click either shows the metadata of a row or opens the graph view of the clicked
		// variable, depending on the column.
		tableViewer.getTable().addListener(SWT.MouseDoubleClick, new Listener() {
			public void handleEvent(Event event) {

				// cellule sous le curseur
				Point pt = new Point(event.x, event.y);

				// getCell returns null when the click falls outside any cell, for example below
				// the last row, and nothing happens then.
				ViewerCell cell = tableViewer.getCell(pt);
				if (cell != null) {
					// The column map turns the SWT column index into its meaning; columns without
					// an entry are ignored here.
					WrapperColonne wcol = mapIdxColonne.get(cell.getColumnIndex());
					if(wcol != null && wcol.isMetadonnees()){
						WrapperTabulaire wrapper = (WrapperTabulaire) cell.getElement();
						
						// With several metadata entries the user picks one in a single-selection
						// list. Cancelling leaves this null, so no details dialog opens. With
						// exactly one entry it is shown directly, and with none nothing happens.
						Metadonnee metadonneAAficher = null;
						//popup si PLUSIEURS métadonnees
						if(wrapper.getMetadonnees().size()>1){
							ElementListSelectionDialog	dialog = new ElementListSelectionDialog(	getShell(), AdonisLabelProvider.getInstance());
							dialog.setTitle("Métadonnées");
							dialog.setMessage("Métadonnées associées à l'objet et aux variables saisies");
							dialog.setMultipleSelection(false);
							dialog.setElements(wrapper.getMetadonnees().toArray());
							// Only the first and only selected element is read, since multiple
							// selection is disabled.
							if(dialog.open() == Window.OK){
								metadonneAAficher = (Metadonnee)(dialog.getResult())[0];
							}
						//une exemplaire donc on l'affiche
						}else if(wrapper.getMetadonnees().size()==1){
							metadonneAAficher = wrapper.getMetadonnees().iterator().next();
						}
						if(metadonneAAficher != null){
							new MetadonneeDetailsDialog(getShell(), metadonneAAficher).open();
						}
					}
					else if (!isCFU1()){
						// Graph view is opened only outside CFU1 mode and outside edition mode,
						// and only for columns bound to a variable.
						WrapperColonne col = mapIdxColonne.get(cell.getColumnIndex());
						// On ouvre la vue des mesures sur le graph si on a double clique sur une case ayant un CodeEtat ou une mesure
						if (!isEditableMode() && col != null && col.getVar() != null) {
							
							// Tooltip
							if (event.type == SWT.MouseHover) {
								tableViewer.getTable().setToolTipText("Double clic pour ouvrir la visualisation des mesures sur le graph");
							}
							WrapperTabulaire wrapper = (WrapperTabulaire) cell.getElement();
							
							// The graph is initialized with the row's platform, the column's
							// variable and the shared object-to-measurements map, and only then
							// shown.
							VisualisationGraphiqueVariable.initialize(wrapper.getDispositif().getPlateforme(), col.getVar(),
									mapObjetMetierVarMesurVar);
							VisualisationGraphiqueVariable.showEditor();
						}
					}
				}
			}
		});
		
		// Loads the rows only after all columns, filters and the comparator exist, so the first
		// display is already filtered and sorted.
		refreshContent();
		
	}

	
	/**
	 * Rebuilds the row elements from the current sessions, the traversal list and the traversal
	 * unit. It must be called after setSessions, setObjetsMetierParcourus or
	 * setUniteParcoursCourant for them to take effect. Columns are not rebuilt.
	 */
	public void refreshContent() {
		//affichage dans le tab
		tableViewer.setInput(TabulaireUtils.getInputForTabulaireMode(sessions, objetsMetierParcourus, uniteParcoursCourant));
		// Re-applies filters, comparator and labels to the new input.
		tableViewer.refresh();
		
		//mise à jour onglet refresh taille fenetre
		if(formPage  !=null){
			// Reflow(true) recomputes the form layout so a table with a different number of rows
			// fits the page.
			formPage.getManagedForm().reflow(true);
		}
	}
	

	
	
	/**
	 * 
	 * @return si les cellules sont editables
	 */
	private boolean isEditableMode() {
		return editableMode;
	}

	private void setTableProperties() {
		// Header visibility is needed for header-click sorting.
		tableViewer.getTable().setHeaderVisible(true);
		
	}
	/**
	 * 
	 * @return si table ouvert apres import CFU1
	 */
	public boolean isCFU1(){
		return fromCFU1;
	}

	/**
	 * Editing support for one repetition of one variable. The cell editor is chosen once at
	 * construction: a read-only combo of scale values and state codes when the variable has a
	 * scale, an editable combo of "Oui", "Non" and the codes for booleans, and a free text editor
	 * otherwise. State codes are accepted by every editor type.
	 */
	private class VariableEditingSupport extends EditingSupport {
		private final ColumnViewer viewer;
		private final CellEditor editor;
		private final Variable variable;
		/**
		 * Display formats. "D" renders a date as its day of the year, used when the variable's
		 * format is "quantieme". HH:mm is used for times.
		 */
		private final SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
		private final SimpleDateFormat formatDateQuantieme = new SimpleDateFormat("D");
		private final SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
		/**
		 * Used only to parse the raw text that SaisieTerrainFactory returns for the old value, so
		 * it can be re-rendered in the display format for the metadata note.
		 */
		private final SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
		
		/**
		 * Zero-based repetition index; column "Rep1" uses 0.
		 */
		private final int repetition;

		/**
		 * State codes as strings, filled from the projet de saisie. They are checked before any
		 * type-specific rule in checkValue, updateMesureNeeded and updateMesure.
		 */
		private final List<String> codes = new ArrayList<String>();
		private ProjetDeSaisie pdsSaisie;
		

		/**
		 * Finds the projet de saisie from the variable itself or, failing that, from its saisie.
		 * It then lists each state code as a string. The result is kept in pdsSaisie as well as in
		 * codes.
		 */
		private void fillCodeEtats(Variable variable) {
			pdsSaisie = variable.getProjetDeSaisie();

			if (pdsSaisie == null) {
				Saisie saisie = VariableUtil.getSaisie(variable);
				pdsSaisie = saisie.getProjetDeSaisie();
			}

			if (pdsSaisie != null) {
				for (CodeEtat code : pdsSaisie.getCodesEtats()) {
					codes.add(String.valueOf(code.getCode()));
				}
			} else {
				// codes par defaut sans projet de saisie
				codes.add("-6");
				// With no projet de saisie, these two literal codes are offered instead.
				codes.add("-9");
			}
		}
		
		/**
		 * fillCodeEtats must run before the editor is built, because the combo choices include the
		 * codes.
		 */
		public VariableEditingSupport(ColumnViewer viewer, Variable variable, int repetition) {
			super(viewer);
			this.viewer = viewer;
			this.repetition = repetition;
			EchelleNotation echelle = variable.getEchelle();
			fillCodeEtats(variable);

			if (echelle != null) {
				List<Notation> listNotations = echelle.getNotations();
				// Scale values come first and codes after. For example, a scale with notations 1,
				// 2 and 3 plus two codes gives a five-entry array.
				String[] notations = new String[listNotations.size() + codes.size()];
				int i = 0;
				for (Notation notation : listNotations) {
					notations[i] = String.valueOf(notation.getValeur());
					i++;
				}
				for (String code : codes) {
					notations[i++] = code;
				}

				// READ_ONLY limits the user to the listed scale values and codes.
				editor = new ComboBoxViewerCellEditor(((TableViewer) viewer).getTable(), SWT.READ_ONLY);
				((ComboBoxViewerCellEditor) editor).setContenProvider(new ArrayContentProvider());
				((ComboBoxViewerCellEditor) editor).setInput(notations);

			} else if (variable.getTypeVariable() == TypeVariable.BOOLEEN) {
				// Two fixed entries plus the codes. The combo is not read-only, so typed text
				// reaches checkValue, which accepts only exact "Oui", "Non" or a code.
				String[] values = new String[2 + codes.size()];
				int i = 0;
				values[i++] = "Oui";
				values[i++] = "Non";
				for (String code : codes) {
					values[i++] = code;
				}
				editor = new ComboBoxViewerCellEditor(((TableViewer) viewer).getTable());
				((ComboBoxViewerCellEditor) editor).setContenProvider(new ArrayContentProvider());
				((ComboBoxViewerCellEditor) editor).setInput(values);
			} else {
				// Any other type is typed as text and validated against the measurement type in
				// checkValue.
				editor = new TextCellEditor(((TableViewer) viewer).getTable());
			}

			// Assigned last; fillCodeEtats and the editor setup use the constructor parameter
			// directly.
			this.variable = variable;

		}

		/**
		 * Always editable, because this support is attached only when the component is in edition
		 * mode.
		 */
		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		/**
		 * The list fetched below must exist and be non-empty for this variable on every row.
		 * Repetition 0, or one beyond the list, reads the first measurement: with 2 measurements,
		 * repetition 1 reads index 1 and repetition 3 reads index 0. A state code wins over any
		 * value and is returned as its number.
		 */
		@Override
		protected Object getValue(Object element) {
			WrapperTabulaire wrapper = (WrapperTabulaire) element;

			Map<Variable, List<MesureVariable>> mapMesures = wrapper.getMapVarMesure();
			List<MesureVariable> lMesures = mapMesures.get(variable);

			MesureVariable mesure = lMesures.get(0);

			if (repetition > 0 && repetition < lMesures.size()) {
				mesure = lMesures.get(repetition);
			}

			CodeEtat ce = mesure.getCodeEtat();
			if (ce != null) {
				return Integer.toString(ce.getCode());
			}
			
			// With a scale, integer measurements are shown as the bare integer so the text matches
			// a combo entry; other types use the label provider's rendering.
			EchelleNotation ech = mesure.getVariable().getEchelle();
			
			if (ech != null) {
				if (mesure instanceof MesureVariableEntiere) {
					return Integer.toString(((MesureVariableEntiere) mesure).getValeur());
				} else {
					return WrapperTabulaireLabelProvider.getMesureVariableValeur(mesure);
				}
			} else {

				if (mesure instanceof MesureVariableAlphanumerique) {
					return ((MesureVariableAlphanumerique) mesure).getValeur();
				} else if (mesure instanceof MesureVariableBooleen) {
					return String.valueOf(((MesureVariableBooleen) mesure).isValeur());
				} else if (mesure instanceof MesureVariableDate) {
					
					// "quantieme" dates are edited as day-of-year text, for example 5 February
					// gives "36". Other dates use dd/MM/yyyy.
					if( ((MesureVariableDate)mesure).getVariable().getFormat().equals("quantieme") ){
						return formatDateQuantieme.format(((MesureVariableDate) mesure).getValeur());
					}else{
						return formatDate.format(((MesureVariableDate) mesure).getValeur());
					}
				} else if (mesure instanceof MesureVariableEntiere) {
					return String.valueOf(((MesureVariableEntiere) mesure).getValeur());
				} else if (mesure instanceof MesureVariableHeure) {
					return formatTime.format(((MesureVariableHeure) mesure).getValeur());
				} else if (mesure instanceof MesureVariableReel) {
					return String.valueOf(((MesureVariableReel) mesure).getValeur());
				} else {
					return mesure.toString();
				}
			}
		}

		/**
		 * Writes an edited value back to the measurement. Invalid input is dropped without
		 * feedback and an unchanged value creates no command. Otherwise the change and its
		 * metadata are made in one RecordingCommand on the transactional editing domain's command
		 * stack, as EMF transactions require.
		 */
		@Override
		protected void setValue(Object element, Object value) {

			WrapperTabulaire wrapper = (WrapperTabulaire) element;

			Map<Variable, List<MesureVariable>> mapMesures = wrapper.getMapVarMesure();
			List<MesureVariable> lMesures = mapMesures.get(variable);

			// Same fallback as getValue: a repetition beyond the list size edits the first
			// measurement.
			int index = repetition;
			if (index >= lMesures.size()) {
				index = 0;
			}
			MesureVariable mesure = lMesures.get(index);

			if (!checkValue(mesure, value)) {
				return;
			}

			// Skips the command, the metadata note and the refresh when the new value equals the
			// stored one.
			if (updateMesureNeeded(mesure, value)) {
				TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();

				EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
					@Override
					protected void doExecute() {
						SaisieTerrainFactory sTF = new SaisieTerrainFactory();
						// The old value is captured before updateMesure, so the metadata records
						// what was there before this edit.
						String oldValue = sTF.getMesureVariableValue(mesure);
                        CodeEtat ce = mesure.getCodeEtat();
                        
                        // A state code is recorded by its label. Booleans become "Oui" or "Non",
                        // and dates and times are re-rendered in the display format. If parsing
                        // fails, the raw text from the factory is kept.
                        if (ce != null) {
                            oldValue = ce.getIntitule();
                        } else if (mesure instanceof MesureVariableBooleen) {
                        	oldValue = convertBoolToStringValue(oldValue);
						} else if (mesure instanceof MesureVariableDate) {
                        	try {
                        		if( ((MesureVariableDate)mesure).getVariable().getFormat().equals("quantieme") ){
                        			oldValue = formatDateQuantieme.format(formatDateTime.parse(oldValue));
                        		}else{
                        			oldValue = formatDate.format(formatDateTime.parse(oldValue));
                        		}
                        	} catch (ParseException e) {
                        	}
                        } else if (mesure instanceof MesureVariableHeure) {
                        	try {
                        		oldValue = formatTime.format(formatDateTime.parse(oldValue));
                        	} catch (ParseException e) {
                        	}
                        }


						// Applies the new value or state code inside the command, so it is
						// recorded together with the metadata changes.
						updateMesure(mesure, value);

						// mise en place des metadonnees
						Set<Metadonnee> metaDonnees = wrapper.getMetadonnees();
						// Matching below is done on the "Donnée brute <name>" prefix of the
						// metadata text. With more than one repetition the name gets a suffix: nom
						// court "H" at repetition 1 becomes "H(répétition 2)".
						boolean metaDonneeExiste = false;
						String nomVariable = mesure.getVariable().getNomCourt();
						if (mesure.getVariable().getNbRepetitionSaisies() > 1) {
							nomVariable += "(répétition " + (repetition + 1) + ")";
						}

						// Looks through the row's metadata for an earlier note about this variable
						// and repetition.
						Metadonnee metaDonneeTrouvee = null;
						Iterator it = metaDonnees.iterator();
						while (it.hasNext()) {
							Metadonnee metaDonnee = (Metadonnee) it.next();
							if (metaDonnee.getDonnee().startsWith("Donnée brute " + nomVariable)) {
								// Extracts the originally recorded value from the text "Donnée
								// brute H : 12 modifiée par N P". index2 is the position of ":"
								// and index is the position of "modifiée", so substring(index2 +
								// 2, index - 1) yields "12". The first raw value is kept and only
								// the author and date are updated.
								int index = metaDonnee.getDonnee().indexOf("modifiée");
								int index2 = metaDonnee.getDonnee().indexOf(":");
								String valeurDonnee = metaDonnee.getDonnee().substring(index2 + 2, index - 1);
								// The author is the current user's last name followed by the first
								// name.
								metaDonnee.setDonnee("Donnée brute " + nomVariable + " : " + valeurDonnee + " modifiée par "
										+ UtilisateurCourant.getInstance().getNom() + " " + UtilisateurCourant.getInstance().getPrenom());
								metaDonnee.setDate(new Date());
								metaDonneeExiste = true;
								metaDonneeTrouvee = metaDonnee;
							}
						}

						if (metaDonneeExiste) {
							for (Metadonnee meta : mesure.getSession().getMetadonnees()) {
								if (meta.getDonnee().startsWith("Donnée brute " + nomVariable)) {
									meta = metaDonneeTrouvee;
								}
							}

						} else {
							// First edit of this variable and repetition: a TEXTE metadata entry
							// is created and linked to the row's object and the measurement. It
							// holds the pre-edit value and the editing user.
							ProjetDeSaisieFactory pDSF = new ProjetDeSaisieFactory();
							Metadonnee meta = pDSF.createMetadonnee();
							meta.setDonnee("Donnée brute " + nomVariable + " : " + oldValue + " modifiée par "+
							UtilisateurCourant.getInstance().getNom() + " " + UtilisateurCourant.getInstance().getPrenom());
							meta.setDate(new Date());
							meta.setObjetMetier(wrapper.getObjetMetier());
							meta.setMesureVariable(mesure);
							meta.setCommentaire("");
							meta.setNature(NatureMetadonnee.TEXTE);

							// The entry is added both to the row's metadata set and to the
							// session's metadata, so the metadata column and the session both see
							// it.
							metaDonnees.add(meta);
							mesure.getSession().getMetadonnees().add(meta);
						}
					}
				});

				// Refresh runs after the command so the edited cell and the metadata column show
				// the new state.
				tableViewer.refresh();
			}
		}

		/**
		 * A code string sets the matching CodeEtat from the session's own projet de saisie,
		 * keeping any value. Any other input sets the typed value and clears the code. A parse
		 * failure leaves the measurement unchanged; checkValue normally prevents that.
		 */
		private void updateMesure(MesureVariable mesure, Object value) {
			String valueStr = value.toString();
			if (codes.contains(valueStr)) {
				List<CodeEtat> lCodesEtat = mesure.getSession().getSaisie().getProjetDeSaisie().getCodesEtats();

				for (CodeEtat codeEtat : lCodesEtat) {
					if (valueStr.equals(String.valueOf(codeEtat.getCode()))) {
						mesure.setCodeEtat(codeEtat);
						return;
					}
				}
			} else if (mesure instanceof MesureVariableAlphanumerique) {
				((MesureVariableAlphanumerique) mesure).setValeur((String) value);
				((MesureVariableAlphanumerique) mesure).setCodeEtat(null);
			} else if (mesure instanceof MesureVariableBooleen) {
				((MesureVariableBooleen) mesure).setValeur(convertStringToBoolValue((String) value));
				((MesureVariableBooleen) mesure).setCodeEtat(null);
			} else if (mesure instanceof MesureVariableDate) {
				// Date and time parsing uses the same formats as getValue, so text produced by
				// getValue round-trips.
				try {
					if( ((MesureVariableDate)mesure).getVariable().getFormat().equals("quantieme") ){
						((MesureVariableDate) mesure).setValeur(formatDateQuantieme.parse((String) value));
					}else{
						((MesureVariableDate) mesure).setValeur(formatDate.parse((String) value));
					}
					((MesureVariableDate) mesure).setCodeEtat(null);
				} catch (ParseException e) {
				}
			} else if (mesure instanceof MesureVariableEntiere) {
				try {
					((MesureVariableEntiere) mesure).setValeur(Integer.parseInt((String) value));
					((MesureVariableEntiere) mesure).setCodeEtat(null);
				} catch (NumberFormatException e) {
				}
			} else if (mesure instanceof MesureVariableHeure) {
				try {
					((MesureVariableHeure) mesure).setValeur(formatTime.parse((String) value));
					((MesureVariableHeure) mesure).setCodeEtat(null);
				} catch (ParseException e) {
				}
			} else if (mesure instanceof MesureVariableReel) {
				try {
					((MesureVariableReel) mesure).setValeur(Double.parseDouble((String) value));
					((MesureVariableReel) mesure).setCodeEtat(null);
				} catch (NumberFormatException e) {
				}
			}
		}

		/**
		 * With a code already set, an update is needed only if the new text differs from that
		 * code: stored -6 with "-6" gives false, while any other code or a real value gives true.
		 * With no code set, a code always needs an update. Values are compared per type.
		 */
		private boolean updateMesureNeeded(MesureVariable mesure, Object value) {
			boolean needed = false;

			CodeEtat ce = mesure.getCodeEtat();
			if (ce != null) {
				if (!Integer.toString(ce.getCode()).equals(value)) {
					needed = true;
				}
				return needed;
			}
			if (codes.contains(value)) {
				needed = true;
				return needed;
			} else if (mesure instanceof MesureVariableAlphanumerique) {
				String strValue = (String) value;
				if (!((MesureVariableAlphanumerique) mesure).getValeur().equals(strValue)) {
					needed = true;
				}
			} else if (mesure instanceof MesureVariableBooleen) {
				// The stored boolean is negated before comparing, so this is true exactly when the
				// stored and new values differ.
				if (!(((MesureVariableBooleen) mesure).isValeur()) == (this.convertStringToBoolValue((String) value))) {
					needed = true;
				}
			} else if (mesure instanceof MesureVariableDate) {
				// Only year, month and day are compared, so a stored date with a time part still
				// equals the same calendar day.
				Calendar dateValue = Calendar.getInstance();
				try {
					if( ((MesureVariableDate)mesure).getVariable().getFormat().equals("quantieme") ){
						dateValue.setTime(formatDateQuantieme.parse((String) value));
					}else{
						dateValue.setTime(formatDate.parse((String) value));
					}
					

					Calendar dateMesure = Calendar.getInstance();
					dateMesure.setTime(((MesureVariableDate) mesure).getValeur());

					if (dateValue.get(Calendar.YEAR) != dateMesure.get(Calendar.YEAR) 
							|| dateValue.get(Calendar.MONTH) != dateMesure.get(Calendar.MONTH) 
							|| dateValue.get(Calendar.DAY_OF_MONTH) != dateMesure.get(Calendar.DAY_OF_MONTH)) {
						needed = true;
					}
				} catch (ParseException e) {
				}
			} else if (mesure instanceof MesureVariableEntiere) {
				// Safe to parse because checkValue already accepted the text as an integer or as a
				// scale value.
				int intValue = Integer.parseInt((String) value);
				if (((MesureVariableEntiere) mesure).getValeur() != intValue) {
					needed = true;
				}
			} else if (mesure instanceof MesureVariableHeure) {
				try {
					// The parsed time carries the default date of SimpleDateFormat, and equals
					// compares whole Date values, so a stored time on any other day counts as
					// changed.
					Date timeValue = formatTime.parse((String) value);
					if (!((MesureVariableHeure) mesure).getValeur().equals(timeValue)) {
						needed = true;
					}
				} catch (ParseException e) {
				}
			} else if (mesure instanceof MesureVariableReel) {
				// Exact double comparison: "1.50" against a stored 1.5 gives no update, but any
				// digit change does.
				double doubleValue = Double.parseDouble((String) value);
				if (((MesureVariableReel) mesure).getValeur() != doubleValue) {
					needed = true;
				}
			}

			return needed;
		}

		/**
		 * Gate run before anything is written. State codes always pass. With a scale, the text
		 * must be an integer within the scale's inclusive min and max: with min 0 and max 9, "9"
		 * passes and "10" fails. Without a scale, the text only has to parse for the measurement
		 * type. Alphanumeric text always passes.
		 */
		private boolean checkValue(MesureVariable mesure, Object value) {
			if (codes.contains(value)) {
				return true;
			}

			boolean checked = false;
			EchelleNotation ech = mesure.getVariable().getEchelle();

			if (ech == null) {
				if (mesure instanceof MesureVariableAlphanumerique) {
					checked = true;
				} else if (mesure instanceof MesureVariableBooleen) {
					// Matching is exact and case-sensitive here, while convertStringToBoolValue
					// ignores case.
					if (((String) value).equals("Oui") || ((String) value).equals("Non")) {
						checked = true;
					}
				} else if (mesure instanceof MesureVariableDate) {
					// SimpleDateFormat is lenient by default, so an out-of-range day such as
					// "32/01/2020" parses by rolling over to the next month.
					try {
						if( ((MesureVariableDate)mesure).getVariable().getFormat().equals("quantieme") ){
							formatDateQuantieme.parse((String) value);
						}else{
							formatDate.parse((String) value);
						}
						checked = true;
					} catch (ParseException e) {
					}
				} else if (mesure instanceof MesureVariableEntiere) {
					try {
						Integer.parseInt((String) value);
						checked = true;
					} catch (Exception e) {
					}
				} else if (mesure instanceof MesureVariableHeure) {
					try {
						formatTime.parse((String) value);
						checked = true;
					} catch (ParseException e) {
					}
				} else if (mesure instanceof MesureVariableReel) {
					// Float parsing is used only for validation; updateMesure stores the value
					// parsed as a double.
					try {
						Float.parseFloat((String) value);
						checked = true;
					} catch (Exception e) {
					}
				}

			} else {
				// Scale values are checked as integers whatever the measurement type.
				try {
					int indexValue = Integer.parseInt((String) value);
					if (indexValue >= ech.getValeurMin() && indexValue <= ech.getValeurMax()) {
						checked = true;
					}
				} catch (NumberFormatException e) {
				}

			}

			return checked;
		}

		/**
		 * Only "Oui", in any case, gives true; any other text gives false.
		 */
		private boolean convertStringToBoolValue(String value){
			if(value.equalsIgnoreCase("Oui")){
				return true;
			}else{
				return false;
			}
		}
		
		/**
		 * Maps the factory's "true" text, in any case, to "Oui" and anything else to "Non", for
		 * the metadata note.
		 */
		private String convertBoolToStringValue(String value){
			if(value.equalsIgnoreCase("true")){
				return "Oui";
			}else{
				return "Non";
			}
		}
	}

	/**
	 * Creates the fixed columns in this order and maps each one to its StaticColonne at the next
	 * index. "Sous Bloc" is added only when the indexer knows sous-blocs, and "Ind" only for
	 * non-surfacic dispositifs, so this returns 22 to 24. These columns get no header-menu item
	 * and cannot be hidden.
	 */
	private int createStaticColonnes() {
		int idx = 0;
		TableViewerColumn tableViewerColumnPF = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnPF = tableViewerColumnPF.getColumn();
		tableColumnPF.setWidth(100);
		tableColumnPF.setText("Plateforme");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.PF));

		TableViewerColumn tableViewerColumnDispo = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnDispo = tableViewerColumnDispo.getColumn();
		tableColumnDispo.setWidth(100);
		tableColumnDispo.setText("Dispositif");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.D));

		TableViewerColumn tableViewerColumnBloc = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnBloc = tableViewerColumnBloc.getColumn();
		tableColumnBloc.setWidth(80);
		tableColumnBloc.setText("Bloc");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.B));

		// An empty sous-bloc set leaves tableColumnSousBloc null, which initSorter checks.
		if (bagObjetIndexe.getSetSousBloc().size() > 0) {
			TableViewerColumn tableViewerColumnSousBloc = new TableViewerColumn(tableViewer, SWT.NONE);
			tableColumnSousBloc = tableViewerColumnSousBloc.getColumn();
			tableColumnSousBloc.setWidth(80);
			tableColumnSousBloc.setText("Sous Bloc");

			mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.SB));
		}
		TableViewerColumn tableViewerColumnPU = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnPU = tableViewerColumnPU.getColumn();
		tableColumnPU.setWidth(80);
		tableColumnPU.setText("Parcelle Unitaire");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.PU));

		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnMort = tableViewerColumn.getColumn();
		tableColumnMort.setWidth(80);
		tableColumnMort.setText("Mort");
				
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.MORT));
		
		
		TableViewerColumn tableViewerColumn1 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnDateDApparition = tableViewerColumn1.getColumn();
		tableColumnDateDApparition.setWidth(80);
		tableColumnDateDApparition.setText("Date d'apparition");
		
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.DATE_D_APPARITION));
		
		TableViewerColumn tableViewerColumn2 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnDateDeDisparition = tableViewerColumn2.getColumn();
		tableColumnDateDeDisparition.setWidth(80);
		tableColumnDateDeDisparition.setText("Date de disparition");
		
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.DATE_DE_DISPARITION));
				
		TableViewerColumn tableViewerColumnTraitement = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnTraitement = tableViewerColumnTraitement.getColumn();
		tableColumnTraitement.setWidth(80);
		tableColumnTraitement.setText("Traitement");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.TRT));
		
		TableViewerColumn tableViewerColumnTraitementCourt = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnTraitementCourt = tableViewerColumnTraitementCourt.getColumn();
		tableColumnTraitementCourt.setWidth(80);
		tableColumnTraitementCourt.setText("Traitement(court)");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.TRT_C));
		
		TableViewerColumn tableViewerColumnFacteur1 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur1 = tableViewerColumnFacteur1.getColumn();
		tableColumnFacteur1.setWidth(80);
		tableColumnFacteur1.setText("Facteur1");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.F1));
		
		TableViewerColumn tableViewerColumn3 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur1NomCourt = tableViewerColumn3.getColumn();
		tableColumnFacteur1NomCourt.setWidth(80);
		tableColumnFacteur1NomCourt.setText("Facteur1 nom court");
		
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.FACTEUR_1_NOM_COURT));
		
		TableViewerColumn tableViewerColumn4 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur1Identifiant = tableViewerColumn4.getColumn();
		tableColumnFacteur1Identifiant.setWidth(80);
		tableColumnFacteur1Identifiant.setText("Facteur1 identifiant");
		
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.FACTEUR_1_IDENTIFIANT));
		
		TableViewerColumn tableViewerColumnFacteur2 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur2 = tableViewerColumnFacteur2.getColumn();
		tableColumnFacteur2.setWidth(80);
		tableColumnFacteur2.setText("Facteur2");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.F2));
		
		TableViewerColumn tableViewerColumn5 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur2NomCourt = tableViewerColumn5.getColumn();
		tableColumnFacteur2NomCourt.setWidth(80);
		tableColumnFacteur2NomCourt.setText("Facteur2 nom court");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.FACTEUR_2_NOM_COURT));
		
		TableViewerColumn tableViewerColumn6 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur2Identifiant = tableViewerColumn6.getColumn();
		tableColumnFacteur2Identifiant.setWidth(80);
		tableColumnFacteur2Identifiant.setText("Facteur2 identifiant");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.FACTEUR_2_IDENTIFIANT));
		
		TableViewerColumn tableViewerColumnFacteur3 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur3 = tableViewerColumnFacteur3.getColumn();
		tableColumnFacteur3.setWidth(80);
		tableColumnFacteur3.setText("Facteur3");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.F3));
		
		TableViewerColumn tableViewerColumn7 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur3NomCourt = tableViewerColumn7.getColumn();
		tableColumnFacteur3NomCourt.setWidth(80);
		tableColumnFacteur3NomCourt.setText("Facteur3 nom court");
		
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.FACTEUR_3_NOM_COURT));
		
		TableViewerColumn tableViewerColumn8 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnFacteur3Identifiant = tableViewerColumn8.getColumn();
		tableColumnFacteur3Identifiant.setWidth(80);
		tableColumnFacteur3Identifiant.setText("Facteur3 identifiant");
		
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.FACTEUR_3_IDENTIFIANT));
							
		TableViewerColumn tableViewerColumnX = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnX = tableViewerColumnX.getColumn();
		tableColumnX.setWidth(50);
		tableColumnX.setText("X");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.X));

		TableViewerColumn tableViewerColumnY = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnY = tableViewerColumnY.getColumn();
		tableColumnY.setWidth(50);
		tableColumnY.setText("Y");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.Y));

		TableViewerColumn tableViewerIdCodebarre = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnIdRfidCodebarre = tableViewerIdCodebarre.getColumn();
		tableColumnIdRfidCodebarre.setWidth(50);
		tableColumnIdRfidCodebarre.setText("ID");

		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.ID));

		// "Ind" appears only when no dispositif is surfacic, and tableColumnNumero stays null
		// otherwise.
		if (!puSurfacique) {

			TableViewerColumn tableViewerColumnNumero = new TableViewerColumn(tableViewer, SWT.NONE);
			tableColumnNumero = tableViewerColumnNumero.getColumn();
			tableColumnNumero.setWidth(50);
			tableColumnNumero.setText("Ind");

			mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.NUMERO));
		}

			// The operator column is always created and gets no sorter in initSorter.
			TableViewerColumn tableViewerColumnOperateur = new TableViewerColumn(tableViewer, SWT.NONE);
			tableColumnOperateur = tableViewerColumnOperateur.getColumn();
			tableColumnOperateur.setWidth(80);
			tableColumnOperateur.setText("Opérateur");

			mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.OP));

		// Runs only after every static column field has been assigned, because initSorter
		// dereferences them.
		initSorter();

		// Next free index, used as the start index for the optional-field columns.
		return idx;

	}

	/**
	 * For a variable this creates a hidden timestamp column, then one value column per repetition.
	 * For a generator variable, each repetition is followed by a generated-name column and,
	 * recursively, the columns of every generated variable. For example, "H" with two repetitions
	 * outside export mode gives "H - horodatage", "H-Rep1 (date)" and "H-Rep2 (date)", using three
	 * indices.
	 */
	private int createDynamicColonnes(Variable v, Menu headerMenu, int idx) {
		try {

			String suffixModeExport = "";

			// This saisie supplies the end date for the headers; it may be null, which the naming
			// code checks.
			Saisie saisie = VariableUtil.getSaisie(v);
			String nomColOrigine = v.getNomCourt();
			// The export suffix is computed once and appended to the base name, so every column of
			// this variable carries it. It is used only when the variable's saisie has at least
			// one session, and the experimenter comes from the first session.
			if (modeExport) {
				if (v.getSaisie() != null) {
					if (!v.getSaisie().getSessions().isEmpty()) {
						Session firstSession = v.getSaisie().getSessions().get(0);
						Utilisateur exp = firstSession.getExperimentateur();

						suffixModeExport = "_" + (saisie.getDateFin() != null ? FormatUtil.getSimpleDateFormat().format(saisie.getDateFin()) : "") + "_"
								+ exp.getNom();
						nomColOrigine += suffixModeExport;
					}
				}
			}

			TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
			TableColumn tableColumn = tableViewerColumn.getColumn();
			tableColumn.setData("Variable", v);
			// Width 0 and not resizable hide the timestamp column at start. Its menu item starts
			// unchecked because createMenuItem reads the resizable flag.
			tableColumn.setWidth(0);
			tableColumn.setResizable(false);

			tableColumn.setText(nomColOrigine + " - horodatage");

			mapIdxColonne.put(idx++, WrapperColonne.createColHorodatage(v));

			createMenuItem(headerMenu, tableViewerColumn.getColumn());

			// A variable with 0 repetitions gets only the timestamp column.
			for (int i = 0; i < v.getNbRepetitionSaisies(); i++) {
				tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
				tableColumn = tableViewerColumn.getColumn();
				tableColumn.setData("Variable", v);
				tableColumn.setWidth(100);

				String nomCol = nomColOrigine;
				// The "-RepN" suffix is 1-based and added only when there are several repetitions,
				// so a single-repetition variable keeps its plain name.
				if (v.getNbRepetitionSaisies() > 1) {
					nomCol += "-Rep" + (i + 1);
				}

				if (!modeExport && saisie != null && saisie.getDateFin() != null) {
					nomCol += " (" + FormatUtil.getSimpleDateFormat().format(saisie.getDateFin()) + ")";
				}

				tableColumn.setText(nomCol);

				mapIdxColonne.put(idx++, WrapperColonne.createColVar(v, i));

				// en mode edition, les valeurs de la colonne sont modifiables dans le tableau
				createMenuItem(headerMenu, tableViewerColumn.getColumn());
				// Editing support is attached per repetition column with the same zero-based index
				// used in the column map.
				if (isEditableMode()) {
					tableViewerColumn.setEditingSupport(new VariableEditingSupport(tableViewer, v, i));
				}

				if (v instanceof VariableGeneratrice) {

					VariableGeneratrice varGen = (VariableGeneratrice) v;

					String nomGenere = varGen.getNomGenere();

					// The generated-name column is not tagged with the variable and gets no
					// editing support.
					tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
					tableColumn = tableViewerColumn.getColumn();
					tableColumn.setWidth(100);

					if (modeExport) {
						nomGenere += suffixModeExport;
					} else {
						if (saisie != null && saisie.getDateFin() != null) {
							nomGenere += " (" + FormatUtil.getSimpleDateFormat().format(saisie.getDateFin()) + ")";
						}
					}
					tableColumn.setText(nomGenere);
					
					// Indices consumed by the recursion are returned and threaded on, so columns
					// after the generated ones stay aligned with the map.
					mapIdxColonne.put(idx++, WrapperColonne.createColGen(new ColNomGenere((VariableGeneratrice) v)));

					createMenuItem(headerMenu, tableViewerColumn.getColumn());

					for (Variable v2 : ((VariableGeneratrice) v).getVariablesGenerees()) {
						idx = createDynamicColonnes(v2, headerMenu, idx);
					}
				}

			}
			return idx;
		} catch (RuntimeException e) {
			VisualisationTabulaireActivator.getLogger().logError(e);
			throw e;
		}
	}

	/**
	 * One column per optional field, mapped to that field and given a show/hide item in the header
	 * menu.
	 */
	private int createChampsOptionnelsColonnes(ChampOptionnel champ, Menu headerMenu, int idx) {

		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tableColumn = tableViewerColumn.getColumn();
		tableColumn.setWidth(80);
		tableColumn.setText(champ.getNom());

		mapIdxColonne.put(idx++, WrapperColonne.createColChampOpt(champ));

		createMenuItem(headerMenu, tableViewerColumn.getColumn());

		return idx;

	}

	/**
	 * The double-click handler recognises this column through isMetadonnees on its map entry.
	 */
	private int createMetaColonnes(Menu headerMenu, int idx) {
		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tableColumn = tableViewerColumn.getColumn();
		tableColumn.setWidth(50);
		tableColumn.setText("Metadonnees");

		mapIdxColonne.put(idx++, WrapperColonne.createColMeta());

		createMenuItem(headerMenu, tableViewerColumn.getColumn());
		return idx;

	}

	/**
	 * Binds each static column header to its own comparator. The factor columns each get a fresh
	 * ModaliteComparator keyed by their StaticColonne. The optional sous-bloc and "Ind" columns
	 * are null-checked. Short-treatment and operator headers get no sorter.
	 */
	private void initSorter() {

		tableColumnPF.addSelectionListener(new HeaderSorterSelection(pfStringSorter, tableColumnPF));
		tableColumnDispo.addSelectionListener(new HeaderSorterSelection(dispoStringSorter, tableColumnDispo));
		tableColumnBloc.addSelectionListener(new HeaderSorterSelection(blocIntegerSorter, tableColumnBloc));
		if (tableColumnSousBloc != null) {

			tableColumnSousBloc.addSelectionListener(new HeaderSorterSelection(sbIntegerSorter, tableColumnSousBloc));

		}
		tableColumnPU.addSelectionListener(new HeaderSorterSelection(puIntegerSorter, tableColumnPU));
		
		tableColumnMort.addSelectionListener(new HeaderSorterSelection(mortComparator, tableColumnMort));
		
		tableColumnDateDApparition.addSelectionListener(new HeaderSorterSelection(dateDApparitionComparator, tableColumnDateDApparition));
		tableColumnDateDeDisparition.addSelectionListener(new HeaderSorterSelection(dateDeDisparitionComparator, tableColumnDateDeDisparition));
		
		
		tableColumnTraitement.addSelectionListener(new HeaderSorterSelection(traitementStringSorter, tableColumnTraitement));
		
		tableColumnFacteur1.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.F1), tableColumnFacteur1));
		tableColumnFacteur1Identifiant.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.FACTEUR_1_IDENTIFIANT), tableColumnFacteur1Identifiant));
		tableColumnFacteur1NomCourt.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.FACTEUR_1_NOM_COURT), tableColumnFacteur1NomCourt));

		tableColumnFacteur2.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.F2), tableColumnFacteur2));
		tableColumnFacteur2Identifiant.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.FACTEUR_2_IDENTIFIANT), tableColumnFacteur2Identifiant));
		tableColumnFacteur2NomCourt.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.FACTEUR_2_NOM_COURT), tableColumnFacteur2NomCourt));
		
		tableColumnFacteur3.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.F3), tableColumnFacteur3));
		tableColumnFacteur3Identifiant.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.FACTEUR_3_IDENTIFIANT), tableColumnFacteur3Identifiant));
		tableColumnFacteur3NomCourt.addSelectionListener(new HeaderSorterSelection(new ModaliteComparator(StaticColonne.FACTEUR_3_NOM_COURT), tableColumnFacteur3NomCourt));
		
		
		tableColumnX.addSelectionListener(new HeaderSorterSelection(xIntegerSorter, tableColumnX));
		tableColumnY.addSelectionListener(new HeaderSorterSelection(yIntegerSorter, tableColumnY));
		tableColumnIdRfidCodebarre.addSelectionListener(new HeaderSorterSelection(idRfidCodebarreStringSorter,
				tableColumnIdRfidCodebarre));
		if (tableColumnNumero != null) {
			tableColumnNumero.addSelectionListener(new HeaderSorterSelection(individuIntegerSorter,
					tableColumnNumero));
		}

	}

	/**
	 * Header click handler that sorts by one column with the comparator it holds.
	 */
	private final class HeaderSorterSelection extends SelectionAdapter {

		/**
		 * Shared with the component's sorter fields, so the sort state it keeps survives between
		 * clicks.
		 */
		private final AbstractComparator sorter;
		private final TableColumn col;

		public HeaderSorterSelection(AbstractComparator sorter, TableColumn col) {
			this.sorter = sorter;
			this.col = col;
		}

		/**
		 * Applique le tri de la colonne puis change le sens de tri.
		 * 
		 * @param e
		 *            an event containing information about the selection
		 */
		public void widgetSelected(SelectionEvent e) {

			// JFace's setComparator refreshes only when given a different instance. Clearing it
			// first forces a re-sort even when the same comparator is set again.
			tableViewer.setComparator(null);

			// A comparator whose direction is NONE is not installed, so rows keep their input
			// order and the header loses its sort marker.
			if (sorter.getSensTri() != SortEnum.NONE) {
				tableViewer.setComparator(sorter);
				tableViewer.getTable().setSortColumn(col);
			} else {
				tableViewer.getTable().setSortColumn(null);
			}
			// The direction shown is the comparator's current one. changeSort then moves it on for
			// the next click.
			tableViewer.getTable().setSortDirection(sorter.getSortDirection());
			sorter.changeSort();
		}
	}

	/**
	 * Adds a check item named after the column that shows the column at width 80 or hides it at
	 * width 0. Hiding also makes the column non-resizable so it cannot be dragged open by
	 * accident.
	 */
	private void createMenuItem(Menu parent, final TableColumn column) {
		final MenuItem itemName = new MenuItem(parent, SWT.CHECK);
		itemName.setText(column.getText());
		// Initial check state follows the resizable flag, so timestamp columns, created
		// non-resizable, start unchecked.
		itemName.setSelection(column.getResizable());
		itemName.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Shows the column only when the item is now checked and the column is hidden.
				// Every other case hides it, including a click on an item that was already out of
				// sync.
				if (itemName.getSelection() && column.getWidth() == 0) {
					column.setWidth(80);
					column.setResizable(true);
				} else {
					column.setWidth(0);
					column.setResizable(false);
				}
			}
		});
		// Each call adds its own listener to the shared menu, one per column item. When the menu
		// opens, every check mark is resynchronised with its column's actual width.
		parent.addMenuListener(new MenuListener() {
			public void menuHidden(MenuEvent e) {
			}

			public void menuShown(MenuEvent e) {
				// A checked item whose column has width 0 is unchecked, and an unchecked item
				// whose column is visible is checked.
				if (itemName.getSelection() && column.getWidth() == 0) {
					itemName.setSelection(false);
				} else if (!itemName.getSelection() && column.getWidth() > 0) {
					itemName.setSelection(true);
				}
			}
		});

	}

	/**
	 * Re-applies filters, sorting and labels to the current rows without reloading them;
	 * refreshContent is needed to rebuild the input.
	 */
	@Override
	public void refreshTable() {
		tableViewer.refresh();
	}

	/**
	 * May be left unset; refreshContent then skips the reflow.
	 */
	public void setFormPage(FormPage formPage) {
		this.formPage = formPage;
		
	}

	/**
	 * Returns the live map, so callers see the same index-to-column description the table uses and
	 * must not change it.
	 */
	public HashMap<Integer, WrapperColonne> getMapIdxColonne() {
		return mapIdxColonne;
	}


	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public AdonisIndexer getBagObjetIndexe() {
		return bagObjetIndexe;
	}

	public HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> getMapObjetMetierVarMesurVar() {
		return mapObjetMetierVarMesurVar;
	}

	public void setMapObjetMetierVarMesurVar(
			HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar) {
		this.mapObjetMetierVarMesurVar = mapObjetMetierVarMesurVar;
	}


	public List<Session> getSessions() {
		return sessions;
	}


	/**
	 * Only the rows loaded by the next refreshContent change. The columns still come from the
	 * sessions given to the constructor.
	 */
	public void setSessions(List<Session> sessions) {
		this.sessions = sessions;
	}


	public ViewerFilter getLineFilter() {
		return lineFilter;
	}


	public WrapperTabulaireLabelProvider getWrapperLabelProvider() {
		return wrapperLabelProvider;
	}


	public void setWrapperLabelProvider(WrapperTabulaireLabelProvider wrapperLabelProvider) {
		this.wrapperLabelProvider = wrapperLabelProvider;
	}


	/**
	 * Read by the next refreshContent to build the rows. The default comparator chosen in the
	 * constructor is not replaced by this call.
	 */
	public void setObjetsMetierParcourus(List<ObjetMetier> objetsMetierParcourus) {
		this.objetsMetierParcourus = objetsMetierParcourus;
	}

	/**
	 * Passed with the traversal list to TabulaireUtils on the next refreshContent.
	 */
	public void setUniteParcoursCourant(TypeUniteParcours uniteParcoursCourant) {
		this.uniteParcoursCourant = uniteParcoursCourant;
	}


	public TypeUniteParcours getUniteParcoursCourant() {
		return uniteParcoursCourant;
	}


}
