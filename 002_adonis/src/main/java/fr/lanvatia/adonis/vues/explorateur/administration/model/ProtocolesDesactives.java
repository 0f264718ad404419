/*
 * Tree node that lists deactivated protocols in the administration explorer. It asks the platform
 * DAO, not a protocol-specific DAO, for them, and it returns itself as the container for every
 * Protocole.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.persistance.SiteDAO;

public class ProtocolesDesactives implements INoeudExplorateur {

	private final SiteDAO site;

	public ProtocolesDesactives(SiteDAO site) {
		this.site = site;
	}

	public String toString() {
		return "Protocoles desactivés";
	}

	@Override
	public Object getParent() {
		return RacineExplorerAdministration.getInstance();
	}

	@Override
	public Iterable<Protocole> getContent() {
		// Protocols are fetched through getPlateformeDAO, the same DAO used for platforms and
		// devices.
		return site.getPlateformeDAO().getProtocolesDesactives();
	}

	@Override
	public String  getPluginId() {
		return "fr.lanvatia.adonis.explorateur.administration";
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object objet) {
		if (objet instanceof Protocole) {
			return this;
		}
		return null;
	}

}
