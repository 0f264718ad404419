/*
 * Builds the identity-entry form page, which is shown under the tab title "Spatialisation".
 * createFormContent lays out a white body with two parts: a spatialisation section, driven by a
 * SpatialisationController that receives this page, and a collapsible table that recaps
 * spatialised objects. The controller's spatialised set reaches that table through
 * refreshRecapitulatifInput. updateSectionSaisieVariable stores the current business object in the
 * SaisieManager singleton, then updates the entry form and reflows the page. Calls made before
 * createFormContent do nothing harmful, because every access to a section or form is checked for
 * null.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.MesuresView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.SpatialisationView;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;

import java.util.LinkedHashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Cette classe défini la page Saisie identité.
 * 
 */
public class PageSaisieIdentite extends FormPage {

	private SpatialisationController controllerSpatialisation;
	private SpatialisationView sectionPartSpatialisation;
	private SectionPart sectionPartSaisieVariable;
	private SaisieFormulaireComposite saisieFormulaireComposite;
	private SectionPartRecapitulatifs sectionPartRecapitulatifs;
	private final AdonisUmpcMode mode;

	public AdonisUmpcMode getMode() {
		return mode;
	}

	/**
	 * Constructeur de la classe PageSaisieIdentite.
	 * 
	 * @param editor
	 *            l'éditeur parent de la page.
	 * @param modeUmpc
	 *            le mode de l'application.
	 */
	public PageSaisieIdentite(FormEditor editor, AdonisUmpcMode modeUmpc) {
		// The page id is "SaisieIdentite" and the tab title is "Spatialisation".
		super(editor, "SaisieIdentite", "Spatialisation");
		this.mode = modeUmpc;
	}

	@Override
	public void setFocus() {
		super.setFocus();
		// Focus goes on to the entry form only when one is set; otherwise the page keeps the
		// default focus.
		if (saisieFormulaireComposite != null) {
			saisieFormulaireComposite.setFocus();
		}
	}

	private FormToolkit toolkit;
	private ScrolledForm scrolledForm;
	private Form form;

	/**
	 * Méthode de création du contenu de la page.
	 */
	@Override
	protected void createFormContent(IManagedForm aManagedForm) {

		toolkit = aManagedForm.getToolkit();
		scrolledForm = aManagedForm.getForm();
		form = scrolledForm.getForm();
		// The header is hidden, so the sections start at the top of the body.
		form.getHead().setVisible(false);
		form.getBody().setLayout(new GridLayout());
		form.getBody().setBackground(
				Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		/*************************** Section : Spatialisation ***************************/
		sectionPartSpatialisation = new SpatialisationView(form.getBody(),
				toolkit, Section.TITLE_BAR);
		sectionPartSpatialisation.getSection().setText("Spatialisation");
		sectionPartSpatialisation.initialize(aManagedForm);

		GridData sectionPartSpatialisationGd = new GridData(SWT.FILL,
				SWT.TOP, true, false);
		sectionPartSpatialisationGd.minimumWidth = 300;
		sectionPartSpatialisationGd.minimumHeight = 250;
		sectionPartSpatialisation.getSection().setLayoutData(
				sectionPartSpatialisationGd);

		/* Controller de spatialisation */
		controllerSpatialisation = new SpatialisationController(
				sectionPartSpatialisation, this);

		toolkit.paintBordersFor(sectionPartSpatialisation.getSection());

		// Focus that reaches the form is passed to the spatialisation section, so keyboard entry
		// lands there.
		form.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				sectionPartSpatialisation.setFocus();
			}
		});

		/* Set Focus du widget de spatialisation */
		sectionPartSpatialisation.getSection().addFocusListener(
				new FocusAdapter() {
					@Override
					public void focusGained(FocusEvent e) {
						sectionPartSpatialisation.setFocus();
					}
				});

		/**************************** Section récapitulatifs *******************/
		sectionPartRecapitulatifs = new SectionPartRecapitulatifs(
				aManagedForm, form.getBody(), toolkit, Section.TITLE_BAR
						| Section.TWISTIE, this);
		sectionPartRecapitulatifs.getSection();
		toolkit.paintBordersFor(sectionPartRecapitulatifs.getSection());
		// This call must come after the recap section is built; if it ran earlier, the null check
		// in refreshRecapitulatifInput would skip it and the table would stay empty.
		refreshRecapitulatifInput(controllerSpatialisation.getSpatialized());
		// Focus is set last, once both sections exist.
		sectionPartSpatialisation.setFocus();
	}

	/**
	 * Méthode de mise à jour des inputs du tableau récapitulatif.
	 * 
	 */
	public void refreshRecapitulatifInput(LinkedHashSet<ObjetMetier> spatialized) {
		// The recap section is null until createFormContent has run.
		if (sectionPartRecapitulatifs != null) {
			sectionPartRecapitulatifs.setInput(spatialized);
		}
	}

	/**
	 * Méthode de rafraichissement des inputs du tableau récapitulatif.
	 * 
	 */
	public void refreshContent() {
		// This redraws the labels for the input already set; a changed set of objects must go
		// through refreshRecapitulatifInput instead.
		if (sectionPartRecapitulatifs != null) {
			sectionPartRecapitulatifs.getTableViewerRecap().refresh();
		}
	}

	/**
	 * Recalcul la section saisie avec l'objet métier courant.
	 * 
	 * @param obj
	 *            L'odjet sur lequel travailler.
	 */
	public void updateSectionSaisieVariable(ObjetMetier obj) {
		// Fixer l'objet métier courant.
		SaisieManager.getInstance().setObjetMetierCurrent(obj);

		// Mettre à jour le contenu de la section.
		if (saisieFormulaireComposite != null) {
			saisieFormulaireComposite.updateContent(obj);
			// Validation is allowed only when the object has at least one variable to enter. An
			// object with an empty variable list gets a disabled button.
			if (SaisieManager.getInstance().getListVariablesForObjetMetier(obj)
					.isEmpty()) {
				saisieFormulaireComposite.enableBtnValider(false);

			} else {
				saisieFormulaireComposite.enableBtnValider(true);
			}
		}
		if (sectionPartSaisieVariable != null) {
			sectionPartSaisieVariable.getSection().layout();
			sectionPartSaisieVariable.refresh();
		}
		// A forced reflow recomputes the layout, so size changes in the updated sections become
		// visible.
		getManagedForm().reflow(true);
	}

	public SpatialisationController getControllerSpatialisation() {
		return controllerSpatialisation;
	}

	/**
	 * The page manager comes from a static accessor on MesuresView, so it is not held by this
	 * page.
	 */
	public ISaisiePageManager getSaisiePageManager() {
		return MesuresView.getPageManager();
	}
}
