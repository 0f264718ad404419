/*
 * Wizard page where a user either signs in with a login and password or only gives a last and
 * first name, and the result is stored in the shared UtilisateurCourant singleton. createControl
 * builds both forms in one stacked container, and its two buttons swap the visible form and set
 * the mode field that setVisible and getNextPage read. Except on the first call after creation or
 * after going back, getNextPage loads the experimenters of every supplied project file, matches
 * the typed login and hashed password against them, and fills the current user.
 * setAdonisFileResourceInput must be called before authentication mode is checked, because
 * getNextPage loops over that list.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AuthentificationPage extends WizardPage {

	/**
	 * AUTHENTIFIE means the login and password are checked against project users; IDENTIFIE means
	 * only names are taken, and the user is always marked as not authenticated.
	 */
	public enum TypeAuthentification {
		AUTHENTIFIE,
		IDENTIFIE
	}
	/**
	 * Starts in authentication mode, which matches the form that createControl shows first.
	 */
	private TypeAuthentification type = TypeAuthentification.AUTHENTIFIE;

	private Text loginTxt;
	private Text passwordTxt;
	private Text nomTxt;
	private Text prenomTxt;
	/**
	 * Project files searched for users in authentication mode; stays null until
	 * setAdonisFileResourceInput is called.
	 */
	private List<AdonisFileResource> listFileResource;
	/**
	 * True until getNextPage has run once, and set back to true by getPreviousPage; while true,
	 * getNextPage skips all verification.
	 */
	private boolean firstTime = true;
	
	public AuthentificationPage() {
		super("AuthentificationPage");
		setTitle("Authentification");
		setDescription("Merci de vous identifier.");
	}

	public void setAdonisFileResourceInput(List<AdonisFileResource> lstFileResource) {
		this.listFileResource = lstFileResource;
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A StackLayout shows only its topControl, so both forms share the container and the
		// buttons decide which one is visible.
		final StackLayout layout = new StackLayout();
		container.setLayout(layout);

		final Composite authComposite = new Composite(container, SWT.NONE);
		authComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_authComposite = new GridLayout(2, false);
		gl_authComposite.horizontalSpacing = 20;
		gl_authComposite.verticalSpacing = 8;
		gl_authComposite.marginWidth = 20;
		gl_authComposite.marginTop = 20;
		gl_authComposite.marginRight = 20;
		gl_authComposite.marginLeft = 20;
		gl_authComposite.marginBottom = 20;
		gl_authComposite.marginHeight = 20;
		authComposite.setLayout(gl_authComposite);

		Label loginLbl = new Label(authComposite, SWT.NONE);
		loginLbl.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_loginLbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_loginLbl.minimumWidth = 150;
		loginLbl.setLayoutData(gd_loginLbl);
		loginLbl.setText("Login: ");

		loginTxt = new Text(authComposite, SWT.BORDER);
		loginTxt.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_loginTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_loginTxt.widthHint = 200;
		loginTxt.setLayoutData(gd_loginTxt);

		Label passwordLbl = new Label(authComposite, SWT.NONE);
		passwordLbl.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_passwordLbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_passwordLbl.minimumWidth = 150;
		passwordLbl.setLayoutData(gd_passwordLbl);
		passwordLbl.setText("Mot de passe: ");

		passwordTxt = new Text(authComposite, SWT.BORDER | SWT.PASSWORD);
		passwordTxt.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_passwordTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_passwordTxt.widthHint = 200;
		passwordTxt.setLayoutData(gd_passwordTxt);

		Label lblNewLabel = new Label(authComposite, SWT.WRAP);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel
				.setText("Authentification - Pour vous authentifiez, renseignez votre login et mot de passe puis cliquez sur \"suivant\". \r\nSinon, cliquez sur \"s'identifier");
		// Two empty labels fill a whole row of the two-column grid, which puts a blank row between
		// the help text and the button.
		new Label(authComposite, SWT.NONE);
		new Label(authComposite, SWT.NONE);

		final Button btnSidentifier = new Button(authComposite, SWT.FLAT);
		btnSidentifier.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_btnSidentifier = new GridData(SWT.LEFT, SWT.TOP, true, true, 2, 1);
		gd_btnSidentifier.minimumHeight = 35;
		gd_btnSidentifier.minimumWidth = 190;
		btnSidentifier.setLayoutData(gd_btnSidentifier);
		btnSidentifier.setText("S'identifier");
		btnSidentifier.setImage(IconsRegistry.IMG_USER);

		final Composite identComposite = new Composite(container, SWT.NONE);
		identComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_identComposite = new GridLayout(2, false);
		gl_identComposite.horizontalSpacing = 20;
		gl_identComposite.verticalSpacing = 8;
		gl_identComposite.marginWidth = 20;
		gl_identComposite.marginTop = 20;
		gl_identComposite.marginRight = 20;
		gl_identComposite.marginLeft = 20;
		gl_identComposite.marginBottom = 20;
		gl_identComposite.marginHeight = 20;
		identComposite.setLayout(gl_identComposite);

		Label nomLbl = new Label(identComposite, SWT.NONE);
		nomLbl.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_nomLbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_nomLbl.widthHint = 100;
		nomLbl.setLayoutData(gd_nomLbl);
		nomLbl.setText("Nom : ");

		nomTxt = new Text(identComposite, SWT.BORDER);
		nomTxt.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		nomTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 0, 1));

		Label prenomLbl = new Label(identComposite, SWT.NONE);
		prenomLbl.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_prenomLbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_prenomLbl.widthHint = 100;
		prenomLbl.setLayoutData(gd_prenomLbl);
		prenomLbl.setText("Prénom : ");

		prenomTxt = new Text(identComposite, SWT.BORDER);
		prenomTxt.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		prenomTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));

		Label lblIdentificationPour = new Label(identComposite, SWT.WRAP);
		lblIdentificationPour.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		lblIdentificationPour
				.setText("Identification -  Pour vous identifiez, renseignez votre nom et prénom puis cliquez sur \"suivant\".  \r\nSinon, cliquez sur \"s'authentifier");
		lblIdentificationPour.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		new Label(identComposite, SWT.NONE);
		new Label(identComposite, SWT.NONE);

		final Button btnSauthentifier = new Button(identComposite, SWT.FLAT);
		btnSauthentifier.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_btnSauthentifier = new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1);
		gd_btnSauthentifier.minimumWidth = 190;

		gd_btnSauthentifier.minimumHeight = 35;

		btnSauthentifier.setLayoutData(gd_btnSauthentifier);
		btnSauthentifier.setText("S'authentifier");
		btnSauthentifier.setImage(IconsRegistry.IMG_USER);

		btnSauthentifier.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// nothing
			}

			// Only the visible form and the mode change; text already typed in the other form
			// stays in its fields.
			public void widgetSelected(SelectionEvent e) {
				AuthentificationPage.this.setTitle("Authentification");
				type = TypeAuthentification.AUTHENTIFIE;
				layout.topControl = authComposite;
				container.layout();
			}

		});

		// Spacer labels added after the button, filling another full row of the identification
		// grid.
		new Label(identComposite, SWT.NONE);
		new Label(identComposite, SWT.NONE);
		btnSidentifier.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				// nothing
			}

			public void widgetSelected(SelectionEvent e) {
				AuthentificationPage.this.setTitle("Identification");
				type = TypeAuthentification.IDENTIFIE;
				layout.topControl = identComposite;
				container.layout();
			}

		});

		// Authentication form first, in line with the initial value of type.
		layout.topControl = authComposite;
		setControl(container);
	}

	@Override
	public IWizardPage getPreviousPage() {
		// Resetting the flag means the next getNextPage call after coming back only flips the flag
		// and does not re-run the check.
		firstTime = true;
		return super.getPreviousPage();
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (visible) {
			// Focus follows the mode: the login field for authentication, the first-name field for
			// identification.
			if (type == TypeAuthentification.AUTHENTIFIE) {
				loginTxt.setFocus();
			} else {
				prenomTxt.setFocus();
			}
		}
	}

	/**
	 * Methode permettant de vérifier l'authentification de l'utilisateur par rapport aux utilisateurs de tous les projets de saisie
	 * disponibles.
	 */
	@Override
	public IWizardPage getNextPage() {
		// JFace also calls getNextPage from canFlipToNextPage when it refreshes the wizard
		// buttons, so the first call only clears the flag; later calls, such as pressing Next, run
		// the verification.
		if (!firstTime) {
			// Get the User stored.
			Utilisateur user = UtilisateurCourant.getInstance();
			// A blank user is created and registered when none exists yet, so the setters below
			// always have a target.
			if (user == null) {
				user = UtilisateurFactory.eINSTANCE.createUtilisateur();
				UtilisateurCourant.setInstance(user);
			}
	
			if (this.getType() == TypeAuthentification.AUTHENTIFIE) {
				// Users from all projects are merged; a project file that fails to load is logged
				// and skipped, so the search still covers the others.
				Set<Utilisateur> listUsers = new HashSet<Utilisateur>();
				for (AdonisFileResource adonisFileRessource : listFileResource) {
					try {
						XmlDataSource xmlDataSource = new XmlDataSource();
						xmlDataSource.init(adonisFileRessource);
	
						ProjetDeSaisie pds = xmlDataSource.getProjetDeSaisieCurrent();
						listUsers.addAll(pds.getExperimentateurs());
					} catch (Exception e) {
						TabletRcpActivator.getLogger().logError(e);
					}
				}
	
				boolean found = false;
				// The same login can come from several projects with different passwords, so a wrong
				// password decides only once every user has been seen.
				Utilisateur loginTrouve = null;
				for (Utilisateur u : listUsers) {
					// Logins must match exactly, including case; getPassword returns null if MD5
					// is unavailable, and then no password ever matches.
					if (u.getLogin().equals(this.getLogin())) {
						// On Md5 le mdp afin de pouvoir le comparer avec le mdp stocker dans les Xml.
						if (u.getMotDePasse().equals(this.getPassword())) {
							user.setLogin(u.getLogin());
							user.setMotDePasse(u.getMotDePasse());
							user.setNom(u.getNom());
							user.setPrenom(u.getPrenom());
							UtilisateurCourant.setAuthentified(true);
							found = true;
							break;
						}
						// Keeps the last user whose login matched but whose password did not, so
						// the names can be reused if the user continues.
						loginTrouve = u;
					}
				}
				// The login exists but no password matched: the user may go on with restricted
				// rights under that account's names, with login and password cleared.
				if (!found && loginTrouve != null) {
					boolean continueNoAuth = MessageDialog
							.openQuestion(
									getShell(),
									"Echec d'authentification",
									"L'authentification a échoué. Souhaitez-vous poursuivre avec des droits restreints ?");

					if (!continueNoAuth) {
						// Returning this page keeps the wizard where it is, so the user can retype
						// the credentials.
						return this;
					} else {
						// Redéfinir l'utilisateur courant pour l'utiliser dans le reste de l'application.
						user.setLogin(null);
						user.setMotDePasse(null);
						user.setNom(loginTrouve.getNom());
						user.setPrenom(loginTrouve.getPrenom());
						UtilisateurCourant.setAuthentified(false);
					}
				} else if (!found) {
					boolean continueNoAuth = MessageDialog
							.openQuestion(
									getShell(),
									"Echec d'authentification",
									"Login incorrect.\n Ce login/mot de passe n'est utilisé nul part dans les projets disponibles.\n Souhaitez-vous continuer?");
					if (!continueNoAuth) {
						return this;
					}
					user.setLogin(null);
					user.setMotDePasse(null);
					UtilisateurCourant.setAuthentified(false);
				}
			} else {// identification
				// Empty fields leave the names already stored on the current user unchanged.
				if (this.getNom() != null && !this.getNom().isEmpty()) {
					user.setNom(this.getNom());
				}
				if (this.getPrenom() != null && !this.getPrenom().isEmpty()) {
					user.setPrenom(this.getPrenom());
				}
				UtilisateurCourant.setAuthentified(false);
			}
		}

		// Set after the checks, so only calls made after this one run the verification.
		firstTime = false;
		return super.getNextPage();
	}

	public TypeAuthentification getType() {
		return type;
	}

	public String getLogin() {
		return loginTxt.getText();
	}

	/**
	 * Returns the lowercase hexadecimal MD5 of the typed text, taking its bytes in the platform
	 * default charset, or null if the digest cannot be created.
	 */
	public String getPassword() {
		String password = passwordTxt.getText();
		String decryptedPassword = null;

		try {
			// Create MessageDigest instance for MD5
			MessageDigest md = MessageDigest.getInstance("MD5");

			// Add password bytes to digest
			md.update(password.getBytes());

			// Get the hash's bytes
			byte[] bytes = md.digest();

			// Convert it to hexadecimal format
			StringBuilder sb = new StringBuilder();
			for (byte data : bytes) {
				// Adding 0x100 forces three hex digits, and dropping the first keeps exactly two:
				// byte 0x0a gives 266, so "10a" becomes "0a", and byte -1 gives 0xff plus 0x100,
				// so "1ff" becomes "ff".
				sb.append(Integer.toString((data & 0xff) + 0x100, 16).substring(1));
			}

			decryptedPassword = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			TabletRcpActivator.getLogger().logError(e);
		}

		return decryptedPassword;
	}

	public String getNom() {
		return nomTxt.getText();
	}

	public String getPrenom() {
		return prenomTxt.getText();
	}
}
