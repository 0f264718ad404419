/*
 * Builds the settings page of the entry editor: a checkbox tree of the current session's
 * variables, a checklist of its tests, a list of metadata to enter, and a manual or automatic save
 * choice. createFormContent lays out the widgets. Then initialize reads the save setting,
 * addListeners wires the two radios, and bindToListViewer feeds the viewers from the SaisieManager
 * singleton and attaches the check and selection handlers. Checking or unchecking variables and
 * tests changes the model objects directly, guarded by DroitManager rights and a confirmation
 * dialog, then saves and notifies the entry page managers. The add and modify buttons open wizards
 * whose results are merged into the session and pushed to the entry and visualisation pages.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages;

import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.labelprovider.VariableLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.gestionvariables.tests.ui.AddTestsWizard;
import fr.lanvatia.adonis.gestionvariables.tests.ui.TestLabelProvider;
import fr.lanvatia.adonis.gestionvariables.ui.VariableWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.tabletpc.common.DroitManager;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePage;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Form page whose widgets are kept in fields, so the anonymous and inner listeners below can read
 * and update them after createFormContent has run.
 */
public class ParamPage extends FormPage {

    // Constantes de classe :

    private static final String REACTIVER = "Réactiver";
    /**
     * Prefix of the test deactivation prompt; the test name and " ?" are appended where it is
     * used.
     */
    private static final String ETES_VOUS_SUR_DE_VOULOIR_DESACTIVER_LE_TEST_SUIVANT = "Etes-vous sur de vouloir désactiver le test suivant : ";
    private static final String DEMANDE_DE_CONFIRMATION = "Demande de confirmation";
    private static final String TESTS = "Tests";
    /**
     * DESACTIVE and REACTIVER are the two labels the metadata button switches between, depending
     * on whether the selected metadata is active.
     */
    private static final String DESACTIVE = "Désactiver";
    private static final String MODIFIER = "Modifier";
    private static final String AJOUTER = "Ajouter";
    private static final String VARIABLES = "Variables";
    /**
     * Used as the page title passed to FormPage in the constructor.
     */
    private static final String PARAMETRES = "Paramètres";

    // Attributs :

    /**
     * Le bouton ajouter variable.
     *
     */
    private Button btnAjouterVariable;

    /**
     * Le bouton modifier variable.
     *
     */
    private Button btnModifierVariable;

    /**
     * Le bouton ajouter test.
     *
     */
    private Button btnAjouterTest;

    /**
     * Le bouton modifier test.
     *
     */
    private Button btnModifierTest;

    /**
     * Singleton cached once per page; other lines call SaisieManager.getInstance() directly and
     * reach the same instance.
     */
    private final SaisieManager saisieManager = SaisieManager.getInstance();

    /**
     * Le wizard de variable.
     *
     */
    private VariableWizard variableWizard;

    /**
     * Le wizard de tests.
     *
     */
    private AddTestsWizard addTestWizard;

    /**
     * Le viewer des variables de la saisie.
     *
     */
    private CheckboxTreeViewer ckTreeVariableViewer;

    /**
     * Le viewer des tests de la saisie.
     *
     */
    private CheckboxTableViewer ckTableTestViewer;

    /**
     * Le composite de section des panneaux des variables de la saisie.
     *
     */
    private Composite compoButtonVar;

    /**
     * Le composite de selection des panneaux des tests de la saisie.
     *
     */
    private Composite compoButtonTest;

    /**
     * Le panneau des metadonees a saisir.
     *
     */
    private Group grpMetadonnesSaisir;

    /**
     * La liste des metadonees à saisir.
     *
     */
    private ListViewer listMetaASaisirViewer;

    /**
     * Le bouton d'activation des meta à saisir.
     *
     */
    private Button btnMetaActiver;

    /**
     * Manager of the main entry page, re-sent the current business object after most model
     * changes. The check handlers and the add buttons use it without a null check, so
     * setSaisiePageManager must be called before the user reaches them.
     */
    private ISaisiePageManager saisiePageManager;

    /**
     * Manager of the spatial entry view. It is optional: refreshSaisiePages notifies it only when
     * it is not null.
     */
    private ISaisiePageManager saisiePageManagerSpatial;

    /**
     * @param saisiePageManager
     *            the saisiePageManager to set
     */
    public void setSaisiePageManager(ISaisiePageManager saisiePageManager) {
        this.saisiePageManager = saisiePageManager;
    }

    /**
     * @param saisiePageManager
     *            the saisiePageManagerSpatial to set
     */
    public void setSaisiePageManagerSpatial(ISaisiePageManager saisiePageManager) {
        this.saisiePageManagerSpatial = saisiePageManager;
    }

    /**
     * Le panneau de sauvegarde.
     *
     */
    private Group grpSave;

    /**
     * Le bouton de sauvegarde automatique.
     *
     */
    private Button btnSauvegardeAutomatique;

    /**
     * Le bouton de sauvegarde manuelle.
     *
     */
    private Button btnSauvegardeManuelle;

    // Constructeur

    /**
     * Constructeur de la classe.
     *
     * @param editor
     *            L'editeur.
     */
    public ParamPage(SaisieFormEditor editor) {
        // Registers the page with the id "paramPage" and the title PARAMETRES.
        super(editor, "paramPage", PARAMETRES);
    }

    /**
     * Creates the form content.
     *
     * @param managedForm
     *            - the managed form
     *
     */
    @Override
    protected void createFormContent(final IManagedForm managedForm) {
        final FormToolkit toolkit = managedForm.getToolkit();
        final ScrolledForm form = managedForm.getForm();
        final Composite body = form.getBody();
        toolkit.paintBordersFor(body);
        // Two equal-width columns, so the four groups fill a 2x2 grid in creation order: Variables
        // and Tests on top, metadata and save choice below.
        managedForm.getForm().getBody().setLayout(new GridLayout(2, true));

        // Each group is adapted to the toolkit so it takes the form's colours and borders like the
        // rest of the page.
        final Group grpVariables = new Group(managedForm.getForm().getBody(), SWT.NONE);
        final GridData gdGrpVariables = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdGrpVariables.widthHint = 271;
        grpVariables.setLayoutData(gdGrpVariables);
        grpVariables.setText(VARIABLES);
        managedForm.getToolkit().adapt(grpVariables);
        managedForm.getToolkit().paintBordersFor(grpVariables);
        grpVariables.setLayout(new GridLayout(2, false));

        // SWT.SINGLE limits the tree to one selected variable, which is what
        // ModifierVariableMouseListener reads through getFirstElement.
        ckTreeVariableViewer = new CheckboxTreeViewer(grpVariables, SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE);

        final Tree tree = ckTreeVariableViewer.getTree();
        tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // The variable buttons sit in a one-column composite in the second column of the group, to
        // the right of the tree.
        compoButtonVar = new Composite(grpVariables, SWT.NONE);
        compoButtonVar.setLayout(new GridLayout(1, false));
        compoButtonVar.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        managedForm.getToolkit().adapt(compoButtonVar);
        managedForm.getToolkit().paintBordersFor(compoButtonVar);

        btnAjouterVariable = new Button(compoButtonVar, SWT.NONE);
        btnAjouterVariable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        managedForm.getToolkit().adapt(btnAjouterVariable, true, true);
        btnAjouterVariable.setText(AJOUTER);

        btnModifierVariable = new Button(compoButtonVar, SWT.NONE);
        btnModifierVariable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        managedForm.getToolkit().adapt(btnModifierVariable, true, true);
        btnModifierVariable.setText(MODIFIER);

        btnAjouterVariable.addMouseListener(new AjouterVariableMouseListener());
        btnModifierVariable.addMouseListener(new ModifierVariableMouseListener());

        // Stays disabled until the tree selection listener in bindToListViewer sees a non-empty
        // selection.
        btnModifierVariable.setEnabled(false);

        final Group grpTests = new Group(managedForm.getForm().getBody(), SWT.NONE);

        final GridLayout glGrpTests = new GridLayout(2, false);
        grpTests.setLayout(glGrpTests);
        final GridData gdGrpTests = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdGrpTests.widthHint = 265;
        grpTests.setLayoutData(gdGrpTests);
        grpTests.setText(TESTS);
        managedForm.getToolkit().adapt(grpTests);
        managedForm.getToolkit().paintBordersFor(grpTests);

        // newCheckList builds a table with one check box per row; the checks mirror Test.isActive
        // through the provider set in bindToListViewer.
        ckTableTestViewer = CheckboxTableViewer.newCheckList(grpTests, SWT.BORDER);
        final Table table = ckTableTestViewer.getTable();
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        compoButtonTest = new Composite(grpTests, SWT.NONE);
        compoButtonTest.setLayout(new GridLayout(1, false));
        compoButtonTest.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        managedForm.getToolkit().adapt(compoButtonTest);
        managedForm.getToolkit().paintBordersFor(compoButtonTest);

        btnAjouterTest = new Button(compoButtonTest, SWT.NONE);
        btnAjouterTest.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        managedForm.getToolkit().adapt(btnAjouterTest, true, true);
        btnAjouterTest.setText(AJOUTER);

        btnModifierTest = new Button(compoButtonTest, SWT.NONE);
        btnModifierTest.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        managedForm.getToolkit().adapt(btnModifierTest, true, true);
        btnModifierTest.setText(MODIFIER);

        btnAjouterTest.addMouseListener(new AjouterTestMouseListener());
        btnModifierTest.addMouseListener(new ModifierTestMouseListener());

        // Enabled only by the test table and metadata selection listeners, and only while the test
        // table has a selection.
        btnModifierTest.setEnabled(false);

        grpMetadonnesSaisir = new Group(managedForm.getForm().getBody(), SWT.NONE);
        grpMetadonnesSaisir.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpMetadonnesSaisir.setText("Métadonnées à saisir");
        managedForm.getToolkit().adapt(grpMetadonnesSaisir);
        managedForm.getToolkit().paintBordersFor(grpMetadonnesSaisir);

        grpMetadonnesSaisir.setLayout(new GridLayout(2, false));

        listMetaASaisirViewer = new ListViewer(grpMetadonnesSaisir, SWT.BORDER | SWT.V_SCROLL);
        final List listViewerMetaASaisir = listMetaASaisirViewer.getList();
        final GridData gdList = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // Fixed size hints keep the metadata list from growing with its content inside its grid
        // cell.
        gdList.widthHint = 126;
        gdList.heightHint = 142;
        listViewerMetaASaisir.setLayoutData(gdList);

        final Composite compoMetaASaisir = new Composite(grpMetadonnesSaisir, SWT.NONE);
        compoMetaASaisir.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
        managedForm.getToolkit().adapt(compoMetaASaisir);
        managedForm.getToolkit().paintBordersFor(compoMetaASaisir);
        compoMetaASaisir.setLayout(new GridLayout(1, false));

        btnMetaActiver = new Button(compoMetaASaisir, SWT.NONE);
        // The button toggles the active flag of the selected metadata; the metadata list selection
        // listener keeps its label in step.
        btnMetaActiver.addSelectionListener(new DesactiverMetaSelectionListener());
        btnMetaActiver.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
        managedForm.getToolkit().adapt(btnMetaActiver, true, true);
        btnMetaActiver.setText(DESACTIVE);
        // Nothing is selected yet, so the button starts disabled.
        btnMetaActiver.setEnabled(false);

        /**
         * le groupe de sauvegarde.
         */
        grpSave = new Group(managedForm.getForm().getBody(), SWT.NONE);
        final GridLayout gl_grpSave = new GridLayout(1, false);
        gl_grpSave.marginTop = 20;
        gl_grpSave.marginWidth = 10;
        gl_grpSave.marginHeight = 10;
        gl_grpSave.horizontalSpacing = 0;
        gl_grpSave.verticalSpacing = 10;
        grpSave.setLayout(gl_grpSave);
        final GridData gd_grpSave = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gd_grpSave.widthHint = 164;
        grpSave.setLayoutData(gd_grpSave);
        grpSave.setText("Sauvegarde");
        managedForm.getToolkit().adapt(grpSave);
        managedForm.getToolkit().paintBordersFor(grpSave);

        /**
         * bouton de sauvegarde manuelle.
         */
        btnSauvegardeManuelle = new Button(grpSave, SWT.RADIO);
        // Both radios have grpSave as parent, so SWT keeps them mutually exclusive; the listeners
        // still set both selections explicitly.
        managedForm.getToolkit().adapt(btnSauvegardeManuelle, true, true);
        btnSauvegardeManuelle.setText("Sauvegarde manuelle");

        /**
         * bouton de sauvegarde automatique.
         */
        btnSauvegardeAutomatique = new Button(grpSave, SWT.RADIO);
        managedForm.getToolkit().adapt(btnSauvegardeAutomatique, true, true);
        btnSauvegardeAutomatique.setText("Sauvegarde automatique");

        // initialize runs before addListeners, so the radio state read from the properties is set
        // before any handler is attached. bindToListViewer comes last and needs a current saisie
        // and projet de saisie in SaisieManager.
        initialize();
        addListeners();

        bindToListViewer();
    }

    /**
     * Initialisation de la page des paramètres.
     */
    private void initialize() {
        // Reads the stored automatic-save flag. Exactly one radio ends up selected: automatic when
        // the flag is true, manual otherwise.
        final boolean isSauvAutoActiv = AdonisUmpcProperties.getAdonisUmpcProperties().isSauvegardeAutoActive();

        btnSauvegardeAutomatique.setSelection(isSauvAutoActiv);
        if (isSauvAutoActiv) {
            btnSauvegardeManuelle.setSelection(false);
        } else {
            btnSauvegardeManuelle.setSelection(true);
        }
    }

    /**
     * Ajout des listeners.
     */
    private void addListeners() {

        // Selecting automatic save stores the button's selection state under the "Sauvegarde"
        // section and switches the runtime setting on with setSauvAuto(true).
        btnSauvegardeAutomatique.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Both choices write the "sauvegardeAutoActive" property through setSauvAuto.
                btnSauvegardeManuelle.setSelection(false);
                AdonisUmpcProperties.getAdonisUmpcProperties().setProperty("Sauvegarde",
                        "sauvegardeAutoActive",
                        String.valueOf(((Button) e.getSource()).getSelection()));
                AdonisUmpcProperties.getAdonisUmpcProperties().setSauvAuto(true);
                btnSauvegardeAutomatique.setSelection(true);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Selecting manual save only calls setSauvAuto(false); unlike the automatic branch, it
        // writes no property here.
        btnSauvegardeManuelle.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                btnSauvegardeAutomatique.setSelection(false);
                btnSauvegardeManuelle.setSelection(true);
                AdonisUmpcProperties.getAdonisUmpcProperties().setSauvAuto(false);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
    }

    /**
     * Initialise le binding entre le modele et les vues.
     */
    private void bindToListViewer() {

        // The tree's roots are the session variables, and generatrice variables expand to their
        // generated variables; see VariableTreeContentProvider.
        ckTreeVariableViewer.setContentProvider(new VariableTreeContentProvider());
        ckTreeVariableViewer.setLabelProvider(new VariableLabelProvider());
        ckTreeVariableViewer.setInput(SaisieManager.getInstance().getCurrentSaisie().getVariables());
        ckTreeVariableViewer.setCheckStateProvider(new ICheckStateProvider() {

            @Override
            public boolean isGrayed(Object element) {
                return false;
            }

            @Override
            public boolean isChecked(Object element) {
                // A variable shows as checked only if it is active and every generatrice above it
                // is active too.
                if (element instanceof Variable) {
                    // on vérifie l'ensemble de la hérarchie si aucune n'est inactive
                    // c'est que l'on doit checker

                    boolean resultDeCheck = true;

                    Variable var = (Variable) element;

                    // Walks up the generatrice chain. Example: an active generated variable V
                    // under an inactive generatrice G. The first pass moves var to G, and the
                    // while condition fails because G is inactive, so the result is false. If G
                    // were active and had no parent, the next pass would set var to null, and the
                    // pass after that would return V.isActive().
                    do {
                        if (var == null) {
                            return ((Variable) element).isActive();
                        }
                        var = var.getVariableGeneratrice();

                    } while (var == null || var.isActive() == true);

                    resultDeCheck = false;

                    return resultDeCheck;

                } else {
                    return ((Variable) element).isActive();
                }
            }
        });
        ckTreeVariableViewer.addCheckStateListener(new ICheckStateListener() {

            @Override
            public void checkStateChanged(CheckStateChangedEvent event) {
                final Variable varToDelete = (Variable) event.getElement();
                boolean confirm = true;
                // Re-activation needs no right and no confirmation, and it sets only this variable
                // active, not its generated variables.
                if (event.getChecked() == true) {
                    varToDelete.setActive(true);

                    // on rafraichit les pages de saisie :
                    refreshSaisiePages();

                } else {
                    // Without the "suspVar" right the box is checked again before the message is
                    // shown, so the view matches the unchanged model.
                    if (!DroitManager.getInstance().getDroit("suspVar")) {
                        ckTreeVariableViewer.setChecked(varToDelete, true);
                        DroitManager.getInstance().showMessage();
                        return;
                    } else {
                        confirm = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                                DEMANDE_DE_CONFIRMATION,
                                "Etes-vous sur de vouloir désactiver la variable suivante : "
                                        + varToDelete.getNom() + " ?");
                        // On confirmation, a generatrice's generated variables are deactivated
                        // with it. Then every session test that uses the variable in any of its
                        // variable fields is deactivated.
                        if (confirm) {
                            varToDelete.setActive(false);
                            if (varToDelete instanceof VariableGeneratrice) {
                                for (final Variable var : ((VariableGeneratrice) varToDelete)
                                        .getVariablesGenerees()) {
                                    var.setActive(false);
                                }
                            }
                            boolean testsDesactives = false;
                            // Each test type is matched on the fields that hold variables: both
                            // operands of a combination, the three variables of a conditional
                            // test, the variable and comparison variable of a comparison test, and
                            // the single variable of an interval test.
                            for (final Test test : saisieManager.getAllTestFromCurrentSaisie()) {
                                if (test instanceof TestCombinaisonEntreVariables
                                        && (((TestCombinaisonEntreVariables) test).getOperande1()
                                                .equals(varToDelete) || ((TestCombinaisonEntreVariables) test)
                                                .getOperande2().equals(varToDelete))) {
                                    test.setActive(false);
                                    testsDesactives = true;
                                }
                                if (test instanceof TestConditionnelEntreVariables
                                        && (((TestConditionnelEntreVariables) test).getVariable().equals(varToDelete)
                                                || ((TestConditionnelEntreVariables) test).getVariableAAffecter()
                                                .equals(varToDelete) || ((TestConditionnelEntreVariables) test)
                                                .getVariableDeComparaison().equals(varToDelete))) {
                                    test.setActive(false);
                                    testsDesactives = true;
                                }
                                if (test instanceof TestsDeComparaison
                                        && (((TestsDeComparaison) test).getVariable().equals(varToDelete) || ((TestsDeComparaison) test)
                                                .getVariableDeComparaison().equals(varToDelete))) {
                                    test.setActive(false);
                                    testsDesactives = true;
                                }

                                if (test instanceof TestSurIntervalles
                                        && ((TestSurIntervalles) test).getVariable().equals(varToDelete)) {
                                    test.setActive(false);
                                    testsDesactives = true;
                                }
                            }
                            // The test table is refreshed so its checks, which read Test.isActive,
                            // show the deactivated tests. The dialog appears only when at least
                            // one test was affected.
                            if (testsDesactives) {
                                ckTableTestViewer.refresh();
                                MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                                        "Désactivation de variable",
                                        "Les tests associés ont également été désactivés");
                            }
                            refreshSaisiePages();
                            ckTreeVariableViewer.refresh();
                            // Returns early because the tree has just been refreshed; the final
                            // refresh is for the other paths.
                            return;
                        }
                    }
                    // Reached when the user cancels the confirmation; the variable stays active,
                    // so its box is checked again.
                    ckTreeVariableViewer.setChecked(varToDelete, true);
                }
                // Refreshing runs isChecked again, so a variable re-activated under an inactive
                // generatrice still shows as unchecked.
                ckTreeVariableViewer.refresh();

            }
        });

        ckTableTestViewer.setContentProvider(new ArrayContentProvider());
        ckTableTestViewer.setLabelProvider(new TestLabelProvider());
        // The add and modify handlers call setInput again with a new call to
        // getAllTestFromCurrentSaisie, rather than relying on refresh alone, to show new or
        // changed tests.
        ckTableTestViewer.setInput(SaisieManager.getInstance().getAllTestFromCurrentSaisie());

        ckTableTestViewer.setCheckStateProvider(new ICheckStateProvider() {

            @Override
            public boolean isGrayed(Object element) {
                return false;
            }

            @Override
            public boolean isChecked(Object element) {
                return ((Test) element).isActive();
            }
        });

        ckTableTestViewer.addCheckStateListener(new ICheckStateListener() {

            @Override
            public void checkStateChanged(CheckStateChangedEvent event) {
                final Test testToDelete = (Test) event.getElement();
                boolean confirm = true;
                // Checking a test re-activates it without any rights check, saves the session, and
                // re-sends the current business object to the main entry page.
                if (event.getChecked() == true) {
                    testToDelete.setActive(true);
                    saisieManager.sauver();
                    saisiePageManager.currentObjetMetier(saisieManager.getObjetMetierCurrent());
                } else {
                    // Deactivating a test needs the "suspTest" right; without it the box is
                    // checked again and the rights message is shown.
                    if (!DroitManager.getInstance().getDroit("suspTest")) {
                        ckTableTestViewer.setChecked(testToDelete, true);
                        DroitManager.getInstance().showMessage();
                        return;
                    } else {
                        confirm = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                                DEMANDE_DE_CONFIRMATION,
                                ETES_VOUS_SUR_DE_VOULOIR_DESACTIVER_LE_TEST_SUIVANT
                                        + testToDelete.getNom() + " ?");
                        if (confirm) {
                            testToDelete.setActive(false);
                            saisieManager.sauver();
                            saisiePageManager.currentObjetMetier(saisieManager.getObjetMetierCurrent());
                            return;
                        }
                    }
                    // Reached when the confirmation is cancelled; the test stays active, so its
                    // box is checked again.
                    ckTableTestViewer.setChecked(testToDelete, true);
                }
            }
        });

        listMetaASaisirViewer.setContentProvider(new ArrayContentProvider());
        listMetaASaisirViewer.setLabelProvider(new MetaASaisirLabelProvider());
        // Metadata come from the current projet de saisie, not from the saisie itself.
        listMetaASaisirViewer.setInput(SaisieManager.getInstance().getCurrentProjetDeSaisie()
                .getMetadonneesASaisir());

        // Ajout d'un listener
        // quand la selection de l'arbre change, le bouton de modification
        // est active selon qu'une variable est selectionnee
        ckTreeVariableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // An empty selection disables Modifier, so the variable modify handler runs only
                // with a variable selected.
                btnModifierVariable.setEnabled(!event.getSelection().isEmpty());

            }
        });

        ckTableTestViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                btnModifierTest.setEnabled(!event.getSelection().isEmpty());
            }
        });

        listMetaASaisirViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // The test "Modifier" button follows the test table's own selection, which can be
                // empty.
                btnModifierTest.setEnabled(!ckTableTestViewer.getSelection().isEmpty());
                // Read from the viewer; it is null when the selection is empty, and the condition
                // below tests for that before dereferencing it.
                final MetadonneeASaisir metaSelected = (MetadonneeASaisir) ((IStructuredSelection) listMetaASaisirViewer
                        .getSelection()).getFirstElement();
                btnMetaActiver.setEnabled(!event.getSelection().isEmpty());
                // The label reads REACTIVER for an inactive selection and DESACTIVE otherwise,
                // including when nothing is selected.
                if (event.getSelection().isEmpty() == false && metaSelected.isActive() == false) {
                    btnMetaActiver.setText(REACTIVER);
                } else {
                    btnMetaActiver.setText(DESACTIVE);
                }
            }
        });
    }

    /**
     * Rafraichit les pages de saisies ouverte.
     */
    public void refreshSaisiePages() {
        // on rafraichi l'edition des saisies en cours si besoin :
        boolean update = false;
        final ObjetMetier objCourant = saisieManager.getObjetMetierCurrent();
        // s'il n'y a pas d'objet dans la saisie, on ne va pas plus loin :
        if (objCourant == null) {
            // Without a current object nothing is refreshed, and the session is not saved either.
            return;
        }
        // Form mode pushes the object into the widget, and tabular mode rebuilds the table for the
        // page manager's current unit level. For any other zone type nothing is rebuilt and the
        // main manager is not notified.
        if (saisiePageManager.getTypeZoneSaisie() == AbstractZoneSaisie.TypeZoneSaisie.SAISIE_FORMULAIRE) {
            update = true;
            saisiePageManager.getSaisieWidget().setObjetMetier(objCourant);
        } else if (saisiePageManager.getTypeZoneSaisie() == AbstractZoneSaisie.TypeZoneSaisie.SAISIE_TABULAIRE) {
            update = true;
            saisiePageManager.getSaisieWidget().getZoneSaisie().updateContent(
                    saisiePageManager.getNiveauUniteDeParcours());
        }

        // Saving happens for every zone type once a current object exists.
        saisieManager.sauver();
        if (update) {
            saisiePageManager.currentObjetMetier(objCourant);
        }
        // The spatial view is notified whenever it is set, whatever the zone type of the main
        // page.
        if (saisiePageManagerSpatial != null) {
            saisiePageManagerSpatial.currentObjetMetier(objCourant);
        }
    }

    /**
     * Enregistre la variable donnée en parametre pour les objets métiers de son niveau uniteType (parcelle
     * unitaire, bloc, sous bloc, dispositif, plateforme ou individu).
     *
     * @param newVariable
     *            la variable.
     */
    private void enregistrerVariableSelonTypeUniteParcours(Variable newVariable) {
        // Maps the variable's unit level to the model class whose instances carry measurements for
        // it.
        final TypeUniteParcours type = newVariable.getUniteParcoursType();
        Class<?> classType = null;
        switch (type) {
            case PARCELLE:
                classType = ParcelleUnitaire.class;
                break;
            case BLOC:
                classType = Bloc.class;
                break;
            case SOUS_BLOC:
                classType = SousBloc.class;
                break;
            case DISPOSITIF:
                classType = Dispositif.class;
                break;
            case PLATEFORME:
                classType = Plateforme.class;
                break;
            case INDIVIDU:
                classType = Individu.class;
                break;
            default:
                break;
        }

        // Each business object of that class in the session map gets an empty measurement list
        // keyed by the new variable. updateSaisieDonneeManquante relies on these keys, so this
        // method must run first.
        for (final ObjetMetier o : saisieManager.getMapObjetsMetiers().keySet()) {
            if (classType.isInstance(o)) {
                saisieManager.getMapObjetsMetiers().get(o).put(newVariable, new ArrayList<MesureVariable>());
            }
        }
        // Saves the session with the new keys in place.
        saisieManager.sauver();
    }

    /**
     * Ajoute une mesure "Donnée Manquante" (ou "Mort") pour la variable donnée aux objets métiers déjà saisis.
     *
     * @param var
     *            la variable.
     */
    private void updateSaisieDonneeManquante(Variable var) {
        final HashMap<ObjetMetier, HashMap<Variable, java.util.List<MesureVariable>>> map = SaisieManager
                .getInstance().getMapObjetsMetiers();
        // Only objects that already have at least one measurement, for any variable, and that hold
        // the new variable as a key get a marker; objects not yet entered stay empty.
        for (final ObjetMetier objet : map.keySet()) {
            boolean saisi = false;
            for (final Variable v : map.get(objet).keySet()) {
                if (map.get(objet).get(v).isEmpty() == false) {
                    saisi = true;
                    break;
                }
            }
            if (saisi && map.get(objet).containsKey(var)) {
                // Example: a plot with a recorded value and a key for the new variable gets one
                // measurement carrying the project's "Donnée Manquante" state code, or its "Mort"
                // code when DispositifUtil.estMort reports the object as dead.
                final MesureVariable donneemanquante = MesureUtil.createMesureVariable(objet, var);
                CodeEtat code = null;
                String intitule = "Donnée Manquante";
                if (DispositifUtil.estMort(objet)) {
                    intitule = "Mort";
                }
                // Codes are matched on their exact label. If the project has no code with that
                // label, the measurement keeps a null state code.
                for (final CodeEtat ce : SaisieManager.getInstance().getCurrentProjetDeSaisie().getCodesEtats()) {
                    if (intitule.equals(ce.getIntitule())) {
                        code = ce;
                        break;
                    }
                }
                donneemanquante.setCodeEtat(code);
                map.get(objet).get(var).add(donneemanquante);
            }
        }
    }

    /**
     * Recupere les pages de saisies et visualisation et les mets à jour.
     */
    private void updateZoneSaisie() {
        // The visualisation page is always regenerated; the entry page may be null, in which case
        // only the visualisation is updated.
        final SaisieFormEditor saisieFormEditor = (SaisieFormEditor) this.getEditor();
        saisieFormEditor.getVisualisationPage().regenerateAll();

        final SaisiePage saisiePage = saisieFormEditor.getSaisiePage();
        if (saisiePage != null) {
            saisiePage.getPageManager().update();
        }
    }

    /**
     * Listener du bouton Ajout de test
     *
     */
    private final class AjouterTestMouseListener extends MouseAdapter {

        /**
         * Adding a test needs the "addTest" right.
         */
        @Override
        public void mouseDown(MouseEvent e) {
            // Si le droit ajout test est faux
            if (DroitManager.getInstance().getDroit("addTest") == false) {
                DroitManager.getInstance().showMessage();
            } else {
                // The wizard gets a new ArrayList of the session's variables, so list changes made
                // inside the wizard do not touch the session's own list.
                addTestWizard = new AddTestsWizard(true, false, new ArrayList<Variable>(
                        saisieManager.getCurrentSaisie().getVariables()), null, null,
                        saisieManager.getCurrentProjetDeSaisie());
                final WizardDialog wizard = new WizardDialog(Display.getCurrent().getActiveShell(), addTestWizard);
                wizard.setMinimumPageSize(580, 300);
                // On OK the new test from the wizard's first page is attached to the variable
                // chosen in the wizard. Then the table input is rebuilt from the session so the
                // new test appears.
                if (wizard.open() == Window.OK) {

                        final Variable variableAModifier = addTestWizard.getVariable();
                        variableAModifier.getTests().add(addTestWizard.getPage1().getNewTest());
                        ckTableTestViewer.setInput(SaisieManager.getInstance().getAllTestFromCurrentSaisie());
                        ckTableTestViewer.refresh();

                        // reactualisation de la page de visualisation
                        ((SaisieFormEditor) getEditor()).getVisualisationPage().regenerateAll();

                        saisieManager.getCurrentSaisie().getVariables().contains(variableAModifier);

                        // Re-sends the current business object to the main entry page after the
                        // new test has been attached.
                        saisiePageManager.currentObjetMetier(saisieManager.getObjetMetierCurrent());
                }
            }
        }
    }

    /**
     * Listener du bouton Ajout de variable
     *
     */
    private final class AjouterVariableMouseListener extends MouseAdapter {

        @Override
        public void mouseDown(MouseEvent e) {
            final ProjetDeSaisie pdsCurrent = SaisieManager.getInstance().getCurrentProjetDeSaisie();
            final Saisie saisieCurrent = SaisieManager.getInstance().getCurrentSaisie();
            // Si le droit ajout var est faux
            if (DroitManager.getInstance().getDroit("addVar") == false) {
                DroitManager.getInstance().showMessage();
            } else {
                // This wizard receives the session's own variable list, not a copy as in the test
                // wizard.
                variableWizard = new VariableWizard(VariableWizard.ModeWizard.Manuelle, "Ajouter une variable",
                        pdsCurrent, null, saisieCurrent.getVariables(), false);
                final WizardDialog wizard = new WizardDialog(Display.getCurrent().getActiveShell(), variableWizard);
                if (wizard.open() == Window.OK) {
                    final Variable newVariable = variableWizard.getVariable();
                    // New variables go after the highest existing order. Example: orders 1, 4 and
                    // 2 give 5; an empty session gives 1.
                    int ordre = 1;
                    for (final Variable v : saisieCurrent.getVariables()) {
                        if (v.getOrdre() >= ordre) {
                            ordre = v.getOrdre() + 1;
                        }
                    }
                    newVariable.setOrdre(ordre);
                    // The steps below run in a required order: the variable is added to the
                    // session and registered on the objects of its level before missing-data
                    // markers are added, since those need the new keys.
                    saisieCurrent.getVariables().add(newVariable);
                    // enregistrement de la variable pour les objets métiers de son niveau
                    enregistrerVariableSelonTypeUniteParcours(variableWizard.getVariable());
                    // ajout des mesures de donnée manquante pour les objets déjà saisis
                    updateSaisieDonneeManquante(variableWizard.getVariable());
                    // The tree, the entry and visualisation pages, and then the main page manager
                    // are updated in turn to show the new variable.
                    ckTreeVariableViewer.refresh();
                    updateZoneSaisie();
                    saisiePageManager.currentObjetMetier(saisieManager.getObjetMetierCurrent());
                }
            }
        }
    }

    /**
     * Active ou désactive la métadonnée à saisir sélectionnée.
     *
     */
    private final class DesactiverMetaSelectionListener extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            // Null when nothing is selected, but the button is enabled only for a non-empty
            // selection.
            final MetadonneeASaisir metaASaisir = (MetadonneeASaisir) ((IStructuredSelection) listMetaASaisirViewer
                    .getSelection()).getFirstElement();
            // The "suspMeta" right is needed only to deactivate; re-activating an inactive
            // metadata is always allowed.
            if (!DroitManager.getInstance().getDroit("suspMeta") && metaASaisir.isActive()) {
                DroitManager.getInstance().showMessage();
                return;
            }
            metaASaisir.setActive(!metaASaisir.isActive());
            // Setting the selection again makes the viewer fire its selection listener, which
            // updates the button label to match the new state.
            listMetaASaisirViewer.setSelection(new StructuredSelection(metaASaisir));
        }
    }

    /**
     * Label Provider pour la liste des metadonées à saisir.
     */
    private class MetaASaisirLabelProvider extends LabelProvider {

        /**
         * {@inheritDoc}
         */
        @Override
        public String getText(Object element) {
            // The label is the unit type, the nature and the prefix, separated by single spaces.
            final MetadonneeASaisir metaASaisir = (MetadonneeASaisir) element;
            final StringBuilder sb = new StringBuilder(metaASaisir.getTypeUniteParcours().toString());
            sb.append(" ");
            sb.append(metaASaisir.getNature());
            sb.append(" ");
            sb.append(metaASaisir.getPrefix());
            return sb.toString();
        }
    }

    /**
     * Listener du bouton de modification du test
     *
     */
    private final class ModifierTestMouseListener extends MouseAdapter {

        @Override
        public void mouseDown(MouseEvent e) {
            // There is no rights check on this button. The wizard is given the selected test and
            // its variable, and it is enabled only while the test table has a selection.
            final Test test = (Test) ((IStructuredSelection) ckTableTestViewer.getSelection()).getFirstElement();
            // Opened in modify mode with the selected test and its variable; the session variables
            // are passed as a copy.
            addTestWizard = new AddTestsWizard(true, true, new ArrayList<Variable>(saisieManager
                    .getCurrentSaisie().getVariables()), test.getVariable(), test,
                    saisieManager.getCurrentProjetDeSaisie());
            final WizardDialog wizard = new WizardDialog(Display.getCurrent().getActiveShell(), addTestWizard);
            wizard.setMinimumPageSize(580, 300);
            if (wizard.open() == Window.OK) {

                // attachtoModel is called before the variable is read and the table input is
                // rebuilt from the session.
                addTestWizard.attachtoModel();
                final Variable variableAModifier = addTestWizard.getVariable();
                ckTableTestViewer.setInput(SaisieManager.getInstance().getAllTestFromCurrentSaisie());
                ckTableTestViewer.refresh();

                saisieManager.getVariablesFromCurrentSaisie().contains(variableAModifier);
            }
        }
    }

    /**
     * Listener du bouton de modification de la variable
     *
     */
    private final class ModifierVariableMouseListener extends MouseAdapter {

        @Override
        public void mouseDown(MouseEvent e) {
            final ProjetDeSaisie pdsCurrent = SaisieManager.getInstance().getCurrentProjetDeSaisie();
            final Saisie saisieCurrent = SaisieManager.getInstance().getCurrentSaisie();
            // The tree allows a single selection, so the first element is the only selected
            // variable.
            final Variable variable = (Variable) ((IStructuredSelection) ckTreeVariableViewer.getSelection())
                    .getFirstElement();
            VariableWizard.ModeWizard mode = VariableWizard.ModeWizard.Manuelle;
            String title = "";
            java.util.List<Variable> varsToCompare = new ArrayList<Variable>();
            boolean bibliotheque = false;
            // The first matching branch picks the wizard mode and title; anything that is neither
            // generatrice nor semi-automatic is edited as a manual variable.
            if (variable instanceof VariableGeneratrice) {
                title = "Modifier une variable génératrice de la saisie";
                mode = VariableWizard.ModeWizard.Generatrice;
            } else if (variable instanceof VariableSemiAuto) {
                title = "Modifier une variable semi-automatique de la saisie";
                mode = VariableWizard.ModeWizard.SemiAuto;
            } else {
                title = "Modifier une variable manuelle de la saisie";
                mode = VariableWizard.ModeWizard.Manuelle;
            }
            varsToCompare = saisieCurrent.getVariables();
            bibliotheque = false;
            // Unlike the add handler, this wizard is a local variable and does not replace the
            // variableWizard field.
            final VariableWizard variableWizard = new VariableWizard(mode, title, pdsCurrent, variable,
                    varsToCompare, bibliotheque);
            final WizardDialog wizard = new WizardDialog(Display.getCurrent().getActiveShell(), variableWizard);
            // On OK the tree and the entry and visualisation pages are rebuilt; the main page
            // manager is not notified here.
            if (wizard.open() == Window.OK) {
                ckTreeVariableViewer.refresh();
                updateZoneSaisie();
            }
        }
    }

    /**
     * Tree model for the variables viewer: the input is a List of Variable, and its elements are
     * the roots.
     */
    private class VariableTreeContentProvider implements ITreeContentProvider {

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

        @Override
        public void dispose() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object[] getElements(Object inputElement) {
            // Unchecked cast: setInput in bindToListViewer passes the session's variable list.
            return ((java.util.List<Variable>) inputElement).toArray();
        }

        @Override
        public boolean hasChildren(Object element) {
            // Derived from getChildren, so only a generatrice with at least one generated variable
            // can expand.
            final Object[] obj = getChildren(element);
            return obj == null ? false : obj.length > 0;
        }

        @Override
        public Object getParent(Object element) {
            // A variable's parent is its generatrice, the same link isChecked walks.
            if (element instanceof Variable) {
                return ((Variable) element).getVariableGeneratrice();
            }
            return null;
        }

        @Override
        public Object[] getChildren(Object parentElement) {
            // Only generatrice variables have children; other elements return null, which
            // hasChildren treats as a leaf.
            if (parentElement instanceof VariableGeneratrice) {
                return ((VariableGeneratrice) parentElement).getVariablesGenerees().toArray();
            }
            return null;
        }
    }
}
