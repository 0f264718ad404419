package fr.lanvatia.adonis.core.util.setobjetmetier;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;

/**
 * Une classe assistante qui trie les objets métiers par type.
 * 
 */
public class SetObjetMetier extends SetObjetMetierGeneric {

	private final ProjetDeSaisie projetSaisie;

	/**
	 * Construit un {@link SetObjetMetier}
	 * 
	 * @param pds
	 *            le projet de saisie lié à cet objet
	 */
	public SetObjetMetier(ProjetDeSaisie pds) {
		projetSaisie = pds;
	}

	/**
	 * Retourne la liste des {@link Dispositif}s contenu dans le projet de saisie
	 * 
	 * @return la liste des {@link Dispositif}s contenu dans le projet de saisie
	 */
	public List<Dispositif> getDispositifs() {
		List<Dispositif> dispositifs = new ArrayList<Dispositif>();
		this.clearAllSets();
		// The whole project is walked again on every call.
		indexProjetDeSaisie(projetSaisie);
		dispositifs.addAll(setDispositif);
		return dispositifs;
	}

	/**
	 * Retourne la liste des {@link Bloc}s lié à l'{@link UniteDeParcours} choisi
	 * 
	 * 
	 * @param unite
	 *            la {@link UniteDeParcours} de départ
	 * @return la liste des {@link Bloc}, fils ou non, à partir de <tt>unite</tt>
	 * 
	 */
	public List<Bloc> getBlocs(UniteDeParcours unite) {
		List<Bloc> blocs = new ArrayList<Bloc>();
		clearAllSets();
		if (unite != null) {
			if (unite instanceof Plateforme) {
				// For a Plateforme, the whole project is indexed, not the given unit itself.
				indexProjetDeSaisie(projetSaisie);
			} else if (unite instanceof Dispositif) {
				indexDispo((Dispositif) unite);
			} else {
				// Any other unit type is logged, and the method returns an empty list.
				CoreUtilActivator.getLogger().logError("Impossible! Unité de parcours Incorrect ou Inconnue", null);
			}
			blocs.addAll(setBloc);
		}
		return blocs;
	}

	/**
	 * 
	 * Retourne la liste des {@link ParcelleUnitaire} lié à l'{@link UniteDeParcours} choisi
	 * 
	 * @param unite
	 *            la {@link UniteDeParcours} de départ
	 * @return la liste des {@link ParcelleUnitaire}, filles ou non, à partir de
	 *         <tt>unite</tt>
	 */
	public List<ParcelleUnitaire> getParcelleUnitaires(UniteDeParcours unite) {
		List<ParcelleUnitaire> pus = new ArrayList<ParcelleUnitaire>();
		clearAllSets();
		if (unite != null) {
			if (unite instanceof Plateforme) {
				indexProjetDeSaisie(projetSaisie);
			} else if (unite instanceof Dispositif) {
				indexDispo((Dispositif) unite);
			} else if (unite instanceof Bloc) {
				indexBloc((Bloc) unite);
			} else {
				CoreUtilActivator.getLogger().logError("Impossible! Unité de parcours Incorrect ou Inconnue", null);
			}
			pus.addAll(setPU);
		}
		return pus;
	}

	/**
	 * Retourne la liste des {@link Individu} (s'il ya) ou des {@link PuSurfacique}
	 * @param unite
	 *            la {@link UniteDeParcours} de depart
	 * @return la liste des {@link Individu} (s'il ya) ou des {@link PuSurfacique} fils ou non,
	 *         à partir de <tt>unite</tt>
	 */
	public List<ObjetMetier> getIndividusOuPuSurfacique(UniteDeParcours unite) {
		List<ObjetMetier> ind = new ArrayList<ObjetMetier>();
		clearAllSets();
		if (unite != null) {
			if (unite instanceof Plateforme) {
				indexProjetDeSaisie(projetSaisie);
			} else if (unite instanceof Dispositif) {
				indexDispo((Dispositif) unite);
			} else if (unite instanceof Bloc) {
				indexBloc((Bloc) unite);
			} else if (unite instanceof ParcelleUnitaire) {
				indexPu((ParcelleUnitaire) unite);
			} else {
				CoreUtilActivator.getLogger().logError("Impossible! Unité de parcours inconnue", null);
			}

			// Individuals take precedence. Parcels are returned only when no individual was found.
			if (setIndividu.size() > 0) {
				ind.addAll(setIndividu);
			} else {
				ind.addAll(setPU);
				if(ind.size() > 0) {
					// If the first parcel is a PuIndividuel, the list is emptied, so individual
					// parcels never appear here. Only the first element is checked, and its
					// position depends on hash-set order.
					if(ind.get(0) instanceof PuIndividuel) {
						ind.clear();
					}
				}
			}
		}
		return ind;
	}

}
