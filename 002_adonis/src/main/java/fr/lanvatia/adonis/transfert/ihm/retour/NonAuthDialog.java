/*
 * Asks the user to pick an experimenter for a field session that has none. It shows the entry
 * name, the session's start and end, and the given user's login, password, last name and first
 * name as read-only fields whenever those values are non-empty. The combo lists every user from
 * the site's user-management DAO and writes the choice into userSelected. Pressing OK copies that
 * value into the session with setExperimentateur. The dialog creates only an OK button, and its
 * shell style omits SWT.CLOSE.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.provider.UtilisateurItemProviderAdapterFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class NonAuthDialog  extends TitleAreaDialog {

	private final Session session;
	private final String nom;
	/**
	 * The user whose details are shown; it may be null, and then none of the login, password or
	 * name rows appear.
	 */
	private final Utilisateur user;

	/**
	 * Starts as the current user, so OK stores a user even if the combo's selection listener never
	 * assigns one.
	 */
	private Utilisateur userSelected = UtilisateurCourant.getInstance();

	public NonAuthDialog(Shell parentShell, Session session, String nom, Utilisateur experimentateur) {
		super(parentShell);
		// RESIZE | TITLE without CLOSE gives a resizable window with a title bar but no close
		// button in the trim.
		setShellStyle(SWT.RESIZE | SWT.TITLE);
		this.session = session;
		this.nom = nom;
		this.user = experimentateur;
	}

	/**
	 * Configure the shell.
	 * @param shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Transfert depuis le terrain");
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Session non identifiée");
		// Message type 2 is IMessageProvider.WARNING, so the title area shows a warning icon next
		// to this prompt.
		setMessage("Merci de choisir un experimentateur pour cette session.", 2);
		return contents;
	}

	/**
	 * Replaces the default OK and Cancel pair with a single default OK button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		//the Ok button
		Button okBtn = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// Runs on each click of OK and reads only fields. The session gets whichever user the
		// combo last reported, or the current user if it reported none.
		okBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				session.setExperimentateur(userSelected);
			}
		});
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Delegates unchanged, so the size comes from the preferred size computed for the
		// contents.
		return super.getInitialSize();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Two columns: each label takes the left cell and its field the right, so every label and
		// field pair created below forms one row.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 20;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		Label lblSaisie = new Label(container, SWT.NONE);
		lblSaisie.setText("Saisie : ");
		Text saisieText = new Text(container, SWT.BORDER);
		saisieText.setEditable(false);
		saisieText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		saisieText.setText(nom);

		Label lblDebut = new Label(container, SWT.NONE);
		lblDebut.setText("Debut : ");
		Text debutText = new Text(container, SWT.BORDER);
		debutText.setEditable(false);
		debutText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// getDateDebut is formatted without a null check, so the session must have a start date.
		String dateDebut = FormatUtil.getSimpleDateHeureFormat().format(session.getDateDebut());
		debutText.setText(dateDebut);

		Label lblFin = new Label(container, SWT.NONE);
		lblFin.setText("Fin : ");
		Text finText = new Text(container, SWT.BORDER);
		finText.setEditable(false);
		finText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// A session without an end date leaves the Fin field empty.
		if(session.getDateFin() != null) {
			String dateFin = FormatUtil.getSimpleDateHeureFormat().format(session.getDateFin());
			finText.setText(dateFin);
		}

		// Each optional row below is added only when the user exists and the value is non-null and
		// non-empty. A missing value drops the whole row rather than showing a blank field.
		if(user != null && user.getLogin() != null && !user.getLogin().isEmpty()) {
			Label l = new Label(container, SWT.NONE);
			l.setText("Login : ");
			Text t = new Text(container, SWT.BORDER);
			t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			t.setEditable(false);
			t.setText(user.getLogin());
		}

		if(user != null && user.getMotDePasse() != null && !user.getMotDePasse().isEmpty()) {
			Label l = new Label(container, SWT.NONE);
			l.setText("Mot De Passe : ");
			// SWT.PASSWORD masks the characters shown in this read-only field.
			Text t = new Text(container, SWT.BORDER | SWT.PASSWORD);
			t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			t.setEditable(false);
			t.setText(user.getMotDePasse());
		}

		if(user != null && user.getNom() != null && !user.getNom().isEmpty()) {
			Label l = new Label(container, SWT.NONE);
			l.setText("Nom : ");
			Text t = new Text(container, SWT.BORDER);
			t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			t.setEditable(false);
			t.setText(user.getNom());
		}

		if(user != null && user.getPrenom() != null && !user.getPrenom().isEmpty()) {
			Label l = new Label(container, SWT.NONE);
			l.setText("Prenom : ");
			Text t = new Text(container, SWT.BORDER);
			t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			t.setEditable(false);
			t.setText(user.getPrenom());
		}

		// An empty composite spanning both columns with a 15-pixel height hint, used as vertical
		// spacing before the experimenter selector.
		Composite glue = new Composite(container, SWT.NONE);
		GridData gluegd = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gluegd.heightHint = 15;
		gluegd.widthHint = 15;
		glue.setLayoutData(gluegd);

		Label lblExprimentateur = new Label(container, SWT.NONE);
		lblExprimentateur.setText("Expérimentateur : ");
		ComboViewer comboViewer = new ComboViewer(container, SWT.NONE);
		Combo combo = comboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		comboViewer.setContentProvider(new ArrayContentProvider());
		// Labels come from the EMF item providers generated for the user model, so each entry
		// shows that provider's text for the user.
		comboViewer.setLabelProvider(new AdapterFactoryLabelProvider(new UtilisateurItemProviderAdapterFactory()));
		comboViewer.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs());

		// Registered before the initial setSelection below, so the preselection also passes
		// through it. Only a Utilisateur first element updates userSelected, so an empty selection
		// keeps the previous value.
		comboViewer.addSelectionChangedListener((e) -> {
			IStructuredSelection selection = (IStructuredSelection) comboViewer.getSelection();
			if(selection != null && selection.getFirstElement() instanceof Utilisateur)
				userSelected = (Utilisateur) selection.getFirstElement();
		});
		// Preselects the current user. If the current user matches none of the listed users, the
		// combo shows nothing and userSelected keeps its initial value.
		comboViewer.setSelection(new StructuredSelection(new Object[] { UtilisateurCourant.getInstance() }));

		container.pack();
		return container;
	}

	/**
	 * A plain field rather than a widget value, so it can still be read after the dialog has
	 * closed and its widgets are disposed.
	 */
	public Utilisateur getUserSelected() {
		return userSelected;
	}
}
