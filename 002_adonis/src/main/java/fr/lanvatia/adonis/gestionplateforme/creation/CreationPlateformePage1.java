/*
 * Collects a platform's name, place, site and comment, and rebuilds a Plateforme object from them
 * on each text change once the three required fields are non-blank. validate sets the page's error
 * message and completion state, first from the blank-field checks and then from the model
 * validation service, and that completion state enables or disables Finish. Attachments picked
 * through a dialog are held in a separate list that is copied into each rebuilt platform and
 * swapped into the current one. The wizard reads the result through getNewPlateforme.
 */
package fr.lanvatia.adonis.gestionplateforme.creation;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.ui.PiecesJointesDialog;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.validation.services.AdonisValidationException;
import fr.lanvatia.adonis.validation.services.ValidationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * First and only wizard page: collects name, place, site and comment, and builds the platform on
 * each text change.
 */
public class CreationPlateformePage1 extends WizardPage {

    // Page 1 - Info generales
    private static String titlePage = "Nouvelle Plateforme";
    private static String messagePage = "Merci de renseigner les informations necessaires";
    /**
     * Only one of these is shown at a time, by validate, which checks in the order name, place,
     * site.
     */
    private static String nomPlateformeError = "Merci de renseigner le Nom de la plateforme.";
    private static String lieuPlateformeError = "Merci de renseigner le Lieu.";
    private static String nomSiteError = "Merci de renseigner le nom du Site.";

    private Text nomPlateformeTxt;
    private Text lieuTxt;
    private Text nomSiteTxt;
    private Text commentaireTxt;

    /**
     * Null until validate first gets past the three blank checks; each later pass replaces it with
     * a new object, so a reference taken earlier no longer tracks the form.
     */
    private Plateforme newPlateforme;

    private Button btnPiecesJointes;

    /**
     * Kept apart from newPlateforme so the chosen attachments survive each rebuild; the dialog
     * replaces this list rather than editing it when confirmed.
     */
    private List<PiecesJointes> piecesJointes = new ArrayList<PiecesJointes>();

    public List<PiecesJointes> getPiecesJointes() {
        return piecesJointes;
    }

    /**
     * Still null if the required fields have never all been filled; after a later edit that blanks
     * one, it keeps returning the last platform built.
     */
    public Plateforme getNewPlateforme() {
        return newPlateforme;
    }

    /**
     * Revalidates the page after every text change in any input field, including the comment.
     */
    private class PlatformeKeyListener implements KeyListener, ModifyListener {

        @Override
        public void modifyText(ModifyEvent e) {
            validate();
        }

        @Override
        public void keyReleased(KeyEvent e) {
            validate();
        }

        @Override
        public void keyPressed(KeyEvent e) {
        }
    }

    /**
     * These getters read the widgets directly, so they fail with a NullPointerException before
     * createControl has created them.
     */
    public String getNomPlateforme() {
        return nomPlateformeTxt.getText();
    }

    public String getNomLieu() {
        return lieuTxt.getText();
    }

    public String getNomSite() {
        return nomSiteTxt.getText();
    }

    public String getCommentaireBureau() {
        return commentaireTxt.getText();
    }

    protected CreationPlateformePage1(String pageName) {
        super(pageName);

        setTitle(titlePage);
        setMessage(messagePage);
    }

    /**
     * Whitespace counts as empty: "  " trims to "" and gives true, as does null.
     */
    private boolean isEmptyString(String str) {
        if ((str == null) || str.trim().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops at the first blank required field: with place and site both blank, only the place
     * message is shown and no platform is built.
     */
    private void validate() {

        if (isEmptyString(nomPlateformeTxt.getText())) {
            setErrorMessage(nomPlateformeError);
            setPageComplete(false);
            return;
        }

        if (isEmptyString(lieuTxt.getText())) {
            setErrorMessage(lieuPlateformeError);
            setPageComplete(false);
            return;
        }

        if (isEmptyString(nomSiteTxt.getText())) {
            setErrorMessage(nomSiteError);
            setPageComplete(false);
            return;
        }

        // A fresh platform is built on every valid text change, so getNewPlateforme always reflects
        // the latest text. Each build also asks the generator for a new number.
        newPlateforme = PlateformeFactory.eINSTANCE.createPlateforme();
        // Blank values cannot reach here for the three required fields, but the text is stored as
        // typed, with any surrounding whitespace kept.
        newPlateforme.setNom(getNomPlateforme());
        newPlateforme.setNomLieu(getNomLieu());
        newPlateforme.setNomSite(getNomSite());
        newPlateforme.setCommentaire(getCommentaireBureau());
        newPlateforme.setDateCreation(new Date());	// date du jour
        newPlateforme.setCreateur(UtilisateurCourant.getInstance());
        // For example, with place and site filled, typing "abc" as the name passes the checks
        // three times and calls the generator three times.
        newPlateforme.setNumero(IdGeneratorService.getNextIdForPlateforme(AbstractDAOFactory.getInstance()
                .getSiteDAO().getPlateformeDAO()));
        // conserve les pieces jointes deja choisies
        newPlateforme.getPiecesJointes().addAll(piecesJointes);


        // A model validation failure leaves newPlateforme set but the page incomplete, showing the
        // exception's message; success passes null, which clears any earlier message.
        boolean isPageComplete = true;
        String msgErr = null;
        try {
            ValidationServices.validatePlateforme(newPlateforme);
        } catch (AdonisValidationException e) {
            isPageComplete = false;
            msgErr = e.getMessage();
        }

        setPageComplete(isPageComplete);
        setErrorMessage(msgErr);
    }

    @Override
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        // Two columns: each label sits left of its field, while the comment label and comment text
        // span both columns.
        final GridLayout gridLayout = new GridLayout(2, false);
        gridLayout.marginLeft = 20;
        container.setLayout(gridLayout);

        PlatformeKeyListener plateformeListener = new PlatformeKeyListener();

        Label nomPlatLabel = new Label(container, SWT.NONE);
        nomPlatLabel.setText("Nom de la Plateforme : *");
        nomPlateformeTxt = new Text(container, SWT.BORDER);
        nomPlateformeTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        nomPlateformeTxt.addModifyListener(plateformeListener);

        // /////////////////////////////
        // lieu et site

        Label lieuLabel = new Label(container, SWT.NONE);
        lieuLabel.setText("Nom du Lieu : *");
        lieuTxt = new Text(container, SWT.BORDER);
        lieuTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lieuTxt.addModifyListener(plateformeListener);

        Label nomSiteLabel = new Label(container, SWT.NONE);
        nomSiteLabel.setText("Nom du site : *");
        nomSiteTxt = new Text(container, SWT.BORDER);
        nomSiteTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        nomSiteTxt.addModifyListener(plateformeListener);

        // nom createur
        Label createurLabel = new Label(container, SWT.NONE);
        createurLabel.setText("Createur :");

        // Display only: validate sets the platform's creator and date itself and never reads these
        // two fields.
        Text createurTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
        createurTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        createurTxt.setText(UtilisateurCourant.getInstance().getNom() + " "
                + UtilisateurCourant.getInstance().getPrenom());

        // date

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Label dateLabel = new Label(container, SWT.NONE);
        dateLabel.setText("Date de cr\u00e9ation :");
        Text dateTxt = new Text(container, SWT.BORDER | SWT.READ_ONLY);
        dateTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        dateTxt.setText(dateFormat.format(new Date()));

        // Finish stays disabled until an edit passes validation, since newPlateforme is still
        // null here.
        setPageComplete(false);
        setControl(container);

        // description generale
        Label commentaireLabel = new Label(container, SWT.NONE);
        commentaireLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));
        commentaireLabel.setText("Votre commentaire :");
        commentaireTxt = new Text(container, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
        final GridData gdCommentaireTxt = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        gdCommentaireTxt.minimumWidth = 250;
        gdCommentaireTxt.minimumHeight = 150;
        commentaireTxt.setLayoutData(gdCommentaireTxt);
        // Edits to the comment also rerun validate, so once the required fields are filled each
        // comment keystroke rebuilds the platform and draws another number.
        commentaireTxt.addModifyListener(plateformeListener);

        addButtonPiecesJointes(container);
    }

    /**
     * Construction du bouton Pieces jointes
     */
    private void addButtonPiecesJointes(final Composite container) {
        // The button starts a new row in the first column, since the comment text above fills both
        // columns.
        btnPiecesJointes = new Button(container, SWT.NONE);
        btnPiecesJointes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnPiecesJointes.setText("Pi\u00e8ces jointes...");
        btnPiecesJointes.setImage(IconsRegistry.IMG_ADD);

        btnPiecesJointes.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The dialog starts from the current list; its return code decides whether the
                // change is kept.
                PiecesJointesDialog dialog = new PiecesJointesDialog(container.getShell(), piecesJointes, null);
                dialog.open();
                if (dialog.getReturnCode() == Window.OK) {
                    piecesJointes = dialog.getArrayListPiecesJointes();
                    // With no platform built yet the list is only stored, and the next successful
                    // pass of validate copies it in; attachment changes do not rerun validate
                    // themselves.
                    if (newPlateforme != null) {
                        newPlateforme.getPiecesJointes().clear();
                        newPlateforme.getPiecesJointes().addAll(piecesJointes);
                    }
                }
            }
        });
    }
}
