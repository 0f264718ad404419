/*
 * Builds the form of a wizard page as a two-column SWT grid. Each caption label is paired with a
 * field: a routing path, two comment fields, start and end dates, and an editable combo. Rows of
 * empty labels separate the pairs. Only the three text fields are kept as members. The date
 * pickers and the combo are local or anonymous, so their values cannot be read once createControl
 * returns. The page adds no listeners and never calls setPageComplete.
 */
package fr.lanvatia.adonis.importsaisie.wizard.pages;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Every widget is added straight into one container, so its place in the form depends only on the
 * order in which it is created.
 */
public class CreateSessionPage extends WizardPage {
	/**
	 * The three Text members are assigned only in createControl, so they stay null until the
	 * wizard builds the page's control.
	 */
	private Text textCheminement;
	private Text textCommentaire;
	private Text textCommentaireBureau;

	/**
	 * Create the wizard.
	 */
	public CreateSessionPage() {
		super("wizardPage");
		setTitle("Wizard Page title");
		setDescription("Wizard Page description");
	}

	/**
	 * Create contents of the wizard.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		// With two unequal columns, each new widget fills the next cell from left to right. Adding
		// or removing a single widget therefore moves every later widget into the other column.
		GridLayout glContainer = new GridLayout(2, false);
		glContainer.verticalSpacing = 0;
		glContainer.horizontalSpacing = 3;
		container.setLayout(glContainer);
		
		Label lblProjetDeSaisie = new Label(container, SWT.NONE);
		lblProjetDeSaisie.setText("Projet de Saisie:");
		
		// The "-" label fills the second column of the first row, next to the "Projet de Saisie:"
		// caption.
		Label lblSeparateur = new Label(container, SWT.NONE);
		lblSeparateur.setText("-");
		
		// Two empty labels take up one whole row and act as the gap between entries, because
		// verticalSpacing is 0.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblCheminementCalcule = new Label(container, SWT.NONE);
		lblCheminementCalcule.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCheminementCalcule.setText("Cheminement Calcule:");
		
		textCheminement = new Text(container, SWT.BORDER);
		// grabExcessHorizontal is true, so the field column takes all the extra width when the
		// page is resized.
		textCheminement.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblCommentaire = new Label(container, SWT.NONE);
		lblCommentaire.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblCommentaire.setText("Commentaire:");
		
		textCommentaire = new Text(container, SWT.BORDER);
		textCommentaire.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblCommentaireBureau = new Label(container, SWT.NONE);
		// This caption fills its cell vertically, while the other captions are centred.
		lblCommentaireBureau.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		lblCommentaireBureau.setText("Commentaire Bureau:");
		
		textCommentaireBureau = new Text(container, SWT.BORDER);
		textCommentaireBureau.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblDateDbut = new Label(container, SWT.NONE);
		lblDateDbut.setText("Date D\u00E9but:");
		
		// The DateTime is not stored anywhere, so the date the user picks cannot be read back from
		// this class.
		new DateTime(container, SWT.BORDER);
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblDateFin = new Label(container, SWT.NONE);
		lblDateFin.setText("Date Fin:");
		
		new DateTime(container, SWT.BORDER);
		
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblExperimentateur = new Label(container, SWT.NONE);
		lblExperimentateur.setText("Experimentateur:");
		
		// No items are added to the combo here.
		Combo combo = new Combo(container, SWT.NONE);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// This single empty label starts a new row, which pushes the next label into the second
		// column.
		new Label(container, SWT.NONE);
		
		Label lblFin = new Label(container, SWT.NONE);
		// The last label has no text and is right-aligned in the second column.
		lblFin.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	}
}
