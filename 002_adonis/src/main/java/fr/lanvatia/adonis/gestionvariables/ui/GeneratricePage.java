/*
 * Collects the attributes of a generating variable inside a JFace wizard: a generated prefix, an
 * extension type, a traversal mode, a counting mode and the list of variables it generates.
 * createControl builds the widgets, then calls addListeners, initialize and validate in that
 * order, so the widgets exist before they are filled and checked. The working list
 * variablesGenerees is shared by every button handler. Each handler changes the list, re-sets it
 * as the table input and calls validate again, which decides whether the page is complete. Adding
 * and editing open nested VariableWizard dialogs, and the "Existante" button copies a variable
 * from the site library instead.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.core.util.VariableUtil.VariableOrderComparator;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ParcoursGeneration;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeExtensionVariableGeneree;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class GeneratricePage extends WizardPage {

    /**
     * Owning wizard, assigned from getWizard() in initialize and again by two of the handlers; the
     * "Indépendante" and "Modifier" handlers rely on initialize having already assigned it.
     */
    private VariableWizard variableWizard;

    /**
     * Working list of generated variables, null until initialize runs. It is a new ArrayList, so
     * adding or removing entries leaves the edited variable's own list unchanged, but its elements
     * are the same Variable objects. It is exposed by getVariablesGenerees.
     */
    private List<Variable> variablesGenerees;

    private ComboViewer parcoursCombo;
    /**
     * Holds Boolean values: FALSE stands for direct counting and TRUE for step-by-step counting.
     */
    private ComboViewer denombrementMode;
    private TableViewer genTableViewer;

    private Composite compositeButtonsAdd;
    private Button btnAddGeneratrice;
    private Button btnAddIndependante;
    private Button btnAssocierUneVariable;
    private Button btnEditGeneree;
    private Button btnDeleteGeneree;

    private Text txtNomVar;
    private ComboViewer extensionCombo;


    /**
     * Create the wizard page.
     */
    protected GeneratricePage(String title) {
        // The page name is the key JFace uses to look the page up in its wizard; the title is
        // supplied by the caller.
        super("GeneratricePage");
        setTitle(title);
        setDescription("Veuillez saisir les attributs de la variable génératrice");
    }

    /**
     * Create contents of the wizard page.
     */
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Three columns per row: a label, the input widget, and a marker column that shows "*" for
        // mandatory fields.
        GridLayout gridLayout = new GridLayout(3, false);
        gridLayout.horizontalSpacing = 10;
        gridLayout.verticalSpacing = 20;
        gridLayout.marginWidth = 5;
        gridLayout.marginTop = 5;
        gridLayout.marginRight = 5;
        gridLayout.marginLeft = 5;
        gridLayout.marginBottom = 5;

        container.setLayout(gridLayout);

        Label lblNomVar = new Label(container, SWT.NONE);
        lblNomVar.setText("Préfixe généré:");

        txtNomVar = new Text(container, SWT.BORDER);
        txtNomVar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        // Asterisk markers flag the fields that validate checks.
        Label lblAsteriskNomVar = new Label(container, SWT.NONE);
        lblAsteriskNomVar.setText("*");

        Label lblExtension = new Label(container, SWT.NONE);
        lblExtension.setText("Extension générée: ");

        extensionCombo = new ComboViewer(container, SWT.READ_ONLY);
        extensionCombo.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        extensionCombo.setLabelProvider(AdonisLabelProvider.getInstance());
        extensionCombo.setContentProvider(new ArrayContentProvider());
        // Offers every value of the extension enumeration; initialize then preselects one.
        extensionCombo.setInput(TypeExtensionVariableGeneree.VALUES.toArray());

        Label lblAsteriskExtension = new Label(container, SWT.NONE);
        lblAsteriskExtension.setText("*");

        Label lblModeParcours = new Label(container, SWT.NONE);
        lblModeParcours.setText("Mode de parcours: ");

        parcoursCombo = new ComboViewer(container, SWT.READ_ONLY);
        Combo combo = parcoursCombo.getCombo();
        GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_combo.widthHint = 150;
        combo.setLayoutData(gd_combo);
        parcoursCombo.setLabelProvider(AdonisLabelProvider.getInstance());
        parcoursCombo.setContentProvider(new ArrayContentProvider());
        parcoursCombo.setInput(ParcoursGeneration.VALUES.toArray());

        Label lblAsteriskParcours = new Label(container, SWT.NONE);
        lblAsteriskParcours.setText("*");

        Label lblDenombrement = new Label(container, SWT.NONE);
        lblDenombrement.setText("Dénombrement: ");

        denombrementMode = new ComboViewer(container, SWT.READ_ONLY);
        Combo denombrementModeCombo = denombrementMode.getCombo();
        GridData gd_denombrementModeCombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_denombrementModeCombo.widthHint = 150;
        denombrementModeCombo.setLayoutData(gd_denombrementModeCombo);
        denombrementMode.setLabelProvider(new LabelProvider() {

            @Override
            public String getText(Object element) {
                // Only Boolean.TRUE maps to step-by-step counting; FALSE, or any non-Boolean
                // element, is shown as direct counting.
                if (element instanceof Boolean && ((Boolean) element).booleanValue() == true)
                    return "Dénombrement pas à pas";
                else
                    return "Dénombrement direct";
            }
        });
        denombrementMode.setContentProvider(new ArrayContentProvider());
        // FALSE comes first, so direct counting is the first entry in the list.
        denombrementMode.setInput(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
        // An empty label fills the marker column, because counting mode has no mandatory marker
        // and validate never checks it.
        Label labelMandatoryDenomb = new Label(container, SWT.NONE);
        labelMandatoryDenomb.setText("");


        Label lblVariablesGenerees = new Label(container, SWT.NONE);
        // Spans all three columns so that the caption sits alone on its row.
        lblVariablesGenerees
        .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        lblVariablesGenerees.setText("Variables générées: ");

        genTableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
        // The table spans two columns and two rows, which leaves the third column for the Modifier
        // and Supprimer buttons stacked beside it.
        GridData gd_table = new GridData(SWT.FILL, SWT.FILL, false, false, 2,
                2);
        gd_table.heightHint = 100;
        gd_table.widthHint = 300;
        genTableViewer.getTable().setLayoutData(gd_table);

        genTableViewer.setLabelProvider(AdonisLabelProvider.getInstance());
        genTableViewer.setContentProvider(new ArrayContentProvider());

        btnEditGeneree = new Button(container, SWT.NONE);
        btnEditGeneree.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnEditGeneree.setText("Modifier");
        btnEditGeneree.setImage(IconsRegistry.IMG_EDIT);

        btnDeleteGeneree = new Button(container, SWT.NONE);
        btnDeleteGeneree.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
        btnDeleteGeneree.setText("Supprimer");
        btnDeleteGeneree.setImage(IconsRegistry.IMG_DELETE);

        // Inner four-column grid holding the caption and the three add buttons on one row.
        compositeButtonsAdd = new Composite(container, SWT.NONE);
        GridLayout gl_compositeButtonsAdd = new GridLayout(4, false);
        gl_compositeButtonsAdd.horizontalSpacing = 10;
        gl_compositeButtonsAdd.verticalSpacing = 15;
        compositeButtonsAdd.setLayout(gl_compositeButtonsAdd);
        compositeButtonsAdd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

        Label lblAjouterUneVariable = new Label(compositeButtonsAdd, SWT.NONE);
        lblAjouterUneVariable.setText("Ajouter une variable : ");

        btnAddGeneratrice = new Button(compositeButtonsAdd, SWT.NONE);
        btnAddGeneratrice.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        btnAddGeneratrice.setText("Génératrice");
        btnAddGeneratrice.setImage(IconsRegistry.IMG_ADD);

        btnAddIndependante = new Button(compositeButtonsAdd, SWT.NONE);
        btnAddIndependante.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        btnAddIndependante.setText("Indépendante");
        btnAddIndependante.setImage(IconsRegistry.IMG_ADD);

        btnAssocierUneVariable = new Button(compositeButtonsAdd, SWT.NONE);
        btnAssocierUneVariable.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        btnAssocierUneVariable.setText("Existante");
        btnAssocierUneVariable.setImage(IconsRegistry.IMG_LOAD);

        // Listeners are attached before initialize, so the setText and setSelection calls in
        // initialize already fire validate. Those early calls happen while variablesGenerees may
        // still be null, and validate's null check covers them.
        addListeners();

        initialize();

        validate();

        // Hands the finished container to the wizard framework as this page's control.
        setControl(container);
    }

    private void addListeners() {

        // Revalidates on every keystroke, so the mandatory-field message appears or clears
        // immediately.
        txtNomVar.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                validate();
            }
        });

        // Only the traversal combo is listened to; the extension and counting combos are read-only
        // and are always given a selection by initialize.
        parcoursCombo.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                validate();
            }
        });

        // Opens a nested wizard in Manuelle mode to create a non-generating variable that belongs
        // to this generator. It uses the variableWizard field as set by initialize.
        btnAddIndependante.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // ajouter une variable indépendante
                VariableWizard genereeWizard = new VariableWizard(VariableWizard.ModeWizard.Manuelle,
                        "Ajouter une variable indépendante générée",
                        variableWizard.getProjetDeSaisie(), null,
                        variableWizard.getVariablesToCompare(), false);
                // Marks the child as a generated variable and gives it the traversal unit chosen
                // on the main variable page, so both share the same unit.
                genereeWizard.setVariableGeneree(true);
                genereeWizard.setUniteParcours(variableWizard.getVariablePage().getUniteParcours());
                WizardDialog wizard = new WizardDialog(getShell(), genereeWizard);

                // Cancelling, or finishing without a variable, leaves the list untouched.
                if (wizard.open() == Window.OK && genereeWizard.getVariable() != null) {
                    // setOrdreMax receives the list before the new variable is added, so the list
                    // does not yet contain that variable.
                    ProjetSaisieUtil.setOrdreMax(variablesGenerees, genereeWizard.getVariable());
                    variablesGenerees.add(genereeWizard.getVariable());
                    // Sorting and then re-setting the same list as input makes the table show the
                    // new entry in order. validate then clears the "at least one generated
                    // variable" error if it was shown.
                    Collections.sort(variablesGenerees, new VariableOrderComparator());
                    genTableViewer.setInput(variablesGenerees);
                    validate();
                }
            }

        });

        // Opens a nested wizard in Generatrice mode, so a generator can itself produce generators.
        btnAddGeneratrice.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // ajouter une génératrice
                variableWizard = (VariableWizard) getWizard();
                // Nom de la génératrice en cours
                String nomGeneratrice = variableWizard.getVariablePage().getNom();
                VariableWizard genereeWizard = new VariableWizard(VariableWizard.ModeWizard.Generatrice,
                        "Ajouter une variable génératrice générée par la variable "
                                + nomGeneratrice,
                        variableWizard.getProjetDeSaisie(),
                        null,
                        variableWizard.getVariablesToCompare(), false);
                genereeWizard.setVariableGeneree(true);
                genereeWizard.setUniteParcours(variableWizard.getVariablePage().getUniteParcours());
                // The child sits one nesting level deeper. For example, a wizard at level 2 opens
                // a child at level 3, and that child's page disables its own "Génératrice" button
                // in initialize, so no further level can be added from it.
                genereeWizard.setNiveauGeneratrice(variableWizard.getNiveauGeneratrice() + 1);
                WizardDialog wizard = new WizardDialog(getShell(), genereeWizard);

                if (wizard.open() == Window.OK && genereeWizard.getVariable() != null) {
                    ProjetSaisieUtil.setOrdreMax(variablesGenerees, genereeWizard.getVariable());
                    variablesGenerees.add(genereeWizard.getVariable());
                    Collections.sort(variablesGenerees, new VariableOrderComparator());
                    genTableViewer.setInput(variablesGenerees);
                    validate();
                }
            }

        });

        // Adds a copy of an existing variable taken from the site library, instead of creating a
        // new one.
        btnAssocierUneVariable.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                variableWizard = (VariableWizard) getWizard();
                // Nom de la génératrice en cours
                String nomGeneratrice = variableWizard.getVariablePage().getNom();

                ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(), AdonisLabelProvider.getInstance());
                dialog.setTitle("Associer une variable");
                dialog.setMessage("Choisissez une variable manuelle de la bibliothèque à\u00a0 associer à\u00a0 la variable génératrice " + nomGeneratrice); //$NON-NLS-1$
                dialog.setMultipleSelection(false);

                // choisir une variable dans la bibliotheque
                List<Variable> biblioVar = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getVariables();
                // ne conserver que les autres variables ayant la même unité de parcours
                List<Variable> vars = new ArrayList<Variable>();
                // Keeps library variables other than the one being edited, compared by identity,
                // whose traversal unit type equals the unit selected on the main page, compared
                // with ==.
                for (Variable var : biblioVar)
                    if (var != variableWizard.getVariable()
                    && var.getUniteParcoursType() == variableWizard.getVariablePage().getUniteParcours())
                        vars.add(var);

                dialog.setElements(vars.toArray());
                // Both OK and a non-null first result are required; multiple selection is off, so
                // at most one variable is taken.
                if (dialog.open() == Window.OK && dialog.getFirstResult() != null) {
                    // copier cette variable dans le projet de saisie, ou, pour une génératrice de
                    // la bibliothèque, en faire une simple copie
                    Variable v = variableWizard.getProjetDeSaisie() == null ? EcoreUtil.copy((Variable) dialog.getFirstResult())
                            : VariableUtil.copyVariable((Variable) dialog.getFirstResult(), variableWizard.getProjetDeSaisie());
                    ProjetSaisieUtil.setOrdreMax(variablesGenerees, v);
                    variablesGenerees.add(v);
                    Collections.sort(variablesGenerees, new VariableOrderComparator());
                    genTableViewer.setInput(variablesGenerees);
                    validate();
                }
            }
        });

        // Removes the selected row without confirmation; with no selection nothing happens.
        btnDeleteGeneree.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                Variable var = (Variable) ((StructuredSelection) genTableViewer.getSelection()).getFirstElement();
                if (var != null) {
                    // Removal keeps the remaining order, so no re-sort is needed. If the list
                    // becomes empty, validate shows the "at least one generated variable" error
                    // and the page becomes incomplete.
                    variablesGenerees.remove(var);
                    genTableViewer.setInput(variablesGenerees);
                    validate();
                }

            }
        });

        // Edits the selected generated variable in place through a nested wizard.
        btnEditGeneree.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                Variable var = (Variable) ((StructuredSelection) genTableViewer.getSelection()).getFirstElement();
                if (var != null) {
                    // editer la variable
                    // Déterminer si la variable est une variable manuelle ou une génératrice
                    VariableWizard.ModeWizard mode = VariableWizard.ModeWizard.Manuelle;
                    // The wizard mode follows the runtime type of the variable: generators open in
                    // Generatrice mode and everything else in Manuelle mode.
                    if (var instanceof VariableGeneratrice)
                        mode = VariableWizard.ModeWizard.Generatrice;

                    // The existing object is passed in, so the wizard changes that same instance.
                    // Unlike the add handlers, no traversal unit or nesting level is set here.
                    VariableWizard genereeWizard = new VariableWizard(mode,
                            "Modifier la variable générée " + var.getNom(),
                            variableWizard.getProjetDeSaisie(), var,
                            variableWizard.getVariablesToCompare(), false);
                    genereeWizard.setVariableGeneree(true);
                    WizardDialog wizard = new WizardDialog(getShell(), genereeWizard);
                    // List membership is unchanged, so refresh is enough to redraw the edited
                    // labels; cancelling skips the refresh.
                    if (wizard.open() == Window.OK && genereeWizard.getVariable() != null)
                        genTableViewer.refresh();
                }
            }
        });
    }

    private void initialize() {
        variableWizard = (VariableWizard) getWizard();

        // Precondition: the wizard's variable must be null, meaning a new variable, or a
        // VariableGeneratrice; any other type makes this cast fail.
        VariableGeneratrice var = (VariableGeneratrice) variableWizard.getVariable();
        boolean denombrementInc = false;
        if (var != null) {
            // A null generated prefix leaves the text field empty, which validate then reports as
            // missing.
            if (var.getNomGenere() != null)
                txtNomVar.setText(var.getNomGenere());
            extensionCombo.setSelection(new StructuredSelection(var.getExtension()));
            parcoursCombo.setSelection(new StructuredSelection(var.getParcours()));
            // Copies the variable's generated list and sorts it, so the table opens in the same
            // order that the add handlers keep.
            variablesGenerees = new ArrayList<Variable>(var.getVariablesGenerees());
            Collections.sort(variablesGenerees, new VariableOrderComparator());
            denombrementInc = var.isDenombrementParIncrement();
        }
        else {
            extensionCombo.setSelection(new StructuredSelection(TypeExtensionVariableGeneree.NUMERIQUE));
            parcoursCombo.setSelection(new StructuredSelection(ParcoursGeneration.LINEAIRE_VERTICAL));
            variablesGenerees = new ArrayList<Variable>();
        }

        // The boolean autoboxes to Boolean.TRUE or Boolean.FALSE, which are equal to the combo's
        // input elements, so the matching entry is selected.
        denombrementMode.setSelection(new StructuredSelection(denombrementInc));
        genTableViewer.setInput(variablesGenerees);

        // From nesting level 3 onward, this page cannot add another generator.
        if (variableWizard.getNiveauGeneratrice() >= 3)
            btnAddGeneratrice.setEnabled(false);
    }

    /**
     * Checks run in a fixed order and the first failure wins. A missing traversal mode or
     * extension only marks the page incomplete and leaves any earlier message in place. An empty
     * prefix or an empty list sets its own message. For example, with a prefix and a traversal
     * mode but no generated variables, the page shows the "au moins une variable générée" message.
     * Only the final branch clears the message.
     */
    private void validate() {

        // Vérifier si les champs obligatoires après une * sont tous remplis
        // pas de * pour le dénombrement
        if (getParcours() == null)
            setPageComplete(false);
        else if (getNomVar() == null || getNomVar().isEmpty()) {
            setErrorMessage("Les champs marqués d'une étoile doivent être renseignés.");
            setPageComplete(false);
        }
        else if (getExtension() == null)
            setPageComplete(false);
        else if (variablesGenerees == null || variablesGenerees.isEmpty()) {
            setErrorMessage("Une variable génératrice doit contenir au moins une variable générée.");
            setPageComplete(false);
        }
        else {
            setErrorMessage(null);
            setPageComplete(true);
        }
    }

    /**
     * Returns null when nothing is selected; the combo's input holds only ParcoursGeneration
     * values, so the cast holds.
     */
    public ParcoursGeneration getParcours() {
        StructuredSelection selection = (StructuredSelection) parcoursCombo.getSelection();
        if (!selection.isEmpty())
            return (ParcoursGeneration) selection.getFirstElement();
        return null;
    }

    /**
     * Returns false when nothing is selected, matching direct counting; otherwise it unboxes the
     * selected Boolean.
     */
    public boolean isDenombrementParIncrement() {
        StructuredSelection selection = (StructuredSelection) denombrementMode.getSelection();
        if (!selection.isEmpty())
            return (Boolean) selection.getFirstElement();
        return false;
    }

    /**
     * Returns the live working list, so any change the caller makes to it also changes what this
     * page shows and validates.
     */
    public List<Variable> getVariablesGenerees() {
        return variablesGenerees;
    }

    /**
     * Returns the text exactly as typed.
     */
    public String getNomVar() {
        return txtNomVar.getText();
    }

    /**
     * Returns null when nothing is selected, which validate treats as an incomplete page.
     */
    public TypeExtensionVariableGeneree getExtension() {
        StructuredSelection selection = (StructuredSelection) extensionCombo.getSelection();
        if (!selection.isEmpty())
            return (TypeExtensionVariableGeneree) selection.getFirstElement();
        return null;
    }
}
