/*
 * Builds an SWT panel for editing a comparison test: the user picks a comparison variable and
 * types a minimum and maximum gap. The combo is filled once, in the constructor, with variables
 * whose type is compatible with the edited one. hashVariable maps each shown label back to its
 * Variable for the selection listener. Each key release in a gap field parses the text and sends
 * valid numbers to the service. A selection sends the chosen variable and sets the unit labels.
 * setService must be called before the user types or selects, because the handlers use the service
 * directly.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestComparaisonServices;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Panel that edits one comparison test against the current variable, with all values reported to a
 * CompositeSwitchTestComparaisonServices.
 */
public class CompositeSwitchTestComparaison extends CompositeSwitchTypeTest {
	private static final String ERROR_UNCASTABLE_DOUBLE = "Veuillez entrer une valeur num\u00e9rique (format 00.00)";
	private static final int SPACING = 10;
	private static final String ECART_MAXIMUM = "Ecart maximum";
	private static final String ECART_MINIMUM = "Ecart minimum";
	private static final String LIMITES = "Limites";
	private static final String VARIABLE_COMPARAISON = "Variable de comparaison";
	private static final String VARIABLE = "Variable";

	private final Text textEcartMin;
	private final Text textEcartMax;
	/**
	 * Keys are the exact combo labels: a plain name for local variables, or the name plus " (C)"
	 * for connected ones.
	 */
	private HashMap<String, Variable> hashVariable;

	private CompositeSwitchTestComparaisonServices service;
	private final CCombo comboVariable;
	private final Label errorEcartMin;
	private final Label errorEcartMax;
	private final Group grpLimites;
	private final Label labelUnite;
	private final Label labelUnite1;
	/**
	 * Stays null when the constructor gets null or a Test that is not a TestsDeComparaison, which
	 * skips the prefill at the end of the constructor.
	 */
	private TestsDeComparaison test;
	private final Variable variableCourante;
	private List<Variable> variables;
	private final List<Variable> variablesConnectees;

	public CompositeSwitchTestComparaison(final Composite parent, final int style,
			final TypeVariable typeVariable, final Test testComparaison,
			final Variable variable, final List<Variable> variables,
			final List<Variable> variablesConnectees) {
		super(parent, SWT.NONE);
		this.variableCourante = variable;
		this.variables = variables;
		this.variablesConnectees = variablesConnectees;
		if (testComparaison != null && testComparaison instanceof TestsDeComparaison) {
			this.test = (TestsDeComparaison) testComparaison;
		}
		final Font font = SWTResourceManager.getFont("Tahoma", 6, SWT.ITALIC);

		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		final Group grpVariables = new Group(this, SWT.NONE);
		final RowLayout rlGrpVariables = new RowLayout(SWT.HORIZONTAL);
		rlGrpVariables.marginBottom = 0;
		rlGrpVariables.marginTop = 0;
		rlGrpVariables.spacing = SPACING;
		grpVariables.setLayout(rlGrpVariables);
		grpVariables.setText(VARIABLE);

		final Label lblVariableDeComparaison = new Label(grpVariables, SWT.NONE);
		lblVariableDeComparaison.setText(VARIABLE_COMPARAISON);

		this.comboVariable = new CCombo(grpVariables, SWT.BORDER);
		this.comboVariable.setLayoutData(new RowData());
		// Must run after comboVariable exists, and after variables and variableCourante are
		// assigned above, because fillCombo reads all three.
		this.fillCombo(typeVariable);

		this.comboVariable.addSelectionListener(new ComboVariableSelectionListener());

		this.grpLimites = new Group(this, SWT.NONE);
		this.grpLimites.setText(LIMITES);
		// The three columns fill in creation order, so the order of the widgets below matters. Row
		// one is label, spacer, min field; row two is min unit, empty cell, min error. Row three
		// is label, spacer, max field; row four is max unit, spacer, max error.
		final GridLayout glGrpLimites = new GridLayout(3, false);
		glGrpLimites.marginHeight = 0;
		glGrpLimites.verticalSpacing = 1;
		grpLimites.setLayout(glGrpLimites);

		final Label lblEcartMinimum = new Label(grpLimites, SWT.NONE);
		lblEcartMinimum.setText(ECART_MINIMUM);

		final Label lblSpacerMin = new Label(grpLimites, SWT.NONE);
		lblSpacerMin.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

		this.textEcartMin = new Text(grpLimites, SWT.BORDER);
		textEcartMin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textEcartMin.addKeyListener(new TextEcartMinKeyListener());

		this.labelUnite1 = new Label(grpLimites, SWT.NONE);
		labelUnite1.setFont(font);

		new Label(grpLimites, SWT.NONE);

		this.errorEcartMin = new Label(grpLimites, SWT.NONE);
		errorEcartMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		final Label labelEcartMax = new Label(grpLimites, SWT.NONE);
		labelEcartMax.setText(ECART_MAXIMUM);

		final Label lblSpacerMax = new Label(grpLimites, SWT.NONE);
		lblSpacerMax.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

		this.textEcartMax = new Text(grpLimites, SWT.BORDER);
		textEcartMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textEcartMax.addKeyListener(new TextEcartMaxKeyListener());

		this.labelUnite = new Label(grpLimites, SWT.NONE);
		labelUnite.setFont(font);

		final Label lblSpacerUnite = new Label(grpLimites, SWT.NONE);
		lblSpacerUnite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

		this.errorEcartMax = new Label(grpLimites, SWT.NONE);
		errorEcartMax.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		if (this.test != null) {
			String nomVariableTest = this.test.getVariableDeComparaison().getNom();
			if (this.test.getVariableDeComparaison().isPrechargee()) {
				// Appends the same suffix fillCombo uses for connected variables, so the name can
				// match a combo label.
				nomVariableTest += " (C)";
			}
			// The match ignores case, and if several labels match, the last one stays selected. A
			// programmatic select raises no SWT selection event, so neither the unit labels nor
			// the service are updated here.
			for (int i = 0; i < this.comboVariable.getItems().length; i++) {
				if (this.comboVariable.getItem(i).equalsIgnoreCase(nomVariableTest)) {
					this.comboVariable.select(i);
				}
			}

			// Only a MinMaxDouble gap is shown. Concatenation yields text such as "2.5", which
			// Double.parseDouble reads back.
			if (this.test.getEcart() instanceof MinMaxDouble) {
				this.textEcartMin.setText(
						"" + ((MinMaxDouble) this.test.getEcart()).getMinDouble());
				this.textEcartMax.setText(
						"" + ((MinMaxDouble) this.test.getEcart()).getMaxDouble());
			}
		}
	}

	/**
	 * REEL and ENTIERE variables are interchangeable, while DATE pairs only with DATE and HEURE
	 * only with HEURE. Any other target type leaves the combo empty. For example, with a REEL
	 * target and variables a:ENTIERE and b:DATE, only "a" is added.
	 */
	private void fillCombo(final TypeVariable typeVariable) {
		this.hashVariable = new HashMap<String, Variable>();
		for (final Variable v : this.variables) {
			// Excludes the edited variable itself from the local list; the connected list below
			// has no such check.
			if (!v.equals(this.variableCourante)) {
				if (v.getTypeVariable() == TypeVariable.REEL && (typeVariable == TypeVariable.REEL
						|| typeVariable == TypeVariable.ENTIERE)
						|| v.getTypeVariable() == TypeVariable.ENTIERE
								&& (typeVariable == TypeVariable.REEL
										|| typeVariable == TypeVariable.ENTIERE)
						|| v.getTypeVariable() == TypeVariable.DATE
								&& typeVariable == TypeVariable.DATE
						|| v.getTypeVariable() == TypeVariable.HEURE
								&& typeVariable == TypeVariable.HEURE) {
					// Two local variables with the same name give two combo items, but the map
					// keeps only the later one, so both items resolve to it.
					this.hashVariable.put(v.getNom(), v);
					this.comboVariable.add(v.getNom());
				}
			}
		}
		for (final Variable v : this.variablesConnectees) {
			if (v.getTypeVariable() == TypeVariable.REEL && (typeVariable == TypeVariable.REEL
					|| typeVariable == TypeVariable.ENTIERE)
					|| v.getTypeVariable() == TypeVariable.ENTIERE
							&& (typeVariable == TypeVariable.REEL
									|| typeVariable == TypeVariable.ENTIERE)
					|| v.getTypeVariable() == TypeVariable.DATE && typeVariable == TypeVariable.DATE
					|| v.getTypeVariable() == TypeVariable.HEURE
							&& typeVariable == TypeVariable.HEURE) {
				// The suffix keeps a connected variable's label distinct from a local variable
				// with the same name.
				this.hashVariable.put(v.getNom() + " (C)", v);
				this.comboVariable.add(v.getNom() + " (C)");
			}
		}

	}

	public CompositeSwitchTestComparaisonServices getService() {
		return this.service;
	}

	public void setService(
			final CompositeSwitchTestComparaisonServices compositeSwitchTestComparaisonServices) {
		this.service = compositeSwitchTestComparaisonServices;
	}

	/**
	 * An empty field clears the error but does not notify the service, so the service keeps the
	 * last value it received. Input such as "12.5" is accepted, while "12,5" fails parsing and
	 * shows the message. layout() lets the group resize to fit the changed error text.
	 */
	private void validateEcartMin() {
		if (this.textEcartMin.getText().isEmpty()) {
			this.errorEcartMin.setText("");
			this.grpLimites.layout();
		} else {
			try {
				final double ecart = Double.parseDouble(this.textEcartMin.getText());
				this.errorEcartMin.setText("");
				this.grpLimites.layout();
				this.service.changeValueEcartMin(ecart);
			} catch (final NumberFormatException e) {
				this.errorEcartMin.setText(ERROR_UNCASTABLE_DOUBLE);
				this.grpLimites.layout();
			}
		}
	}

	/**
	 * Mirrors validateEcartMin for the maximum field, its error label and the service's max
	 * setter.
	 */
	private void validateEcartMax() {
		if (this.textEcartMax.getText().isEmpty()) {
			this.errorEcartMax.setText("");
			this.grpLimites.layout();
		} else {
			try {
				final double ecart = Double.parseDouble(this.textEcartMax.getText());
				this.errorEcartMax.setText("");
				this.grpLimites.layout();
				this.service.changeValueEcartMax(ecart);
			} catch (final NumberFormatException e) {
				this.errorEcartMax.setText(ERROR_UNCASTABLE_DOUBLE);
				this.grpLimites.layout();
			}
		}
	}

	/**
	 * keyReleased fires after the typed character is already in the field, so validation sees the
	 * current text.
	 */
	private final class TextEcartMaxKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(final KeyEvent e) {
			validateEcartMax();
		}
	}

	private final class TextEcartMinKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(final KeyEvent e) {
			validateEcartMin();
		}
	}

	/**
	 * Re-runs both checks, which also sends every parsable gap to the service again.
	 */
	public void validate() {
		this.validateEcartMin();
		this.validateEcartMax();
	}

	private final class ComboVariableSelectionListener extends SelectionAdapter {

		private static final String EN_SECONDES = "en secondes";
		private static final String EN_JOURS = "en jours";

		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Converts the selected label back to its Variable through hashVariable, so the label
			// has to match the key fillCombo stored.
			final Variable v = CompositeSwitchTestComparaison.this.hashVariable
					.get(CompositeSwitchTestComparaison.this.comboVariable
							.getItem(CompositeSwitchTestComparaison.this.comboVariable
									.getSelectionIndex()));
			// DATE gaps are shown in days and HEURE gaps in seconds. REEL or ENTIERE selections
			// leave both unit labels with their previous text.
			if (v.getTypeVariable() == TypeVariable.DATE) {
				CompositeSwitchTestComparaison.this.labelUnite.setText(EN_JOURS);
				CompositeSwitchTestComparaison.this.labelUnite1.setText(EN_JOURS);
				CompositeSwitchTestComparaison.this.grpLimites.layout();
			}
			if (v.getTypeVariable() == TypeVariable.HEURE) {
				CompositeSwitchTestComparaison.this.labelUnite.setText(EN_SECONDES);
				CompositeSwitchTestComparaison.this.labelUnite1.setText(EN_SECONDES);
				CompositeSwitchTestComparaison.this.grpLimites.layout();
			}
			// Runs on every selection, whatever the type of the chosen variable.
			CompositeSwitchTestComparaison.this.service.changeValueVariable(v);
		}
	}

	/**
	 * Only replaces the stored list. fillCombo runs only from the constructor, so the combo keeps
	 * its existing items.
	 */
	public void setVariables(final List<Variable> variables) {
		this.variables = variables;
	}
}
