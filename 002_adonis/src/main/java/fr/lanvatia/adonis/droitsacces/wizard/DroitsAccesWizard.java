package fr.lanvatia.adonis.droitsacces.wizard;

import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;

/**
 * Assistant de gestion des droits d'accès au niveau d'un objet pour les utilisateurs et leurs groupes.
 * 
 */
public class DroitsAccesWizard extends Wizard {
	
	/** Titre général de l'assistant */
	private static final String TITLE = "Gestion des droits d'accès";
	
	/** Page de définition des droits pour l'objet */
	private DroitsForObjetPage objetPage;
	/** Page de définition des droits pour les utilisateurs/groupes */
	private DroitsForUserPage userPage;
	/** Droits d'accès saisis par l'utilisateur */
	private List<DroitsObjet> droitsAcces;
	
	/**
	 * Constructeur avec un objet de l'arbre métier
	 * 
	 * @param object objet de base
	 */
	public DroitsAccesWizard(EObject object) {
		// Object mode: the wizard shows one page listing the rights of every user and group on
		// this object.
		super();
		setWindowTitle(TITLE);
		objetPage = new DroitsForObjetPage(object);
	}
	
	/**
	 * Constructeur avec un utilisateur
	 * 
	 * @param user utilisateur
	 * @param readonly lecture seule
	 */
	public DroitsAccesWizard(Utilisateur user, boolean readonly) {
		// User mode: readonly only changes the title here and is passed on to the page.
		super();
		if(readonly)
			setWindowTitle("Visualisation des droits d'accès");
		else
			setWindowTitle(TITLE);
		userPage = new DroitsForUserPage(user, readonly);
	}
	
	/**
	 * Constructeur avec un groupe
	 * 
	 * @param groupe groupe
	 */
	public DroitsAccesWizard(Groupe groupe) {
		super();
		setWindowTitle(TITLE);
		userPage = new DroitsForUserPage(groupe);
	}

	@Override
	public void addPages() {
		// Exactly one page is added, and the object page wins if both were set.
		if (objetPage != null) {
			addPage(objetPage);
		} else if (userPage != null) {
			addPage(userPage);
		}
	}

	@Override
	public boolean performFinish() {
		// Rights are read when Finish is pressed; getDroitsAcces stays null if the wizard is
		// cancelled.
		if (objetPage != null) {
			droitsAcces = objetPage.getDroitsByUser();
		} else if (userPage != null) {
			droitsAcces = userPage.getDroitsByObject();
		}
		return true;
	}

	public List<DroitsObjet> getDroitsAcces() {
		return droitsAcces;
	}
}
