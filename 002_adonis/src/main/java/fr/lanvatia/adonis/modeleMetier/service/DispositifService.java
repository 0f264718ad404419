package fr.lanvatia.adonis.modeleMetier.service;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.site.Site;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper; the result is a new list, so adding to or removing from it leaves the site and
 * its plateformes untouched.
 */
public class DispositifService {
	/**
	 * Retourner tous les dispositifs d'un site, y compris les dispositifs
	 * d'une eventuelle(s) plateforme(s).
	 * @param site Le site dans lequel le dispositif est chercher.
	 * @return La liste des dispositifs trouvés.
	 */
	public static List<Dispositif> getAllDispositif(Site site) {
		List<Dispositif> dispositifs = new ArrayList<Dispositif>();

		// Dispositifs du site.
		dispositifs.addAll(site.getDispositifs());

		// Dispositifs des plateformes.
		List<Plateforme> plateformes = site.getPlateformes();
		// Site dispositifs come first, then each plateforme's in list order; nothing removes
		// duplicates.
		for (Plateforme plateforme : plateformes)
			dispositifs.addAll(plateforme.getDispositifs());

		return dispositifs;
	}
}
