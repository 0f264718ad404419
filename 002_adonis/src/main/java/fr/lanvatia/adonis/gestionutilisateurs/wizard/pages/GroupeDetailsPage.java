/*
 * Wizard page that collects a group's name and its member users, then hands them back to the
 * wizard. createControl builds a name field and a two-list selector: the left list holds users
 * from the DAO and the right list holds the chosen members. In edit mode, when a group is passed
 * to the constructor, the left list holds only non-members and the right list holds the group's
 * current users. Each name edit or selector event re-runs validatePage, which sets page
 * completeness and the error message. The wizard then reads getGroupe for a new Groupe carrying
 * the typed name, and getNewSelectedUsers for the right-list contents.
 */
package fr.lanvatia.adonis.gestionutilisateurs.wizard.pages;

import fr.lanvatia.adonis.core.comparator.UtilisateurTester;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class GroupeDetailsPage extends WizardPage {

	private static final String TITLE = "Renseignements sur le groupe";
	private static final String DESC = "Veuillez saisir les informations sur le groupe.";
	private static final String ERROR = "Merci de remplir les champs obligatoires!";
	private static final String ERROR_EXIST = "Ce groupe existe déjà! Veuillez saisir un autre nom de groupe.";
	private Text txtNom;
	private ListSelector listSelector;
	/**
	 * Group being edited, or null when creating. Set only by the second constructor, and replaced
	 * by the new object built in getGroupe.
	 */
	private Groupe groupe;

	public GroupeDetailsPage() {
		super("wizardPage");
		setTitle(TITLE);
		setDescription(DESC);
	}

	public GroupeDetailsPage(Groupe g) {
		super("wizardPage");
		setTitle(TITLE);
		setDescription(DESC);
		this.groupe = g;
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout glContainer = new GridLayout(2, false);
		glContainer.verticalSpacing = 10;
		container.setLayout(glContainer);
		setControl(container);
		
		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNom.setText("Nom : *");

		txtNom = new Text(container, SWT.BORDER);
		GridData gdTxtNom = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdTxtNom.horizontalIndent = 5;
		txtNom.setLayoutData(gdTxtNom);
		txtNom.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
		
		Label lblUtilisateurs = new Label(container, SWT.NONE);
		lblUtilisateurs.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lblUtilisateurs.setText("Utilisateurs : *");

		// The filter passed here decides which users match the selector's search pattern.
		listSelector = new ListSelector(container, SWT.NULL, new AdonisLabelProvider(), new UtilisateurFiltre());
		listSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();

		// In create mode, every user from the DAO starts on the left side.
		for (Utilisateur u : AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs()) {
			utilisateurs.add(u);
		}
		listSelector.setViewerLeftInput(utilisateurs.toArray());
		listSelector.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(final EventObject e) {
				validatePage();
			}
		});

		// The page starts incomplete. Only validatePage can mark it complete, once a name is typed
		// and at least one user is on the right.
		setPageComplete(false);

		// In edit mode the left input is replaced with the non-members, so no user shows on both
		// sides. Validation then runs at once because the pre-filled values may already satisfy
		// it.
		if (groupe != null) {
			txtNom.setText(groupe.getNom());
			listSelector.setViewerLeftInput(getDeselectedUsers(groupe).toArray());
			listSelector.setViewerRightInput(groupe.getUtilisateurs().toArray());
			validatePage();
		}

	}

	/**
	 * Case-insensitive substring match of the pattern against "prenom nom". For example, pattern
	 * "ANA S" becomes "ana s" and matches a user whose lowercased full name is "ana silva".
	 */
	private class UtilisateurFiltre extends ListSelectorFiltre {

		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			final String p = getPattern().toLowerCase();
			// A blank or whitespace-only pattern matches nothing. The untrimmed lowercased pattern
			// is what gets matched, so spaces typed around it must also appear in the name.
			if (getPattern().trim().equals("")) {
				return false;
			}
			if (element instanceof Utilisateur) {
				final String e = ((Utilisateur) element).getPrenom().toLowerCase() + " " + ((Utilisateur) element).getNom().toLowerCase();
				if (e.contains(p)) {
					return true;
				}
			}
			return false;
		}

	}

	/**
	 * Checks run in order: the trimmed name must be non-empty and the right list must hold at
	 * least one user, then the name must not belong to another group. Editing group "A" and
	 * keeping "A" passes, while typing the name of an existing group "B" fails with ERROR_EXIST.
	 */
	private void validatePage() {
		final String name = txtNom.getText().trim();
		if (name.isEmpty() || listSelector.getViewerRightInput() == null || listSelector.getViewerRightInput().length <= 0) {
			setPageComplete(false);
			setErrorMessage(ERROR);
		} else if (isNameGroupExist(name) && (groupe == null || !groupe.getNom().equals(name))) {
			setPageComplete(false);
			setErrorMessage(ERROR_EXIST);
		} else {
			setPageComplete(true);
			setErrorMessage(null);
		}
	}
	
	/**
	 * Exact, case-sensitive comparison against every group the DAO returns. Each call queries the
	 * DAO again.
	 */
	private boolean isNameGroupExist(String nom) {
		for (Groupe grp : AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getGroupes()) {
			if (grp.getNom().equals(nom)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a fresh Groupe from the untrimmed field text with no users attached. Members come
	 * separately from getNewSelectedUsers.
	 */
	public Groupe getGroupe() {
		groupe = UtilisateurFactory.eINSTANCE.createGroupe();
		groupe.setNom(txtNom.getText());
		return groupe;
	}

	public List<Utilisateur> getNewSelectedUsers() {
		List<Utilisateur> users = new ArrayList<Utilisateur>();
		// Each element currently on the right side is cast to Utilisateur.
		for (Object obj : listSelector.getViewerRightInput()) {
			Utilisateur user = (Utilisateur) obj;
			users.add(user);
		}
		return users;
	}
	
	/**
	 * Collects the users not in gp; used in edit mode to fill the left list.
	 */
	private List<Utilisateur> getDeselectedUsers(Groupe gp) {
		List<Utilisateur> users = new ArrayList<Utilisateur>();
		for (Utilisateur user : AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs()) {
			if (!isUserExistInGroupe(user, gp)) {
				users.add(user);
			}
		}
		return users;
	}
	
	private boolean isUserExistInGroupe(Utilisateur user, Groupe gp) {
		UtilisateurTester userTester = new UtilisateurTester(user); // To check existence using equals method
		for (Utilisateur u : gp.getUtilisateurs()) {
			if (userTester.equals(u)) {
				return true;
			}
		}
		return false;
	}
	

}
