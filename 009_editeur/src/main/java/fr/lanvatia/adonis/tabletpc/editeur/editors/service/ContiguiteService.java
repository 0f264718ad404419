package fr.lanvatia.adonis.tabletpc.editeur.editors.service;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.List;

/**
 * Class service to do the contiguity action between geographic object
 */
public final class ContiguiteService {
	
	/**
	 * Make a verif if two position is next to each other
	 */
	private static boolean isVoisin(int x1, int y1, int x2, int y2) {
		final int deltaX = Math.abs(x1 - x2);
		final int deltaY = Math.abs(y1 - y2);
		// Only the four orthogonal neighbours count; a diagonal such as (2,2) against (3,3) gives
		// deltaX 1 and deltaY 1 and is rejected, and the same cell gives 0,0 and is rejected too.
		if ((deltaX == 0 && deltaY == 1)
				|| (deltaY == 0 && deltaX == 1)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Parcours to put all the children that have positions
	 */
	public static List<ObjetMetier> getChildrensWithPosition(ObjetMetier objetToParcours) {
		final List<ObjetMetier> listChildren = new ArrayList<ObjetMetier>();
		if (objetToParcours instanceof PuIndividuel) {
			final PuIndividuel pu = (PuIndividuel)objetToParcours;
			// Add all indiv of the pu
			listChildren.addAll(pu.getIndividus());
		} else if (objetToParcours instanceof SousBloc) {
			final SousBloc sb = (SousBloc)objetToParcours;
			// Add all the children of all the pu of the sb
			for (ParcelleUnitaire pu:sb.getParcellesUnitaire()) {
				listChildren.addAll(getChildrensWithPosition(pu));
			}
		} else if (objetToParcours instanceof Bloc) {
			final Bloc b = (Bloc)objetToParcours;
			for (ParcelleUnitaire pu:b.getParcellesUnitaire()) {
				listChildren.addAll(getChildrensWithPosition(pu));
			}
			for (SousBloc sb:b.getSousBlocs()) {
				listChildren.addAll(getChildrensWithPosition(sb));
			}
		} else if (objetToParcours instanceof Dispositif) {
			final Dispositif dispo = (Dispositif)objetToParcours;
			for (Bloc b:dispo.getBlocs()) {
				listChildren.addAll(getChildrensWithPosition(b));
			}
		}
		// Not an else branch: a unit that is also an UniteDeParcours gets its ZheAvecEpaisseur
		// children added on top of the ones collected above.
		if (objetToParcours instanceof UniteDeParcours) {
			final UniteDeParcours uniteParc = (UniteDeParcours)objetToParcours;
			listChildren.addAll(uniteParc.getZheAvecEpaisseurs());
		}
		return listChildren;
	}
	
	/**
	 * Parcours to know if in the new position there is next ti someother objects
	 */
	static class CustomParcours extends Parcours {
		
		boolean voisin = false;
		int objParcourus = 0;
		int x;
		int y;
		
		public CustomParcours(final int x, final int y) {
			this.x = x;
			this.y = y;
		}
		
		@Override
		public void parcoursObjetMetier(ObjetMetier obj) {
			// Objects with x or y of zero or less are treated as unplaced and neither counted nor
			// tested.
			if (obj.getX() > 0 && obj.getY() > 0
					&& ((obj instanceof PuSurfacique) || (obj instanceof Individu) || (obj instanceof ZheAvecEpaisseur))) {
				objParcourus++;
				if (isVoisin(obj.getX(), obj.getY(), this.x, this.y)) {
					this.voisin = true;
					// The first neighbour found is enough, so the walk stops early and
					// objParcourus may stay below the real total.
					this.setStopParcours(true);
				}
			}
		}
	}
	
	/**
	 * Begin the parcours to know if all is correct
	 */
	public static boolean isNewPositionCorrect(final ObjetMetier parent, final int x, final int y) {
		
		final CustomParcours parcours = new CustomParcours(x, y);
		// Walks down from the parent into its children, not up towards its ancestors.
		parcours.setAscendant(false);
		parcours.parcours(parent);
		// C'est ok
		if (parcours.objParcourus == 0 || parcours.voisin) {
			return true;
		}
		return false;
	}
	
	private ContiguiteService() {}
}
