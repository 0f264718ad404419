/*
 * Computes the order in which business objects are visited for one cheminement section, returned
 * as a flat list. For a predefined file, the first cheminement's objects are taken as stored.
 * Otherwise the cheminements are sorted by level and walked recursively. Each level sorts its
 * objects by movement pattern and hands each container's descendants to the next cheminement,
 * while individuals and surface plots are appended to CheminementCalcule buckets. A LIBRE
 * cheminement gives one bucket per object it lists. The buckets, level list, free level and
 * counter are instance state, reset at the start of each walk.
 */
package fr.lanvatia.adonis.gestioncheminements.factory;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.setobjetmetier.SetObjetMetier;
import fr.lanvatia.adonis.gestioncheminements.deplacement.SensDeplacementFactory;
import fr.lanvatia.adonis.gestioncheminements.util.OrderCheminementComparator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.graphics.Point;

public final class CheminementsCalculesFactory {
	/**
	 * Output buckets filled in visit order: one per object of the LIBRE cheminement, otherwise a
	 * single one.
	 */
	private final List<CheminementCalcule> chemCalcules = new ArrayList<CheminementCalcule>();
	/**
	 * Cheminements in reverse comparator order; the walk goes from each entry to the one after it.
	 */
	private final List<Cheminement> cheminements = new ArrayList<Cheminement>();
	/**
	 * Level of the LIBRE cheminement, or null; each object visited at this level moves on to the
	 * next bucket.
	 */
	private TypeUniteParcours niveauLibre;
	/**
	 * Number of free-level objects visited so far; getIndexChemCalcule turns it into a bucket
	 * index.
	 */
	private int indexCurrentChemCalcule = 0;	
	private final ProjetDeSaisie projetDeSaisie;
	private final SectionCheminement sectionCheminement;
	/**
	 * Null means no filtering.
	 */
	private final Set<ObjetMetier> objetsAParcourir;

	//===========================================================================
	//
	//		Constructeur
	//
	//===========================================================================

	public CheminementsCalculesFactory(ProjetDeSaisie projetDeSaisie, SectionCheminement sectionCheminement, final Set<ObjetMetier> objetsAParcourir) {
		this.projetDeSaisie = projetDeSaisie;
		this.sectionCheminement = sectionCheminement;
		this.objetsAParcourir = objetsAParcourir;
	}

	public CheminementsCalculesFactory(ProjetDeSaisie projetDeSaisie, SectionCheminement sectionCheminement) {
		this(projetDeSaisie, sectionCheminement, null);
	}

	//===========================================================================
	//
	//		Public methods
	//
	//===========================================================================

	public List<ObjetMetier> getCheminementsCalculesIndividus() {
		List<CheminementCalcule> cheminementsCalcules = createCheminementsCalcules();
		List<ObjetMetier> individus = new ArrayList<ObjetMetier>();
		if (cheminementsCalcules != null && cheminementsCalcules.size() > 0) {
			for (CheminementCalcule chemCalcule : cheminementsCalcules) {
				for (ObjetMetier obj : chemCalcule.getObjets()) {
					// The filter is applied here too, because the predefined-file path never goes
					// through calculeChemin.
					if (objetsAParcourir == null || objetsAParcourir.contains(obj))
						individus.add(obj);
				}
			}

			return individus;
		}

		return individus;
	}

	//===========================================================================
	//
	//		Private methods
	//
	//===========================================================================

	private List<CheminementCalcule> createCheminementsCalcules() {
		// Only the first cheminement in stored order picks the path. The section needs at least
		// one, since get(0) throws on an empty list.
		Cheminement chem = sectionCheminement.getCheminements().get(0);
		SensDeplacement sensDeplacement = chem.getSensDeplacement();
		if (sensDeplacement == SensDeplacement.FICHIER_PREDEFINI)
			return createChemCalcule(chem);
		else
			return createChemsCalcules();
	}

	private List<ObjetMetier> calculeChemin(Cheminement cheminement, List<ObjetMetier> liste) {
		if (liste == null || liste.size() == 0)
			return liste;
		// On ne garde que les objets que l'on veut parcourir
		List<ObjetMetier> filteredListe = liste;
		// A container with any children is kept even when it is not in the set, so the recursion
		// can still reach wanted objects below it.
		if (objetsAParcourir != null) {
			filteredListe = new ArrayList<ObjetMetier>();
			for (ObjetMetier obj : liste)
				if (objetsAParcourir.contains(obj) || obj.eContents().size() > 0)
					filteredListe.add(obj);
		}

		SensDeplacement sensDepl = cheminement.getSensDeplacement();
		// Only these four patterns reorder; LIBRE and other modes keep the cheminement's own
		// listing order.
		if (sensDepl == SensDeplacement.ALLER_SIMPLE || sensDepl == SensDeplacement.ALLER_RETOUR
				|| sensDepl == SensDeplacement.SERPENTIN || sensDepl == SensDeplacement.DEMI_SERPENTIN) {
			List<ObjetMetier> orderedObjets = new ArrayList<ObjetMetier>(filteredListe);
			PointDepart pointDepart = cheminement.getPointDepart();
			SensDepart sensDepart = cheminement.getSensDepart();

			// Si une structure graphique existe, alors les calculs doivent tenir compte de l'origine.
			// On inverse les paramètres du chemin en fonction de l'origine et on revient ensuite à une logique "normale".
			StructureGraphique structureGraphique = projetDeSaisie.getPlateforme().getStructureGraphique();
			// The sort routines assume a top-left origin, so start point and direction are
			// mirrored first. BAS_DROITE flips both axes, BAS_GAUCHE the vertical one, HAUT_DROITE
			// the horizontal one, and any other origin nothing.
			if (structureGraphique != null) {
				boolean inverseHorizontal = false, inverseVertical = false;
				if (structureGraphique.getOrigine() == Origine.BAS_DROITE) {
					inverseHorizontal = true;
					inverseVertical = true;
				} 
				else if (structureGraphique.getOrigine() == Origine.BAS_GAUCHE)
					inverseVertical = true;
				else if (structureGraphique.getOrigine() == Origine.HAUT_DROITE)
					inverseHorizontal = true;

				if (inverseHorizontal) {
					sensDepart = SensDeplacementFactory.inverseDirection(sensDepart, true);
					pointDepart = SensDeplacementFactory.inversePointDepart(pointDepart, true);
				}
				if (inverseVertical) {
					sensDepart = SensDeplacementFactory.inverseDirection(sensDepart, false);
					pointDepart = SensDeplacementFactory.inversePointDepart(pointDepart, false);
				}
			}

			// Containers take the position of their top-left leaf so they can be sorted by
			// position like leaves.
			setAllTopLeft(orderedObjets);

			if (sensDepl == SensDeplacement.ALLER_SIMPLE)
				SensDeplacementFactory.sortAllerSimple(orderedObjets, pointDepart, sensDepart);
			else if (sensDepl == SensDeplacement.ALLER_RETOUR)
				SensDeplacementFactory.sortAllerRetour(orderedObjets, pointDepart, sensDepart);
			else if (sensDepl == SensDeplacement.SERPENTIN)
				SensDeplacementFactory.sortSerpentin(orderedObjets, pointDepart, sensDepart);
			else if (sensDepl == SensDeplacement.DEMI_SERPENTIN)
				SensDeplacementFactory.sortDemiSerpentin(orderedObjets, pointDepart, sensDepart);

			// An empty sorted list falls back to the filtered order.
			if (orderedObjets == null || orderedObjets.size() <= 0)
				return filteredListe;
			else
				return orderedObjets;
		}
		return filteredListe;
	}

	/**
	 * Writes positions onto the model objects themselves. The loop stops at the first Individu or
	 * PuSurfacique, which keep their own coordinates, and only UniteDeParcours objects are moved.
	 */
	private void setAllTopLeft(List<ObjetMetier> objMetiers) {
		SetObjetMetier set = new SetObjetMetier(projetDeSaisie);

		Point point = null;
		for (ObjetMetier obj : objMetiers) {
			if (obj instanceof Individu || obj instanceof PuSurfacique)
				break;

			if (obj instanceof UniteDeParcours) {
				point = getTopLeftIndividu(set.getIndividusOuPuSurfacique((UniteDeParcours) obj));
				if (point != null) {
					obj.setX(point.x);
					obj.setY(point.y);
				}
			}
		}
	}

	private Point getTopLeftIndividu(List<ObjetMetier> individuPuSurfaciques) {
		// Picks the smallest y, with ties going to the smallest x: from (3,1), (1,2) and (2,1) it
		// returns (2,1). An empty list yields (Integer.MAX_VALUE, Integer.MAX_VALUE), never null.
		Point topLeft = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
		for (ObjetMetier ind : individuPuSurfaciques) {
			if (ind.getY() < topLeft.y)
				topLeft = new Point(ind.getX(), ind.getY());
			else if (ind.getY() == topLeft.y && ind.getX() < topLeft.x)
				topLeft = new Point(ind.getX(), ind.getY());
		}

		return topLeft;
	}

	/**
	 * One bucket holding the cheminement's objects in stored order, with no sorting or filtering.
	 */
	private List<CheminementCalcule> createChemCalcule(Cheminement chem) {
		// On crée un seul chemin calculé contenant tous les objets du cheminement
		CheminementCalcule chemCal = CheminementFactory.eINSTANCE.createCheminementCalcule();
		List<ObjetMetier> individus = new ArrayList<ObjetMetier>();
		for (ObjetMetier objMetier : chem.getObjetsMetiers())
			individus.add(objMetier);

		chemCal.getObjets().addAll(individus);
		List<CheminementCalcule> chemsCalcules = new ArrayList<CheminementCalcule>();
		chemsCalcules.add(chemCal);
		return chemsCalcules;
	}

	private List<CheminementCalcule> createChemsCalcules() {
		// Clears any previous call's state so buckets and levels don't pile up.
		reset();
		// On ordonne les cheminements selon le niveau
		TreeSet<Cheminement> treeSet = new TreeSet<Cheminement>(new OrderCheminementComparator());
		treeSet.addAll(sectionCheminement.getCheminements());
		Iterator<Cheminement> iter = treeSet.descendingIterator();
		while (iter.hasNext()) {
			cheminements.add(iter.next());
		}			        	
		// On regarde s'il existe un ou des cheminements libre(s) car il faudrait ajouter 
		// autant de cheminement calculé qu'il y a d'objet dans le cheminement
		int nbChemCalcule = 0;
		// Scans in ascending order and stops at the first LIBRE cheminement: three objects there
		// make three buckets. If there is no LIBRE cheminement, or it has no objects, a single
		// bucket is made.
		for(Iterator<Cheminement> iter2 = treeSet.iterator(); iter2.hasNext();) {
			Cheminement cheminement = iter2.next();
			if(cheminement.getSensDeplacement() == SensDeplacement.LIBRE) {
				niveauLibre = cheminement.getNiveau();
				nbChemCalcule = cheminement.getObjetsMetiers().size();	
				for(int i = 0; i < nbChemCalcule; ++i) {
					chemCalcules.add(createCheminementCalcule());
				}
				break;
			}
		}
		if(nbChemCalcule == 0) {
			chemCalcules.add(createCheminementCalcule());
		}
		if (cheminements != null && cheminements.size() > 0) {
			Cheminement firstChem = cheminements.get(0);
			parcours(firstChem.getObjetsMetiers(), firstChem);
		}
		return chemCalcules;
	}

	private void reset() {
		chemCalcules.clear();
		cheminements.clear();
		niveauLibre = null;
		indexCurrentChemCalcule = 0;		
	}	

	private CheminementCalcule createCheminementCalcule() {
		return CheminementFactory.eINSTANCE.createCheminementCalcule();
	}
	
	private int getIndexChemCalcule() {
		// With one bucket, everything goes to index 0. Otherwise the counter has already been
		// incremented by the free-level object being visited. The first such object gives 1 and
		// bucket 0, the second gives bucket 1, and so on.
		if(chemCalcules.size() == 1)
			return 0;
		else
			return indexCurrentChemCalcule - 1;
	}
	
	/**
	 * Sorts this level's objects, then visits each one. A callback acts only when the object's
	 * type matches the current cheminement's level, so deeper objects are handled by the recursive
	 * call for the next cheminement. Leaves go into the current bucket, and other units recurse.
	 */
	private void parcours(List<ObjetMetier> objets, final Cheminement currentChem) {
		if (currentChem == null)
			return;
		
		// Computed once: every object at this level hands its descendants to the same next
		// cheminement.
		final Cheminement nextChem = getNextCheminement(currentChem);
		objets = calculeChemin(currentChem, objets);
		
		for (ObjetMetier objetMetier : objets) {
			Parcours parcours = new Parcours() {
				@Override
				public void parcoursIndividu(Individu ind) {
					if (currentChem.getNiveau() == TypeUniteParcours.INDIVIDU) {
						if (niveauLibre == TypeUniteParcours.INDIVIDU) {
							// On the free level, the counter moves before adding, so each
							// free-level object and everything collected under it share one
							// bucket.
							++ indexCurrentChemCalcule;
						}					
						chemCalcules.get(getIndexChemCalcule()).getObjets().add(ind);
					}
				}
				
				@Override
				public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
					if (currentChem.getNiveau() == TypeUniteParcours.PARCELLE) {
						if (niveauLibre == TypeUniteParcours.PARCELLE) {
							++ indexCurrentChemCalcule;	
						}
						// A surface plot is collected. Any other plot passes to the next
						// cheminement the objects it contains.
						if (pu instanceof PuSurfacique)
							chemCalcules.get(getIndexChemCalcule()).getObjets().add(pu);
						else
							calculeNextNiveau(pu, nextChem);
					}
				}
					
				@Override
				public void parcoursSousBloc(SousBloc sb) {
					if (currentChem.getNiveau() == TypeUniteParcours.SOUS_BLOC) {
						if (niveauLibre == TypeUniteParcours.SOUS_BLOC) {
							++ indexCurrentChemCalcule;	
						}					
						calculeNextNiveau(sb, nextChem);
					}
				}
				
				@Override
				public void parcoursBloc(Bloc b) {
					if (currentChem.getNiveau() == TypeUniteParcours.BLOC) {
						if (niveauLibre == TypeUniteParcours.BLOC) {
							++ indexCurrentChemCalcule;	
						}					
						calculeNextNiveau(b, nextChem);
					}
				}
				
				@Override
				public void parcoursDispositif(Dispositif disp) {
					if (currentChem.getNiveau() == TypeUniteParcours.DISPOSITIF) {
						if (niveauLibre == TypeUniteParcours.DISPOSITIF) {
							++ indexCurrentChemCalcule;	
						}					
						calculeNextNiveau(disp, nextChem);
					}
				}
				
				@Override
				public void parcoursPlateforme(Plateforme pf) {
					if (currentChem.getNiveau() == TypeUniteParcours.PLATEFORME) {
						if (niveauLibre == TypeUniteParcours.PLATEFORME) {
							++ indexCurrentChemCalcule;	
						}						
						calculeNextNiveau(pf, nextChem);
					}
				}
			};
			parcours.setAscendant(false);
			parcours.parcours(objetMetier);
		}
	}
	
	private void calculeNextNiveau(final ObjetMetier obj, final Cheminement nextChem) {
		// When the chain ends at this level, the objects below are never collected.
		if (nextChem != null)
			parcours(getOrderedObjets(obj, nextChem), nextChem);
	}
	
	private Cheminement getNextCheminement(final Cheminement chem) {
		if (cheminements != null && cheminements.size() > 0) {
			final int index = cheminements.indexOf(chem);
			final int next = index + 1;
			if (next < cheminements.size())
				return cheminements.get(next);
		}
		return null;
	}
	
	private List<ObjetMetier> getOrderedObjets(final ObjetMetier objRoot, final Cheminement nextChem) {
		// Keeps the next cheminement's stored order, limited to objects EcoreUtil places under
		// objRoot; calculeChemin then sorts them again.
		List <ObjetMetier> sortedObjets = nextChem.getObjetsMetiers();
		List <ObjetMetier> result = new ArrayList<ObjetMetier>();
		if (sortedObjets != null && sortedObjets.size() > 0) {
			for(ObjetMetier obj : sortedObjets)
				if (isObjetRootContainsObjet(objRoot, obj))
					result.add(obj);
			return result;
		}
	
		return result;
	}

	private boolean isObjetRootContainsObjet(ObjetMetier objRoot, ObjetMetier obj) {
		return EcoreUtil.isAncestor(objRoot, obj);
	}	
}
