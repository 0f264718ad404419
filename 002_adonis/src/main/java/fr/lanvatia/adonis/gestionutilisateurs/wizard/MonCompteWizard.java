/*
 * A single-page wizard for editing the signed-in user's own account. It wraps a
 * UtilisateurDetailsPage built from the given user with the role field locked. On finish, the user
 * returned by the page replaces the stored one.
 */
package fr.lanvatia.adonis.gestionutilisateurs.wizard;

import fr.lanvatia.adonis.gestionutilisateurs.wizard.pages.UtilisateurDetailsPage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.jface.wizard.Wizard;

/**
 * Permet d'éditer un utilisateur.
 * 
 */
public class MonCompteWizard extends Wizard {
	private static final String TITLE = "Mon compte";

	private UtilisateurDetailsPage detailsPage;
	private Utilisateur utilisateur;

	/**
	 * Constructeur.
	 * 
	 * @param utilisateur
	 *            utilisateur à éditer
	 */
	public MonCompteWizard(final Utilisateur utilisateur) {
		setWindowTitle(TITLE);
		detailsPage = new UtilisateurDetailsPage(utilisateur);
		this.utilisateur = utilisateur;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		// The role is locked before the page is added, so users cannot change their own role.
		detailsPage.setRoleEditable(false);
		addPage(detailsPage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean performFinish() {
		// Whatever the page returns becomes the result read by MonCompteHandler.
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
