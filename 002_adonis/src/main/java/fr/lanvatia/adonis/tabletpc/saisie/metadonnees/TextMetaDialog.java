/*
 * Asks for one piece of text for a metadata entry in a modal dialog with OK and Cancel. The prompt
 * asks for text when nature is NatureMetadonnee.TEXTE and for a photo link or name for any other
 * nature. A modify listener copies the text into metaTxt on every edit, so getMetaTxt still
 * returns the last typed value after the dialog has closed.
 */
package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TextMetaDialog extends Dialog {

	private static final String TITLE_TXT = "Veuillez saisir le texte de la méta-données :";
	private static final String TITLE_PHOTO = "Veuillez saisir le lien ou le nom de la photo associé à la méta-données :";

	private Text text;
	
	private NatureMetadonnee nature;
	
	/**
	 * Stays null if the user never types, and Cancel does not clear it, so callers must check the
	 * return code of open().
	 */
	private String metaTxt;
	

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public TextMetaDialog(Shell parentShell,NatureMetadonnee nature) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
		this.nature = nature;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, false));

		final Label lblMerciDeSaisie = new Label(container, SWT.CENTER);
		lblMerciDeSaisie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		// Any nature other than TEXTE, null included, gets the photo prompt.
		lblMerciDeSaisie.setText((nature == NatureMetadonnee.TEXTE)?TITLE_TXT:TITLE_PHOTO);

		text = new Text(container, SWT.MULTI | SWT.BORDER);
		final GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1);
		gdText.heightHint = 105;
		text.setLayoutData(gdText);
		
		this.text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The text is copied on each change because the Text widget is disposed when the
				// dialog closes, and SWT throws when a disposed widget is read.
				metaTxt = text.getText();
			}
		});

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	public String getMetaTxt() {
		return metaTxt;
	}
	
}
