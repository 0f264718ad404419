/*
 * Builds a white row of filter combos for dispositif, bloc, an optional sous-bloc level, parcelle
 * unitaire, an optional individual number and, unless opened from statistics, X and Y, followed by
 * a reset button. Each combo lists the "[Tous]" entry followed by indexer values, and any
 * selection change asks the parent filter composite to refresh its table. Post-selection listeners
 * cascade downward: a dispositif choice refills the bloc combo, which refills the sous-bloc or PU
 * combo, which refills the X, Y and individual combos from the leaf objects before refreshing the
 * table.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.labelprovider.AbstractBlocLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.DispositifLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.IndividuLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.ParcelleUnitaireLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.visualisation.notes.sorter.CoordonneeSorter;
import fr.lanvatia.adonis.visualisation.notes.sorter.UniteDeParcoursSorter;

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

/**
 *
 * Composant graphique contenant les combos du filtre et le bouton reinitialiser
 */
public class CombosFilterComponent extends Composite {

	/**
	 * le composite parent d'ou est appelée cette classe
	 */
	private final CompositeFilterComponent visuTabCompo;

	/**
	 * La valeur par défaut des combos
	 */
	public static final String ALL = "[Tous]";

	/**
	 * Les differents combos
	 */
	private final ComboViewer comboDispositifViewer;
	private final ComboViewer comboBlocViewer;
	/**
	 * Not final because it is only created when the indexer holds at least one sous-bloc; it stays
	 * null otherwise.
	 */
	private ComboViewer comboSousBlocViewer;
	private final ComboViewer comboPUViewer;
	/**
	 * Source of every initial combo input; when null, combos are created without input and
	 * hasSousBloc stays false.
	 */
	private final AdonisIndexer objetIndexe;
	private final FormToolkit toolkit;
	/**
	 * Indique si le module a un niveau "sous bloc".
	 */
	private boolean hasSousBloc;

	/**
	 * Les combos X et Y sont null si cette classe est instanciée depuis le module de statistiques.
	 */
	private ComboViewer comboIndividuViewer;
	private ComboViewer comboXViewer;
	private ComboViewer comboYViewer;
	/**
	 * Also removes two columns from the grid layout.
	 */
	private final boolean fromStats;
	/**
	 * When false the individual combo and its label are not created and comboIndividuViewer stays
	 * null; when true it adds one grid column.
	 */
	private final boolean displayNumIndividu;

	/**
	 *
	 * retourne une liste comportant la valeur par défaut et toutes les valeurs dans le Set en paramètre
	 *
	 * @param inputSet
	 *            les valeurs de remplissage du combo
	 * @return les données remplissant le combo
	 */
	private Object[] getInputForCombo(final Set<?> inputSet) {
		// Puts the default entry at index 0 ahead of the values; for example a set {4, 7} gives
		// ["[Tous]", 4, 7] in the set's iteration order.
		List<Object> list = new ArrayList<>();
		list.add(ALL);
		list.addAll(inputSet);
		return list.toArray();
	}

	/**
	 *
	 * idem mais les valeurs sont dans une liste
	 *
	 * @param inputList
	 *            les valeurs de remplissage du combo
	 * @return les données remplissant le combo
	 */
	private Object[] getInputForCombo(final List<?> inputList) {
		// Same construction as the set version but keeps list order, so the cascade methods can
		// pass bloc or plot lists as they are.
		List<Object> list = new ArrayList<>();
		list.add(ALL);
		list.addAll(inputList);
		return list.toArray();
	}

	public CombosFilterComponent(final Composite parent, final CompositeFilterComponent visuTabCompo, final int style, final AdonisIndexer bagObjIndex,
			final boolean fromStats, final boolean displayNumIndividu) {
		super(parent, style);

		this.displayNumIndividu = displayNumIndividu;
		this.objetIndexe = bagObjIndex;
		this.visuTabCompo = visuTabCompo;
		this.fromStats = fromStats;
		// Uses the current thread's display when there is one, else the default display, for the
		// form toolkit.
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		toolkit = new FormToolkit(display);

		/**
		 * Vérifie si le module a des sous-blocs
		 */
		if (bagObjIndex != null) {
			// Without an indexer hasSousBloc keeps its default false, so no sous-bloc column is
			// built.
			hasSousBloc = bagObjIndex.getSetSousBloc().size() > 0;
		}

		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));

		// Six base columns: dispositif, bloc, PU, X, Y and the reset button. For example, from
		// statistics with sous-blocs and individual numbers: 6 - 2 + 1 + 1 = 6 columns.
		int nbCol = 6;
		/**
		 * Pas de combos X et Y pour les modules de statistiques.
		 */
		if (fromStats) {
			nbCol = nbCol - 2;
		}
		if (hasSousBloc) {
			++nbCol;
		}
		if (displayNumIndividu) {
			++nbCol;
		}
		GridLayout gridL = new GridLayout(nbCol, false);
		// The same 5-pixel margin is applied on all four sides.
		gridL.marginBottom = 5;
		gridL.marginTop = gridL.marginBottom;
		gridL.marginRight = gridL.marginBottom;
		gridL.marginLeft = gridL.marginBottom;
		setLayout(gridL);

		// Labels fill the first grid row in the same order as the combos below, so each
		// conditional label must match its conditional combo or the columns shift.
		toolkit.createLabel(this, "Dispositif:");
		toolkit.createLabel(this, "Bloc:");
		if (hasSousBloc) {
			toolkit.createLabel(this, "Sous Bloc:");
		}
		toolkit.createLabel(this, "Parcelle Unitaire:");
		if (displayNumIndividu) {
			toolkit.createLabel(this, "Individu:");
		}
		if (!fromStats) {
			toolkit.createLabel(this, "X:");
			toolkit.createLabel(this, "Y:");
		}
		// The empty label fills the reset button's column in the header row.
		toolkit.createLabel(this, "");

		// COMBO DISPOSITIF
		comboDispositifViewer = new ComboViewer(this);
		comboDispositifViewer.setContentProvider(new ArrayContentProvider());
		comboDispositifViewer.setLabelProvider(new DispositifLabelProvider());
		if (objetIndexe != null) {
			// Initial input holds every dispositif of the indexer, before any cascade narrows the
			// lower combos.
			comboDispositifViewer.setInput(getInputForCombo(objetIndexe.getSetDispositif()));
		}

		// The plain listener refreshes the table on any change; the post-selection listener added
		// below rebuilds the bloc list.
		comboDispositifViewer.addSelectionChangedListener(new RefreshViewerEvent());
		comboDispositifViewer.setComparator(new UniteDeParcoursSorter());

		comboDispositifViewer.addPostSelectionChangedListener(new DispositifSelectionChangedListener());

		// Shows the entry at index 0 in the underlying SWT combo.
		comboDispositifViewer.getCombo().select(0);

		// COMBO BLOC
		comboBlocViewer = new ComboViewer(this);
		comboBlocViewer.setContentProvider(new ArrayContentProvider());
		comboBlocViewer.setLabelProvider(new AbstractBlocLabelProvider());
		if (objetIndexe != null) {
			comboBlocViewer.setInput(getInputForCombo(objetIndexe.getSetBloc()));
		}

		comboBlocViewer.addSelectionChangedListener(new RefreshViewerEvent());
		comboBlocViewer.setComparator(new UniteDeParcoursSorter());

		comboBlocViewer.addPostSelectionChangedListener(new BlocSelectionChangedListener());

		comboBlocViewer.getCombo().select(0);

		// COMBO SOUS BLOC
		if (hasSousBloc) {
			comboSousBlocViewer = new ComboViewer(this);
			comboSousBlocViewer.setContentProvider(new ArrayContentProvider());
			comboSousBlocViewer.setLabelProvider(new AbstractBlocLabelProvider());

			if (objetIndexe != null) {
				comboSousBlocViewer.setInput(getInputForCombo(objetIndexe.getSetSousBloc()));
			}
			comboSousBlocViewer.addSelectionChangedListener(new RefreshViewerEvent());
			comboSousBlocViewer.setComparator(new UniteDeParcoursSorter());

			comboSousBlocViewer.addPostSelectionChangedListener(new SousBlocSelectionListener());

			comboSousBlocViewer.getCombo().select(0);
		}

		// COMBO PU
		comboPUViewer = new ComboViewer(this);
		comboPUViewer.setContentProvider(new ArrayContentProvider());
		comboPUViewer.setLabelProvider(new ParcelleUnitaireLabelProvider());

		if (objetIndexe != null) {
			// The PU combo first holds distinct PU numbers, so two plots numbered 1 in different
			// blocs give one entry 1; the cascade later replaces them with ParcelleUnitaire
			// objects.
			Set<Integer> numeroSet = new HashSet<>();
			for (ParcelleUnitaire pu : objetIndexe.getSetPU()) {
				numeroSet.add(pu.getNumero());
			}
			comboPUViewer.setInput(getInputForCombo(numeroSet));
		}

		comboPUViewer.addSelectionChangedListener(new RefreshViewerEvent());
		comboPUViewer.setComparator(new UniteDeParcoursSorter());

		comboPUViewer.addPostSelectionChangedListener(new PUSelectionListener());

		comboPUViewer.getCombo().select(0);

		// COMBO Individu
		if (displayNumIndividu) {
			comboIndividuViewer = new ComboViewer(this);
			comboIndividuViewer.setContentProvider(new ArrayContentProvider());
			comboIndividuViewer.setLabelProvider(new IndividuLabelProvider());
			if (objetIndexe != null) {
				comboIndividuViewer.setInput(getInputForCombo(objetIndexe.getSetIndividu()));
			}
			// The individual combo only refreshes the table; it has no cascade listener because no
			// combo depends on it.
			comboIndividuViewer.addSelectionChangedListener(new RefreshViewerEvent());
			comboIndividuViewer.setComparator(new UniteDeParcoursSorter());

			comboIndividuViewer.getCombo().select(0);
		}
		if (!fromStats) {
			// COMBO X
			comboXViewer = new ComboViewer(this);
			comboXViewer.setContentProvider(new ArrayContentProvider());
			// Renders Integer coordinates with String.valueOf and the "[Tous]" string with
			// toString.
			comboXViewer.setLabelProvider(new LabelProvider() {

				@Override
				public String getText(final Object element) {
					if (element instanceof Integer) {
						return String.valueOf(element);
					} else {
						return element.toString();
					}
				}
			});

			if (objetIndexe != null) {
				comboXViewer.setInput(getInputForCombo(objetIndexe.getSetX()));
			}

			comboXViewer.addSelectionChangedListener(new RefreshViewerEvent());
			// Coordinates are ordered by CoordonneeSorter rather than the sorter used by the
			// hierarchy combos.
			comboXViewer.setComparator(new CoordonneeSorter());

			comboXViewer.getCombo().select(0);
			if (fromStats) {
				comboXViewer.getCombo().setVisible(false);
			}

			// COMBO Y
			comboYViewer = new ComboViewer(this);
			comboYViewer.setContentProvider(new ArrayContentProvider());
			comboYViewer.setLabelProvider(new LabelProvider() {

				@Override
				public String getText(final Object element) {
					if (element instanceof Integer) {
						return String.valueOf(element);
					} else {
						return element.toString();
					}
				}
			});
			if (objetIndexe != null) {
				comboYViewer.setInput(getInputForCombo(objetIndexe.getSetY()));
			}
			comboYViewer.addSelectionChangedListener(new RefreshViewerEvent());
			comboYViewer.setComparator(new CoordonneeSorter());

			comboYViewer.getCombo().select(0);
			if (fromStats) {
				comboYViewer.getCombo().setVisible(false);
			}
		}

		// BOUTON REINITIALISATION DES FILTRES
		Button reinitButton = toolkit.createButton(this, "Reinitialiser", SWT.PUSH);

		// Reacts on mouse down instead of a selection event.
		reinitButton.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				// Clearing a JFace selection notifies the combo's listeners with an empty
				// selection, whose null first element makes the cascade rebuild each lower combo
				// from the whole input of the level above.
				comboDispositifViewer.setSelection(null);
				comboBlocViewer.setSelection(null);
				if (hasSousBloc && comboSousBlocViewer != null) {
					comboSousBlocViewer.setSelection(null);
				}
				comboPUViewer.setSelection(null);
				if (comboIndividuViewer != null) {
					comboIndividuViewer.setSelection(null);
					comboIndividuViewer.getCombo().select(0);
				}
				// The X check also covers Y, because both are created together.
				if (comboXViewer != null) {
					comboXViewer.setSelection(null);
					comboYViewer.setSelection(null);
					comboYViewer.getCombo().select(0);
					comboXViewer.getCombo().select(0);
				}
				// After the refresh, select(0) shows the first entry again in each combo, from the
				// lowest level up to dispositif.
				visuTabCompo.refreshTable();
				comboPUViewer.getCombo().select(0);
				if (hasSousBloc && comboSousBlocViewer != null) {
					comboSousBlocViewer.getCombo().select(0);
				}
				comboBlocViewer.getCombo().select(0);
				comboDispositifViewer.getCombo().select(0);
			}
		});

	}

	/**
	 * Rebuilds the bloc combo from the dispositif choice. For example, choosing a dispositif with
	 * blocs B1 and B2 gives ["[Tous]", B1, B2]; choosing "[Tous]" or nothing gathers the blocs of
	 * every dispositif in the current input.
	 */
	private final class DispositifSelectionChangedListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection()).getFirstElement();
			/**
			 * REMPLISSAGE DU COMBO BLOC EN CASCADE
			 */
			List<Bloc> o = new ArrayList<>();
			if (selection == null || selection instanceof String) {
				// Relies on the input being the Object[] built by getInputForCombo; the "[Tous]"
				// string in it is skipped by the instanceof test.
				Object[] tabDispo = (Object[]) comboDispositifViewer.getInput();
				for (Object obj : tabDispo) {
					if (obj instanceof Dispositif) {
						Dispositif d = (Dispositif) obj;
						o.addAll(d.getBlocs());
					}
				}
			} else if (selection instanceof Dispositif) {
				Dispositif dispo = (Dispositif) selection;
				o = dispo.getBlocs();
			}
			comboBlocViewer.setInput(getInputForCombo(o));

			// Passing null continues the cascade with all blocs just loaded rather than a single
			// one.
			propageSelectionBloc(null);

		}
	}

	/**
	 * Forwards the chosen bloc, "[Tous]" or null to the next cascade step.
	 */
	private final class BlocSelectionChangedListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection()).getFirstElement();

			propageSelectionBloc(selection);
		}
	}

	/**
	 * Remplit les combos dépendant du bloc.
	 *
	 * @param selection
	 */
	private void propageSelectionBloc(final Object selection) {
		/**
		 * REMPLISSAGE DU COMBO SOUS BLOC OU PU EN CASCADE
		 */
		List<Object> listSousBlocOrPU = new ArrayList<>();
		// With no bloc chosen, children are collected from every bloc of the bloc combo, so a
		// narrowed dispositif list also narrows this level; children are sous-blocs when the
		// module has them, plots otherwise.
		if (selection == null || selection instanceof String) {
			Object[] listBloc = (Object[]) comboBlocViewer.getInput();
			for (Object objCurrent : listBloc) {
				if (objCurrent instanceof Bloc) {
					Bloc b = (Bloc) objCurrent;
					if (hasSousBloc) {
						listSousBlocOrPU.addAll(b.getSousBlocs());
					} else {
						listSousBlocOrPU.addAll(b.getParcellesUnitaire());
					}
				}
			}
		} else if (selection instanceof Bloc) {
			Bloc b = (Bloc) selection;
			if (hasSousBloc) {
				listSousBlocOrPU.addAll(b.getSousBlocs());
			} else {
				listSousBlocOrPU.addAll(b.getParcellesUnitaire());
			}
		}
		// Fills the sous-bloc combo and cascades through it when it exists; otherwise the
		// collected plots go straight to the PU combo.
		if (hasSousBloc && comboSousBlocViewer != null) {
			comboSousBlocViewer.setInput(getInputForCombo(listSousBlocOrPU));
			propageSelectionSousBloc(null);
		} else {
			comboPUViewer.setInput(getInputForCombo(listSousBlocOrPU));
			propageSelectionPU(null);
		}

	}

	/**
	 * Forwards the chosen sous-bloc, "[Tous]" or null to propageSelectionSousBloc.
	 */
	private final class SousBlocSelectionListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection()).getFirstElement();
			propageSelectionSousBloc(selection);
		}
	}

	/**
	 * Gathers plots for the PU combo from the chosen sous-bloc, or from all sous-blocs in the
	 * current input when the choice is "[Tous]" or empty; it reads the sous-bloc combo's input, so
	 * it is reached only where that combo exists.
	 */
	private void propageSelectionSousBloc(final Object selection) {
		List<ParcelleUnitaire> o = new ArrayList<>();
		if (selection == null || selection instanceof String) {
			Object[] tabInputSb = (Object[]) comboSousBlocViewer.getInput();

			for (Object objCurrent : tabInputSb) {
				if (objCurrent instanceof SousBloc) {
					SousBloc sb = (SousBloc) objCurrent;
					o.addAll(sb.getParcellesUnitaire());
				}
			}
		} else if (selection instanceof SousBloc) {
			SousBloc sb = (SousBloc) selection;
			o = sb.getParcellesUnitaire();
		}
		comboPUViewer.setInput(getInputForCombo(o));

		// Null again means the leaf combos are refilled from every plot just listed.
		propageSelectionPU(null);
	}

	/**
	 * Feeds the chosen PU entry into propageSelectionPU; the plain refresh listener runs
	 * separately.
	 */
	private final class PUSelectionListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection()).getFirstElement();
			propageSelectionPU(selection);
		}
	}

	private void propageSelectionPU(final Object selection) {
		// Collects leaf objects: individuals of individual plots, or surface plots themselves; a
		// List selection contributes each of its elements.
		List<ObjetMetier> listFeuille = new ArrayList<>();
		if (selection == null || selection instanceof String) {
			Object[] tabInputSb = (Object[]) comboPUViewer.getInput();
			for (Object element : tabInputSb) {
				propageSelectionFeuille(listFeuille, element);
			}
		} else if (selection instanceof List<?>) {
			for (Object obj : (List<?>) selection) {
				propageSelectionFeuille(listFeuille, obj);
			}
		} else {
			propageSelectionFeuille(listFeuille, selection);
		}

		// Hash sets drop duplicate values; for example leaves at (1, 2) and (1, 3) give X {1} and
		// Y {2, 3}.
		Set<Integer> coordsX = new HashSet<>();
		Set<Integer> coordsY = new HashSet<>();
		Set<Integer> numIndividu = new HashSet<>();
		for (ObjetMetier ind : listFeuille) {
			coordsX.add(ind.getX());
			coordsY.add(ind.getY());
			numIndividu.add(ind.getNumero());
		}
		// Only combos built by the constructor are refilled, checked with the same flags that
		// created them.
		if (!fromStats) {
			comboXViewer.setInput(getInputForCombo(coordsX));
			comboYViewer.setInput(getInputForCombo(coordsY));
		}
		if (displayNumIndividu) {
			comboIndividuViewer.setInput(getInputForCombo(numIndividu));
		}

		// Refreshes once after all lower combos have new input.
		if (this.visuTabCompo != null) {
			this.visuTabCompo.refreshTable();
		}
	}

	/**
	 * Adds the individuals of a PuIndividuel or the PuSurfacique itself; any other object, such as
	 * "[Tous]" or an Integer plot number, adds nothing.
	 */
	private void propageSelectionFeuille(final List<ObjetMetier> listFeuille, final Object objCurrent) {
		if (objCurrent instanceof PuIndividuel) {
			listFeuille.addAll(((PuIndividuel) objCurrent).getIndividus());
		} else if (objCurrent instanceof PuSurfacique) {
			listFeuille.add((PuSurfacique) objCurrent);
		}
	}

	/**
	 * Keeps subclass checking disabled for this widget.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 *
	 * @return Return the comboDispositifViewer
	 */
	public ComboViewer getComboDispositifViewer() {
		return comboDispositifViewer;
	}

	/**
	 *
	 * @return Return the comboBlocViewer
	 */
	public ComboViewer getComboBlocViewer() {
		return comboBlocViewer;
	}

	/**
	 *
	 * @return Return the comboSousBlocViewer
	 */
	public ComboViewer getComboSousBlocViewer() {
		// Null when the indexer has no sous-bloc.
		return comboSousBlocViewer;
	}

	/**
	 *
	 * @return Return the comboPUViewer
	 */
	public ComboViewer getComboPUViewer() {
		return comboPUViewer;
	}

	/**
	 * @return the comboNumIndividuViewer
	 */
	public ComboViewer getComboNumIndividuViewer() {
		// Null when individual numbers are not displayed.
		return comboIndividuViewer;
	}

	/**
	 *
	 * @return Return the comboXViewer
	 */
	public ComboViewer getComboXViewer() {
		// Null when built from statistics; the same holds for the Y getter.
		return comboXViewer;
	}

	/**
	 *
	 * @return Return the comboYViewer
	 */
	public ComboViewer getComboYViewer() {
		return comboYViewer;
	}

	/**
	 * Attached to every combo as a plain selection listener, so any change refreshes the table
	 * through the parent filter composite.
	 */
	private final class RefreshViewerEvent implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			visuTabCompo.refreshTable();
		}
	}

}
