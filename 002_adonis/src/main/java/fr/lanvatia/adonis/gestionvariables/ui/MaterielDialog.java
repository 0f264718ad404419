/*
 * Modal JFace dialog that creates or edits a Materiel: its four descriptive texts, its
 * communication protocol and driver, and the semi-automatic variables attached to it. Text and
 * selection listeners copy widget values into fields and call validate(), which gates the OK
 * button. createDialogArea builds the widgets, wires the listeners, then runs initialize(), which
 * loads an existing materiel or prepares a new one with a default frame variable. A driver
 * returned by DriverDialog is pushed into the materiel straight away. The variable list is kept
 * locally and is only written to the materiel, and to the Bibliotheque or ProjetDeSaisie holding
 * it, in okPressed.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import fr.lanvatia.adonis.communication.serie.AcquisitionDialog;
import fr.lanvatia.adonis.communication.serie.DecodeurMesureTrame;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Callers read the result back through getMateriel() after the dialog closes; a null Materiel
 * passed to the constructor means creation mode.
 */
public class MaterielDialog extends Dialog {

	/**
	 * Fetched once, at construction, from the DAO factory singleton; okPressed removes the
	 * materiel's previous variables from it and adds the kept ones back when the materiel has no
	 * container or sits in it.
	 */
	private final Bibliotheque biblio = AbstractDAOFactory.getInstance()
			.getSiteDAO().getBibliotheque();
	/**
	 * Null on construction means a new materiel; initialize() replaces null with a factory-created
	 * one, so from then on the listeners can write the driver into it directly.
	 */
	private Materiel materiel;
	/**
	 * Loaded from the materiel or returned by DriverDialog; validate() requires it non-null and
	 * the Tester button dispatches on its type.
	 */
	private Driver driver;
	/**
	 * Working copy of the variables shown in the table; adding and deleting change only this list
	 * until okPressed replaces the materiel's list with it.
	 */
	private List<VariableSemiAuto> variables;

	/**
	 * Mirrors of the text fields, set only by the modify listeners; they stay null until a text is
	 * set, which validate() treats like empty text.
	 */
	private String nom;
	private String appareil;
	private String fabriquant;
	private String type;

	/**
	 * Protocol chosen in the combo and handed to DriverDialog; cleared when the combo selection
	 * becomes empty.
	 */
	private TypeCanalCommunication protocole;

	private Text nomTxt;
	private Text appareilTxt;
	private Text fabriquantTxt;
	private Text typeTxt;
	private ComboViewer protocoleComboViewer;
	private Button parametrerBtn;
	private TableViewer variablesTableViewer;
	private Button ajouterVarBtn;
	private Button supprimerVarBtn;
	private Button testerVarBtn;
	private Button okBtn;
	/**
	 * Stays false while initialize() pre-selects the stored protocol, so that programmatic
	 * selection does not open DriverDialog; set true at the end of initialize().
	 */
	private boolean initialized = false;

	private Button modifierVarBtn;

	/**
	 * Default frame variable, created only for a new materiel; each non-null driver returned
	 * resets it to span positions 1 to the frame size, and okPressed renames it.
	 */
	private VariableSemiAuto varTrame;

	/**
	 * The style gives a modal window with a title and close box only, so it cannot be resized,
	 * minimised or maximised.
	 */
	public MaterielDialog(Shell parentShell, Materiel m) {
		super(parentShell);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE);
		this.materiel = m;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Matériel et variables semi-automatiques");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// IDs 0 and 1 equal IDialogConstants.OK_ID and CANCEL_ID, so Dialog routes these buttons
		// to okPressed and cancelPressed.
		this.okBtn = createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
		// JFace builds the dialog area before the button bar, so every validate() run during
		// initialize() returned early on a null okBtn; this call sets the OK state for the loaded
		// values.
		validate();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(gd_composite);
		// Three columns per row: label, field, and a '*' marker for mandatory fields.
		GridLayout gridLayout = new GridLayout(3, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);

		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setText("Nom : ");

		nomTxt = new Text(container, SWT.BORDER);
		GridData gd_nomTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		nomTxt.setLayoutData(gd_nomTxt);

		Label label = new Label(container, SWT.NONE);
		label.setText("*");

		Label lblAppareil = new Label(container, SWT.NONE);
		lblAppareil.setText("Appareil : ");

		appareilTxt = new Text(container, SWT.BORDER);
		GridData gd_appareilTxt = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		appareilTxt.setLayoutData(gd_appareilTxt);

		Label label_1 = new Label(container, SWT.NONE);
		label_1.setText("*");

		Label lblFabriquant = new Label(container, SWT.NONE);
		lblFabriquant.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false,
				false, 1, 1));
		lblFabriquant.setText("Fabriquant : ");

		fabriquantTxt = new Text(container, SWT.BORDER);
		GridData gd_fabriquantTxt = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		fabriquantTxt.setLayoutData(gd_fabriquantTxt);

		Label label_2 = new Label(container, SWT.NONE);
		label_2.setText("*");

		Label lblType = new Label(container, SWT.NONE);
		lblType.setText("Type : ");

		typeTxt = new Text(container, SWT.BORDER);
		GridData gd_typeTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		typeTxt.setLayoutData(gd_typeTxt);
		// Empty filler in place of a '*' keeps the Type row at three cells, matching validate(),
		// which does not require type.
		new Label(container, SWT.NONE);

		Group grpProtocoleDeCommunication = new Group(container, SWT.NONE);
		grpProtocoleDeCommunication.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 3, 1));
		grpProtocoleDeCommunication.setText("Protocole de communication");
		grpProtocoleDeCommunication.setLayout(new GridLayout(2, false));

		protocoleComboViewer = new ComboViewer(grpProtocoleDeCommunication,
				SWT.READ_ONLY);
		protocoleComboViewer.getCombo().setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		protocoleComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		protocoleComboViewer.setContentProvider(new ArrayContentProvider());
		protocoleComboViewer.add(TypeCanalCommunication.RS232);
		protocoleComboViewer.add(TypeCanalCommunication.BLUETOOTH);
		protocoleComboViewer.add(TypeCanalCommunication.USB);

		parametrerBtn = new Button(grpProtocoleDeCommunication, SWT.FLAT);
		parametrerBtn.setText("Parametrer");
		parametrerBtn.setEnabled(false);

		Group grpVariablesSemiautomatiques = new Group(container, SWT.NONE);
		grpVariablesSemiautomatiques.setText("Variables semi-automatiques");
		// Four columns so the table can span the full width above a single row of four buttons.
		grpVariablesSemiautomatiques.setLayout(new GridLayout(4, false));
		GridData gd_grpVariablesSemiautomatiques = new GridData(SWT.FILL,
				SWT.FILL, false, true, 3, 1);
		gd_grpVariablesSemiautomatiques.minimumHeight = 60;
		grpVariablesSemiautomatiques
				.setLayoutData(gd_grpVariablesSemiautomatiques);

		variablesTableViewer = new TableViewer(grpVariablesSemiautomatiques,
				SWT.BORDER | SWT.FULL_SELECTION);
		Table table = variablesTableViewer.getTable();
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		gd_table.minimumHeight = 50;
		table.setLayoutData(gd_table);
		variablesTableViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		variablesTableViewer.setContentProvider(new ArrayContentProvider());

		ajouterVarBtn = new Button(grpVariablesSemiautomatiques, SWT.NONE);
		// Ajouter grabs the spare horizontal space and aligns right, which pushes the four buttons
		// to the right edge.
		ajouterVarBtn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true,
				false, 1, 1));
		ajouterVarBtn.setText("Ajouter");
		ajouterVarBtn.setImage(IconsRegistry.IMG_ADD);

		modifierVarBtn = new Button(grpVariablesSemiautomatiques, SWT.NONE);
		modifierVarBtn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		modifierVarBtn.setText("Modifier");
		modifierVarBtn.setImage(IconsRegistry.IMG_EDIT);
		// Modifier, Supprimer and Tester start disabled; the table selection listener enables them
		// once a VariableSemiAuto is selected.
		modifierVarBtn.setEnabled(false);

		supprimerVarBtn = new Button(grpVariablesSemiautomatiques, SWT.NONE);
		supprimerVarBtn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		supprimerVarBtn.setText("Supprimer");
		supprimerVarBtn.setImage(IconsRegistry.IMG_DELETE);
		supprimerVarBtn.setEnabled(false);

		testerVarBtn = new Button(grpVariablesSemiautomatiques, SWT.NONE);
		testerVarBtn.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		testerVarBtn.setText("Tester");
		testerVarBtn.setImage(IconsRegistry.IMG_ACQUISITION);
		testerVarBtn.setEnabled(false);

		// Listeners are attached before initialize(), so its setText and setSelection calls fill
		// nom, appareil, fabriquant, type and protocole; pack() then sizes the shell for the
		// loaded content.
		addListeners();
		initialize();
		parent.pack();

		return container;
	}

	private void addListeners() {
		// Each text listener copies its text into the matching field and re-validates; these also
		// fire for the programmatic setText calls in initialize().
		nomTxt.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				nom = nomTxt.getText();
				validate();
			}
		});

		appareilTxt.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				appareil = appareilTxt.getText();
				validate();
			}
		});

		fabriquantTxt.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				fabriquant = fabriquantTxt.getText();
				validate();
			}
		});

		typeTxt.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				type = typeTxt.getText();
				validate();
			}
		});

		protocoleComboViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent event) {
						StructuredSelection selection = (StructuredSelection) protocoleComboViewer
								.getSelection();
						// A protocol choice always enables Parametrer; once initialized it also
						// opens DriverDialog at once with the current driver and the new protocol.
						if ((selection.isEmpty() == false)
								&& (selection.getFirstElement() instanceof TypeCanalCommunication)) {
							protocole = (TypeCanalCommunication) selection
									.getFirstElement();
							parametrerBtn.setEnabled(true);

							if (initialized) {
								DriverDialog dialog = new DriverDialog(
										getShell(), driver, protocole);
								dialog.open();
								// The driver takes whatever the dialog returns. When non-null, a
								// frame size of 12 gives the frame variable Debut 1 and Fin 12,
								// and the driver is written into the materiel immediately, so it
								// stays set even if this dialog is then cancelled.
								driver = dialog.getDriver();
								if ((driver != null) && (varTrame != null)) {
									varTrame.setDebut(1);
									varTrame.setFin(driver.getTailleTrame());
								}
								if ((driver != null) && (materiel != null))
									materiel.setDriver(driver);
							}
						} else {
							// An empty selection drops both protocol and driver, which disables OK
							// through validate().
							protocole = null;
							driver = null;
							parametrerBtn.setEnabled(false);
						}
						validate();
					}

				});

		// Same driver round-trip as a protocol change, used to reconfigure without switching
		// protocol.
		parametrerBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DriverDialog dialog = new DriverDialog(getShell(), driver,
						protocole);
				dialog.open();
				driver = dialog.getDriver();
				if ((driver != null) && (varTrame != null)) {
					varTrame.setDebut(1);
					varTrame.setFin(driver.getTailleTrame());
				}
				if ((driver != null) && (materiel != null))
					materiel.setDriver(driver);
				validate();
			}
		});

		variablesTableViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent event) {

						StructuredSelection selection = (StructuredSelection) variablesTableViewer
								.getSelection();
						// All three row actions need a selected VariableSemiAuto.
						if (selection.isEmpty() == false
								&& (selection.getFirstElement() instanceof VariableSemiAuto)) {
							modifierVarBtn.setEnabled(true);
							supprimerVarBtn.setEnabled(true);
							testerVarBtn.setEnabled(true);

						} else {
							supprimerVarBtn.setEnabled(false);
							testerVarBtn.setEnabled(false);
							modifierVarBtn.setEnabled(false);
						}
						validate();
					}

				});

		ajouterVarBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				VariableWizard.ModeWizard mode = VariableWizard.ModeWizard.SemiAuto;
				String title = "Ajouter une variable semi-automatique";

				// The wizard gets every current variable to compare against and, when a driver
				// exists, its frame size.
				List<Variable> varsToCompare = new ArrayList<Variable>();
				for (VariableSemiAuto var : variables) {
					varsToCompare.add(var);
				}

				VariableWizard variableWizard = new VariableWizard(mode, title,
						materiel, varsToCompare);

				if (driver != null)
					variableWizard.setTailleTrame(driver.getTailleTrame());

				WizardDialog wizard = new WizardDialog(getShell(),
						variableWizard);

				if (wizard.open() == Window.OK) {
					VariableSemiAuto var = (VariableSemiAuto) variableWizard
							.getVariable();
					// The new variable is tied to the materiel before being appended to the
					// working list.
					var.setMateriel(materiel);
					variables.add(var);
					// setInput with a fresh array is needed because ArrayContentProvider shows the
					// array it was given, not the list.
					variablesTableViewer.setInput(variables.toArray());
				}
				validate();
			}

		});

		modifierVarBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) variablesTableViewer
						.getSelection();
				if (selection.isEmpty() == false
						&& (selection.getFirstElement() instanceof VariableSemiAuto)) {
					VariableSemiAuto var = (VariableSemiAuto) selection
							.getFirstElement();

					VariableWizard.ModeWizard mode = VariableWizard.ModeWizard.SemiAuto;
					String title = "Modifier une variable semi-automatique";

					// Only the edited variable itself is left out of the comparison list, matched
					// by identity.
					List<Variable> varsToCompare = new ArrayList<Variable>();
					for (VariableSemiAuto v : variables) {
						if (v != var)
							varsToCompare.add(v);
					}
					boolean bibliotheque = false;
					// A variable without a materiel is attached to this one before editing.
					if (var.getMateriel() == null) {
						var.setMateriel(materiel);
					}
					// Built with a null materiel and bibliotheque false; on OK only a refresh
					// follows, since the table still holds the same objects and list membership
					// does not change.
					VariableWizard variableWizard = new VariableWizard(mode,
							title, null, var, varsToCompare, bibliotheque);

					if (driver != null)
						variableWizard.setTailleTrame(driver.getTailleTrame());

					WizardDialog wizard = new WizardDialog(getShell(),
							variableWizard);

					if (wizard.open() == Window.OK) {
						variablesTableViewer.refresh();
					}
					validate();
				}
			}

		});

		supprimerVarBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) variablesTableViewer
						.getSelection();

				if (selection.isEmpty() == false
						&& (selection.getFirstElement() instanceof VariableSemiAuto)) {
					Variable var = (VariableSemiAuto) selection
							.getFirstElement();
					// Removal affects only the working list; the variable stays in the materiel,
					// Bibliotheque or project until okPressed.
					variables.remove(var);
					variablesTableViewer.setInput(variables.toArray());
					validate();
				}
			}
		});

		testerVarBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) variablesTableViewer
						.getSelection();

				// This list only decides whether the acquisition dialog opens; the decoder below
				// always receives the whole variables list, even when a single variable was
				// selected.
				List<VariableSemiAuto> semiAutoRS232 = new ArrayList<VariableSemiAuto>();

				VarSemiAutoTestDialog dlgU = null;
				VarSemiAutoTestDialog dlgB = null;

				// cas ou rien n'est selectionne et RS232
				if (selection.isEmpty()) {
					// With no selection, all variables are tested only when an RS232 driver is set.
					// The Tester button is enabled in initialize() only for a materiel whose driver
					// is a DriverCom.
					if ((driver != null)
							&& (driver.getType() == TypeCanalCommunication.RS232)) {
						semiAutoRS232.addAll(variables);
					}
				}

				// cas ou une variable est selectionnee
				if ((selection.isEmpty() == false)
						&& (selection.getFirstElement() instanceof VariableSemiAuto)) {
					VariableSemiAuto var = (VariableSemiAuto) selection
							.getFirstElement();
					// appel de la boite de dialogue de test d'une
					// variable semi-automatique
					if (driver != null) {
						// USB and Bluetooth test just the selected variable, passing its Debut and
						// Fin with the driver's frame start and end; RS232 goes to the acquisition
						// dialog instead.
						switch (driver.getType()) {
						case RS232:
							// on les passe tous...
							semiAutoRS232.add(var);
							break;
						case USB:
							dlgU = new VarSemiAutoTestDialog(getShell(),
									var.getDebut(), var.getFin(),
									driver.getDebutTrame(),
									driver.getFinTrame());
							dlgU.open();
							break;
						case BLUETOOTH:
							dlgB = new VarSemiAutoTestDialog(getShell(),
									var.getDebut(), var.getFin(),
									driver.getDebutTrame(),
									driver.getFinTrame());
							dlgB.open();
							break;

						}
					}
				}

				// appel de la boite de dialogue de test des variables
				// semi-automatiques d'un materiel (a l'heure actuelle ne
				// fonctionne
				// qu'avec le materiel RS232)
				if (semiAutoRS232.size() > 0) {
					DecodeurMesureTrame decodeurMesureTrame = new DecodeurMesureTrame(
							materiel, getShell(), variables);
					// The driver is cast to DriverCom, so this path expects an RS232 driver to be
					// a DriverCom.
					AcquisitionDialog dlgAcquisition = new AcquisitionDialog(
							getShell(), (DriverCom) driver,
							decodeurMesureTrame);
					dlgAcquisition.open();
				}

			}
		});

	}

	/**
	 * Fills the widgets from an existing materiel, or creates an empty materiel with one default
	 * frame variable, then loads the table and sets initialized.
	 */
	private void initialize() {
		variables = new ArrayList<VariableSemiAuto>();

		if (materiel != null) {
			nomTxt.setText(materiel.getNom());
			appareilTxt.setText(materiel.getAppareil());
			fabriquantTxt.setText(materiel.getFabriquant());
			if (materiel.getType() != null)
				typeTxt.setText(materiel.getType());

			// The driver's type is read without a null check, so an existing materiel is expected
			// to have a driver; the resulting selection event runs while initialized is false, so
			// no DriverDialog opens.
			protocoleComboViewer.setSelection(new StructuredSelection(
					materiel.getDriver().getType()));
			driver = materiel.getDriver();

			// Only variables with no ProjetDeSaisie, or with the materiel's own container, are
			// kept; because okPressed replaces the materiel's list with this one, the others are
			// detached from it on OK.
			for (VariableSemiAuto var : materiel.getVariables()) {
				if ((var.getProjetDeSaisie() == null)
						|| (var.getProjetDeSaisie() == materiel.eContainer()))
					variables.add(var);
			}
			if (materiel.getDriver() instanceof DriverCom)
				testerVarBtn.setEnabled(true);
		} else {
			materiel = VariablesFactory.eINSTANCE.createMateriel();

			varTrame = VariablesFactory.eINSTANCE.createVariableSemiAuto();
			varTrame.setNom("Trame");
			varTrame.setNomCourt("Trame");
			varTrame.setDateCreation(Calendar.getInstance().getTime());
			varTrame.setDateDerniereModification(Calendar.getInstance()
					.getTime());
			varTrame.setActive(true);
			varTrame.setTypeVariable(TypeVariable.ALPHANUMERIQUE);
			varTrame.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
			varTrame.setUnite("");
			varTrame.setFormat("");
			varTrame.setNbRepetitionSaisies(1);
			varTrame.setDebut(1);
			// Fin 0 until a driver is returned, at which point it becomes the driver's frame size.
			varTrame.setFin(0);
			varTrame.setMateriel(materiel);
			variables.add(varTrame);

		}
		variablesTableViewer.setInput(variables.toArray());
		initialized = true;

	}

	/**
	 * Enables OK only when nom, appareil and fabriquant are non-empty and a driver exists; type is
	 * optional and an empty variable list is accepted. Before the button bar exists it does
	 * nothing.
	 */
	private void validate() {
		if (okBtn == null)
			return;

		if ((nom != null && nom.isEmpty() == false)
				&& (appareil != null && appareil.isEmpty() == false)
				&& (fabriquant != null && fabriquant.isEmpty() == false)
				&& (driver != null) && (variables != null)) {
			okBtn.setEnabled(true);
		} else {
			okBtn.setEnabled(false);
		}
	}

	/**
	 * Copies the fields into the materiel, swaps its variables for the working list, then
	 * registers them with the Bibliotheque or the containing ProjetDeSaisie before closing.
	 */
	@Override
	protected void okPressed() {

		if (materiel == null)
			materiel = VariablesFactory.eINSTANCE.createMateriel();

		materiel.setNom(nom);
		materiel.setAppareil(appareil);
		materiel.setFabriquant(fabriquant);
		materiel.setType(type);
		materiel.setDriver(driver);
		if (varTrame != null) {
			// Renamed only while it keeps its default name, e.g. nom "Balance" gives
			// "Trame-Balance"; a name changed through Modifier is kept.
			if ("Trame".equals(varTrame.getNom()))
				varTrame.setNom("Trame-" + nom);
		}

		// ajout des variables
		biblio.getVariables().removeAll(materiel.getVariables());

		// After the removal from the Bibliotheque just above, a materiel in the Bibliotheque
		// edited from A and B to A and C first loses A and B there, then gets A and C back below,
		// so B leaves it.
		materiel.getVariables().clear();
		materiel.getVariables().addAll(variables);

		// ajout des variables a la bibliotheque ou au projet de saisie
		if ((materiel.eContainer() == null)
				|| (materiel.eContainer() == biblio)) {
			// No container, or the Bibliotheque as container: each variable is added there unless
			// already present.
			for (Variable var : variables) {
				if (!biblio.getVariables().contains(var))
					biblio.getVariables().add(var);
			}
		} else {
			// In a ProjetDeSaisie the variables go to the project instead, and variables deleted
			// in the dialog are not removed from it; any other container receives no additions.
			if (materiel.eContainer() instanceof ProjetDeSaisie) {
				ProjetDeSaisie pds = (ProjetDeSaisie) materiel.eContainer();
				for (Variable var : variables) {
					if (!pds.getVariables().contains(var))
						pds.getVariables().add(var);
				}
			}
		}

		// Closes the dialog with the OK return code once the model has been updated.
		super.okPressed();

	}

	/**
	 * Once the dialog area has been built this is non-null even after a cancel, so the open()
	 * return code is what tells whether the values were applied.
	 */
	public Materiel getMateriel() {
		return materiel;
	}
}
