/*
 * Tree node that lists deactivated users in the administration explorer. It reads them from the
 * site's user-management DAO on each getContent call, reports the shared administration root as
 * its parent, and returns itself as the container for any Utilisateur.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDAO;

public class UtilisateursDesactives implements INoeudExplorateur {

	private final SiteDAO site;

	public UtilisateursDesactives(SiteDAO site) {
		this.site = site;
	}

	public String toString() {
		return "Utilisateurs desactivés";
	}

	@Override
	public Object getParent() {
		return RacineExplorerAdministration.getInstance();
	}

	@Override
	public Iterable<Utilisateur> getContent() {
		return site.getGestionUtilisateurDAO().getUtilisateursDesactives();
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object objet) {
		if (objet instanceof Utilisateur) {
			return this;
		}
		return null;
	}

	@Override
	public String  getPluginId() {
		return "fr.lanvatia.adonis.explorateur.administration";
	}
}
