package fr.lanvatia.adonis.gestionmotcle.creation.wizard;

import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page du {@link Wizard} de création d'un {@link MotCle}.
 * 
 */
public class CreationMotCleWizardPage extends WizardPage {

	/**Le widget associé au texte du mot clé, il contient le texte renseigné par l'utilisateur*/
	private Text motCleText;
	
	/**Le widget associé au Type du mot clé, il contient le type sélectionné par l'utilisateur*/
	private ComboViewer typeCombo;

	/**
	 * Constructeur.
	 * 
	 * @param pageName
	 *            le nom de la page
	 */
	protected CreationMotCleWizardPage(final String pageName) {
		super(pageName);
		this.setTitle("Création d'un mot clé");
		this.setDescription("Création d'un mot clé");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		this.setControl(container);

		// Two columns: each label sits to the left of its field.
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 15;
		gridLayout.marginTop = 10;
		gridLayout.marginBottom = 10;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		// Fills the width and grows with the dialog; used only by the text field.
		final GridData layoutData = new GridData(
				SWT.FILL, SWT.CENTER, true, false);

		final Label motcleLbl = new Label(container, SWT.NONE);
		motcleLbl.setText("Texte");

		this.motCleText = new Text(container, SWT.BORDER);
		this.motCleText.setLayoutData(layoutData);

		final Label typeLbl = new Label(container, SWT.NONE);
		typeLbl.setText("Type");

		// SWT.NONE leaves the combo editable, so getSelection can be empty if the user types
		// instead of choosing a type.
		this.typeCombo = new ComboViewer(container, SWT.NONE);
		final Combo combo = this.typeCombo.getCombo();
		combo.setLayoutData(new GridData(
				SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// Lists every constant of the enum and shows it through toString.
		this.typeCombo.setContentProvider(new ArrayContentProvider());
		this.typeCombo.setLabelProvider(new LabelProvider());
		this.typeCombo.setInput(TypeMotCle.values());
	}

	/**
	 * Renvoie le combo contenant les différents types possibles pour un mot
	 * clé.
	 * 
	 * @return la combo avec le choix du type.
	 */
	public ComboViewer getTypeCombo() {
		return this.typeCombo;
	}

	/**
	 * Renvoie le texte utilisé dans le nouveau mot clé.
	 * 
	 * @return le texte utilisé
	 */
	public Text getMotCleText() {
		return this.motCleText;
	}

}
