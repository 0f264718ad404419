/*
 * Builds the toolbar above the tabular view: a combo of route-unit types, a column chooser and a
 * row-filter button, all acting on the VisualisationTabulaireComponent passed in. The combo lists
 * "[Tous]" plus each unit type that has measured values or metadata; picking one sets the
 * component's current unit and refreshes it. The column chooser hides a column by setting its
 * width to 0 and shows it at width 80, so width is the visibility flag read the next time the
 * chooser opens. The row-filter button edits the maps held by the component's LineViewerFilter
 * through a LineSelectorDialog.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperColonne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Classe qui définit les outils de filtre de la visualisation tabulaire
 */
public class SelectersComponent extends Composite {

	/**
	 * Marge autour du composite
	 */
	private static final int MARGIN = 5;
	
	/**
	 * First combo entry; it is a plain string, so selecting it clears the current unit (see
	 * RefreshViewerEvent).
	 */
	public static final String ALL = "[Tous]";
	private final FormToolkit toolkit;
	private final ComboViewer comboUniteParcours;
	private final VisualisationTabulaireComponent visuTabCompo;
	
	/**
	 * Combo item pairing a unit type with whether measured values (shown as V) or metadata (shown
	 * as M) exist for it.
	 */
	private class SelecterUniteDeParcours 
	{
		public TypeUniteParcours uniteDeParcours;
		public boolean mesures = false;
		public boolean metadonnees = false;
		
		@Override
		public String toString()
		{
			String info = "";
			if (mesures && metadonnees)		info = "(M, V)";
			else if (mesures && !metadonnees)	info = "(V)";
			else if (metadonnees && !mesures)	info = "(M)";
			// Gives labels such as "<type> (M, V)"; an item with neither flag is never added to
			// the combo.
			return uniteDeParcours.toString() + " " + info;
		}
	}
	
	/**
	 * Constructeur
	 * @param parent parent
	 * @param visuTab composant de visualisation tabulaire
	 * @param style style SWT
	 */
	public SelectersComponent(final Composite parent, final VisualisationTabulaireComponent visuTab, int style) {
		super(parent, style);

		visuTabCompo = visuTab;
		
		// Display.getCurrent() is null off the UI thread, so the component must be built on that
		// thread.
		toolkit = new FormToolkit(Display.getCurrent());
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));

		GridLayout gridLayout = new GridLayout(4, false);
		gridLayout.marginBottom = MARGIN;
		gridLayout.marginTop = MARGIN;
		gridLayout.marginLeft = MARGIN;
		gridLayout.marginRight = MARGIN;

		setLayout(gridLayout);
		
		/* Combo unités de parcours*/
		toolkit.createLabel(this, "Choisir l'unité de parcours :");
		// Must run after visuTabCompo is assigned; with it null the list holds only "[Tous]".
		List<Object> input = getComboParcoursList();
		comboUniteParcours = new ComboViewer(this);
		comboUniteParcours.setContentProvider(new ArrayContentProvider());
		comboUniteParcours.setLabelProvider(new LabelProvider());
		comboUniteParcours.setInput(input);
		comboUniteParcours.addSelectionChangedListener(new RefreshViewerEvent());
		// Selects "[Tous]" through the SWT combo, which sends no selection event, so
		// RefreshViewerEvent does not run here.
		comboUniteParcours.getCombo().select(0);
		
		/* Bouton de choix de colonne */
		final Button selectButton = toolkit.createButton(this, "Sélectionner les colonnes", SWT.PUSH);
		/* Bouton de filtrage des lignes */
		Button btnFiltrerLesLignes = new Button(this, SWT.NONE);
		btnFiltrerLesLignes.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Keys in the filter maps are indexes into this column array.
				LineSelectorDialog lineDialog = new LineSelectorDialog(parent.getShell(), visuTabCompo.getTableViewer().getTable().getColumns());
				Map<Integer, String> currentFiltres = ((LineViewerFilter)visuTabCompo.getLineFilter()).getFiltres();
				Map<Integer, String> currentComparateurs = ((LineViewerFilter)visuTabCompo.getLineFilter()).getComparateurs();
				// The maps are passed by reference: the dialog's okPressed clears and refills the
				// same objects the filter holds, and on cancel they stay untouched. On first use
				// the filter's maps are null, and the dialog's own new maps are handed to the
				// filter on OK. "Annuler le filtre" empties the maps and closes with OK, so every
				// row shows again.
				if (currentFiltres != null) {
					lineDialog.setFiltres(currentFiltres);
				}
				if (currentComparateurs != null) {
					lineDialog.setComparateurs(currentComparateurs);
				}
				if (lineDialog.open() == Dialog.OK) {
					Map<Integer, String> filtres = lineDialog.getFiltres();
					Map<Integer, String> comparateurs = lineDialog.getComparateurs();
					((LineViewerFilter)visuTabCompo.getLineFilter()).setFiltres(filtres);
					((LineViewerFilter)visuTabCompo.getLineFilter()).setComparateurs(comparateurs);
					visuTabCompo.refreshContent();
				}
			}
		});
		toolkit.adapt(btnFiltrerLesLignes, true, true);
		btnFiltrerLesLignes.setText("Filtrer les lignes");

		selectButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				final TableColumn[] colonnes = visuTabCompo.getTableViewer().getTable().getColumns();
				HashMap<Integer, WrapperColonne> mapIdxColonnes = visuTabCompo.getMapIdxColonne();
				ListSelectionDialog dialog = new ListSelectionDialog(parent.getShell(), colonnes, new ArrayContentProvider(), new LabelProvider(){
					@Override
					public String getText(Object element) {
						if (element instanceof TableColumn) {
							return ((TableColumn) element).getText();	
						} else {
							return element.toString();
						}
					}
				}, "Colonnes à afficher : ");
				
				// Columns with a positive width count as shown and are pre-checked; if none is
				// shown, nothing is pre-checked.
				Set<TableColumn> colonnesAffichees = new HashSet<TableColumn>();
				for (TableColumn col : colonnes) {
					if (col.getWidth() > 0) {
						colonnesAffichees.add(col);
					}
				}
				
				if (colonnesAffichees.size() > 0) {
					dialog.setInitialSelections(colonnesAffichees.toArray());
				}
				dialog.setTitle("Filtre");

				if (dialog.open() == Dialog.OK) {
					// Starts from every column and removes each checked one, leaving the columns
					// to hide.
					Set<TableColumn> colonnesACacher = new HashSet<TableColumn>();
					for (TableColumn col : colonnes) {
						colonnesACacher.add(col);
					}
					for (Object col : dialog.getResult()) {
						// id ends as the position of the checked column in colonnes, which is also
						// its key in mapIdxColonnes.
						int id = 0;
						for (TableColumn column : colonnes) {
							if (col.equals(column)) {
								break;
							}
							id++;
						}
						
						colonnesACacher.remove(col);
						WrapperColonne wrapperCol = mapIdxColonnes.get(id);
						// A timestamp column stays hidden when the column just before it is hidden
						// at that moment. Example: checking only column 4, a timestamp column,
						// while column 3 has width 0 gives column 4 width 0. Column 3 may be
						// widened earlier in this same loop, so the outcome depends on the order
						// of getResult().
						if (wrapperCol.isHorodatage() && colonnes[id - 1].getWidth() == 0) {
							((TableColumn) col).setWidth(0);
							((TableColumn) col).setResizable(false);
						} else {
							((TableColumn) col).setWidth(80);
							((TableColumn) col).setResizable(true);
						}
					}
					// Hidden columns are also made non-resizable, so they cannot be dragged back
					// open.
					for (TableColumn col : colonnesACacher) {
						col.setWidth(0);
						col.setResizable(false);
					}
				}
			}
		}); 
	}
	
	/**
	 * Builds the combo input: "[Tous]" first, then, in the fixed order dispositif, bloc,
	 * sous-bloc, parcelle, individu, each type found among the keys of the measured-variable map
	 * (mesures) or among the session metadata (metadonnees).
	 */
	private List<Object> getComboParcoursList()
	{
		List<Object> input = new ArrayList<Object>();
		input.add(ALL);
		if (visuTabCompo != null && visuTabCompo.getMapObjetMetierVarMesurVar() != null )
		{
			boolean isDispoDonnes = false;
			boolean isBlocDonnes = false;
			boolean isSousBlocDonnes = false;
			boolean isParcelleDonnes = false;
			boolean isIndividuDonnes = false;

			final Set<ObjetMetier> objetsMetier = visuTabCompo.getMapObjetMetierVarMesurVar().keySet();
			for(ObjetMetier obj : objetsMetier)
			{
				// Separate ifs let one object set several flags, whereas the metadata loop below
				// stops at the first matching type.
				if (obj instanceof Dispositif)	isDispoDonnes = true;
				if (obj instanceof Bloc)		isBlocDonnes = true;
				if (obj instanceof SousBloc)	isSousBlocDonnes = true;
				if (obj instanceof ParcelleUnitaire) isParcelleDonnes = true;
				if (obj instanceof Individu)	isIndividuDonnes = true;
			}
			
			boolean isDispoMeta = false;
			boolean isBlocMeta = false;
			boolean isSousBlocMeta = false;
			boolean isParcelleMeta = false;
			boolean isIndividuMeta = false;

			for(Session session : visuTabCompo.getSessions())
			{
				for(Metadonnee meta : session.getMetadonnees())
				{
					ObjetMetier obj = meta.getObjetMetier();
					// Metadata not tied directly to an object falls back to its measured
					// variable's object; if both are null, nothing is counted.
					if (obj == null && meta.getMesureVariable() != null) {
						obj = meta.getMesureVariable().getObjetMetier();
					}
					if (obj instanceof Dispositif)	isDispoMeta = true;
					else if (obj instanceof Bloc)		isBlocMeta = true;
					else if (obj instanceof SousBloc)	isSousBlocMeta = true;
					else if (obj instanceof ParcelleUnitaire)	isParcelleMeta = true;
					else if (obj instanceof Individu)	isIndividuMeta = true;
				}
			}
			SelecterUniteDeParcours item = null;

			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.DISPOSITIF;
			if (isDispoDonnes)	item.mesures = true;
			if (isDispoMeta) item.metadonnees = true;
			if (item.mesures || item.metadonnees ) input.add(item);


			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.BLOC;
			if (isBlocDonnes)	item.mesures = true;
			if (isBlocMeta) item.metadonnees = true;
			if (item.mesures || item.metadonnees ) input.add(item);


			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.SOUS_BLOC;
			if (isSousBlocDonnes)	item.mesures = true;
			if (isSousBlocMeta) item.metadonnees = true;
			if (item.mesures || item.metadonnees ) input.add(item);

			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.PARCELLE;
			if (isParcelleDonnes)	item.mesures = true;
			if (isParcelleMeta) item.metadonnees = true;
			if (item.mesures || item.metadonnees ) input.add(item);

			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.INDIVIDU;
			if (isIndividuDonnes)	item.mesures = true;
			if (isIndividuMeta) item.metadonnees = true;
			if (item.mesures || item.metadonnees ) input.add(item);
		}
		return input;
	}
	
	/**
	 * Applies the chosen unit: a SelecterUniteDeParcours sets its type as current, and anything
	 * else, such as "[Tous]", sets null; the component is then refreshed.
	 */
	private final class RefreshViewerEvent implements ISelectionChangedListener
	{
		@Override
		public void selectionChanged(SelectionChangedEvent event) 
		{
			Object selection = ((IStructuredSelection)event.getSelection()).getFirstElement();
			
			if( selection instanceof SelecterUniteDeParcours ) 
			{
				visuTabCompo.setUniteParcoursCourant(((SelecterUniteDeParcours)selection).uniteDeParcours);
			}
			else
			{
				visuTabCompo.setUniteParcoursCourant(null);
			}
			
			visuTabCompo.refreshContent();
		
		}
	}
}
