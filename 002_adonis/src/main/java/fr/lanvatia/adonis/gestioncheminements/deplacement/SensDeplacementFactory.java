package fr.lanvatia.adonis.gestioncheminements.deplacement;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Usine de trieur de séquence.
 */
public final class SensDeplacementFactory {

	/** Construteur privé : usine. */
	private SensDeplacementFactory() {
		// empty
	}

	/**
	 * Trie une séquence d'objets en fonction du point de départ et du sens de
	 * départ. Le sens de déplacement est un aller simple.
	 * 
	 * @param objetMetiers
	 *            la séquence
	 * @param pointDepart
	 *            le point de départ
	 * @param sensDepart
	 *            le sens du déplacement
	 */
	public static void sortAllerSimple(List<ObjetMetier> objetMetiers,
			PointDepart pointDepart, SensDepart sensDepart) {
		// Construction du trieur.
		Comparator<ObjetMetier> cp = null;
		// Only the eight matching corner and direction pairs build a comparator; any other pair,
		// including AUCUN, leaves the list untouched.
		if (pointDepart == PointDepart.BAS_GAUCHE
				&& sensDepart == SensDepart.GAUCHE_DROITE) {
			// Rows first, by Y descending, then left to right inside a row: from the bottom-left
			// corner, bottom row first when larger Y is lower.
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.Y_DESCENDING,
					ObjetMetierSorter.SortParameter.X_ASCENDING);
		} else if (pointDepart == PointDepart.BAS_GAUCHE
				&& sensDepart == SensDepart.BAS_HAUT) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.X_ASCENDING,
					ObjetMetierSorter.SortParameter.Y_DESCENDING);
		} else if (pointDepart == PointDepart.HAUT_GAUCHE
				&& sensDepart == SensDepart.GAUCHE_DROITE) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.Y_ASCENDING,
					ObjetMetierSorter.SortParameter.X_ASCENDING);
		} else if (pointDepart == PointDepart.HAUT_GAUCHE
				&& sensDepart == SensDepart.HAUT_BAS) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.X_ASCENDING,
					ObjetMetierSorter.SortParameter.Y_ASCENDING);
		} else if (pointDepart == PointDepart.BAS_DROITE
				&& sensDepart == SensDepart.DROITE_GAUCHE) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.Y_DESCENDING,
					ObjetMetierSorter.SortParameter.X_DESCENDING);
		} else if (pointDepart == PointDepart.BAS_DROITE
				&& sensDepart == SensDepart.BAS_HAUT) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.X_DESCENDING,
					ObjetMetierSorter.SortParameter.Y_DESCENDING);
		} else if (pointDepart == PointDepart.HAUT_DROITE
				&& sensDepart == SensDepart.DROITE_GAUCHE) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.Y_ASCENDING,
					ObjetMetierSorter.SortParameter.X_DESCENDING);
		} else if (pointDepart == PointDepart.HAUT_DROITE
				&& sensDepart == SensDepart.HAUT_BAS) {
			cp = ObjetMetierSorter.getComparator(
					ObjetMetierSorter.SortParameter.X_DESCENDING,
					ObjetMetierSorter.SortParameter.Y_ASCENDING);
		}

		// Appel au trieur.
		if (cp != null) {
			Collections.sort(objetMetiers, cp);
		}
	}

	/**
	 * Trie une séquence d'objets en fonction du point de départ et du sens de
	 * départ. Le sens de déplacement est un serpentin.
	 * 
	 * @param objetMetiers
	 *            la séquence
	 * @param pointDepart
	 *            le point de départ
	 * @param sensDepart
	 *            le sens du déplacement
	 */
	public static void sortSerpentin(List<ObjetMetier> objetMetiers,
			PointDepart pointDepart, SensDepart sensDepart) {
		// Construction d'un booléen déterminant si le sens est une ligne.
		boolean ligne = sensDepart == SensDepart.DROITE_GAUCHE
				|| sensDepart == SensDepart.GAUCHE_DROITE;

		// Construction des deux tables contenant les "lignes/colonnes".
		SortedMap<Integer, List<ObjetMetier>> mapSensDepart = splitLigne(objetMetiers,
				pointDepart, sensDepart);
		// Second grouping along the perpendicular axis, starting from the next corner, used to
		// walk the outer ring of the grid.
		SortedMap<Integer, List<ObjetMetier>> mapinverse = splitLigne(objetMetiers,
				pointSuivant(pointDepart, sensDepart), directionSuivante(pointDepart, sensDepart));

		// Vide la liste sans l'effacer.
		objetMetiers.clear();

		// Variable de contrôle.
		Integer key = null;
		// Each full cycle flips this, so successive sides are taken from the far end of their map
		// and read backwards.
		boolean inverse = false;

		// Boucle de tri.
		while (!mapSensDepart.isEmpty() && !mapinverse.isEmpty()) {
			// Traitement d'un cycle avec la table initiale.
			key = inverse ? mapSensDepart.lastKey() : mapSensDepart.firstKey();
			// Takes one outer row or column and removes each of its objects from the other map, so
			// no object is emitted twice.
			traiteCoteSerpentin(objetMetiers, ligne, mapSensDepart, mapinverse,
					key, inverse);

			// Traitement d'un cycle avec la table secondaire (pour les modules
			// centraux).
			if (!mapinverse.isEmpty()) {
				// Peels the perpendicular side touching the last one, giving the spiral-like
				// coverage of central modules.
				key = inverse ? mapinverse.lastKey() : mapinverse.firstKey();
				traiteCoteSerpentin(objetMetiers, !ligne, mapinverse,
						mapSensDepart, key, inverse);
			}

			// Positionnement du nouveau sens.
			inverse = !inverse;
		}
	}

	/**
	 * Trie une séquence d'objets en fonction du point de départ et du sens de
	 * départ. Le sens de déplacement est un demi-serpentin.
	 * 
	 * @param objetMetiers
	 *            la séquence
	 * @param pointDepart
	 *            le point de départ
	 * @param sensDepart
	 *            le sens du déplacement
	 */
	public static void sortDemiSerpentin(List<ObjetMetier> objetMetiers,
			PointDepart pointDepart, SensDepart sensDepart) {
		// Empty input returns at once; splitLigne and clear would otherwise do nothing useful.
		if (objetMetiers.size() == 0) {
			return;
		}
		// Initialisation des variables.
		SortedMap<Integer, List<ObjetMetier>> maps = splitLigne(objetMetiers, pointDepart,
				sensDepart);
		objetMetiers.clear();
		boolean inverse = false;
		// Boucle de tri.
		while (!maps.isEmpty()) {
			// Recherche et suppression de la séquence, alternativement au début et à la fin.
			Integer key = inverse ? maps.lastKey() : maps.firstKey();
			// Removing the key shrinks the map each turn, so the loop ends; sequences are taken
			// alternately from the first and last key, e.g. keys 1,2,3,4 give 1,4,2,3.
			List<ObjetMetier> objets = maps.remove(key);
			// Inversion de la séquence.
			if (inverse) {
				Collections.reverse(objets);
			}
			// Reversed sequences are appended so every other row runs in the opposite direction.
			objetMetiers.addAll(objets);
			inverse = !inverse;
		}
	}

	/**
	 * Trie une séquence d'objets en fonction du point de départ et du sens de
	 * départ. Le sens de déplacement est une navette.
	 * 
	 * @param objetMetiers
	 *            la séquence
	 * @param pointDepart
	 *            le point de départ
	 * @param sensDepart
	 *            le sens du déplacement
	 */
	public static void sortAllerRetour(List<ObjetMetier> objetMetiers,
			PointDepart pointDepart, SensDepart sensDepart) {
		if (objetMetiers.size() == 0) {
			return;
		}

		// Initialisation des variables.
		SortedMap<Integer, List<ObjetMetier>> maps = splitLigne(objetMetiers, pointDepart,
				sensDepart);
		objetMetiers.clear();
		boolean inverse = false;

		// Boucle de tri.
		for (List<ObjetMetier> objets : maps.values()) {
			// Rows are already sorted by splitLigne; sorting again keeps the order and lets every
			// second row be reversed for the back-and-forth path.
			sortAllerSimple(objets, pointDepart, sensDepart);
			// Inversion de la séquence.
			if (inverse) {
				Collections.reverse(objets);
			}
			objetMetiers.addAll(objets);
			inverse = !inverse;
		}
	}

	/**
	 * Classe l'objet dans un demi cycle.
	 * 
	 * @param objetMetiers
	 *            la liste d'objets à classer
	 * @param keyX
	 *            si vrai le trie se fera par rapport à X
	 * @param mapOrigine
	 *            la map de départ
	 * @param mapInverse
	 *            la map d'arrivée
	 * @param key
	 *            la clé correspond au trie
	 * @param inverseTri
	 *            le sens du trie
	 * @return le dernier objet de la séquence retirée de mapOrigine
	 */
	private static ObjetMetier traiteCoteSerpentin(
			List<ObjetMetier> objetMetiers, boolean keyX,
			SortedMap<Integer, List<ObjetMetier>> mapOrigine,
			SortedMap<Integer, List<ObjetMetier>> mapInverse, Integer key,
			boolean inverseTri) {
		// Suppresion de la séquence.
		List<ObjetMetier> listObj = mapOrigine.remove(key);
		// A missing key means nothing left on this side; the caller ignores the return value.
		if (listObj == null) {
			return null;
		}
		if (inverseTri) {
			Collections.reverse(listObj);
		}
		ObjetMetier lastObj = null;
		for (ObjetMetier obj : listObj) {
			// The key into the other map is the coordinate of the other axis: X when keyX,
			// otherwise Y.
			int keyObj = obj.getY();
			if (keyX) {
				keyObj = obj.getX();
			}
			// Suppresion du module parallèle.
			List<ObjetMetier> liste = mapInverse.get(keyObj);
			if (liste != null) {
				// Uses equals, so only the first equal object in that sequence is removed.
				liste.remove(obj);
				// Empty sequences are dropped so isEmpty on the map reflects remaining objects and
				// firstKey never points to an exhausted side.
				if (liste.isEmpty()) {
					mapInverse.remove(keyObj);
				}
			} // fin if (liste != null)
			objetMetiers.add(obj);
			lastObj = obj;
		}
		return lastObj;
	}

	/**
	 * Calcul la nouvelle direction dans le cas d'un demi-cycle.
	 * 
	 * @param pointDepart
	 *            le point de départ
	 * @param sensDepart
	 *            le sens du départ
	 * @return la nouvelle direction
	 */
	private static SensDepart directionSuivante(PointDepart pointDepart,
			SensDepart sensDepart) {
		// AUCUN on either input propagates so callers get no sorting rather than a guessed
		// direction.
		if ((sensDepart == SensDepart.AUCUN)
				|| (pointDepart == PointDepart.AUCUN)) {
			return SensDepart.AUCUN;
		}

		// A vertical start turns to horizontal, heading away from the starting side: from a right
		// corner, right to left.
		if ((sensDepart == SensDepart.HAUT_BAS)
				|| (sensDepart == SensDepart.BAS_HAUT)) {
			if ((pointDepart == PointDepart.HAUT_DROITE)
					|| (pointDepart == PointDepart.BAS_DROITE)) {
				return SensDepart.DROITE_GAUCHE;
			}
			return SensDepart.GAUCHE_DROITE;
		}
		// A horizontal start turns vertical, heading away from the starting edge: from a top
		// corner, top to bottom.
		if ((pointDepart == PointDepart.HAUT_GAUCHE)
				|| (pointDepart == PointDepart.HAUT_DROITE)) {
			return SensDepart.HAUT_BAS;
		}
		return SensDepart.BAS_HAUT;
	}

	/**
	 * Inverse le point de départ, sur une ligne ou une colonne.
	 * 
	 * @param pointDepart
	 *            le point de départ
	 * @param horizontal
	 *            le sens de l'inversion (Horizontal : colonne)
	 * @return le point de départ inversé
	 */
	public static PointDepart inversePointDepart(PointDepart pointDepart,
			boolean horizontal) {
		if (pointDepart == PointDepart.AUCUN) {
			return PointDepart.AUCUN;
		}

		// Horizontal swaps left and right on the same edge; otherwise top and bottom swap on the
		// same side.
		if (horizontal) {
			switch (pointDepart) {
				case BAS_GAUCHE:
					return PointDepart.BAS_DROITE;
				case BAS_DROITE:
					return PointDepart.BAS_GAUCHE;
				case HAUT_GAUCHE:
					return PointDepart.HAUT_DROITE;
				case HAUT_DROITE:
					return PointDepart.HAUT_GAUCHE;
				default:
					break;
			}
		} else {
			switch (pointDepart) {
				case BAS_GAUCHE:
					return PointDepart.HAUT_GAUCHE;
				case BAS_DROITE:
					return PointDepart.HAUT_DROITE;
				case HAUT_GAUCHE:
					return PointDepart.BAS_GAUCHE;
				case HAUT_DROITE:
					return PointDepart.BAS_DROITE;
				default:
					break;
			}
		}
		return PointDepart.AUCUN;
	}

	/**
	 * Calcul la nouvelle direction.
	 * 
	 * @param sensDepart
	 *            le sens de départ
	 * @param horizontal
	 *            le sens de l'inversion (Horizontal : colonne)
	 * @return la direction
	 */
	public static SensDepart inverseDirection(SensDepart sensDepart,
			boolean horizontal) {
		if (sensDepart == SensDepart.AUCUN) {
			return SensDepart.AUCUN;
		}
		// Vertical directions flip only for the vertical inversion; horizontal ones only for the
		// horizontal inversion.
		if (sensDepart == SensDepart.HAUT_BAS
				|| sensDepart == SensDepart.BAS_HAUT) {
			if (horizontal) {
				return sensDepart;
			} else {
				if (sensDepart == SensDepart.HAUT_BAS) {
					return SensDepart.BAS_HAUT;
				}
				return SensDepart.HAUT_BAS;
			}
		}

		if (horizontal) {
			if (sensDepart == SensDepart.DROITE_GAUCHE) {
				return SensDepart.GAUCHE_DROITE;
			}
			return SensDepart.DROITE_GAUCHE;
		}

		return sensDepart;
	}

	/**
	 * Calcul le nouveau point de départ.
	 * 
	 * @param pointDepart
	 *            le point de départ
	 * @param sensDepart
	 *            le sens du départ
	 * @return le nouveau point de départ
	 */
	private static PointDepart pointSuivant(PointDepart pointDepart,
			SensDepart sensDepart) {
		if (sensDepart == SensDepart.AUCUN || pointDepart == PointDepart.AUCUN) {
			return PointDepart.AUCUN;
		}

		// These four pairs run clockwise along the first side; the next corner is then found by
		// turning clockwise, otherwise counter-clockwise.
		boolean sensAiguille = (sensDepart == SensDepart.HAUT_BAS && pointDepart == PointDepart.HAUT_DROITE)
				|| (sensDepart == SensDepart.BAS_HAUT && pointDepart == PointDepart.BAS_GAUCHE)
				|| (sensDepart == SensDepart.GAUCHE_DROITE && pointDepart == PointDepart.HAUT_GAUCHE)
				|| (sensDepart == SensDepart.DROITE_GAUCHE && pointDepart == PointDepart.BAS_DROITE);

		if (sensAiguille) {
			// Clockwise step, e.g. HAUT_GAUCHE going GAUCHE_DROITE ends at HAUT_DROITE.
			switch (pointDepart) {
				case BAS_GAUCHE:
					return PointDepart.HAUT_GAUCHE;
				case BAS_DROITE:
					return PointDepart.BAS_GAUCHE;
				case HAUT_GAUCHE:
					return PointDepart.HAUT_DROITE;
				case HAUT_DROITE:
					return PointDepart.BAS_DROITE;
				default:
					break;
			}
			return PointDepart.AUCUN;
		}

		// Counter-clockwise step, e.g. BAS_GAUCHE going GAUCHE_DROITE ends at BAS_DROITE.
		switch (pointDepart) {
			case BAS_GAUCHE:
				return PointDepart.BAS_DROITE;
			case BAS_DROITE:
				return PointDepart.HAUT_DROITE;
			case HAUT_GAUCHE:
				return PointDepart.BAS_GAUCHE;
			case HAUT_DROITE:
				return PointDepart.HAUT_GAUCHE;
			default:
				break;
		}
		return PointDepart.AUCUN;
	}

	/**
	 * Scinde une séquence d'objet en lignes.
	 * 
	 * @param objetMetiers
	 *            la séquence à scinder
	 * @return une table triée des lignes de la séquence
	 */
	private static SortedMap<Integer, List<ObjetMetier>> splitLigne(
			List<ObjetMetier> objetMetiers, PointDepart pointDepart,
			SensDepart sensDepart) {
		// Construction du comparateur inverse.
		final boolean ligne = sensDepart == SensDepart.DROITE_GAUCHE
				|| sensDepart == SensDepart.GAUCHE_DROITE;
		// Reverses key order so the first key is always the row or column nearest the starting
		// corner, e.g. from BAS_DROITE by column the largest X comes first.
		final boolean inverseComparator = pointDepart == PointDepart.BAS_DROITE
				|| (pointDepart == PointDepart.HAUT_DROITE && !ligne)
				|| (pointDepart == PointDepart.BAS_GAUCHE && ligne);

		// Création de la table contenant les lignes.
		SortedMap<Integer, List<ObjetMetier>> maps = new TreeMap<Integer, List<ObjetMetier>>(
				new Comparator<Integer>() {
					@Override
					public int compare(Integer o1, Integer o2) {
						// Null keys never occur because keys come from unboxed int coordinates.
						int result = o1.compareTo(o2);
						if (inverseComparator) {
							result = -result;
						}
						return result;
					}
				});

		// Boucles de traitement.
		for (ObjetMetier oMetier : objetMetiers) {
			// Horizontal directions group by Y into rows; vertical ones group by X into columns.
			int key = oMetier.getX();
			if (ligne) {
				key = oMetier.getY();
			}
			// Recherche la séquence
			List<ObjetMetier> objets = null;
			if (!maps.containsKey(key)) {
				objets = new ArrayList<ObjetMetier>();
				maps.put(key, objets);
			} else {
				objets = maps.get(key);
			}
			// Objects share a sequence when they share the key coordinate; insertion order is kept
			// until the sort below.
			objets.add(oMetier);
		}

		// Tri le contenu.
		for (List<ObjetMetier> liste : maps.values()) {
			// Each row or column is ordered along the travel direction before the callers consume
			// it.
			SensDeplacementFactory.sortAllerSimple(liste, pointDepart,
					sensDepart);
		}

		return maps;
	}
}
