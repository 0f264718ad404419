/*
 * Collects a name and a type for saving the query text given to the constructor, which is shown in
 * a label. The text field stores the trimmed name and the combo stores the chosen type. After each
 * change, validatePage marks the page complete only when both are non-empty. The type starts
 * preselected, so in practice typing a name is what completes the page. The owning wizard reads
 * getNom and getTypeRequete when Finish is pressed.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.wizard;

import fr.lanvatia.adonis.bureau.recherche.preferences.RequetePreferences;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SaveRequetePage extends WizardPage {

	private static final String PAGE_TITLE = "Sauvegarde d'une requête";
	private static final String PAGE_DESC = "Veuillez saisir les informations necessaires à l'ajout de votre requête.";
	private static final String PAGE_ERROR_MSG = "Merci de remplir les champs obligatoires.";

	private String typeRequete = "";

	private String nom = "";

	private final String requete;

	private Label lblRequete;

	public SaveRequetePage(final String requete) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		this.requete = requete;
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		final Label lblNom = new Label(container, SWT.NONE);
		lblNom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		lblNom.setText("Nom : *");

		final Text text = new Text(container, SWT.BORDER);
		final GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_text.widthHint = 300;
		text.setLayoutData(gd_text);
		text.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				// Trimming makes a name made only of spaces count as empty, which keeps the page
				// incomplete.
				nom = text.getText().trim();
				validatePage();
			}
		});

		final Label lblTypeDeRequte = new Label(container, SWT.NONE);
		final GridData gd_lblTypeDeRequte = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1);
		gd_lblTypeDeRequte.verticalIndent = 10;
		lblTypeDeRequte.setLayoutData(gd_lblTypeDeRequte);
		lblTypeDeRequte.setText("Type de requête : *");

		final ComboViewer comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		comboViewer.setContentProvider(new ArrayContentProvider());
		comboViewer.setLabelProvider(new LabelProvider());
		comboViewer.setInput(RequetePreferences.TYPEREQ_VALUES);

		final Combo combo = comboViewer.getCombo();
		final GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_combo.widthHint = 200;
		combo.setLayoutData(gd_combo);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				typeRequete = (String) ((IStructuredSelection) comboViewer
						.getSelection()).getFirstElement();
				validatePage();
			}
		});
		// Selecting from code does not fire the combo's selection listener, so the field is set
		// explicitly on the next line to match the shown default.
		comboViewer.setSelection(new StructuredSelection(
				RequetePreferences.TYPEREQ_INDIVIDU));
		typeRequete = RequetePreferences.TYPEREQ_INDIVIDU;
		final Label lblReq = new Label(container, SWT.NONE);
		final GridData gd_lblRequte = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gd_lblRequte.verticalIndent = 10;
		lblReq.setLayoutData(gd_lblRequte);
		lblReq.setText("Requête : * ");

		lblRequete = new Label(container, SWT.NONE);
		final GridData gd_label_1 = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		gd_label_1.widthHint = 354;
		gd_label_1.verticalIndent = 10;
		lblRequete.setLayoutData(gd_label_1);
		lblRequete.setText(requete);
		// The page starts incomplete even though a type is preselected, because the name is still
		// empty.
		setPageComplete(false);
	}

	private void validatePage() {
		// Both fields start as empty strings rather than null, so isEmpty can be called before any
		// user input.
		if (!typeRequete.isEmpty() && !nom.isEmpty()) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(PAGE_ERROR_MSG);
		}
	}

	public String getTypeRequete() {
		return typeRequete;
	}

	public String getNom() {
		return nom;
	}
}
