/*
 * Wizard page for entering a user's details and building a Utilisateur from them. createControl
 * lays out the fields and records the mandatory ones in requiredControls; the password is
 * mandatory only when creating. It then adds required-field markers and pre-fills the fields in
 * edit mode. Each field edit or role change re-runs validatePage: all required controls must be
 * non-empty, and the login must be unused unless it is the edited user's own. getUtilisateur
 * builds a new Utilisateur from the fields. It stores an MD5 hex digest of a typed password or
 * keeps the old one, resolves the role, and adds eight default access rights. setRoleEditable must
 * be called before createControl, since the combo's enabled state is read only there.
 */
package fr.lanvatia.adonis.gestionutilisateurs.wizard.pages;

import fr.lanvatia.adonis.gestionutilisateurs.GestionUtilisateursActivator;
import fr.lanvatia.adonis.gestionutilisateurs.util.UserUtil;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class UtilisateurDetailsPage extends WizardPage {

	private static final String TITLE = "Renseignements sur l'utilisateur";
	private static final String DESC = "Veuillez saisir les informations sur l'utilisateur.";
	private static final String ERROR = "Merci de remplir les champs obligatoires!";
	private static final String ERROR_EXIST = "Ce Login est déjà utilisé! Veuillez en saisir un autre.";
	private Text txtNom;
	private Text txtPrenom;
	private Text txtEmail;
	private Text txtLogin;
	private Text txtPassword;
	private ComboViewer roleComboViewer;
	/**
	 * User being edited, or null when creating. Replaced by the new object built in
	 * getUtilisateur.
	 */
	private Utilisateur utilisateur;

	/** Contient la liste des champs obligatoires */
	private final List<Control> requiredControls = new ArrayList<Control>();

	/**
	 * Read only once, in createControl. Changing it afterwards does not touch the combo.
	 */
	private boolean isRoleEditable = true;

	public UtilisateurDetailsPage() {
		super("wizardPage");
		setTitle(TITLE);
		setDescription(DESC);
	}

	public UtilisateurDetailsPage(Utilisateur u) {
		super("wizardPage");
		setTitle(TITLE);
		setDescription(DESC);
		this.utilisateur = u;
	}

	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout glContainer = new GridLayout(2, false);
		glContainer.verticalSpacing = 15;
		container.setLayout(glContainer);

		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNom.setText("Nom : ");

		txtNom = new Text(container, SWT.BORDER);
		GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText.horizontalIndent = 5;
		txtNom.setLayoutData(gdText);
		// Every text field gets its own listener instance, and each one simply calls validatePage.
		txtNom.addModifyListener(new DetailsModifyListener());

		requiredControls.add(txtNom);

		Label lblPrenom = new Label(container, SWT.NONE);
		lblPrenom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblPrenom.setText("Prénom : ");

		txtPrenom = new Text(container, SWT.BORDER);
		GridData gdText1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText1.horizontalIndent = 5;
		txtPrenom.setLayoutData(gdText1);
		txtPrenom.addModifyListener(new DetailsModifyListener());

		requiredControls.add(txtPrenom);

		Label lblEmail = new Label(container, SWT.NONE);
		lblEmail.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblEmail.setText("Email :");

		txtEmail = new Text(container, SWT.BORDER);
		GridData gdText2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText2.horizontalIndent = 5;
		txtEmail.setLayoutData(gdText2);
		// Email is not added to requiredControls, so it may stay empty, but editing it still
		// revalidates.
		txtEmail.addModifyListener(new DetailsModifyListener());

		Label lblRle = new Label(container, SWT.NONE);
		lblRle.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblRle.setText("Rôle : ");

		roleComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		roleComboViewer.setContentProvider(new ArrayContentProvider());
		// The combo holds role description strings, not TypeRole values. getUtilisateur converts
		// the selected text back through UserUtil.getRole.
		roleComboViewer.setInput(UserUtil.getRoleDescriptions());
		roleComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				validatePage();

			}
		});

		Combo combo = roleComboViewer.getCombo();
		GridData gdCombo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdCombo.horizontalIndent = 5;
		combo.setLayoutData(gdCombo);

		// The combo stays in requiredControls even when disabled, so its text must still be
		// non-empty for the page to complete.
		combo.setEnabled(isRoleEditable);

		requiredControls.add(combo);

		Label lblLogin = new Label(container, SWT.NONE);
		lblLogin.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblLogin.setText("Login : ");

		txtLogin = new Text(container, SWT.BORDER);
		GridData gdText3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdText3.horizontalIndent = 5;
		txtLogin.setLayoutData(gdText3);
		txtLogin.addModifyListener(new DetailsModifyListener());

		requiredControls.add(txtLogin);

		Label lblMotDePasse = new Label(container, SWT.NONE);
		lblMotDePasse.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblMotDePasse.setText("Mot de passe : ");

		txtPassword = new Text(container, SWT.BORDER | SWT.PASSWORD);
		GridData gdText4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdText4.horizontalIndent = 5;
		txtPassword.setLayoutData(gdText4);
		txtPassword.addModifyListener(new DetailsModifyListener());

		// Edit-mode pre-fill leaves the password empty, which getUtilisateur treats as keeping the
		// stored hash. This is why the password is required only when creating.
		if (utilisateur != null) {
			txtNom.setText(utilisateur.getNom());
			txtPrenom.setText(utilisateur.getPrenom());
			txtEmail.setText(utilisateur.getEmail());
			txtLogin.setText(utilisateur.getLogin());

			String descRole = UserUtil.getRoleDescription(utilisateur.getRole());
			// Selection works by description string, so it shows only if the string equals one of
			// the combo's input elements.
			roleComboViewer.setSelection(new StructuredSelection(descRole));
		} else {
			requiredControls.add(txtPassword);
		}

		// Markers are added once requiredControls is final. The closing validatePage sets the
		// initial button and error state.
		addDecorators();
		validatePage();
	}

	/**
	 * Validate the page, controls values... to enable/disable the finish button
	 * of the wizard.
	 */
	private void validatePage() {
		// Stops at the first required control whose text is empty. Those texts are not trimmed, so
		// spaces count as filled, while the login is trimmed for the uniqueness check.
		boolean res = true;
		String text = "";
		String login = txtLogin.getText().trim();

		for (Control c : requiredControls) {
			if (c instanceof Text) {
				text = ((Text) c).getText();
			} else if (c instanceof Combo) {
				text = ((Combo) c).getText();
			}
			if (text.isEmpty()) {
				res = false;
				break;
			}
		}

		if (res) {
			boolean isLoginAvailable = !isLoginExist(login);
			// An unchanged login in edit mode is allowed even though the DAO already holds it.
			// Editing a user whose login is "jdoe" and keeping "jdoe" gives isLoginAvailable false
			// and isLoginEdition true, so the page completes.
			boolean isLoginEdition = (utilisateur != null && utilisateur.getLogin().equals(login)) ? true: false;
			if (!isLoginAvailable && !isLoginEdition) {
				setPageComplete(false);
				setErrorMessage(ERROR_EXIST);
			} else {
				setPageComplete(true);
				setErrorMessage(null);
			}
		} else {
			setPageComplete(false);
			setErrorMessage(ERROR);
		}

	}

	/**
	 * Exact, case-sensitive comparison against every user's login, querying the DAO on each call.
	 */
	private boolean isLoginExist(String login) {
		for (Utilisateur user : AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs()) {
			if (user.getLogin().equals(login)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Add a field decorator at the left of every mandatory field
	 */
	private void addDecorators() {
		ControlDecoration controlDeco;
		FieldDecoration fieldDecoration;

		for (Control c : requiredControls) {
			// Places the standard JFace "required" image to the left of the control with no extra
			// margin.
			controlDeco = new ControlDecoration(c, SWT.LEFT);

			fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);
			controlDeco.setImage(fieldDecoration.getImage());
			controlDeco.setMarginWidth(0);
		}
	}

	public class DetailsModifyListener implements ModifyListener {

		@Override
		public void modifyText(final ModifyEvent e) {
			validatePage();
		}
	}

	public Utilisateur getUtilisateur() {
		// The old hash is captured before the field is replaced, so edit mode can keep it when no
		// new password is typed.
		String oldPassword = "";
		if (utilisateur != null) {
			oldPassword = utilisateur.getMotDePasse();
		}

		// A new object is built on each call, so the access-rights list starts empty every time.
		utilisateur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		utilisateur.setNom(txtNom.getText());
		utilisateur.setPrenom(txtPrenom.getText());
		utilisateur.setEmail(txtEmail.getText());
		utilisateur.setLogin(txtLogin.getText());

		// MD5 Password
		String password = txtPassword.getText();
		if (!password.isEmpty()) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				// getBytes without an argument encodes with the platform default charset.
				md.update(password.getBytes());
				byte[] byteData = md.digest();
				// convert the bytes to hex format
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < byteData.length; i++) {
					// Adding 0x100 forces three hex digits, and substring(1) keeps the low two,
					// padded with a leading zero. Byte 0x0A gives 10+256=266, then "10a", then
					// "0a"; byte -1 masks to 255, giving 511, then "1ff", then "ff".
					sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
				}
				utilisateur.setMotDePasse(sb.toString());
			} catch (NoSuchAlgorithmException e) {
				// On failure the error is logged and no password is set on the new user.
				GestionUtilisateursActivator.getLogger().logError(e);
			}
		} else {
			utilisateur.setMotDePasse(oldPassword);
		}

		// Takes the first selected description from the combo. The role is set only when
		// UserUtil.getRole returns a non-null value for it.
		String descRole = (String) ((IStructuredSelection) roleComboViewer.getSelection()).getFirstElement();
		TypeRole role = UserUtil.getRole(descRole);
		if (role != null) {
			utilisateur.setRole(role);
		}
		/* Droits d'accés par défaut */
		Action action = UtilisateurFactory.eINSTANCE.createActionProjetSaisie();
		// Four kinds of action each get a VISUALISER and an EDITER right, eight entries in all.
		action.setTypeAction(TypeAction.VISUALISER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionProjetSaisie();
		action.setTypeAction(TypeAction.EDITER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionDispositif();
		action.setTypeAction(TypeAction.VISUALISER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionDispositif();
		action.setTypeAction(TypeAction.EDITER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionProtocole();
		action.setTypeAction(TypeAction.VISUALISER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionProtocole();
		action.setTypeAction(TypeAction.EDITER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionPlateforme();
		action.setTypeAction(TypeAction.VISUALISER);
		utilisateur.getDroitsAcces().add(action);
		action = UtilisateurFactory.eINSTANCE.createActionPlateforme();
		action.setTypeAction(TypeAction.EDITER);
		utilisateur.getDroitsAcces().add(action);
		return utilisateur;
	}

	/**
	 * Must be called before createControl, because that is where the combo's enabled state is
	 * read.
	 */
	public void setRoleEditable(boolean b) {
		this.isRoleEditable = b;
	}
}
