/*
 * An SWT form edits a conditional test between variables. The user picks a comparison variable and
 * an operator, compares it either to a typed value or to another variable, and enters the value to
 * assign to the variable being edited. The constructor builds the widgets, indexes the candidate
 * variables by name and, when given an existing TestConditionnelEntreVariables, copies its choices
 * into the widgets. Selection listeners keep the widgets consistent: they swap the text field for
 * a checkbox on boolean variables and refilter the second combo. validate() checks every input,
 * shows errors in red labels, and only when all checks pass writes the choices into the service
 * object, which must be set through setService beforehand.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.ConverterService;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestConditionnelServices;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The form is laid out as two groups side by side: the condition on the left and the value to
 * assign on the right.
 */
public class CompositeSwitchTestConditionnel extends CompositeSwitchTypeTest {


    /**
     * Label texts and error messages shown to the user, written in French as displayed.
     */
    private static final String VALEUR_A_AFFECTER = "Valeur à affecter";


    private static final String ERROR_NO_VALUE = "Veuillez saisir une valeur";


    private static final String ERROR_UNCASTABLE_HOUR = "Entrez une date au format HH:mm";


    private static final String ERROR_UNCASTABLE_DATE = "Entrez une date au format dd/MM/yyyy";


    private static final String ERROR_UNCASTABLE_DATE_QUANTIEME = "Entrez une date au format quantième";


    private static final String ERROR_INVALID_CODE = "Code état inconnu dans le projet";


    private static final String VARIABLE_A_AFFECTER = "Variable à affecter";


    private static final String VALEUR_A_COMPARER = "Valeur à comparer";


    private static final String VARIABLE_A_COMPARER = "Variable à comparer";


    /**
     * Operator symbols serve both as radio labels and as the condition string stored through the
     * service. Restoring an existing test matches them ignoring case.
     */
    private static final String INF_EQ = "<=";


    private static final String SUP_EQ = ">=";


    private static final String EQ = "=";


    private static final String INF = "<";


    private static final String SUP = ">";


    private static final String VARIABLE_DE_COMPARAISON = "Variable de comparaison";


    private static final String ERROR_UNCASTABLE_DOUBLE =
        "Veuillez saisir une valeur numérique " + "(format 00.00)";


    private static final String ERROR_UNCASTABLE_INT =
        "Veuillez saisir une valeur numérique " + "(format 00)";


    private static final String CONDITION = "Condition";


    private static final String VALEUR = "Valeur";


    /**
     * Text for the value to assign. createMesureVariableForVariable converts it according to the
     * type of the test's variable to assign.
     */
    private final Text textValeurAAffecter;

    private final Combo comboVariableDeComparaison;

    private final Combo comboVariableAComparer;

    private final Button buttonSup;

    private final Button buttonInf;

    private final Button buttonEq;

    private final Button buttonSupEq;

    /**
     * Candidate variables keyed by name, so a name read back from a combo item resolves to its
     * Variable. Holds neither the edited variable nor alphanumeric variables.
     */
    private final HashMap<String, Variable> hashVariable;

    /**
     * Not set by the constructor. It must be given through setService before validate runs,
     * because validation and the final writes call it.
     */
    private CompositeSwitchTestConditionnelServices service;

    private final Group grpValeur;

    private final Label errorValeurAAffecter;

    /**
     * Checkbox that replaces textValeurAComparer when the comparison variable is boolean. Only one
     * of the two is visible at a time.
     */
    private final Text textValeurAComparer;

    private final Button buttonInfEq;

    private final Label errorValeurAComparer;

    private final Group grpVariables;

    /**
     * Checkbox for the value to assign. It stays hidden, so a visible check in
     * createMesureVariableForVariable never picks it.
     */
    private final Button buttonBooleanAAffecter;

    private final Button buttonBooleanAComparer;

    /**
     * Null when no test was given or the given test is another Test subtype.
     */
    private TestConditionnelEntreVariables test;

    /**
     * The variable that receives the value. Its project also supplies the state codes used to read
     * negative numbers.
     */
    private final Variable variable;

    /**
     * Holds the comparison checkbox and text in one grid cell, so hiding one leaves the other in
     * the same place.
     */
    private final Composite composite1;

    private final Composite composite2;
    
    private final Composite composite2_1;

    /**
     * Value and variable radios choose between comparing with a typed value and comparing with
     * another variable.
     */
    private final Button buttonValeur;

    private final Button buttonVariable;

    public CompositeSwitchTestConditionnel(Composite parent, int style,
        Variable var, TypeVariable typeVariable, Test testConditionnel, List<Variable> variables) {
        super(parent, SWT.NONE);
        this.variable = var;
        // Any other Test subtype is ignored and test stays null, so the form opens with nothing
        // selected.
        if (testConditionnel != null) {
            if (testConditionnel instanceof TestConditionnelEntreVariables) {
                this.test = (TestConditionnelEntreVariables) testConditionnel;
            }
        }
        this.hashVariable = new HashMap<String, Variable>();
        // The edited variable is skipped by reference, and alphanumeric variables are never
        // candidates. A later variable with the same name replaces an earlier one in the map.
        for (Variable v : variables) {
            if (v != this.variable && v.getTypeVariable() != TypeVariable.ALPHANUMERIQUE) {
                this.hashVariable.put(v.getNom(), v);
            }
        }

        // Two columns: the Condition group on the left and the Valeur group on the right.
        this.setLayout(new GridLayout(2, false));

        this.grpVariables = new Group(this, SWT.NONE);
        this.grpVariables.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // Two columns inside the group, each row a label followed by its control.
        GridLayout glGrpVariables = new GridLayout(2, false);
        glGrpVariables.marginRight = 5;
        glGrpVariables.marginLeft = 5;
        glGrpVariables.marginWidth = 0;
        glGrpVariables.horizontalSpacing = 10;
        glGrpVariables.marginHeight = 0;
        glGrpVariables.verticalSpacing = 0;
        this.grpVariables.setLayout(glGrpVariables);
        this.grpVariables.setText(CONDITION);

        Label lblVariable = new Label(this.grpVariables, SWT.NONE);
        lblVariable.setText(VARIABLE_DE_COMPARAISON);

        this.comboVariableDeComparaison = new Combo(this.grpVariables, SWT.NONE);
        this.comboVariableDeComparaison.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
            1, 1));
        // Selecting a comparison variable refilters the second combo and adapts the operators and
        // value input to its type.
        comboVariableDeComparaison.addSelectionListener(new ComboVariableComparaisonSelectionListener());

        // The five operator radios share this composite, so SWT lets only one of them be selected.
        // The composite spans both columns of the group.
        Composite composite = new Composite(this.grpVariables, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
        GridLayout glComposite = new GridLayout(5, false);
        glComposite.marginBottom = 5;
        glComposite.marginTop = 5;
        glComposite.marginWidth = 0;
        glComposite.verticalSpacing = 0;
        glComposite.marginHeight = 0;
        glComposite.horizontalSpacing = 2;
        composite.setLayout(glComposite);
        this.buttonSup = new Button(composite, SWT.RADIO);
        this.buttonSup.setText(SUP);

        this.buttonInf = new Button(composite, SWT.RADIO);
        this.buttonInf.setText(INF);

        this.buttonSupEq = new Button(composite, SWT.RADIO);
        this.buttonSupEq.setText(SUP_EQ);

        this.buttonInfEq = new Button(composite, SWT.RADIO);
        this.buttonInfEq.setText(INF_EQ);

        this.buttonEq = new Button(composite, SWT.RADIO);
        this.buttonEq.setText(EQ);
        glComposite.marginWidth = 0;
        glComposite.verticalSpacing = 0;
        glComposite.marginHeight = 0;
        glComposite.horizontalSpacing = 2;

        Label lblComparerA = new Label(this.grpVariables, SWT.NONE);
        lblComparerA.setText("Comparer à une");

        Composite compositeComparerA = new Composite(this.grpVariables, SWT.NONE);
        GridLayout glCompositeComparerA = new GridLayout(2, false);
        compositeComparerA.setLayout(glCompositeComparerA);

        // The value and variable radios sit in their own composite, so they form a separate
        // exclusive pair from the operators.
        this.buttonValeur = new Button(compositeComparerA, SWT.RADIO);
        this.buttonValeur.setText("valeur");
        this.buttonValeur.addSelectionListener(new ButtonValeurSelectionListener());

        this.buttonVariable = new Button(compositeComparerA, SWT.RADIO);
        this.buttonVariable.setText("variable");
        this.buttonVariable.addSelectionListener(new ButtonVariableSelectionListener());

        Label lblVariable1 = new Label(this.grpVariables, SWT.NONE);
        lblVariable1.setText(VALEUR_A_COMPARER);
        this.composite1 = new Composite(this.grpVariables, SWT.NONE);
        this.composite1.setLayout(new GridLayout(2, false));
        this.composite1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Hidden at first; the comparison combo listener shows it instead of the text for boolean
        // variables.
        this.buttonBooleanAComparer = new Button(this.composite1, SWT.CHECK);
        this.buttonBooleanAComparer.setVisible(false);
        this.textValeurAComparer = new Text(this.composite1, SWT.BORDER);
        this.textValeurAComparer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Error label spanning both columns. It stays empty until validation writes a message.
        this.errorValeurAComparer = new Label(grpVariables, SWT.NONE);
        errorValeurAComparer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        errorValeurAComparer.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

        Label lblVariable2 = new Label(this.grpVariables, SWT.NONE);
        lblVariable2.setText(VARIABLE_A_COMPARER);
        // Stays empty until a comparison variable is chosen, because filtreCombo fills it from
        // that variable's type.
        this.comboVariableAComparer = new Combo(this.grpVariables, SWT.NONE);
        this.comboVariableAComparer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
            1));
        // Two empty labels fill one row of the two-column grid below the combo.
        new Label(this.grpVariables, SWT.NONE);
        new Label(this.grpVariables, SWT.NONE);

        this.grpValeur = new Group(this, SWT.NONE);
        this.grpValeur.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
        GridLayout glGrpValeur = new GridLayout(2, false);
        glGrpValeur.marginRight = 5;
        glGrpValeur.marginLeft = 5;
        glGrpValeur.marginHeight = 0;
        glGrpValeur.horizontalSpacing = 0;
        glGrpValeur.verticalSpacing = 0;
        glGrpValeur.marginWidth = 0;
        this.grpValeur.setLayout(glGrpValeur);
        this.grpValeur.setText(VALEUR);

        Label lblVariableAffecter = new Label(this.grpValeur, SWT.NONE);
        lblVariableAffecter.setText(VARIABLE_A_AFFECTER);

        // Fills only the comparison combo. Its item order follows the HashMap's iteration order,
        // not the order of the given list.
        fillCombos(typeVariable);

        this.composite2 = new Composite(this.grpValeur, SWT.NONE);
        this.composite2.setLayout(new FillLayout(SWT.HORIZONTAL));
        this.composite2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Read-only field that only shows the edited variable's name.
        Text textVariableAAffecter = new Text(this.composite2, SWT.BORDER);
        textVariableAAffecter.setEditable(false);
        textVariableAAffecter.setText(this.variable.getNom());

        Label lblValeur = new Label(this.grpValeur, SWT.NONE);
        lblValeur.setText("Valeur à affecter");
        
        this.composite2_1 = new Composite(this.grpValeur, SWT.NONE);
        this.composite2_1.setLayout(new GridLayout(2, false));
        this.composite2_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        this.buttonBooleanAAffecter = new Button(this.composite2_1, SWT.CHECK);
        this.buttonBooleanAAffecter.setVisible(false);
    
        this.textValeurAAffecter = new Text(this.composite2_1, SWT.BORDER);
        this.textValeurAAffecter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        this.errorValeurAAffecter = new Label(grpValeur, SWT.NONE);
        errorValeurAAffecter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        errorValeurAAffecter.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

        // The value to assign is always entered as text and its checkbox stays hidden. A boolean
        // value is therefore typed or restored as the text true or false.
        boolean isVariableABoolean = false;
        this.buttonBooleanAAffecter.setVisible(isVariableABoolean);
        this.textValeurAAffecter.setVisible(!isVariableABoolean);
        this.textValeurAAffecter.setEnabled(!isVariableABoolean);

        // Re-lays out the group after the visibility changes above.
        this.grpValeur.layout();

        if (this.test != null) {
            if (this.test.getVariableDeComparaison() != null) {
                // Matches by name ignoring case. filtreCombo must run here, before the
                // variable-to-compare lookup further down, because that combo is empty until it is
                // filled.
                for (int i = 0; i < comboVariableDeComparaison.getItems().length; i++) {
                    if (comboVariableDeComparaison.getItem(i).equalsIgnoreCase(
                        this.test.getVariableDeComparaison().getNom())) {
                        comboVariableDeComparaison.select(i);
                        filtreCombo(this.test.getVariableDeComparaison());
                        break;
                    }
                }
            }
            // With neither a variable nor a value stored, value mode is the default.
            if (this.test.getVariableAComparer() == null && this.test.getValeurAComparer() == null) {
                this.buttonVariable.setSelection(false);
                this.buttonValeur.setSelection(true);
                this.comboVariableAComparer.setEnabled(false);
                this.textValeurAComparer.setEnabled(true);
                this.buttonBooleanAComparer.setEnabled(true);
            }
            // Variable mode: the combo is enabled and the value inputs are disabled.
            if (this.test.getVariableAComparer() != null) {
                this.buttonVariable.setSelection(true);
                this.buttonValeur.setSelection(false);
                this.comboVariableAComparer.setEnabled(true);
                this.textValeurAComparer.setEnabled(false);
                this.buttonBooleanAComparer.setEnabled(false);
                for (int i = 0; i < comboVariableAComparer.getItems().length; i++) {
                    if (comboVariableAComparer.getItem(i).equalsIgnoreCase(
                        this.test.getVariableAComparer().getNom())) {
                        comboVariableAComparer.select(i);
                        break;
                    }
                }
            }
            // An unrecognised condition string selects no radio, and validate then rejects the
            // form until one is chosen.
            String condition = this.test.getCondition();
            if (condition != null) {
                if (condition.equalsIgnoreCase(INF)) {
                    buttonInf.setSelection(true);
                } else if (condition.equalsIgnoreCase(INF_EQ)) {
                    buttonInfEq.setSelection(true);
                } else if (condition.equalsIgnoreCase(SUP)) {
                    buttonSup.setSelection(true);
                } else if (condition.equalsIgnoreCase(SUP_EQ)) {
                    buttonSupEq.setSelection(true);
                } else if (condition.equalsIgnoreCase(EQ)) {
                    buttonEq.setSelection(true);
                }
            }
            // Only "=" stays usable for a boolean comparison variable. This matches what the combo
            // listener does on a later selection.
            if (this.test.getVariableDeComparaison() != null
                && this.test.getVariableDeComparaison().getTypeVariable() == TypeVariable.BOOLEEN) {
                this.buttonInf.setEnabled(false);
                this.buttonInfEq.setEnabled(false);
                this.buttonSup.setEnabled(false);
                this.buttonSupEq.setEnabled(false);
            }
            // This block runs after the variable branch. If both a variable and a value were
            // stored, value mode is what stays selected.
            if (this.test.getValeurAComparer() != null) {
            	this.buttonVariable.setSelection(false);
                this.buttonValeur.setSelection(true);
                this.comboVariableAComparer.setEnabled(false);
                this.textValeurAComparer.setEnabled(true);
                
                this.buttonBooleanAComparer.setEnabled(true);
                // A state code takes precedence over the measured value. A mesure carrying code -2
                // shows "-2" whatever its subtype.
                if (this.test.getValeurAComparer().getCodeEtat() != null) {
                    this.textValeurAComparer.setText(this.test.getValeurAComparer().getCodeEtat().getCode()
                        + "");
                } else if (this.test.getValeurAComparer() instanceof MesureVariableEntiere) {
                    this.textValeurAComparer.setText(((MesureVariableEntiere) this.test.getValeurAComparer())
                        .getValeur()
                        + "");
                } else if (this.test.getValeurAComparer() instanceof MesureVariableReel) {
                    this.textValeurAComparer.setText(((MesureVariableReel) this.test.getValeurAComparer())
                        .getValeur()
                        + "");
                } else if (this.test.getValeurAComparer() instanceof MesureVariableBooleen) {
                    // A boolean value is shown through the checkbox, and the text field is hidden.
                    this.buttonBooleanAComparer.setVisible(true);
                    this.textValeurAComparer.setVisible(false);
                    this.buttonBooleanAComparer
                        .setSelection(((MesureVariableBooleen) this.test.getValeurAComparer()).isValeur());
                } else if (this.test.getValeurAComparer() instanceof MesureVariableAlphanumerique) {
                    this.textValeurAComparer
                        .setText(((MesureVariableAlphanumerique) this.test.getValeurAComparer())
                            .getValeur()
                            + "");
                } else if (this.test.getValeurAComparer() instanceof MesureVariableDate) {
                    this.textValeurAComparer.setText(new SimpleDateFormat("dd/MM/yyyy")
                        .format(((MesureVariableDate) this.test.getValeurAComparer()).getValeur()));
                } else if (this.test.getValeurAComparer() instanceof MesureVariableHeure) {
                    this.textValeurAComparer.setText(new SimpleDateFormat("HH:mm")
                        .format(((MesureVariableHeure) this.test.getValeurAComparer()).getValeur()));
                }
            }
            // The value to assign is restored according to the type of the variable to assign. The
            // mesure is cast to the subclass matching that type.
            if (this.test.getVariableAAffecter() != null) {
                if (this.test.getValeurAAffecter().getCodeEtat() != null) {
                    this.textValeurAAffecter.setText(this.test.getValeurAAffecter().getCodeEtat().getCode()
                        + "");
                } else if (this.test.getVariableAAffecter().getTypeVariable() == TypeVariable.REEL) {
                    this.textValeurAAffecter.setText(((MesureVariableReel) this.test.getValeurAAffecter())
                        .getValeur()
                        + "");
                } else if (this.test.getVariableAAffecter().getTypeVariable() == TypeVariable.ENTIERE) {
                    this.textValeurAAffecter.setText(((MesureVariableEntiere) this.test.getValeurAAffecter())
                        .getValeur()
                        + "");
                } else if (this.test.getVariableAAffecter().getTypeVariable() == TypeVariable.BOOLEEN) {
                    // Booleans appear as the text true or false, since the checkbox for the value
                    // to assign stays hidden.
                    this.textValeurAAffecter.setText(((MesureVariableBooleen) this.test.getValeurAAffecter())
                        .isValeur()
                        + "");
                } else if (this.test.getVariableAAffecter().getTypeVariable() == TypeVariable.ALPHANUMERIQUE) {
                    this.textValeurAAffecter
                        .setText(((MesureVariableAlphanumerique) this.test.getValeurAAffecter())
                            .getValeur()
                            + "");
                } else if (this.test.getVariableAAffecter().getTypeVariable() == TypeVariable.DATE) {
                    String format = this.test.getVariableAAffecter().getFormat();
                    Date valeur = ((MesureVariableDate) this.test.getValeurAAffecter()).getValeur();

                    // A null date leaves the field empty.
                    if (valeur != null) {
                        // In quantieme format the day of the year is shown: the first day of
                        // February gives 32.
                        if (format != null && !format.isEmpty() && format.equals("quantieme")) {
                            GregorianCalendar calValAffect = new GregorianCalendar();
                            calValAffect.setTime(valeur);
                            this.textValeurAAffecter.setText(String.valueOf(calValAffect
                                .get(Calendar.DAY_OF_YEAR)));
                        } else {
                            this.textValeurAAffecter.setText(new SimpleDateFormat("dd/MM/yyyy")
                                .format(valeur));
                        }
                    }
                } else if (this.test.getVariableAAffecter().getTypeVariable() == TypeVariable.HEURE) {
                    this.textValeurAAffecter.setText(new SimpleDateFormat("HH:mm")
                        .format(((MesureVariableHeure) this.test.getValeurAAffecter()).getValeur()));
                }
            }
        }
    }

    /**
     * Adds each candidate's name to the comparison combo. The candidates exclude the edited
     * variable and alphanumeric variables.
     */
    private void fillCombos(TypeVariable typeVariable) {
        for (Variable v : this.hashVariable.values()) {
            this.comboVariableDeComparaison.add(v.getNom());
        }
    }

    /**
     * Rebuilds the variable-to-compare combo with variables type-compatible with var. ENTIERE and
     * REEL accept each other, so an integer var lists both integer and real variables; other types
     * need exactly the same type. removeAll also drops any earlier selection.
     */
    private void filtreCombo(Variable var) {
        this.comboVariableAComparer.removeAll();
        for (Variable v : this.hashVariable.values()) {
            if ((var.getTypeVariable() == TypeVariable.ENTIERE ||
                    var.getTypeVariable() == TypeVariable.REEL) &&
                    (v.getTypeVariable() == TypeVariable.ENTIERE || v.getTypeVariable() == TypeVariable.REEL)) {
                this.comboVariableAComparer.add(v.getNom());
            } else if (var.getTypeVariable() == v.getTypeVariable()) {
                this.comboVariableAComparer.add(v.getNom());
            }
        }

        // When var is one of the candidates, it was just listed by its own type match. Removing it
        // by name means a variable is never offered for comparison with itself.
        this.comboVariableAComparer.remove(var.getNom());

    }

    /**
     * Resolves the selected comparison item back to its Variable and stores it as the service's
     * comparison variable. It needs a selection, which validate checks before calling it.
     */
    private void setVariableAComparer() {

        Variable variableAComparer =
            this.hashVariable.get(this.comboVariableDeComparaison.getItem(this.comboVariableDeComparaison
                .getSelectionIndex()));
        this.service.changeVariableComparaison(variableAComparer);
    }

    /**
     * At most one radio in the group can be selected, so the order of checks does not change the
     * result. With none selected the service is left untouched, but validate rejects that case
     * before reaching here.
     */
    private void setCondition() {
        if (this.buttonInfEq.getSelection()) {
            this.service.changeCondition(INF_EQ);
        } else if (this.buttonInf.getSelection()) {
            this.service.changeCondition(INF);
        } else if (this.buttonEq.getSelection()) {
            this.service.changeCondition(EQ);
        } else if (this.buttonSup.getSelection()) {
            this.service.changeCondition(SUP);
        } else if (this.buttonSupEq.getSelection()) {
            this.service.changeCondition(SUP_EQ);
        }
    }

    /**
     * Builds a mesure for variableACreer from the text, or from the checkbox for a visible boolean
     * checkbox. A negative integer matching a project state code yields a mesure holding only that
     * code: "-2" gives code -2, while "-7" with no such code is converted as an ordinary value.
     */
    private MesureVariable createMesureVariableForVariable(Variable variableACreer, Text text,
        Button button) throws ConverterService.ConversionException {
        MesureVariable mesure = null;
        String valeur = text.getText();

        CodeEtat codeEtat = null;
        // Text that is not an integer, such as "12.5", throws inside the try and is ignored.
        // codeEtat then stays null and the text goes through normal conversion.
        try {
            int valInt = Integer.parseInt(valeur);
            if (valInt < 0) {
                codeEtat = this.getCodeEtatForValeur(valInt);
            }
        } catch (Exception e) {
        }
        mesure = MesureUtil.createMesureVariable(null, variableACreer);
        // With a state code, setMesureValue is never called, so the mesure keeps no measured
        // value.
        if (codeEtat != null) {
            if (variableACreer.getTypeVariable() == TypeVariable.BOOLEEN && button != null) {
                valeur = button.getSelection() + "";
            }
        } else {
            // The checkbox counts only while visible. Otherwise the text itself, for instance
            // "true", is converted, and conversion failures reach validate as ConversionException.
            if (variableACreer.getTypeVariable() == TypeVariable.BOOLEEN && button != null
                && button.getVisible()) {
                valeur = button.getSelection() + "";
            }
            MesureUtil.setMesureValue(mesure, valeur);
        }
        if (codeEtat != null) {
            mesure.setCodeEtat(codeEtat);
        }
        return mesure;
    }

    /**
     * Stores exactly one of the two alternatives and clears the other. In value mode the mesure is
     * built for the service's comparison variable. That variable must already have been set by
     * setVariableAComparer, which validate calls just before.
     */
    private void setValeurOuVariableAComparerAvec() throws ConverterService.ConversionException {
    	
        if (this.buttonValeur.getSelection()) {
        	this.service.changeVariableAComparer(null);
            MesureVariable mesure =
                this.createMesureVariableForVariable(this.service.getVariableComparaison(),
                    textValeurAComparer, buttonBooleanAComparer);
            this.service.changeValeurAComparer(mesure);
        } else {
        	this.service.changeValeurAComparer(null);	
            // Every case other than value mode, including neither radio selected, takes the
            // combo's variable.
            Variable variableAComparer =
                this.hashVariable.get(this.comboVariableAComparer.getItem(this.comboVariableAComparer
                    .getSelectionIndex()));
            this.service.changeVariableAComparer(variableAComparer);
        }
    }

    /**
     * The mesure is typed by the test's variable to assign and read from the text field. Its
     * checkbox is hidden, so a boolean value comes from the text.
     */
    private void setValeurAAffecter() throws ConverterService.ConversionException {
        MesureVariable mesure =
            this.createMesureVariableForVariable(this.test.getVariableAAffecter(),
                this.textValeurAAffecter, buttonBooleanAAffecter);
        this.service.changeValeurAAffecter(mesure);
    }

    /**
     * True when valeur is the number of some state code of the project.
     */
    private boolean isValideCodeEtatForValeur(int valeur) {
        if (this.getCodeEtatForValeur(valeur) != null) {
            return true;
        }
        return false;
    }

    /**
     * Codes come from the edited variable's project, or through its Saisie when it has no direct
     * project. The first code whose number equals valeur is returned, and null if none matches.
     */
    private CodeEtat getCodeEtatForValeur(int valeur) {
        List<CodeEtat> codeEtats = null;
        if (this.variable.getProjetDeSaisie() != null) {
            codeEtats = this.variable.getProjetDeSaisie().getCodesEtats();
        } else {
            codeEtats = this.variable.getSaisie().getProjetDeSaisie().getCodesEtats();
        }
        for (CodeEtat codeEtat : codeEtats) {
            if (codeEtat.getCode() == valeur) {
                return codeEtat;
            }
        }
        return null;
    }

    /**
     * Checks the text against the variable's type and writes the matching error to labelError,
     * clearing it on success. Returns true only for input the later conversion is expected to
     * accept.
     */
    private boolean testValeurSaisiePourVariable(Variable variableATester, Text text, Label labelError) {
        // A hidden text field, as when the boolean checkbox is shown, skips the empty check. It
        // falls through to the type checks, where a boolean type returns true.
        if (text.isVisible() && text.getText().isEmpty()) {
            labelError.setText(ERROR_NO_VALUE);
            return false;
        } else {

            labelError.setText("");
            try {
                // A negative integer is judged only as a state code, whatever the type. With code
                // -3 in the project, "-3" passes even for a DATE variable, while an unknown "-4"
                // fails. Non-negative integers and non-integers go on to the type checks.
                int val = Integer.parseInt(text.getText());
                if (val < 0) {
                    if (!this.isValideCodeEtatForValeur(val)) {
                        labelError.setText(ERROR_INVALID_CODE);
                        return false;
                    }
                    labelError.setText("");
                    return true;
                }

            } catch (NumberFormatException e) {
            }

            if (variableATester.getTypeVariable() == TypeVariable.ENTIERE) {
                try {
                    Integer.parseInt(text.getText());
                    labelError.setText("");
                    return true;

                } catch (NumberFormatException e) {
                    labelError.setText(ERROR_UNCASTABLE_INT);
                    return false;
                }
            } else if (variableATester.getTypeVariable() == TypeVariable.REEL) {
                try {
                    // Float.parseFloat accepts "3.5" but rejects "3,5", which shows the numeric
                    // format message.
                    Float.parseFloat(text.getText());
                    labelError.setText("");
                    return true;

                } catch (NumberFormatException e) {
                    labelError.setText(ERROR_UNCASTABLE_DOUBLE);
                    return false;
                }
            } else if (variableATester.getTypeVariable() == TypeVariable.BOOLEEN) {
                return true;
            } else if (variableATester.getTypeVariable() == TypeVariable.ALPHANUMERIQUE) {
                return true;
            } else if (variableATester.getTypeVariable() == TypeVariable.DATE) {
                String format = variableATester.getFormat();
                // In quantieme format only an integer parse is checked.
                if (format != null && !format.isEmpty() && format.equals("quantieme")) {
                    try {
                        Integer.parseInt(text.getText());
                        labelError.setText("");
                        return true;
                    } catch (NumberFormatException e) {
                        labelError.setText(ERROR_UNCASTABLE_DATE_QUANTIEME);
                        return false;
                    }
                } else {
                    try {
                        // SimpleDateFormat is lenient by default, and parse reads from the start
                        // of the text without requiring all of it. Out-of-range days roll over
                        // instead of failing.
                        new SimpleDateFormat("dd/MM/yyyy").parse(text.getText());
                        labelError.setText("");
                        return true;
                    } catch (ParseException e) {
                        labelError.setText(ERROR_UNCASTABLE_DATE);
                        return false;
                    }
                }
            } else if (variableATester.getTypeVariable() == TypeVariable.HEURE) {
                try {
                    // Same parsing rules as for dates, with hours and minutes.
                    new SimpleDateFormat("HH:mm").parse(text.getText());
                    labelError.setText("");
                    return true;
                } catch (ParseException e) {
                    labelError.setText(ERROR_UNCASTABLE_HOUR);
                    return false;
                }
            }
        }
        // Types not handled above end here as invalid, and the error label stays empty.
        return false;
    }

    /**
     * Only checks that a comparison variable is picked from the list; -1 means no item is
     * selected.
     */
    private boolean validateVariableAComparer() {
        if (this.comboVariableDeComparaison.getSelectionIndex() != -1) {
            return true;
        }
        return false;
    }

    /**
     * In value mode the text is checked against the comparison variable's type. When the
     * comparison combo has no selection, it returns false, as validateVariableAComparer does.
     */
    private boolean validateValeurOuVariableAComparerAvec() {
        // The comparison variable is resolved from the combo here rather than from the service,
        // because the service is only updated after validation succeeds.
        if (this.buttonValeur.getSelection()) {
            if (this.comboVariableDeComparaison.getSelectionIndex() == -1) {
                return false;
            }
            Variable variableDeComparaison =
                this.hashVariable.get(this.comboVariableDeComparaison.getItem(this.comboVariableDeComparaison
                    .getSelectionIndex()));
            return this.testValeurSaisiePourVariable(variableDeComparaison, this.textValeurAComparer,
                this.errorValeurAComparer);
        } else if (this.comboVariableAComparer.getSelectionIndex() != -1) {
            return true;
        }
        return false;
    }

    /**
     * Uses the service's variable to assign, so the service must be set and already hold that
     * variable when validate runs.
     */
    private boolean validateValeurAffecter() {
        return this.testValeurSaisiePourVariable(this.service.getVariableAAffecter(),
            this.textValeurAAffecter, this.errorValeurAAffecter);
    }

    /**
     * Runs all checks, then writes the comparison variable, operator, compared value or variable,
     * and value to assign into the service. Returns false on any invalid input or conversion
     * failure.
     */
    public boolean validate() {
        boolean erreur = false;

        // Every check runs even after a failure, so each error label is refreshed in one pass.
        if (!validateVariableAComparer())
            erreur = true;
        if (!validateValeurOuVariableAComparerAvec())
            erreur = true;
        if (!validateValeurAffecter())
            erreur = true;
        // An operator must be chosen. Nothing selects one by default for a new test.
        if (!this.buttonInfEq.getSelection() && !this.buttonInf.getSelection() &&
            !this.buttonEq.getSelection() && !this.buttonSup.getSelection() &&
            !this.buttonSupEq.getSelection()) {
            erreur = true;
        }

        try {
            if (erreur) {
                return false;
            }
            // Order matters: setValeurOuVariableAComparerAvec reads the comparison variable that
            // setVariableAComparer has just stored. If a later step throws, the earlier steps have
            // already changed the service.
            setVariableAComparer();
            setCondition();
            setValeurOuVariableAComparerAvec();
            setValeurAAffecter();
        } catch (ConverterService.ConversionException e) {
            // A conversion failure is reported in a warning dialog, and the form stays open for
            // correction.
            MessageDialog
                .openWarning(getShell(), "Attention", "Erreur de conversion:" + e.getLocalizedMessage());
            return false;
        }

        return true;
    }

    /**
     * Switches to value mode by enabling the value inputs and disabling the variable combo. Their
     * contents are kept.
     */
    private final class ButtonValeurSelectionListener implements SelectionListener {

        public void widgetSelected(SelectionEvent e) {
            CompositeSwitchTestConditionnel.this.comboVariableAComparer.setEnabled(false);
            CompositeSwitchTestConditionnel.this.textValeurAComparer.setEnabled(true);
            CompositeSwitchTestConditionnel.this.buttonBooleanAComparer.setEnabled(true);
        }

        public void widgetDefaultSelected(SelectionEvent e) {

        }
    }

    /**
     * Switches to variable mode by enabling the combo and disabling the value inputs. Their
     * contents are kept.
     */
    private final class ButtonVariableSelectionListener implements SelectionListener {

        public void widgetSelected(SelectionEvent e) {
            CompositeSwitchTestConditionnel.this.comboVariableAComparer.setEnabled(true);
            CompositeSwitchTestConditionnel.this.textValeurAComparer.setEnabled(false);
            CompositeSwitchTestConditionnel.this.buttonBooleanAComparer.setEnabled(false);
        }

        public void widgetDefaultSelected(SelectionEvent e) {

        }
    }

    /**
     * Adapts the form to the newly chosen comparison variable's type and refills the
     * variable-to-compare combo.
     */
    private final class ComboVariableComparaisonSelectionListener implements SelectionListener {

        public void widgetSelected(SelectionEvent e) {
            Variable variableAComparer =
                CompositeSwitchTestConditionnel.this.hashVariable
                    .get(CompositeSwitchTestConditionnel.this.comboVariableDeComparaison
                        .getItem(CompositeSwitchTestConditionnel.this.comboVariableDeComparaison
                            .getSelectionIndex()));

            // For a boolean variable the checkbox replaces the text and the four ordering
            // operators are disabled.
            boolean isVariableABoolean = (variableAComparer.getTypeVariable() == TypeVariable.BOOLEEN ? true
                    : false);
            CompositeSwitchTestConditionnel.this.buttonBooleanAComparer.setVisible(isVariableABoolean);
            CompositeSwitchTestConditionnel.this.textValeurAComparer.setVisible(!isVariableABoolean);
            CompositeSwitchTestConditionnel.this.buttonInf.setEnabled(!isVariableABoolean);
            CompositeSwitchTestConditionnel.this.buttonInfEq.setEnabled(!isVariableABoolean);
            CompositeSwitchTestConditionnel.this.buttonSup.setEnabled(!isVariableABoolean);
            CompositeSwitchTestConditionnel.this.buttonSupEq.setEnabled(!isVariableABoolean);
            // A boolean can only be tested for equality, so "=" is forced and the other operators
            // are cleared.
            if (isVariableABoolean && !CompositeSwitchTestConditionnel.this.buttonEq.getSelection()) {
                CompositeSwitchTestConditionnel.this.buttonEq.setSelection(true);
                CompositeSwitchTestConditionnel.this.buttonInf.setSelection(false);
                CompositeSwitchTestConditionnel.this.buttonInfEq.setSelection(false);
                CompositeSwitchTestConditionnel.this.buttonSup.setSelection(false);
                CompositeSwitchTestConditionnel.this.buttonSupEq.setSelection(false);
            }

            // Refiltering empties the variable-to-compare selection. layout() redraws the group
            // after the checkbox and text swap places.
            CompositeSwitchTestConditionnel.this.filtreCombo(variableAComparer);
            CompositeSwitchTestConditionnel.this.grpVariables.layout();
        }

        public void widgetDefaultSelected(SelectionEvent e) {
        }
    }

    /**
     * Returns the object that receives the choices on a successful validate.
     */
    public CompositeSwitchTestConditionnelServices getService() {
        return this.service;
    }

    /**
     * Must be called before validate, which reads the variable to assign from the service and
     * writes the test's parts into it.
     */
    public void setService(CompositeSwitchTestConditionnelServices service) {
        this.service = service;
    }

}
