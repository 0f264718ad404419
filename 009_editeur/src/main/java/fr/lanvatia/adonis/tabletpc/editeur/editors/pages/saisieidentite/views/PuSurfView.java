/*
 * Extends the common plot-creation form with a coordinate entry block and a "PU Manquante" button.
 * Its overrides run from the parent constructor: the coordinate group is built before the
 * treatment group, the extra button joins the panel, then its listener is added after the
 * inherited ones. Creating a plot first checks the coordinates, then passes them to the controller
 * along with the treatment text and the anomaly type.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Composant de création d'une parcelle individuel avec surfaction.
 */
public class PuSurfView extends PuCommonView {

	private Group coordGroup;

	private CoordComposite coordComposite;

	private Label resultTxt;

	private Button puManquanteBtn;

	public PuSurfView(Composite parent, int style,
			SpatialisationController controller, AbstractBloc objParent,
			List<Traitement> existingItems,  List<ParcelleUnitaire> puSpatialises,
			final boolean codeBarreActif) {
		super(parent, style, controller, objParent, existingItems, puSpatialises, codeBarreActif);
	}

	@Override
	protected Group createTraitementControl() {
		// Runs inside the parent's createChildControls, so mainGroup already exists and the title
		// set there is replaced here.
		mainGroup.setText("Création d'une Parcelle Surfacique");
		// Building the coordinate group first puts it ahead of the treatment group in mainGroup,
		// on a full three-column row above it.
		createCoordonneeControl();
		return super.createTraitementControl();
	}

	@Override
	protected Composite createPanelButton() {
		Composite panelButton = super.createPanelButton();
		// puManquanteBtn
		puManquanteBtn = new Button(panelButton, SWT.NONE);
		puManquanteBtn.setText("PU &Manquante");
		// Keeps Retour as the last button. Like the anomaly button, this one is disabled by the
		// parent while already spatialised plots are shown, since only Retour is exempt.
		puManquanteBtn.moveAbove(retourBtn);
		
		return panelButton;
	}
	
	private void createCoordonneeControl() {
		coordGroup = new Group(mainGroup, SWT.NONE);
		coordGroup.setText("Coordonnées : ");
		coordGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				3, 1));
		coordGroup.setLayout(new GridLayout(2, false));

		coordComposite = new CoordComposite(coordGroup, SWT.NONE, 1) {
			@Override
			public void validate() {
				// Called once a coordinate entry is validated: focus moves to the treatment input,
				// and outside barcode mode the first treatment in a non-empty list is selected and
				// copied into the text field.
				if(codeBarreActif) itemText.setFocus();
				else {
					itemsList.setFocus();
					if (itemsList.getItemCount() > 0) {
						itemsList.setSelection(0);
						itemText.setText(itemsList.getSelection()[0]);
					}
				}
			}
		};
		coordComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		// Starts one step past the last position, e.g. last X 4 with increment 1 gives 5; the same
		// increments are kept for the next entry.
		coordComposite.setX(controller.getLastX() + controller.getCurrentIncrX());
		coordComposite.setY(controller.getLastY() + controller.getCurrentIncrY());
		coordComposite.setIncrX(controller.getCurrentIncrX());
		coordComposite.setIncrY(controller.getCurrentIncrY());

		// Message label that validateCoords fills with the result of the coordinate check.
		resultTxt = new Label(coordGroup, SWT.NONE);
		resultTxt.setAlignment(SWT.CENTER);
		resultTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				9, 1));
		resultTxt.setText("");
	}

	@Override
	protected void addListeners() {
		// Called from the parent constructor after createChildControls, so puManquanteBtn already
		// exists when its listener is added.
		super.addListeners();
		puManquanteBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Goes through validatePu, so nothing is created while spatialised plots are
				// shown.
				validatePu(TypeAnomalie.INDIVIDU_MANQUANT);
			}
		});
	}
	
	private boolean validateCoords() {
		return ViewCreationHelper.validateCoords(objParent, coordComposite, resultTxt);
	}
	
	
	@Override
	public boolean setFocus() {
		// The parent call gives focus to the treatment input first; the coordinate block then
		// takes it, and its result is returned.
		super.setFocus();
		return coordComposite.setFocus();
	}

	@Override
	protected void createPu(TypeAnomalie typeAno) {
		// With invalid coordinates no plot is created and focus goes back to the coordinate entry
		// for correction.
		if (validateCoords()) {
			final int x = coordComposite.getX();
			final int y = coordComposite.getY();
			final int incrX = coordComposite.getIncrX();
			final int incrY = coordComposite.getIncrY();
			controller.createPu(objParent, getResult(), typeAno, x, y, incrX,
					incrY);
		} else {
			coordComposite.setFocus();
		}
	}
}
