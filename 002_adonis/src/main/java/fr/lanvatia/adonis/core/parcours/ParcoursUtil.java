/*
 * Navigates the parent and child links of the plateforme business model and searches it by
 * coordinates. getParent and getChildren state, type by type, which accessor leads one level up or
 * down. Parcours relies on them for its walks. The coordinate searches build on Parcours through
 * local subclasses whose hooks compare x and y, while fillChildren uses getChildren directly to
 * collect leaf objects. The class holds no state and works on whatever object graph it is given.
 */
package fr.lanvatia.adonis.core.parcours;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;

public final class ParcoursUtil {

	private ParcoursUtil() {

	}

	/**
	 * The nearest parent comes first and the topmost ancestor last. An object with no parent, or
	 * null, gives an empty list.
	 */
	public static List<ObjetMetier> getAllParent(ObjetMetier objetToParcours) {
		List<ObjetMetier> listObjParent = new ArrayList<ObjetMetier>();
		ObjetMetier parent = getParent(objetToParcours);
		while (parent != null) {
			listObjParent.add(parent);
			parent = getParent(parent);
		}

		return listObjParent;
	}

	public static ObjetMetier getParent(ObjetMetier objetToParcours) {
		// Types not listed, such as Plateforme, and null get no parent, which is what ends upward
		// walks.
		ObjetMetier parent = null;
		if (objetToParcours instanceof Individu) {
			Individu ind = (Individu) objetToParcours;
			parent = ind.getParcelleUnitaire();

		} else if (objetToParcours instanceof ZheAvecEpaisseur) {
			ZheAvecEpaisseur zhe = (ZheAvecEpaisseur) objetToParcours;
			parent = zhe.getUniteDeParcours();

		} else if (objetToParcours instanceof ParcelleUnitaire) {
			ParcelleUnitaire pu = (ParcelleUnitaire) objetToParcours;
			parent = pu.getAbstractBloc();
		} else if (objetToParcours instanceof SousBloc) {
			SousBloc sb = (SousBloc) objetToParcours;
			parent = sb.getBloc();
		} else if (objetToParcours instanceof Bloc) {
			Bloc b = (Bloc) objetToParcours;
			parent = b.getDispositif();
		} else if (objetToParcours instanceof Dispositif) {
			Dispositif dispo = (Dispositif) objetToParcours;
			parent = dispo.getPlateforme();
		}
		return parent;
	}

	public static List<ObjetMetier> getChildren(ObjetMetier objetToParcours) {
		List<ObjetMetier> children = new ArrayList<ObjetMetier>();

		// Returning null rather than an empty list marks these types as leaves; Parcours checks
		// for it before looping.
		if ((objetToParcours instanceof Individu) || (objetToParcours instanceof ZheAvecEpaisseur) || (objetToParcours instanceof PuSurfacique)) {
			return null;
		} else if (objetToParcours instanceof PuIndividuel) {
			PuIndividuel pu = (PuIndividuel) objetToParcours;
			children.addAll(pu.getIndividus());
		} else if (objetToParcours instanceof SousBloc) {
			SousBloc sb = (SousBloc) objetToParcours;
			children.addAll(sb.getParcellesUnitaire());
		} else if (objetToParcours instanceof Bloc) {
			Bloc b = (Bloc) objetToParcours;
			// Sous-blocs are listed before the bloc's own parcelles, which sets the order in which
			// walks visit them.
			children.addAll(b.getSousBlocs());
			children.addAll(b.getParcellesUnitaire());
		} else if (objetToParcours instanceof Dispositif) {
			Dispositif dispo = (Dispositif) objetToParcours;
			children.addAll(dispo.getBlocs());
		} else if (objetToParcours instanceof Plateforme) {
			Plateforme pf = (Plateforme) objetToParcours;
			children.addAll(pf.getDispositifs());
		}

		// This runs after the type-specific branch, so the zones are appended after the other
		// children of any object that is also a UniteDeParcours. An object matching no branch
		// still yields an empty list.
		if (objetToParcours instanceof UniteDeParcours) {
			children.addAll(((UniteDeParcours) objetToParcours).getZheAvecEpaisseurs());
		}

		return children;
	}

	private static void fillChildren(List<ObjetMetier> listObjects, List<ObjetMetier> objetsFeuilles) {
		for (ObjetMetier currentObject : listObjects) {
			fillChildren(currentObject, objetsFeuilles);
		}
	}

	private static void fillChildren(ObjetMetier currentObject, List<ObjetMetier> objetsFeuilles) {

		// Individus and PuSurfaciques are collected as leaves, zones hors expérimentation are
		// dropped together with their content, and any other object is expanded through
		// getChildren. The result is a depth-first order of leaves.
		if ((currentObject instanceof Individu) || (currentObject instanceof PuSurfacique)) {
			objetsFeuilles.add(currentObject);
		} else if (!((Object) currentObject instanceof ZoneHorsExperimentation)) {
			fillChildren(getChildren(currentObject), objetsFeuilles);
		}
	}

	/**
	 * Retourne tous les Individus et les Pu Surfaciques d'un enfant
	 * 
	 * @param objetToParcours
	 *            l'enfant qui servira de point de départ à la recherche
	 * @return la liste des Individus et des Pu Surfaciques trouvés
	 */
	public static List<ObjetMetier> getIndividuPuSurfacique(ObjetMetier objetToParcours) {
		List<ObjetMetier> children = new ArrayList<ObjetMetier>();
		fillChildren(objetToParcours, children);

		return children;
	}

	/**
	 * Walks downward from root using start hooks and records a zhe, individu or PU surfacique
	 * placed at (x, y). A match sets the stop flag, which keeps the walk from entering any further
	 * level. Null means no such object was reached.
	 */
	public static ObjetMetier getChild(ObjetMetier root, final int x, final int y) {

		class Parcoureur extends Parcours {
			public ObjetMetier result = null;

			@Override
			public void parcoursIndividu(Individu ind) {
				if (ind.getX() == x && ind.getY() == y) {
					result = ind;
					setStopParcours(true);
				}
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				if (pu.getX() == x && pu.getY() == y) {
					result = pu;
					setStopParcours(true);
				}
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				if (zhe.getX() == x && zhe.getY() == y) {
					result = zhe;
					setStopParcours(true);
				}
			}
		}

		Parcoureur parcours = new Parcoureur();
		parcours.setAscendant(false);
		parcours.parcours(root);

		return parcours.result;
	}

	/**
	 * Dispositifs are searched in list order and the first non-null match wins; a project without
	 * dispositifs gives null.
	 */
	public static ObjetMetier getChild(ProjetDeSaisie root, final int x, final int y) {
		ObjetMetier result = null;
		for (Dispositif dispo : root.getDispositifs()) {
			result = getChild(dispo, x, y);
			if (result != null) {
				break;
			}
		}
		return result;
	}

	/**
	 * Climbs to the topmost ancestor first, so the whole tree containing obj is searched, not only
	 * obj's descendants.
	 */
	public static ObjetMetier getDoublon(final ObjetMetier obj, final int x, final int y) {
		ObjetMetier root = obj;
		while (getParent(root) != null) {
			root = getParent(root);
		}

		// This search never stops early, so every object is checked and the match visited last is
		// returned. obj itself is skipped by identity, so an object never counts as its own
		// duplicate. For example, if two other individus sit at (x, y), the one reached later in
		// the walk is returned.
		class Parcoureur extends Parcours {
			public ObjetMetier result = null;

			@Override
			public void parcoursIndividu(Individu ind) {
				if (ind == obj) {
					return;
				}
				if (ind.getX() == x && ind.getY() == y) {
					result = ind;
				}
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				if (pu == obj) {
					return;
				}
				if (pu.getX() == x && pu.getY() == y) {
					result = pu;
				}
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				if (zhe == obj) {
					return;
				}
				if (zhe.getX() == x && zhe.getY() == y) {
					result = zhe;
				}
			}
		}

		Parcoureur parcours = new Parcoureur();
		parcours.setAscendant(false);
		parcours.parcours(root);

		return parcours.result;
	}
}
