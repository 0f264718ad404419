/*
 * Wizard page with two radio buttons choosing whether the imported dispositifs are individual or
 * surface ones. The flag isIndividuel starts true to match the preselected individual button, and
 * both buttons get the same kind of listener, which reads btnIndividuel, so the flag follows the
 * choice whichever button fires. The import wizard reads the result through isIndividuel when it
 * finishes.
 */
package fr.lanvatia.adonis.importdispositif.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DispoTypePage extends WizardPage {

	/**
	 * Listener de sélection.
	 */
	private final class TypeDispoSelection extends SelectionAdapter {
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(final SelectionEvent e) {
			// SWT fires the radio listener both for the button losing and for the button gaining
			// selection; reading btnIndividuel each time gives the final state either way.
			isIndividuel = btnIndividuel.getSelection();
		}
	}

	/** type */
	boolean isIndividuel = true;

	/** composants */
	private Button btnIndividuel;
	private Button btnSurfacique;

	/**
	 * Read by the import wizard at finish time; true means the individual button is selected.
	 */
	public boolean isIndividuel() {
		return isIndividuel;
	}

	/**
	 * Crée la page.
	 */
	public DispoTypePage() {
		super("typeDispoPage");
		setTitle("Type de dispositif");
		setDescription("Choix du type de dispositif");
	}

	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout glContainer = new GridLayout(1, false);
		glContainer.marginTop = 5;
		container.setLayout(glContainer);

		/* spacer */
		new Label(container, SWT.NONE);

		/* label */
		final Label lblTypeDispo = new Label(container, SWT.NONE);
		final GridData gdLblTypeDispo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblTypeDispo.horizontalIndent = 15;
		lblTypeDispo.setLayoutData(gdLblTypeDispo);
		lblTypeDispo.setText("Quel est le type des dispositifs à importer ?");

		/* bouton individuel */
		btnIndividuel = new Button(container, SWT.RADIO);
		final GridData gdBtnIndividuel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnIndividuel.verticalIndent = 10;
		gdBtnIndividuel.horizontalIndent = 40;
		btnIndividuel.setLayoutData(gdBtnIndividuel);
		btnIndividuel.setText("Individuel?");
		// Preselected to agree with the initial true value of isIndividuel; SWT does not run the
		// listener for this programmatic call.
		btnIndividuel.setSelection(true);
		btnIndividuel.addSelectionListener(new TypeDispoSelection());

		/* bouton surfacique */
		btnSurfacique = new Button(container, SWT.RADIO);
		final GridData gdBtnSurfacique = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnSurfacique.verticalIndent = 10;
		gdBtnSurfacique.horizontalIndent = 40;
		btnSurfacique.setLayoutData(gdBtnSurfacique);
		btnSurfacique.setText("Surfacique?");
		btnSurfacique.addSelectionListener(new TypeDispoSelection());
	}
}
