package fr.lanvatia.adonis.gestionnatureszhe.controls;

import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

/**
 * Classe qui centralise les opérations métiers relatives à l'objet NatureZhe
 * */
public final class NatureZheController {

	/**
	 * Constructeur.
	 */
	private NatureZheController() {
	}

	/**
	 * Vérifie si une nature de ZHE existe dans la bibliothèque
	 * @param nature
	 * @param courante
	 * @return true or false
	 */
	public static boolean isNatureExist(String nature, NatureZhe courante) {
		boolean res = false;
		// Reads the natures straight from the library held by the site DAO.
		List<NatureZhe> naturesZhe = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getNatureZhe();
		if (naturesZhe != null && naturesZhe.size() > 0) {
			for (NatureZhe natureZhe : naturesZhe) {
				// Compares by identity to skip the nature being edited, so renaming it to its own
				// name is no duplicate; the check is case sensitive.
				if (natureZhe != courante && natureZhe.getNom().equals(nature)) {
					res = true;
					break;
				}
			}
		}
		return res;
	}
}
