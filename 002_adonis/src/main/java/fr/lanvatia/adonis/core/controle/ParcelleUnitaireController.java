/*
 * Grid checks on plots whose elements (ParcelleUnitaire, Individu and ZheAvecEpaisseur objects)
 * sit on integer cells. The two contiguity checks put the elements in a list and seed a second
 * list with the first element. isIndividuPuSurfaciqueContigus then grows that second list through
 * isVoisin adjacency until nothing is left or growth stops. isIncluded turns both plots into cell
 * lists through getSetCoordonnees and takes pu1's bounding box. It then chains isBetween,
 * getPointsPerimeter, findFreePoints and isPathtoPu2 to decide whether pu2 lies inside the box and
 * is walled off by pu1. Every method is static and no state is kept between calls.
 */
package fr.lanvatia.adonis.core.controle;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.List;

public final class ParcelleUnitaireController {

	/**
	 * Collects every ParcelleUnitaire of the PU's AbstractBloc plus the bloc's ZheAvecEpaisseur
	 * entries and checks that they form one connected group; the PU passed in is only used to
	 * reach its bloc.
	 */
	public static boolean isParentParcelleSufaciqueContigue(PuSurfacique pu){

		AbstractBloc parent = pu.getAbstractBloc();		
		ArrayList<ObjetMetier> listObjMetierToAnalyse = new ArrayList<ObjetMetier>(parent.getParcellesUnitaire());
		for(ZheAvecEpaisseur zhe : parent.getZheAvecEpaisseurs()){
			listObjMetierToAnalyse.add(zhe);
		}
		List<ObjetMetier> listObjetMetierContigue = new ArrayList<ObjetMetier>();
		// The first element seeds the contiguous set; on an empty list remove(0) throws
		// IndexOutOfBoundsException.
		listObjetMetierContigue.add(listObjMetierToAnalyse.remove(0));
		return isIndividuPuSurfaciqueContigus(listObjMetierToAnalyse, listObjetMetierContigue, 0);
	}

	/**
	 * Only a PuIndividuel is checked, over its Individu and ZheAvecEpaisseur cells; any other
	 * ParcelleUnitaire is reported as contiguous.
	 */
	public static boolean isParcelleUnitaireContigue(ParcelleUnitaire pu){
		ArrayList<ObjetMetier> listObjMetierToAnalyse = new ArrayList<ObjetMetier>();
		if(pu instanceof PuIndividuel){			
			for(Individu ind : ((PuIndividuel)pu).getIndividus()){
				listObjMetierToAnalyse.add(ind);
			}
			for(ZheAvecEpaisseur zhe : pu.getZheAvecEpaisseurs()){
				listObjMetierToAnalyse.add(zhe);
			}
			List<ObjetMetier> listObjetMetierContigue = new ArrayList<ObjetMetier>();
			listObjetMetierContigue.add(listObjMetierToAnalyse.remove(0));
			return isIndividuPuSurfaciqueContigus(listObjMetierToAnalyse, listObjetMetierContigue, 0);			
		}else{
			return true;
		}
	}
	
	/**
	 * Propage la contiguïté à partir des éléments déjà contigus ; échoue si des éléments
	 * restent à analyser sans qu'aucun élément contigu ne puisse plus les atteindre.
	 */
	private static boolean isIndividuPuSurfaciqueContigus(List<ObjetMetier> listIndividuToAnalyze, List<ObjetMetier> listIndividuContigue, int idxIndCurrent)
	{
		boolean res = true;
		// idxIndCurrent walks the contiguous list like a queue, and each step moves all remaining
		// neighbours of one contiguous element into it. Example: A(0,0), B(1,0), C(3,0) seeded
		// with A: step 0 moves B, step 1 finds nothing next to B, and at step 2 idx 2 >= size 2
		// with C still left, so the result is false.
		while(res && listIndividuToAnalyze.size() > 0){
			if(idxIndCurrent >= listIndividuContigue.size()){
				res = false;
			}
			else{
				ObjetMetier indCurrent = listIndividuContigue.get(idxIndCurrent);
				// Neighbours are gathered first and removed afterwards, because removing from
				// listIndividuToAnalyze while iterating over it would throw
				// ConcurrentModificationException.
				ArrayList<ObjetMetier> listVoisin = new ArrayList<ObjetMetier>();
				for(ObjetMetier ind : listIndividuToAnalyze){
					if(isVoisin(indCurrent, ind)){
						listVoisin.add(ind);
					}
				}
				for(ObjetMetier indVoisin : listVoisin){
					listIndividuToAnalyze.remove(indVoisin);
					listIndividuContigue.add(indVoisin);
				}
			}
			idxIndCurrent++;
		}
		return res;
	}
	
	/**
	 * Neighbours share a row or a column and differ by exactly one cell on the other axis.
	 * Diagonal cells such as (0,0) and (1,1) are not neighbours, and an element is never its own
	 * neighbour.
	 */
	public static boolean isVoisin(ObjetMetier indA, ObjetMetier indB){
		int deltaX = Math.abs(indA.getX()-indB.getX());
		int deltaY = Math.abs(indA.getY()-indB.getY());
		if ((deltaX == 0 && deltaY == 1) || (deltaY == 0 && deltaX == 1)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when three conditions hold: pu2 has a cell strictly inside pu1's bounding box,
	 * no free border cell of that box belongs to pu2, and no sweep from those free cells reaches
	 * pu2.
	 */
	public static boolean isIncluded(ParcelleUnitaire pu1, ParcelleUnitaire pu2){
		List<Coordonnees> coordP1 = getSetCoordonnees(pu1);		
		// pu1 needs at least one cell or get(0) throws; each extreme keeps a whole Coordonnees,
		// but later code reads only its X or only its Y.
		Coordonnees xMax = coordP1.get(0);
		Coordonnees yMax = coordP1.get(0);
		Coordonnees xMin = coordP1.get(0);
		Coordonnees yMin = coordP1.get(0);
		for(Coordonnees c : coordP1){
			if (c.getX()>xMax.getX()){
				xMax = c;
			}
			if(c.getY()>yMax.getY()){
				yMax = c;
			}
			if(c.getX()<xMin.getX()){
				xMin = c;
			}
			if(c.getY()<yMin.getY()){
				yMin = c;
			}				
		}
		List<Coordonnees> coordP2 = getSetCoordonnees(pu2);
		// Example: if pu1 spans x 0..4 and y 0..4, a pu2 cell at (2,2) qualifies but one at (0,2)
		// does not, since it lies on the border.
		boolean isBetween = isBetween(xMax, yMax, xMin, yMin, coordP2);
		if (isBetween) {
			ArrayList<Coordonnees> perimetre = getPointsPerimeter(coordP1, xMax, yMax, xMin, yMin);			
			// Free points are border cells of the box that pu1 does not occupy; a pu2 cell among
			// them means pu2 is not enclosed.
			ArrayList<Coordonnees> pointsLibres = findFreePoints(xMax, yMax, xMin, yMin, perimetre);
			for(Coordonnees c : pointsLibres){
				if(coordP2.contains(c)){
					return false;
				}
			}
			return isPathtoPu2(coordP1, xMax, yMax, xMin, yMin, coordP2, pointsLibres);
		}
		return false;
	}
	
	/**
	 * Parcourt l'intérieur du rectangle englobant depuis les points libres du bord ;
	 * renvoie false dès qu'un point de pu2 est atteint sans traverser pu1.
	 */
	public static boolean isPathtoPu2(List<Coordonnees> coordP1, Coordonnees xMax, Coordonnees yMax, Coordonnees xMin, Coordonnees yMin, List<Coordonnees> coordP2, ArrayList<Coordonnees> pointsLibres){
		// Swept cells are recorded so that no later sweep, even one started from another free
		// point, visits them again.
		ArrayList<Coordonnees> pointsDejaTraites = new ArrayList<Coordonnees>();
		boolean isClosed = true;
		// A corner free point passes both edge tests below, so it is swept horizontally and then
		// vertically.
		for(Coordonnees c : pointsLibres){
			// For a free point on the left or right edge, step column by column inward (rightward
			// from xMin, leftward from xMax) while the cell on that row is inside the box, holds
			// neither pu1 nor pu2, and is not yet swept.
			if(c.getX() == xMax.getX() || c.getX() == xMin.getX()){
				int x = c.getX();
				while(!(coordP1.contains(new Coordonnees(x, c.getY()))) && !(coordP2.contains(new Coordonnees(x, c.getY())))
						&& x >= xMin.getX() && x <= xMax.getX() && !pointsDejaTraites.contains(new Coordonnees(x, c.getY()))){
					pointsDejaTraites.add(new Coordonnees(x, c.getY()));
					// In each column, scan upward to just below yMax and downward to just above
					// yMin; the cell where each scan stops is tested against pu2.
					int y=c.getY()+1;
					while(!(coordP1.contains(new Coordonnees(x, y))) && !(coordP2.contains(new Coordonnees(x, y))) && y < yMax.getY()
							&& !pointsDejaTraites.contains(new Coordonnees(x, y))){
						pointsDejaTraites.add(new Coordonnees(x, y));
						y++;
					}
					if(coordP2.contains(new Coordonnees(x, y))){
						return false;
					}else{
						y=c.getY()-1;
						while(!(coordP1.contains(new Coordonnees(x, y))) && !(coordP2.contains(new Coordonnees(x, y))) && y > yMin.getY()
								&& !pointsDejaTraites.contains(new Coordonnees(x, y))){
							pointsDejaTraites.add(new Coordonnees(x, y));
							y--;						
						}
						if(coordP2.contains(new Coordonnees(x, y))){
							return false;
						}
					}
					if(c.getX() == xMin.getX()){
						x++;				
					}else if(c.getX() == xMax.getX()){
						x--;
					}
				}
				// The cell that stopped the inward walk may itself belong to pu2.
				if(coordP2.contains(new Coordonnees(x, c.getY()))){
					return false;
				}
			}
			// Free points on the top or bottom edge get the same sweep with the axes swapped,
			// scanning each row sideways.
			if (c.getY() == yMax.getY() || c.getY() == yMin.getY()){
				int y = c.getY();
				while(!(coordP1.contains(new Coordonnees(c.getX(), y))) && !(coordP2.contains(new Coordonnees(c.getX(), y)))
						&& y >= yMin.getY() && y <= yMax.getY()
						&& !pointsDejaTraites.contains(new Coordonnees(c.getX(), y))){
					pointsDejaTraites.add(new Coordonnees(c.getX(), y));
					int x = c.getX()+1;
					while(!(coordP1.contains(new Coordonnees(x, y))) && !(coordP2.contains(new Coordonnees(x, y))) && x < xMax.getX()
							&& !pointsDejaTraites.contains(new Coordonnees(x, y))){
						pointsDejaTraites.add(new Coordonnees(x, y));
						x++;
					}
					if(coordP2.contains(new Coordonnees(x, y))){
						return false;
					}else{
						x = c.getX()-1;
						while(!(coordP1.contains(new Coordonnees(x, y))) && !(coordP2.contains(new Coordonnees(x, y))) && x > xMin.getX()
								&& !pointsDejaTraites.contains(new Coordonnees(x, y))){
							pointsDejaTraites.add(new Coordonnees(x, y));
							x--;						
						}
						if(coordP2.contains(new Coordonnees(x, y))){
							return false;
						}
					}
					if(c.getY() == yMin.getY()){
						y++;				
					}else if(c.getY() == yMax.getY()){
						y--;
					}
				}
				if(coordP2.contains(new Coordonnees(c.getX(), y))){
					return false;
				}
			}
		}
		// isClosed is never changed, so reaching this line returns true.
		return isClosed;
	}
	
	/**
	 * Lists the cells on the four edges of the box that are absent from perimetre; a free corner
	 * is added by both loops, so it appears twice.
	 */
	public static ArrayList<Coordonnees> findFreePoints(Coordonnees xMax, Coordonnees yMax, Coordonnees xMin, Coordonnees yMin, ArrayList<Coordonnees> perimetre){
		ArrayList<Coordonnees> pointsLibres = new ArrayList<Coordonnees>(); 
		for(int i=xMin.getX();i<=xMax.getX();i++){
			Coordonnees c1 = new Coordonnees(i, yMin.getY());
			if(!perimetre.contains(c1)){
				pointsLibres.add(c1);							
			}
			Coordonnees c2 = new Coordonnees(i, yMax.getY());
			if(!perimetre.contains(c2)){
				pointsLibres.add(c2);							
			}				
		}
		for(int i=yMin.getY();i<=yMax.getY();i++){
			Coordonnees c1 = new Coordonnees(xMin.getX(), i);
			if(!perimetre.contains(c1)){
				pointsLibres.add(c1);							
			}
			Coordonnees c2 = new Coordonnees(xMax.getX(), i);
			if(!perimetre.contains(c2)){
				pointsLibres.add(c2);							
			}				
		}
		return pointsLibres;
	}
	
	public static ArrayList<Coordonnees> getPointsPerimeter(List<Coordonnees> coordP1, Coordonnees xMax, Coordonnees yMax, Coordonnees xMin, Coordonnees yMin){
		ArrayList<Coordonnees> perimetre = new ArrayList<Coordonnees>();			
		for(Coordonnees c1 : coordP1){
			// A pu1 cell counts when it lies on any edge of the box, and contains keeps duplicates
			// out.
			if (c1.getX() == xMin.getX() || c1.getX() == xMax.getX() || c1.getY() == yMax.getY() || c1.getY() == yMin.getY()){
				if(!perimetre.contains(c1)){
					perimetre.add(c1);							
				}
			}
		}
		return perimetre;
	}

	private static boolean isBetween(Coordonnees xMax, Coordonnees yMax, Coordonnees xMin, Coordonnees yMin, List<Coordonnees> coordP2) {
		boolean isBetween = false;
		for(Coordonnees c2 : coordP2){
			// The bounds are strict, so a pu2 cell on the box edge does not count; the loop
			// continues after a match, but the result stays true.
			if(c2.getX() < xMax.getX() && c2.getX() > xMin.getX() && c2.getY() < yMax.getY() && c2.getY() > yMin.getY()){
				isBetween = true;
			}
		}
		return isBetween;
	}
	
	/**
	 * A PuIndividuel contributes the cell of each Individu and any other PU contributes its own
	 * cell; every ZheAvecEpaisseur cell is added too, and duplicates are not removed.
	 */
	private static List<Coordonnees> getSetCoordonnees(ParcelleUnitaire pu){
		List<Coordonnees> coord = new ArrayList<Coordonnees>();
		if(pu instanceof PuIndividuel){			
			for(Individu ind : ((PuIndividuel)pu).getIndividus()){
				coord.add(new Coordonnees(ind.getX(), ind.getY()));
			}
		}else{
			coord.add(new Coordonnees(pu.getX(), pu.getY()));
		}
		
		for(ZheAvecEpaisseur zhe : pu.getZheAvecEpaisseurs()){
			coord.add(new Coordonnees(zhe.getX(), zhe.getY()));
		}
		return coord;
	}
	
	/**
	 * The private constructor keeps this static-only class from being instantiated.
	 */
	private ParcelleUnitaireController() {
	}
}
