package fr.lanvatia.adonis.core.util.setobjetmetier;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;

import java.util.ArrayList;
import java.util.List;

/**
 * Un indexeur d'{@link Individu} dont la racine est un {@link UniteDeParcours}
 * 
 *
 */
public class IndividuIndexer extends SetObjetMetierGeneric {

	/**
	 * Root of the traversal. With null, getIndividus returns an empty list.
	 */
	private UniteDeParcours uniteParcours;

	/**
	 * Construit un {@link IndividuIndexer}
	 * 
	 * @param uniteParcours
	 *            la racine d'où est extrait les individus
	 */
	public IndividuIndexer(UniteDeParcours uniteParcours) {
		this.uniteParcours = uniteParcours;
	}

	/**
	 * Calcule l'ensemble des {@link Individu} associé avec {@link #uniteParcours}
	 * 
	 * @return l'ensemble des {@link Individu} associé avec {@link #uniteParcours}
	 */
	public List<Individu> getIndividus() {
		// The inherited sets are cleared on each call, so repeated calls do not accumulate. The
		// result is a new list in hash-set order.
		List<Individu> ind = new ArrayList<Individu>();
		clearAllSets();
		if (uniteParcours != null) {
			if (uniteParcours instanceof Plateforme) {
				indexPlateforme((Plateforme) uniteParcours);
			} else if (uniteParcours instanceof Dispositif) {
				indexDispo((Dispositif) uniteParcours);
			} else if (uniteParcours instanceof Bloc) {
				indexBloc((Bloc) uniteParcours);
			} else if (uniteParcours instanceof ParcelleUnitaire) {
				indexPu((ParcelleUnitaire) uniteParcours);
			} else {
				// An unrecognised unit type is logged, and the method returns an empty list.
				CoreUtilActivator.getLogger().logError("Impossible! Unité de parcours inconnue", null);
			}

			ind.addAll(setIndividu);
		}
		return ind;
	}
}
