/*
 * Shows one measurement read-only. The constructor builds the view and makes sure a measurement
 * exists. If none is given, it creates one marked with the missing-data state code. It then fills
 * the value widget, disables it, writes a timestamp and puts either the state-code text or the
 * value widget on top of the stack. The value and state-code setters leave the measurement
 * untouched, and the state-code setter always reports true, so the display stays as the
 * constructor built it.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.saisie.service.CodeEtatService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class MesurePrechargeeController extends MesureController
{
	private final MesurePrechargeeComposite view;

	public MesurePrechargeeController(Composite parent, Variable variableDef, ObjetMetier objet, MesureVariable mesureVariable)
	{
		// No acquisition service is passed to the parent, since this row never takes input.
		super(null);
		this.view = new MesurePrechargeeComposite(parent, SWT.NONE);
		this.variable = variableDef;
		this.objetMetier = objet;
		this.mesure = mesureVariable;
		// A missing measurement is replaced by a new one flagged as missing data, so every later
		// read of mesure has an object to work on.
		if (mesure == null)
		{
			mesure = createMesureVariable();
			mesure.setCodeEtat(CodeEtatService.getCodeEtatDonneeManquante());
		}
		String nomCourt = this.variable.getNomCourt();
		view.getNomVarLbl().setText(nomCourt);

		widget = createWidget(view.getMesureValueComposite(), this.variable.getFormat());

		if (widget != null && mesure != null) {
			setWidgetMesureValue();
		}
		else if (widget != null) {
			widget.fillControl(variable, null);
		}

		if (widget != null)
		{
			view.getToolkit().adapt(widget.getControl(), true, true);
			// The widget is shown but disabled, so the preloaded value cannot be edited.
			widget.getControl().setEnabled(false);
		}

		// When the measurement has no timestamp, the variable's last modification date is shown
		// instead.
		if (mesure.getHorodatage() != null) {
			view.getDateMesureLbl().setText(FormatUtil.getSimpleDateHeureFormat().format(mesure.getHorodatage()));
		}
		else {
			view.getDateMesureLbl().setText(FormatUtil.getSimpleDateHeureFormat().format(mesure.getVariable().getDateDerniereModification()));
		}

		// A measurement with a state code shows that code's label in place of the value.
		if (mesure.getCodeEtat() != null) {
			switchViewCodeEtat(AdonisLabelProvider.getInstance().getText(mesure.getCodeEtat()));
		}
		else {
			switchViewMesure();
		}

		attacheInfoButton(view.getInfoBtn());
	}

	@Override
	protected void switchViewCodeEtat(String code)
	{
		view.getCodeEtatTxt().setText(code);
		view.getMesureValueStackLayout().topControl = view.getCodeEtatTxt();
		view.getMesureValueComposite().layout(true);
	}

	@Override
	protected void switchViewMesure()
	{
		view.getMesureValueStackLayout().topControl = widget.getControl();
		view.getMesureValueComposite().layout(true);
	}

	@Override
	public void setMesureValue(Object value) {
	}

	@Override
	public boolean setCodeEtatOnMesure(CodeEtat code, boolean ask)
	{
		return true;
	}

	@Override
	public MesurePrechargeeComposite getView()
	{
		return view;
	}

	@Override
	public void setEnabled(boolean enabled) 
	{
		view.setEnabled(enabled);
	}
}
