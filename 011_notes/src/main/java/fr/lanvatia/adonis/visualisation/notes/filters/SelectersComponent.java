/*
 * Toolbar above the notes table with a route-unit combo, a button that chooses which columns are
 * shown, and a button that opens the row filter dialog. Choosing a route unit sets it on the
 * VisualisationNotesComponent and refreshes the table. Columns are hidden by giving them width 0
 * and locking their size, and shown at width 80. Width is therefore the only visibility state the
 * column dialog reads back. The row filter button copies the maps held by the component's
 * LineViewerFilter into the dialog, then writes the dialog's maps back on OK before refreshing.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.visualisation.notes.VisualisationNotesComponent;
import fr.lanvatia.adonis.visualisation.notes.WrapperColonne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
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

public class SelectersComponent extends Composite {
	private static final int MARGIN = 5;
	/**
	 * First combo entry. TabulaireFilterViewer treats a selection equal to this string as showing
	 * every row, and RefreshViewerEvent maps it to a null route unit.
	 */
	public static final String ALL = "[Tous]";

	private final FormToolkit toolkit;

	private final ComboViewer comboUniteParcours;
	private final VisualisationNotesComponent visuTabCompo;

	public SelectersComponent(Composite parent, final VisualisationNotesComponent visuTabCompo, int style) {
		super(parent, style);
		this.visuTabCompo = visuTabCompo;
		toolkit = new FormToolkit(Display.getCurrent());
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));
		// Four cells in one row: label, route-unit combo, column button and row filter button.
		GridLayout gridLayout = new GridLayout(4, false);
		gridLayout.marginBottom = MARGIN;
		gridLayout.marginTop = MARGIN;
		gridLayout.marginLeft = MARGIN;
		gridLayout.marginRight = MARGIN;
		setLayout(gridLayout);

		toolkit.createLabel(this, "Choisir l'unit\u00e9 de parcours :");
		List<Object> input = getComboParcoursList();
		comboUniteParcours = new ComboViewer(this);
		comboUniteParcours.setContentProvider(new ArrayContentProvider());		
		comboUniteParcours.setLabelProvider(new LabelProvider());
		comboUniteParcours.setInput(input);
		
		comboUniteParcours.addSelectionChangedListener(new RefreshViewerEvent());
		// Index 0 is always ALL, because getComboParcoursList adds it first.
		comboUniteParcours.getCombo().select(0);
		
		final Button selectButton = toolkit.createButton(this, "S\u00e9lectionner les colonnes", SWT.PUSH);
		
		Button btnFiltrerLesLignes = new Button(this, SWT.NONE);
		btnFiltrerLesLignes.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog receives the live table columns, so the index it stores matches the
				// column index passed to the label provider when filtering.
				LineSelectorDialog lineDialog = new LineSelectorDialog(parent.getShell(),visuTabCompo.getTableViewer().getTable().getColumns());
				// Assumes getLineFilter returns a LineViewerFilter.
				Map<Integer, String> currentFiltres = ((LineViewerFilter)visuTabCompo.getLineFilter()).getFiltres();
				Map<Integer, String> currentComparateurs = ((LineViewerFilter)visuTabCompo.getLineFilter()).getComparateurs();
				// Null maps are skipped, so the dialog keeps its own empty maps. Otherwise the
				// dialog shares the filter's map objects.
				if(currentFiltres != null)
					lineDialog.setFiltres(currentFiltres);
				if(currentComparateurs != null)
					lineDialog.setComparateurs(currentComparateurs);
				if(lineDialog.open() == Window.OK){
					Map<Integer,String> filtres = lineDialog.getFiltres();
					Map<Integer,String> comparateurs = lineDialog.getComparateurs();
					((LineViewerFilter)visuTabCompo.getLineFilter()).setFiltres(filtres);
					((LineViewerFilter)visuTabCompo.getLineFilter()).setComparateurs(comparateurs);
					// Re-runs the viewer so rows are filtered with the new maps.
					visuTabCompo.refreshContent();
				}
			}
		});
		toolkit.adapt(btnFiltrerLesLignes, true, true);
		btnFiltrerLesLignes.setText("Filtrer les lignes");
		
		selectButton.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				TableColumn[] colonnes = visuTabCompo.getTableViewer().getTable().getColumns();
				HashMap<Integer, WrapperColonne> mapIdxColonnes = visuTabCompo.getMapIdxColonne();
		        ListSelectionDialog dialog = new ListSelectionDialog(parent.getShell(), colonnes, 
		          new ArrayContentProvider(), new LabelProvider() {
		          @Override
		          public String getText(Object element) {
		            if (element instanceof TableColumn) {
		              return ((TableColumn) element).getText();
		            }
		            return element.toString();
		          }
		        }, "Colonnes \u00e0 afficher : ");
		        
		        // Columns with a positive width are the ones shown now, and they start checked. If
		        // none are, the dialog opens with nothing checked.
		        Set<TableColumn> colonnesAffichees = new HashSet<TableColumn>();
				for (TableColumn col : colonnes) {
					if(col.getWidth() > 0)
						colonnesAffichees.add(col);
				}
				if(colonnesAffichees.size() > 0)
					dialog.setInitialSelections(colonnesAffichees.toArray());
		        
		        dialog.setTitle("Filtre");
		        if (dialog.open() == Window.OK) {
		        	//Toutes les colonnes sont d'abord candidates au masquage
		        	Set<TableColumn> colonnesACacher = new HashSet<TableColumn>();
		        	for (TableColumn col : colonnes) 
		        			colonnesACacher.add(col);
		        	//Reaffiche les colonnes sélectionnées
		        	for (Object selected : dialog.getResult()) {
		        		// The selected column's position in colonnes is found by linear scan; that
		        		// position is the key into mapIdxColonnes, which must have an entry for
		        		// it.
		        		int id = 0;
		        		//retrouve l'id correspondant
		        		for (TableColumn candidate : colonnes) {
							if(selected.equals(candidate))
								break;
							id++;
						}
						colonnesACacher.remove(selected);
						// A timestamp spans two adjacent columns. If the column just before this
						// one is hidden, this one stays hidden even though it was checked. Every
						// other checked column gets width 80 and becomes resizable.
						WrapperColonne wrapperCol = mapIdxColonnes.get(id);
						//Traitement spécial pour les colonnes horodatage, comportant 2 colonnes car valeurs composées Date et Heure
						if(wrapperCol.isHorodatage() && colonnes[id-1].getWidth()==0){
							((TableColumn) selected).setWidth(0);
							((TableColumn) selected).setResizable(false);
						}else{
							((TableColumn) selected).setWidth(80);
							((TableColumn) selected).setResizable(true);
						}
					}
					//puis on cache le reste
					for (TableColumn col : colonnesACacher) {
						// Unchecked columns are also made non-resizable, so they cannot be dragged
						// back open.
						col.setWidth(0);
						col.setResizable(false);
					}
			     }
			}
		});
	
	}

	/**
	 * Builds the route-unit combo input: ALL first, then one entry for each unit type present
	 * among the component's business objects. The order is fixed: dispositif, bloc, sous-bloc,
	 * parcelle, individu. For example, objects holding only a Bloc and an Individu give [ALL,
	 * BLOC, INDIVIDU]. With no component or no objects, the list holds ALL alone.
	 */
	private List<Object> getComboParcoursList() {

		List<Object> input = new ArrayList<Object>();
		input.add(ALL);

		if (visuTabCompo != null && visuTabCompo.getObjetsMetiers() != null) {
			boolean isDispoDonnes = false;
			boolean isBlocDonnes = false;
			boolean isSousBlocDonnes = false;
			boolean isParcelleDonnes = false;
			boolean isIndividuDonnes = false;
			Set<ObjetMetier> objetsMetier = visuTabCompo.getObjetsMetiers();

			// The five instanceof checks are independent, so one object can set more than one
			// flag.
			for (ObjetMetier obj : objetsMetier) {
				if (obj instanceof Dispositif) {
					isDispoDonnes = true;
				}
				if (obj instanceof Bloc) {
					isBlocDonnes = true;
				}
				
				if (obj instanceof SousBloc) {
					isSousBlocDonnes = true;
				}
				
				if (obj instanceof ParcelleUnitaire) {
					isParcelleDonnes = true;
				}
				
				if (obj instanceof Individu) {
					isIndividuDonnes = true;
				}
			}

			SelecterUniteDeParcours item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.DISPOSITIF;
			if (isDispoDonnes) {
				input.add(item);
			}
			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.BLOC;
			if (isBlocDonnes) {
				input.add(item);
			}
			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.SOUS_BLOC;
			if (isSousBlocDonnes) {
				input.add(item);
			}
			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.PARCELLE;
			if (isParcelleDonnes) {
				input.add(item);
			}
			item = new SelecterUniteDeParcours();
			item.uniteDeParcours = TypeUniteParcours.INDIVIDU;
			if (isIndividuDonnes) {
				input.add(item);
			}

			return input;
		}
		return input;

	}


	/**
	 * Maps the combo choice to the component's current route unit. A wrapped type is unwrapped,
	 * while anything else, ALL included, becomes null. The content is then refreshed.
	 */
	private final class RefreshViewerEvent implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			Object selection = ((IStructuredSelection) event.getSelection())
					.getFirstElement();
			if(selection instanceof SelecterUniteDeParcours){
				visuTabCompo.setUniteParcoursCourant(((SelecterUniteDeParcours)selection).uniteDeParcours);
			}else{
				visuTabCompo.setUniteParcoursCourant(null);
			}
			visuTabCompo.refreshContent();
		}
	}

	/*
	 * classe conteneur pour l'unité de parcours
	 */
	private class SelecterUniteDeParcours {
		/**
		 * Wraps a TypeUniteParcours, so the combo's LabelProvider shows its toString while ALL
		 * stays a plain String that can be told apart by type.
		 */
		public TypeUniteParcours uniteDeParcours;

		@Override
		public String toString() {
			return uniteDeParcours.toString();
		}
	}
}
