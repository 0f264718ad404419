package fr.lanvatia.adonis.gestionprotocole.util;

import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Iterator;
import java.util.List;

public abstract class FacteurUtil {

	/**
	 * Verifies whether a facteur name exists in the list, ignoring accents and case
	 * @param nomFacteur
	 * @param facteurs
	 * @return boolean true if facteur name {@code nomFacteur} exists in {@code facteurs} else false
	 */
	public static boolean isNomFacteurExist(String nomFacteur, List<Facteur> facteurs){
		for (Facteur facteur : facteurs) {
			// Names are compared without accents or case, so "Élevé" and "eleve" count as the same
			// factor.
			String nomExistant = StringUtil.removeAccentToLowerCase(facteur.getNom());
			String nomCherche = StringUtil.removeAccentToLowerCase(nomFacteur);
			if(nomExistant.equals(nomCherche)){
				return true;
			}
		}
		return false;
	}

	public static boolean isNomFacteurExistInBiblio(String nomFact) {
		// Checks against the factors of the shared library reached through the DAO factory
		// singleton.
		return isNomFacteurExist(nomFact, AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getFacteurs());
	}
}
