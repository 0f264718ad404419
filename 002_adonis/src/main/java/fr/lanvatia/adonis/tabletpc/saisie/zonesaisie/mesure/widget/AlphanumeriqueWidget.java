/*
 * Wraps a centred SWT Text as an input for alphanumeric measures, with an optional character
 * limit. Every text change notifies listeners through fireEvent. The second constructor also
 * offers keyword autocompletion from a value list, with a hint decoration shown on focus.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import fr.lanvatia.adonis.gestionmotcle.util.autocomplete.text.AutocompleteTextInput;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class AlphanumeriqueWidget extends WidgetWrapper {

	protected Text control;

	public AlphanumeriqueWidget(final Composite parent, final int nbCaractereMax, final int style) {
		control = new Text(parent, style | SWT.CENTER);
		// A limit of 0 or less keeps the Text default limit.
		if (nbCaractereMax > 0) {
			control.setTextLimit(nbCaractereMax);
		}
		// Also fires when fillControl sets the text programmatically.
		control.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				fireEvent();
			}
		});
	}

	public AlphanumeriqueWidget(final Composite parent, final int nbCaractereMax, final int style, ListeValeur liste) {
		this(parent, nbCaractereMax, style);
		int i = 0;
		String[] listStr = new String[liste.getValeurs().size()];
		for (String val : liste.getValeurs()) {
			// Line breaks are removed and surrounding spaces trimmed, e.g. " Ble\n" becomes "Ble".
			val = val.replace("\n","").trim();
			System.out.println(val);
			listStr[i] = val;
			i++;
		}
		
		// Here the text fills its cell horizontally; the first constructor alone sets no layout
		// data.
		control.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new AutocompleteTextInput(control, listStr);
		// Shows the Ctrl+Space hint at the top-left of the text, only while it has focus.
		ControlDecoration deco = new ControlDecoration(control, SWT.TOP | SWT.LEFT);
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION).getImage();
		deco.setDescriptionText("Utilisez CTRL+ ESPACE pour voir la liste des mots cl\u00e9s.");
		deco.setImage(image);
		deco.setShowOnlyOnFocus(true);
	}

	@Override
	public void fillControl(final Variable var, final MesureVariable mesureVariable) {
		// A null measure, another measure type, or a null value leaves the current text unchanged.
		if (mesureVariable != null && mesureVariable instanceof MesureVariableAlphanumerique) {
			final MesureVariableAlphanumerique mesureAlpha = (MesureVariableAlphanumerique) mesureVariable;
			if (mesureAlpha.getValeur() != null) {
				control.setText(mesureAlpha.getValeur());
			}
		}
	}

	@Override
	public boolean isEmpty() {
		// A disposed control counts as empty, so its text is never read after disposal.
		if (control.isDisposed()) {
			return true;
		}
		return control.getText().isEmpty();
	}
	
	@Override
	public Object getValue() {
		return control.getText();
	}

	@Override
	public Control getControl() {
		return control;
	}

}
