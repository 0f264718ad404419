/*
 * Wizard page that lets the user pick a variable and then one of that variable's tests to delete.
 * The first combo is fed from the list passed to the constructor. Choosing a variable refills
 * listeTests and the second combo. Choosing a test while a variable is set stores it and marks the
 * page complete, and the two getters expose the choice.
 */
package fr.lanvatia.adonis.gestionvariables.tests.suppression.umpc;

import fr.lanvatia.adonis.core.labelprovider.VariableLabelProvider;
import fr.lanvatia.adonis.gestionvariables.tests.ui.TestLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Choix Variable/test pour suppression d'un test via l'UMPC
 *
 */
public class SupprimerTestPage1 extends WizardPage {

	private static final String TEST_A_SUPPRIMER = "Test \u00e0 supprimer"; //$NON-NLS-1$
	private static final String VARIABLE = "Variable"; //$NON-NLS-1$
	/**
	 * Given by the caller and shown as an array in the variable combo.
	 */
	private ArrayList<Variable> listeVariables;
	/**
	 * Owned by the page and refilled whenever the chosen variable changes.
	 */
	private ArrayList<Test> listeTests;
	/**
	 * Package-visible state written only by the two selection listeners.
	 */
	Variable variable;
	Test testASupprimer;

	private ComboViewer variableComboViewer;
	private ComboViewer testComboViewer;
	private Composite container;

	protected SupprimerTestPage1(final String pageName, final ArrayList<Variable> listeVariables) {
		super(pageName);
		this.listeVariables = listeVariables;
		// Starts empty, so the test combo shows nothing until a variable is picked.
		this.listeTests =new ArrayList<Test>();
	}

	@Override
	public void createControl(final Composite parent) {
		this.container = new Composite(parent, SWT.NONE);
		this.setControl(this.container);
		// Three equal-width columns, so each row is a label, a spacer label and a combo.
		this.container.setLayout(new GridLayout(3, true));
		final Label lblVariable = new Label(this.container, SWT.NONE);
		lblVariable.setText(VARIABLE);
		final Label spacerVariable = new Label(this.container, SWT.NONE);
		spacerVariable.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		this.variableComboViewer = new ComboViewer(this.container, SWT.READ_ONLY);
		final Combo variableCombo = this.variableComboViewer.getCombo();
		variableCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.variableComboViewer.setContentProvider(new ArrayContentProvider());
		this.variableComboViewer.setLabelProvider(new VariableLabelProvider());
		this.variableComboViewer.setInput(this.listeVariables.toArray());
		// These three empty labels fill one whole row and leave a gap between the two combo rows.
		new Label(this.container, SWT.NONE);
		new Label(this.container, SWT.NONE);
		new Label(this.container, SWT.NONE);
		final Label lblTestSupprimer = new Label(this.container, SWT.NONE);
		lblTestSupprimer.setText(TEST_A_SUPPRIMER);
		final Label spacerTest = new Label(this.container, SWT.NONE);
		spacerTest.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		this.testComboViewer = new ComboViewer(this.container, SWT.READ_ONLY);
		final Combo testCombo = this.testComboViewer.getCombo();
		testCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.testComboViewer.setContentProvider(new ArrayContentProvider());
		this.testComboViewer.setLabelProvider(new TestLabelProvider());
		// The viewer is given an array copy, so later changes to listeTests only show after
		// setInput is called again.
		this.testComboViewer.setInput(this.listeTests.toArray());
		this.variableComboViewer.addSelectionChangedListener(new ChooseVariableSelectionListener());
		this.testComboViewer.addSelectionChangedListener(new ChooseTestSelectionListener());

		// The page stays incomplete, and the wizard cannot finish, until a test has been chosen.
		this.setPageComplete(false);
	}

	private final class ChooseTestSelectionListener implements ISelectionChangedListener {
		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			// A test is only taken once a variable has been chosen.
			if (SupprimerTestPage1.this.variable != null) {
				final IStructuredSelection selection = (IStructuredSelection) SupprimerTestPage1.this.testComboViewer.getSelection();
				SupprimerTestPage1.this.testASupprimer =(Test) selection.getFirstElement();
				SupprimerTestPage1.this.setPageComplete(true);
			}
		}
	}

	private final class ChooseVariableSelectionListener implements ISelectionChangedListener {
		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			final IStructuredSelection selection = (IStructuredSelection) SupprimerTestPage1.this.variableComboViewer.getSelection();
			SupprimerTestPage1.this.variable = (Variable) selection.getFirstElement();
			// Clearing before addAll keeps only the new variable's tests. For example, a variable
			// with two tests replaces the three tests of the variable picked before.
			SupprimerTestPage1.this.listeTests.clear();
			SupprimerTestPage1.this.listeTests.addAll(SupprimerTestPage1.this.variable.getTests());
			// The combo has to be given a fresh array copy, or it would keep showing the tests of
			// the previous variable.
			SupprimerTestPage1.this.testComboViewer.setInput(SupprimerTestPage1.this.listeTests.toArray());

		}
	}

	public Test getTestASupprimer() {
		return this.testASupprimer;
	}

	public Variable getVariable() {
		return this.variable;
	}
}
