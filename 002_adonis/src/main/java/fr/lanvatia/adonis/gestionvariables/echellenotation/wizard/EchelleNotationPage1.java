/*
 * Wizard page that collects a notation scale's name, minimum, maximum and exclusive/open choice,
 * prefilled when an existing scale is given. Each widget listener copies its value into a field
 * and reruns validateMin or validateMax, which both write the single shared errorSpinner. It then
 * calls validatePage, which turns the name, that error and the wizard's variable into the page's
 * error message and completion flag. The wizard reads the result through getNom, getMin, getMax
 * and isExclusif. The page must belong to an EchelleNotationWizard, because getVariable casts the
 * wizard to that type.
 */
package fr.lanvatia.adonis.gestionvariables.echellenotation.wizard;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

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
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class EchelleNotationPage1 extends WizardPage {
    /**
     * Step used by page up and page down on both spinners.
     */
    private static final int SPINNER_PAGE_INC = 10;
    private static final String TITLE_ADD = "Création d'une échelle de notation";
    private static final String TITLE_EDIT = "Modification d'une échelle de notation";
    private static final String DESC = "Veuillez saisir les informations ci-dessous.";
    /**
     * Initial selection of both spinners; their lower bound is also 0.
     */
    private static final int SPINNER_MIN_VALUE = 0;
    private static final int SPINNER_MAX_VALUE = 100;
    private static final String ERROR_NUMERIC_VALUE = "Impossible ! La valeur minimum ou maximum doit être de type numérique.";
    private static final String ERROR_NOM = "Merci de renseigner le nom de l'échelle de notation.";
    private static final String ERROR_VARIABLE_NONRENSEIGNE = "Une echelle de notation est toujour rattachée à une variable.";

    /**
     * Shared by validateMin and validateMax; each clears it before checking, so it only holds the
     * outcome of whichever ran last.
     */
    private String errorSpinner = null;
    private Spinner spinnerMin;
    private Spinner spinnerMax;

    private Text text;
    private Button btnExclusif;
    private Button btnOuvert;

    /**
     * Null when creating a scale; it decides the title, the initial completion state and whether
     * the fields are prefilled.
     */
    private final EchelleNotation echelleToModify;
    private String nom;
    private int minValue;
    private int maxValue;
    /**
     * When adding, stays false unless a radio button is clicked or the variable is ENTIERE, since
     * neither radio button is preselected in that case.
     */
    private boolean isExclusif;
    private Label lblLoprateurDoitPrciser;
    private Label lblLoprateurPeutPrciser;

    /**
     * Create the wizard page.
     */
    public EchelleNotationPage1(EchelleNotation echelleNotation) {
        super("wizardPage1");
        this.echelleToModify = echelleNotation;

        if (echelleNotation != null) {
            // Seeds the flag from the edited scale, so it holds the right value even if the user
            // never touches the radio buttons.
            isExclusif = echelleNotation.isExclusif();
        }

        if (echelleNotation != null) {
            setTitle(TITLE_EDIT);
        }
        else {
            setTitle(TITLE_ADD);
        }
        setDescription(DESC);
    }

    /**
     * Create contents of the wizard page.
     * 
     * @param parent
     */
    @Override
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NULL);

        setControl(container);
        GridLayout glContainer = new GridLayout(2, false);
        glContainer.marginLeft = 15;
        glContainer.marginTop = 15;
        glContainer.verticalSpacing = 15;
        container.setLayout(glContainer);

        Label lblNom = new Label(container, SWT.NONE);
        lblNom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNom.setText("Nom : ");

        text = new Text(container, SWT.BORDER);
        GridData gdText = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdText.widthHint = 250;
        text.setLayoutData(gdText);
        text.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // The name is trimmed, so a name made only of spaces counts as empty in
                // validatePage.
                EchelleNotationPage1.this.nom = text.getText().trim();
                // Both spinner checks rerun here; since each resets errorSpinner, the message kept
                // is validateMax's, which still catches min >= max through its max <= min test.
                validateMin();
                validateMax();
                validatePage();
            }
        });

        Label lblValeurMin = new Label(container, SWT.NONE);
        lblValeurMin.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblValeurMin.setText("Valeur min : ");

        spinnerMin = new Spinner(container, SWT.BORDER);
        GridData gdSpinnerMin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdSpinnerMin.widthHint = 50;
        spinnerMin.setLayoutData(gdSpinnerMin);
        // Spinner.setValues takes selection, minimum, maximum, digits, increment and page
        // increment: here the spinner starts at 0 within 0..100, with no decimals, a step of 1 and
        // a page step of 10.
        spinnerMin.setValues(SPINNER_MIN_VALUE, 0, SPINNER_MAX_VALUE, 0, 1, SPINNER_PAGE_INC);
        spinnerMin.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                validateMin();
                validatePage();
            }
        });

        Label lblValeurMax = new Label(container, SWT.NONE);
        lblValeurMax.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblValeurMax.setText("Valeur max : ");

        spinnerMax = new Spinner(container, SWT.BORDER);
        GridData gdSpinnerMax = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdSpinnerMax.widthHint = 50;
        spinnerMax.setLayoutData(gdSpinnerMax);
        // Both spinners start at 0, so a new scale begins with min equal to max, and validateMax
        // rejects that until max is raised.
        spinnerMax.setValues(SPINNER_MIN_VALUE, SPINNER_MIN_VALUE, SPINNER_MAX_VALUE, 0, 1, SPINNER_PAGE_INC);
        spinnerMax.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                validateMax();
                validatePage();
            }
        });

        Label lblChoix = new Label(container, SWT.NONE);
        lblChoix.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblChoix.setAlignment(SWT.RIGHT);
        lblChoix.setText("Type de code : ");

        btnExclusif = new Button(container, SWT.RADIO);
        btnExclusif.setText("Exclusif");
        btnExclusif.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                isExclusif = true;
            }
        });

        // Empty labels fill the first column, so each radio button and its explanation stay in the
        // second column of the two-column grid.
        new Label(container, SWT.NONE);

        lblLoprateurDoitPrciser = new Label(container, SWT.NONE | SWT.WRAP);
        lblLoprateurDoitPrciser.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_MAGENTA));
        lblLoprateurDoitPrciser.setText(" L'opérateur doit préciser une valeur imposée d'une notation.");

        new Label(container, SWT.NONE);

        btnOuvert = new Button(container, SWT.RADIO);
        btnOuvert.setText("Ouvert ");
        btnOuvert.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                isExclusif = false;

            }
        });

        new Label(container, SWT.NONE);

        lblLoprateurPeutPrciser = new Label(container, SWT.NONE | SWT.WRAP);
        lblLoprateurPeutPrciser.setText("L'opérateur peut préciser une valeur intermédiaire entre deux notations.");
        lblLoprateurPeutPrciser.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_MAGENTA));

        // When creating, the page starts incomplete because validatePage only runs after a field
        // changes.
        if (echelleToModify == null) {
            setPageComplete(false);
        }

        initializeFields();

    }

    /**
     * Initialisation des champs si echelleToModify n'est pas null<br>
     * Initialisation du boutton si echelleToModify n'est pas null
     */
    private void initializeFields() {

        // Pour une variable entière, l'échelle est exclusive et on ne peut pas modifier l'exclusivité
        Variable variable = getVariable();
        // An ENTIERE variable forces isExclusif to true and disables both radio buttons, so the
        // user cannot switch to open.
        if (variable != null && variable.getTypeVariable() == TypeVariable.ENTIERE) {
            btnExclusif.setSelection(true);
            btnExclusif.setEnabled(false);
            btnOuvert.setEnabled(false);
            isExclusif = true;
        }

        if (echelleToModify != null) {
            String nom = echelleToModify.getNom();
            int min = echelleToModify.getValeurMin();
            int max = echelleToModify.getValeurMax();

            // The spinners are set before the name because setting the Text fires its modify
            // listener, which then validates the edited scale's real bounds. For example, min 2,
            // max 10 and a non-empty name leave no error and complete the page, provided the
            // wizard has a variable.
            spinnerMin.setValues(min, 0, SPINNER_MAX_VALUE, 0, 1, SPINNER_PAGE_INC);
            spinnerMax.setValues(max, 0, SPINNER_MAX_VALUE, 0, 1, SPINNER_PAGE_INC);
            text.setText(nom);

            if (echelleToModify.isExclusif()) {
                btnExclusif.setSelection(true);
            }
            else {
                btnOuvert.setSelection(true);
            }
        }
    }

    /**
     * Ajoute errorSpinner avec un message d'erreur s'il y a une erreur sinon enlève le message
     */
    private void validateMin() {
        // Cleared first, so an earlier error disappears once the values are valid again.
        errorSpinner = null;
        try {
            // Spinner text that is not a plain integer, for example empty text, makes parseInt
            // throw, and the catch block sets ERROR_NUMERIC_VALUE.
            int spinnerMinCurrentValue = Integer.parseInt(spinnerMin.getText());
            // Stored before the range checks, so getMin returns the parsed value even when it is
            // rejected.
            minValue = spinnerMinCurrentValue;
            int spinnerMinValueMax = spinnerMin.getMaximum();
            int spinnerMinValueMin = spinnerMin.getMinimum();
            int spinnerMaxCurrentValue = Integer.parseInt(spinnerMax.getText());

            if (spinnerMinCurrentValue > spinnerMinValueMax) {
                errorSpinner = "Impossible ! La valeur doit être inférieur à " + spinnerMinValueMax + ".";
            }
            else if (spinnerMinCurrentValue < spinnerMinValueMin) {
                errorSpinner = "Impossible ! La valeur doit être supérieur à " + spinnerMinValueMin + ".";
            }
            else if (spinnerMinCurrentValue >= spinnerMaxCurrentValue) {
                // Equality is rejected too: min 5 with max 5 gives the min-below-max message.
                errorSpinner = "Impossible ! La valeur min doit être inférieur à la valeur max.";
            }

        } catch (Exception e) {
            errorSpinner = ERROR_NUMERIC_VALUE;
        }
    }

    /**
     * Ajoute errorSpinner avec un message d'erreur s'il y a une erreur sinon enlève le message
     */
    private void validateMax() {
        errorSpinner = null;
        try {
            int spinnerMaxCurrentValue = Integer.parseInt(spinnerMax.getText());
            // Like minValue, this is kept even when the checks below reject it.
            maxValue = spinnerMaxCurrentValue;
            int spinnerMaxValueMax = spinnerMax.getMaximum();
            int spinnerMaxValueMin = spinnerMax.getMinimum();
            int spinnerMinCurrentValue = Integer.parseInt(spinnerMin.getText());

            if (spinnerMaxCurrentValue > spinnerMaxValueMax) {
                errorSpinner = "Impossible ! La valeur doit être inférieur à " + spinnerMaxValueMax + ".";
            }
            else if (spinnerMaxCurrentValue < spinnerMaxValueMin) {
                errorSpinner = "Impossible ! La valeur doit être supérieur à " + spinnerMaxValueMin + ".";
            }
            else if (spinnerMaxCurrentValue <= spinnerMinCurrentValue) {
                // With min 3, a max of 3 or less sets this message, while a max of 4 passes.
                errorSpinner = "Impossible ! La valeur max doit être supérieur à la valeur min.";
            }

        } catch (Exception e) {
            errorSpinner = ERROR_NUMERIC_VALUE;
        }
    }

    /**
     * Met à jour la page affiche le message d'erreur en cas d'erreur et détermine si le page est valide
     */
    protected void validatePage() {
        Variable variable = getVariable();
        boolean isValide = false;
        String error = null;
        // The checks run in a fixed priority: missing name first, then a spinner error, then a
        // missing variable. Only when all of them pass is the page complete, with the error
        // message cleared to null.
        if (nom != null && !nom.isEmpty()) {
            if (errorSpinner != null) {
                error = errorSpinner;
            }
            else if (variable == null) {
                error = ERROR_VARIABLE_NONRENSEIGNE;
            }
            else {
                isValide = true;
            }

        }
        else {
            error = ERROR_NOM;
        }
        setPageComplete(isValide);
        setErrorMessage(error);
    }

    private Variable getVariable() {
        Variable variable = null;
        // getWizard is null until the page is added to a wizard, and validatePage then reports
        // ERROR_VARIABLE_NONRENSEIGNE.
        if (getWizard() != null) {
            EchelleNotationWizard wizard = (EchelleNotationWizard) getWizard();
            variable = wizard.getVariable();
        }
        return variable;
    }

    public String getNom() {
        return nom;
    }

    public int getMin() {
        return minValue;
    }

    public int getMax() {
        return maxValue;
    }

    public boolean isExclusif() {
        return isExclusif;
    }
}
