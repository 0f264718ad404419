/*
 * Shows a borderless login dialog where the user types a login and password and picks a site from
 * the stored site list, then authenticates against that site's database. ValidationListener checks
 * the fields and the database version, copies the typed values, and starts two worker threads:
 * LaunchTeneo registers the Teneo DAO factory, while ThreadAuth waits for it, loads the users
 * (adding a default one to an empty site) and compares the stored password with the MD5 hex of the
 * typed one. Results return to the UI thread through Display.syncExec, which either shows an error
 * and re-enables the button or marks the user authentified and closes the dialog. Calling close()
 * before a successful login ends the JVM.
 */
package fr.lanvatia.adonis.bureau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.AdonisInitialisationException;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.ini.DefaultAdonisProperties;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SauvegardeException;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Region;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class Login extends Dialog {

	/**
	 * Codes returned by checkAuthorisation alongside 0 for success; ThreadAuth turns each one into
	 * a user message, and any other non-zero value is reported as a connection error.
	 */
	private static final int LOGIN_INCORRECT = -1;
	private static final int PASS_INCORRECT = -2;
	private static final int DATABASE_CONNECTION_ERROR = -3;

	/**
	 * Display of the parent shell; the worker threads use it to run widget updates on the UI
	 * thread through syncExec.
	 */
	private final Display		display;
	/**
	 * Red label at the top of the form, written only through setMessageError for both validation
	 * and authentication failures.
	 */
	protected CLabel		erreurs	= null;
	private Text			txtPassword;
	private Text			txtUsername;
	/**
	 * userName and password are copied from the text fields at validation time, so the
	 * authentication thread reads them without touching SWT widgets; password keeps the typed text
	 * and getPassword hashes it on demand.
	 */
	private String			userName;
	private String			password;
	/**
	 * Set from the last used site at startup and by the combo listener; while null, validation
	 * stops with ERROR_SITE.
	 */
	private SiteDescription	siteSelected;
	/**
	 * Written by the syncExec runnables of the worker threads and by setAuthentified; callers read
	 * it through isAuthentified once the dialog has closed.
	 */
	@SuppressWarnings("hiding")
	private boolean			authentified					= false;

	private static final String	ERROR_PASSWORD					= "Mot de passe obligatoire";
	private static final String	ERROR_NOM						= "Nom obligatoire";
	private static final String	ERROR_SITE						= "Vous devez sélectionner un site";
	private static final String	ERROR_VERSION					= "La version de la base est superieur à la version ADONIS. Mettez à jour ADONIS.";

	private final Color			backgroundColor;
	/**
	 * threadTeneo registers the DAO factory and threadAuth runs checkAuthorisation; close()
	 * interrupts whichever of them is still alive.
	 */
	private Thread				threadTeneo;
	private Thread				threadAuth;
	private CLabel				clblMessage;
	private ProgressBar			progressBar;
	private Button				btnLogin;
	/**
	 * Stays true until authentication succeeds, so closing the dialog through Quitter, or in any
	 * way before success, exits the process.
	 */
	private boolean				exitOnClose						= true;

	/**
	 * Create the dialog.
	 *
	 * @param parent
	 *            {@link Shell}
	 */
	public Login(final Shell parent) {
		super(parent);
		// Title, minimize and resize only, so the trim has no close box.
		this.setShellStyle(SWT.TITLE | SWT.MIN | SWT.RESIZE);

		this.display = parent.getDisplay();

		// définir le fond du layout principal et du dialog
		backgroundColor = display.getSystemColor(SWT.COLOR_WHITE);
		parent.setBackground(backgroundColor);
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText(new StringBuilder("Adonis V").append(CoreUtilActivator.ADONIS_VERSION).toString());
		shell.setBackground(backgroundColor);
	}

	/**
	 * Returning null makes the dialog shell a top-level shell instead of a child of the shell
	 * passed to the constructor.
	 */
	@Override
	public Shell getParentShell() {
		return null;
	}

	/**
	 * Adds no OK/Cancel buttons; the empty label only fills the bar, and the Quitter and Entrer
	 * buttons are placed in the dialog area instead.
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		parent.setBackground(backgroundColor);
		new Label(parent, SWT.NONE);
	}

	@Override
	protected boolean isResizable() {
		return false;
	}

	/**
	 * close() calls System.exit(0) while exitOnClose is true, so super.close() is only reached
	 * after the success path has cleared the flag.
	 */
	@Override
	public boolean close() {
		if (threadTeneo != null && threadTeneo.isAlive())
			threadTeneo.interrupt();
		if (threadAuth != null && threadAuth.isAlive())
			threadAuth.interrupt();
		if (exitOnClose)
			System.exit(0);
		return super.close();
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		parent.setBackground(backgroundColor);
		final Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		// Zero margins and spacing let the logo and form reach the edges of the clipped shell.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 0;
		container.setBackground(backgroundColor);

		// Logo + login + choix site
		final Composite logoComposite = new Composite(container, SWT.NONE);
		logoComposite.setLayout(new GridLayout(2, false));
		GridData gdLogoComposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdLogoComposite.heightHint = 293;
		logoComposite.setLayoutData(gdLogoComposite);
		logoComposite.setBackground(backgroundColor);
		final Image img = new Image(display, getClass().getResourceAsStream("/icons/adonisLogin.png"));
		final Label imgLabel = new Label(logoComposite, SWT.NONE);
		GridData gdImgLabel = new GridData(150, 0);
		gdImgLabel.verticalAlignment = SWT.FILL;
		gdImgLabel.grabExcessVerticalSpace = true;
		gdImgLabel.horizontalAlignment = SWT.RIGHT;
		imgLabel.setLayoutData(gdImgLabel);
		imgLabel.setImage(img);
		imgLabel.setBackground(backgroundColor);

		final Composite loginComposite = new Composite(logoComposite, SWT.NONE);
		final GridLayout glLoginComposite = new GridLayout(2, false);
		loginComposite.setLayout(glLoginComposite);
		loginComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		loginComposite.setBackground(backgroundColor);

		erreurs = new CLabel(loginComposite, SWT.NONE);
		erreurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		erreurs.setBackground(backgroundColor);
		erreurs.setForeground(display.getSystemColor(SWT.COLOR_RED));
		final CLabel clblUsername = new CLabel(loginComposite, SWT.NONE);
		final GridData gdClblUsername = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdClblUsername.verticalIndent = 10;
		clblUsername.setLayoutData(gdClblUsername);
		clblUsername.setBackground(backgroundColor);
		clblUsername.setText("Nom utilisateur (login): ");

		txtUsername = new Text(loginComposite, SWT.BORDER);
		final GridData gdTxtUsername = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtUsername.verticalIndent = 10;
		txtUsername.setLayoutData(gdTxtUsername);
		// Pre-filled with the last login stored in the properties.
		txtUsername.setText(AdonisProperties.getAdonisProperties().getLastLogin());
		// Each input gets its own ValidationListener; Enter in the login field moves focus to the
		// password, and Enter in the password field validates. On the combo, Enter matches neither
		// branch of keyPressed, so it does nothing there.
		txtUsername.addKeyListener(new ValidationListener());

		final CLabel clblPassword = new CLabel(loginComposite, SWT.NONE);
		final GridData gdLblPassword = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPassword.verticalIndent = 10;
		clblPassword.setLayoutData(gdLblPassword);
		clblPassword.setBackground(backgroundColor);
		clblPassword.setText("Mot de passe : ");

		txtPassword = new Text(loginComposite, SWT.BORDER);
		final GridData gdTxtPassword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtPassword.verticalIndent = 10;
		txtPassword.setLayoutData(gdTxtPassword);
		txtPassword.setEchoChar('*');
		txtPassword.addKeyListener(new ValidationListener());

		final CLabel clblSite = new CLabel(loginComposite, SWT.NONE);
		clblSite.setBackground(backgroundColor);
		clblSite.setText("Site : ");

		// Read-only, so only a stored site can be chosen; the input is an array of SiteDescription
		// labelled by AdonisLabelProvider.
		final ComboViewer siteComboViewer = new ComboViewer(loginComposite, SWT.READ_ONLY);
		final Combo combo = siteComboViewer.getCombo();
		final GridData gdCombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCombo.verticalIndent = 10;
		combo.setLayoutData(gdCombo);
		siteComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		siteComboViewer.setContentProvider(new ArrayContentProvider());

		combo.addKeyListener(new ValidationListener());

		// Récupérarion de la liste des sites
		List<SiteDescription> siteList = AdonisProperties.getAdonisProperties().getSitesList();

		// Si liste vide ajout du site par défaut
		if (siteList == null || (siteList != null && siteList.size() == 0)) {
			final SiteDescription defaultSite = new SiteDescription(DefaultAdonisProperties.getDefaultSite(), DefaultAdonisProperties.getDefaultBD());
			AdonisProperties.getAdonisProperties().addSite(defaultSite);
			siteList = AdonisProperties.getAdonisProperties().getSitesList();
		}

		siteComboViewer.setInput(siteList.toArray());

		// Sélection de l'ancien site si lancement précédent
		if (AdonisProperties.getAdonisProperties().getLastSite() != null) {
			int indexSite = -1;
			for (int i = 0; i < siteList.size(); i++) {
				if (siteList.get(i).getNomSite().equals(AdonisProperties.getAdonisProperties().getLastSite())) {
					indexSite = i;
					siteSelected = siteList.get(i);
				}
			}
			if (indexSite != -1)
				siteComboViewer.getCombo().select(indexSite);
		}

		// Keeps siteSelected in step with the combo; an empty selection or any element that is not
		// a SiteDescription resets it to null.
		siteComboViewer.addSelectionChangedListener(new ISelectionChangedListener()

		{

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {

				final IStructuredSelection selection = (IStructuredSelection) siteComboViewer.getSelection();
				if (selection != null && selection.getFirstElement() instanceof SiteDescription) {
					siteSelected = (SiteDescription) selection.getFirstElement();
				} else {
					siteSelected = null;
				}
			}
		});

		// Two equal columns hold Quitter and Entrer; the progress bar and the message label span
		// both.
		final Composite cmpButtonBar = new Composite(loginComposite, SWT.NONE);
		final GridLayout gl_cmpButtonBar = new GridLayout(2, true);
		gl_cmpButtonBar.horizontalSpacing = 15;
		cmpButtonBar.setLayout(gl_cmpButtonBar);
		final GridData gdCmpButtonBar = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gdCmpButtonBar.heightHint = 97;
		gdCmpButtonBar.verticalIndent = 10;
		cmpButtonBar.setLayoutData(gdCmpButtonBar);
		cmpButtonBar.setBackground(backgroundColor);

		final Button btnQuitter = new Button(cmpButtonBar, SWT.FLAT);
		btnQuitter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnQuitter.setText("Quitter");
		btnQuitter.setImage(IconsRegistry.IMG_EXIT);
		// Quitter goes through close(), which exits the process because exitOnClose is still true.
		btnQuitter.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(final Event e) {
				close();
			}
		});

		btnLogin = new Button(cmpButtonBar, SWT.FLAT);
		btnLogin.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		btnLogin.setText("Entrer");
		btnLogin.setImage(IconsRegistry.IMG_ENTER);
		btnLogin.addListener(SWT.Selection, new ValidationListener());

		progressBar = new ProgressBar(cmpButtonBar, SWT.HORIZONTAL);
		final GridData gdProgressBar = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
		gdProgressBar.verticalIndent = 15;
		progressBar.setLayoutData(gdProgressBar);
		progressBar.setMinimum(0);
		// Range 0 to 10, matching the cycle in Progress, which adds one per tick and wraps to 0
		// after 10.
		progressBar.setMaximum(10);
		progressBar.setSelection(0);

		clblMessage = new CLabel(cmpButtonBar, SWT.NONE);
		final GridData gdClblMessage = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 2, 1);
		// The negative indent pulls the message label up against the progress bar.
		gdClblMessage.verticalIndent = -10;
		clblMessage.setLayoutData(gdClblMessage);
		clblMessage.setBackground(backgroundColor);
		clblMessage.setAlignment(SWT.RIGHT);
		clblMessage.setText("");

		// The shell's visible and clickable area is limited to a rectangle of the initial size
		// whose corner sits one pixel in from the top-left.
		final Region region = new Region();
		final Rectangle pixel = new Rectangle(1, 1, getInitialSize().x, getInitialSize().y);
		region.add(pixel);
		parent.getShell().setRegion(region);

		// Lets the user drag the shell from the logo or the form background: origin holds the
		// mouse-down point in widget coordinates, and each move maps the current point to display
		// coordinates through the shell and places the shell at that point minus origin, so the
		// shell follows the cursor. MouseUp clears origin, so moves without a pressed button are
		// ignored.
		Listener dragListener = new Listener() {
			Point	origin;

			@Override
			public void handleEvent(Event e) {
				// Sets the shell location
				switch (e.type) {
				case SWT.MouseDown:
					origin = new Point(e.x, e.y);
					break;
				case SWT.MouseUp:
					origin = null;
					break;
				case SWT.MouseMove:
					if (origin != null) {
						Point p = display.map(parent.getShell(), null, e.x, e.y);
						parent.getShell().setLocation(p.x - origin.x, p.y - origin.y);
					}
					break;
				}
			}
		};

		// Listeners to move the dialog with the mouse
		loginComposite.addListener(SWT.MouseDown, dragListener);
		loginComposite.addListener(SWT.MouseUp, dragListener);
		loginComposite.addListener(SWT.MouseMove, dragListener);
		imgLabel.addListener(SWT.MouseDown, dragListener);
		imgLabel.addListener(SWT.MouseUp, dragListener);
		imgLabel.addListener(SWT.MouseMove, dragListener);

		parent.pack();

		return container;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Must be called after validation has filled password. The typed text (default platform
	 * encoding) is hashed with MD5, and each byte becomes two lowercase hex digits: adding 0x100
	 * forces three digits and substring(1) drops the leading 1, e.g. 0x0a gives 0x10a, "10a", then
	 * "0a". The 16 bytes give a 32-character string that checkAuthorisation compares with the
	 * stored password. Returns null if MD5 is unavailable.
	 */
	public String getPassword() {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(password.getBytes());
			byte[] byteData = md.digest();
			StringBuffer sb = new StringBuffer();
			for (byte element : byteData) {
				sb.append(Integer.toString((element & 0xff) + 0x100, 16).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			BureauActivator.getLogger().logError(e);
			return null;
		}
	}

	public SiteDescription getSiteSelected() {
		return siteSelected;
	}

	public boolean isAuthentified() {
		return authentified;
	}

	public void setAuthentified(final boolean auth) {
		this.authentified = auth;
	}

	/**
	 * Touches a widget, so it must run on the UI thread; the worker threads reach it only inside
	 * syncExec.
	 */
	private void setMessageError(final String msg) {
		erreurs.setText(msg);
	}

	/**
	 * Stores the site in DAOFactoryTeneo's static state, which checkVersion and registerFactory
	 * then use.
	 */
	private void setCurrentDatabase(final SiteDescription siteSelect) {
		DAOFactoryTeneo.setDBSelected(siteSelect);
	}

	/**
	 * Adds a user inside the editing domain's command stack, so the model change happens in a
	 * write transaction. doExecute adds the user, then saves through the factory's site DAO; a
	 * SauvegardeException is logged, cancelCommand is called, and the exception is kept in
	 * internalError for addUserWithTransaction to check once execute returns.
	 */
	private static final class AddUserRecordingCommand extends RecordingCommand {

		private final Utilisateur	user;
		private final SiteDAO		site;
		private Exception			internalError;

		private Exception getInternalError() {
			return internalError;
		}

		private AddUserRecordingCommand(TransactionalEditingDomain domain, Utilisateur user, SiteDAO site) {
			super(domain);
			this.user = user;
			this.site = site;
		}

		@Override
		protected void doExecute() {
			site.getGestionUtilisateurDAO().addUtilisateur(user);
			try {
				AbstractDAOFactory.getInstance().getSiteDAO().sauver();
				internalError = null;
			} catch (SauvegardeException e) {
				internalError = e;
				BureauActivator.getLogger().logError(e);
				AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.bureau", e.getMessage());
			}
		}
	}

	// Listener de validation du login
	private class ValidationListener implements Listener, KeyListener {
		@Override
		public void handleEvent(final Event e) {
			traiteValidation();
		}

		// Validation automatique à enter si focus sur password
		@Override
		public void keyPressed(final KeyEvent e) {
			// CR, keypad CR and LF are all treated as Enter.
			if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR || e.keyCode == SWT.LF) {
				if (e.widget == txtUsername)
					txtPassword.setFocus();
				else if (e.widget == txtPassword) {
					traiteValidation();
				}
			}
		}

		@Override
		public void keyReleased(final KeyEvent e) {
		}

		/**
		 * Checks run in order login, password, site, and the first failure shows its message and
		 * returns; text made only of spaces counts as empty through trim, but the values stored
		 * later are not trimmed. Next the database version is checked, and only then are the
		 * worker threads started.
		 */
		private void traiteValidation() {
			// Comportements à adopter si le nom d'utilisateur n'est pas rempli
			if (txtUsername.getText().trim().isEmpty()) {
				setMessageError(ERROR_NOM);
				return;
			}

			// Comportements à adopter si le mot de passe n'est pas rempli
			else if (txtPassword.getText().trim().isEmpty()) {
				setMessageError(ERROR_PASSWORD);
				return;
			}

			// Comportements à adopter si le site n'est pas sélectionné
			else if (siteSelected == null) {
				setMessageError(ERROR_SITE);
				return;
			}

			// initialisation du DAO Teneo pour le site sélectionné
			setCurrentDatabase(siteSelected);

			boolean isVersionOk = false;

			try {
				isVersionOk = DAOFactoryTeneo.checkVersion(siteSelected);
			} catch (Exception e) {
				BureauActivator.getLogger().logError(e);
				setMessageError(new StringBuilder("Erreur:").append(e.getMessage()).toString());
				return;
			}
			if (!isVersionOk) {
				setMessageError(ERROR_VERSION);
				return;
			} else {
				// Récupération des attributs userName et pass saisis dans les champs
				userName = txtUsername.getText();
				password = txtPassword.getText();

				// Logique de thread pour chaque authentification
				if (threadAuth == null || !threadAuth.isAlive()) {
					if (threadTeneo == null || !threadTeneo.isAlive()) {
						// threadTeneo is assigned before ThreadAuth starts, because
						// checkAuthorisation polls threadTeneo.isAlive(); if registration has
						// already ended, that wait ends at once.
						threadTeneo = new LaunchTeneo(getShell());
						threadTeneo.start();
					}
					threadAuth = new ThreadAuth();
					threadAuth.start();
					btnLogin.setEnabled(false);
				}
			}

		}
	}

	/**
	 * Call Teneo to check user in the base
	 */
	private int checkAuthorisation() throws Exception {
		// var declartion and init
		Utilisateur userFound = null;

		// Wait until threadTeneo has finished
		while (threadTeneo.isAlive()) {
			// Each pass runs Progress on the UI thread, which advances the bar by one and sleeps
			// 500 ms inside syncExec, so the worker polls about twice a second.
			display.syncExec(new Progress());
		}

		// Get the site DAO
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

		// Base not exists or not responding
		if (site == null)
			return DATABASE_CONNECTION_ERROR;

		// Add default user (for 1st time if needed)
		if (!site.getGestionUtilisateurDAO().getUtilisateurs().iterator().hasNext())
			addUserWithTransaction(site, DefaultAdonisProperties.createDefaultUser());

		// Load user list
		final Iterable<Utilisateur> users = site.getGestionUtilisateurDAO().getUtilisateurs();

		// Loop for all user to get the corresponding login
		for (final Utilisateur user : users) {
			// Exact, case-sensitive comparison with the login typed at validation; the first match
			// wins.
			if (user.getLogin().equals(getUserName())) {
				userFound = user;
				break;
			}

		}

		// if userFound == null means login not found
		if (userFound == null)
			return LOGIN_INCORRECT;

		// Check password
		if (userFound.getMotDePasse().equals(getPassword())) {
			// On a match, the user is published to Application and UtilisateurCourant before 0 is
			// returned.
			Application.setLoggedUser(userFound);
			UtilisateurCourant.setInstance(userFound);
			UtilisateurCourant.setAuthentified(true);
			return 0;
		}

		return PASS_INCORRECT;
	}

	/**
	 * CommandStack.execute does not pass on the SauvegardeException, so failure is detected
	 * through the command's internalError and rethrown as an initialisation error.
	 */
	private void addUserWithTransaction(SiteDAO site, final Utilisateur user) throws AdonisInitialisationException {
		// If no users add the default user
		TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		AddUserRecordingCommand command = new AddUserRecordingCommand(editDomain, user, site);

		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(command);
		if (command.getInternalError() != null)
			throw new AdonisInitialisationException("Impossible d'ajouter les utilisateurs au site. Veuillez vérifier si vous avez les droits de modification sur la base");
	}

	// thread pour récupérer la liste des objets factory
	private class LaunchTeneo extends Thread {
		Shell	shell;

		public LaunchTeneo(final Shell shell) {
			this.shell = shell;
		}

		@Override
		public void run() {
			try {
				// Registers the factory for the database chosen by setCurrentDatabase. On failure,
				// an error dialog opens on the UI thread, and the button and progress bar are
				// reset so the user can try again.
				DAOFactoryTeneo.registerFactory(true);
			} catch (final Exception e) {
				display.syncExec(new Runnable() {

					@Override
					public void run() {
						MessageDialog.openError(shell, "Erreur", new StringBuilder("Attention impossible de se connecter à la base.\r\n Détails:").append(e.getLocalizedMessage()).toString());
						authentified = false;
						btnLogin.setEnabled(true);
						progressBar.setSelection(0);
					}

				});
				BureauActivator.getLogger().logError(e);
			}
		}
	}

	// Thread d'authentification
	private class ThreadAuth extends Thread {
		@Override
		public void run() {
			try {
				// 0 passes a null message (success); each other code maps to its own message.
				final int resultAuthorisation = checkAuthorisation();
				if (resultAuthorisation == 0) {
					// User authorized to work
					MiseAJourAuthorisationDansThreadIhm(null);
				} else if (resultAuthorisation == LOGIN_INCORRECT) {
					// Invalid user
					MiseAJourAuthorisationDansThreadIhm("Utilisateur inconnu");
				} else if (resultAuthorisation == PASS_INCORRECT) {
					// Invalid password
					MiseAJourAuthorisationDansThreadIhm("Mot de passe invalide");
				} else {
					// Connection to base impossible. Page general error
					MiseAJourAuthorisationDansThreadIhm("Erreur de connection à la base");
				}
			} catch (final Exception e) {
				// Any exception, including a failed default-user insert, is shown with its message
				// after the "Erreur:" prefix.
				MiseAJourAuthorisationDansThreadIhm(new StringBuilder("Erreur:").append(e.getMessage()).toString());
			}
		}

		/**
		 * Runs on the UI thread and blocks the worker until it finishes. A null errMessage means
		 * success: exitOnClose is cleared first, so the close() that follows reaches super.close()
		 * instead of exiting the process.
		 */
		private void MiseAJourAuthorisationDansThreadIhm(final String errMessage) {
			display.syncExec(new Runnable() {

				@Override
				public void run() {
					progressBar.setSelection(0);
					if (errMessage != null) {
						authentified = false;
						btnLogin.setEnabled(true);
						setMessageError(errMessage);

					} else {
						authentified = true;
						exitOnClose = false;
						close();// Valide le dialog

					}
				}
			});
		}
	}

	/**
	 * Only its run() is used, as the runnable passed to syncExec from checkAuthorisation; it is
	 * never started as a thread.
	 */
	private class Progress extends Thread {
		@Override
		public void run() {
			int progress = progressBar.getSelection();
			// Wraps the bar, e.g. 10 becomes 11, which exceeds 10, so it restarts at 0.
			if (++progress > 10)
				progress = 0;

			progressBar.setSelection(progress);

			// pause of 500ms
			try {
				sleep(500);
			} catch (final InterruptedException e) {
			}
		}
	}

}
