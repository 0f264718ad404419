/*
 * Builds a search-criteria panel. The user picks a field and an operator, types a value, and
 * appends them to a free-text query. ET, OU, NON and parenthesis buttons combine terms, and saved
 * queries can be loaded or stored through wizards backed by RequetePreferences. Pressing "Activer
 * filtre" hands the query to the subclass's boutonRechercher, and any RechercheException it throws
 * is shown in the red erreurs label. A modify listener keeps requeteContent in step with the query
 * text and enables the save button only when that text is non-blank. afficheVueResultat is a
 * helper that subclasses can use to find or open the results view.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views;

import fr.lanvatia.adonis.bureau.recherche.Activator;
import fr.lanvatia.adonis.bureau.recherche.ihm.wizard.LoadRequeteWizard;
import fr.lanvatia.adonis.bureau.recherche.ihm.wizard.SaveRequeteWizard;
import fr.lanvatia.adonis.bureau.recherche.moteur.comparaison.OperateurComparaisonManager;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.preferences.Requete;
import fr.lanvatia.adonis.bureau.recherche.preferences.RequetePreferences;
import fr.lanvatia.adonis.icons.IconsRegistry;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Critères.
 *
 */
public abstract class Critere extends Composite {

    /** OK */
    private static final String OK = "OK";

    /** Valeur */
    private final Text txtVal;

    /** Requette */
    protected Text txtRequete;

    /** Erreurs */
    protected Label erreurs = null;

    /** Liste des champs */
    private final ComboViewer champsComboViewer;

    /** Liste des opérateurs */
    private final ComboViewer operateursComboViewer;

    /**
     * Search target that supplies the field names and their descriptions; the operator list is
     * chosen from each field's type.
     */
    protected final Target variable;

    /** Référence de la vue contenant le résultat */
    protected IViewReference findView;

    /** Résultat */
    protected Label result = null;

    /** Save button */
    private final Button btnSave;

    /**
     * Trimmed copy of txtRequete, refreshed on every edit by MyModifyListener; the save button
     * checks and stores this value, not the raw text.
     */
    private String requeteContent;

    /**
     * Holds the most recent date-picker shell; each qualifying focus gain on the value field
     * builds a new one and overwrites this field.
     */
    private Shell dialog;

    /**
     * Créer la partie critères.
     * @param parent the parent
     * @param style the style
     * @param variableSelected the target
     */
    public Critere(final Composite parent, int style, final Target variableSelected) {
        super(parent, style);
        // The grid has 8 columns, and each row's spans add up to 8: Champ 1 + Opérateur 1 + Valeur
        // 5 + filler 1, then combo 1 + combo 1 + value 1 + Ajouter 3 + Effacer 2, then query 3 +
        // five 1-wide buttons, then button bar 6 + two fillers.
        this.setLayout(new GridLayout(8, false));

        this.variable = variableSelected;

        // The first row, spanning all 8 columns, carries error messages in red; the search
        // button's handler writes RechercheException messages here.
        this.erreurs = new Label(this, SWT.NONE);
        this.erreurs.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
        this.erreurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));

        Label lblChamp = new Label(this, SWT.NONE);
        lblChamp.setText("Champ");

        Label lblOprateur = new Label(this, SWT.NONE);
        lblOprateur.setText("Op\u00e9rateur");

        Label lblValeur = new Label(this, SWT.NONE);
        lblValeur.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
        lblValeur.setText("Valeur (utiliser des '  ' si la valeur contient des espaces)");
        GridData gdValeur = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gdValeur.heightHint = 55;
        gdValeur.widthHint = 150;

        // Empty label that fills the eighth cell of the header row so the combos start on a new
        // row.
        new Label(this, SWT.NONE);

        this.champsComboViewer = new ComboViewer(this, SWT.READ_ONLY);
        Combo combo = this.champsComboViewer.getCombo();
        GridData gdCombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCombo.heightHint = 55;
        gdCombo.widthHint = 120;
        combo.setLayoutData(gdCombo);
        this.champsComboViewer.setContentProvider(new ArrayContentProvider());
        this.champsComboViewer.setLabelProvider(new LabelProvider());
        this.champsComboViewer.setInput(variableSelected.getChamps());
        this.champsComboViewer.setSorter(new ViewerSorter());
        // Swaps the operator list to match the chosen field's type. The listener reads
        // operateursComboViewer, which is assigned further down, so it relies on selection events
        // arriving only after the constructor has finished.
        this.champsComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                String champ = (String) selection.getFirstElement();

                // alphaType becomes true only when the selected name is one of the target's fields
                // and its type does not compare numerically; an unknown or numeric field keeps the
                // full key list.
                boolean alphaType = false;
                for (String nomChamp : variableSelected.getChamps()) {
                    if (nomChamp.equals(champ)
                            && !variableSelected.getDescriptionChamp(nomChamp).getType().comparaisonNumerique()) {
                        alphaType = true;
                        break;
                    }
                }

                if (alphaType) {
                    Critere.this.operateursComboViewer.setInput(OperateurComparaisonManager.getAlphaKeys());

                } else {
                    Critere.this.operateursComboViewer.setInput(OperateurComparaisonManager.getKeys());
                }
            }
        });

        this.operateursComboViewer = new ComboViewer(this, SWT.READ_ONLY);
        Combo combo_1 = this.operateursComboViewer.getCombo();
        GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_combo_1.widthHint = 50;
        combo_1.setLayoutData(gd_combo_1);
        this.operateursComboViewer.setContentProvider(new ArrayContentProvider());
        this.operateursComboViewer.setLabelProvider(new LabelProvider());
        // Until a field is chosen, the operator combo offers the full key set from getKeys.
        this.operateursComboViewer.setInput(OperateurComparaisonManager.getKeys());

        this.txtVal = new Text(this, SWT.BORDER);
        GridData gdVal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdVal.widthHint = 100;
        this.txtVal.setLayoutData(gdVal);
        // Opens a calendar picker whenever this field gains focus while a date field is selected.
        this.txtVal.addFocusListener(new TxtValFocusListener(parent));

        Button btnAjouter = new Button(this, SWT.NONE);
        GridData gd_btnAjouter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gd_btnAjouter.widthHint = 110;
        btnAjouter.setLayoutData(gd_btnAjouter);
        btnAjouter.setText("Ajouter");
        btnAjouter.setImage(IconsRegistry.IMG_ADD);
        btnAjouter.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {

                // Appends "field operator value" with single-space separators. With an empty
                // query, field F, operator O and value V, the result is " F O V". The leading
                // space disappears from requeteContent through trim, and empty selections still
                // add their separating spaces because the getters return "".
                String criteres = Critere.this.txtRequete.getText() + " " + getChampSelected() + " " + getOperateurSelected() + " "
                        + Critere.this.txtVal.getText();
                Critere.this.txtRequete.setText(criteres);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        Button btnEffacer = new Button(this, SWT.NONE);
        GridData gdBtnEffacer = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdBtnEffacer.widthHint = 110;
        btnEffacer.setLayoutData(gdBtnEffacer);
        btnEffacer.setText("Effacer");
        btnEffacer.setImage(IconsRegistry.IMG_CANCEL);
        btnEffacer.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {

                // Clearing the text fires MyModifyListener, which disables the save button again.
                Critere.this.txtRequete.setText("");
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        // The query text is created after the Ajouter and Effacer listeners that use it; this
        // works because those listeners read the field only when clicked.
        this.txtRequete = new Text(this, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        GridData gdTxtReq = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
        gdTxtReq.heightHint = 60;
        this.txtRequete.setLayoutData(gdTxtReq);
        this.txtRequete.addModifyListener(new MyModifyListener());

        Button btnEt = new Button(this, SWT.NONE);
        GridData gdBtnEt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdBtnEt.widthHint = 35;
        btnEt.setLayoutData(gdBtnEt);
        btnEt.setText("ET");
        // ET, OU and both parentheses share one listener that appends a space plus the button's
        // own label, so "A" becomes "A ET".
        btnEt.addSelectionListener(new SelectionOperatorListener());

        Button btnOu = new Button(this, SWT.NONE);
        btnOu.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        btnOu.setText("OU");
        btnOu.addSelectionListener(new SelectionOperatorListener());

        Button btnNon = new Button(this, SWT.NONE);
        btnNon.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        btnNon.setText("NON");
        btnNon.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {

                // Wraps the whole current query rather than appending, so "A ET B" becomes "NON(A
                // ET B)".
                String criteres = "NON(" + Critere.this.txtRequete.getText() + ")";
                Critere.this.txtRequete.setText(criteres);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        Button btnPatentheseOpen = new Button(this, SWT.NONE);
        GridData gdBtnParentheseOpen = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdBtnParentheseOpen.widthHint = 35;
        btnPatentheseOpen.setLayoutData(gdBtnParentheseOpen);
        btnPatentheseOpen.setText("(");
        btnPatentheseOpen.addSelectionListener(new SelectionOperatorListener());
        Button btnParentheseClose = new Button(this, SWT.NONE);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = 35;
        btnParentheseClose.setLayoutData(gd);
        btnParentheseClose.setText(")");
        btnParentheseClose.addSelectionListener(new SelectionOperatorListener());

        // Inner 4-column equal-width grid for the load, save and search buttons; it spans 6 of the
        // outer columns.
        Composite composite = new Composite(this, SWT.NONE);
        GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
        gd_composite.heightHint = 37;
        composite.setLayoutData(gd_composite);
        composite.setLayout(new GridLayout(4, true));

        Button btnLoad = new Button(composite, SWT.NONE);
        btnLoad.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        btnLoad.setText("Charger une requ\u00e8te");
        btnLoad.setImage(IconsRegistry.IMG_LOAD);
        btnLoad.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                List<Requete> requetes = RequetePreferences.getRequetes();

                // A null or empty list of saved queries skips the wizard and shows an error dialog
                // instead.
                if (requetes != null && requetes.size() > 0) {
                    LoadRequeteWizard loadReqWizard = new LoadRequeteWizard(requetes);
                    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), loadReqWizard);
                    boolean res = dialog.open() == Window.OK;

                    // Confirmer la suppression des requêtes retirées dans l'assistant
                    if (loadReqWizard.getRequetesDeleted() != null) {
                        // Builds one bullet line per deleted query; two deletions named A and B
                        // give " - A\n - B\n" inside the question text.
                        String requetesNom = "";
                        for (Requete requeteDeleted : loadReqWizard.getRequetesDeleted()) {
                            requetesNom += " - " + requeteDeleted.getName() + '\n';
                        }
                        // This confirmation runs before the OK check, so it is asked whether the
                        // wizard was finished or cancelled.
                        if (MessageDialog
                                .openQuestion(Display.getCurrent().getActiveShell(), "Confirmation suppression",
                                        "Vous avez supprim\u00e9 le(s) requ\u00e8te(s):\n" + requetesNom
                                                + "Souhaitez vous confirmer cette suppression?")) {

                            // Persists the list object that was passed to the wizard. If the user
                            // answers no, nothing is written here.
                            RequetePreferences.saveRequetes(requetes);
                        }
                    }

                    // Only a finished wizard with a chosen query replaces the query text; the
                    // replacement in turn refreshes requeteContent and the save button.
                    if (res) {
                        Requete req = loadReqWizard.getRequete();
                        if (req != null) {
                            Critere.this.txtRequete.setText(req.getContent());
                        }
                    }
                }
                else {
                    Shell shell = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
                    MessageDialog.openError(shell, "Chargement d'une requ\u00eate", "Impossible! Il n'y a aucune requ\u00eate de sauvegard\u00e9e.");

                }
            }

        });

        this.btnSave = new Button(composite, SWT.NONE);
        this.btnSave.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        this.btnSave.setText("Enregistrer");
        this.btnSave.setImage(IconsRegistry.IMG_SAVE);
        // Starts disabled because the query text is empty; MyModifyListener toggles it afterwards.
        this.btnSave.setEnabled(false);
        this.btnSave.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // check if exist
                if (!RequetePreferences.isRequeteExist(requeteContent)) {

                    SaveRequeteWizard saveReqWizard = new SaveRequeteWizard(requeteContent);
                    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), saveReqWizard);
                    boolean res = dialog.open() == Window.OK;

                    if (res) {
                        // The type, name and content are stored only when the wizard closes with
                        // OK.
                        RequetePreferences.save(saveReqWizard.getTypeRequete(), saveReqWizard.getNom(), requeteContent);
                    }
                }
                else {
                    Shell shell = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
                    MessageDialog.openError(shell, "Sauvegarde d'une requ\u00eate", "Impossible! Cette requ\u00eate existe d\u00e9j\u00e0.");

                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        Button btnRechercher = new Button(composite, SWT.NONE);
        btnRechercher.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        btnRechercher.setText("Activer filtre");
        btnRechercher.setImage(IconsRegistry.IMG_SEARCH);
        btnRechercher.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    // The subclass performs the search; any RechercheException it throws ends
                    // here, and its message is shown in the erreurs label.
                    Critere.this.boutonRechercher();
                } catch (RechercheException e1) {

                    Critere.this.erreurs.setText(e1.getMessage());

                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        // Two filler cells complete the 8-column row after the 6-wide button bar.
        new Label(this, SWT.NONE);
        new Label(this, SWT.NONE);

        // The bottom row spans all 8 columns for result text in blue; subclasses can set it
        // through the protected field.
        this.result = new Label(this, SWT.NONE);
        this.result.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
        this.result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 8, 1));
    }

    private void createDateDialog(final Composite parent) {
        // A new modal-less child shell of the panel's shell, with only a close trim, holding a
        // calendar and an OK button.
        this.dialog = new Shell(parent.getShell(), SWT.CLOSE);

        this.dialog.setLayout(new GridLayout(1, false));

        final DateTime calendar = new DateTime(this.dialog, SWT.CALENDAR | SWT.BORDER);

        new Label(this.dialog, SWT.NONE);

        Button ok = new Button(this.dialog, SWT.PUSH);
        ok.setText(OK);
        ok.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));

        ok.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // SWT DateTime months are zero-based, hence the +1: a month index of 0 is written
                // as 1, giving day/month/year with no zero padding.
                Critere.this.txtVal.setText(calendar.getDay() + "/" + (calendar.getMonth() + 1) + "/" + calendar.getYear());
                // Moving focus to the parent takes it away from the value field, so the next click
                // on that field fires focusGained and can reopen the picker.
                parent.forceFocus();
                Critere.this.dialog.close();
            }
        });
        // Closing the picker by its close box also returns focus to the parent, for the same
        // reason as the OK path.
        this.dialog.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                parent.forceFocus();
            }
        });
        // Pressing Enter in the picker acts as OK.
        this.dialog.setDefaultButton(ok);

        this.dialog.pack();
        this.dialog.open();
    }

    /**
     * Champs recherché.
     *
     * @return the champ selected
     */
    public String getChampSelected() {
        // Returns "" instead of null when nothing is selected, so callers can concatenate the
        // result and call equalsIgnoreCase on it.
        StructuredSelection comboSelection = (StructuredSelection) this.champsComboViewer.getSelection();
        Object obj = comboSelection.getFirstElement();
        if (obj == null) {
            return "";
        }

        return (String) obj;
    }

    /**
     * Operateur recherché.
     *
     * @return the operateur selected
     */
    public String getOperateurSelected() {
        // Same empty-string rule as getChampSelected, applied to the operator combo.
        StructuredSelection comboSelection = (StructuredSelection) this.operateursComboViewer.getSelection();
        Object obj = comboSelection.getFirstElement();
        if (obj == null) {
            return "";
        }

        return (String) obj;
    }

    /**
     * bouton rechercher.
     * @throws RechercheException
     */
    protected abstract void boutonRechercher() throws RechercheException;

    /**
     * Looks the view up by id in the active page and stores the reference in findView. If it is
     * not found, the view is shown and the lookup is repeated; a PartInitException is turned into
     * a RechercheException with a user-facing message.
     */
    protected void afficheVueResultat(String idResultatVue) throws RechercheException {
        IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage activePage = workbenchWindow.getActivePage();
        this.findView = activePage.findViewReference(idResultatVue);

        /*
         * Open view if is not exist
         */
        if (this.findView == null) {
            try {
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(idResultatVue);
                this.findView = activePage.findViewReference(idResultatVue);
            } catch (PartInitException e) {
                throw new RechercheException("La fen\u00eatre d'affichage des r\u00e9sultats de la recherche est inaccessible");
            }
        }
    }

    /**
     * Remembers the composite passed to the constructor so the date picker can be parented to its
     * shell and can hand focus back to it.
     */
    private final class TxtValFocusListener implements FocusListener {
        private final Composite parent;

        private TxtValFocusListener(final Composite parent) {
            this.parent = parent;
        }

        @Override
        public void focusGained(FocusEvent e) {
            // The comparison ignores case, so "datecreation" also opens the picker. Fields other
            // than these four names leave the value field as plain text.
            if (getChampSelected().equalsIgnoreCase("DATECREATION")
                    || getChampSelected().equalsIgnoreCase("DATEAPPARITION")
                    || getChampSelected().equalsIgnoreCase("DATEDISPARITION")
                    || getChampSelected().equalsIgnoreCase("DATEDEBUT")) {

                createDateDialog(this.parent);
            }

        }

        @Override
        public void focusLost(FocusEvent e) {

        }
    }

    /**
     * Appends the clicked button's label, so a single class serves ET, OU, "(" and ")".
     */
    private final class SelectionOperatorListener implements SelectionListener {
        @Override
        public void widgetSelected(SelectionEvent e) {
            Button b = (Button) e.getSource();
            String criteres = Critere.this.txtRequete.getText() + " " + b.getText();
            Critere.this.txtRequete.setText(criteres);
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {

        }
    }

    private final class MyModifyListener implements ModifyListener {
        @Override
        public void modifyText(ModifyEvent e) {
            // Trimming means a query made only of spaces, such as the " " left by Ajouter with
            // nothing selected, keeps the save button disabled.
            Critere.this.requeteContent = Critere.this.txtRequete.getText().trim();
            if (Critere.this.requeteContent != null && !Critere.this.requeteContent.isEmpty()) {
                Critere.this.btnSave.setEnabled(true);
            }
            else {
                Critere.this.btnSave.setEnabled(false);
            }

        }
    }

}
