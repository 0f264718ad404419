/*
 * Builds a row of filter combos over an AdonisIndexer's objects, each listing ALL followed by
 * indexed objects: dispositif, bloc, optional sous-bloc, traitement, parcelle unitaire, optional
 * individu and optional X/Y, plus a reset button. Every selection change asks the owning
 * CompositeFilterComponent to refresh its table. Post-selection listeners then cascade downward: a
 * dispositif refills the bloc combo, a bloc refills sous-blocs or PUs and traitements, a sous-bloc
 * refills PUs and traitements, and a PU or traitement refills the X, Y and individu combos. The
 * cascade reads each combo's current input back as an Object array, so every input must come from
 * getInputForCombo.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.labelprovider.AbstractBlocLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.DispositifLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.IndividuLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.ParcelleUnitaireLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.TraitementLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.CoordonneeSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.TraitementSorter;
import fr.lanvatia.adonis.visualisationtabulaire.sorter.UniteDeParcoursSorter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CombosFilterComponent extends Composite {
	/**
	 * Sentinel placed first in every combo input; the propagation methods treat it, like an empty
	 * selection, as no restriction at that level.
	 */
	public static final String ALL = "[Tous]";
	/**
	 * Container whose table is refreshed after each selection change and at the end of each
	 * cascade.
	 */
	private final CompositeFilterComponent visuTabCompo;
	private final ComboViewer comboDispositifViewer;
	private final ComboViewer comboBlocViewer;
	private ComboViewer comboSousBlocViewer;
	private final ComboViewer comboPUViewer;
	private final ComboViewer comboTraitementViewer;
	private final AdonisIndexer objetIndexe;
	private final FormToolkit toolkit;
	/**
	 * True only when the indexer holds at least one sous-bloc; it decides whether the sous-bloc
	 * combo exists and whether bloc choices cascade to sous-blocs or straight to PUs and
	 * traitements.
	 */
	private boolean hasSousBloc;
	/**
	 * The individu combo exists only when displayNumIndividu is true, and the X and Y combos only
	 * when fromStats is false; otherwise these fields stay null.
	 */
	private ComboViewer comboIndividuViewer;
	private ComboViewer comboXViewer;
	private ComboViewer comboYViewer;
	/**
	 * When true, the X and Y labels and combos are left out of the row.
	 */
	private final boolean fromStats;
	private final boolean displayNumIndividu;

	/**
	 * Returns ALL followed by the set's elements in iteration order: {b1, b2} gives [ALL, b1, b2]
	 * and an empty set gives [ALL]. The combo's comparator sets the displayed order.
	 */
	private Object[] getInputForCombo(Set<?> inputSet) {
		List<Object> list = new ArrayList<Object>();
		list.add(CombosFilterComponent.ALL);
		list.addAll(inputSet);
		return list.toArray();
	}
	
	/**
	 * List variant used by the cascade; copying into a new list means a business object's own list
	 * is never changed through a combo.
	 */
	private Object[] getInputForCombo(List<?> inputList) {
		List<Object> list = new ArrayList<Object>();
		list.add(CombosFilterComponent.ALL);
		list.addAll(inputList);
		return list.toArray();
	}

	public CombosFilterComponent(Composite parent, CompositeFilterComponent visuTabCompo, int style,
			AdonisIndexer bagObjIndex, boolean fromStats, boolean displayNumIndividu) {
		super(parent, style);
		this.displayNumIndividu = displayNumIndividu;

		this.objetIndexe = bagObjIndex;
		this.visuTabCompo = visuTabCompo;
		this.fromStats = fromStats;

		// Falls back to the default display when the current thread has none.
		Display display = Display.getCurrent();
		if (display == null)
			display = Display.getDefault();
		this.toolkit =  new FormToolkit(display );

		// With no indexer, hasSousBloc stays false and no combo receives an input.
		if(bagObjIndex != null)
			this.hasSousBloc = bagObjIndex.getSetSousBloc().size() > 0;

		this.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_WHITE));
		this.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));
		// Seven columns cover dispositif, bloc, traitement, PU, X, Y and the reset button.
		// fromStats drops X and Y, and sous-bloc and individu each add one, so fromStats with both
		// options gives 5 + 1 + 1 = 7.
		int nbCol = 7;
		if (fromStats)
			nbCol -= 2;
		if (this.hasSousBloc)
			nbCol++;
		if (displayNumIndividu)
			nbCol++;
		GridLayout gridLayout = new GridLayout(nbCol, false);
		gridLayout.marginBottom = 5;
		gridLayout.marginTop = gridLayout.marginBottom;
		gridLayout.marginRight = gridLayout.marginBottom;
		gridLayout.marginLeft = gridLayout.marginBottom;
		this.setLayout(gridLayout);

		// The labels form the first grid row in the same order as the combos created below, so
		// each label sits above its combo; the two orders must stay in step.
		this.toolkit.createLabel(this, "Dispositif:");
		this.toolkit.createLabel(this, "Bloc:");
		if (this.hasSousBloc)
			this.toolkit.createLabel(this, "Sous Bloc:");
		this.toolkit.createLabel(this, "Traitement:");
		this.toolkit.createLabel(this, "Parcelle Unitaire:");
		if (displayNumIndividu)
			this.toolkit.createLabel(this, "Individu:");
		if (!fromStats) {
			this.toolkit.createLabel(this, "X:");
			this.toolkit.createLabel(this, "Y:");
		}
		// Empty label fills the header cell above the reset button.
		this.toolkit.createLabel(this, "");

		// 1- DISPO
		this.comboDispositifViewer = new ComboViewer(this);
		this.comboDispositifViewer.setContentProvider(new ArrayContentProvider());
		this.comboDispositifViewer
				.setLabelProvider(new DispositifLabelProvider());
		if(this.objetIndexe != null)
		this.comboDispositifViewer.setInput(this.getInputForCombo(this.objetIndexe.getSetDispositif()));
		
		// The plain selection listener refreshes the table; the post-selection listener refills
		// the lower combos.
		this.comboDispositifViewer.addSelectionChangedListener(new RefreshViewerEvent());
		this.comboDispositifViewer
				.setComparator(new UniteDeParcoursSorter());
		this.comboDispositifViewer
				.addPostSelectionChangedListener(new DispositifSelectionChangedListener());
		// Shows the first entry of the sorted list as the initial choice.
		this.comboDispositifViewer.getCombo().select(0);

		// 2- BLOC
		this.comboBlocViewer = new ComboViewer(this);
		this.comboBlocViewer.setContentProvider(new ArrayContentProvider());
		this.comboBlocViewer.setLabelProvider(new AbstractBlocLabelProvider());
		if(this.objetIndexe != null)
		this.comboBlocViewer.setInput(this.getInputForCombo(this.objetIndexe.getSetBloc()));
		this.comboBlocViewer.addSelectionChangedListener(new RefreshViewerEvent());
		this.comboBlocViewer.setComparator(new UniteDeParcoursSorter());
		this.comboBlocViewer
				.addPostSelectionChangedListener(new BlocSelectionChangedListener());
		this.comboBlocViewer.getCombo().select(0);

		// 3- SOUSBLOC
		if (this.hasSousBloc) {
			this.comboSousBlocViewer = new ComboViewer(this);
			this.comboSousBlocViewer
					.setContentProvider(new ArrayContentProvider());
			this.comboSousBlocViewer
					.setLabelProvider(new AbstractBlocLabelProvider());
			if(this.objetIndexe != null)
			this.comboSousBlocViewer
					.setInput(this.getInputForCombo(this.objetIndexe.getSetSousBloc()));
			this.comboSousBlocViewer
					.addSelectionChangedListener(new RefreshViewerEvent());
			this.comboSousBlocViewer.setComparator(new UniteDeParcoursSorter());
			this.comboSousBlocViewer
					.addPostSelectionChangedListener(new SousBlocSelectionListener());
			this.comboSousBlocViewer.getCombo().select(0);
		}

		// 4- TRAITEMENT
		this.comboTraitementViewer = new ComboViewer(this);
		this.comboTraitementViewer
				.setContentProvider(new ArrayContentProvider());
		this.comboTraitementViewer
				.setLabelProvider(new TraitementLabelProvider());
		if(this.objetIndexe != null)
		this.comboTraitementViewer.setInput(this
				.getInputForCombo(this.objetIndexe.getSetTraitement()));
		this.comboTraitementViewer
				.addSelectionChangedListener(new RefreshViewerEvent());
		// Traitements use their own sorter rather than the shared UniteDeParcoursSorter.
		this.comboTraitementViewer.setComparator(new TraitementSorter());
		this.comboTraitementViewer
				.addPostSelectionChangedListener(new TraitementSelectionListener());
		this.comboTraitementViewer.getCombo().select(0);

		// 5- PU
		this.comboPUViewer = new ComboViewer(this);
		this.comboPUViewer.setContentProvider(new ArrayContentProvider());
		this.comboPUViewer
				.setLabelProvider(new ParcelleUnitaireLabelProvider());
		// The PU combo is filled with ParcelleUnitaire objects, which the traitement and leaf
		// lookups need.
		if(this.objetIndexe != null){
			this.comboPUViewer.setInput(this
					.getInputForCombo(this.objetIndexe.getSetPU()));
		}
		this.comboPUViewer.addSelectionChangedListener(new RefreshViewerEvent());
		this.comboPUViewer.setComparator(new UniteDeParcoursSorter());
		this.comboPUViewer
				.addPostSelectionChangedListener(new PUSelectionListener());
		this.comboPUViewer.getCombo().select(0);
		
		if (displayNumIndividu) {
			//6 - Individu
			this.comboIndividuViewer = new ComboViewer(this);
			this.comboIndividuViewer.setContentProvider(new ArrayContentProvider());
			this.comboIndividuViewer
					.setLabelProvider(new IndividuLabelProvider());
			if(this.objetIndexe != null)
			this.comboIndividuViewer.setInput(this
					.getInputForCombo(this.objetIndexe.getSetIndividu()));
			this.comboIndividuViewer.addSelectionChangedListener(new RefreshViewerEvent());
			this.comboIndividuViewer.setComparator(new UniteDeParcoursSorter());
			// No post-selection listener here: choosing an individu only refreshes the table and
			// cascades nowhere.
			this.comboIndividuViewer.getCombo().select(0);
		}

		// 6 et 7- XY
		if (!fromStats) {
			this.comboXViewer = new ComboViewer(this);
			this.comboXViewer.setContentProvider(new ArrayContentProvider());
			// Integers are shown as their decimal value and the ALL string as itself.
			this.comboXViewer.setLabelProvider(new LabelProvider() {
				@Override
				public String getText(Object element) {
					if (element instanceof Integer) {
						return String.valueOf(element);
					}
					return element.toString();
				}
			});
			if(this.objetIndexe != null)
			this.comboXViewer.setInput(this.getInputForCombo(this.objetIndexe.getSetX()));
			this.comboXViewer.addSelectionChangedListener(new RefreshViewerEvent());
			// Coordinates use a dedicated sorter.
			this.comboXViewer.setComparator(new CoordonneeSorter());
			this.comboXViewer.getCombo().select(0);
			if (fromStats)
				this.comboXViewer.getCombo().setVisible(false);
	
			this.comboYViewer = new ComboViewer(this);
			this.comboYViewer.setContentProvider(new ArrayContentProvider());
			this.comboYViewer.setLabelProvider(new LabelProvider() {
				@Override
				public String getText(Object element) {
					if (element instanceof Integer)
						return String.valueOf(element);
					return element.toString();
				}
			});
			if(this.objetIndexe != null)
			this.comboYViewer.setInput(this.getInputForCombo(this.objetIndexe.getSetY()));
			this.comboYViewer.addSelectionChangedListener(new RefreshViewerEvent());
			this.comboYViewer.setComparator(new CoordonneeSorter());
			this.comboYViewer.getCombo().select(0);
			if (fromStats)
				this.comboYViewer.getCombo().setVisible(false);
	
		}
		
		Button reinitButton = this.toolkit.createButton(this,
				"Reinitialiser", SWT.PUSH);
		reinitButton.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				// Clearing a viewer's selection can run its listeners, which handle a null first
				// element the same as ALL, so the cascade rebuilds the lower combos from the full
				// upper inputs.
				CombosFilterComponent.this.comboDispositifViewer
						.setSelection(null);
				CombosFilterComponent.this.comboBlocViewer.setSelection(null);
				if (CombosFilterComponent.this.hasSousBloc
						&& CombosFilterComponent.this.comboSousBlocViewer != null)
					CombosFilterComponent.this.comboSousBlocViewer
							.setSelection(null);
				CombosFilterComponent.this.comboPUViewer.setSelection(null);
				CombosFilterComponent.this.comboTraitementViewer
						.setSelection(null);
				// Individu, X and Y are cleared and set back to their first entry before the
				// refresh; X and Y are checked together because they are created together.
				if (CombosFilterComponent.this.comboIndividuViewer != null) {
					CombosFilterComponent.this.comboIndividuViewer
							.setSelection(null);
					CombosFilterComponent.this.comboIndividuViewer
					.getCombo().select(0);
				}
				if (CombosFilterComponent.this.comboXViewer != null) {
					CombosFilterComponent.this.comboXViewer.setSelection(null);
					CombosFilterComponent.this.comboYViewer.setSelection(null);
					CombosFilterComponent.this.comboYViewer.getCombo()
							.select(0);
					CombosFilterComponent.this.comboXViewer.getCombo().select(0);
				}

				// Refreshes the table once with the cleared selections, before the upper combos
				// are set back to their first entry.
				visuTabCompo.refreshTable();

				// These select calls set the displayed entry directly on the widget rather than
				// through setSelection, after the refresh has run.
				CombosFilterComponent.this.comboTraitementViewer.getCombo()
						.select(0);
				CombosFilterComponent.this.comboPUViewer.getCombo().select(0);
				if (CombosFilterComponent.this.hasSousBloc
						&& CombosFilterComponent.this.comboSousBlocViewer != null)
					CombosFilterComponent.this.comboSousBlocViewer.getCombo()
							.select(0);
				CombosFilterComponent.this.comboBlocViewer.getCombo().select(0);
				CombosFilterComponent.this.comboDispositifViewer.getCombo()
						.select(0);
			}
		});
	}

	// **************************************************************************************************//
	// Listener *
	// **************************************************************************************************//

	private final class RefreshViewerEvent implements
			ISelectionChangedListener {
		/**
		 * Shared by every combo so that any change in any filter redraws the table.
		 */
		public void selectionChanged(SelectionChangedEvent event) {
			visuTabCompo.refreshTable();
		}
	}

	private final class DispositifSelectionChangedListener implements
			ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			// The selection comes from a combo viewer, so the first element is the chosen object,
			// ALL, or null when nothing is chosen.
			Object selection = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			List<Bloc> listBloc = new ArrayList<Bloc>();

			// Null or ALL gathers the blocs of every Dispositif in the current input; two
			// dispositifs with 3 and 2 blocs give ALL plus 5 blocs.
			if (selection == null || selection instanceof String) {
				Object[] tabDispo = (Object[]) CombosFilterComponent.this.comboDispositifViewer
						.getInput();
				for (Object obj : tabDispo) {
					if (obj instanceof Dispositif) {
						Dispositif d = (Dispositif) obj;
						listBloc.addAll(d.getBlocs());
					}
				}
			} else if (selection instanceof Dispositif) {
				Dispositif dispo = (Dispositif) selection;
				listBloc = dispo.getBlocs();
			}

			CombosFilterComponent.this.comboBlocViewer
					.setInput(CombosFilterComponent.this.getInputForCombo(listBloc));
			// Propagates with null so the lower combos are rebuilt from all of the new blocs
			// rather than from a stale bloc choice.
			CombosFilterComponent.this.propageSelectionBloc(null);
		}
	}

	private final class BlocSelectionChangedListener implements
			ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			CombosFilterComponent.this.propageSelectionBloc(selection);
		}
	}
	/*
	 * Met a jour les sous-blocs (ou les PU et traitements s'il n'y a pas de
	 * sous-bloc) selon le bloc selectionne.
	 */
	@SuppressWarnings("synthetic-access")
	private void propageSelectionBloc(Object selection) {
		List<Object> listSousBlocOrPU = new ArrayList<Object>();// listSousBloc
																// ou listePU si
																// pas de
																// sous bloc
		if (selection == null || selection instanceof String) {
			Object[] listBloc = (Object[]) this.comboBlocViewer.getInput();
			for (Object objCurrent : listBloc) {
				if (objCurrent instanceof Bloc) {
					Bloc b = (Bloc) objCurrent;
					if (this.hasSousBloc)
						listSousBlocOrPU.addAll(b.getSousBlocs());
					else
						listSousBlocOrPU.addAll(b.getParcellesUnitaire());
				}
			}
		} else if (selection instanceof Bloc) {
			Bloc b = (Bloc) selection;
			if (this.hasSousBloc)
				listSousBlocOrPU.addAll(b.getSousBlocs());
			else
				listSousBlocOrPU.addAll(b.getParcellesUnitaire());
		}
		// In this branch the list holds PUs, so the casts below rely on hasSousBloc having chosen
		// getParcellesUnitaire above.
		if (!this.hasSousBloc || this.comboSousBlocViewer == null) {
			this.comboPUViewer.setInput(this
					.getInputForCombo(listSousBlocOrPU));

			// A HashSet keeps each traitement once even when many PUs share it; PUs without a
			// traitement are skipped.
			Set<Traitement> listTraitement = new HashSet<Traitement>();// remplie
																		// que
																		// s'il
																		// n'y a
																		// pas
																		// de
																		// sousBloc
			for (Object pu :listSousBlocOrPU) {
				if (((ParcelleUnitaire) pu).getTraitement() != null) {
					listTraitement.add(((ParcelleUnitaire) pu).getTraitement());
				}
			}
			this.comboTraitementViewer.setInput(this
					.getInputForCombo(listTraitement));
			// Rebuilds the leaf combos from all of the new PUs.
			this.propageSelectionPU(null);

		} else {// sousBloc && comboSousBlocViewer != null
			this.comboSousBlocViewer.setInput(this
					.getInputForCombo(listSousBlocOrPU));
			// The sous-bloc cascade then refills PUs and traitements from the new sous-blocs.
			this.propageSelectionSousBloc(null);
		}
	}

	private final class SousBlocSelectionListener implements
			ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			CombosFilterComponent.this.propageSelectionSousBloc(selection);
		}
	}

	/**
	 * Called only when the sous-bloc combo exists. Null or ALL gathers the PUs of every SousBloc
	 * in that combo's input, a SousBloc takes its own PUs, and anything else leaves the list empty
	 * so the PU and traitement combos show only ALL.
	 */
	private void propageSelectionSousBloc(Object selection) {
		List<ParcelleUnitaire> listPU = new ArrayList<ParcelleUnitaire>();

		if (selection == null || selection instanceof String) {
			Object[] tabInputSb = (Object[]) this.comboSousBlocViewer.getInput();
			for (Object objCurrent : tabInputSb) {
				if (objCurrent instanceof SousBloc) {
					SousBloc sb = (SousBloc) objCurrent;
					listPU.addAll(sb.getParcellesUnitaire());
				}
			}
		} else if (selection instanceof SousBloc) {
			SousBloc sb = (SousBloc) selection;
			listPU = sb.getParcellesUnitaire();

		}
		this.comboPUViewer.setInput(this.getInputForCombo(listPU));
		// Deduplicates traitements, skipping PUs that have none.
		Set<Traitement> listTraitement = new HashSet<Traitement>();
		for (Object pu : listPU) {
			Traitement t = ((ParcelleUnitaire) pu).getTraitement();
			if (t != null) {
				listTraitement.add(t);
			}
		}
		this.comboTraitementViewer.setInput(this.getInputForCombo(listTraitement));
		this.propageSelectionPU(null);
	}

	private final class PUSelectionListener implements
			ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			CombosFilterComponent.this.propageSelectionPU(selection);
		}
	}

	/**
	 * Accepts null or ALL (every PU in the PU combo), a List of PUs from the traitement cascade,
	 * or a single PU from the PU combo. It collects the leaves, refills the X, Y and individu
	 * combos with their distinct X, Y and numero values, then refreshes the table.
	 */
	private void propageSelectionPU(Object selection) {
		List<ObjetMetier> listFeuille = new ArrayList<ObjetMetier>();

		if (selection == null || selection instanceof String) {
			// Every PU in the combo contributes its leaves; ALL adds none.
			Object[] tabInputPU = (Object[]) this.comboPUViewer.getInput();
			for (Object element : tabInputPU) {
				Object objCurrent = element;
				this.propageSelectionFeuille(listFeuille, objCurrent);
			}

		} else if (selection instanceof List<?>) {
			for (Object obj : (List<?>) selection) {
				Object objCurrent = obj;
				this.propageSelectionFeuille(listFeuille, objCurrent);
			}
		} else {
			Object objCurrent = selection;
			this.propageSelectionFeuille(listFeuille, objCurrent);
		}

		// A PuIndividuel whose individus sit at (1,1), (1,2) and (2,1) gives X [ALL, 1, 2] and Y
		// [ALL, 1, 2].
		Set<Integer> coordsX = new HashSet<Integer>();
		Set<Integer> coordsY = new HashSet<Integer>();
		Set<Integer> numIndividu = new HashSet<Integer>();
		for (ObjetMetier ind : listFeuille) {
			coordsX.add(ind.getX());
			coordsY.add(ind.getY());
			numIndividu.add(ind.getNumero());
		}
		// Guarded by the same flags that decided whether these combos were created, since they are
		// null otherwise.
		if (!this.fromStats) {
			this.comboXViewer.setInput(this.getInputForCombo(coordsX));
			this.comboYViewer.setInput(this.getInputForCombo(coordsY));
		}
		if (this.displayNumIndividu) {
			this.comboIndividuViewer.setInput(this.getInputForCombo(numIndividu));
		}
		if (this.visuTabCompo != null) {
			this.visuTabCompo.refreshTable();
		}
	}

	/**
	 * Leaves are the individus of a PuIndividuel or the PuSurfacique itself; any other object, ALL
	 * included, adds nothing.
	 */
	private void propageSelectionFeuille(List<ObjetMetier> listFeuille,
			Object objCurrent) {
		if (objCurrent instanceof PuIndividuel) {
			listFeuille.addAll(((PuIndividuel) objCurrent).getIndividus());
		} else if (objCurrent instanceof PuSurfacique) {
			listFeuille.add((PuSurfacique) objCurrent);
		}
	}

	private final class TraitementSelectionListener implements
			ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			CombosFilterComponent.this.propageSelectionTraitement(selection);
		}
	}

	/**
	 * Null or ALL restores the leaves of all PUs in the PU combo. A Traitement keeps the PUs whose
	 * traitement is that same instance, compared by identity rather than equals, and passes them
	 * on as a List. The PU combo's own content is unchanged; only X, Y and individu are refilled.
	 * Any other selection does nothing.
	 */
	private void propageSelectionTraitement(Object selection) {
		if (selection == null || selection instanceof String) {
			this.propageSelectionPU(null);
		} else if (selection instanceof Traitement) {
			List<ParcelleUnitaire> listPU = new ArrayList<ParcelleUnitaire>();
			Object[] tabInputPU = (Object[]) this.comboPUViewer.getInput();
			for (Object objCurrent : tabInputPU) {
				if (objCurrent instanceof ParcelleUnitaire) {
					ParcelleUnitaire pu = (ParcelleUnitaire) objCurrent;
					if (pu.getTraitement() == (Traitement) selection) {
						listPU.add(pu);
					}
				}
			}
			this.propageSelectionPU(listPU);
		}
	}

	/**
	 * Left empty so SWT's subclass check does nothing for this class.
	 */
	@Override
	protected void checkSubclass() {
	}

	public ComboViewer getComboDispositifViewer() {
		return this.comboDispositifViewer;
	}

	public ComboViewer getComboBlocViewer() {
		return this.comboBlocViewer;
	}

	/**
	 * Null when the indexer had no sous-bloc.
	 */
	public ComboViewer getComboSousBlocViewer() {
		return this.comboSousBlocViewer;
	}

	public ComboViewer getComboPUViewer() {
		return this.comboPUViewer;
	}

	/**
	 * Null unless displayNumIndividu was true.
	 */
	public ComboViewer getComboNumIndividuViewer() {
		return this.comboIndividuViewer;
	}

	public ComboViewer getComboTraitementViewer() {
		return this.comboTraitementViewer;
	}
	
	/**
	 * Null when built with fromStats, like the Y getter below.
	 */
	public ComboViewer getComboXViewer(){
		return this.comboXViewer;
	}
	

	public ComboViewer getComboYViewer(){
		return this.comboYViewer;
	}
	

}
