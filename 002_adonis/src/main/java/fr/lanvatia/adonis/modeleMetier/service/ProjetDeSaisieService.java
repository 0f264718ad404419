package fr.lanvatia.adonis.modeleMetier.service;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.site.Site;

import java.util.List;

public class ProjetDeSaisieService {
	/**
	 * Retourner un projet de saisie par rapport a un site et son nom.
	 * @param site Le site dans lequel le projet se trouve.
	 * @param nom Le nom du projet a trouver.
	 * @return Le projet a ete trouve et null sinon.
	 */
	public static ProjetDeSaisie getProjetDeSaisie(Site site, String nom) {
        List<ProjetDeSaisie> projetsDeSaisie = site.getProjetsDeSaisie();
        // The first projet with an equal nom wins; a projet whose own nom is null throws, and no
        // match gives null.
        for (ProjetDeSaisie projetDeSaisie : projetsDeSaisie)
            if (projetDeSaisie.getNom().equals(nom))
            	return projetDeSaisie;

        return null;
	}
}
