package fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 *   Boite de dialogue permettant à l'utilisateur de saisir un nouveau nom pour un facteur s'il existe déjà à la bibliothèque
 */
public class ModifierNomFacteurDialog extends Dialog {

    /** Zone de texte permettant de saisir un nouveau nom pour un facteur s'il existe déjà dans la bibliothèque. */
    private Text text;

    /** Nouveau nom saisi pour un facteur s'il existe déjà dans la bibliothèque. */
    private String nouveauNomFacteur;

    /** Ancien nom dun facteur connu par l'utilisateur. */
    private String ancienNomFacteur;

    /** Bouton permettant de renommer un facteur s'il existe déjà dans la bibliothèque. */
    private Button createButton;

    /**
     * Dialog asking for a new name when an imported factor's name already exists in the library.
     */
    public ModifierNomFacteurDialog(Shell parentShell) {
        super(parentShell);
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Modifier le nom du facteur.");
    }
    @Override
    protected Point getInitialSize() {
        // Fixed size of 500 x 180 pixels.
        return new Point(500, 180);
    }
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);

        // Label permettant d'afficher l'ancien nom d'un facteur connu à la bibliothèque
        Label label = new Label(composite, SWT.NONE);
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        String message = "";
        // ancienNomFacteur must be set before open, since the label text is built when the dialog
        // area is created.
        message = MessageFormat.format(
                "Veuillez renommer le facteur \"{0}\" s'il vous plaît.", this.getAncienNomFacteur());
        label.setText(message);

        // Zone de texte permettant de saisir un nouveau nom pour un facteur qui existe déjà dans la bibliothèque
        text = new Text(composite, SWT.BORDER);
        text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // The name is stored on every keystroke, so getNouveauNomFacteur still gives the typed
        // text after the dialog closes.
        text.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                ModifierNomFacteurDialog.this.setNouveauNomFacteur(text.getText());
                if (ModifierNomFacteurDialog.this.getNouveauNomFacteur() == null
                        || ModifierNomFacteurDialog.this.getNouveauNomFacteur().isEmpty()) {
                    // Rename stays disabled while the field is empty, so OK cannot return an empty
                    // name.
                    createButton.setEnabled(false);
                } else {
                    createButton.setEnabled(true);
                }

            }
        });
        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // createButtonsForButtonBar runs after createDialogArea, so createButton is set before any
        // text is typed; only OK is created.
        createButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton.setText("Renommer");
        // Starts disabled until text is typed in the field.
        createButton.setEnabled(false);
    }

    public String getNouveauNomFacteur() {
        return nouveauNomFacteur;
    }

    public void setNouveauNomFacteur(String nouveauNomFacteur) {
        this.nouveauNomFacteur = nouveauNomFacteur;
    }

    public String getAncienNomFacteur() {
        return ancienNomFacteur;
    }

    public void setAncienNomFacteur(String ancienNomFacteur) {
        this.ancienNomFacteur = ancienNomFacteur;
    }

}
