/*
 * Base SWT composite for one measurement row, laid out as a grid with no margins or spacing. The
 * create helpers build the shared info button, name label and error icon through one FormToolkit
 * and record each control's GridData in layoutDatas, so callers can look it up or change it later.
 * Background colours are pushed down the whole child tree, except into buttons, text and date
 * fields. The value composite, state-code text and date label are not built here; they are set by
 * subclasses or through the setters, and focus() falls back through them in order.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.icons.IconsRegistry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractMesureComposite extends Composite {
	
	
	protected FormToolkit toolkit;

	protected Composite mesureValueComposite;
	protected Text codeEtatTxt;
	protected StackLayout mesureValueStackLayout;
	protected Label dateMesureLbl;
	
	/**
	 * Filled by the create helpers, one entry per control they build, so getLayoutData returns
	 * null for any control created some other way.
	 */
	protected Map<Control, GridData> layoutDatas = new HashMap<Control, GridData>();
	
	
	public AbstractMesureComposite(Composite parent, int style) {
		super(parent, style);
		// Built on the parent's display; every create helper uses this toolkit, so replacing it
		// through setToolkit changes how later controls are made.
		toolkit = new FormToolkit(parent.getDisplay());
		
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		final GridLayout gridLayout = new GridLayout();
		// Zero spacing and margins let stacked rows sit flush against each other.
		gridLayout.verticalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
	}
	
	protected Button createInfoButton(Composite container){
		Button infoBtn = toolkit.createButton(container, "", SWT.NONE);
		GridData gd_infoBtn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_infoBtn.heightHint = 40;
		gd_infoBtn.widthHint = 40;
		infoBtn.setLayoutData(gd_infoBtn);
		infoBtn.setImage(PlatformUI.getWorkbench().getSharedImages()
				.getImage(ISharedImages.IMG_LCL_LINKTO_HELP));
		layoutDatas.put(infoBtn, gd_infoBtn);
		// Hidden at creation, but it still takes its 40x40 cell, because its GridData is not
		// marked exclude; the map entry lets a caller change that.
		infoBtn.setVisible(false);
		return infoBtn;
	}
	
	protected Label createNameLabel(Composite container){
		final Label nomVarLbl = toolkit.createLabel(container, "Variable", SWT.NONE);
		final GridData gdNomVarLbl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		nomVarLbl.setLayoutData(gdNomVarLbl);
		layoutDatas.put(nomVarLbl, gdNomVarLbl);
		return nomVarLbl;
	}
	
	protected Label createErrIcon(Composite container){
		final Label imgIcone = toolkit.createLabel(container, null, SWT.NONE);
		imgIcone.setImage(IconsRegistry.IMG_TEST_ERR);
		final GridData gdImgIcone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		imgIcone.setLayoutData(gdImgIcone);
		layoutDatas.put(imgIcone, gdImgIcone);
		// Hidden like the info button, so it keeps its cell and showing it later does not shift
		// the row.
		imgIcone.setVisible(false);
		return imgIcone;
		
	}
	
	

	/**
	 * Overrides Composite.setBackground so the new colour also reaches every nested child, not
	 * only this composite.
	 */
	public void setBackground(Color color) {
		super.setBackground(color);
		for (Control ctl : getChildren()) {
			setBackground(ctl, color);
		}
	}
	
	private static void setBackground(Control control, Color color) {
		// Buttons, text and date fields keep their own background, and the walk does not go below
		// them.
		if (control instanceof Button || control instanceof Text || control instanceof DateTime) {
			return;
		}
		control.setBackground(color);
		if (control instanceof Composite) {
			Composite comp = (Composite) control;
			for (Control ctl : comp.getChildren()) {
				setBackground(ctl, color);
			}
		}
	}
	


	public Map<Control, GridData> getLayoutDatas() {
		return layoutDatas;
	}
	
	public GridData getLayoutData(Control control){
		return layoutDatas.get(control);
	}
	
	public void setLayoutDatas(Map<Control, GridData> layoutDatas) {
		// Replaces the whole map, so entries the create helpers stored in the old map are no
		// longer returned by getLayoutData.
		this.layoutDatas = layoutDatas;
	}

	public Composite getMesureValueComposite() {
		return mesureValueComposite;
	}

	
	public void setMesureValueComposite(Composite mesureValueComposite) {
		this.mesureValueComposite = mesureValueComposite;
	}

	public Label getDateMesureLbl() {
		return dateMesureLbl;
	}

	
	public void setDateMesureLbl(Label dateMesureLbl) {
		this.dateMesureLbl = dateMesureLbl;
	}

	public FormToolkit getToolkit() {
		return toolkit;
	}

	
	public void setToolkit(FormToolkit toolkit) {
		this.toolkit = toolkit;
	}

	public Text getCodeEtatTxt() {
		return codeEtatTxt;
	}

	
	public void setCodeEtatTxt(Text codeEtatTxt) {
		this.codeEtatTxt = codeEtatTxt;
	}

	public StackLayout getMesureValueStackLayout() {
		return mesureValueStackLayout;
	}

	
	public void setMesureValueStackLayout(StackLayout mesureValueStackLayout) {
		this.mesureValueStackLayout = mesureValueStackLayout;
	}
	
	/**
	 * Tries the value composite first, then the state-code text, and takes the first one that is
	 * non-null, not disposed and visible. For example, with no value composite set, a visible
	 * state-code text gets the focus. If neither qualifies, the row itself gets it.
	 */
	public boolean focus() {
		Control comp = getMesureValueComposite();
		if (comp != null) {
			if (!comp.isDisposed() && comp.isVisible()) {
				return comp.setFocus();
			}
		}
		comp = getCodeEtatTxt();
		if (comp != null) {
			if (!comp.isDisposed() && comp.isVisible()) {
				return comp.setFocus();	
			}
		}
		
		return setFocus();
	}
	
	/**
	 * Plain delegate to Composite.setFocus; focus() uses it as its last fallback.
	 */
	public boolean setFocus(){
		return super.setFocus();
	}
}
