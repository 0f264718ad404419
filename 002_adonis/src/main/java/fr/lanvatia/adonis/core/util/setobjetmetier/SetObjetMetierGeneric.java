package fr.lanvatia.adonis.core.util.setobjetmetier;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.HashSet;
import java.util.Set;

/**
 * Un ensemble des classes dérivées qui contient des sets des classes internes
 * qui pourrait être associé comme des noeuds.
 * 
 */
public abstract class SetObjetMetierGeneric {

	/**
	 * Sets drop duplicates reached by two paths. All index methods add to the same sets, so
	 * callers must call clearAllSets before each traversal.
	 */
	protected Set<Dispositif> setDispositif = new HashSet<Dispositif>();
	protected Set<Bloc> setBloc = new HashSet<Bloc>();
	protected Set<SousBloc> setSousBloc = new HashSet<SousBloc>();
	protected Set<ParcelleUnitaire> setPU = new HashSet<ParcelleUnitaire>();
	protected Set<Individu> setIndividu = new HashSet<Individu>();

	/**
	 * Vide toutes les listes d'objets métiers
	 */
	protected void clearAllSets() {
		setDispositif.clear();
		setBloc.clear();
		setSousBloc.clear();
		setPU.clear();
		setIndividu.clear();
	}

	/**
	 * Insère tous les objets métiers connexe avec le {@link ProjetDeSaisie}
	 * 
	 * @param projetSaisie
	 *            le {@link ProjetDeSaisie}
	 */
	protected void indexProjetDeSaisie(ProjetDeSaisie projetSaisie) {
		// The dispositifs are added here but not the project itself. Parents are indexed before
		// being added, so the order of the sets is not meaningful.
		for (Dispositif d : projetSaisie.getDispositifs()) {
			indexDispo(d);
			setDispositif.add(d);
		}
	}

	/**
	 * Insère tous les objets métiers connexe avec la {@link Plateforme}
	 * 
	 * @param plateforme
	 *            la {@link Plateforme} racine
	 */
	protected void indexPlateforme(Plateforme plateforme) {
		for (Dispositif d : plateforme.getDispositifs()) {
			indexDispo(d);
			setDispositif.add(d);
		}
	}

	/**
	 * Insère tous les objets métiers connexe avec le {@link Dispositif}
	 * 
	 * @param dispo
	 *            le {@link Dispositif} racine
	 */
	protected void indexDispo(Dispositif dispo) {
		// bloc
		for (Bloc b : dispo.getBlocs()) {
			indexBloc(b);
			setBloc.add(b);
		}
	}

	/**
	 * Insère tous les objets métiers connexe avec le {@link Bloc}
	 * 
	 * @param b
	 *            le {@link Bloc} racine
	 */
	protected void indexBloc(Bloc b) {
		// les sousblocs
		for (SousBloc sousBloc : b.getSousBlocs()) {
			// Parcels are collected both through sub-blocs and directly from the bloc. A parcel
			// listed in both places is kept once by the set.
			for (ParcelleUnitaire pu : sousBloc.getParcellesUnitaire()) {
				indexPu(pu);
				setPU.add(pu);
			}
			setSousBloc.add(sousBloc);
		}

		// puUnitaire
		for (ParcelleUnitaire pu : b.getParcellesUnitaire()) {
			indexPu(pu);
			setPU.add(pu);
		}
	}

	/**
	 * Insère tous les objets métiers connexe avec la {@link ParcelleUnitaire}
	 * 
	 * @param pu
	 *            la {@link ParcelleUnitaire} racine
	 */
	protected void indexPu(ParcelleUnitaire pu) {
		// individu (unité d'observation)
		if (pu instanceof PuIndividuel) {
			// Only PuIndividuel parcels carry individuals. Other parcels add nothing to
			// setIndividu.
			for (Individu ind : ((PuIndividuel) pu).getIndividus()) {
				setIndividu.add(ind);
			}
		}
	}

}
