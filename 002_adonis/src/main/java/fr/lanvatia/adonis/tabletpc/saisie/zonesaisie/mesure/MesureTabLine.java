/*
 * Builds one row of a tabular measure-entry view for a single business object. For each variable
 * and each of its repetitions, it adds either measure controllers (preloaded ones for connected
 * variables, then an editable one) or an empty label, and it ends the row with a validation
 * button. The controllers list is filled in creation order and then handed to every controller as
 * its neighbour list, so focus moves follow that order. Validation passes the controllers to the
 * parent composite, which decides whether to accept them. The button icon and row colour depend on
 * whether a measure of the current entry already concerns the object.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.AcquisitionService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieTabulaireComposite;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MesureTabLine implements ISelectNextControl {
	/**
	 * Background of the parent composite, captured before any child is built; setEnabled falls
	 * back to it for rows that are disabled or already validated.
	 */
	private final Color defaultBackground;
	private final SaisieTabulaireComposite saisieTabComposite;
	private final int indice;
	private final ObjetMetier objetMetier;
	/**
	 * Controllers in creation order; within one variable, preloaded controllers always come before
	 * the editable one.
	 */
	private final List<MesureController> controllers;

	/**
	 * Set by addValidationButton inside the constructor, so every public method sees it non-null.
	 */
	private Button validationButton;

	public MesureTabLine(final FormToolkit toolkit, final SaisieTabulaireComposite composite,
			final List<Variable> variablesCourantes, final ObjetMetier courant, final RGB background, final int indice) {
		saisieTabComposite = composite;
		this.indice = indice;
		objetMetier = courant;
		controllers = new ArrayList<MesureController>();
		defaultBackground = saisieTabComposite.getBackground();
		
		boolean estMort = false;

		// One acquisition service is shared by every editable controller of the row.
		final AcquisitionService acquisitionService = new AcquisitionService(composite.getShell());

		for (final Variable var : variablesCourantes) {
			// Each repetition gives its own cell, e.g. a variable with 3 repetitions yields 3
			// editable controllers, or 3 empty labels when the type test below fails.
			for (int j = 0; j < var.getNbRepetitionSaisies(); j++) {
				
				// Variables whose traversal-unit type differs from the object's get an empty label
				// instead of a controller, so the cell is still filled.
				if (var.getUniteParcoursType() == DispositifUtil.getTypeUniteParcours(objetMetier)) {

					final EList<Variable> variableConnecteeList = var.getVariableConnectee();
					// Preloaded controllers are built only on the first repetition, but that pass
					// covers every repetition at once.
					if (variableConnecteeList != null && (j == 0)) {
						// Counts preloaded measures of this object; e.g. 2 connected variables and 1
						// matching preloaded measure give found = 1.
						int found = 0;
						for (final MesureVariable mesPreChargee : var.getMesuresVariablesPrechargees()) {
							if (mesPreChargee.getObjetMetier() == objetMetier) {
								for (final Variable connectedVariable : variableConnecteeList) {
									final MesurePrechargeeController controller = new MesurePrechargeeController(
											saisieTabComposite, connectedVariable, objetMetier, mesPreChargee);
									controllers.add(controller);
								}
								found++;
							}
						}

						// Pads with empty preloaded controllers up to the repetition count.
						for (int i = found; i < var.getNbRepetitionSaisies(); i++) {
							// Example: 3 repetitions, found = 1 and 2 connected variables give 2
							// filled controllers plus (3 − 1) × 2 = 4 empty ones.
							for (final Variable connectedVariable : variableConnecteeList) {
								final MesurePrechargeeController controller = new MesurePrechargeeController(
										saisieTabComposite, connectedVariable, objetMetier, null);
								controllers.add(controller);
							}
						}
					}

					MesureVariable existante = null;
					final List<MesureVariable> mesureVariables = SaisieManager.getInstance().getListMesureVariable(objetMetier, var);
					// The j-th stored measure is reused for the j-th repetition only if it exists
					// and belongs to this object by identity. Otherwise the controller starts with
					// null, e.g. 2 stored measures and j = 2.
					if (mesureVariables.size() > j && mesureVariables.get(j).getObjetMetier() == objetMetier) {
						existante = mesureVariables.get(j);
					}
					
					final MesureTabController controller = new MesureTabController(saisieTabComposite, var, objetMetier,
							existante, acquisitionService);
					// Each editable view gets its own Color built from the row's RGB.
					controller.getView().setBackground(new Color(controller.getView().getDisplay(), background));
					saisieTabComposite.addFocusListener(controller);
				
					controllers.add(controller);
				} else {
					if (toolkit != null) {
						toolkit.createLabel(saisieTabComposite, "", SWT.NONE);
					} else {
						new Label(saisieTabComposite, SWT.NONE);
					}
				}
			}
		}
		// Added after every cell, so the button is the row's last widget; its first icon reflects
		// isLineValidated at construction time.
		addValidationButton(saisieTabComposite, toolkit, background, controllers);

		// puis on gere le focus suivant
		int i = 0;
		// Second pass, run once all controllers exist, because each one receives the complete list
		// as its neighbours.
		for (final MesureController mc : controllers) {
			mc.setVoisins(controllers);
			mc.updateCodeEtat(false);
			// A measure already attached to a session is shown from its stored value; otherwise
			// the widget is filled from the variable alone.
			if (mc.getMesure().getSession() != null) {
				mc.setWidgetMesureValue();
			} else {
				mc.getWidget().fillControl(mc.getVariable(), null);
			}

			boolean last = false;
			// Each variable appends its editable controller after its preloaded ones, so a
			// non-empty list always ends with an editable controller and exactly one adapter gets
			// last = true.
			if (i == controllers.size() - 1) {
				last = true;
			}
			// Only editable controllers get key and traverse handling, on both the value control
			// and the state-code text.
			if (mc instanceof MesureTabController) {
				final FocusKeyMesureAdapter focusKeyMesureAdapter = new FocusKeyMesureAdapter(mc, last, this);
				mc.getWidgetControl().addTraverseListener(focusKeyMesureAdapter);
				mc.getWidgetControl().addKeyListener(focusKeyMesureAdapter);
				((MesureTabController) mc).getView().getCodeEtatTxt().addTraverseListener(focusKeyMesureAdapter);
				((MesureTabController) mc).getView().getCodeEtatTxt().addKeyListener(focusKeyMesureAdapter);
			}
			
			i++;
		}
		
		if (estMort && validationButton != null) {
			validationButton.setFocus();
		}
	}

	/**
	 * Wraps the button in a bordered one-column cell with no margins or spacing and gives it a
	 * fixed 40×40 centred size. With a toolkit, the widgets are created and adapted through it;
	 * without one, plain SWT widgets are used.
	 */
	private void addValidationButton(final Composite parent, final FormToolkit toolkit, final RGB background,
			final List<MesureController> controllers) {
		
		Composite composite = null;
		if (toolkit != null) {
			composite = toolkit.createComposite(parent, SWT.BORDER);
		} else {
			composite = new Composite(parent, SWT.BORDER);
		}
		final GridLayout glComposite = new GridLayout(1, false);
		glComposite.verticalSpacing = 0;
		glComposite.marginWidth = 0;
		glComposite.marginHeight = 0;
		glComposite.horizontalSpacing = 0;
		composite.setLayout(glComposite);
		final GridData gdComposite = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		composite.setLayoutData(gdComposite);

	
		composite.setBackground(new Color(composite.getDisplay(), background));
		if (toolkit != null) {
			toolkit.adapt(composite);
			toolkit.paintBordersFor(composite);
		}

		if (toolkit != null) {
			validationButton = toolkit.createButton(composite, "", SWT.NONE);
		} else {
			validationButton = new Button(composite, SWT.NONE);
		}
		final GridData gdBtn = new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1);
		gdBtn.widthHint = 40;
		gdBtn.heightHint = 40;
		validationButton.setLayoutData(gdBtn);
		validationButton.setBackground(new Color(validationButton.getDisplay(), background));
		if (toolkit != null) {
			toolkit.adapt(validationButton, true, true);
		}

		// Confirm icon if a measure of the current entry already concerns the object, delete icon
		// otherwise.
		if (isLineValidated()) {
			validationButton.setImage(IconsRegistry.IMG_CONFIRM);
		} else {
			validationButton.setImage(IconsRegistry.IMG_DELETE);
		}
		
		validationButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				MesureTabLine.this.validate();
			}
		});
			
	}

	/**
	 * Scans forward from ctl for the next editable controller and focuses its value control if
	 * visible, else its state-code text; preloaded and fully hidden controllers are skipped. If
	 * ctl is not in the list, indexOf gives −1 and the scan starts at the first entry. Example:
	 * [preloaded, E1 with hidden value but visible code, E2] from the preloaded entry focuses E1's
	 * code text.
	 */
	@Override
	public void setFocusNextControl(MesureController ctl, boolean boucle) {
		int currentIdx = controllers.indexOf(ctl);
	
		while (currentIdx + 1 < controllers.size()) {
			currentIdx++;
			
			final MesureController nextCtl = controllers.get(currentIdx);
			
			if (nextCtl instanceof MesureTabController) {
				if (nextCtl.getWidgetControl().isVisible()) {
					nextCtl.getWidgetControl().setFocus();
					break;
				} else if (((MesureTabController) nextCtl).getView().getCodeEtatTxt().isVisible()) {
					((MesureTabController) nextCtl).getView().getCodeEtatTxt().setFocus();
					break;
				}
			}
		}
		
		if (currentIdx > controllers.size() && boucle) {
			currentIdx = -1;
			
			while (currentIdx + 1 < controllers.size()) {
				currentIdx++;
				
				if (controllers.get(currentIdx) instanceof MesureTabController) {
					if (controllers.get(currentIdx).getWidgetControl().isVisible()) {
						controllers.get(currentIdx).getWidgetControl().setFocus();
						break;
					} else if (((MesureTabController) controllers.get(currentIdx)).getView().getCodeEtatTxt().isVisible()) {
						((MesureTabController) controllers.get(currentIdx)).getView().getCodeEtatTxt().setFocus();
						break;
					}
				}	
			}
		}
	}

	/**
	 * The object is taken from the last controller in the list, or is null if the list is empty.
	 * On acceptance the button switches to confirm and the composite moves to the next line. A
	 * dead object also causes the current level's content to be rebuilt. Returns true whether or
	 * not the entry was accepted.
	 */
	@Override
	public boolean validate() {
		ObjetMetier objetMetierCurrent = null;
		
		for (MesureController mc : controllers) {
			objetMetierCurrent = mc.getObjetMetier();
		}
		
		if (saisieTabComposite.validerSaisie(objetMetierCurrent, controllers)) {
			this.validationButton.setImage(IconsRegistry.IMG_CONFIRM);
			saisieTabComposite.nextLine(this);
			
			if (DispositifUtil.estMort(objetMetierCurrent)) {
				saisieTabComposite.updateContent(saisieTabComposite.getNiveauCourant());
			}
		}
		return true;
	}

	public ObjetMetier getObjetMetier() {
		return objetMetier;
	}

	public List<MesureController> getControllers() {
		return controllers;
	}

	public Button getValidationButton() {
		return validationButton;
	}

	public int getIndice() {
		return indice;
	}

	/**
	 * Icon rules are checked in order: a validated row shows confirm with the default background
	 * whatever b is; an enabled row shows load on the selection colour; a disabled row shows
	 * delete on the default background.
	 */
	public void setEnabled(final boolean b) {
		for (final MesureController mc : controllers) {
			mc.setEnabled(b);
		}
		validationButton.setEnabled(b);

		Color backColor = defaultBackground;
		if (isLineValidated()) {
			validationButton.setImage(IconsRegistry.IMG_CONFIRM);
		} else if (b) {
			backColor = SWTResourceManager.getColor(MesureFormController.selectionBackground);
			validationButton.setImage(IconsRegistry.IMG_LOAD);
		} else if (!b) {
			validationButton.setImage(IconsRegistry.IMG_DELETE);
		}

		setBackground(backColor);
	}

	/**
	 * Colours the controller views only; the validation cell keeps its own background.
	 */
	private void setBackground(final Color back) {
		for (final MesureController controler : controllers) {
			controler.getView().setBackground(back);
		}
	}

	/**
	 * Uses the same first-match rule as setFocusNextControl, starting from the first controller.
	 * It does nothing if no editable controller has a visible control.
	 */
	public void setFocus() {
		
		int currentIdx = -1;
		
		while (currentIdx + 1 < controllers.size()) {
			currentIdx++;
			
			if (! (controllers.get(currentIdx) instanceof MesureTabController)) continue;
			
			if (controllers.get(currentIdx).getWidgetControl().isVisible()) {
				controllers.get(currentIdx).getWidgetControl().setFocus();
				break;
			} else if (((MesureTabController) controllers.get(currentIdx)).getView().getCodeEtatTxt().isVisible()) {
				((MesureTabController) controllers.get(currentIdx)).getView().getCodeEtatTxt().setFocus();
				break;
			}
		}
	}

	/**
	 * Indique si une mesure de la saisie courante porte deja sur l'objet metier de la ligne.
	 * @return true si la ligne est validee
	 */
	private boolean isLineValidated() {
		final Saisie saisie = SaisieManager.getInstance().getCurrentSaisie();
		for (final Session session : saisie.getSessions()) {
			for (final MesureVariable mesure : session.getMesureVariables()) {
				// Identity comparison across every session of the current entry; the first match
				// ends the scan.
				if (mesure.getObjetMetier() == objetMetier) {
					return true;
				}
			}
		}
		return false;
	}
}
