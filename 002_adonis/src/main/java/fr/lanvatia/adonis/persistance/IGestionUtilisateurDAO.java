/*
 * Contract for storing user groups, users and deactivated users, together with two field-rights
 * objects: one for the authenticated user and one for everyone else. Deactivated users have their
 * own add, remove, test and listing methods. The settings handler reads both rights objects and
 * replaces them after its dialog.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

public interface IGestionUtilisateurDAO {
	
	Iterable<Groupe> getGroupes();
	
	void addGroupe(Groupe groupe);
	
	void removeGroupe(Groupe groupe);
	
	Iterable<Utilisateur> getUtilisateurs();
	
	void addUtilisateur(Utilisateur utilisateur);
	
	int nombreUtilisateur();

	void removeUtilisateur(Utilisateur utilisateur);
	
	void addUtilisateurDesactive(Utilisateur pUtilisateur);
	
	void removeUtilisateurDesactive(Utilisateur iUtilisateur);
	
	boolean isUtilisateursDesactives(Utilisateur pUtilisateur);
	
	Iterable<Utilisateur> getUtilisateursDesactives();

	DroitTerrain getDroitUtilisateurAuthentifie();

	void setDroitUtilisateurAuthentifie(DroitTerrain droit);

	DroitTerrain getDroitUtilisateurAutre();

	void setDroitUtilisateurAutre(DroitTerrain droit);
}
