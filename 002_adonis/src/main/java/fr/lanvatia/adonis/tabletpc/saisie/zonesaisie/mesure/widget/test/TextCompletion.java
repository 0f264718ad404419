/*
 * Builds a labelled text field for alphanumeric entry, with Ctrl+Space completion drawn from a
 * value list. The list is stored before the controls are created. The proposal adapter is attached
 * on the first key release, using the list's contents at that moment. Calling setListe after that
 * does not change the proposals already installed. An information decoration, shown on focus,
 * tells the user about the shortcut. This class never calls fireEvent, so edits are not pushed to
 * observers; getValue just reads the current text.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.test;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.WidgetWrapper;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.SimpleContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.statushandlers.StatusManager;

public class TextCompletion extends WidgetWrapper {

	protected Text control;
	/**
	 * Source of the proposal values; it is read only when the adapter is built.
	 */
	protected ListeValeur liste;

	public TextCompletion(Composite parent, ListeValeur liste) {
		super();
		setListe(liste);
		createPartControl(parent);
	}

	public void createPartControl(Composite parent) {

		// create a label
		final Label label = new Label(parent, SWT.NONE);
		// The label and text each take one grid cell, so the parent needs a GridLayout with at
		// least two columns for them to sit side by side.
		label.setLayoutData(new GridData(SWT.RIGHT, GridData.CENTER, false, false, 1, 1));
		label.setText("enter your variable");

		// create the textbox
		control = new Text(parent, SWT.BORDER);
		control.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 1));
		control.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent ke) {
				// The proposal adapter is attached once, on the first key release, built from the
				// list as it is at that moment.
				control.removeKeyListener(this);
				setAutoCompletion(control, control.getText(), liste);
			}
		});

		// The decoration sits at the top left of the field and shows only while the field has
		// focus.
		ControlDecoration deco = new ControlDecoration(control, SWT.TOP | SWT.LEFT);
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION).getImage();
		deco.setDescriptionText("Utilisez CTRL + ESPACE pour voir la liste des mots-cles.");
		deco.setImage(image);
		deco.setShowOnlyOnFocus(true);
	}

	private static void setAutoCompletion(Text text, String value, ListeValeur liste) {
		try {

			// create a variable to hold the content assist utility
			ContentProposalAdapter adapter = null;

			// convert list of values into string array
			int i = 0;
			// One array slot per list value. Newlines are stripped and surrounding spaces trimmed,
			// so " oak\n" becomes "oak".
			String[] listStr = new String[liste.getValeurs().size()];
			for (String val : liste.getValeurs()) {
				val = val.replace("\n", "").trim();
				listStr[i] = val;
				i++;
			}
			// Filtering is left off, so the provider offers every value whatever has been typed.
			SimpleContentProposalProvider scp = new SimpleContentProposalProvider(listStr);

			// define key stroke required to trigger autocompletion: ctrl+space
			KeyStroke ks = KeyStroke.getInstance("Ctrl+Space");

			// create autocompletion
			adapter = new ContentProposalAdapter(text, new TextContentAdapter(), scp, ks, null);

			// PROPOSAL_REPLACE makes an accepted proposal replace the whole field content instead
			// of inserting at the caret.
			adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);

		} catch (Exception e) {
			// Any failure here, such as a null list or a key-stroke parse error, is only printed,
			// and the field is left without completion.
			e.printStackTrace();
		}
	}

	private void constructFieldAssist(ListeValeur liste) {

		// setup autocompletion
		// character that triggers the intellisense - an underscore
		char[] autoActivationCharacters = new char[] { '_' };

		try {
			// key stroke that opens the proposals: Ctrl+space
			KeyStroke keyStroke = KeyStroke.getInstance("Ctrl+Space");

			// SimpleContentProposalProvider exposes API for filtering.
			SimpleContentProposalProvider provider = new SimpleContentProposalProvider(new String[liste.getValeurs().size()]);

			// turn on filtering
			provider.setFiltering(true);

			// Besides Ctrl+Space, typing '_' opens the proposal popup automatically.
			ContentProposalAdapter adapter = new ContentProposalAdapter(control, new TextContentAdapter(), provider, keyStroke, autoActivationCharacters);
			adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);

		} catch (ParseException pe) {
			// A key-stroke parse failure is reported through the workbench status manager and
			// shown to the user.
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "fr.lanvatia.adonis.adonisLogger", "Unable to create key stroke for content assist", pe), StatusManager.SHOW);
		}

	}

	public void setListe(ListeValeur list) {
		liste = list;
	}

	@Override
	public Control getControl() {
		return control;
	}

	@Override
	public void fillControl(Variable var, MesureVariable mesureVariable) {
		// alphanumeric
		if ((mesureVariable != null) && mesureVariable instanceof MesureVariableAlphanumerique) {
			MesureVariableAlphanumerique mesureAlpha = (MesureVariableAlphanumerique) mesureVariable;
			// A null stored value leaves whatever text the field already holds.
			if (mesureAlpha.getValeur() != null) {
				control.setText(mesureAlpha.getValeur());
			}
		}

	}

	@Override
	public Object getValue() {
		// Returns the raw text, possibly empty and untrimmed.
		return control.getText();
	}

	@Override
	public boolean isEmpty() {
		// A disposed SWT widget throws when its text is read, so a disposed field counts as empty
		// instead.
		if (control.isDisposed()) {
			return true;
		}

		return control.getText().isEmpty();
	}
}
