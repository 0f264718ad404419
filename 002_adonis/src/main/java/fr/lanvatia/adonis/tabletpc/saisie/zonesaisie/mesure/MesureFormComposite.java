/*
 * Builds the form row for one measurement: a bordered container laid out as a single grid row
 * holding an info button, the variable name label, an error icon, a stacked value area and eight
 * 40×40 action buttons. The GridData of the value area and of each action button is stored in
 * layoutDatas. The controller then hides a button by setting its widthHint to 0 and shows it again
 * by restoring 40, instead of disposing it. The value area uses a StackLayout, so only one child
 * is visible at a time. That child is either the read-only code-état text created here or the
 * measurement widget that the controller adds later.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Only builds widgets; all listeners and the choice of which buttons are visible come from
 * MesureFormController.
 */
public class MesureFormComposite extends AbstractMesureComposite {

	/**
	 * Each field is final and is created once in the constructor; the getters hand these same
	 * instances to the controller.
	 */
	private final Button infoBtn;
	private final Label nomVarLbl;
	private final Label imgIcone;
	private final Button codeEtatBtn;
	private final Button metaDonneesBtn;
	private final Button echelleBtn;
	private final Button acquisitionBtn;
	private final Button generatriceBtn;
	private final Button listBtn;
	private final Button variableGenIncBtn;
	private final Button variableGenDecBtn;

	public MesureFormComposite(Composite parent, int style) {
		super(parent, style);

		Composite container = toolkit.createComposite(this, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false,
				1, 1));
		// Twelve columns match the twelve controls created below (info, label, icon, value area,
		// eight buttons), so they all sit on one row; adding a control without raising this count
		// wraps it onto a new row.
		GridLayout gridLayout = new GridLayout(12, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginBottom = 0;
		gridLayout.horizontalSpacing = 5;
		container.setLayout(gridLayout);

		infoBtn = createInfoButton(container);
		infoBtn.setVisible(true);

		nomVarLbl = createNameLabel(container);

		imgIcone = createErrIcon(container);

		// The value area is the parent that the controller passes to createWidget, so the
		// measurement widget becomes a sibling of codeEtatTxt inside the same stack.
		mesureValueComposite = toolkit.createComposite(container,
				SWT.NONE);
		mesureValueComposite.setBackground(getDisplay().getSystemColor(
				SWT.TRANSPARENT));
		GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		// Fixed hints of 30 pixels high by 174 wide keep the value area the same size whichever
		// stacked child is on top.
		gd_composite.heightHint = 30;
		gd_composite.widthHint = 174;
		mesureValueComposite.setLayoutData(gd_composite);
		// Recorded so that getLayoutData can return this exact GridData instance; changing its
		// hints only has effect because the layout reads the same object.
		layoutDatas.put(mesureValueComposite, gd_composite);

		// StackLayout shows only its topControl; the controller swaps topControl between
		// codeEtatTxt and the widget control.
		mesureValueStackLayout = new StackLayout();
		mesureValueComposite.setLayout(mesureValueStackLayout);

		codeEtatTxt = toolkit.createText(mesureValueComposite,
				"code etat", SWT.CENTER);
		// The code-état text only displays the state label chosen through the code-état button, so
		// it is not editable.
		codeEtatTxt.setEditable(false);

		// Each action button follows the same pattern: an image with no text, a 40×40 hint, and
		// its GridData registered in layoutDatas so that showBtn and hideBtn can resize it.
		listBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdListeBtn = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdListeBtn.heightHint = 40;
		gdListeBtn.widthHint = 40;
		listBtn.setLayoutData(gdListeBtn);
		listBtn.setImage(IconsRegistry.IMG_LISTE);
		listBtn.setToolTipText("Choisir dans la liste");
		layoutDatas.put(listBtn, gdListeBtn);

		variableGenIncBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdVariableGenIncBtn = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdVariableGenIncBtn.heightHint = 40;
		gdVariableGenIncBtn.widthHint = 40;
		variableGenIncBtn.setLayoutData(gdVariableGenIncBtn);
		variableGenIncBtn.setImage(IconsRegistry.IMG_VAL_GEN_INC);
		variableGenIncBtn.setToolTipText("Incrémentation");
		layoutDatas.put(variableGenIncBtn, gdVariableGenIncBtn);

		variableGenDecBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdVariableGenDecBtn = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdVariableGenDecBtn.heightHint = 40;
		gdVariableGenDecBtn.widthHint = 40;
		variableGenDecBtn.setLayoutData(gdVariableGenDecBtn);
		variableGenDecBtn.setImage(IconsRegistry.IMG_VAL_GEN_DEC);
		variableGenDecBtn.setToolTipText("Suppression dernière générée");
		layoutDatas.put(variableGenDecBtn, gdVariableGenDecBtn);

		generatriceBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdGeneratriceBtn = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdGeneratriceBtn.heightHint = 40;
		gdGeneratriceBtn.widthHint = 40;
		generatriceBtn.setLayoutData(gdGeneratriceBtn);
		generatriceBtn.setImage(IconsRegistry.IMG_STAIRS_UP);
		generatriceBtn
				.setToolTipText("Saisir les variables générées");
		layoutDatas.put(generatriceBtn, gdGeneratriceBtn);

		acquisitionBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdAcquisitionButton = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdAcquisitionButton.heightHint = 40;
		gdAcquisitionButton.widthHint = 40;
		acquisitionBtn.setLayoutData(gdAcquisitionButton);
		acquisitionBtn.setImage(IconsRegistry.IMG_ACQUISITION);
		acquisitionBtn
				.setToolTipText("Acquisition depuis un matériel semi-automatique");
		layoutDatas.put(acquisitionBtn,
				gdAcquisitionButton);

		codeEtatBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdCodeEtatButton = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdCodeEtatButton.heightHint = 40;
		gdCodeEtatButton.widthHint = 40;
		codeEtatBtn.setLayoutData(gdCodeEtatButton);
		codeEtatBtn.setImage(IconsRegistry.IMG_CODEETAT);
		codeEtatBtn.setToolTipText("Code Etat");
		layoutDatas.put(codeEtatBtn, gdCodeEtatButton);

		echelleBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdEchelleButton = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdEchelleButton.heightHint = 40;
		gdEchelleButton.widthHint = 40;
		echelleBtn.setLayoutData(gdEchelleButton);
		echelleBtn.setImage(IconsRegistry.IMG_ECHELLE);
		echelleBtn.setToolTipText("Echelle de notation");
		layoutDatas.put(echelleBtn, gdEchelleButton);

		metaDonneesBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gdMetaDonneesButton = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdMetaDonneesButton.widthHint = 40;
		gdMetaDonneesButton.heightHint = 40;
		metaDonneesBtn.setLayoutData(gdMetaDonneesButton);
		metaDonneesBtn.setImage(IconsRegistry.IMG_METADONNEES);
		metaDonneesBtn.setToolTipText("Metadonnes");
		layoutDatas.put(metaDonneesBtn, gdMetaDonneesButton);

		// paintBordersFor draws the toolkit's borders around the container's children, and adapt
		// applies the toolkit's look to this composite itself.
		toolkit.paintBordersFor(container);
		toolkit.adapt(this);

	}

	/**
	 * Looks up the GridData recorded for a control so that callers can change its hints in place;
	 * controls that were never put in layoutDatas have no entry to return.
	 */
	@Override
	public GridData getLayoutData(Control control) {
		return layoutDatas.get(control);
	}

	public Button getInfoBtn() {
		return infoBtn;
	}

	public Label getNomVarLbl() {
		return nomVarLbl;
	}

	public Label getImgIcone() {
		return imgIcone;
	}

	public Button getCodeEtatBtn() {
		return codeEtatBtn;
	}

	public Button getMetaDonneesBtn() {
		return metaDonneesBtn;
	}

	public Button getEchelleBtn() {
		return echelleBtn;
	}

	public Button getAcquisitionBtn() {
		return acquisitionBtn;
	}

	public Button getGeneratriceBtn() {
		return generatriceBtn;
	}

	public Button getListeBtn() {
		return listBtn;
	}

	public Button getVariableGenIncBtn() {
		return variableGenIncBtn;
	}

	public Button getVariableGenDecBtn() {
		return variableGenDecBtn;
	}


}
