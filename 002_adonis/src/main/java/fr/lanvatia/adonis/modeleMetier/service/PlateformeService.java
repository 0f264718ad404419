package fr.lanvatia.adonis.modeleMetier.service;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.site.Site;

import java.util.List;

/**
 * Lookups by linear scan; each returns the first match and null when there is none.
 */
public class PlateformeService {
	/**
	 * Retoner une plateforme a partir d'un site est de celui nom.
	 * @param site Le site comportant la plateforme.
	 * @param nom Le nom de la plateforme a trouver.
	 * @return La plateforme si elle a ete trouve et null si elle n'a pas ete trouve.
	 */
	public static Plateforme getPlateforme(Site site, String nom) {
        List<Plateforme> plateformes = site.getPlateformes();

        // Equality is case-sensitive, and a plateforme whose nom is null throws a
        // NullPointerException; a null nom argument simply matches nothing.
        for (Plateforme plateforme : plateformes)
            if (plateforme.getNom().equals(nom))
            	return plateforme;

        return null;
	}


	/**
	 * Retourner un individu a partir d'un couple (x, y) a l'interieur d'une plateforme.
	 * @param plateforme La plateforme dans laquelle le(s) couple(s) sont recherches.
	 * @param x La coordonnee X recherche.
	 * @param y La coordonnee Y recherche.
	 * @return L'individu si il est trouve, null sinon.
	 */
	public static Individu getIndividu(Plateforme plateforme, int x, int y) {
		List<Dispositif> dispositifs = plateforme.getDispositifs();

        for (Dispositif dispositif : dispositifs) {
            List<Bloc> blocs = dispositif.getBlocs();
            for (Bloc bloc : blocs) {
                List<ParcelleUnitaire> pus = bloc.getParcellesUnitaire();
                for (ParcelleUnitaire parcelleUnitaire : pus) {
                    // Only PuIndividuel units hold individus; other parcelle kinds are skipped, so
                    // their positions are never matched.
                    if (parcelleUnitaire instanceof PuIndividuel) {
                        List<Individu> individus = ((PuIndividuel) parcelleUnitaire).getIndividus();
                        // Coordinates are compared exactly; if two individus share (x, y), the
                        // first in dispositif, bloc, parcelle order wins.
                        for (Individu individu : individus)
                            if (individu.getX() == x && individu.getY() == y)
                            	return individu;
                    }
                }
            }
        }

        // Reached when nothing matches or the plateforme has no dispositifs.
        return null;
	}
}
