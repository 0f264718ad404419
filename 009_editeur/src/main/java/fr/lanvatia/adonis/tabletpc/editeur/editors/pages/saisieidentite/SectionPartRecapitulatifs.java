package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.LinkedList;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Classe dédié à la construction de la section pour le récapitulatif des objets
 * métiers spatialiser.
 * 
 */
public class SectionPartRecapitulatifs extends SectionPart {

	private final PageSaisieIdentite pageParent;
	private Table table;
	private TableViewer tableViewerRecap;
	private TableColumn tvcPF;
	private TableColumn tvcDispo;
	private TableColumn tvcBloc;
	private TableColumn tvcSousBloc;
	private TableColumn tvcPU;
	private TableColumn tvcTrt;
	private TableColumn tvcX;
	private TableColumn tvcY;
	private TableColumn tvcID;
	private TableColumn tvcAnomalie;
	private TableColumn tvcDelete;
	private TableColumn tvcAddZhe;

	/**
	 * Constructeur de la classe SectionPartRecapitulatifs.
	 * 
	 * @param managedForm
	 *            la form parent managérisé.
	 * @param parent
	 *            le composite parent.
	 * @param toolkit
	 *            la boite à outils graphique.
	 * @param style
	 *            le style graphique.
	 */
	public SectionPartRecapitulatifs(IManagedForm managedForm,
			Composite parent, FormToolkit toolkit, int style,
			PageSaisieIdentite pageSaisieIdentite) {
		// createClient runs before pageParent is assigned. This works because the click listener
		// reads pageParent only when a click happens.
		super(parent, toolkit, style);
		createClient(getSection(), toolkit);
		initialize(managedForm);
		this.pageParent = pageSaisieIdentite;
	}

	/**
	 * Retourne la tableview récapitulatif.
	 * 
	 * @return la tableview récapitulatif.
	 */
	public TableViewer getTableViewerRecap() {
		return tableViewerRecap;
	}

	/**
	 * Méthode de création du client.
	 * 
	 * @param section
	 *            la section parente.
	 * @param toolkit
	 *            la boite à outils graphique.
	 */
	private void createClient(Section section, FormToolkit toolkit) {

		section.setText("Recapitulatif des objets spatialisés");
		Composite container = toolkit.createComposite(section);
		section.setClient(container);
		container.setLayout(new TableWrapLayout());

		tableViewerRecap = new TableViewer(container, SWT.FULL_SELECTION
				| SWT.BORDER);
		// ArrayContentProvider shows the list given to setInput as rows, in list order, unless a
		// comparator is active.
		tableViewerRecap.setContentProvider(new ArrayContentProvider());
		tableViewerRecap.setLabelProvider(new RecapLabelProvider());

		table = tableViewerRecap.getTable();
		table.setHeaderVisible(true);
		TableWrapData ldata = new TableWrapData(256, 256, 1, 1);
		ldata.heightHint = 300;
		table.setLayoutData(ldata);
		toolkit.paintBordersFor(table);

		/**************************** Création des colonnes ******************************************/
		tvcPF = addColumnViewer("Plateforme");
		tvcPF.setWidth(75);
		tvcDispo = addColumnViewer("Dispo");
		tvcDispo.setWidth(60);
		tvcBloc = addColumnViewer("Bloc");
		tvcBloc.setWidth(40);
		tvcSousBloc = addColumnViewer("SBloc");
		tvcSousBloc.setWidth(40);
		tvcPU = addColumnViewer("PU");
		tvcPU.setWidth(40);
		tvcTrt = addColumnViewer("Traitement");
		tvcTrt.setWidth(75);
		tvcX = addColumnViewer("X");
		tvcX.setWidth(40);
		tvcY = addColumnViewer("Y");
		tvcY.setWidth(40);
		tvcID = addColumnViewer("ID");
		tvcID.setWidth(50);
		tvcAnomalie = addColumnViewer("Anomalie");
		tvcAnomalie.setWidth(70);
		tvcDelete = addColumnViewer("Suppr.");
		tvcDelete.setWidth(60);
		tvcAddZhe = addColumnViewer("ZHE");
		tvcAddZhe.setWidth(60);

		/**************************** Colonne sensible au tri ******************************************/
		for (int i = 0; i < table.getColumnCount(); i++) {
			final int colIdx = i;
			RecapViewerSorter cSorter = new RecapViewerSorter(
					tableViewerRecap, table.getColumn(i)) {

				@Override
				protected int doCompare(Viewer v, Object e1, Object e2) {
					ITableLabelProvider lp = (ITableLabelProvider) tableViewerRecap
							.getLabelProvider();
					String t1 = lp.getColumnText(e1, colIdx);
					String t2 = lp.getColumnText(e2, colIdx);
					// Rows are compared by their displayed text, so numbers sort as strings: "10"
					// comes before "9". Blank cells compare as "".
					return t1.compareTo(t2);
				}
			};
			cSorter.setSorter(cSorter, RecapViewerSorter.ASC);
		}

		table.addListener(SWT.MouseUp, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// The listener reacts to any mouse release, but only cells in the Suppr. and ZHE
				// columns trigger an action.
				Point pt = new Point(event.x, event.y);
				ViewerCell cell = tableViewerRecap.getCell(pt);
				ObjetMetier objetMetier = null;
				if (cell != null && cell.getElement() instanceof ObjetMetier) {
					objetMetier = (ObjetMetier) cell.getElement();
				}

				if (objetMetier != null) {
					// Deletion uses the same test that decides whether the delete icon is drawn,
					// so clicking a cell with no icon does nothing.
					if (tvcDelete == table.getColumn(cell.getColumnIndex())
							&& canDeleteRecap(objetMetier)) {
						pageParent.getControllerSpatialisation()
								.delete((ObjetMetier) cell.getElement(),
										true);
					} else if (tvcAddZhe == table.getColumn(cell
							.getColumnIndex())
							&& objetMetier instanceof UniteDeParcours) {
						// The add icon is drawn only for UniteDeParcours rows.
						pageParent.getControllerSpatialisation()
								.addZhe((UniteDeParcours) cell.getElement());
					}
				}
			}
		});
	}

	/**
	 * Retourne vrai si l'élément peut être supprimé du récapitulatif.
	 * 
	 * @param obj
	 *            L'objet métier a tester.
	 * @return vrai si l'élément peut être supprimé du récapitulatif sinon
	 *         faux.
	 */
	private boolean canDeleteRecap(ObjetMetier obj) {
		// A ParcelleUnitaire is always deletable from the summary, even when
		// SpatialisationUtils.canDelete refuses it.
		if (!SpatialisationUtils.canDelete(obj)) {
			if (!(obj instanceof ParcelleUnitaire)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Ajoute une colonne à la table viewer.
	 * 
	 * @param libelle
	 *            Le libelle de la colonne.
	 * @return La nouvelle colonne.
	 */
	private TableColumn addColumnViewer(String libelle) {
		TableColumn tcV = new TableColumn(table, SWT.NONE);
		tcV.setText(libelle);
		return tcV;
	}

	/**
	 * Affecte le set d'objets à afficher dnas la table.<br />
	 * Converti le Set en LinkedList.
	 * 
	 * @param setObjetMetier
	 *            Le set des objet métiers à afficher.
	 */
	public void setInput(Set<ObjetMetier> setObjetMetier) {
		// The set is copied into a list that the viewer keeps as its input. The row order follows
		// the set's iteration order, which is insertion order for the LinkedHashSet the page
		// passes in.
		LinkedList<ObjetMetier> listObj = new LinkedList<ObjetMetier>();
		for (ObjetMetier obj : setObjetMetier) {
			listObj.add(obj);
		}
		tableViewerRecap.setInput(listObj);
		tableViewerRecap.refresh();
	}

	/**
	 * Méthode de rafraichissement de la vue.
	 */
	@Override
	public void refresh() {
		tableViewerRecap.refresh();
	}

	/**
	 * Classe pour le rendu du contenu du tableau.
	 * 
	 */
	public class RecapLabelProvider extends BaseLabelProvider implements
			ITableLabelProvider, ITableColorProvider {

		/**
		 * Méthode pour récupérer le contenu d'une cellule.
		 * 
		 * @param element
		 *            Ojet Metier.
		 * @param columnIndex
		 *            Indice de la colonne en cours sur la ligne de l'objet
		 *            metier.
		 * 
		 * @return Contenu de la cellule.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String label = "";
			ObjetMetier objMetier = null;
			ObjetMetier courant = (ObjetMetier) element;

			// Columns are identified by object identity, so the result does not depend on the
			// column index.
			if (tvcPF == table.getColumn(columnIndex)) {
				objMetier = DispositifUtil.getParent(courant,
						Plateforme.class);
				if (objMetier != null) {
					label = ((Plateforme) objMetier).getNom();
					// objMetier is reset so that the numero override at the end does not replace
					// the name.
					objMetier = null;
				}
			} else if (tvcDispo == table.getColumn(columnIndex)) {
				objMetier = DispositifUtil.getParent(courant,
						Dispositif.class);
				if (objMetier != null) {
					label = ((Dispositif) objMetier).getNom();
					objMetier = null;
				}
			} else if (tvcBloc == table.getColumn(columnIndex)) {
				// The Bloc, SousBloc and PU columns show the parent's numero through the final
				// override. If no such parent exists, the cell stays empty.
				objMetier = DispositifUtil.getParent(courant, Bloc.class);
			} else if (tvcSousBloc != null
					&& tvcSousBloc == table.getColumn(columnIndex)) {
				objMetier = DispositifUtil.getParent(courant,
						SousBloc.class);
			} else if (tvcPU == table.getColumn(columnIndex)) {
				objMetier = DispositifUtil.getParent(courant,
						ParcelleUnitaire.class);
			} else if (tvcTrt == table.getColumn(columnIndex)) {
				ParcelleUnitaire pu = DispositifUtil
						.getParent(courant, ParcelleUnitaire.class);
				// ZHE rows show "ZHE" in place of a treatment name.
				if (element instanceof ZheAvecEpaisseur) {
					label = "ZHE";
				} else {
					if (pu != null && pu.getTraitement() != null) {
						label = pu.getTraitement().getNom();
					} else {
						label = "";
					}
				}
			} else if (tvcX == table.getColumn(columnIndex)) {
				// Coordinates are shown only for Individu, PuSurfacique and ZheAvecEpaisseur rows;
				// other rows show an empty cell.
				if (courant instanceof Individu
						|| courant instanceof PuSurfacique
						|| courant instanceof ZheAvecEpaisseur) {
					label = String.valueOf(courant.getX());
				} else {
					label = "";
				}
			} else if (tvcY == table.getColumn(columnIndex)) {
				if (courant instanceof Individu
						|| courant instanceof PuSurfacique
						|| courant instanceof ZheAvecEpaisseur) {
					label = String.valueOf(courant.getY());
				} else {
					label = "";
				}

			} else if (tvcID == table.getColumn(columnIndex)) {
				// Other types keep the empty label.
				if (courant instanceof Individu) {
					label = ((Individu) courant).getIdRfidCodeBarre();
				} else if (courant instanceof PuSurfacique) {
					label = ((PuSurfacique) courant).getIdRfidCodeBarre();
				}
			} else if (tvcAnomalie == table.getColumn(columnIndex)) {
				label = "";
				// A dead object shows "mort" whatever its anomalies. Otherwise the last anomaly in
				// the dispositif that refers to this exact object (matched by identity) sets the
				// label.
				if (DispositifUtil.estMort(courant)) {
					label = "mort";
				} else {
					Dispositif dispo = DispositifUtil
							.getParent(courant, Dispositif.class);
					if (dispo != null) {
						for (Anomalie ano : dispo.getAnomalies()) {
							if (ano.getObjetMetier() == courant) {
								if (ano.getTypeAnomalie() != null) {
									if (ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
										label = "Trait. inconnu";
									} else {
										label = ano.getTypeAnomalie()
												.toString();
									}
								}
							}
						}
					}
				}
			}

			// This override applies only to the Bloc, SousBloc and PU columns, because the name
			// columns cleared objMetier.
			if (objMetier != null) {
				label = String.valueOf(objMetier.getNumero());
			}
			return label;
		}

		/**
		 * Méthode pour récupérer l'image d'une cellule.
		 * 
		 * @param element
		 *            Ojet Metier.
		 * @param columnIndex
		 *            Indice de la colonne en cours sur la ligne de l'objet
		 *            metier.
		 * 
		 * @return Image de la cellule.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// The delete icon appears only on rows that canDeleteRecap accepts, which matches the
			// click rule.
			if (tvcDelete == table.getColumn(columnIndex)
					&& element instanceof ObjetMetier) {
				if (canDeleteRecap((ObjetMetier) element)) {
					return IconsRegistry.IMG_DELETE_SMALL;
				}
			} else if (tvcAddZhe == table.getColumn(columnIndex)
					&& element instanceof UniteDeParcours) {
				return PlatformUI.getWorkbench().getSharedImages()
						.getImage(ISharedImages.IMG_OBJ_ADD);
			}
			return null;
		}

		/**
		 * Affecte la couleur de fond des colonnes.
		 * 
		 * @param element
		 *            L'élément sélectionné.
		 * @param columnIndex
		 *            L'index de la colonne.
		 * 
		 * @return la couleur définie.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Affecte la couleur du texte des colonnes.<br />
		 * La couleur de font sera bleu foncé si l'objet est une ZHE.
		 * 
		 * @param element
		 *            L'élément sélectionné.
		 * @param columnIndex
		 *            L'index de la colonne.
		 * 
		 * @return la couleur définie.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			// ZHE rows are drawn in dark blue and all other rows in black.
			if (element instanceof ZheAvecEpaisseur) {
				return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE);
			}
			return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		}
	}

	/**
	 * Classe pour le tri de la table du récapitulatif.
	 * 
	 * 
	 */
	public abstract class RecapViewerSorter extends ViewerComparator {

		public static final int ASC = 1;
		public static final int NONE = 0;
		public static final int DESC = -1;

		/**
		 * While direction is 0, compare returns 0 for every pair, so no order is imposed.
		 */
		private int direction = 0;
		private final TableColumn column;
		private final TableViewer viewer;

		/**
		 * Un clic sur l'en-tête fait passer le tri de ASC à DESC puis à NONE.
		 */
		public RecapViewerSorter(final TableViewer viewer,
				final TableColumn column) {
			this.column = column;
			this.viewer = viewer;
			this.column.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {

					// Clicking a header when another column or no column is sorted starts at ASC.
					// Clicking the sorted column again goes ASC to DESC, then DESC to NONE.
					if (viewer.getComparator() != null) {
						if (viewer.getComparator() == RecapViewerSorter.this) {
							int tdirection = direction;

							if (tdirection == ASC) {
								setSorter(RecapViewerSorter.this, DESC);
							} else if (tdirection == DESC) {
								setSorter(RecapViewerSorter.this, NONE);
							}
						} else {
							setSorter(RecapViewerSorter.this, ASC);
						}
					} else {
						setSorter(RecapViewerSorter.this, ASC);
					}
				}
			});
		}

		public void setSorter(RecapViewerSorter sorter, int dir) {
			// NONE removes the comparator, so the rows go back to the input order.
			if (dir == NONE) {
				column.getParent().setSortColumn(null);
				column.getParent().setSortDirection(SWT.NONE);
				viewer.setComparator(null);
			} else {
				column.getParent().setSortColumn(column);
				sorter.direction = dir;

				if (dir == ASC) {
					// ASC is shown with the SWT.DOWN indicator and DESC with SWT.UP.
					column.getParent().setSortDirection(SWT.DOWN);
				} else {
					column.getParent().setSortDirection(SWT.UP);
				}

				// When the same comparator is already set, setComparator would not re-sort, so the
				// viewer is refreshed explicitly.
				if (viewer.getComparator() == sorter) {
					viewer.refresh();
				} else {
					viewer.setComparator(sorter);
				}

			}
		}

		@Override
		public int compare(Viewer tableViewer, Object e1, Object e2) {
			// direction flips the sign of doCompare: 1 keeps the order, -1 reverses it.
			return direction * doCompare(tableViewer, e1, e2);

		}

		protected abstract int doCompare(Viewer v, Object e1, Object e2);
	}

}
