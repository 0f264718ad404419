/*
 * A wizard page that collects the attributes of a variable, shows them pre-filled when editing,
 * and hands them back to the wizard through getters. createControl lays out the widgets in a
 * scrolled four-column grid, then calls addListeners, initialize and validate in that order.
 * Choosing a type drives most of the page: it swaps the default-value control in a stack layout,
 * rebuilds the format choices and switches the unit field on or off. Nearly every edit ends in
 * validate, which sets the error message and page completion. getFormat turns the format combo and
 * text field into the stored format string.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.core.util.control.validator.AdonisStringPatternValidator;
import fr.lanvatia.adonis.gestionmotcle.add.AddMotCleDialog;
import fr.lanvatia.adonis.gestionvariables.ui.VariableWizard.ModeWizard;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class VariablePage extends WizardPage {
	/**
	 * Marker value that getFormat returns when the typed format is not all digits; validate tests
	 * for it by equality.
	 */
	private static final String FORMAT_INCORRECT = "Format incorrect";
	private static final String FORMAT_TAILLE_DU_CHAMP_DE_SAISIE_NOMBRE_DE_CHIFFRES_APRES_LA_VIRGULE = "Format: nombre de chiffres après la virgule";
	private static final String FORMAT_NOMBRE_DE_CARACTERES = "Format: Nombre de caractères";
	private static final String FORMAT_DATE = "Format: quantieme ou jjmmaaaa";
	/**
	 * These format strings are both the items shown in the format combo and the values compared
	 * against its selection, so changing one changes both.
	 */
	private static final String JJMMAAAA = "jjmmaaaa";
	private static final String QUANTIEME = "quantieme";
	private static final String FLOTTANT = "Chiffre après la virgule";
	private static final String NOMBRE_DE_CARACTERES_LIMITES = "Nombre de caractères limités";
	private static final String LIBRE = "libre";

	private VariableWizard variableWizard;
	/**
	 * Maps each variable type to the control shown in the default-value stack. Filled by
	 * createStacksValeurDefaut; a type with no entry maps to null and leaves the stack with no top
	 * control.
	 */
	private final Map<TypeVariable, Control> controlsValeurDefaut = new HashMap<TypeVariable, Control>();

	private Text nomTxt;
	private Text nomCourtTxt;
	private ComboViewer typeCombo;
	private ComboViewer uniteCombo;
	private ComboViewer formatCombo;
	private Text formatTxt;
	private Composite valeurDefautComposite;
	private StackLayout valeurDefautStackLayout;
	private Text uniteTxt;
	private Spinner nbRepetitionsSpn;
	private Button saisieObligatoireBtn;
	private Text commentaireTxt;
	private Button saveInBiblioBtn;
	/**
	 * Starts empty. initialize adds the edited variable's keywords, and a confirmed keyword dialog
	 * replaces the whole list.
	 */
	private List<String> motscles = new ArrayList<String>();

	/**
	 * Create the wizard page.
	 */
	protected VariablePage(String title) {
		super("VariablePage1");
		setTitle(title);
		setDescription("Veuillez saisir les attributs ci-dessous");
	}

	/**
	 * Create contents of the wizard page.
	 */
	public void createControl(Composite parent) {
		ScrolledComposite scroller = new ScrolledComposite(parent, SWT.BORDER | SWT.V_SCROLL);
		Composite container = new Composite(scroller, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scroller.setContent(container);

		// Every row must fill exactly four cells (label, field, marker, hint), which is why empty
		// labels pad the rows; adding or removing one widget shifts every later row.
		GridLayout gridLayout = new GridLayout(4, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);

		Label nomLabel = new Label(container, SWT.NONE);
		nomLabel.setText("Nom de la variable : ");

		AdonisStringPatternValidator nomValidator = new AdonisStringPatternValidator(container, SWT.BORDER);
		// Both name fields use the same pattern: ASCII letters, some accented lowercase letters,
		// digits, '-' and '_'.
		nomValidator.setPattern("[a-zéèàêâùïüëçA-Z0-9-_]*");
		nomTxt = nomValidator.getText();
		nomTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label nomStarLabel = new Label(container, SWT.NONE);
		nomStarLabel.setText("*");

		Label nomSpacerLabel = new Label(container, SWT.NONE);
		nomSpacerLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		nomSpacerLabel.setText("");

		Label nomCourtLabel = new Label(container, SWT.NONE);
		nomCourtLabel.setText("Nom court : ");

		AdonisStringPatternValidator nomCourtValidator = new AdonisStringPatternValidator(container, SWT.BORDER);
		nomCourtValidator.setPattern("[a-zéèàêâùïüëçA-Z0-9-_]*");
		nomCourtTxt = nomCourtValidator.getText();
		nomCourtTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The five-character limit matches the hint label placed next to the field.
		nomCourtTxt.setTextLimit(5);

		Label nomCourtStarLabel = new Label(container, SWT.NONE);
		nomCourtStarLabel.setText("*");

		Label nomCourtHintLabel = new Label(container, SWT.NONE);
		nomCourtHintLabel.setAlignment(SWT.CENTER);
		nomCourtHintLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		nomCourtHintLabel.setText("(5 caractères max.)");

		Label typeLabel = new Label(container, SWT.NONE);
		typeLabel.setText("Type de variable : ");

		typeCombo = new ComboViewer(container, SWT.READ_ONLY);
		Combo typeComboWidget = typeCombo.getCombo();
		typeComboWidget.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		typeCombo.setLabelProvider(AdonisLabelProvider.getInstance());
		typeCombo.setContentProvider(new ArrayContentProvider());
		// Selecting a type fires the listener set up in addListeners, and that listener updates
		// the format, unit and default-value widgets.
		typeCombo.setInput(TypeVariable.VALUES.toArray());

		Label typeStarLabel = new Label(container, SWT.NONE);
		typeStarLabel.setText("*");

		Label typeSpacerLabel = new Label(container, SWT.NONE);
		typeSpacerLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		typeSpacerLabel.setText("");

		Label uniteParcoursLabel = new Label(container, SWT.NONE);
		uniteParcoursLabel.setText("Unité de parcours : ");

		uniteCombo = new ComboViewer(container, SWT.READ_ONLY);
		Combo uniteComboWidget = uniteCombo.getCombo();
		uniteComboWidget.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		uniteCombo.setLabelProvider(AdonisLabelProvider.getInstance());
		// Input is left unset here because initialize picks the list of units from the wizard's
		// project and mode.
		uniteCombo.setContentProvider(new ArrayContentProvider());

		Label uniteParcoursStarLabel = new Label(container, SWT.NONE);
		uniteParcoursStarLabel.setText("*");

		Label uniteParcoursSpacerLabel = new Label(container, SWT.NONE);
		uniteParcoursSpacerLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		uniteParcoursSpacerLabel.setText("");

		Label titreFormat = new Label(container, SWT.NONE);
		titreFormat.setText("Format :");

		formatCombo = new ComboViewer(container, SWT.READ_ONLY);
		Combo formatComboWidget = formatCombo.getCombo();
		formatComboWidget.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		formatCombo.setLabelProvider(AdonisLabelProvider.getInstance());
		formatCombo.setContentProvider(new ArrayContentProvider());
		// Stays disabled until updateFormatCombo enables it for a type that has formats. While it
		// is disabled, getFormat returns an empty string.
		formatCombo.getCombo().setEnabled(false);
		Label formatSpacerLabel = new Label(container, SWT.NONE);
		formatSpacerLabel.setText("");
		formatTxt = new Text(container, SWT.BORDER);
		formatTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Hidden until a type with a format shows it; it still takes its grid cell, so the row
		// layout does not change.
		formatTxt.setVisible(false);

		Label valeurDefautLabel = new Label(container, SWT.NONE);
		valeurDefautLabel.setText("Valeur 'oui' par défaut: ");

		valeurDefautComposite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The fixed height keeps the row the same size whether the stack shows the checkbox or the
		// "sans objet" panel.
		gd_composite.heightHint = 25;
		valeurDefautComposite.setLayoutData(gd_composite);
		valeurDefautStackLayout = new StackLayout();
		valeurDefautComposite.setLayout(valeurDefautStackLayout);
		// Must run before initialize, which reads the BOOLEEN checkbox from controlsValeurDefaut.
		createStacksValeurDefaut(valeurDefautComposite);

		Label valeurDefautSpacerLabel = new Label(container, SWT.NONE);
		valeurDefautSpacerLabel.setText("");

		Label repetitionsSpacerLabel = new Label(container, SWT.NONE);
		repetitionsSpacerLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		repetitionsSpacerLabel.setText("");

		Label lblNombreDeRepetitions = new Label(container, SWT.NONE);
		lblNombreDeRepetitions.setText("Nombre de repetitions : ");

		nbRepetitionsSpn = new Spinner(container, SWT.BORDER);
		// Repetitions range from 1 to 20.
		nbRepetitionsSpn.setMaximum(20);
		nbRepetitionsSpn.setMinimum(1);

		new Label(container, SWT.NONE);

		new Label(container, SWT.NONE);

		Label lblUnit = new Label(container, SWT.NONE);
		lblUnit.setText("Unité : ");

		uniteTxt = new Text(container, SWT.BORDER);
		uniteTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(container, SWT.NONE);

		new Label(container, SWT.NONE);

		Label lblMotsCls = new Label(container, SWT.NONE);
		lblMotsCls.setText("Mots clés : ");

		Button editMotsCles = new Button(container, SWT.NONE);
		editMotsCles.setText("Mots clés");
		editMotsCles.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		editMotsCles.addMouseListener(new EditMotsClesMouseListener(container));

		new Label(container, SWT.NONE);

		Label lblsparsParUne = new Label(container, SWT.NONE);
		lblsparsParUne.setAlignment(SWT.CENTER);

		Label lblSaisieObligatoire = new Label(container, SWT.NONE);
		lblSaisieObligatoire.setText("Saisie obligatoire : ");

		saisieObligatoireBtn = new Button(container, SWT.CHECK);

		new Label(container, SWT.NONE);

		new Label(container, SWT.NONE);

		Label lblCommentaire = new Label(container, SWT.NONE);
		lblCommentaire.setText("Commentaire : ");

		commentaireTxt = new Text(container, SWT.BORDER);
		commentaireTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(container, SWT.NONE);

		new Label(container, SWT.NONE);

		saveInBiblioBtn = new Button(container, SWT.CHECK);
		GridData gd_btnBibliotheque = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnBibliotheque.verticalIndent = 20;
		saveInBiblioBtn.setLayoutData(gd_btnBibliotheque);
		saveInBiblioBtn.setText("Enregistrer dans la bibliothèque");

		// Listeners are attached before initialize so that its programmatic selections run the
		// type listener and fill in the dependent widgets. The last validate call sets the
		// starting error state.
		addListeners();
		initialize();
		validate();
		setControl(scroller);
		// The minimum size is measured after every widget exists, so the scroller shows a vertical
		// bar once the page is shorter than the form.
		Point size = container.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scroller.setMinSize(size);
		scroller.setExpandHorizontal(true);
		scroller.setExpandVertical(true);
	}

	/**
	 * Opens the keyword dialog on the current list for TypeMotCle.VARIABLE. Only OK replaces
	 * motscles, so cancelling keeps the previous keywords.
	 */
	private final class EditMotsClesMouseListener extends MouseAdapter {
		private final Composite container;

		private EditMotsClesMouseListener(Composite container) {
			this.container = container;
		}

		@Override
		public void mouseDown(MouseEvent e) {
			AddMotCleDialog dialog = new AddMotCleDialog(container.getShell(), motscles, TypeMotCle.VARIABLE);
			dialog.open();
			if (dialog.getReturnCode() == Window.OK) {
				motscles = dialog.getArrayListMotsCles();
			}
		}
	}

	/**
	 * Each listener ends in validate; the type and format listeners first update the widgets that
	 * depend on them.
	 */
	private void addListeners() {

		nomTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		nomCourtTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		typeCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) typeCombo.getSelection();
				// An empty type selection skips the widget updates and only revalidates.
				if (!selection.isEmpty()) {
					TypeVariable type = (TypeVariable) selection.getFirstElement();
					// Switches the visible default-value control; layout() is needed so the stack
					// actually shows the new top control.
					valeurDefautStackLayout.topControl = controlsValeurDefaut.get(type);
					valeurDefautComposite.layout();
					updateFormatCombo(type);
					updateUniteTxt(type);
				}
				validate();
			}
		});
		uniteCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				validate();
			}
		});

		formatCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Proceeds only when a type is selected, then passes the chosen format item to
				// updateFormatTxt before revalidating.
				StructuredSelection selection = (StructuredSelection) typeCombo.getSelection();
				StructuredSelection formselection = (StructuredSelection) formatCombo.getSelection();
				if (!selection.isEmpty()) {

					System.out.println("ZUT!");
					String type = (String) formselection.getFirstElement();
					System.out.println(type);
					updateFormatTxt(type);
					validate();
				}
			}

		});

		formatTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		saveInBiblioBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				validate();
			}
		});
	}

	private void initialize() {
		// The page must already belong to a VariableWizard when createControl runs, or this cast
		// fails.
		variableWizard = (VariableWizard) getWizard();
		TypeUniteParcours[] types = { TypeUniteParcours.INDIVIDU, TypeUniteParcours.PARCELLE,
				TypeUniteParcours.SOUS_BLOC, TypeUniteParcours.BLOC, TypeUniteParcours.DISPOSITIF };
		// When the project's first dispositif is surface-based, INDIVIDU is dropped from the
		// choice of units. Only the first dispositif is checked.
		if (variableWizard.getProjetDeSaisie() != null && !variableWizard.getProjetDeSaisie().getDispositifs().isEmpty()
				&& variableWizard.getProjetDeSaisie().getDispositifs().get(0).isPuSurfacique()) {
			types = new TypeUniteParcours[] { TypeUniteParcours.PARCELLE, TypeUniteParcours.SOUS_BLOC,
					TypeUniteParcours.BLOC, TypeUniteParcours.DISPOSITIF };

		}
		uniteCombo.setInput(types);
		// In generator mode the type is fixed to ENTIERE and the units are narrowed. Repetitions
		// are set to 1 and the mandatory flag to true, and those fields are locked.
		if (variableWizard.getMode() == ModeWizard.Generatrice) {
			// This selection fires the type listener, which enables the unit field for ENTIERE, so
			// disabling uniteTxt has to come afterwards.
			typeCombo.setSelection(new StructuredSelection(TypeVariable.ENTIERE));
			typeCombo.getCombo().setEnabled(false);
			if (variableWizard.getProjetDeSaisie() != null
					&& !variableWizard.getProjetDeSaisie().getDispositifs().isEmpty()
					&& variableWizard.getProjetDeSaisie().getDispositifs().get(0).isPuSurfacique()) {
				uniteCombo.setInput(new TypeUniteParcours[] { TypeUniteParcours.PARCELLE });
				// Combo.select changes the widget without firing the viewer's listener. The
				// validate call at the end of createControl picks up the choice.
				uniteCombo.getCombo().select(0);
			} else {
				uniteCombo.setInput(new TypeUniteParcours[] { TypeUniteParcours.INDIVIDU, TypeUniteParcours.PARCELLE });
			}
			if (variableWizard.getUniteParcours() != null) {
				uniteCombo.setSelection(new StructuredSelection(variableWizard.getUniteParcours()));
				uniteCombo.getCombo().setEnabled(false);
			}
			uniteTxt.setEnabled(false);
			nbRepetitionsSpn.setSelection(1);
			nbRepetitionsSpn.setEnabled(false);
			saisieObligatoireBtn.setSelection(true);
			saisieObligatoireBtn.setEnabled(false);
		}

		// When the wizard holds an existing variable, its fields are copied in and its type is
		// locked.
		Variable variable = variableWizard.getVariable();
		if (variable != null) {
			nomTxt.setText(variable.getNom());
			nomCourtTxt.setText(variable.getNomCourt());
			if (variableWizard.getMode() == ModeWizard.SemiAuto) {
				// In semi-auto mode, a variable whose short name is exactly "Trame " (with a
				// trailing space) gets both name fields locked.
				if (variable.getNomCourt().equals("Trame ")) {
					nomTxt.setEnabled(false);
					nomCourtTxt.setEnabled(false);
				}

			}
			// The listener fired here clears the format widgets, which is why the stored format is
			// restored only after this step.
			typeCombo.setSelection(new StructuredSelection(variable.getTypeVariable()));
			typeCombo.getCombo().setEnabled(false);
			uniteCombo.setSelection(new StructuredSelection(variable.getUniteParcoursType()));
			// The unit is locked when the variable was generated by another variable or when
			// VariableUtil finds a saisie for it.
			if (variable.getVariableGeneratrice() != null) {
				setDescription("Variable générée par la variable " + variable.getVariableGeneratrice().getNom());
				uniteCombo.getCombo().setEnabled(false);
			} else if (VariableUtil.getSaisie(variable) != null) {
				uniteCombo.getCombo().setEnabled(false);
			}
			// A stored format is shown as FLOTTANT for REEL, as QUANTIEME for DATE and as
			// NOMBRE_DE_CARACTERES_LIMITES for every other type.
			if (variable.getFormat() != null && !variable.getFormat().isEmpty()) {
				if (variable.getTypeVariable() == TypeVariable.REEL) {
					formatCombo.setSelection(new StructuredSelection(FLOTTANT));
				} else if (variable.getTypeVariable() == TypeVariable.DATE) {
					formatCombo.setSelection(new StructuredSelection(QUANTIEME));
				} else {
					formatCombo.setSelection(new StructuredSelection(NOMBRE_DE_CARACTERES_LIMITES));
				}
				formatTxt.setText(variable.getFormat());
			}
			if (variable.getUnite() != null) {
				uniteTxt.setText(variable.getUnite());
			}
			// Adds to the current list instead of replacing it, on top of whatever motscles
			// already holds.
			motscles.addAll(variable.getMotsCles());
			if (variable instanceof VariableSemiAuto) {
				nbRepetitionsSpn.setEnabled(false);
			}
			// Runs after the generator-mode setup, so the stored repetition count takes precedence
			// over the preset 1.
			nbRepetitionsSpn.setSelection(variable.getNbRepetitionSaisies());
			saisieObligatoireBtn.setSelection(variable.isSaisieObligatoire());
			// The wizard writes the checkbox back on finish, so it shows the stored default.
			((Button) controlsValeurDefaut.get(TypeVariable.BOOLEEN)).setSelection(variable.isValeurDefaut());
			if (variable.getCommentaire() != null) {
				commentaireTxt.setText(variable.getCommentaire());
			}
		} else if (variableWizard.getUniteParcours() != null) {
			uniteCombo.setSelection(new StructuredSelection(variableWizard.getUniteParcours()));
		}
		if (variableWizard.isVariableGeneree()) {
			uniteCombo.getCombo().setEnabled(false);
		}
		// Hidden rather than disabled; getSaveInBiblio still reads its state.
		saveInBiblioBtn.setVisible(variableWizard.isBibliothequeEnabled());

	}

	/**
	 * Runs its checks in order and reports only the first failure. The null guards let it run
	 * before the widgets exist. Example: name "Haut" with an empty short name fails the first
	 * check and shows the required-fields message.
	 */
	private void validate() {
		if (nomTxt == null || getNom().isEmpty() || nomCourtTxt == null || getNomCourt().isEmpty() || typeCombo == null
				|| typeCombo.getSelection().isEmpty() || uniteCombo == null || uniteCombo.getSelection().isEmpty()) {
			setErrorMessage("Les champs marqués d'une étoile doivent être renseignés.");
			setPageComplete(false);
		} else if (!variableWizard.nomsUnique(getNom(), getNomCourt())) {
			setErrorMessage("Le nom et le nom court doivent être uniques.");
			setPageComplete(false);
		} else if (formatTxt.isEnabled() && FORMAT_INCORRECT.equals(getFormat())) {
			setErrorMessage("Le format est incorrect.");
			setPageComplete(false);
		} else if (formatTxt.isEnabled() && FORMAT_INCORRECT.equals(getFormat())) {
			setErrorMessage("Le format est incorrect.");
			setPageComplete(false);
		} else if (this.needFormatDetail() && formatTxt.getText().isEmpty()) {
			setErrorMessage("Saisissez un nombre de chiffre après la virgule");
			setPageComplete(false);
		} else {
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

	/**
	 * True only when the selected format item is NOMBRE_DE_CARACTERES_LIMITES or FLOTTANT,
	 * ignoring case. With no selection, it returns false.
	 */
	public boolean needFormatDetail() {
		IStructuredSelection typeFormatSelected = (IStructuredSelection) formatCombo.getSelection();
		if (!typeFormatSelected.isEmpty()) {
			String formatStr = (String) typeFormatSelected.getFirstElement();
			{
				if (NOMBRE_DE_CARACTERES_LIMITES.equalsIgnoreCase(formatStr)
						|| FLOTTANT.equalsIgnoreCase(formatStr)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Builds the stack's children: a checkbox for BOOLEEN, plus one disabled "sans objet" panel
	 * shared by the five other types listed.
	 */
	private void createStacksValeurDefaut(Composite composite) {
		Button controlBool = new Button(composite, SWT.CHECK);
		controlsValeurDefaut.put(TypeVariable.BOOLEEN, controlBool);

		Composite controlSansObjet = new Composite(composite, SWT.NONE);
		controlSansObjet.setLayout(new GridLayout(1, false));
		Text txt = new Text(controlSansObjet, SWT.NONE);
		txt.setText("sans objet");
		txt.setEnabled(false);

		controlsValeurDefaut.put(TypeVariable.ALPHANUMERIQUE, controlSansObjet);
		controlsValeurDefaut.put(TypeVariable.DATE, controlSansObjet);
		controlsValeurDefaut.put(TypeVariable.ENTIERE, controlSansObjet);
		controlsValeurDefaut.put(TypeVariable.HEURE, controlSansObjet);
		controlsValeurDefaut.put(TypeVariable.REEL, controlSansObjet);

	}

	/**
	 * The verify listeners are read before anything changes, so that the digit filter is not
	 * attached twice and can be removed for DATE. In semi-auto mode the format is always cleared
	 * and hidden, whatever the type.
	 */
	private void updateFormatCombo(TypeVariable typeVar) {
		Listener[] listeners = formatTxt.getListeners(SWT.Verify);
		if (variableWizard.getMode() == ModeWizard.SemiAuto) {
			formatCombo.setSelection(StructuredSelection.EMPTY);
			formatCombo.getCombo().setEnabled(false);
			formatTxt.setText("");
			formatTxt.setVisible(false);
		} else {
			switch (typeVar) {
			case ALPHANUMERIQUE:
				// Nothing is preselected, so needFormatDetail stays false until the user picks an
				// item.
				String[] choices = { LIBRE, NOMBRE_DE_CARACTERES_LIMITES };
				formatCombo.setInput(choices);
				formatCombo.getCombo().setEnabled(true);
				formatTxt.setEditable(true);
				formatTxt.setText("");
				if (listeners.length == 0) {
					formatTxtaddListener();
				}
				formatTxt.setVisible(true);
				formatTxt.setToolTipText(FORMAT_NOMBRE_DE_CARACTERES);
				break;
			case REEL:
				String[] choicesReel = { FLOTTANT };
				formatCombo.setInput(choicesReel);
				formatCombo.getCombo().setEnabled(true);
				// The only choice is preselected on the widget, and the text defaults to "1" digit
				// after the decimal point.
				formatCombo.getCombo().select(0);
				formatTxt.setEditable(true);
				formatTxt.setText("1");
				if (listeners.length == 1) {
					formatTxtaddListener();
				}
				formatTxt.setVisible(true);
				formatTxt.setToolTipText(FORMAT_TAILLE_DU_CHAMP_DE_SAISIE_NOMBRE_DE_CHIFFRES_APRES_LA_VIRGULE);
				break;
			case DATE:
				String[] choicesDates = { JJMMAAAA, QUANTIEME };
				formatCombo.setInput(choicesDates);
				formatCombo.getCombo().setEnabled(true);
				// Removing the digit filter lets updateFormatTxt write the letters of a date
				// format. The field is read-only, so its value only comes from the combo.
				if (listeners.length > 0) {
					for (int i = 0; i < listeners.length; i++) {
						formatTxt.removeListener(SWT.Verify, listeners[i]);
					}
				}
				formatTxt.setEnabled(true);
				formatTxt.setEditable(false);
				formatTxt.setVisible(true);
				formatTxt.setText("");
				formatTxt.setToolTipText(FORMAT_DATE);
				break;
			case BOOLEEN:
			case ENTIERE:
			case HEURE:
			default:
				// Types without a format leave the combo disabled, so getFormat returns an empty
				// string for them.
				formatCombo.setSelection(StructuredSelection.EMPTY);
				formatCombo.getCombo().setEnabled(false);
				formatTxt.setText("");
				formatTxt.setVisible(false);
			}
		}
	}

	private void updateFormatTxt(String typeDate) {
		// The combo's elements are these same constant instances, so the identity test matches
		// when QUANTIEME is picked. Any other item writes "jjmmaaaa".
		if (typeDate == QUANTIEME) {
			formatTxt.setText("quantieme");
		} else {
			formatTxt.setText("jjmmaaaa");
		}
	}

	/**
	 * Only lets digits be typed into the format field.
	 */
	private void formatTxtaddListener() {
		// Rejects the whole inserted text if any character is outside '0' to '9'. Deletions carry
		// empty text and always pass. Example: typing or pasting "12" is accepted, while "1a" or
		// "1,5" is refused as a whole.
		formatTxt.addListener(SWT.Verify, new Listener() {

			@Override
			public void handleEvent(Event event) {
				String text = event.text;
				char[] chars = new char[text.length()];
				text.getChars(0, chars.length, chars, 0);
				for (int i = 0; i < chars.length; i++) {
					if ('0' > chars[i] || chars[i] > '9' || chars[i] == '.' || chars[i] == ',') {
						event.doit = false;
						return;
					}
				}
			}

		});
	}

	private void updateUniteTxt(TypeVariable typeVar) {
		// The unit field is disabled for BOOLEEN, DATE, HEURE and ALPHANUMERIQUE and enabled for
		// any other type.
		if (typeVar == TypeVariable.BOOLEEN || typeVar == TypeVariable.DATE || typeVar == TypeVariable.HEURE
				|| typeVar == TypeVariable.ALPHANUMERIQUE) {
			uniteTxt.setEnabled(false);
		} else {
			uniteTxt.setEnabled(true);
		}
	}

	/**
	 * @return the format
	 */
	public String getFormat() {
		// Returns an empty string unless the format combo is enabled and both a format item and a
		// type are selected.
		String resultFormat = "";
		IStructuredSelection typeFormatSelected = (IStructuredSelection) formatCombo.getSelection();
		IStructuredSelection typeVar = (IStructuredSelection) typeCombo.getSelection();
		if (formatCombo.getCombo().isEnabled() && !typeFormatSelected.isEmpty() && !typeVar.isEmpty()) {
			String formatStr = (String) typeFormatSelected.getFirstElement();

			// "libre", a disabled field or an empty field all give an empty format.
			if (LIBRE.equals(formatStr) || (!formatTxt.isEnabled() || formatTxt.getText().isEmpty())) {
				resultFormat = "";
			} else { // on prend la saisie utilisateur en compte
				TypeVariable typeVarriable = (TypeVariable) typeVar.getFirstElement();
				// For DATE only "quantieme" is stored. "jjmmaaaa" gives an empty string.
				if (typeVarriable == TypeVariable.DATE) {
					if (formatTxt.getText().equals(QUANTIEME)) {
						resultFormat = formatTxt.getText();
					} else {
						resultFormat = "";
					}
				}
				// Example: ALPHANUMERIQUE with limited characters and text "12" gives "12", while
				// "1a" gives FORMAT_INCORRECT. Types not named here keep an empty result.
				if ((typeVarriable == TypeVariable.ALPHANUMERIQUE || typeVarriable == TypeVariable.REEL)
						&& (NOMBRE_DE_CARACTERES_LIMITES.equals(formatStr) || FLOTTANT.equals(formatStr))) {
					String regexp = "[0-9]*";
					if (formatTxt.getText().matches(regexp)) {
						resultFormat = formatTxt.getText();
					} else {
						resultFormat = FORMAT_INCORRECT;
					}
				}
			}
		}
		System.out.println(" Le format est" + resultFormat);
		return resultFormat;

	}

	/**
	 * Returns a Boolean from the BOOLEEN checkbox. It returns null for the other types or when no
	 * type is selected.
	 */
	public Object getValeurDefaut() {
		Control control = controlsValeurDefaut.get(getType());
		if (control instanceof Button) {
			return ((Button) control).getSelection();
		}
		return null;
	}

	/**
	 * Trimmed, so a name made only of spaces counts as empty in validate.
	 */
	public String getNom() {
		return nomTxt.getText().trim();
	}

	public String getNomCourt() {
		return nomCourtTxt.getText().trim();
	}

	/**
	 * Returns null when no type is selected.
	 */
	public TypeVariable getType() {
		StructuredSelection selection = (StructuredSelection) typeCombo.getSelection();
		return (TypeVariable) selection.getFirstElement();
	}

	public TypeUniteParcours getUniteParcours() {
		StructuredSelection selection = (StructuredSelection) uniteCombo.getSelection();
		return (TypeUniteParcours) selection.getFirstElement();
	}

	public String getUnite() {
		return uniteTxt.getText().trim();
	}

	public String[] getMotsCles() {
		// Returns an array built from the current keyword list.
		return motscles.toArray(new String[0]);
	}

	public int getNbRepetitions() {
		return nbRepetitionsSpn.getSelection();
	}

	public boolean getSaisieObligatoire() {
		return saisieObligatoireBtn.getSelection();
	}

	public String getCommentaire() {
		return commentaireTxt.getText().trim();
	}

	public boolean getSaveInBiblio() {
		return saveInBiblioBtn.getSelection();
	}
}
