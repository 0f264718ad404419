package fr.lanvatia.adonis.bureau.recherche.moteur.target;

import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Classe abstraite exposant les méthodes et champs utiles pour analyser puis évaluer un terme d'une expression de recherche
 */
public abstract class Target {

	/**
	 * Subclasses fill this map with field name to description; keys are matched as stored, then in
	 * upper case.
	 */
	protected Map<String, DescriptionChamp> mapChamp = new HashMap<String, DescriptionChamp>();

	/**
	 * retourne les champs qui peuvent être évalués par le moteur
	 */
	public Set<String> getChamps() {
		return mapChamp.keySet();
	}

	/**
	 * Tries the trimmed key first, then its upper-case form, so " titre " can match "TITRE".
	 * Returns null if neither exists.
	 */
	public DescriptionChamp getDescriptionChamp(String key) {
		key = key.trim();
		DescriptionChamp desc = mapChamp.get(key);
		if (desc == null) {
			desc = mapChamp.get(key.toUpperCase());
		}

		return desc;
	}

}
