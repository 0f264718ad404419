/*
 * Builds one measurement row as a bordered grid container. It holds an error icon and a fixed-size
 * value area driven by a StackLayout. After them come seven 40x40 icon buttons for actions, rating
 * scale, increment, decrement, generation, acquisition and list. Each button's GridData is stored
 * in layoutDatas, and each control is exposed through a getter so a controller can attach
 * listeners and show or hide buttons. The controller also decides what the stack shows.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class MesureTabComposite extends AbstractMesureComposite {
	private final Label imgIcone;
	private final Button actionsBtn;
	private final Button echelleBtn;
	private final Button generatriceBtn ;
	private final Button acquisitionBtn;
	private final Button listeAlphaBtn;
	private final Button variableGenIncBtn;
	private final Button variableGenDecBtn;

	public MesureTabComposite(Composite parent, int style) {
		// The style argument is not passed on; the composite is always built with SWT.NONE.
		super(parent, SWT.NONE);

		final Composite container = toolkit.createComposite(this, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// GridLayout counts only children whose GridData is not excluded, so the controller's
		// hiding of buttons decides which controls fall into the seven columns of each row.
		final GridLayout cGridLayout = new GridLayout(7,false);
		cGridLayout.verticalSpacing = 0;
		cGridLayout.horizontalSpacing = 5;
		cGridLayout.marginWidth = 0;
		cGridLayout.marginHeight = 0;
		container.setLayout(cGridLayout);

		// Icone erreur
		this.imgIcone = createErrIcon(container);

		// Mesure value widget
		mesureValueComposite = toolkit.createComposite(container, SWT.NONE);
		final GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.heightHint = 30;
		gd_composite.widthHint = 90;
		mesureValueComposite.setLayoutData(gd_composite);
		layoutDatas.put(mesureValueComposite, gd_composite);
		mesureValueStackLayout = new StackLayout();
		mesureValueComposite.setLayout(mesureValueStackLayout);

		// Read-only text used to show a state code in place of the value.
		this.codeEtatTxt = toolkit.createText(mesureValueComposite, "", SWT.CENTER);
		codeEtatTxt.setEditable(false);


		// Opens MesureTabActions for the state-code and metadata actions.
		this.actionsBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdActionsBtn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdActionsBtn.heightHint = 40;
		gdActionsBtn.widthHint = 40;
		actionsBtn.setLayoutData(gdActionsBtn);
		actionsBtn.setImage(IconsRegistry.IMG_UP);
		actionsBtn.setToolTipText("Actions");
		layoutDatas.put(actionsBtn, gdActionsBtn);


		// Shown by the controller only for plain variables that have a rating scale.
		this.echelleBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdEchelleButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdEchelleButton.heightHint = 40;
		gdEchelleButton.widthHint = 40;
		echelleBtn.setLayoutData(gdEchelleButton);
		echelleBtn.setImage(IconsRegistry.IMG_ECHELLE);
		echelleBtn.setToolTipText("Echelle de notation");
		layoutDatas.put(echelleBtn, gdEchelleButton);

		// This button and the next are hidden unless the variable is a generating one counted by
		// increment.
		this.variableGenIncBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdVariableGenIncBtn= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdVariableGenIncBtn.heightHint = 40;
		gdVariableGenIncBtn.widthHint = 40;
		variableGenIncBtn.setLayoutData(gdVariableGenIncBtn);
		variableGenIncBtn.setImage(IconsRegistry.IMG_VAL_GEN_INC);
		variableGenIncBtn.setToolTipText("Incrémentation");
		layoutDatas.put(variableGenIncBtn, gdVariableGenIncBtn);
		
		this.variableGenDecBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdVariableGenDecBtn= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdVariableGenDecBtn.heightHint = 40;
		gdVariableGenDecBtn.widthHint = 40;
		variableGenDecBtn.setLayoutData(gdVariableGenDecBtn);
		variableGenDecBtn.setImage(IconsRegistry.IMG_VAL_GEN_DEC);
		variableGenDecBtn.setToolTipText("Suppression dernière générée");
		layoutDatas.put(variableGenDecBtn, gdVariableGenDecBtn);

		// Hidden for semi-automatic variables and for variables that are themselves generated.
		this.generatriceBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdGeneratriceBtn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdGeneratriceBtn.heightHint = 40;
		gdGeneratriceBtn.widthHint = 40;
		generatriceBtn.setLayoutData(gdGeneratriceBtn);
		generatriceBtn.setImage(IconsRegistry.IMG_STAIRS_UP);
		generatriceBtn.setToolTipText("Saisir les variables générées");
		layoutDatas.put(generatriceBtn, gdGeneratriceBtn);

		// Shown only for semi-automatic variables.
		this.acquisitionBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdAcquisitionButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdAcquisitionButton.heightHint = 40;
		gdAcquisitionButton.widthHint = 40;
		acquisitionBtn.setLayoutData(gdAcquisitionButton);
		acquisitionBtn.setImage(IconsRegistry.IMG_ACQUISITION);
		acquisitionBtn.setToolTipText("Acquisition depuis un matériel semi-automatique");
		layoutDatas.put(acquisitionBtn, gdAcquisitionButton);

		// Gets its list listener only when a list is available for a plain variable.
		this.listeAlphaBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdListeAlphaButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdListeAlphaButton.heightHint = 40;
		gdListeAlphaButton.widthHint = 40;
		listeAlphaBtn.setLayoutData(gdListeAlphaButton);
		listeAlphaBtn.setImage(IconsRegistry.IMG_LISTE);
		listeAlphaBtn.setToolTipText("Affichage de la liste");
		layoutDatas.put(listeAlphaBtn, gdListeAlphaButton);

		toolkit.paintBordersFor(container);
		// Applies the form toolkit's colours to the whole row.
		toolkit.adapt(this);
	}

	public Label getImgIcone() {
		return imgIcone;
	}


	public Button getActionsBtn() {
		return actionsBtn;
	}

	public Button getEchelleBtn() {
		return echelleBtn;
	}

	public Button getGeneratriceBtn() {
		return generatriceBtn;
	}

	public Button getAcquisitionBtn() {
		return acquisitionBtn;
	}

	public Button getlisteAlphaBtn() {
		return listeAlphaBtn;
	}

	public Button getVariableGenIncBtn() {
		return variableGenIncBtn;
	}

	public Button getVariableGenDecBtn() {
		return variableGenDecBtn;
	}

}
