/*
 * Shows a small modal window for entering a modality's value, short name and identifier, and
 * returns the new Modalite built from them. open() builds the widgets through createContents(),
 * then runs the SWT event loop until the shell is disposed. Only the Ajouter handler fills
 * newModalite and disposes the shell. So open() returns the built object after Ajouter, and null
 * if the window is closed any other way.
 */
package fr.lanvatia.adonis.gestionprotocole.creation.dialog;

import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Ajouter modalite dialog
 */
public class AjouterModaliteDialog extends Dialog {

    /**
     * Maximum number of characters accepted by the short-name field; the identifier field is
     * capped at 100.
     */
    private static final int TEXT_LIMIT_FOR_SHORT_NAME = 30;
    private static final int DEFAULT_TEXT_LIMIT = 100;

    /**
     * Result of open(); stays null unless the Ajouter button handler runs.
     */
    private Modalite newModalite;
    private Shell shell;

    private Text textNomModalite;
    private Text textNomCourtModalite;
    private Text textIdentifiantModalite;

    private Button btnAjouter;

    /**
     * Latest raw, untrimmed text of the value field, written only by its modify listener.
     */
    private String modaliteValue;


    public AjouterModaliteDialog(Shell parent) {
        super(parent, SWT.CLOSE | SWT.TITLE);
        setText("SWT Dialog");
    }


    /**
     * Blocks the caller until the shell is disposed, processing UI events in the meantime and
     * sleeping when none are queued.
     */
    public Modalite open() {
        createContents();
        shell.open();
        shell.layout();
        Display display = getParent().getDisplay();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return newModalite;
    }


    private void createContents() {
        shell = new Shell(getParent(), getStyle());
        shell.setSize(330, 200);
        shell.setText("Ajouter Modalité");
        GridLayout gl_shell = new GridLayout(2, false);
        gl_shell.marginTop = 10;
        shell.setLayout(gl_shell);

        Label lblValeur = new Label(shell, SWT.NONE);
        lblValeur.setText("Valeur * : ");

        // The modify listener refers to btnAjouter, which is created further down; this works
        // because the listener only fires on later edits.
        textNomModalite = new Text(shell, SWT.BORDER);
        textNomModalite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textNomModalite.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                modaliteValue = textNomModalite.getText();
                // Enables Ajouter only when the value field holds at least one character, so a
                // modality cannot be created from an empty value.
                if (modaliteValue == null || modaliteValue.isEmpty()) {
                    btnAjouter.setEnabled(false);
                } else {
                    btnAjouter.setEnabled(true);
                }
            }
        });


        Label lblNomCourt = new Label(shell, SWT.NONE);
        lblNomCourt.setText("Nom(court): ");

        textNomCourtModalite = new Text(shell, SWT.BORDER);
        textNomCourtModalite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textNomCourtModalite.setTextLimit(TEXT_LIMIT_FOR_SHORT_NAME);

        Label lblIdentifiant = new Label(shell, SWT.NONE);
        lblIdentifiant.setText("Identifiant(ID): ");

        textIdentifiantModalite = new Text(shell, SWT.BORDER);
        textIdentifiantModalite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textIdentifiantModalite.setTextLimit(DEFAULT_TEXT_LIMIT);

        // Empty filler label in the first column of the two-column grid, so the button sits under
        // the text fields.
        new Label(shell, SWT.NONE);

        btnAjouter = new Button(shell, SWT.NONE);
        btnAjouter.setText("Ajouter");
        btnAjouter.setImage(IconsRegistry.IMG_EDIT);
        // Starts disabled because the value field is empty when the window opens.
        btnAjouter.setEnabled(false);
        btnAjouter.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                String modaliteNom = textNomModalite.getText().trim();
                String modaliteNomCourt = textNomCourtModalite.getText().trim();
                String modaliteIdentifiant = textIdentifiantModalite.getText().trim();
                newModalite = ProtocoleFactory.eINSTANCE.createModalite();
                newModalite.setValeur(modaliteNom);
                // Optional fields are set only when they are non-blank after trimming; for example
                // "  " trims to "" and the short name is left unset.
                if (!modaliteNomCourt.isEmpty()) {
                    newModalite.setNomCourt(modaliteNomCourt);
                }
                if (!modaliteIdentifiant.isEmpty()) {
                    newModalite.setIdentifiant(modaliteIdentifiant);
                }
                // Disposing the shell ends the loop in open(), which then returns newModalite.
                shell.dispose();
            }
        });
        // Runs after all widgets exist, so the centering works on the window's final size.
        DialogUtil.placeDialogInCenter(this.getParent(), shell);
    }
}
