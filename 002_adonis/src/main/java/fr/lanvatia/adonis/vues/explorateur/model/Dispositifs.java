/*
 * Explorer node listing the dispositifs that have no assignment, as returned by the platform DAO.
 * A site administrator sees them all. Any other user sees only those that DroitsAccesUtil allows
 * them to view. The node's parent is the singleton explorer root.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Dispositifs implements INoeudExplorateur {

	private final SiteDAO site;

	public Dispositifs(SiteDAO site) {
		this.site = site;
	}

	@Override
	public String toString() {
		return "Dispositifs non affectés";
	}

	@Override
	public Object getParent() {
		return RacineExplorerPlateforme.getInstance();
	}

	@Override
	public Iterable<Dispositif> getContent() {
		Utilisateur user = UtilisateurCourant.getInstance();
		// Site administrators get the DAO's result as it is, unfiltered and in the DAO's order.
		if (user.getRole() == TypeRole.ADMINISTRATEUR_SITE) {
			return site.getPlateformeDAO().getDispositifNonAffectes();
		}
		// Other users get only the dispositifs they may view. The HashSet drops duplicates but
		// loses the DAO's order, so the copied list has no defined order.
		Set<Dispositif> dispositifs = new HashSet<Dispositif>();
		for (Dispositif d : site.getPlateformeDAO().getDispositifNonAffectes()) {
			if (DroitsAccesUtil.isDroitsAccesDispositif(user, d, TypeAction.VISUALISER)) {
				dispositifs.add(d);
			}
		}
		return new ArrayList<Dispositif>(dispositifs);
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object obj) {
		// Claims every Dispositif, assigned or not.
		if (obj instanceof Dispositif) {
			return this;
		}
		return null;
	}

	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur";
	}

}
