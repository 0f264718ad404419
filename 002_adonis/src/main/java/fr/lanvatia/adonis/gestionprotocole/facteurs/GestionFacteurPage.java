/*
 * Wizard page that collects a factor's name and builds its list of modalities, in either add or
 * edit mode. Modalities are typed into three fields and appended to the modalites list, which the
 * ListViewer shows and the Supprimer button can shrink. validePage() recomputes page completion
 * and the error message after each change to the name, the list or the library checkbox. In edit
 * mode, createControl copies the given factor's name and modalities into the page. The wizard
 * reads the results through getNomFacteur(), getModalites() and isCopyToBiblio().
 * setCopyToBiblio() must be called before createControl to take effect on the checkbox.
 */
package fr.lanvatia.adonis.gestionprotocole.facteurs;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.gestionprotocole.util.FacteurUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page de la gestion d'un facteur
 */
public class GestionFacteurPage extends WizardPage {


    private static final int TEXT_LIMIT_FOR_SHORT_NAME = 30;
    private static final int DEFAULT_TEXT_LIMIT = 100;
    private static final String PAGE_TITLE_ADD = "Ajouter un Facteur";
    private static final String PAGE_TITLE_EDIT = "Modifier un Facteur";
    private static final String PAGE_DESC = "Veuillez saisir les informations necessaires.";

    private Text textNomFacteur;

    private Text textNomModalite;
    private Text textNomCourtModalite;
    private Text textIdentifiantModalite;
    private ListViewer listViewer;
    private Button btnAjouter;
    private Button btnSupprimer;


    /**
     * Trimmed factor name, kept in step by the name field's modify listener; it starts as "" so
     * validePage() can call isEmpty() before any edit.
     */
    private String nomFacteur = "";
    /**
     * Working list owned by the page; updateFields() replaces it with copies in edit mode, and
     * getModalites() hands out this same instance.
     */
    private List<Modalite> modalites = new ArrayList<>();

    /**
     * If true when createControl runs, the "save to library" checkbox is not created at all; the
     * checkbox then updates this flag.
     */
    private boolean isCopyToBiblio;
    /**
     * Null means add mode; it also decides the page title and whether the library name check in
     * validePage() applies.
     */
    private final Facteur facteurToModify;


    public GestionFacteurPage(Facteur facteurToModify) {
        super("page1");
        if (facteurToModify != null) {
            setTitle(PAGE_TITLE_EDIT);
        } else {
            setTitle(PAGE_TITLE_ADD);
        }
        setDescription(PAGE_DESC);
        this.facteurToModify = facteurToModify;
    }

    @Override
    public void createControl(Composite parent) {

        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);

        // Three-column grid; the many empty Label instances below are fillers that keep each row
        // aligned to these columns.
        GridLayout gl_container = new GridLayout(3, false);
        gl_container.verticalSpacing = 10;
        container.setLayout(gl_container);

        Label lblNom = new Label(container, SWT.NONE);
        lblNom.setText("Nom du facteur : ");

        textNomFacteur = new Text(container, SWT.BORDER);
        textNomFacteur.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textNomFacteur.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // Trimming means a name of only spaces counts as empty and keeps the page
                // incomplete.
                nomFacteur = textNomFacteur.getText().trim();
                validePage();
            }
        });
        new Label(container, SWT.NONE);


        Label lblSaisirChamps = new Label(container, SWT.NONE);
        lblSaisirChamps.setText("Saisir les champs de la modalité. ");
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);

        Label lblValeur = new Label(container, SWT.NONE);
        lblValeur.setText("Valeur * : ");


        textNomModalite = new Text(container, SWT.BORDER);
        textNomModalite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textNomModalite.setTextLimit(DEFAULT_TEXT_LIMIT);
        textNomModalite.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                String nomMod = textNomModalite.getText();
                // Checks the raw text, so spaces alone enable the button; the handler below trims
                // again before creating anything.
                if (nomMod == null || nomMod.isEmpty()) {
                    btnAjouter.setEnabled(false);
                } else {
                    btnAjouter.setEnabled(true);
                }
            }
        });

        new Label(container, SWT.NONE);

        Label lblNomCourt = new Label(container, SWT.NONE);
        lblNomCourt.setText("Nom(court): ");

        textNomCourtModalite = new Text(container, SWT.BORDER);
        textNomCourtModalite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textNomCourtModalite.setTextLimit(TEXT_LIMIT_FOR_SHORT_NAME);

        new Label(container, SWT.NONE);

        Label lblIdentifiant = new Label(container, SWT.NONE);
        lblIdentifiant.setText("Identifiant(ID): ");

        textIdentifiantModalite = new Text(container, SWT.BORDER);
        textIdentifiantModalite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        textIdentifiantModalite.setTextLimit(DEFAULT_TEXT_LIMIT);

        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        btnAjouter = new Button(container, SWT.NONE);
        GridData gd_btnAjouter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnAjouter.verticalIndent = 5;
        btnAjouter.setLayoutData(gd_btnAjouter);
        btnAjouter.setText("Ajouter la modalité");
        btnAjouter.setImage(IconsRegistry.IMG_ADD);
        btnAjouter.setEnabled(false);
        btnAjouter.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                String modaliteNom = textNomModalite.getText().trim();
                String modaliteNomCourt = textNomCourtModalite.getText().trim();
                String modaliteIdentifiant = textIdentifiantModalite.getText().trim();
                if (!modaliteNom.isEmpty()) {
                    // The duplicate check ignores accents and case, so "Élevé" is refused when
                    // "eleve" is already in the list.
                    if (!isModaliteExist(modaliteNom)) {
                        Modalite mod = ProtocoleFactory.eINSTANCE.createModalite();
                        mod.setValeur(modaliteNom);
                        if (!modaliteNomCourt.isEmpty()) {
                            mod.setNomCourt(modaliteNomCourt);
                        }
                        if (!modaliteIdentifiant.isEmpty()) {
                            mod.setIdentifiant(modaliteIdentifiant);
                        }
                        modalites.add(mod);
                        // Setting the same list again as input refreshes the viewer so it shows
                        // the added element.
                        listViewer.setInput(modalites);
                        // Clearing the value field fires its modify listener, which disables the
                        // add button again until new text is typed.
                        textNomModalite.setText("");
                        textNomCourtModalite.setText("");
                        textIdentifiantModalite.setText("");
                        // Revalidates because the list may have just gone from empty to one
                        // element, which can complete the page.
                        validePage();
                        textNomModalite.setFocus();
                    } else {
                        MessageDialog.openError(getShell(), "Impossible d'ajouter une modalité", "Impossible! Cette modalité existe déjà.");
                    }
                }
            }
        });

        new Label(container, SWT.NONE);

        Label lblModalits = new Label(container, SWT.NONE);
        GridData gd_lblModalits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblModalits.verticalIndent = 5;
        lblModalits.setLayoutData(gd_lblModalits);
        lblModalits.setText("Liste des modalités : ");

        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        listViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
        listViewer.setContentProvider(new ArrayContentProvider());
        listViewer.setLabelProvider(new AdonisLabelProvider());


        listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {

                IStructuredSelection s = (IStructuredSelection) listViewer.getSelection();
                // This listener only ever enables the delete button; nothing in it disables the
                // button.
                if (s != null && s.getFirstElement() instanceof Modalite) {
                    btnSupprimer.setEnabled(true);
                }

            }
        });

        org.eclipse.swt.widgets.List list = listViewer.getList();
        // The list spans two columns and takes the spare space, leaving the third column for the
        // delete button.
        list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        btnSupprimer = new Button(container, SWT.NONE);
        GridData gdBtnSupprimer = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gdBtnSupprimer.widthHint = 110;
        btnSupprimer.setLayoutData(gdBtnSupprimer);
        btnSupprimer.setText("Supprimer");
        btnSupprimer.setImage(IconsRegistry.IMG_DELETE);
        btnSupprimer.setEnabled(false);
        btnSupprimer.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                IStructuredSelection s = (IStructuredSelection) listViewer.getSelection();
                if (s != null && s.getFirstElement() instanceof Modalite) {
                    // Removes the first selected modality only, even if several are selected;
                    // validePage() then reports an error if the list became empty.
                    modalites.remove(s.getFirstElement());
                    listViewer.setInput(modalites);
                }
                validePage();
            }
        });
        // The checkbox exists only when the flag was false when the page was built, for example
        // when the wizard did not preset it through setCopyToBiblio(true).
        if (!isCopyToBiblio) {
            Button btnEnregistrerEnBiblio = new Button(container, SWT.CHECK);
            btnEnregistrerEnBiblio.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
            btnEnregistrerEnBiblio.setText("Enregistrer en bibliothèque");
            btnEnregistrerEnBiblio.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    isCopyToBiblio = btnEnregistrerEnBiblio.getSelection();
                    validePage();
                }
            });
        }

        // Must run after the widgets exist, since it fills listViewer and textNomFacteur. Setting
        // the name triggers the modify listener and validePage(), but the next line still leaves
        // the page incomplete until a later edit revalidates it.
        updateFields();
        setPageComplete(false);
    }

    private void updateFields() {
        if (facteurToModify != null) {
            // EcoreUtil.copyAll makes copies, so adding or removing modalities here does not touch
            // the factor being edited. The list is assigned before the name is set so that the
            // validePage() call fired by setText already sees it.
            modalites = (List<Modalite>) EcoreUtil.copyAll(facteurToModify.getModalites());
            listViewer.setInput(modalites);
            textNomFacteur.setText(facteurToModify.getNom());
        }
    }


    /**
     * Checks run in this order: name present, then at least one modality, then the library clash,
     * which can override an earlier success. Example: name "Dose", two modalities, checkbox ticked
     * and "Dose" already in the library gives an incomplete page with the library message.
     */
    protected void validePage() {

        if (!nomFacteur.isEmpty()) {
            if (modalites != null && modalites.size() > 0) {
                setPageComplete(true);
                setErrorMessage(null);
            } else {
                setPageComplete(false);
                setErrorMessage("Vous devez ajouter au moins une modalité!");
            }
        } else {
            setPageComplete(false);
            setErrorMessage("Veuillez saisir le nom de votre facteur.");
        }

        // The library name clash is checked only when adding a new factor, not when editing one.
        if (facteurToModify == null) {
            if (isCopyToBiblio && FacteurUtil.isNomFacteurExistInBiblio(nomFacteur)) {
                setPageComplete(false);
                setErrorMessage("Le nom du facteur existe déjà dans la bibliothèque! ");
            }
        }
    }


    /**
     * Normalizes both strings on each pass and returns true on the first match; an empty list
     * returns false.
     */
    protected boolean isModaliteExist(String modaliteNom) {
        for (Iterator<Modalite> iterator = modalites.iterator(); iterator.hasNext(); ) {
            Modalite mod = iterator.next();
            String valeurModalite = StringUtil.removeAccentToLowerCase(mod.getValeur());
            String nomRecherche = StringUtil.removeAccentToLowerCase(modaliteNom);
            if (valeurModalite.equals(nomRecherche)) {
                return true;
            }
        }
        return false;
    }


    public String getNomFacteur() {
        return nomFacteur;

    }

    /**
     * Returns the live list, so changes made by the caller show up in the page and the reverse.
     */
    public List<Modalite> getModalites() {
        return modalites;
    }


    public boolean isCopyToBiblio() {
        return isCopyToBiblio;
    }

    /**
     * Only affects the checkbox if called before createControl, which is what
     * GestionFacteurWizard.addPages() does.
     */
    public void setCopyToBiblio(boolean copyToBiblio) {
        this.isCopyToBiblio = copyToBiblio;
    }
}
