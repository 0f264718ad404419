package fr.lanvatia.adonis.importcheminement.regles;

import fr.lanvatia.adonis.core.util.setobjetmetier.SetObjetMetier;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Contient les règles pour la recherche d'un individu et d'individus dans un projet de saisie.
 * 
 */
public final class ReglesMetier {

	/**
	 * Constructeur
	 */
	private ReglesMetier() {
	}

	/**
	 * Retourne l'individu dont l'identite ou les coordonnees X et Y correspondent.
	 * 
	 * @param projetSaisie
	 *            le projet de saisie.
	 * @param x
	 *            la coordonnee X.
	 * @param y
	 *            la coordonne Y.
	 * @param identite
	 *            le code barre ou le code RFID.
	 * @return ObjetMetier l'objet Metier.
	 */
	public static ObjetMetier getIndividuInDispositifs(final ProjetDeSaisie projetSaisie, final int x, final int y,
		final String identite) {
		// A fresh SetObjetMetier is built per call from the project; the first matching leaf
		// across all dispositifs wins, in dispositif order.
		final SetObjetMetier set = new SetObjetMetier(projetSaisie);
		for (final Dispositif dispo : projetSaisie.getDispositifs()) {
			for (final ObjetMetier ind : set.getIndividusOuPuSurfacique(dispo)) {
				if (isSame(ind, x, y, identite)) {
					return ind;
				}
			}
		}
		// Null when no individual or surface unit matches by identity or coordinates; callers must
		// check.
		return null;
	}

	/**
	 * Indique si l'individu existe dans la liste.
	 * 
	 * @param individus
	 *            la liste des individus.
	 * @param x
	 *            la coordonnee X.
	 * @param y
	 *            la coordonnee Y.
	 * @param identite
	 *            le code barre ou le code RFID.
	 * @return boolean true si l'individu existe.
	 */
	public static boolean isIndividuExist(final List<ObjetMetier> individus, final int x, final int y,
		final String identite) {
		// Linear scan; an empty list always yields false.
		for (final ObjetMetier feuille : individus) {
			if (isSame(feuille, x, y, identite)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compare un objet metier avec les coordonnees X et Y et l'identite.
	 * 
	 * @param feuille
	 *            la feuille.
	 * @param x
	 *            la coordonnee X.
	 * @param y
	 *            la coordonnee Y.
	 * @param identite
	 *            le code barre ou le code RFID.
	 * @return boolean true si l'objet metier correspond.
	 */
	private static boolean isSame(final ObjetMetier feuille, final int x, final int y, final String identite) {
		// Objects that are neither Individu nor PuSurfacique keep an empty code, so they can match
		// only by coordinates.
		String code = "";
		if (feuille instanceof Individu) {
			code = ((Individu) feuille).getIdRfidCodeBarre();
		} else if (feuille instanceof PuSurfacique) {
			code = ((PuSurfacique) feuille).getIdRfidCodeBarre();
		}
		// Identity is tested first: a matching code returns true even when the coordinates differ.
		// A null code skips straight to the coordinate test.
		if ((code != null) && code.equals(identite)) {
			return true;
		}

		// Either criterion suffices, so two objects at the same X and Y are indistinguishable here
		// even with different codes.
		// Zero coordinates given with an identity mean the coordinates were not provided.
		final boolean sansCoordonnees = (x == 0) && (y == 0) && (identite != null) && (identite.length() > 0);
		if (!sansCoordonnees && (feuille.getX() == x) && (feuille.getY() == y)) {
			return true;
		}
		return false;
	}

	/**
	 * Retourne les individus/pu de surfacique non parcourus.
	 * 
	 * @param projetSaisie
	 *            le projet de saisie.
	 * @param individusParcourus
	 *            la liste d'individu avec parcourus par ordre.
	 * @return List<ObjetMetier> la liste des individus non parcourus.
	 */
	public static List<ObjetMetier> getIndividusNonParcourus(final ProjetDeSaisie projetSaisie,
		final List<ObjetMetier> individusParcourus) {
		// Result keeps the traversal order of dispositifs and their leaves, not the order of the
		// visited list.
		final SetObjetMetier set = new SetObjetMetier(projetSaisie);
		final List<ObjetMetier> individusNonParcourus = new ArrayList<ObjetMetier>();
		// On parcourt tous les dispositifs et individus;
		for (final Dispositif dispo : projetSaisie.getDispositifs()) {
			for (final ObjetMetier individu : set.getIndividusOuPuSurfacique(dispo)) {
				// Membership is by X and Y only, not by identity, so a visited object at the same
				// position marks any other object there as visited too.
				if (!isIndividuParcouru(individu, individusParcourus)) {
					individusNonParcourus.add(individu);
				}
			}
		}
		return individusNonParcourus;
	}

	/**
	 * @param individu
	 *            l'individu.
	 * @param individusParcourus
	 *            individus parcourus
	 * @return boolean true si l'individu a ete parcouru.
	 */
	private static boolean isIndividuParcouru(final ObjetMetier individu, final List<ObjetMetier> individusParcourus) {
		// Quadratic overall when called per leaf: cost grows with leaves times visited entries.
		for (final ObjetMetier ind : individusParcourus) {
			if ((individu.getX() == ind.getX()) && (individu.getY() == ind.getY())) {
				return true;
			}
		}
		return false;
	}
}
