package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.EntierWidget;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Incrémentation de la valeur entière de la mesure lors du clic sur un bouton increment.
 * Si la gestion des génératrices est active, ouvre ensuite la saisie des
 * valeurs générées.
 * La dernière mesure valide la saisie, les autres passent au controle suivant.
 *
 */
public class IncrementGenericAdapter extends SelectionAdapter{

	private final MesureController ctl;

	private final boolean last;

	private final ISelectNextControl selectNextControlProvider;

	private boolean gereGeneratrice = true;

	/**
	 *
	 * @param controller
	 * @param last si true la saisie est validée,
	 * sinon passe au controle suivant
	 * @param selectNextControlProvider
	 */
	public IncrementGenericAdapter(MesureController controller,
			boolean last, ISelectNextControl selectNextControlProvider) {
		ctl = controller;
		this.last = last;
		this.selectNextControlProvider = selectNextControlProvider;
	}

	/**
	 * @return the gereGeneratrice
	 */
	public boolean isGereGeneratrice() {
		return gereGeneratrice;
	}

	/**
	 * @param gereGeneratrice the gereGeneratrice to set
	 */
	public void setGereGeneratrice(boolean gereGeneratrice) {
		this.gereGeneratrice = gereGeneratrice;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {

		// The widget value is cast to Integer and unboxed to increment, so the widget must be an
		// EntierWidget holding a non-null value; a null value throws on the increment.
		Integer currentValue = (Integer) ((EntierWidget)ctl.getWidget()).getValue();
		currentValue++;

		// The cast assumes the controller's variable is a VariableGeneratrice; any other variable
		// type throws here before the instanceof check below is reached.
		VariableGeneratrice generatrice = (VariableGeneratrice) ctl.getVariable();
		MesureVariable mesureVariable = ctl.getMesure();

		((MesureVariableEntiere) mesureVariable).setValeur(currentValue);
		// The widget is refilled before the checks below so the Text control shows the incremented
		// value when it is tested against "" and "0".
		ctl.getWidget().fillControl(generatrice, mesureVariable);

		// The active shell is read from the current display, so this handler must run on the UI
		// thread.
		final Shell shell = Display.getCurrent().getActiveShell();
		// The generated-values dialog opens only when generatrice handling is on, the mesure has
		// no code etat, and the displayed text is neither empty nor "0".
		if(isGereGeneratrice() && ctl.getVariable() instanceof VariableGeneratrice &&
				ctl.getMesure().getCodeEtat() == null
				&& !((Text) ctl.getWidgetControl()).getText().equals("")
				&& !((Text) ctl.getWidgetControl()).getText().equals("0"))
			new GeneratriceService(ctl,GeneratriceService.AUTO_INCREMENT).openDialog(shell,true);

		// Validation or moving focus happens after the dialog, so the dialog (when shown) is
		// handled before leaving this mesure.
		if (last) {
			selectNextControlProvider.validate();
		} else {
			selectNextControlProvider.setFocusNextControl(ctl, false);
		}

	}
}
