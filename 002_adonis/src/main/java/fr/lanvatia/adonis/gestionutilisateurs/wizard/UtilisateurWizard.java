/*
 * A single-page wizard for creating or editing a user through a UtilisateurDetailsPage. The
 * no-argument form starts with a blank page and no user until finish. The other form edits the
 * given user and locks the role when that user equals the current one. performFinish stores the
 * page's user for getUtilisateur.
 */
package fr.lanvatia.adonis.gestionutilisateurs.wizard;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.pages.UtilisateurDetailsPage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.wizard.Wizard;

/**
 * Permet d'éditer un utilisateur.
 * 
 */
public class UtilisateurWizard extends Wizard {
	private static final String TITLE = "Gestion des utilisateurs";

	private final UtilisateurDetailsPage detailsPage;
	private Utilisateur utilisateur;

	/**
	 * Constructeur.
	 */
	public UtilisateurWizard() {
		setWindowTitle(TITLE);
		// The utilisateur field stays null here until performFinish runs.
		detailsPage = new UtilisateurDetailsPage();
	}

	/**
	 * Constructeur.
	 * 
	 * @param utilisateur utilisateur à éditer
	 */
	public UtilisateurWizard(final Utilisateur utilisateur) {
		setWindowTitle(TITLE);
		detailsPage = new UtilisateurDetailsPage(utilisateur);
		// EcoreUtil.equals compares the two objects by content, not identity, so a copy of the
		// current user also locks the role.
		if (EcoreUtil.equals(utilisateur, UtilisateurCourant.getInstance())) {
			detailsPage.setRoleEditable(false);
		}
		this.utilisateur = utilisateur;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		addPage(detailsPage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean performFinish() {
		// Finishing always succeeds; no check is made here on the page's content.
		utilisateur = detailsPage.getUtilisateur();
		return true;
	}

	/**
	 * @return the utilisateur
	 */
	public Utilisateur getUtilisateur() {
		return utilisateur;
	}

}
