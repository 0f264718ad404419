/*
 * Walks a field project and an office project together and records, in a caller-supplied map, each
 * field object against its office counterpart. Dispositifs are paired by case-insensitive name.
 * Blocs, sub-blocks, plots and individuals are paired by number inside their matched parent. When
 * a parent has no counterpart, every descendant is recorded with a null value. When the parent
 * exists but no child matches, that child gets no entry at all.
 */
package fr.lanvatia.adonis.transfert.traitement;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.Map;

public class RetourCorrespondance {

	/**
	 * Supplied by the caller and filled in place; keys are field objects and values are office
	 * objects or null.
	 */
	private final Map<ObjetMetier, ObjetMetier> correspondanceTerrainBureau;

	public RetourCorrespondance(final Map<ObjetMetier, ObjetMetier> correspondanceTerrainBureau) {
		super();
		this.correspondanceTerrainBureau = correspondanceTerrainBureau;
	}

	/**
	 * A field dispositif whose name matches no office dispositif is never visited, so neither it
	 * nor its descendants get an entry.
	 */
	public void execute(final ProjetDeSaisie projetT, final ProjetDeSaisie projetB) {
		for (final Dispositif dispT : projetT.getDispositifs()) {
			for (final Dispositif dispB : projetB.getDispositifs()) {
				// The first case-insensitive name match wins; later dispositifs with the same name
				// are ignored.
				if (dispB.getNom().equalsIgnoreCase(dispT.getNom())) {
					executeD(dispT, dispB);
					break;
				}
			}
		}
	}

	private void executeD(final Dispositif dispT, final Dispositif dispB) {
		correspondanceTerrainBureau.put(dispT, dispB);
		for (final Bloc blocT : dispT.getBlocs()) {
			if (dispB == null) { // si aucun dispo équivalent côté bureau
				executeB(blocT, null);
				continue;
			}
			for (final Bloc blocB : dispB.getBlocs()) {
				// The first block with an equal number wins, through the break.
				if (blocB.getNumero() == blocT.getNumero()) {
					executeB(blocT, blocB);
					break;
				}
			}
		}
	}

	private void executeB(final Bloc blocT, final Bloc blocB) {
		correspondanceTerrainBureau.put(blocT, blocB);
		for (final SousBloc sousblocT : blocT.getSousBlocs()) {
			if (blocB == null) { // si aucun bloc équivalent côté bureau
				executeSB(sousblocT, null);
				continue;
			}
			for (final SousBloc sousblocB : blocB.getSousBlocs()) {
				if (sousblocB.getNumero() == sousblocT.getNumero()) {
					executeSB(sousblocT, sousblocB);
					break;
				}
			}
		}
		// Plots directly under a block are matched separately from those inside its sub-blocks.
		for (final ParcelleUnitaire puT : blocT.getParcellesUnitaire()) {
			if (blocB == null) { // si aucun bloc équivalent côté bureau
				executePU(puT, null);
				continue;
			}
			for (final ParcelleUnitaire puB : blocB.getParcellesUnitaire()) {
				if (puB.getNumero() == puT.getNumero()) {
					executePU(puT, puB);
					break;
				}
			}
		}
	}

	private void executeSB(final SousBloc sousblocT, final SousBloc sousblocB) {
		correspondanceTerrainBureau.put(sousblocT, sousblocB);
		for (final ParcelleUnitaire puT : sousblocT.getParcellesUnitaire()) {
			if (sousblocB == null) { // si aucun sousbloc équivalent côté bureau
				executePU(puT, null);
				continue;
			}
			for (final ParcelleUnitaire puB : sousblocB.getParcellesUnitaire()) {
				if (puB.getNumero() == puT.getNumero()) {
					executePU(puT, puB);
					break;
				}
			}
		}
	}

	private void executePU(final ParcelleUnitaire puT, final ParcelleUnitaire puB) {
		correspondanceTerrainBureau.put(puT, puB);
		// Only individual plots carry individuals; surface plots stop at their own entry.
		if (puT instanceof PuIndividuel) {
			for (final Individu indT : ((PuIndividuel) puT).getIndividus()) {
				// A surface plot on the office side has no individuals, so each field individual
				// maps to null.
				if (puB == null || puB instanceof PuSurfacique) { // si aucune pu individuelle équivalente côté bureau
					executeI(indT, null);
					continue;
				}
				// When it is not null and not surface, the office plot is cast as individual. For
				// example, field individual 4 pairs with office individual 4, and is left out of
				// the map if the office plot has no individual 4.
				for (final Individu indB : ((PuIndividuel) puB).getIndividus()) {
					if (indB.getNumero() == indT.getNumero()) {
						executeI(indT, indB);
						break;
					}
				}
			}
		}
	}

	/**
	 * Leaf of the walk; the value is null when the enclosing plot had no individual counterpart.
	 */
	private void executeI(final Individu indT, final Individu indB) {
		correspondanceTerrainBureau.put(indT, indB);
	}
}
