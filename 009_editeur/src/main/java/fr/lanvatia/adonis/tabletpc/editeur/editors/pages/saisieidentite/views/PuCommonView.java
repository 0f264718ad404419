package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;

import java.util.Collections;

import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * Cette super classe sert de modèle à la création de parcelle unitaire, 
 * Le workflow est géré par les listeners.
 * Les méthodes createChildControls(), createTraitementControl et createPanelButton
 * produisent l'IHM spécifique à la création de parcelle unitaire.
 * La méthode createPu, appelée lors de la création d'un bloc par les sous classe fait appel
 * au controller pour effectuer la crétion du bloc propremnt dit.
 *    
 */
public abstract class PuCommonView extends Composite {
	protected final SpatialisationController controller;
	protected final AbstractBloc objParent;

	protected Group mainGroup;

	private ListViewer itemsViewer;

	protected List itemsList;

	protected Text itemText;

	private Button validerBtn;

	private Button trtFauxBtn;

	protected Button retourBtn;

	private final Button zheAddItem;

	private final java.util.List<Traitement> traitementsNonSpatialises;

	private final java.util.List<ParcelleUnitaire> puSpatialises;

	private Button btnAfficherDejaSpatialise;

	private ParcelleUnitaire selectedPu;

	private Composite panelButton;
	
	protected final boolean codeBarreActif;

	public PuCommonView(final Composite parent, final int style,
			final SpatialisationController controller,
			final AbstractBloc objParent,
			final java.util.List<Traitement> existingItems,
			final java.util.List<ParcelleUnitaire> puSpatialises,
			final boolean codeBarreActif) {
		super(parent, style);
		this.controller = controller;
		this.objParent = objParent;  
		this.codeBarreActif = codeBarreActif;

		this.puSpatialises = puSpatialises;
		this.traitementsNonSpatialises = existingItems;
		
		setLayout(new GridLayout(1, true));

		// The ZHE zone is built before the child controls, so it sits above the main group in the
		// one-column layout.
		zheAddItem = ViewCreationHelper.createZheZone(this);
		
		// Subclasses override the create methods, which run here, before their own fields are
		// initialised; overrides may only use fields set above this line.
		createChildControls();
		// Listeners are attached only after every control exists; subclasses that add their own
		// buttons must call super.addListeners() first.
		addListeners();

		Collections.sort(existingItems,
				new ViewCreationHelper.TraitementComparator());
		// Both lists are sorted in place, so the caller's lists are reordered too; the toggle
		// listener later reuses these same instances as viewer input.
		Collections.sort(puSpatialises,
				new ViewCreationHelper.ParcelleTraitementComparator());

		itemsViewer.setInput(existingItems);
		// Preselects the first traitement so Valider or Return works at once; with an empty list
		// nothing is selected and itemText stays empty.
		if(!existingItems.isEmpty()) {
			itemsList.setSelection(0);
			itemText.setText(itemsList.getSelection()[0]);
			itemsList.showSelection();
		}
	}

	protected void createChildControls() {
		// mainGroup
		mainGroup = new Group(this, SWT.NONE);
		mainGroup.setText("Création d'une Parcelle Unitaire");
		GridData gdMainGroup = new GridData(SWT.FILL, SWT.TOP, true,
				false, 1, 1);
		gdMainGroup.minimumWidth = 600;
		mainGroup.setLayoutData(gdMainGroup);
		mainGroup.setLayout(new GridLayout(3, true));

		final Group trtGroup = createTraitementControl();
		
		validerBtn = new Button(trtGroup, SWT.NONE);
		GridData gdBtnValider = new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1);
		gdBtnValider.heightHint = 40;
		validerBtn.setLayoutData(gdBtnValider);
		validerBtn.setText("&Valider");

		createPanelButton();
	}

	/**
	 * Par défaut, il crée un ensemble de 2 bouton (anomalie traitement et retour)
	 * Cette méthode à surcharger pour afficher des boutons spécifiques à chaque parcelle
	 * unitaire. 
	 * @return le composite contenant les boutons
	 */
	protected Composite createPanelButton() {
		// panel des boutons
		panelButton = ViewCreationHelper.createPanelButton(mainGroup);
		
		// trtFauxBtn
		trtFauxBtn = new Button(panelButton, SWT.NONE);
		trtFauxBtn.setText("Anomalie &Traitement");

		// retourBtn
		retourBtn = new Button(panelButton, SWT.NONE);
		retourBtn.setText("&Retour");
		
		return panelButton;
	}

	/**
	 * Crée le composant de selection du traitement.
	 * Un bouton permet d'afficher les traitements déjà spatialisées.
	 * @return Le group graphique contenant les différents contrôles
	 */
	protected Group createTraitementControl() {
		// trtGroup
		final Group trtGroup = new Group(mainGroup, SWT.NONE);
		trtGroup.setText("Choix d'un traitement : ");
		trtGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2,
				1));
		trtGroup.setLayout(new GridLayout(3, false));
		
		btnAfficherDejaSpatialise = new Button(trtGroup, SWT.CHECK);
		btnAfficherDejaSpatialise
		.setText("Afficher les traitements spatialisés");
btnAfficherDejaSpatialise.setLayoutData(new GridData(SWT.FILL,
		SWT.FILL, true, false, 3, 1));
// With no parcelle already placed there is nothing to show, so the toggle stays disabled.
if (puSpatialises.size() == 0) {
	btnAfficherDejaSpatialise.setEnabled(false);
}

		itemsViewer = ViewCreationHelper.createListView(trtGroup, 3);
		itemsList = itemsViewer.getList();
		itemsViewer
				.setLabelProvider(new ViewCreationHelper.SpatialisationTraitementLabelProvider());
		itemText = ViewCreationHelper.createChoice(trtGroup);
		return trtGroup;
	}

	protected void addListeners() {
		btnAfficherDejaSpatialise.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The checkbox swaps the viewer between placed parcelles and unplaced traitements;
				// validatePu reads this same state to choose between opening a parcelle and
				// creating one.
				if (btnAfficherDejaSpatialise.getSelection()) {
					itemsViewer.setInput(puSpatialises);
				} else {
					itemsViewer.setInput(traitementsNonSpatialises);
				}
				// The previous text belonged to the other list, so it is cleared to keep it from
				// being submitted against the wrong list.
				itemText.setText("");
				for (Control ctl : panelButton.getChildren()) {
					// Creation buttons make no sense while browsing placed parcelles, so all but
					// Retour are disabled; subclass buttons in panelButton are covered too.
					if (ctl != retourBtn) {
						ctl.setEnabled(!btnAfficherDejaSpatialise
								.getSelection());
					}
				}
			}
		});

		itemsList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Reset on every selection so a traitement selection never leaves a parcelle
				// chosen earlier active.
				selectedPu = null;
				if (itemsList.getSelectionCount() > 0) {
					final Object selectedObject = ((StructuredSelection) itemsViewer
							.getSelection()).getFirstElement();
					if (selectedObject instanceof ParcelleUnitaire) {
						selectedPu = (ParcelleUnitaire) selectedObject;
					}
					itemText.setText(itemsList.getSelection()[0]);
				}
			}
		});

		itemsList.addTraverseListener(new TraverseListener() {
			public void keyTraversed(final TraverseEvent event) {
				// Return in the list or the text field acts like Valider, with no anomaly.
				if (event.detail == SWT.TRAVERSE_RETURN) {
					validatePu(null);
				}
			}
		});

		itemText.addTraverseListener(new TraverseListener() {
			public void keyTraversed(final TraverseEvent event) {
				if (event.detail == SWT.TRAVERSE_RETURN) {
					validatePu(null);
				}
			}
		});

		validerBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				validatePu(null);
			}
		});

		trtFauxBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				validatePu(TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT);
			}
		});

		// Subclasses overriding createPanelButton may leave retourBtn unset, so the listener is
		// only added when it exists.
		if (retourBtn != null) {
			retourBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Retour goes back to the view of the parent of objParent.
					controller.goToView(DispositifUtil.getParent(objParent),
							false);
				}
			});
		}

		zheAddItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				controller.addZhe(objParent);
			}
		});

	} // addListeners

	public String getResult() {
		return itemText.getText();
	}

	/**
	 * Si un item déjà spatialisé est selectionné, ouvre la view avec cet item
	 * sinon appel la méthode de création d'item
	 * @param typeAno
	 *            If not null, create a parcelle with anomalie. Else not
	 */
	protected final void validatePu(final TypeAnomalie typeAno) {
		// In the placed-parcelles view nothing is created; Return with no selection does nothing.
		if (btnAfficherDejaSpatialise.getSelection()) {
			if(selectedPu != null) {
				controller.goToView(selectedPu, false);
			}
		} else {
			createPu(typeAno);
		}
	}

	/**
	 * Déclenche la création du bloc
	 */
	protected abstract void createPu(TypeAnomalie typeAno);

	@Override
	public boolean setFocus() {
		super.setFocus();
		// With barcode entry the text field takes focus so a scan fills it directly; otherwise the
		// list does.
		if(codeBarreActif) return itemText.setFocus();
		else return itemsList.setFocus();
	}
}
