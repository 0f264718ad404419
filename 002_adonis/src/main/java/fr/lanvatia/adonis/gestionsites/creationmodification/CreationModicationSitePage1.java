/*
 * Wizard page that collects a site's name and database name, plus the shared directory, URL, login
 * and password of a collaborative database; both the creation and modification wizards use it. The
 * constructor chosen sets the mode: creation prefills the current database name and starts
 * incomplete, while modification prefills from an existing description and starts complete.
 * createControl builds the form and registers mandatory fields in controlsObligatoire, and each
 * text edit or checkbox toggle runs validatePage, which sets page completeness and the error
 * message. manageBDFields keeps editability, the browse button and the mandatory list in step with
 * the collaborative checkbox. On finish, the wizards call getSiteDescr to rebuild a description
 * from the current field values.
 */
package fr.lanvatia.adonis.gestionsites.creationmodification;

import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CreationModicationSitePage1 extends WizardPage {

    private static final String PAGE_TITLE_NEW = "Saisie des attributs du nouveau site";
    private static final String PAGE_TITLE_MODIF = "Modification des attributs du site";
    private static final String PAGE_DESC = "Veuillez saisir les attributs ci-dessous.";
    private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";
    private static final String MSG_ERR_REPERTOIRE = "Le repertoire du site n'existe pas !";
    // C'est les controls liés a des données obligatoires
    private final List<Text> controlsObligatoire = new ArrayList<Text>();
    protected SiteDescription newSite;
    private Text txtNomSite;
    private Text txtNomDB;
    private Text txtRepertoireTravailSite;
    private Text txtBDUrl;
    private Text txtBDLogin;
    private Text txtBDPassword;
    private Button chkBD;
    /**
     * Description used to prefill the fields. getSiteDescr replaces it with a freshly built one.
     */
    private SiteDescription siteDescr;
    /**
     * Fixed by the constructor used: true only for the no-argument creation constructor.
     */
    private final boolean modeCreation;
    private Button btnOuvrir;

    /**
     * Modification mode: fields are prefilled from the given description. Its database name must
     * be non-null, because createControl passes it straight to Text.setText without the null check
     * the other fields get.
     */
    public CreationModicationSitePage1(SiteDescription siteDescr) {
        super("wizardPage");
        setTitle(PAGE_TITLE_MODIF);
        setDescription(PAGE_DESC);
        this.siteDescr = siteDescr;
        modeCreation = false;
    }

    /**
     * Creation mode: starts from an empty description whose database name is the one
     * AbstractDAOFactory reports as current, so a new site begins on that database.
     */
    public CreationModicationSitePage1() {
        super("wizardPage");
        setTitle(PAGE_TITLE_NEW);
        setDescription(PAGE_DESC);
        siteDescr = new SiteDescription();
        siteDescr.setNomDB(AbstractDAOFactory.getInstance().getNomDBCourant());
        modeCreation = true;
    }

    public void createControl(Composite parent) {

        Composite container = new Composite(parent, SWT.NULL);
        setControl(container);
        // Each row has three cells: a label, a field and a third cell. The bare new
        // Label(container, SWT.NONE) calls fill unused cells so the next label starts a new row;
        // in the directory row, the browse button takes the third cell.
        container.setLayout(new GridLayout(3, false));
        final Label lblCode = new Label(container, SWT.NONE);
        lblCode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblCode.setText("Nom site: ");
        txtNomSite = new Text(container, SWT.BORDER);
        final GridData gd_nomSite = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_nomSite.verticalIndent = 5;
        gd_nomSite.horizontalIndent = 5;
        txtNomSite.setLayoutData(gd_nomSite);
        if (siteDescr.getNomSite() != null) {
            txtNomSite.setText(siteDescr.getNomSite());
        }
        // The name is editable and mandatory in creation mode, or when the edited site has no
        // name, or when it is not the site currently in use. Renaming the current site is blocked
        // by making the field read-only and leaving it out of validation.
        if (modeCreation || siteDescr.getNomSite() == null || !siteDescr.getNomSite().equals(SiteUtil.getCurrentSite())) {
            txtNomSite.addModifyListener(new TextVariableListener());
            controlsObligatoire.add(txtNomSite);
        } else {
            txtNomSite.setEditable(false);
        }

        new Label(container, SWT.NONE);
        final Label lblIntitul = new Label(container, SWT.NONE);
        lblIntitul.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblIntitul.setText("Base de données:");
        txtNomDB = new Text(container, SWT.BORDER);
        final GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_text_1.verticalIndent = 5;
        gd_text_1.horizontalIndent = 5;
        txtNomDB.setLayoutData(gd_text_1);
        txtNomDB.setText(siteDescr.getNomDB());
        // Read-only at first. manageBDFields below makes it editable only for a collaborative
        // database.
        txtNomDB.setEditable(false);
        txtNomDB.addModifyListener(new TextVariableListener());
        controlsObligatoire.add(txtNomDB);

        // /////// base de données collaborative
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        chkBD = new Button(container, SWT.CHECK);
        final GridData gd_chkBD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_chkBD.horizontalIndent = 5;
        gd_chkBD.verticalIndent = 20;
        chkBD.setLayoutData(gd_chkBD);
        // The checkbox reflects whether the prefilled description is collaborative. In creation
        // mode that is the default of a new SiteDescription.
        chkBD.setSelection(siteDescr.isCollaboratif());
        chkBD.setText("Base de données collaborative");
        new Label(container, SWT.NONE);

        final Label lbBDurl = new Label(container, SWT.NONE);
        lbBDurl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lbBDurl.setText("URL base de données:");
        txtBDUrl = new Text(container, SWT.BORDER);
        final GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_text_5.verticalIndent = 5;
        gd_text_5.horizontalIndent = 5;
        txtBDUrl.setLayoutData(gd_text_5);
        if (siteDescr.getBDUrl() != null) {
            txtBDUrl.setText(siteDescr.getBDUrl());
        }
        txtBDUrl.addModifyListener(new TextVariableListener());

        new Label(container, SWT.NONE);
        final Label lblRpertoirePartag = new Label(container, SWT.NONE);
        lblRpertoirePartag.setToolTipText("Emplacement réseau dans lequel les fichiers externes liés au site seront stockés.");
        lblRpertoirePartag.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblRpertoirePartag.setText("Répertoire partagé");
        txtRepertoireTravailSite = new Text(container, SWT.BORDER);
        // Read-only until manageBDFields runs. Its value can also come from the browse button's
        // directory dialog.
        txtRepertoireTravailSite.setEditable(false);
        final GridData gd_repertoirePartage = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_repertoirePartage.verticalIndent = 5;
        gd_repertoirePartage.horizontalIndent = 5;
        txtRepertoireTravailSite.setLayoutData(gd_repertoirePartage);
        if (siteDescr.getRepertoireTravailSite() != null) {
            txtRepertoireTravailSite.setText(siteDescr.getRepertoireTravailSite());
        }
        txtRepertoireTravailSite.addModifyListener(new TextVariableListener());
        btnOuvrir = new Button(container, SWT.NONE);
        final GridData gd_btnOuvrir = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnOuvrir.minimumWidth = 30;
        btnOuvrir.setLayoutData(gd_btnOuvrir);
        // Stays disabled unless manageBDFields enables it for a collaborative database.
        btnOuvrir.setEnabled(false);
        btnOuvrir.setImage(IconsRegistry.IMG_FOLDER);
        btnOuvrir.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                choisirRepertoireDialog();
            }
        });

        final Label lbLoginBD = new Label(container, SWT.NONE);
        lbLoginBD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lbLoginBD.setText("login:");
        txtBDLogin = new Text(container, SWT.BORDER);
        final GridData gd_text_6 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_text_6.verticalIndent = 5;
        gd_text_6.horizontalIndent = 5;
        txtBDLogin.setLayoutData(gd_text_6);
        if (siteDescr.getBDLogin() != null) {
            txtBDLogin.setText(siteDescr.getBDLogin());
        }
        txtBDLogin.addModifyListener(new TextVariableListener());

        new Label(container, SWT.NONE);
        final Label lbPasswordBD = new Label(container, SWT.NONE);
        lbPasswordBD.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lbPasswordBD.setText("mot de passe:");
        txtBDPassword = new Text(container, SWT.BORDER);
        final GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_text_7.verticalIndent = 5;
        gd_text_7.horizontalIndent = 5;
        txtBDPassword.setLayoutData(gd_text_7);
        txtBDPassword.setEchoChar('*');
        if (siteDescr.getBDPassword() != null) {
            txtBDPassword.setText(siteDescr.getBDPassword());
        }
        txtBDPassword.addModifyListener(new TextVariableListener());
        // Must run after every text field and btnOuvrir exist, since manageBDFields touches all of
        // them; calling it earlier would hit null fields.
        manageBDFields(chkBD.getSelection());

        // In modification mode the checkbox cannot be toggled, so the collaborative fields keep
        // the editability set just above for the page's whole life.
        chkBD.setEnabled(modeCreation); // pour l'instant on ne peut choisir la modification de collaboratif que lors de la création du site
        new Label(container, SWT.NONE);

        addListeners();
        // Decorations are added only for the controls listed at this moment. Later toggles of the
        // checkbox change the list but not the decorations.
        for (Control c : controlsObligatoire) {
            addDecorator(c);
        }

        // A prefilled modification page can be finished at once. A creation page starts incomplete
        // with an error until edits make validatePage pass.
        setPageComplete(!modeCreation);
        if (modeCreation) {
            setErrorMessage(MSG_ERROR);
        }
        parent.pack();
    }

    private void addListeners() {
        // A selection event is used, so toggling the box with the mouse or the keyboard
        // refreshes fields and validation.
        chkBD.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                // The mandatory list is updated before validating, so validatePage checks the
                // fields that match the new checkbox state.
                manageBDFields(chkBD.getSelection());
                validatePage();
            }
        });
    }

    /**
     * Switches the collaborative fields between editable and read-only, adds them to or removes
     * them from the mandatory list, and enables the browse button to match.
     */
    private void manageBDFields(final boolean actif) {
        txtNomDB.setEditable(actif);
        txtRepertoireTravailSite.setEditable(actif);
        txtBDUrl.setEditable(actif);
        txtBDLogin.setEditable(actif);
        txtBDPassword.setEditable(actif);
        if (actif) {
            controlsObligatoire.add(txtNomDB);
            controlsObligatoire.add(txtRepertoireTravailSite);
            controlsObligatoire.add(txtBDUrl);

        } else {
            controlsObligatoire.remove(txtNomDB);
            controlsObligatoire.remove(txtRepertoireTravailSite);
            controlsObligatoire.remove(txtBDUrl);

        }
        btnOuvrir.setEnabled(actif);
    }

    /**
     * Builds a new description from the trimmed name and database name. Collaborative values are
     * set only when the box is checked, and they are passed untrimmed. Each call replaces
     * siteDescr with the new object.
     */
    public SiteDescription getSiteDescr() {
    	siteDescr = new SiteDescription(txtNomSite.getText().trim(),txtNomDB.getText().trim());
        if (chkBD.getSelection()) {
        	siteDescr.setCollaboratif(txtRepertoireTravailSite.getText(),txtBDUrl.getText(), txtBDLogin.getText(), txtBDPassword.getText());
        }
        return siteDescr;
    }

    /**
     * Shared by the text fields, so any edit, including a programmatic setText, revalidates the
     * page.
     */
    private final class TextVariableListener implements ModifyListener {

        public void modifyText(final ModifyEvent e) {
            validatePage();
        }

    }

    /**
     * Déterminer l'état de la page.
     */
    private void validatePage() {

        // Starts valid and lets each check make it invalid. The checks are: any empty mandatory
        // field, then, for a collaborative database, a directory path that does not exist.
        boolean isValid = true;
        String msgErr = null;
        // Stops at the first mandatory field whose trimmed text is empty. For example, a name of
        // three spaces trims to empty, which sets MSG_ERROR and makes the page incomplete.
        for (Text text : controlsObligatoire) {
            final String val = text.getText().trim();
            if (val.isEmpty()) {
                isValid = false;
                msgErr = MSG_ERROR;
                break;
            }
        }
        // vérification du repertoire
        if (chkBD.getSelection()) {
            final String repertoire = txtRepertoireTravailSite.getText();
            final File rep = new File(repertoire);
            // This check runs even after an empty field was found, and it overwrites that message.
            // With an empty URL and a path that is not an existing directory, MSG_ERR_REPERTOIRE
            // is the one shown.
            if (!rep.isDirectory()) {
                isValid = false;
                msgErr = MSG_ERR_REPERTOIRE;
            }
        }

        // When nothing failed, msgErr stays null, which clears any message shown earlier.
        setPageComplete(isValid);
        setErrorMessage(msgErr);
    }

    private void choisirRepertoireDialog() {
        final DirectoryDialog fileDialog = new DirectoryDialog(getShell(), SWT.OPEN);
        fileDialog.setText("Veuillez selectionner le répertoire partagé du site");
        final String filePath = fileDialog.open();
        // open returns null when the dialog is cancelled, which leaves the path unchanged.
        // Otherwise setText fires the modify listener, which revalidates the page.
        if (filePath != null) {
            txtRepertoireTravailSite.setText(filePath);
        }

    }

    /**
     * Only shows the standard required-field image beside the control. Validation is done
     * separately by validatePage.
     */
    private void addDecorator(final Control control) {

        final ControlDecoration controlDeco = new ControlDecoration(control, SWT.TOP);
        final FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration("DEC_REQUIRED");
        controlDeco.setImage(fieldDecoration.getImage());
        controlDeco.setMarginWidth(4);

    }

}
