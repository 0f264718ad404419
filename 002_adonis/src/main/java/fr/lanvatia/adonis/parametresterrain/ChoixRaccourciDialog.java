/*
 * A JFace modal dialog lets the user pick a keyboard shortcut made of an optional modifier (CTRL
 * or ALT) and one key from the letters A–Z, the digits 0–9 and F1–F12. The caller seeds the
 * current value with setRaccourci before opening the dialog, because createDialogArea reads the
 * modifier and touche fields to preselect the two combos. Selection listeners then keep those
 * fields in step with the combos. After the dialog closes, getRaccourci rebuilds the
 * "MODIFIER+KEY" string. OK is refused while no key is chosen, unless the Effacer button cleared
 * the shortcut, which yields an empty string.
 */
package fr.lanvatia.adonis.parametresterrain;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ChoixRaccourciDialog extends Dialog {

	private final ArrayList<String> touchesModifier;
	private final ArrayList<String> touchesRaccourci;
	private ComboViewer comboModifier;
	private ComboViewer comboTouche;
	private String modifier = null;
	private String touche = null;
	private boolean effacer;


	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	protected ChoixRaccourciDialog(Shell parentShell) {
		super(parentShell);
		touchesModifier = new ArrayList<String>();
		touchesModifier.add("CTRL");
		touchesModifier.add("ALT");
		touchesRaccourci = new ArrayList<String>();
		// Builds 26 letters, then 10 digits, then F1 to F12, so the key list holds 48 entries in
		// that order.
		for (int i = 0; i < 26; i++) {
			touchesRaccourci.add(Character.toString((char)('A' + i)));
		}
		for (int i = 0; i < 10; i++) {
			touchesRaccourci.add(Character.toString((char)('0' + i)));
		}
		for (int i = 1; i <= 12; i++) {
			touchesRaccourci.add("F" + i);
		}
		effacer = false;
	}

	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Choix du raccourci clavier");
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite.setLayout(new GridLayout(4, false));
		
		comboModifier = new ComboViewer(composite, SWT.NONE);
		Combo combo = comboModifier.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		comboModifier.setContentProvider(new ArrayContentProvider());
		comboModifier.setInput(touchesModifier);
		// Preselects only when setRaccourci ran before the dialog area was created.
		if (modifier != null) {
			comboModifier.setSelection(new StructuredSelection(modifier));
		}
		comboModifier.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) comboModifier.getSelection();
				// An empty selection gives a null first element, which fails the instanceof test
				// and resets modifier to null.
				if (selection != null && selection.getFirstElement() instanceof String) {
					modifier = (String) selection.getFirstElement();
				} else {
					modifier = null;
				}
			}
		});
		
		Label lblPlus = new Label(composite, SWT.NONE);
		lblPlus.setText("+");
		
		comboTouche = new ComboViewer(composite, SWT.NONE);
		Combo comboCaractres = comboTouche.getCombo();
		comboCaractres.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		comboTouche.setContentProvider(new ArrayContentProvider());
		comboTouche.setInput(touchesRaccourci);
		if (touche != null) {
			comboTouche.setSelection(new StructuredSelection(touche));
		}
		comboTouche.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) comboTouche.getSelection();
				if (selection != null && selection.getFirstElement() instanceof String) {
					touche = (String) selection.getFirstElement();
				} else {
					touche = null;
				}
			}
		});
		
		Button btnEffacer = new Button(composite, SWT.NONE);
		btnEffacer.setText("Effacer");
		btnEffacer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clearing both fields and setting effacer lets okPressed accept this otherwise
				// incomplete state, so the dialog closes with OK and getRaccourci returns "".
				modifier = null;
				touche = null;
				effacer = true;
				okPressed();
			}
		});

		return composite;
	}

	/**
	 * Splits at the first "+": "CTRL+F5" gives modifier "CTRL" and key "F5", while "A" alone sets
	 * only the key and leaves any earlier modifier as it was.
	 */
	public void setRaccourci(String touches) {
		int idx = touches.indexOf("+");
		if (idx == -1) {
			this.touche = touches;
		} else {
			this.modifier = touches.substring(0, idx);
			this.touche = touches.substring(idx + 1, touches.length());
		}
	}

	/**
	 * A modifier without a key, or no selection at all, gives the empty string.
	 */
	public String getRaccourci() {
		if (modifier != null && touche != null) {
			return modifier + "+" + touche;
		} else if (modifier == null && touche != null) {
			return touche;
		} else {
			return "";
		}
	}

	@Override
	protected void okPressed() {
		// The condition reduces to touche == null, so any choice lacking a key keeps the dialog
		// open unless Effacer has set effacer.
		if (modifier == null && touche == null || (modifier != null && touche == null)) {
			// le raccourci est incomplet sinon effacer == true
			if (!effacer)
				return;
		}
		super.okPressed();
	}
}
