/*
 * A form to add a ZHE to the parent UniteDeParcours at chosen coordinates with a chosen nature.
 * The coordinates start at the controller's last position, and the natures offered are those from
 * SaisieManager for which isTraitementFaux is false. Both the Valider button and the
 * CoordComposite's validate hook call validateZhe, which requires a nature, then runs
 * ViewCreationHelper.validateCoords, then calls controller.createZhe with the stored comment.
 * setNature can preselect a nature and lock the list.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class ZheView extends Composite {

	/** controleur principal */
	private final SpatialisationController controller;
	/** la grille contenant */
	private final UniteDeParcours objParent;
	private final Group mainGroup;
	private final CoordComposite coordComposite;
	private final Label resultTxt;
	private final Button validerBtn;
	private final Button retourBtn;
	private final ListViewer naturesViewer;
	private final Group natureGroup;
	/**
	 * Passed unchanged to every createZhe call made by this view.
	 */
	private final String comment;

	/**
	 * @param parent
	 *            composant parent
	 * @param style
	 *            style SWT
	 * @param controller
	 *            controleur de la vue
	 * @param objParent
	 *            la grille contenant le futur element
	 * @param comment 
	 */
	public ZheView(Composite parent, int style, SpatialisationController controller, UniteDeParcours objParent, String comment) {
		super(parent, style);
		this.controller = controller;
		this.objParent = objParent;
		this.comment = comment;

		// creation du composite principal
		setLayout(new GridLayout(1, true));

		// creation du groupe de la zone hors experimentation
		mainGroup = new Group(this, SWT.NONE);
		mainGroup.setText("Ajout d'une Zone Hors Experimentation");

		GridData gdMainGroup = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		// permet d'eviter un groupe trop serre
		gdMainGroup.minimumWidth = 600;
		mainGroup.setLayoutData(gdMainGroup);
		mainGroup.setLayout(new GridLayout(2, false));

		// The override routes the coordinate composite's own validation trigger to the same path
		// as the Valider button.
		coordComposite = new CoordComposite(mainGroup, SWT.NONE, 3) {

			@Override
			public void validate() {
				ZheView.this.validateZhe();
			}

		};
		coordComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		coordComposite.setX(controller.getLastX());
		coordComposite.setY(controller.getLastY());

		resultTxt = new Label(mainGroup, SWT.NONE);
		resultTxt.setAlignment(SWT.CENTER);
		resultTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		resultTxt.setText("");

		natureGroup = new Group(mainGroup, SWT.NONE);
		natureGroup.setText("Choix d'une nature Zhe : ");
		natureGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		natureGroup.setLayout(new GridLayout(1, false));

		naturesViewer = ViewCreationHelper.createListView(natureGroup, 1);
		naturesViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		List<NatureZhe> natures = new ArrayList<NatureZhe>();
		// Natures for which isTraitementFaux is true are left out of the choices.
		for (NatureZhe nat : SaisieManager.getInstance().getAdonisFileRessource().getListeNaturesZhe()) {
			if (!SpatialisationUtils.isTraitementFaux(nat)) {
				natures.add(nat);
			}
		}
		naturesViewer.setInput(natures);

		// The two buttons share the last row of the two-column group, each grabbing half of the
		// width.
		validerBtn = new Button(mainGroup, SWT.NONE);
		GridData gdBtnValider = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdBtnValider.heightHint = 40;
		validerBtn.setLayoutData(gdBtnValider);
		validerBtn.setText("Valider");

		retourBtn = new Button(mainGroup, SWT.NONE);
		GridData gdBtnAnnuler = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdBtnAnnuler.heightHint = 40;
		gdBtnAnnuler.horizontalIndent = 10;
		retourBtn.setLayoutData(gdBtnAnnuler);
		retourBtn.setText("Retour");

		addListeners();
	}

	private void addListeners() {
		validerBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				validateZhe();
			}
		});

		retourBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Retour goes back to objParent itself.
				controller.goToView(objParent, true);
			}
		});

	}

	protected void validateZhe() {
		// recuperer la nature
		StructuredSelection selection = (StructuredSelection) naturesViewer.getSelection();
		// Without a nature, focus moves to the list and nothing else happens: no message is shown
		// and no coordinate check runs.
		if (selection.isEmpty()) {
			naturesViewer.getList().setFocus();
		} else if (ViewCreationHelper.validateCoords(objParent, coordComposite, resultTxt)) {
			NatureZhe nature = (NatureZhe) selection.getFirstElement();
			int x = coordComposite.getX();
			int y = coordComposite.getY();
			controller.createZhe(objParent, nature, x, y, comment);
			
			// The isDisposed guard skips the confirmation if the view was disposed during
			// createZhe. With x=3 and y=5 the label reads "Zhe créée en (3,5).".
			if(!resultTxt.isDisposed()) {
				resultTxt.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
				resultTxt.setText("Zhe créée en (" + x + "," + y + ").");
			}
			
		} 

	}

	/**
	 * @param nature
	 *            la nature pre-selectionee
	 */
	public void setNature(NatureZhe nature) {
		// A null nature changes nothing. If the nature is not among the filtered input, the
		// selection stays empty and the list stays enabled; otherwise the list is disabled, which
		// locks the choice.
		if (nature != null) {
			naturesViewer.setSelection(new StructuredSelection(nature));
			if (!naturesViewer.getSelection().isEmpty()) {
				naturesViewer.getList().setEnabled(false);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Control#setFocus()
	 */
	@Override
	public boolean setFocus() {
		// Focus lands on the coordinates rather than on the nature list.
		super.setFocus();
		return coordComposite.setFocus();
	}

}
