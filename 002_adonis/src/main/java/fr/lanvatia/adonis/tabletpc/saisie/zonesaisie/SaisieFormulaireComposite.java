/*
 * Builds the SWT entry form for the business object currently selected, with one editable measure
 * row per repetition of each active variable and read-only columns for preloaded measures of its
 * connected variables. updateContent is the entry point: it disposes every child, rebuilds the
 * shared controllers list in display order, sizes the rows, adds a Valider button and moves focus
 * to the first editable row. setFocusNextControl and setFocusOnLastSelectedControl navigate that
 * same list. The Valider button calls validate, which passes every controller to the inherited
 * validerSaisie and clears the zone on success.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePage;
import fr.lanvatia.adonis.tabletpc.saisie.SaisieWidget;
import fr.lanvatia.adonis.tabletpc.saisie.service.AcquisitionService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.FocusKeyMesureAdapter;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.ISelectNextControl;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.IncrementGenericAdapter;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureFormController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesurePrechargeeController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 
 * SaisieFormulaireComposite est le widget qui affiche la liste des variable active.
 */
public class SaisieFormulaireComposite extends AbstractZoneSaisie implements ISelectNextControl {

	/** The controllers. */
	protected List<MesureController> controllers = new ArrayList<MesureController>();

	/** The toolkit. */
	private final FormToolkit toolkit;

	/** Boutton de validation des saisies. */
	private Button bouttonValider;
	/**
	 * First editable controller built by the last updateContent, or null when no editable row
	 * exists; used to place the initial focus.
	 */
	private MesureController firstController;

	/**
	 * Instantiates a new saisie formulaire composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param toolkit
	 *            the toolkit
	 * @param style
	 *            the style
	 * @param pageManager
	 *            the page manager
	 */
	public SaisieFormulaireComposite(Composite parent, FormToolkit toolkit, int style, ISaisiePageManager pageManager) {
		// The layout is a default one-column GridLayout, so controllers and the button stack
		// vertically at the top left on a white background.
		super(parent, style, pageManager);
		this.toolkit = toolkit;
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = true;
		setLayout(gridLayout);
		if (toolkit != null) {
			// Without a toolkit the composite keeps plain SWT styling, and some steps below (such
			// as the no-variable label) are skipped.
			toolkit.adapt(this);
		}
	}

	/** {@inheritDoc} */
	@Override
	public MesureController getMesureControlerFromMesureComposite(AbstractMesureComposite mesureComposite) {
		// Linear search by identity of the view against the live controllers list; returns null
		// when the composite belongs to no controller of the current content.
		for (MesureController currentMc : getMesureControllers()) {
			if (currentMc.getView() == mesureComposite) {
				return currentMc;
			}
		}
		return null;

	}

	/** {@inheritDoc} */
	@Override
	public void updateContent(ObjetMetier objCurrent) {
		boolean estMort = false;
		/* Suppression des widgets */
		for (Control c : this.getChildren()) {
			c.dispose();
		}
		// Children and controllers are dropped before the null check, so a null object leaves an
		// empty zone with no Valider button.
		controllers.clear();
		if (objCurrent == null) {
			return;
		}
		/* Création des wiget associés à l'objet métier sélectionné. */
		List<Variable> setVar = new ArrayList<Variable>(SaisieManager.getInstance().getListVariablesForObjetMetier(objCurrent));
		// Sorting a copy by VariableOrderComparator fixes display order, which is also the order
		// used by keyboard navigation.
		Collections.sort(setVar, new VariableUtil.VariableOrderComparator());
		firstController = null;
		if ((setVar != null) && (setVar.size() > 0)) {
			Variable lastActiveVariable = null;
			// Scans backwards for the last variable that is active and has no generating variable;
			// only such variables get rows below, so this is the last row group shown.
			for (int i = setVar.size() - 1; i >= 0; i--) {
				if (setVar.get(i).isActive()) {
					if (setVar.get(i).getVariableGeneratrice() == null) {
						lastActiveVariable = setVar.get(i);
						break;
					}
				}
			}
			// Plus grand libelle de nom de variable
			int maxNomVarLblSize = 0;
			// A single AcquisitionService bound to this shell is shared by every editable
			// controller built in this pass.
			AcquisitionService acquisitionService = new AcquisitionService(getShell());
			for (Variable variableCourante : setVar) {
				if (variableCourante.isActive()) {
					if (variableCourante.getVariableGeneratrice() == null) {
						boolean lastVar = lastActiveVariable == variableCourante;
						/*
						 * Données qui seront affichés dans les colonnes non éditable
						 */
						EList<Variable> connectedVariableList = variableCourante.getVariableConnectee();
						if (connectedVariableList != null) {
							// LinkedHashSet drops repeated connected variables while keeping their
							// first-seen order, so each gets at most one column group.
							Set<Variable> suppressionDesDoublons = new LinkedHashSet<Variable>();
							/*
							 * Suppression des doublons.
							 */
							for (Variable variable : connectedVariableList) {
								suppressionDesDoublons.add(variable);
							}

							List<MesureVariable> mesuresFound = new ArrayList<MesureVariable>();
							for (MesureVariable mesPreChargee : variableCourante.getMesuresVariablesPrechargees()) {
								// Only preloaded measures of the object being shown are kept;
								// preloaded values of other objects on the same variable are
								// ignored.
								if (mesPreChargee.getObjetMetier() == objCurrent) {
									mesuresFound.add(mesPreChargee);
								}
							}
							MesurePrechargeeController controllerPrecharge = null;
							/* on créé une colonne par variable connectée */
							for (Variable connectedVariable : suppressionDesDoublons) {
								for (MesureVariable mesPreChargee : mesuresFound) {
									if (mesPreChargee.getVariable() == connectedVariable) {
										controllerPrecharge = new MesurePrechargeeController(this, connectedVariable, objCurrent, mesPreChargee);
										controllers.add(controllerPrecharge);
									}
								}
							}
							if (controllerPrecharge == null) {
								// Reached only when no preloaded measure matched any connected
								// variable: then each connected variable gets one empty read-only
								// column.
								for (Variable connectedVariable : suppressionDesDoublons) {
									controllerPrecharge = new MesurePrechargeeController(this, connectedVariable, objCurrent, null);
									controllers.add(controllerPrecharge);
								}
							}
						}
						/*
						 * Création mesure editable
						 */
						List<MesureVariable> mesureVariables = SaisieManager.getInstance().getListMesureVariable(objCurrent, variableCourante);
						MesureFormController controller = null;
						int nbRepetitions = variableCourante.getNbRepetitionSaisies();
						// Repetitions are numbered from 1 and take existing measures in list
						// order. Example: nbRepetitions 3 with 2 stored measures binds repetitions
						// 1 and 2 to them and gives repetition 3 a null measure.
						for (int i = 1; i <= nbRepetitions; i++) {
							MesureVariable mes = null;
							if (mesureVariables.size() >= i) {
								mes = mesureVariables.get(i - 1);
							}
							controller = new MesureFormController(this, variableCourante, objCurrent, i, nbRepetitions, mes, acquisitionService);
							this.addFocusListener(controller);
							this.controllers.add(controller);
							// Tracks the longest variable name label in characters so every row
							// can later get the same label column width.
							maxNomVarLblSize = Math.max(maxNomVarLblSize, controller.getView().getNomVarLbl().getText().length());
							if (firstController == null) {
								firstController = controller;
							}
							// Only the final repetition of the last active variable is flagged as
							// last, which lets its key adapter treat it as the end of the form.
							addEventOnLastControl(controller, (lastVar && (i == nbRepetitions)));
						}
						if (variableCourante instanceof VariableGeneratrice) {
							if (((VariableGeneratrice) variableCourante).isDenombrementParIncrement()) {
								// controller here is the one for the final repetition, so the
								// increment button of that row drives counting by increment.
								IncrementGenericAdapter incrementGenericAdapter = new IncrementGenericAdapter(controller, lastVar, this);
								controller.getView().getVariableGenIncBtn().addSelectionListener(incrementGenericAdapter);
							}
						}
					}
				}
			}
			// Neighbours are set only after the whole list is built, so each controller sees every
			// row, including ones created after it.
			for (MesureController mc : controllers) {
				mc.setVoisins(controllers);
				mc.updateCodeEtat(false);

				if (mc instanceof MesureFormController) {
					MesureFormController mfc = (MesureFormController) mc;
					GridData gridData = mfc.getView().getLayoutData(mfc.getView().getNomVarLbl());
					if (gridData != null) {
						// Label width is estimated at 9 pixels per character; a 12-character
						// longest name gives 108 pixels.
						gridData.widthHint = maxNomVarLblSize * 9;
					}

					if (toolkit != null) {
						toolkit.adapt(mfc.getView());
					}
					Object data = mfc.getView().getLayoutData();
					if (data instanceof GridData) {
						GridData gData = (GridData) data;
						// Editable rows get a 400 pixel minimum and a 600 pixel preferred width.
						gData.minimumWidth = 400;
						gData.widthHint = 600;
					}
				}
				else if (mc instanceof MesurePrechargeeController) {
					MesurePrechargeeController mpc = (MesurePrechargeeController) mc;
					// Read-only labels use 7 pixels per character, so a 12-character name gives 84
					// pixels.
					mpc.getView().getLayoutData(mpc.getView().getNomVarLbl()).widthHint = maxNomVarLblSize * 7;
					if (DispositifUtil.estMort(objCurrent)) {
						// Preloaded columns are hidden when DispositifUtil.estMort reports the
						// object as dead.
						mpc.getView().setVisible(false);
					}
					if (toolkit != null) {
						toolkit.adapt(mpc.getView());
					}
				}
			}
		}
		else if (toolkit != null) {
			// Shown only when the object has no active variable and a toolkit exists; the message
			// spans two columns.
			Label lbl = toolkit.createLabel(this, "Il n'y a aucune variable active de définie sur " + objCurrent.getClass().getSimpleName());
			lbl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		}

		// création du bouton de validation
		createValiderBtn();

		// Relayout of all descendants followed by a reflow of the managed form lets the scrolled
		// page adapt to the new content size.
		this.layout(true, true);
		if (pageManager != null) {
			SaisieWidget saisieWidget = pageManager.getSaisieWidget();
			if (saisieWidget instanceof SaisiePage) {
				((SaisiePage) saisieWidget).getManagedForm().reflow(true);
			}
		}
		if (firstController != null) {
			try {
				Control ctlToFocus = firstController.getWidgetControl();
				// The code-state text takes priority over the value widget when it is visible.
				if (firstController.getView().getCodeEtatTxt().isVisible()) {
					ctlToFocus = firstController.getView().getCodeEtatTxt();
				}
				if (!ctlToFocus.isDisposed()) {
					// forceFocus followed by setFocus; any failure while focusing is only logged
					// so that the rebuild itself still completes.
					ctlToFocus.forceFocus();
					ctlToFocus.setFocus();
				}
			}
			catch (Exception e) {
				CoreUtilActivator.getLogger().logError(e);
			}
		}
		if (estMort && (bouttonValider != null)) {
			bouttonValider.setFocus();
		}

	}

	/**
	 * Crée le bouton de validation des saisies.
	 */
	private void createValiderBtn() {
		Composite gpBoutons = null;
		if (toolkit != null) {
			// With a toolkit the button container gets form styling; otherwise a plain composite
			// is used.
			gpBoutons = toolkit.createComposite(this);
		}
		else {
			gpBoutons = new Composite(this, SWT.NONE);
		}
		// Two-column grid holding only the Valider button.
		gpBoutons.setLayout(new GridLayout(2, false));
		this.bouttonValider = new Button(gpBoutons, SWT.PUSH);
		GridData gd_bouttonValider = new GridData();
		gd_bouttonValider.heightHint = 40;
		gd_bouttonValider.widthHint = 150;
		bouttonValider.setLayoutData(gd_bouttonValider);
		bouttonValider.setText("Valider");
		bouttonValider.setImage(IconsRegistry.IMG_CONFIRM);
		bouttonValider.addSelectionListener(new ValiderSelection());
	}

	/** {@inheritDoc} */
	@Override
	public void setFocusNextControl(MesureController ctl, boolean boucle) {
		// With fewer than two controllers there is nowhere else to go.
		if (controllers.size() < 2) {
			return;
		}
		// Preloaded controllers are skipped; only MesureFormController rows take focus. If ctl is
		// not in the list, indexOf gives -1 and the search starts at index 0.
		int currentIdx = controllers.indexOf(ctl);
		MesureFormController controlerASelectioner = null;
		for (int indexSuivant = currentIdx + 1; indexSuivant < controllers.size(); indexSuivant++) {
			if (controllers.get(indexSuivant) instanceof MesureFormController) {
				controlerASelectioner = (MesureFormController) controllers.get(indexSuivant);
				break;
			}
		}
		if ((controlerASelectioner == null) && boucle) {
			// Wrap-around search from the start up to the current row. Example: controllers [P,
			// F1, F2] with ctl F2 and boucle true finds F1 at index 1.
			for (int indexSuivant = 0; indexSuivant < currentIdx; indexSuivant++) {
				if (controllers.get(indexSuivant) instanceof MesureFormController) {
					controlerASelectioner = (MesureFormController) controllers.get(indexSuivant);
					break;
				}
			}
		}
		if (controlerASelectioner != null) {
			if (controlerASelectioner.getWidgetControl().isVisible()) {
				controlerASelectioner.getWidgetControl().setFocus();
				// Visibility is read again after setFocus; if the value widget is no longer
				// visible by then, focus goes to the code-state text instead.
				if (!controlerASelectioner.getWidgetControl().isVisible()) {
					controlerASelectioner.getView().getCodeEtatTxt().setFocus();
				}
			}
			else if (controlerASelectioner.getView().getCodeEtatTxt().isVisible()) {
				controlerASelectioner.getView().getCodeEtatTxt().setFocus();
			}
		}
	}

	/**
	 * Ajout d'un listener vers le controller pour gérer l'ajout d'une nouvelle mesure et enchainer automatique sur une nouvelle variable.
	 * 
	 * @param ctl
	 *            the ctl
	 * @param last
	 *            the last
	 */
	private void addEventOnLastControl(MesureFormController ctl, boolean last) {
		// The same adapter listens to traversal and key events on both the code-state text and the
		// value widget of the row.
		FocusKeyMesureAdapter focusKeyMesureAdapter = new FocusKeyMesureAdapter(ctl, last, this);
		if (ctl != null) {
			ctl.getView().getCodeEtatTxt().addTraverseListener(focusKeyMesureAdapter);
			ctl.getWidgetControl().addTraverseListener(focusKeyMesureAdapter);
			ctl.getView().getCodeEtatTxt().addKeyListener(focusKeyMesureAdapter);
			ctl.getWidgetControl().addKeyListener(focusKeyMesureAdapter);
		}
	}

	private final class ValiderSelection extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			validate();
			// Validation may dispose this zone, so layout is only requested while it is still
			// alive.
			if (!isDisposed()) {
				layout(true, true);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean validate() {
		// The object validated is the current one from the SaisieManager singleton, not a value
		// kept by this zone.
		ObjetMetier objetMetierCurrent = SaisieManager.getInstance().getObjetMetierCurrent();
		if (super.validerSaisie(objetMetierCurrent, getMesureControllers())) {
			if (pageManager != null) {
				pageManager.validerSaisie();
			}
			// On success the page manager is notified before the zone is cleared; on failure the
			// entries remain for correction.
			clear();
			return true;
		}
		return false;
	}

	/**
	 * Gets the mesure controllers.
	 * 
	 * @return the mesure controllers
	 */
	public List<MesureController> getMesureControllers() {
		// Returns the live list, so callers see and share each rebuild done by updateContent.
		return this.controllers;
	}

	@Override
	public void setFocusOnLastSelectedControl() {
		// With no current controller the focus falls back to the first controller, then the first
		// row in list order whose widget is visible and enabled or whose code-state text is
		// visible.
		if (getMesureControllerCourant() == null) {
			if ((firstController != null) && (firstController.getWidgetControl() != null)) {
				if (firstController.getWidgetControl().isVisible() && firstController.getWidgetControl().isEnabled()) {
					firstController.getWidgetControl().setFocus();
				}
				else if (firstController.getView().getCodeEtatTxt().isVisible()) {
					firstController.getView().getCodeEtatTxt().setFocus();
				}
				else {
					for (MesureController mesureController : controllers) {
						if (mesureController.getWidgetControl().isVisible() && mesureController.getWidgetControl().isEnabled()) {
							mesureController.getWidgetControl().setFocus();
							break;
						}
						else if (mesureController.getView().getCodeEtatTxt().isVisible()) {
							mesureController.getView().getCodeEtatTxt().setFocus();
							break;
						}
					}
				}
			}
		}
		else {
			for (MesureController mc : controllers) {
				// Controllers are matched to the current one by identity of their widget.
				if (mc.getWidget() == getMesureControllerCourant().getWidget()) {
					if (mc.getWidgetControl().isVisible()) {
						mc.getWidgetControl().setFocus();
					}
					else if (((MesureFormController) mc).getView().getCodeEtatTxt().isVisible()) {
						((MesureFormController) mc).getView().getCodeEtatTxt().setFocus();
					}
					break;
				}
			}
		}
	}

	/**
	 * Active ou désactive le bouton de validation de la zone de saisie.
	 * 
	 * @param enabled
	 *            true si le bouton est actif false sinon.
	 */
	public void enableBtnValider(boolean enabled) {
		// The button exists only after updateContent has run with a non-null object.
		bouttonValider.setEnabled(enabled);
	}
}
