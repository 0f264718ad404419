/*
 * Shows business objects (ObjetMetier) in an SWT/JFace table, one row per WrapperNotes built by
 * NotesUtil and holding the object's non-deleted notes. The constructor collects the Dispositif
 * objects to set puSurfacique and to build or reuse an AdonisIndexer. It then stacks a combo
 * filter bar, a selector bar and the table, and records each column's WrapperColonne in
 * mapIdxColonne by index. Rows pass through eight ViewerFilters and ObjetMetierComparator, and
 * clicking a header swaps in that column's sorter. Double-clicking the notes column opens a note's
 * details. refreshContent rebuilds the rows, so call it after setObjetsMetierParcourus or
 * setUniteParcoursCourant.
 */
package fr.lanvatia.adonis.visualisation.notes;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ui.NoteDetailsDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.visualisation.notes.WrapperColonne.StaticColonne;
import fr.lanvatia.adonis.visualisation.notes.filters.BlocViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.CombosFilterComponent;
import fr.lanvatia.adonis.visualisation.notes.filters.CompositeFilterComponent;
import fr.lanvatia.adonis.visualisation.notes.filters.DispositifViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.IndividuNumViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.LineViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.ParcelleViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.SelectersComponent;
import fr.lanvatia.adonis.visualisation.notes.filters.SousBlocViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.XViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.filters.YViewerFilter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.AbstractComparator;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.BlocIntegerSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.DispositifStringSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.IDRfidCodebarreSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.IndividuIntegerSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.ObjetMetierComparator;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.PUIntegerSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.SortEnum;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.SousBlocIntegerSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.XIntegerSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.wrappersorter.YIntegerSorter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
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
 * Vue Table pour la visualisation des notes
 * 
 */
public class VisualisationNotesComponent extends CompositeFilterComponent {

	/**
	 * Keys are consecutive column indices assigned in the same order as the TableViewerColumns are
	 * created, so a ViewerCell's column index finds its WrapperColonne here; creating a column
	 * without putting it here, or in another order, shifts every later lookup.
	 */
	private final HashMap<Integer, WrapperColonne> mapIdxColonne = new HashMap<Integer, WrapperColonne>();

	private final TableViewer tableViewer;
	private AdonisIndexer bagObjetIndexe;
	private Set<ObjetMetier> objetsMetiers;
	/**
	 * Never set by this class; stays null until setMapObjetMetierVarMesurVar is called and is only
	 * exposed through its getter.
	 */
	private HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar;
	/**
	 * Null by default, which NotesUtil.isToDisplay treats as no restriction; when set, only
	 * objects contained in this list get a row.
	 */
	private List<ObjetMetier> objetsMetierParcourus;
	/**
	 * Null means rows of every level are kept; otherwise NotesUtil drops Individu,
	 * ParcelleUnitaire, SousBloc, Bloc, Dispositif and Plateforme objects whose level differs from
	 * this value.
	 */
	private TypeUniteParcours uniteParcoursCourant;
	/**
	 * Optional; when null, refreshContent skips the form reflow.
	 */
	private FormPage formPage;
	// les objets de comparaison utilises dans le trie des colonnes
	private final PUIntegerSorter puIntegerSorter = new PUIntegerSorter();
	/**
	 * Each sorter is a field so it keeps its own sort state between header clicks;
	 * HeaderSorterSelection reads and advances that state.
	 */
	private final BlocIntegerSorter blocIntegerSorter = new BlocIntegerSorter();
	private final SousBlocIntegerSorter sbIntegerSorter = new SousBlocIntegerSorter();
	private final XIntegerSorter xIntegerSorter = new XIntegerSorter();
	private final YIntegerSorter yIntegerSorter = new YIntegerSorter();
	private final IndividuIntegerSorter individuIntegerSorter = new IndividuIntegerSorter();
	private final DispositifStringSorter dispoStringSorter = new DispositifStringSorter();
	private final IDRfidCodebarreSorter idRfidCodebarreStringSorter = new IDRfidCodebarreSorter();

	/**
	 * Last of the eight table filters; it receives this component through setTab and is exposed
	 * through getLineFilter.
	 */
	private final LineViewerFilter lineFilter;

	/**
	 * Each field is assigned in createStaticColonnes; tableColumnSousBloc and tableColumnNumero
	 * stay null when their column is not created, which initSorter checks.
	 */
	private TableColumn tableColumnY;
	private TableColumn tableColumnX;
	private TableColumn tableColumnNumero;
	private TableColumn tableColumnPU;
	private TableColumn tableColumnType;
	private TableColumn tableColumnSousBloc;
	private TableColumn tableColumnBloc;
	private TableColumn tableColumnDispo;
	private TableColumn tableColumnIdRfidCodebarre;
	/**
	 * True as soon as one Dispositif in the object set reports isPuSurfacique; it removes the
	 * "Ind" column and is passed negated to CombosFilterComponent.
	 */
	private boolean puSurfacique;
	private final SelectersComponent selectComponent;
	private final CombosFilterComponent filterComponent;
	private WrapperNotesLabelProvider wrapperLabelProvider;

	/**
	 * Constructeur specifiant un indexeur adonis
	 * 
	 * @param parent
	 *            le parent
	 * @param style
	 *            le stype
	 * @param listObjets
	 *            les objets a afficher
	 * @param indexer
	 *            l'indexeur (peut forcer a null, doit cree le sien)
	 * @param cfu1
	 *            saisie terrain
	 * @param modeExport
	 *            mode export
	 * @param editionMode
	 *            est ce que on edite les donnees
	 */
	public VisualisationNotesComponent(Composite parent, int style, Set<ObjetMetier> listObjets, AdonisIndexer indexer,
			boolean cfu1, boolean modeExport, boolean editionMode) {
		super(parent, style);

		// The set is kept by reference, so objects added to it later appear at the next
		// refreshContent.
		this.objetsMetiers = listObjets;
		// si le bag objeMetierIndexer est donne par le parent, on l'utilise, sinon on le cree

		// recuperation des dispositifs
		Set<Dispositif> dispositifs = new HashSet<Dispositif>();
		// Only Dispositif instances are gathered, and the HashSet keeps one entry per object even
		// if the input set holds it under several references.
		for (ObjetMetier obj : this.objetsMetiers) {
			if (obj instanceof Dispositif) {
				dispositifs.add((Dispositif) obj);
			}
		}
		// calcul de la surfacicite
		this.puSurfacique = false;
		// Stops at the first surface-based dispositif; with no Dispositif in the set the flag
		// stays false.
		for (Dispositif dispo : dispositifs) {
			if (dispo.isPuSurfacique()) {
				this.puSurfacique = true;
				break;
			}
		}

		// Without a supplied indexer, one is built from the collected dispositifs, or from an
		// empty list if the set contains none.
		if (indexer == null) {
			this.bagObjetIndexe = new AdonisIndexer(new ArrayList<Dispositif>(dispositifs));
		} else {
			this.bagObjetIndexe = indexer;
		}

		// layout de la vue
		setLayout(new GridLayout(1, false));
		// Display.getCurrent returns null off the UI thread, so the component must be built on the
		// SWT UI thread.
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		// INHERIT_FORCE makes the filter bars and the table take this white background too.
		setBackgroundMode(SWT.INHERIT_FORCE);

		// Needs bagObjetIndexe and puSurfacique already set, and must exist before the viewer
		// filters below read its combo viewers.
		filterComponent = new CombosFilterComponent(this, this, SWT.NONE, bagObjetIndexe, false, !puSurfacique);
		filterComponent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		selectComponent = new SelectersComponent(this, this, SWT.NONE);
		selectComponent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// creation du menu permettant d'afficher et de cacher des colones
		final Menu headerMenu = new Menu(this);
		// Created after the two bars, so the one-column GridLayout places it beneath them; its
		// grab-both GridData gives it the remaining space.
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		final Table table = tableViewer.getTable();

		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		setTableProperties();

		// Runs after bagObjetIndexe and puSurfacique are set because it reads both; it returns the
		// next free index so the notes column is numbered right after the static ones.
		int idx = createStaticColonnes();

		idx = createNotesColonnes(headerMenu, idx);
		// The input built by NotesUtil is a List, which ArrayContentProvider turns into one row
		// per WrapperNotes.
		tableViewer.setContentProvider(new ArrayContentProvider());
		// The label provider is given this component, so it can reach mapIdxColonne and the other
		// getters.
		wrapperLabelProvider = new WrapperNotesLabelProvider(this);
		tableViewer.setLabelProvider(wrapperLabelProvider);

		// filtres associe au combo dispo, PU,etc.

		final ViewerFilter dispositifFilter = new DispositifViewerFilter(filterComponent.getComboDispositifViewer());
		final ViewerFilter blocFilter = new BlocViewerFilter(filterComponent.getComboBlocViewer());
		final ViewerFilter sousBlocFilter = new SousBlocViewerFilter(filterComponent.getComboSousBlocViewer());
		final ViewerFilter parcelleUnitaireFilter = new ParcelleViewerFilter(filterComponent.getComboPUViewer());
		final ViewerFilter individuFilter = new IndividuNumViewerFilter(filterComponent.getComboNumIndividuViewer());

		// filtre pour les colonnes combo x et y

		final ViewerFilter xFilter = new XViewerFilter(filterComponent.getComboXViewer());
		final ViewerFilter yFilter = new YViewerFilter(filterComponent.getComboYViewer());

		lineFilter = new LineViewerFilter();
		lineFilter.setTab(this);

		// Default ordering until a header click; HeaderSorterSelection replaces or clears it.
		tableViewer.setComparator(new ObjetMetierComparator());

		// ajout de tous les filtres
		tableViewer.setFilters(new ViewerFilter[] { dispositifFilter, blocFilter, sousBlocFilter,
				parcelleUnitaireFilter, individuFilter, xFilter, yFilter, lineFilter });

		// On every context-menu request the table's menu is set to headerMenu, whose only item
		// toggles the Notes column.
		table.addMenuDetectListener(new MenuDetectListener() {
			@Override
			public void menuDetected(MenuDetectEvent e) {
				tableViewer.getTable().setMenu(headerMenu);

			}
		});

		// listener des double-clicks sur les notes
		tableViewer.getTable().addListener(SWT.MouseDoubleClick, new Listener() {
			@Override
			public void handleEvent(Event event) {

				// getCell returns null when the double-click lands outside any cell, for example
				// below the last row.
				Point pt = new Point(event.x, event.y);
				ViewerCell cell = tableViewer.getCell(pt);
				if (cell != null) {

					// la colonne cliquee
					WrapperColonne wcol = mapIdxColonne.get(cell.getColumnIndex());
					// Double-clicks on static columns, or on an index missing from the map, do
					// nothing.
					if (wcol == null || !wcol.isNotes()) {
						return;
					}
					// Table elements are the WrapperNotes built in refreshContent, hence the cast.
					WrapperNotes wrapper = (WrapperNotes) cell.getElement();
					// les notes liees a l'objet metier
					Note noteAAficher = null;
					Set<Note> notesDisponibles = new HashSet<Note>();
					// Deleted notes are skipped again here, so a note flagged deleted after the
					// last refreshContent is not offered.
					for (Note note : wrapper.getNotes()) {
						if (!note.isSupprime()) {
							notesDisponibles.add(note);
						}
					}

					// With several notes the user picks one; cancelling leaves noteAAficher null
					// so no dialog follows. With zero notes nothing opens.
					if (notesDisponibles.size() > 1) {
						// S'il y a plusieurs notes liees a l'objet metier, affichage de la boite de selection des
						// notes
						ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(),
								AdonisLabelProvider.getInstance());
						dialog.setTitle("Notes");
						dialog.setMessage("Notes associées à l'objet");
						dialog.setMultipleSelection(false);
						dialog.setElements(notesDisponibles.toArray());
						if (dialog.open() == Window.OK) {
							// Multiple selection is disabled, so the result holds exactly the one
							// chosen note.
							noteAAficher = (Note) dialog.getResult()[0];
						}
					} else if (notesDisponibles.size() == 1) {
						// Une seule note: pas besoin d'afficher la salection des notes
						noteAAficher = notesDisponibles.iterator().next();
					}
					// Une note a ete selectionnee: ouverture de la boite d'information sur la note
					if (noteAAficher != null) {
						// Reached only when a note was chosen or was the only one available.
						new NoteDetailsDialog(getShell(), noteAAficher, tableViewer).open();
					}
				}
			}
		});
		// Runs last, once providers and filters are installed; objetsMetierParcourus and
		// uniteParcoursCourant are still null, so every object in the set gets a row, subject to
		// the filters.
		refreshContent();

	}

	/**
	 * rafraichissement du contenu
	 */
	public void refreshContent() {

		// Rows are rebuilt rather than refreshed. Example: for the set {Dispositif D, Bloc B,
		// ParcelleUnitaire P} with no traversed list and unit PARCELLE, only P yields a
		// WrapperNotes.
		tableViewer.setInput(NotesUtil.getInputForTabulaireMode(objetsMetiers, objetsMetierParcourus,
				uniteParcoursCourant));
		tableViewer.refresh();
		if (formPage != null) {
			// Reflows the managed form so the page layout follows the new number of rows.
			formPage.getManagedForm().reflow(true);
		}
	}

	/**
	 * Parametres de la table
	 */
	private void setTableProperties() {

		tableViewer.getTable().setHeaderVisible(true);
	}

	/**
	 * Pré-creation des colonnes statiques
	 * 
	 * @return l'index sur la prochaine colonne libre
	 */
	private int createStaticColonnes() {
		// Indices follow creation order. With sous-blocs present and non-surface PUs: Type 0,
		// Dispositif 1, Bloc 2, Sous Bloc 3, PU 4, Ind 5, X 6, Y 7, ID 8, returning 9. Without
		// sous-blocs and with surface PUs it returns 7.
		int idx = 0;
		TableViewerColumn tableViewerColumnType = new TableViewerColumn(tableViewer, SWT.NONE);
		tableColumnType = tableViewerColumnType.getColumn();
		tableColumnType.setWidth(120);
		tableColumnType.setText("Type");
		mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.T));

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

		// The sous-bloc column exists only when the indexer knows at least one sous-bloc.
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

		// The individual-number column is created only when no dispositif has surface-based
		// parcels.
		if (!puSurfacique) {
			TableViewerColumn tableViewerColumnNumero = new TableViewerColumn(tableViewer, SWT.NONE);
			tableColumnNumero = tableViewerColumnNumero.getColumn();
			tableColumnNumero.setWidth(50);
			tableColumnNumero.setText("Ind");
			mapIdxColonne.put(idx++, WrapperColonne.createColStatic(StaticColonne.NUMERO));
		}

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
		// Called after every static column exists, so optional columns that were created are
		// non-null; the Type column gets no sorter.
		initSorter();
		return idx;
	}

	/**
	 * initialisation des sorters par colonnes
	 */
	private void initSorter() {

		tableColumnDispo.addSelectionListener(new HeaderSorterSelection(dispoStringSorter, tableColumnDispo));
		tableColumnBloc.addSelectionListener(new HeaderSorterSelection(blocIntegerSorter, tableColumnBloc));
		// Guards the optional sous-bloc column, which is null when no sous-bloc exists.
		if (tableColumnSousBloc != null) {
			tableColumnSousBloc.addSelectionListener(new HeaderSorterSelection(sbIntegerSorter, tableColumnSousBloc));
		}
		tableColumnPU.addSelectionListener(new HeaderSorterSelection(puIntegerSorter, tableColumnPU));
		tableColumnX.addSelectionListener(new HeaderSorterSelection(xIntegerSorter, tableColumnX));
		tableColumnY.addSelectionListener(new HeaderSorterSelection(yIntegerSorter, tableColumnY));
		tableColumnIdRfidCodebarre.addSelectionListener(new HeaderSorterSelection(idRfidCodebarreStringSorter,
				tableColumnIdRfidCodebarre));
		// Guards the optional "Ind" column, which is null when PUs are surface-based.
		if (tableColumnNumero != null) {
			tableColumnNumero.addSelectionListener(new HeaderSorterSelection(individuIntegerSorter, tableColumnNumero));
		}

	}

	/**
	 * cree la colonne des notes
	 * 
	 * @param headerMenu
	 * @param idx
	 * @return l'index sur  la prochaine colonne libre
	 */
	private int createNotesColonnes(Menu headerMenu, int idx) {
		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tableColumn = tableViewerColumn.getColumn();
		tableColumn.setWidth(50);
		tableColumn.setText("Notes");
		// Marked as the notes column, the only one the double-click handler reacts to.
		mapIdxColonne.put(idx++, WrapperColonne.createColNotes());
		// creer l'entree dans le menu pour la colonne
		createMenuItem(headerMenu, tableViewerColumn.getColumn());

		return idx;
	}

	private void createMenuItem(Menu parent, final TableColumn column) {
		final MenuItem itemName = new MenuItem(parent, SWT.CHECK);
		itemName.setText(column.getText());
		// A new column is resizable, so its menu item starts checked.
		itemName.setSelection(column.getResizable());
		itemName.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT has already flipped the check state when this runs. Example: a visible
				// 50-pixel column gets unchecked, so the else branch sets width 0. Checking it
				// again finds width 0 and restores it at 80, not 50.
				if (itemName.getSelection() && column.getWidth() == 0) {
					column.setWidth(80);
					column.setResizable(true);
				} else {
					column.setWidth(0);
					column.setResizable(false);
				}
			}
		});
		// Each time the menu opens, the check mark is resynced with the width, so a column dragged
		// to zero shows unchecked and a widened one shows checked.
		parent.addMenuListener(new MenuListener() {
			@Override
			public void menuShown(MenuEvent e) {
				if (itemName.getSelection()) {
					if (column.getWidth() == 0) {
						itemName.setSelection(false);
					}
				} else {
					if (column.getWidth() > 0) {
						itemName.setSelection(true);
					}
				}
			}

			@Override
			public void menuHidden(MenuEvent e) {
			}
		});
	}

	/**
	 * rafraichissement de la table
	 */
	@Override
	public void refreshTable() {
		// Re-applies filters, sorting and labels to the current rows without rebuilding them from
		// NotesUtil, unlike refreshContent.
		tableViewer.refresh();

	}

	/**
	 * associe un form Page
	 * 
	 * @param formPage
	 *            le form Page
	 */
	public void setFormPage(FormPage formPage) {

		this.formPage = formPage;
	}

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


	/**
	 * Only stores the map; nothing here refreshes the table.
	 */
	public void setMapObjetMetierVarMesurVar(
			HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar) {
		this.mapObjetMetierVarMesurVar = mapObjetMetierVarMesurVar;
	}

	public ViewerFilter getLineFilter() {
		return lineFilter;
	}

	public WrapperNotesLabelProvider getWrapperLabelProvider() {
		return wrapperLabelProvider;
	}

	/**
	 * Only replaces the field; the viewer keeps the provider installed in the constructor unless
	 * the caller also sets it on the viewer.
	 */
	public void setWrapperLabelProvider(WrapperNotesLabelProvider wrapperLabelProvider) {
		this.wrapperLabelProvider = wrapperLabelProvider;
	}

	public Set<ObjetMetier> getObjetsMetiers() {
		return objetsMetiers;
	}

	/**
	 * Takes effect at the next refreshContent.
	 */
	public void setObjetsMetierParcourus(List<ObjetMetier> listObjetParcourus) {
		this.objetsMetierParcourus = listObjetParcourus;

	}

	/**
	 * Takes effect at the next refreshContent; null removes the level filter.
	 */
	public void setUniteParcoursCourant(TypeUniteParcours uniteParcoursCourant) {
		this.uniteParcoursCourant = uniteParcoursCourant;

	}

	/**
	 * @return TypeUniteParcours
	 */
	public TypeUniteParcours getUniteParcoursCourant() {
		return uniteParcoursCourant;
	}

	/**
	 * tri de la table au clic sur un en-tete de colonne
	 */
	private final class HeaderSorterSelection extends SelectionAdapter {
		/**
		 * The column's comparator, whose state decides the outcome of each click.
		 */
		private final AbstractComparator sorter;
		private final TableColumn col;

		public HeaderSorterSelection(AbstractComparator sorter, TableColumn col) {
			this.sorter = sorter;
			this.col = col;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {

			// Clearing first means that when the sorter's state is NONE the table stays unsorted,
			// rather than returning to ObjetMetierComparator.
			tableViewer.setComparator(null);
			// Reads the state left by the previous click; changeSort below then advances it for
			// the next click.
			if (sorter.getSensTri() != SortEnum.NONE) {
				tableViewer.setComparator(sorter);
				tableViewer.getTable().setSortColumn(col);
			} else {
				tableViewer.getTable().setSortColumn(null);
			}
			// The header arrow takes the sorter's direction even when no comparator is installed.
			tableViewer.getTable().setSortDirection(sorter.getSortDirection());
			sorter.changeSort();
		}
	}

}
