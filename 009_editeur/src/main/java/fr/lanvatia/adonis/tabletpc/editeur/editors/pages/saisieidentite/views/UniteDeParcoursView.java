/*
 * A form for choosing or typing the name of an item to place inside the parent UniteDeParcours,
 * and for passing the typed text to the SpatialisationController. The constructor builds the
 * widgets in grid order, attaches the listeners, then loads the first caller-supplied name list
 * and preselects its first entry. The list and the text field share state: picking in the list
 * copies the name into the field, and getResult reads only the field, so the field's content at
 * validation time is what the controller receives. A checkbox swaps the viewer between the two
 * name lists, and a ZHE button exists only when the parent is not a Plateforme.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationUtils;

import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

public class UniteDeParcoursView extends Composite {

	/** L'unité de parcours contenant. */
	private final UniteDeParcours objParent;
	private final Group mainGroup;
	private final List itemsList;
	private final Button zheAddItem;
	private final Text itemText;
	private final Button validerBtn;
	private final Button retourBtn;
	/** controleur principal */
	private final SpatialisationController controller;
	private final ListViewer itemsViewer;

	private final Button btnAfficherDejaSpatialise;
	/**
	 * Both lists are stored as passed in by the caller, and the viewer shows whichever one the
	 * checkbox currently selects.
	 */
	private final java.util.List<String> unitesNonSpatialises;
	private final java.util.List<String> unitesSpatialises;


	/**
	 * @param parent
	 * @param style
	 * @param controller
	 * @param itemName
	 * @param objParent
	 * @param dejaSpatialise
	 */
	public UniteDeParcoursView(Composite parent, int style, SpatialisationController controller, String itemName, UniteDeParcours objParent,
			java.util.List<String> nonSpatilises, java.util.List<String> dejaSpatialise, boolean codeBarreActif) {
		super(parent, style);
		this.controller = controller;
		this.objParent = objParent;
		this.unitesSpatialises = dejaSpatialise;
		this.unitesNonSpatialises = nonSpatilises;

		// creation du composite principal
		GridLayout gridLayout = new GridLayout(1, true);
		setLayout(gridLayout);

		// creation du groupe contenant
		if (!((Object) objParent instanceof Plateforme)) {
			zheAddItem = ViewCreationHelper.createZheZone(this);
		} else {
			zheAddItem = null;
		}

		mainGroup = new Group(this, SWT.NONE);
		mainGroup.setText(itemName);

		GridData gdMainGroup = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		// permet d'eviter un groupe trop serre
		gdMainGroup.minimumWidth = 600;
		mainGroup.setLayoutData(gdMainGroup);

		GridLayout gl = new GridLayout(4, false);
		gl.marginRight = 0;
		gl.marginLeft = 0;
		mainGroup.setLayout(gl);

		// In the four-column group, the checkbox takes three cells of the first row, the list
		// takes a full row, then createChoice adds a label and a text field and the command panel
		// takes the third cell of that row.
		btnAfficherDejaSpatialise = new Button(mainGroup, SWT.CHECK);
		btnAfficherDejaSpatialise.setText("Afficher les éléments spatialisés:");
		btnAfficherDejaSpatialise.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		// With no entries in the second list, or for a parent that isSansTirage, the checkbox
		// cannot be ticked, so the viewer keeps showing the first list.
		if (unitesSpatialises.size() == 0 || SpatialisationUtils.isSansTirage(objParent)) {
			btnAfficherDejaSpatialise.setEnabled(false);
		}

		itemsViewer = ViewCreationHelper.createListView(mainGroup, 4);
		itemsList = itemsViewer.getList();

		itemText = ViewCreationHelper.createChoice(mainGroup);

		Composite panelComand = new Composite(mainGroup, SWT.NONE);
		panelComand.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		GridLayout glPanelComand = new GridLayout(2, true);
		glPanelComand.marginRight = 0;
		glPanelComand.marginLeft = 0;
		panelComand.setLayout(glPanelComand);

		validerBtn = new Button(panelComand, SWT.NONE);
		GridData gdBtnValider = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnValider.heightHint = 40;
		gdBtnValider.widthHint = 80;
		validerBtn.setLayoutData(gdBtnValider);
		validerBtn.setText("&Valider");
		// The button reads "&Créer" only when the first list is empty and the parent isSansTirage;
		// the ampersand makes the following letter an Alt mnemonic.
		if (nonSpatilises.isEmpty() && SpatialisationUtils.isSansTirage(objParent)) {
			validerBtn.setText("&Créer");
		}

		retourBtn = new Button(panelComand, SWT.NONE);
		GridData gdretourBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		retourBtn.setLayoutData(gdretourBtn);
		retourBtn.setText("&Retour");

		addListeners();

		// SWT's List.setSelection fires no selection event, so the listener added above does not
		// run here and the first name is copied into the text field by hand.
		itemsViewer.setInput(unitesNonSpatialises);
		if (!unitesNonSpatialises.isEmpty()) {
			itemsList.setSelection(0);
			itemText.setText(itemsList.getSelection()[0]);
			itemsList.showSelection();
		}
	}

	private void addListeners() {
		btnAfficherDejaSpatialise.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Ticked shows the second list and forces the "Valider" label; unticked restores
				// the first list and applies the same "Créer" rule as the constructor. In both
				// cases the text field is cleared, because the previous selection no longer
				// belongs to the list on screen.
				if (btnAfficherDejaSpatialise.getSelection()) {
					itemsViewer.setInput(unitesSpatialises);
					validerBtn.setText("Valider");
				} else {
					itemsViewer.setInput(unitesNonSpatialises);
					if (unitesNonSpatialises.isEmpty() && SpatialisationUtils.isSansTirage(objParent)) {
						validerBtn.setText("Créer");
					}
				}
				itemText.setText("");
			}
		});

		itemsList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (itemsList.getSelectionCount() > 0) {
					itemText.setText(itemsList.getSelection()[0]);
				}
			}
		});

		itemsList.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				// The delete request goes to the controller with the first selected name; this
				// listener does not refresh the list itself.
				if (e.keyCode == SWT.DEL && itemsList.getSelectionCount() > 0) {
					controller.delete(objParent, itemsList.getSelection()[0]);
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Nothing to do
			}
		});

		itemsList.addTraverseListener(new TraverseListener() {
			@Override
			public void keyTraversed(TraverseEvent event) {
				if (event.detail == SWT.TRAVERSE_RETURN) {
					// Return in the list validates with the text field content, which the
					// selection listener keeps equal to the selected name.
					controller.validateUniteDeParcours(objParent, getResult());
				}
			}
		});

		itemText.addTraverseListener(new TraverseListener() {
			@Override
			public void keyTraversed(TraverseEvent event) {
				if (event.detail == SWT.TRAVERSE_RETURN) {
					controller.validateUniteDeParcours(objParent, getResult());
				} else if (event.detail == SWT.TRAVERSE_ARROW_PREVIOUS && itemsList.getSelectionIndex() > 0) {
					itemsList.setSelection(itemsList.getSelectionIndex() - 1);
					itemText.setText(itemsList.getSelection()[0]);
				} else if (event.detail == SWT.TRAVERSE_ARROW_NEXT && itemsList.getSelectionIndex() < itemsList.getItemCount() - 1) {
					itemsList.setSelection(itemsList.getSelectionIndex() + 1);
					itemText.setText(itemsList.getSelection()[0]);
				}
			}
		});

		validerBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				controller.validateUniteDeParcours(objParent, getResult());
			}
		});

		if (zheAddItem != null) {
			zheAddItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					controller.addZhe(objParent);
				}
			});
		}

		retourBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Retour goes to the parent of objParent, not to objParent itself.
				controller.goToView(DispositifUtil.getParent(objParent), false);
			}
		});
	}

	/**
	 * Renvoie le texte saisi
	 * 
	 * @return un String
	 */
	public String getResult() {
		return itemText.getText();
	}

	@Override
	public boolean setFocus() {
		// After focusing, the whole text is selected so that typing replaces the proposed name;
		// the method's result is that of the text field's setFocus.
		super.setFocus();
		itemText.setSelection(0, itemText.getText().length());
		return itemText.setFocus();
	}
}
