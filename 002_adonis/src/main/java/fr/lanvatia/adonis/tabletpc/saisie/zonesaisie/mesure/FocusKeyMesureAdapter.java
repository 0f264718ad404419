/*
 * Key and traversal listener for one measure's input field, which drives focus through an
 * ISelectNextControl provider. Tab is cancelled and replaced by a provider call with boucle true.
 * Enter may first open the generator dialog, then either validates through the provider or moves
 * to the next field. Delete or Backspace clears an existing state code. A '0' typed into an empty
 * field can store zero directly, and gereGeneratrice switches both generator behaviours off.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.tabletpc.saisie.service.CodeEtatService;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class FocusKeyMesureAdapter extends KeyAdapter implements TraverseListener{

	
	private final MesureController ctl;
	private final boolean last;
	private final ISelectNextControl selectNextControlProvider;
	private boolean gereGeneratrice = true;
	
	public FocusKeyMesureAdapter(MesureController ctl, boolean last, ISelectNextControl selectNextControlProvider){
		this.ctl = ctl;
		this.last = last;
		this.selectNextControlProvider = selectNextControlProvider;
	}
	
	public void keyTraversed(TraverseEvent e) {
		if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
			// Clearing doit and detail stops SWT's own tab traversal, so only the provider moves
			// focus.
			e.doit = false;
			e.detail = SWT.NONE;
			selectNextControlProvider.setFocusNextControl(ctl, true);
		}
	}

	public boolean isGereGeneratrice() {
		return gereGeneratrice;
	}

	
	public void setGereGeneratrice(boolean gereGeneratrice) {
		this.gereGeneratrice = gereGeneratrice;
	}

	public void keyPressed(KeyEvent e) {
		if ((e.character == SWT.DEL) || (e.character == SWT.BS)) {
			if (ctl.getMesure().getCodeEtat() != null) {
				// A null state code is passed to CodeEtatService, which clears the code; nothing
				// happens if no code is set.
				CodeEtatService.updateCodeEtat(ctl.getObjetMetier(), null, ctl.getWidget().getControl().getShell(), ctl);
			}
		} else if (e.character == SWT.CR) {
			Shell shell = Display.getCurrent().getActiveShell();
			if (isGereGeneratrice()) {
				if (ctl.getVariable() instanceof VariableGeneratrice) {
					// The dialog opens only when there is no state code, no generated measures
					// exist yet, and the text is neither "" nor "0". For example, "5" opens it but
					// "0" does not. The casts assume the widget control is a Text.
					if (ctl.getMesure().getCodeEtat() == null && ctl.getMesure().getMesuresGenerees().size() == 0) {
						if (!((Text)ctl.getWidgetControl()).getText().equals("") && !((Text)ctl.getWidgetControl()).getText().equals("0")) {
							new GeneratriceService(ctl, GeneratriceService.MANUEL).openDialog(shell, false);							
						}
					}
				}
			}
			// This runs after any dialog call: the field marked last validates through the
			// provider, and any other field moves on with boucle false.
			if (last) {
				selectNextControlProvider.validate();
			} else {
				selectNextControlProvider.setFocusNextControl(ctl, false);
			}
		} else if (e.character == '0') {
			if (isGereGeneratrice()) {
				if (ctl.getVariable() instanceof VariableGeneratrice) {
					VariableGeneratrice var = (VariableGeneratrice) ctl.getVariable();
					if (var.isDenombrementParIncrement()) {
						// Applies only to an empty field with no state code: both the text and the
						// MesureVariableEntiere value are set to 0.
						if (((Text)ctl.getWidgetControl()).getText().equals("") && ctl.getMesure().getCodeEtat() == null) {
							((Text)ctl.getWidgetControl()).setText("0");
							MesureVariable mesureVariable = ctl.getMesure();
							((MesureVariableEntiere)mesureVariable).setValeur(0);
						}
					}
				}
			}
		}		
	}
}
