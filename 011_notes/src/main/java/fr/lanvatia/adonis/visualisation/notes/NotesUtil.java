package fr.lanvatia.adonis.visualisation.notes;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * classe utilisant pour la generations d'entrees tabulaires et autres utils.
 */
public final class NotesUtil {

	/**
	 * @param listobjetTotal
	 * @param listObjetParcourus
	 * @param uniteParcoursCourant
	 * @return liste d'objets a afficher dans la vue tabulaire
	 */
	public static List<WrapperNotes> getInputForTabulaireMode(Set<ObjetMetier> listobjetTotal,
			List<ObjetMetier> listObjetParcourus, TypeUniteParcours uniteParcoursCourant) {

		// One wrapper per displayed object, in the iteration order of the set, so row order before
		// sorting is not fixed.
		List<WrapperNotes> control = new ArrayList<WrapperNotes>();
		for (ObjetMetier objetCourant : listobjetTotal)
			if (isToDisplay(objetCourant, listObjetParcourus, uniteParcoursCourant)) {
				WrapperNotes wrapper = new WrapperNotes();
				control.add(wrapper);
				wrapper.setObjetMetier(objetCourant);
				// Notes marked deleted are dropped here, so a wrapper can end up with an empty
				// note list but is still added as a row.
				for (Note note : objetCourant.getNotes()) {
					if (!note.isSupprime()) {
						wrapper.getNotes().add(note);
					}
				}

			}

		return control;
	}

	/**
	 * @param objetCourant
	 * @param listObjetParcourus
	 * @param uniteParcoursCourant
	 * @return true si objetCourant doit etre affiche
	 */
	private static boolean isToDisplay(ObjetMetier objetCourant, List<ObjetMetier> listObjetParcourus,
			TypeUniteParcours uniteParcoursCourant) {

		// si un filtre sur les pu est active
		if (listObjetParcourus != null && !listObjetParcourus.contains(objetCourant))
			return false;
		// filtre sur l'unite de parcours courante
		if (uniteParcoursCourant != null) {

			// Each check hides one object kind unless it is the current unit, e.g. with PARCELLE
			// only plots pass and individuals, blocks and devices are hidden; objects of any other
			// kind always pass.
			if (uniteParcoursCourant != TypeUniteParcours.INDIVIDU && (objetCourant instanceof Individu))
				return false;

			if (uniteParcoursCourant != TypeUniteParcours.PARCELLE && (objetCourant instanceof ParcelleUnitaire))
				return false;
			if (uniteParcoursCourant != TypeUniteParcours.SOUS_BLOC && (objetCourant instanceof SousBloc))
				return false;
			if (uniteParcoursCourant != TypeUniteParcours.BLOC && (objetCourant instanceof Bloc))
				return false;
			if (uniteParcoursCourant != TypeUniteParcours.DISPOSITIF && (objetCourant instanceof Dispositif))
				return false;
			if (uniteParcoursCourant != TypeUniteParcours.PLATEFORME && (objetCourant instanceof Plateforme))
				return false;
		}
		// With a null list and a null unit every object is displayed.
		return true;
	}

	/**
	 * classe technique, ne pas implementer constructeur public
	 */
	private NotesUtil() {
	}

}
