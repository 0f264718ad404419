package fr.lanvatia.adonis.core.controle;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classe de calcul des objets a deplace. Recoit une liste d'objets a deplace et
 * les distances de deplacement. Renvoie une liste des objets a deplace
 * egalement.
 */
public class Deplacement {

	/**
	 * Type pour le sens des deplacements
	 */
	public static enum SensDeplacement {
		Horizontal, Vertical
	};

	/**
	 * Set by each translation or getObjetsADeplacer call and read by the traversal; with several
	 * input objets it keeps the root of the last one.
	 */
	private ObjetMetier topRoot;

	/** Liste des objets ne devant plus etre deplaces lors de la translation */
	private final List<ObjetMetier> objetsANePasDeplacer = new ArrayList<ObjetMetier>();

	private Coordonnees vecteurDeplacement;

	private SensDeplacement sensDeplacement;

	/**
	 * Deplace les objets donnes, puis deplace a leur tour les objets qu'ils
	 * recouvrent, et renvoie la liste des objets deplaces
	 * 
	 * @param objets
	 *            objets a deplace
	 * @param x
	 *            translation horizontale
	 * @param y
	 *            translation verticale
	 * @param sens
	 *            sens du deplacement : vertical ou horizontal
	 * @return liste des objets deplaces
	 * @throws DeplacementInterditException
	 *             exception levee si l'un des objets deplaces appartient a un
	 *             dispositif dont l'etat n'autorise pas le deplacement
	 */
	public List<ObjetMetier> translation(final List<ObjetMetier> objets,
			int x, int y, final SensDeplacement sens)
			throws DeplacementInterditException {

		// Recuperation de tous les objets impactes par la translation
		final Set<ObjetMetier> objetsDevantEtredeplace = new HashSet<ObjetMetier>();
		// Coordinates start at 1. If any moved leaf would go below 1, everything else is moved the
		// opposite way instead, so the relative layout is the same.
		boolean coordonneesNegatives = false;
		for (ObjetMetier obj : objets) {
			List<ObjetMetier> children = getAllChildren(obj);
			objetsDevantEtredeplace.addAll(children);
			// detection des coordonnees qui deviendraient inferieures a 1
			for (ObjetMetier om : children) {
				if (om.getX() + x < 1 || om.getY() + y < 1) {
					coordonneesNegatives = true;
				}
			}
			topRoot = getTopParent(obj);
		}

		// Si des coordonnees deviennent inferieures a 1, on deplace les autres
		// objets dans le sens oppose
		final Set<ObjetMetier> objetsAdeplacer = new HashSet<ObjetMetier>();
		if (coordonneesNegatives) {
			// Every leaf under the root except the requested ones, moved by the negated vector.
			// Example: x=-2 on a leaf at x=1 moves all other leaves by +2.
			objetsAdeplacer.addAll(getAllChildren(topRoot));
			objetsAdeplacer.removeAll(objetsDevantEtredeplace);
			x = -x;
			y = -y;
		} else {
			objetsAdeplacer.addAll(objetsDevantEtredeplace);
		}

		sensDeplacement = sens;
		vecteurDeplacement = new Coordonnees(x, y);

		// Liste finale des objets qui vont etre deplaces
		final List<ObjetMetier> objetsDeplaces = new ArrayList<ObjetMetier>();
		// deplacerFeuille can throw part way through, leaving the leaves already moved at their
		// new coordinates.
		for (ObjetMetier obj : objetsAdeplacer) {
			deplacerFeuille(obj, vecteurDeplacement, objetsDeplaces);
		}

		// Contient tout les objets qui sont recouverts par le deplacement
		final List<ObjetMetier> recouverts = new ArrayList<ObjetMetier>();

		// les objets recouverts par le deplacement courant font l'objet
		// d'un nouveau deplacement (recursion), jusqu'a ce qu'il n'y ait plus
		// de recouvrement
		while (true) {
			// Stocke les objets deplaces qui recouvrent d'autres objets
			final List<ObjetMetier> recouvrants = new ArrayList<ObjetMetier>();

			// parcours pour recuperer les objets qui sont recouverts par le
			// deplacement
			Parcours parcours = new Parcours() {
				@Override
				public void parcoursIndividu(Individu ind) {
					parcoursFeuille(ind);
				}

				@Override
				public void parcoursPuSurfacique(PuSurfacique pu) {
					parcoursFeuille(pu);
				}

				@Override
				public void parcoursZhe(ZheAvecEpaisseur zhe) {
					parcoursFeuille(zhe);
				}

				/**
				 * Methode pour parcourir les feuilles : individu,
				 * PuSurfacique... Verifie qu'elle ne fait pas parti des
				 * objets a ne pas deplacer, avant de voir si les objets
				 * deplaces la recouvrent.
				 * 
				 * @param obj
				 *            feuille a examine
				 */
				public void parcoursFeuille(ObjetMetier obj) {
					if (objetsANePasDeplacer.contains(obj)) {
						return;
					}
					for (ObjetMetier d : objetsDeplaces) {
						// After the move a collision means identical coordinates; d != obj keeps a
						// leaf from matching itself.
						if (d != obj && d.getX() == obj.getX()
								&& d.getY() == obj.getY()) {
							// remonte jusqu'au plus haut ancetre de obj qui
							// n'a pas de parent commun avec d
							ObjetMetier top = null;
							List<ObjetMetier> parents = ParcoursUtil
									.getAllParent(d);
							top = obj;
							ObjetMetier tmp = null;
							// Climbs from obj to its highest ancestor outside d's ancestry, so the
							// whole group containing obj is pushed, not just the leaf.
							while ((tmp = ParcoursUtil.getParent(top)) != null
									&& !parents.contains(tmp)) {
								top = tmp;
							};
							if (!objetsANePasDeplacer.contains(top)) {
								if (top != null && !recouverts.contains(top)) {
									recouverts.add(top);
								}
								recouvrants.add(d);
							}
						}
					}
				}
			};
			// Traversal starts from the root and goes downward.
			parcours.setAscendant(false);
			// Cleared on each pass; the while loop stops only when a pass finds no overlap.
			recouverts.clear();
			parcours.parcours(topRoot);

			recouverts.removeAll(objetsANePasDeplacer);
			if (!recouverts.isEmpty()) {

				// Bornes des objets recouvrants et des objets recouverts
				int xmin;
				int ymin;
				int xmax;
				int ymax;

				// calcul de la zone de chevauchement entre les objets
				// recouvrants et les objets recouverts
				xmin = -1;
				ymin = -1;
				xmax = -1;
				ymax = -1;
				for (ObjetMetier obj : recouvrants) {
					// -1 means no value yet; this relies on real coordinates being at least 1.
					if (xmax == -1 || xmax < obj.getX()) {
						xmax = obj.getX();
					}
					if (ymax == -1 || ymax < obj.getY()) {
						ymax = obj.getY();
					}
				}
				for (ObjetMetier o : recouverts) {
					for (ObjetMetier obj : getAllChildren(o)) {
						if (xmin == -1 || xmin > obj.getX()) {
							xmin = obj.getX();
						}
						if (ymin == -1 || ymin > obj.getY()) {
							ymin = obj.getY();
						}
					}
				}

				Coordonnees nvecteur;
				if (sensDeplacement == SensDeplacement.Horizontal) {
					// Shift just past the overlap. Example: recouvrants at most at x=5 and
					// recouverts starting at x=3 gives a shift of 5-3+1=3, so the recouverts start
					// at x=6.
					nvecteur = new Coordonnees(xmax - xmin + 1, 0);
				} else {
					nvecteur = new Coordonnees(0, ymax - ymin + 1);
				}

				// deplacement recursif des objets recouverts vers une nouvelle
				// position
				objetsANePasDeplacer.addAll(objets);

				// The recursion overwrites topRoot, vecteurDeplacement and sensDeplacement, which
				// the next pass of this loop then reads.
				translation(recouverts, nvecteur.getX(), nvecteur.getY(),
						sensDeplacement);
				objetsANePasDeplacer.removeAll(objets);

			}

			if (recouverts.isEmpty()) {
				break;
			}

		}

		return objetsDeplaces;
	}

	/**
	 * Renvoie la liste des objets qui seraient recouverts par le deplacement,
	 * sans deplacer les objets
	 * 
	 * @param objets
	 *            objets a deplace
	 * @param x
	 *            translation horizontale
	 * @param y
	 *            translation verticale
	 * @param sens
	 *            sens du deplacement : vertical ou horizontal
	 * @return liste des objets recouverts
	 */
	public List<ObjetMetier> getObjetsADeplacer(
			final List<ObjetMetier> objets, int x, int y,
			final SensDeplacement sens) {

		// Recuperation de tous les objets impactes par la translation
		final Set<ObjetMetier> objetsDevantEtredeplace = new HashSet<ObjetMetier>();
		boolean coordonneesNegatives = false;
		for (ObjetMetier obj : objets) {
			List<ObjetMetier> children = getAllChildren(obj);
			objetsDevantEtredeplace.addAll(children);
			// detection des coordonnees qui deviendraient inferieures a 1
			for (ObjetMetier om : children) {
				if (om.getX() + x < 1 || om.getY() + y < 1) {
					coordonneesNegatives = true;
				}
			}
			topRoot = getTopParent(obj);
		}

		// Si des coordonnees deviennent inferieures a 1, on deplace les autres
		// objets dans le sens oppose
		final Set<ObjetMetier> objetsAdeplacer = new HashSet<ObjetMetier>();
		if (coordonneesNegatives) {
			objetsAdeplacer.addAll(getAllChildren(topRoot));
			objetsAdeplacer.removeAll(objetsDevantEtredeplace);
			x = -x;
			y = -y;
		} else {
			objetsAdeplacer.addAll(objetsDevantEtredeplace);
		}

		sensDeplacement = sens;
		vecteurDeplacement = new Coordonnees(x, y);

		// Liste finale des objets qui seraient deplaces
		final ArrayList<ObjetMetier> objetsDeplaces = new ArrayList<ObjetMetier>();
		for (ObjetMetier obj : objetsAdeplacer) {
			objetsDeplaces.add(obj);
		}

		// Contient tout les objets qui seraient recouverts par le deplacement
		final List<ObjetMetier> recouverts = new ArrayList<ObjetMetier>();

		// parcours pour recuperer les objets qui seraient recouverts par le
		// deplacement
		Parcours parcours = new Parcours() {
			@Override
			public void parcoursIndividu(Individu ind) {
				parcoursFeuille(ind);
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				parcoursFeuille(pu);
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				// A ZHE is added itself rather than as its top ancestor, unlike the other leaves.
				for (ObjetMetier d : objetsDeplaces) {
					if (d != zhe
							&& (d.getX() + vecteurDeplacement.getX() == zhe
									.getX())
							&& (d.getY() + vecteurDeplacement.getY() == zhe
									.getY())) {
						if (!recouverts.contains(zhe)) {
							recouverts.add(zhe);
						}
					}
				}
			}

			/**
			 * Methode pour parcourir les feuilles : individu, PuSurfacique...
			 * Verifie si les objets, une fois deplaces, recouvriraient la
			 * feuille.
			 * 
			 * @param obj
			 *            feuille a examine
			 */
			public void parcoursFeuille(ObjetMetier obj) {
				for (ObjetMetier d : objetsDeplaces) {
					if (d != obj
							&& (d.getX() + vecteurDeplacement.getX() == obj
									.getX())
							&& (d.getY() + vecteurDeplacement.getY() == obj
									.getY())) {
						// remonte jusqu'au plus haut ancetre de obj qui n'a
						// pas de parent commun avec d
						ObjetMetier top = null;
						List<ObjetMetier> parents = ParcoursUtil
								.getAllParent(d);
						top = obj;
						ObjetMetier tmp = null;
						while ((tmp = ParcoursUtil.getParent(top)) != null
								&& !parents.contains(tmp)) {
							top = tmp;
						};
						if (top != null && !recouverts.contains(top)) {
							recouverts.add(top);
						}
					}
				}
			}
		};
		parcours.setAscendant(false);
		parcours.parcours(topRoot);

		return recouverts;
	}

	/**
	 * Test si la feuille peut etre deplacee et, si c'est le cas, la deplace et
	 * l'ajoute a la liste des objets deplaces. Si elle ne peut pas etre
	 * deplacee, leve une exception.
	 * 
	 * @param obj
	 *            feuille a deplace
	 * @param vecteur
	 *            vecteur de deplacement
	 * @param objetsDeplaces
	 *            liste des objets deplaces
	 * @throws DeplacementInterditException
	 *             leve si la feulle ne peux etre deplace
	 */
	private void deplacerFeuille(ObjetMetier obj, Coordonnees vecteur,
			List<ObjetMetier> objetsDeplaces)
			throws DeplacementInterditException {
		// Moving is allowed only when there is no dispositif or it is in CREE, CONTROLE_AVALIDER
		// or SAISIE_COORDONNEE_AVALIDER; any other state throws before the coordinates change.
		Dispositif disp = DispositifUtil.getDispositifFrom(obj);
		// Deplacements possibles uniquement sans dispositif ou si le
		// dispositif est dans l'un des etats suivants
		if (disp == null
				|| (disp.getEtat() == EtatDispositif.CREE
						|| disp.getEtat() == EtatDispositif.CONTROLE_AVALIDER 
						|| disp.getEtat() == EtatDispositif.SAISIE_COORDONNEE_AVALIDER)) {
			int newX;
			int newY;

			newX = obj.getX() + vecteur.getX();
			newY = obj.getY() + vecteur.getY();
			obj.setX(newX);
			obj.setY(newY);
			objetsDeplaces.add(obj);
		} else {
			throw new DeplacementInterditException(disp);
		}
	}

	/**
	 * Renvoie toutes les feuilles d'un plan (parcourt en profondeur).
	 * 
	 * @param top
	 *            sommet du plan concerne
	 * 
	 * @return feuilles (individus, PU surfaciques, ZHE) sous le sommet
	 */
	private List<ObjetMetier> getAllChildren(ObjetMetier top) {

		final List<ObjetMetier> result = new ArrayList<ObjetMetier>();
		Parcours parcours = new Parcours() {
			@Override
			public void parcoursIndividu(Individu ind) {
				result.add(ind);
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				result.add(pu);
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				result.add(zhe);
			}
		};
		parcours.setAscendant(false);
		parcours.parcours(top);
		return result;
	}

	/**
	 * 
	 * Renvoie l'objet metier le plus haut dans la hierarchie metier
	 * 
	 * @param obj
	 *            objet metier
	 * @return objet metier sans parent
	 */

	private static ObjetMetier getTopParent(ObjetMetier obj) {
		ObjetMetier root = obj;

		while (ParcoursUtil.getParent(root) != null) {

			root = ParcoursUtil.getParent(root);

		}

		return root;

	}

}
