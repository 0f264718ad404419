/*
 * Builds and validates the single wizard page used to enter or edit a CodeEtat (code, intitulé,
 * signification, propagation and colour). createControl lays out the widgets, prefills them when a
 * CodeEtat was given through setCodeEtat beforehand, and wires listeners that call validatePage on
 * every change. validatePage gathers the CodeEtat list to check for duplicates (from the project,
 * the library or both), then validatePartPage sets page completeness and the error message. Once
 * the page is complete, the wizard reads the result through getCodeEtat, getProjetDeSaisieSelected
 * and isLibraryRequired.
 */
package fr.lanvatia.adonis.gestioncodeetats.wizard.addcodeetat;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.gestioncodeetats.controls.CodeEtatController;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.provider.ConceptsDeBaseItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CodeEtatAddPage extends WizardPage {

	private static final String PAGE_TITLE = "Saisie des attributs du nouveau Code Etat";
	private static final String PAGE_DESC = "Veuillez saisir les attributs ci-dessous.";
	private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";
	private static final String MSG_ERROR_DOUBLON_CODE = "Ce code est déjà utilisé ! Veuillez en saisir un autre.";
	private static final String MSG_ERROR_DOUBLON_NOM = "Cet intitulé est déjà utilisé ! Veuillez en saisir un autre.";
	private static final String MSG_ERROR_CODE = "Ce code est incorrect ! Le code doit être une valeur entière négative.";

	/**
	 * Controls that get the "required" decoration in createControl; the list is used only for
	 * that, not for validation.
	 */
	private final List<Control> controlsObligatoire = new ArrayList<>();
	/**
	 * Null when creating a new code; set through setCodeEtat before createControl when editing, in
	 * which case getCodeEtat updates this same object in place.
	 */
	protected CodeEtat codeEtat;

	private ComboViewer comboProjetSaisieViewer;
	private Text codeText;
	private Text intituleText;
	private Text significationText;
	private Button btnSaveBiblio;
	/**
	 * May be null; then no project combo and no library checkbox are built, and duplicates are
	 * checked against the library codes only.
	 */
	private ProjetDeSaisie projetDeSaisieSelected = null;
	/**
	 * Mirrors the library checkbox, updated by its selection listener; stays false when there is
	 * no project.
	 */
	private boolean isLibraryRequired = false;
	private Label lblNiveauDePropagation;
	private Combo combo;
	private ComboViewer comboViewer;
	private Text couleurText;
	private Composite composite;

	/**
	 * Create the wizard page.
	 */
	public CodeEtatAddPage(final ProjetDeSaisie projetDeSaisie) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		this.projetDeSaisieSelected = projetDeSaisie;
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		final GridLayout glContainer = new GridLayout(2, false);
		glContainer.verticalSpacing = 10;
		glContainer.marginLeft = 10;
		container.setLayout(glContainer);

		// The combo holds only the given project, preselected and disabled, so it shows context
		// rather than offering a choice.
		if (projetDeSaisieSelected != null) {
			final Label lblVeuillezSelectionnerLe = new Label(container, SWT.NONE);
			lblVeuillezSelectionnerLe.setText("Projet de saisie : ");

			comboProjetSaisieViewer = new ComboViewer(container, SWT.READ_ONLY);
			comboProjetSaisieViewer.setContentProvider(new ArrayContentProvider());
			comboProjetSaisieViewer.setLabelProvider(new ProjetSaisieLabelProvider());
			final List<ProjetDeSaisie> projet = new ArrayList<>();
			projet.add(this.projetDeSaisieSelected);
			comboProjetSaisieViewer.setInput(projet.toArray());
			comboProjetSaisieViewer.getCombo().select(0);
			comboProjetSaisieViewer.getCombo().setEnabled(false);
			final GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gridData.verticalIndent = 5;
			gridData.horizontalIndent = 5;
			comboProjetSaisieViewer.getCombo().setLayoutData(gridData);
			// Keeps projetDeSaisieSelected in step with the combo and revalidates, because the
			// project's codes feed the duplicate check.
			comboProjetSaisieViewer.addSelectionChangedListener(new VariableChangedValuesEvent());
			controlsObligatoire.add(comboProjetSaisieViewer.getCombo());
		}

		final Label lblCode = new Label(container, SWT.NONE);
		lblCode.setText("Code: ");

		codeText = new Text(container, SWT.BORDER);
		final GridData gdText = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdText.verticalIndent = 5;
		gdText.horizontalIndent = 5;
		codeText.setLayoutData(gdText);
		codeText.addModifyListener(new TextVariableListener());
		controlsObligatoire.add(codeText);

		final Label lblIntitul = new Label(container, SWT.NONE);
		lblIntitul.setText("Intitulé:");

		intituleText = new Text(container, SWT.BORDER);
		final GridData gdText1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText1.verticalIndent = 5;
		gdText1.horizontalIndent = 5;
		intituleText.setLayoutData(gdText1);
		intituleText.addModifyListener(new TextVariableListener());
		controlsObligatoire.add(intituleText);

		final Label lblSignification = new Label(container, SWT.NONE);
		lblSignification.setText("Signification:");

		significationText = new Text(container, SWT.BORDER | SWT.MULTI);
		final GridData gdText2 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdText2.horizontalIndent = 5;
		gdText2.verticalIndent = 5;
		significationText.setLayoutData(gdText2);

		lblNiveauDePropagation = new Label(container, SWT.NONE);
		lblNiveauDePropagation.setText("Propagation :");

		comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		combo = comboViewer.getCombo();
		final GridData gdCombo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdCombo.verticalIndent = 5;
		gdCombo.horizontalIndent = 5;
		combo.setLayoutData(gdCombo);
		comboViewer.setLabelProvider(new AdapterFactoryLabelProvider(new ConceptsDeBaseItemProviderAdapterFactory()));
		comboViewer.setContentProvider(new ArrayContentProvider());
		// The three propagation values are added directly instead of through setInput; the EMF
		// item-provider label provider supplies their display text.
		comboViewer.add(CodeEtatPropagation.AUCUN);
		comboViewer.add(CodeEtatPropagation.INDIVIDU);
		comboViewer.add(CodeEtatPropagation.PARCELLE);

		final Label lblCouleur = new Label(container, SWT.NONE);
		lblCouleur.setText("Couleur:");

		composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		final GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.marginHeight = 0;
		composite.setLayout(gl_composite);

		couleurText = new Text(composite, SWT.BORDER);
		couleurText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		couleurText.addModifyListener(new TextVariableListener());
		// Read-only: the chosen colour is held as the field's background, not as text. Picking a
		// colour changes only the background, so it does not by itself fire the ModifyListener.
		couleurText.setEditable(false);

		final Button btnChoisirCouleur = new Button(composite, SWT.PUSH);
		btnChoisirCouleur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnChoisirCouleur.setText("Choisir une couleur");
		btnChoisirCouleur.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				final ColorDialog colorDialog = new ColorDialog(CodeEtatAddPage.this.getShell());
				colorDialog.setText("Selectionnez une couleur");
				// The dialog always opens on white, whatever colour is currently shown.
				colorDialog.setRGB(new RGB(255, 255, 255));
				final RGB newColor = colorDialog.open();
				// Null means the dialog was cancelled; the previous background is kept.
				if (newColor == null) {
					return;
				}

				couleurText.setBackground(new Color(couleurText.getDisplay(), newColor));
			}
		});

		/* La case d'enregistrement dans la bibliothèque n'existe qu'avec un projet de saisie. */
		if (projetDeSaisieSelected != null) {
			// Empty label that fills the left grid column so the checkbox lines up with the input
			// column.
			new Label(container, SWT.NONE);
			btnSaveBiblio = new Button(container, SWT.CHECK);
			final GridData gdBtnEn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdBtnEn.verticalIndent = 5;
			gdBtnEn.horizontalIndent = 5;
			btnSaveBiblio.setLayoutData(gdBtnEn);
			btnSaveBiblio.setText("Enregistrer dans la bibliothèque");

			btnSaveBiblio.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					/* true: sauvegarde dans la bibliotheque souhaité */
					final boolean isSelected = btnSaveBiblio.getSelection();
					// Revalidate because checking the box adds the library codes to the list
					// checked for duplicates.
					isLibraryRequired = isSelected;
					validatePage();
				}

				@Override
				public void widgetDefaultSelected(final SelectionEvent e) {
				}
			});
		}

		/* Ajouter le decorators à les controles obligatoires. */
		for (final Control c : controlsObligatoire) {
			// Decorations are added only after every mandatory control exists in the list.
			addDecorator(c);
		}

		if (codeEtat != null) {
			// Setting text here fires the modify listener, so validatePage already runs during
			// prefill.
			codeText.setText(String.valueOf(codeEtat.getCode()));
		}

		if (codeEtat != null) {
			intituleText.setText(codeEtat.getIntitule());
			// The intitulés "Mort" and "Donnée Manquante" lock their label; the propagation combo
			// is locked for them as well below.
			if ("Mort".equals(codeEtat.getIntitule()) || "Donnée Manquante".equals(codeEtat.getIntitule())) {
				intituleText.setEnabled(false);
			}
		}

		if (codeEtat != null) {
			significationText.setText(codeEtat.getSignification());
		}

		if (codeEtat != null) {
			final StructuredSelection selection = new StructuredSelection(new Object[] { codeEtat.getPropagation() });
			comboViewer.setSelection(selection);

			if ("Mort".equals(codeEtat.getIntitule()) || "Donnée Manquante".equals(codeEtat.getIntitule())) {
				combo.setEnabled(false);
			}
		} else {
			// A new code defaults to propagation AUCUN, which is also what getCodeEtat falls back
			// to.
			final StructuredSelection selection = new StructuredSelection(new Object[] { CodeEtatPropagation.AUCUN });
			comboViewer.setSelection(selection);
		}

		if (codeEtat != null && codeEtat.getCouleur() != null) {
			// The stored colour string is turned back into a Color; if that yields null, the field
			// keeps its default background.
			final Color newColor = ColorUtil.getColor(codeEtat.getCouleur());

			if (newColor != null) {
				couleurText.setBackground(newColor);
			}
		}

		// Start incomplete with the generic message, then let validatePage replace both with the
		// real state of the prefilled fields.
		setPageComplete(false);
		setErrorMessage(MSG_ERROR);
		validatePage();
	}

	/**
	 * Requires codeText to hold an integer; otherwise Integer.parseInt throws
	 * NumberFormatException. The page only becomes complete after CodeEtatController.isCodeCorrect
	 * accepts the text.
	 */
	public CodeEtat getCodeEtat() {
		if (codeEtat == null) {
			codeEtat = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		}
		// Text fields are trimmed, so " -3 " is stored as code -3.
		codeEtat.setCode(Integer.parseInt(codeText.getText().trim()));
		codeEtat.setIntitule(intituleText.getText().trim());
		codeEtat.setSignification(significationText.getText().trim());
		/* propagation */
		CodeEtatPropagation propagation = CodeEtatPropagation.AUCUN;
		if (comboViewer.getSelection() != null) {
			final Object selection = ((IStructuredSelection) comboViewer.getSelection()).getFirstElement();
			// Any selection that is not a CodeEtatPropagation (for example, an empty one) leaves
			// the default AUCUN.
			if (selection instanceof CodeEtatPropagation) {
				propagation = (CodeEtatPropagation) selection;
			}
		}
		codeEtat.setPropagation(propagation);
		/* couleur */
		codeEtat.setCouleur(couleurText.getBackground().toString());
		return codeEtat;
	}

	public void setCodeEtat(final CodeEtat code) {
		this.codeEtat = code;
	}

	/**
	 * Page validation pour les controles.
	 */
	private void validatePage() {
		// Before the colour field exists, the page can only be incomplete.
		if (couleurText == null || couleurText.getBackground() == null) {
			setPageComplete(false);
			return;
		}
		// Returns without changing the page state if the code or intitulé field does not exist
		// yet.
		if (codeText == null || intituleText == null) {
			return;
		}
		/* code */
		String code = codeText.getText().trim();
		/* intituler */
		String intitule = intituleText.getText().trim();
		/* biblio */
		Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
		/* Liste de code etats. */
		List<CodeEtat> codesEtat = new ArrayList<>();
		if (projetDeSaisieSelected != null) {
			codesEtat.addAll(projetDeSaisieSelected.getCodesEtats());
		}
		// Library codes are checked when there is no project, or when the user asked to save into
		// the library.
		if (projetDeSaisieSelected == null || (btnSaveBiblio != null && btnSaveBiblio.getSelection())) {
			codesEtat.addAll(biblio.getCodeEtats());
		}
		/* Suppression du code etat lui-même. */
		if (codeEtat != null && codesEtat.contains(codeEtat)) {
			codesEtat.remove(codeEtat);
		}
		/* validation pour la page. */
		validatePartPage(code, intitule, codesEtat);
	}

	/**
	 * Valide si les controles sont bien remplis, affiche un message d'erreur
	 * sinon.
	 * 
	 * @param code
	 * @param intitule
	 */
	private void validatePartPage(final String code, final String intitule, final List<CodeEtat> codesEtat) {
		boolean isValid = false;
		String msgErr = null;

		// Checks run in order and the first failure sets the message: empty fields, then code
		// format, then duplicate code, then duplicate intitulé.
		if (code.isEmpty() || intitule.isEmpty()) {
			/* des champs obligatoires ne sont pas saisis. */
			isValid = false;
			msgErr = MSG_ERROR;
		} else {
			/* les champs obligatoires sont saisi. */
			isValid = true;
			msgErr = null;
			/* est-ce qu'il y a une doublon, en cas de doublon, il faut retourner
			 * un message d'erreur. */
			if (!CodeEtatController.isCodeCorrect(code)) {
				/* Code est invalide. */
				isValid = false;
				msgErr = MSG_ERROR_CODE;
			} else if (CodeEtatController.isCodeExist(Integer.parseInt(code), codesEtat, codeEtat)) {
				/* Code etat à unicité. */
				isValid = false;
				msgErr = MSG_ERROR_DOUBLON_CODE;
			} else if (CodeEtatController.isIntituleExist(intitule, codesEtat, codeEtat)) {
				/* Intitulé à unicité. */
				isValid = false;
				msgErr = MSG_ERROR_DOUBLON_NOM;
			}
		}

		// A null message clears any error shown earlier.
		setPageComplete(isValid);
		setErrorMessage(msgErr);
	}

	/**
	 * Ajouter une décorator sur des controles.
	 * 
	 * @param control
	 *            Controle qui est ajouté une décorator.
	 */
	private void addDecorator(final Control control) {
		// The decoration is only a visual "required" marker at the top of the control; it is not
		// stored and plays no part in validation.
		final ControlDecoration controlDeco = new ControlDecoration(control, SWT.TOP);
		final FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);
		controlDeco.setImage(fieldDecoration.getImage());
		// Leaves 4 pixels between the control and the marker image.
		controlDeco.setMarginWidth(4);
	}

	public ProjetDeSaisie getProjetDeSaisieSelected() {
		return projetDeSaisieSelected;
	}

	/**
	 * Is save to library
	 *
	 * @return true: save to library
	 *         false: otherwise
	 */
	public boolean isLibraryRequired() {
		return isLibraryRequired;
	}

	/**
	 * Reads the first element of the combo selection into projetDeSaisieSelected, then revalidates
	 * so the duplicate list follows the project.
	 */
	private final class VariableChangedValuesEvent implements ISelectionChangedListener {
		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			/* c'est le projet de saisie sélectionné dans la liste */
			projetDeSaisieSelected = (ProjetDeSaisie) ((IStructuredSelection) comboProjetSaisieViewer.getSelection()).getFirstElement();
			/* valide la page. */
			validatePage();
		}
	}

	/**
	 * Shared by the code, intitulé and colour fields, so every text change reruns the whole
	 * validation, including the library lookup.
	 */
	private final class TextVariableListener implements ModifyListener {
		@Override
		public void modifyText(final ModifyEvent e) {
			/* valide la page. */
			validatePage();
		}
	}
}
