/*
 * Eclipse editor that lists users in a table, shows the selected user's details in read-only
 * fields, and shows the user's access rights in a separate composite. Selecting a row stores the
 * user in currentUser, fills the fields and enables the buttons collected in enabledGroupe1. Add,
 * edit, deactivate and delete first take the user lock through the verrou manager. They then
 * change the model inside a RecordingCommand on the shared transactional editing domain's command
 * stack and refresh the view. Each refresh clears the selection, empties the fields and disables
 * the buttons, so a row must be selected again before the next action.
 */
package fr.lanvatia.adonis.gestionutilisateurs.editor;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.composites.droitsacces.DroitsAccesComposite;
import fr.lanvatia.adonis.gestionutilisateurs.editor.input.GestionUtilisateursEditorInput;
import fr.lanvatia.adonis.gestionutilisateurs.util.UserUtil;
import fr.lanvatia.adonis.gestionutilisateurs.util.UtilisateurTableUtil;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.UtilisateurWizard;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class UtilisateursEditorPart extends EditorPart {

	public static final String ID = "fr.lanvatia.adonis.gestionutilisateurs.editor.utilisateurs";
	/**
	 * Static, so getCurrentEditorInput returns the input of whichever instance ran init last, not
	 * the input of a particular instance.
	 */
	private static IEditorInput editorInput;

	/**
	 * Resolved once from the factory singleton when the part is constructed; later DAO calls go
	 * through this field.
	 */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

	/**
	 * The user that the details, rights and action buttons work on. It is set by table selection,
	 * or by the add wizard inside its command.
	 */
	private Utilisateur currentUser;

	private Text txtNom;
	private Text txtPrenom;
	private Text txtEmail;
	private Text txtRole;
	private Text txtLogin;
	private Text txtPassword;
	private Table usersTable;
	private TableViewer usersTableViewer;
	private DroitsAccesComposite droitsAccesComposite;
	/**
	 * The edit, delete and deactivate buttons. They are toggled together because they all act on
	 * currentUser.
	 */
	private final List<Control> enabledGroupe1 = new ArrayList<Control>();

	public UtilisateursEditorPart() {
	}

	@Override
	public void init(IEditorSite editorSite, IEditorInput input) throws PartInitException {
		// Rejects any other input type with an unchecked exception rather than a
		// PartInitException.
		if (!(input instanceof GestionUtilisateursEditorInput))
			throw new RuntimeException("Wrong input"); //$NON-NLS-1$
		setSite(editorSite);
		setInput(input);
		UtilisateursEditorPart.editorInput = input;
	}

	@Override
	public void createPartControl(Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		// Two columns: the users group on the left spans two rows, and the details and rights
		// groups stack in the right column.
		container.setLayout(new GridLayout(2, false));

		final Group grpUtlisateurs = new Group(container, SWT.NONE);
		grpUtlisateurs.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		grpUtlisateurs.setText("Utlisateurs");
		grpUtlisateurs.setLayout(new GridLayout(1, false));
		grpUtlisateurs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));

		usersTableViewer = new TableViewer(grpUtlisateurs, SWT.BORDER | SWT.FULL_SELECTION);
		usersTable = usersTableViewer.getTable();
		usersTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The table is bound once to the DAO's user collection, so later refreshes only re-read
		// that collection and never rebind it.
		UtilisateurTableUtil.initTableViewer(usersTableViewer, site.getGestionUtilisateurDAO().getUtilisateurs());
		usersTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				final IStructuredSelection s = (IStructuredSelection) usersTableViewer.getSelection();
				// An empty selection, such as the one set by clearSelection, fails the instanceof
				// test. In that case currentUser keeps its previous value and the buttons stay as
				// they are.
				if (s != null && s.getFirstElement() instanceof Utilisateur) {
					currentUser = (Utilisateur) s.getFirstElement();
					refreshSelectedUserData();
					setEnabledGroupe1(true);
				}
			}
		});
		// Double-click opens the edit wizard directly, without going through the enabled state of
		// the Modifier button.
		usersTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				UtilisateursEditorPart.this.openEditWizard();
			}
		});

		final Composite composite = new Composite(grpUtlisateurs, SWT.NONE);
		// Four equal-width columns, one for each action button.
		composite.setLayout(new GridLayout(4, true));
		composite.setLayoutData(new GridData(SWT.END, SWT.FILL, false, false, 1, 1));

		final Button btnAjouterUser = new Button(composite, SWT.NONE);
		btnAjouterUser.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnAjouterUser.setText("Ajouter");
		btnAjouterUser.setImage(IconsRegistry.IMG_ADD);
		btnAjouterUser.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				UtilisateursEditorPart.this.openAddWizard();
			}
		});

		final Button btnModifier = new Button(composite, SWT.NONE);
		btnModifier.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnModifier.setText("Modifier");
		btnModifier.setImage(IconsRegistry.IMG_EDIT);
		btnModifier.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				UtilisateursEditorPart.this.openEditWizard();
			}
		});
		// The add button is not in this list, so it stays enabled even when no user is selected.
		enabledGroupe1.add(btnModifier);

		final Button btnSupprimerUser = new Button(composite, SWT.NONE);
		btnSupprimerUser.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnSupprimerUser.setText("Supprimer");
		btnSupprimerUser.setImage(IconsRegistry.IMG_DELETE);
		btnSupprimerUser.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				UtilisateursEditorPart.this.deleteUser();
			}
		});
		enabledGroupe1.add(btnSupprimerUser);

		final Button btnDesactiver = new Button(composite, SWT.NONE);
		btnDesactiver.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnDesactiver.setText("Désactiver");
		btnDesactiver.setImage(IconsRegistry.IMG_DESACTIVATE_USER);
		btnDesactiver.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				UtilisateursEditorPart.this.desactivateUser();
			}
		});
		enabledGroupe1.add(btnDesactiver);

		final Group grpDetails = new Group(container, SWT.NONE);
		grpDetails.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		grpDetails.setText("Details");
		grpDetails.setLayout(new GridLayout(2, false));
		grpDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		final Label lblNom = new Label(grpDetails, SWT.NONE);
		lblNom.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblNom.setText("Nom : ");

		txtNom = new Text(grpDetails, SWT.BORDER);
		txtNom.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtNom.setEditable(false);

		final Label lblPrnom = new Label(grpDetails, SWT.NONE);
		lblPrnom.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblPrnom.setText("Prénom : ");

		txtPrenom = new Text(grpDetails, SWT.BORDER);
		txtPrenom.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtPrenom.setEditable(false);

		final Label lblEmail = new Label(grpDetails, SWT.NONE);
		lblEmail.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblEmail.setText("E-mail : ");

		txtEmail = new Text(grpDetails, SWT.BORDER);
		txtEmail.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtEmail.setEditable(false);

		final Label lblRle = new Label(grpDetails, SWT.NONE);
		lblRle.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblRle.setText("Rôle : ");

		txtRole = new Text(grpDetails, SWT.BORDER);
		txtRole.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtRole.setEditable(false);

		final Label lblLogin = new Label(grpDetails, SWT.NONE);
		lblLogin.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblLogin.setText("Login : ");

		txtLogin = new Text(grpDetails, SWT.BORDER);
		txtLogin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtLogin.setEditable(false);

		final Label lblMotDePasse = new Label(grpDetails, SWT.NONE);
		lblMotDePasse.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblMotDePasse.setText("Mot de passe : ");

		txtPassword = new Text(grpDetails, SWT.BORDER | SWT.PASSWORD);
		txtPassword.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtPassword.setEditable(false);

		// An empty label and an unnamed label fill one more row of the two-column details grid.
		final Label label = new Label(grpDetails, SWT.NONE);
		label.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		new Label(grpDetails, SWT.NONE);

		final Group grpDroitsDaccs = new Group(container, SWT.NONE);
		grpDroitsDaccs.setText("Droits d'accès");
		grpDroitsDaccs.setFont(SWTResourceManager.getFont("Segoe UI", 9, SWT.BOLD));
		grpDroitsDaccs.setLayout(new GridLayout(1, false));
		grpDroitsDaccs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));

		droitsAccesComposite = new DroitsAccesComposite(grpDroitsDaccs, SWT.NONE);
		droitsAccesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

	/**
	 * Pushes every field of currentUser into the read-only texts and the rights composite.
	 * Appending "" turns each value, including the role description, into a String before setText.
	 */
	private void refreshSelectedUserData() {

		if (currentUser != null) {
			droitsAccesComposite.setInputDroitsTableViewer(currentUser);
			txtNom.setText(currentUser.getNom() + "");
			txtPrenom.setText(currentUser.getPrenom() + "");
			txtRole.setText(UserUtil.getRoleDescription(currentUser.getRole()) + "");
			txtEmail.setText(currentUser.getEmail() + "");
			txtLogin.setText(currentUser.getLogin() + "");
			txtPassword.setText(currentUser.getMotDePasse() + "");
		}
	}

	@Override
	public void setFocus() {
		// Each time the editor gains focus, the selection is cleared and the table is re-read, so
		// the details panel starts empty.
		refresh();
	}

	/**
	 * Clearing must come before the table refresh, so the fields and buttons reset even if the
	 * refresh reselects nothing.
	 */
	private void refresh() {
		clearSelection();
		refreshUsersTableViewer();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	/**
	 * Every change is executed at once on the command stack, so the editor never holds unsaved
	 * state and doSave has nothing to do.
	 */
	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	private void openAddWizard() {
		// Stops without opening the wizard if the lock on users cannot be obtained.
		if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()
				.verrouilleUtilisateurs(getSite().getShell()))
			return;

		final UtilisateurWizard wizard = new UtilisateurWizard();
		final WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);

		final int res = dialog.open();
		// Only an OK result adds the user. A cancelled wizard leaves the model untouched.
		if (res == Dialog.OK) {
			final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
			EditorUtils.getTransactionalEditingDomain().getCommandStack()
					.execute(new RecordingCommand(editDomain) {
						@Override
						protected void doExecute() {
							currentUser = wizard.getUtilisateur();
							site.getGestionUtilisateurDAO().addUtilisateur(currentUser);
						}
					});

			// refresh clears the selection, so the newly added user is stored in currentUser but
			// is not shown as selected.
			refresh();
		}
	}

	private void openEditWizard() {
		if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()
				.verrouilleUtilisateurs(getSite().getShell()))
			return;

		// The wizard is seeded with the selected user's current values.
		final UtilisateurWizard wizard = new UtilisateurWizard(currentUser);
		final WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);

		final int res = dialog.open();
		if (res == Dialog.OK) {
			final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
			EditorUtils.getTransactionalEditingDomain().getCommandStack()
					.execute(new RecordingCommand(editDomain) {
						@Override
						protected void doExecute() {
							final Utilisateur user = wizard.getUtilisateur();
							currentUser.setNom(user.getNom());
							currentUser.setPrenom(user.getPrenom());
							currentUser.setEmail(user.getEmail());
							currentUser.setLogin(user.getLogin());
							currentUser.setMotDePasse(user.getMotDePasse());
							currentUser.setRole(user.getRole());
						}
					});
			// Only the viewer is refreshed, not refresh(), so the selection and details stay on
			// the edited user and show its new values.
			refreshUsersTableViewer();
			refreshSelectedUserData();
			droitsAccesComposite.setInputDroitsTableViewer(currentUser);
		}
	}

	private void deleteUser() {

		// The label is built before the confirmation, so the dialog can name the user as surname
		// followed by first name.
		final String strUserToDelete = currentUser.getNom() + " " + currentUser.getPrenom();
		final boolean res = MessageDialog.openConfirm(getSite().getShell(), "Supprimer un utilisateur",
				"Voulez-vous supprimer le compte utilisateur \"" + strUserToDelete + "\" ? "
						+ "Ce compte n'existera plus, et les données attachées à celui-ci seront toutes rendues à votre compte!");
		// The deletion goes ahead only when the user confirms.
		if (res && currentUser != null) {
			// Guards the last site administrator. With two administrators, getNbAS returns 2 and
			// the delete proceeds. With one, it returns 1, so 1 <= 1 shows the error and nothing
			// is removed.
			if (UtilisateurUtil.isAdministrateurSite(currentUser) && getNbAS() <= 1)
				MessageDialog.openError(getSite().getShell(), "Suppression impossible!",
						"Vous ne pouvez pas supprimer le dernier Administrateur de Site");
			else
				delete(currentUser);
		}
	}

	/**
	 * Unlike deleteUser, this method takes the lock before asking for confirmation, so a refused
	 * lock skips the dialog.
	 */
	protected void desactivateUser() {
		if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()
				.verrouilleUtilisateurs(getSite().getShell()))
			return;
		final String strUserToDelete = currentUser.getNom() + " " + currentUser.getPrenom();
		final boolean res = MessageDialog.openConfirm(getSite().getShell(),
				"Désactivation d'un compte utilisateur","Voulez-vous désactiver le compte utilisateur \"" + strUserToDelete +
				"\" ? "	+ "Ce compte sera supprimé logiquement, c'est-à-dire qu'il sera toujours disponible dans la liste des données désactivées. "
						+ "\nL'utilisateur conservera néanmoins toutes ses données attachées à son compte.");
		if (res && currentUser != null) {
			// Applies the same last-administrator rule as deleteUser: deactivation is refused when
			// the selected user is a site administrator and the count is at most one.
			if (UtilisateurUtil.isAdministrateurSite(currentUser) && getNbAS() <= 1)
				MessageDialog.openError(getSite().getShell(), "Suppression impossible!",
						"Vous ne pouvez pas désactiver le dernier Administrateur du Site");
			else {
				final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
				EditorUtils.getTransactionalEditingDomain().getCommandStack()
						.execute(new RecordingCommand(editDomain) {
							@Override
							protected void doExecute() {
								// Deactivation is recorded by passing the user to the DAO's
								// deactivated-user method, inside the same kind of recorded
								// command as the other actions.
								site.getGestionUtilisateurDAO().addUtilisateurDesactive(currentUser);
							}
						});
				refresh();
			}
		}
	}

	/**
	 * Takes the lock only after deleteUser has confirmed, so a refused lock ends the operation
	 * after the dialog has already been accepted.
	 */
	private void delete(final Utilisateur user) {
		if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()
				.verrouilleUtilisateurs(getSite().getShell()))
			return;
		if (user != null) {
			final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
			EditorUtils.getTransactionalEditingDomain().getCommandStack()
					.execute(new RecordingCommand(editDomain) {
						@Override
						protected void doExecute() {
							// Removal goes through the DAO inside the recorded command, so it
							// stays on the command stack like the other changes.
							site.getGestionUtilisateurDAO().removeUtilisateur(user);
						}
					});
			refresh();
		}
	}

	/**
	 * Counts users for which UtilisateurUtil reports a site administrator, scanning the DAO's
	 * current user list on every call. The result is 0 for an empty list.
	 */
	private int getNbAS() {
		int nbAS = 0;
		for (final Utilisateur user : site.getGestionUtilisateurDAO().getUtilisateurs())
			if (UtilisateurUtil.isAdministrateurSite(user))
				nbAS++;
		return nbAS;
	}

	/**
	 * Applies one enabled state to every control registered in enabledGroupe1.
	 */
	private void setEnabledGroupe1(final boolean b) {
		for (final Control c : enabledGroupe1)
			c.setEnabled(b);
	}

	private void refreshUsersTableViewer() {
		usersTableViewer.refresh();
	}

	private void clearSelection() {
		// A null selection deselects all rows. The selection listener then sees no Utilisateur and
		// changes nothing.
		usersTableViewer.setSelection(null);
		droitsAccesComposite.clearDroitsTableViewer();
		setEnabledGroupe1(false);
		txtNom.setText("");
		txtPrenom.setText("");
		txtEmail.setText("");
		txtRole.setText("");
		txtLogin.setText("");
		txtPassword.setText("");
	}

	/**
	 * Gives static access to the input stored by the last init call, or null if no instance has
	 * been initialised.
	 */
	public static IEditorInput getCurrentEditorInput() {
		return UtilisateursEditorPart.editorInput;
	}

}
