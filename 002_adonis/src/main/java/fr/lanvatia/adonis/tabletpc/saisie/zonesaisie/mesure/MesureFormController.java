/*
 * Drives one measurement form row. It creates a MesureFormComposite and fills in its label, then
 * creates the input widget for the variable's format and attaches a service or listener to each
 * action button. If no measurement is given, a new one is created; a measurement that has a
 * session is loaded into the widget. Afterwards the view is switched between two modes: code-état
 * mode shows the state text, and measurement mode shows the widget with a set of buttons chosen by
 * the kind of variable. Buttons are hidden by disabling them and collapsing their width to zero.
 * Focus listeners on the visible value control tint the whole row while it has focus.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.RecapMetadonnesDialog;
import fr.lanvatia.adonis.tabletpc.saisie.service.AcquisitionService;
import fr.lanvatia.adonis.tabletpc.saisie.service.CodeEtatService;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;
import fr.lanvatia.adonis.tabletpc.saisie.service.ListeService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.echelles.EchelleDialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class MesureFormController extends MesureController {

	private final MesureFormComposite view;
	private final int repetition;
	private final int totalRepetition;
	private final Color defaultBackground;

	/**
	 * Tint used by selectPanel for the row that has focus; fetched through SWTResourceManager
	 * rather than being built as a new Color on each call.
	 */
	public final static RGB selectionBackground = new RGB(255, 160, 122);

	public MesureFormController(Composite parent, Variable v, ObjetMetier obj,
			int rep, int totalRep, MesureVariable mes,
			AcquisitionService acquisitionService) {
		super(acquisitionService);

		view = new MesureFormComposite(parent, 0);
		variable = v;
		objetMetier = obj;
		repetition = rep;
		totalRepetition = totalRep;
		mesure = mes;
		// Kept before any tinting so that selectPanel(false) can restore the composite's original
		// background.
		defaultBackground = view.getBackground();

		if (mesure == null) {
			mesure = createMesureVariable();
		}

		if (acquisitionService != null) {
			acquisitionService.registerMesureControler(this);
		}
		attacheInfoButton(view.getInfoBtn());

		// The label text is built in steps. For example, short name "H", repetition 2 of 3, one
		// active test, and a mandatory variable that is not preloaded give "H  (2/ 3) [t] *".
		String s = variable.getNomCourt();

		if (totalRepetition != 1) {
			s += "  (" + repetition + "/ " + totalRepetition + ")";
		}
		// The break adds the "[t]" marker only once, however many tests are active.
		for (Test t : variable.getTests()) {
			if (t.isActive()) {
				s += " [t]";
				break;
			}
		}
		if (variable.isSaisieObligatoire() && !variable.isPrechargee()) {
			s += " *";
		}
		view.getNomVarLbl().setText(s);
		widget = createWidget(view.getMesureValueComposite(), variable.getFormat());

		// Only a measurement that has a session is shown as a stored value; otherwise the widget
		// is filled from the variable alone.
		if (widget != null && mesure != null && mesure.getSession() != null) {
			setWidgetMesureValue();
		} else if (widget != null) {
			widget.fillControl(variable, null);
		}
		if (widget != null)
			view.getToolkit().adapt(widget.getControl(), true, false);

		if (variable.getTypeVariable().equals(TypeVariable.ALPHANUMERIQUE)) {
			view.getListeBtn().addSelectionListener(new ListeService(this));
		}

		view.getGeneratriceBtn().addSelectionListener(new GeneratriceService(this,GeneratriceService.MANUEL));

		// For a generator counted by increment, the decrement button gets a service and the widget
		// is made read-only, so the count changes only through the buttons; a Text becomes
		// non-editable, and any other control is disabled.
		if (variable instanceof VariableGeneratrice && ((VariableGeneratrice) variable).isDenombrementParIncrement()) {

			view.getVariableGenDecBtn().addSelectionListener(
					new GeneratriceService(this,GeneratriceService.AUTO_DECREMENT));

			if (widget.getControl() instanceof Text) {
				Text text = (Text) widget.getControl();
				text.setEditable(false);
			} else {
				widget.getControl().setEnabled(false);
			}

		}

		view.getCodeEtatBtn().addSelectionListener(new CodeEtatService(this));

		view.getMetaDonneesBtn().addSelectionListener(
				new MetadonneeBtnListener());

		view.getEchelleBtn().addSelectionListener(new EchelleBtnListener());

		if (acquisitionService != null) {
			view.getAcquisitionBtn().addSelectionListener(
					acquisitionService.createAcquisitionServiceSelectionAdapter(this));
		}

		// The initial mode follows the measurement: a code état takes precedence over the value,
		// and its text comes from AdonisLabelProvider.
		if (mesure.getCodeEtat() != null) {
			switchViewCodeEtat(AdonisLabelProvider.getInstance().getText(mesure.getCodeEtat()));
		} else {
			switchViewMesure();
		}

		// The same highlighting is wired to both stacked children, and each listener checks
		// isVisible, so only the child currently on top tints the row.
		if (view.getCodeEtatTxt() != null)
			view.getCodeEtatTxt().addFocusListener(new FocusAdapter() {

				@Override
				public void focusGained(FocusEvent e) {
					if (view.getCodeEtatTxt().isVisible()) {
						selectPanel(true);
					}
				}

				@Override
				public void focusLost(FocusEvent e) {
					if (view.getCodeEtatTxt().isVisible()) {
						selectPanel(false);
					}
				}
			});

		widget.getControl().addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				if (widget.getControl().isVisible()) {
					selectPanel(true);
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				if (widget.getControl().isVisible()) {
					selectPanel(false);
				}
			}
		});

	}

	public void selectPanel(boolean select) {
		if (select) {
			view.setBackground(SWTResourceManager.getColor(selectionBackground));
		} else {
			view.setBackground(defaultBackground);
		}
	}

	/**
	 * Code-état mode puts the state text on top and leaves only the code-état and metadata buttons
	 * usable; layout(true) is needed for the StackLayout to show the new topControl.
	 */
	@Override
	protected void switchViewCodeEtat(String code) {
		view.getCodeEtatTxt().setText(code);
		view.getMesureValueStackLayout().topControl = view.getCodeEtatTxt();
		view.getMesureValueComposite().layout(true);

		hideBtn(view.getListeBtn());
		hideBtn(view.getGeneratriceBtn());
		hideBtn(view.getVariableGenIncBtn());
		hideBtn(view.getVariableGenDecBtn());
		showBtn(view.getCodeEtatBtn());
		showBtn(view.getMetaDonneesBtn());
		hideBtn(view.getEchelleBtn());
		hideBtn(view.getAcquisitionBtn());
	}

	/**
	 * The branches are tested in order: semi-automatic first, then generator, then alphanumeric
	 * with a value list, and finally the default. A variable that matches several conditions
	 * therefore gets the buttons of the first one. Only the default branch can show the scale
	 * button, and only when a rating scale is available.
	 */
	@Override
	protected void switchViewMesure() {
		view.getMesureValueStackLayout().topControl = widget.getControl();
		view.getMesureValueComposite().layout(true);

		if ((Object) variable instanceof VariableSemiAuto) {
			hideBtn(view.getListeBtn());
			hideBtn(view.getGeneratriceBtn());
			hideBtn(view.getVariableGenIncBtn());
			hideBtn(view.getVariableGenDecBtn());
			showBtn(view.getCodeEtatBtn());
			showBtn(view.getMetaDonneesBtn());
			hideBtn(view.getEchelleBtn());
			showBtn(view.getAcquisitionBtn());
		} else if (variable instanceof VariableGeneratrice) {
			hideBtn(view.getListeBtn());
			showBtn(view.getGeneratriceBtn());

			if (((VariableGeneratrice) variable).isDenombrementParIncrement()) {
				showBtn(view.getVariableGenIncBtn());
				showBtn(view.getVariableGenDecBtn());
			} else {
				hideBtn(view.getVariableGenIncBtn());
				hideBtn(view.getVariableGenDecBtn());
			}

			showBtn(view.getCodeEtatBtn());
			showBtn(view.getMetaDonneesBtn());
			hideBtn(view.getEchelleBtn());
			hideBtn(view.getAcquisitionBtn());
		} else if (variable.getTypeVariable().equals(
				TypeVariable.ALPHANUMERIQUE)
				&& (variable.getListevaleur() != null)) {
			showBtn(view.getListeBtn());
			hideBtn(view.getGeneratriceBtn());
			hideBtn(view.getVariableGenIncBtn());
			hideBtn(view.getVariableGenDecBtn());
			showBtn(view.getCodeEtatBtn());
			showBtn(view.getMetaDonneesBtn());
			hideBtn(view.getEchelleBtn());
			hideBtn(view.getAcquisitionBtn());
		} else {
			hideBtn(view.getListeBtn());
			hideBtn(view.getGeneratriceBtn());
			hideBtn(view.getVariableGenIncBtn());
			hideBtn(view.getVariableGenDecBtn());
			showBtn(view.getCodeEtatBtn());
			showBtn(view.getMetaDonneesBtn());
			if (isEchelleNotationAvailable()) {
				showBtn(view.getEchelleBtn());
			} else {
				hideBtn(view.getEchelleBtn());
			}
			hideBtn(view.getAcquisitionBtn());
		}
	}

	private void showBtn(Button b) {
		b.setEnabled(true);
		if (b == view.getMetaDonneesBtn()) {
			view.getLayoutData(b).widthHint = 40;
		} else {
			view.getLayoutData(b).widthHint = 40;
		}
		view.layout(true);
	}

	/**
	 * Disabling alone would leave an empty 40-pixel gap; a widthHint of 0 collapses the column,
	 * and layout(true) applies the new hint.
	 */
	private void hideBtn(Button b) {
		b.setEnabled(false);
		view.getLayoutData(b).widthHint = 0;
		view.layout(true);
	}

	private class MetadonneeBtnListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Metadata can only be edited when not in office mode. mesureModified is set only if
			// the dialog reports that metadata was set, so cancelling leaves the measurement
			// unmodified.
			if (!SaisieManager.getInstance().isAuBureau()) {
				RecapMetadonnesDialog recap = new RecapMetadonnesDialog(
						view.getShell(), mesure);
				recap.open();
				if (recap.isMetaSet()) {
					mesureModified = true;
				}
			}
		}
	}

	private class EchelleBtnListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (isEchelleNotationAvailable()) {
				EchelleDialog echelleDialog = new EchelleDialog(view.getShell(), variable);
				if (echelleDialog.open() == Dialog.OK) {
					// Alphanumeric variables store the rating as its String form; other types
					// receive the value returned by the dialog directly. setWidgetMesureValue then
					// copies the stored value back into the widget.
					if (variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE) {
						setMesureValue(String.valueOf(echelleDialog
								.getNotationValue()));
					} else {
						setMesureValue(echelleDialog.getNotationValue());
					}
					setWidgetMesureValue();
				}

				// Focus goes back to the value control whether the dialog was confirmed or
				// cancelled.
				if (widget != null && widget.getControl() != null) {
					widget.getControl().forceFocus();
				}
			}

		}
	}

	@Override
	public MesureFormComposite getView() {
		return view;
	}

	/**
	 * Enables or disables the whole row composite.
	 */
	@Override
	public void setEnabled(boolean b) {
		view.setEnabled(b);

	}

}
