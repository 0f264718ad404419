/*
 * Explorer node listing the site's protocols under the singleton explorer root. A site
 * administrator gets every protocol from the platform DAO. Any other user gets only the protocols
 * they have the view right on.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Protocoles implements INoeudExplorateur {

	private final SiteDAO site;

	public Protocoles(SiteDAO site) {
		this.site = site;
	}

	@Override
	public String toString() {
		return "Protocoles";
	}

	@Override
	public Object getParent() {
		return RacineExplorerPlateforme.getInstance();
	}

	@Override
	public Iterable<Protocole> getContent() {
		Utilisateur user = UtilisateurCourant.getInstance();
		// Administrators bypass the rights check and receive the DAO's result directly.
		if (user.getRole() == TypeRole.ADMINISTRATEUR_SITE) {
			return site.getPlateformeDAO().getProtocoles();
		}
		// Each protocol is checked for the view right. A HashSet collects the allowed ones,
		// removing duplicates but giving no fixed order to the copied list.
		Set<Protocole> protocoles = new HashSet<Protocole>();
		for (Protocole p : site.getPlateformeDAO().getProtocoles()) {
			if (DroitsAccesUtil.isDroitsAccesProtocole(user, p, TypeAction.VISUALISER)) {
				protocoles.add(p);
			}
		}
		return new ArrayList<Protocole>(protocoles);
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object obj) {
		// Any Protocole is claimed by this node.
		if (obj instanceof Protocole) {
			return this;
		}
		return null;
	}

	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur";
	}

}
