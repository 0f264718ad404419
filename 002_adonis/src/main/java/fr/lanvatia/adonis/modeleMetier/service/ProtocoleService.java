package fr.lanvatia.adonis.modeleMetier.service;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.site.Site;

import java.util.ArrayList;
import java.util.List;

public class ProtocoleService {
	/**
	 * Retourner tous les protocoles d'un site.
	 * @param site Le site contenant des protocoles.
	 * @return Une liste contenant des protocoles du site, et une liste vide si aucune n'a pu etre trouvees.
	 */
	public static List<Protocole> getAllProtocoles(Site site) {
		// A fresh copy is returned, so callers may change it without altering the site's
		// protocoles; an empty site yields an empty list.
		List<Protocole> protocoles = new ArrayList<Protocole>();

		// Protocoles du site.
		protocoles.addAll(site.getProtocoles());

		return protocoles;
	}
}
