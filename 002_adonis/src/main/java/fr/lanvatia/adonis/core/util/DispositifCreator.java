/*
 * Builds a Dispositif's blocs from a list of template blocs. peuplerDispositif stores those blocs
 * as the protocol's initial structure, first moving each parcelle's treatment up to its bloc or
 * sub-bloc when needed. peupleFromStructureInitiale then rebuilds the dispositif's blocs as copies
 * of that structure. Each parcelle is recreated through updatePu rather than copied, so its
 * concrete type follows the dispositif's surfacique flag. The protocol's initial structure is the
 * shared state: peupleFromStructureInitiale can be called on its own to regenerate the blocs, and
 * it does nothing when the dispositif has no protocol.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class DispositifCreator {

	/**
	 * Does nothing unless both the protocol and the bloc list are present. The spatialisation must
	 * be non-null, since a switch on a null enum throws. With TERRAIN spatialisation the given
	 * blocs are modified in place before being stored.
	 */
	public void peuplerDispositif(final Dispositif disp, final boolean algorithmeSanstirage, final List<Bloc> blocs) {
		final Protocole protocole = disp.getProtocoles();

		if (protocole != null && blocs != null) {
			protocole.getStructureInitiale().clear();
			
			switch (disp.getSpatialisation()) {
			case BUREAU:
				disp.setSpatialisation(TypeSpatialisation.BUREAU);
				break;
			case TERRAIN:
				disp.setSpatialisation(TypeSpatialisation.TERRAIN);

				// Without a draw, parcelles are dropped entirely, so the rebuilt blocs carry only
				// their treatment lists.
				if (algorithmeSanstirage) {
					for (final Bloc b : blocs) {
						for (final SousBloc sb : b.getSousBlocs()) {
							sb.getParcellesUnitaire().clear();
						}
						b.getParcellesUnitaire().clear();
					}
				} else {
					// Otherwise each parcelle's treatment moves into its container's treatment
					// list, and the parcelle is left with none.
					for (final Bloc b : blocs) {
						for (final SousBloc sb : b.getSousBlocs()) {
							for (final ParcelleUnitaire pu : sb.getParcellesUnitaire()) {
								final Traitement trait = pu.getTraitement();

								// A treatment already listed is copied so every parcelle yields
								// its own entry: parcelles A and B both on T1 leave the sub-bloc
								// with [T1, copy of T1]. The copy also joins the protocol that
								// holds T1.
								if (sb.getTraitements().contains(trait)) {
									final Traitement newTraitement = EcoreUtil.copy(trait);
									sb.getTraitements().add(newTraitement);
									if (trait.eContainer() instanceof Protocole) {
										((Protocole) trait.eContainer()).getTraitements().add(newTraitement);
									}
								} else {
									sb.getTraitements().add(pu.getTraitement());
								}
								pu.setTraitement(null);
							}
						}

						// Same transfer for parcelles sitting directly in the bloc.
						for (final ParcelleUnitaire pu : b.getParcellesUnitaire()) {
							final Traitement trait = pu.getTraitement();
							if (b.getTraitements().contains(trait)) {
								final Traitement newTraitement = EcoreUtil.copy(trait);
								b.getTraitements().add(newTraitement);
								if (trait.eContainer() instanceof Protocole) {
									((Protocole) trait.eContainer()).getTraitements().add(newTraitement);
								}
							} else {
								b.getTraitements().add(trait);
							}
							pu.setTraitement(null);

						}
					}
				}
				break;
			default:
				break;
			}
			protocole.getStructureInitiale().addAll(blocs);
			peupleFromStructureInitiale(disp);
		}
	}

	public void peupleFromStructureInitiale(final Dispositif disp) {
		final Protocole protocole = disp.getProtocoles();
		if (protocole == null) {
			return;
		}
		final Collection<Bloc> blocs = protocole.getStructureInitiale();
		// Previous blocs, anomalies and ZHE entries are discarded, so each call replaces the
		// dispositif's content rather than adding to it.
		disp.getBlocs().clear();
		disp.getAnomalies().clear();
		disp.getZheAvecEpaisseurs().clear();

		final boolean puSurfacique = disp.isPuSurfacique();

		for (final Bloc bloc : blocs) {
			// The deep copy would also duplicate treatments and parcelles. Its lists are cleared
			// and refilled so the copy shares the original treatment objects and gets freshly
			// built parcelles.
			final Bloc newBloc = EcoreUtil.copy(bloc);
			newBloc.getTraitements().clear();
			newBloc.getTraitements().addAll(bloc.getTraitements());
			newBloc.getSousBlocs().clear();
			for (final SousBloc sb : bloc.getSousBlocs()) {
				final SousBloc newSB = EcoreUtil.copy(sb);
				newSB.getTraitements().clear();
				newSB.getTraitements().addAll(sb.getTraitements());
				newSB.getParcellesUnitaire().clear();
				for (final ParcelleUnitaire pu : sb.getParcellesUnitaire()) {
					final AbstractBloc newAB = newSB;
					updatePu(puSurfacique, newAB, pu, disp.getSpatialisation());
				}
				newBloc.getSousBlocs().add(newSB);
			}
			newBloc.getParcellesUnitaire().clear();
			for (final ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
				final AbstractBloc newAB = newBloc;
				updatePu(puSurfacique, newAB, pu, disp.getSpatialisation());
			}
			disp.getBlocs().add(newBloc);
		}
	}

	/**
	 * Creates a new parcelle of the type chosen by puSurfacique and carries over numero and the
	 * treatment reference. It marks the parcelle as not manually created, then appends it to
	 * newAB.
	 */
	private void updatePu(final boolean puSurfacique, final AbstractBloc newAB, final ParcelleUnitaire pu,
			final TypeSpatialisation typeSpatialisation) {
		ObjetMetier metier;
		if (puSurfacique) {
			metier = PlateformeFactory.eINSTANCE.createPuSurfacique();
		} else {
			metier = PlateformeFactory.eINSTANCE.createPuIndividuel();
			// Individuals are deep-copied only when both source and target are individual
			// parcelles; a surfacique source leaves the counts at their defaults.
			if (pu instanceof PuIndividuel) {
				((PuIndividuel) metier).getIndividus().addAll(EcoreUtil.copyAll(((PuIndividuel) pu).getIndividus()));
				((PuIndividuel) metier).setNbIndividus(((PuIndividuel) pu).getNbIndividus());
				((PuIndividuel) metier).setNbIndividusParLigne(((PuIndividuel) pu).getNbIndividusParLigne());
			}
		}
		((ParcelleUnitaire) metier).setNumero(pu.getNumero());
		((ParcelleUnitaire) metier).setCreationManuelle(false);
		((ParcelleUnitaire) metier).setTraitement(pu.getTraitement());

		// Coordinates are kept only for BUREAU; in any other case the new parcelle keeps the
		// factory's default position.
		if (typeSpatialisation == TypeSpatialisation.BUREAU) {
			((ParcelleUnitaire) metier).setX(pu.getX());
			((ParcelleUnitaire) metier).setY(pu.getY());
		}

		newAB.getParcellesUnitaire().add(((ParcelleUnitaire) metier));
	}
}
