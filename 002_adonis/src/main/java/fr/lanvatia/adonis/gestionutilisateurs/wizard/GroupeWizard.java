package fr.lanvatia.adonis.gestionutilisateurs.wizard;

import fr.lanvatia.adonis.gestionutilisateurs.wizard.pages.GroupeDetailsPage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Permet d'éditer un groupe.
 * 
 */
public class GroupeWizard extends Wizard {
	private static final String TITLE = "Gestion des groupes";
	
	private GroupeDetailsPage detailsPage;
	private Groupe groupe;
	/**
	 * Starts empty so getUtilisateurs never returns null before the wizard finishes.
	 */
	private List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();
	
	/**
	 * Constructeur.
	 */
	public GroupeWizard() {
		setWindowTitle(TITLE);
		detailsPage = new GroupeDetailsPage();
	}
	
	/**
	 * Constructeur.
	 * @param groupe groupe à éditer
	 */
	public GroupeWizard(final Groupe groupe) {
		setWindowTitle(TITLE);
		this.groupe = groupe;
		detailsPage = new GroupeDetailsPage(groupe);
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
		// The group and users are replaced only on finish; after a cancel getGroupe returns the
		// group given to the constructor, or null for the no-argument constructor.
		groupe = detailsPage.getGroupe();
		// Holds only the users newly selected on the page, not the full membership of the group.
		utilisateurs = detailsPage.getNewSelectedUsers();
		return true;
	}
	
	/**
	 * @return le groupe
	 */
	public Groupe getGroupe() {
		return groupe;
	}
	
	/**
	 * Retourne la liste des utilisateurs selectionnes par l'utilisateur pour le groupe.
	 * 
	 * @return Liste des utilisateurs.
	 */
	public List<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}
}
