/*
 * Walks the business object tree in one of two directions: upward from an object to its root, or
 * downward through all its descendants. It calls overridable hooks for each visited object.
 * parcours picks the direction from ascendant and asks ParcoursUtil for the parent or the
 * children. It calls declenche before and/or after visiting the next level, according to
 * delenchement. declenche routes the object to empty type-specific hooks that subclasses override,
 * so a subclass supplies only per-type actions and flips the stop flags from inside them. Set
 * direction and timing before calling parcours, since the flags are read during the walk.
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
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.List;

public class Parcours {

	/**
	 * Debut fires the hooks before the next level is visited and Fin after it. DebutFin fires them
	 * both times, so each object is handled twice.
	 */
	public enum Declenchement {
		Debut, Fin, DebutFin
	};

	private boolean ascendant = true;
	private Declenchement delenchement = Declenchement.Debut;
	/**
	 * Once a hook sets it, each later call returns right after its start hook, without climbing,
	 * descending or firing its end hook. Calls already on the stack still finish their loops and
	 * end hooks. Nothing in this class clears it.
	 */
	private boolean stopParcours = false;
	/**
	 * Skips the children of the object whose start hook set it. In descending mode it is cleared
	 * after that object, so its siblings are visited normally.
	 */
	private boolean stopProchainNiveau = false;

	public final void parcours(ObjetMetier obj) {
		if (obj == null) {
			return;
		}

		if (delenchement == Declenchement.Debut || delenchement == Declenchement.DebutFin) {
			declenche(obj);
		}

		if (stopParcours) {
			return;
		}

		// Ascending with Debut on an Individu fires hooks for it, then its ParcelleUnitaire, then
		// each ancestor up to the one without a parent. With Fin the same objects fire from that
		// top ancestor back down.
		if (ascendant) {
			parcours(ParcoursUtil.getParent(obj));
		} else {
			if (!stopProchainNiveau) {
				List<ObjetMetier> children = ParcoursUtil.getChildren(obj);
				// getChildren returns null for leaf types, which ends the descent at that object.
				if (children != null) {
					for (ObjetMetier child : children) {
						parcours(child);
					}
				}
			}
			stopProchainNiveau = false;
		}

		if (delenchement == Declenchement.Fin || delenchement == Declenchement.DebutFin) {
			declenche(obj);
		}
	}

	public final void parcours(ProjetDeSaisie projet) {
		if (projet == null) {
			return;
		}

		// Each Dispositif is walked with the current settings. In the default ascending mode this
		// climbs from each Dispositif to its Plateforme rather than visiting their contents.
		for (Dispositif dispo : projet.getDispositifs()) {
			parcours(dispo);
			if (stopParcours) {
				return;
			}
		}
	}

	private void declenche(ObjetMetier obj) {
		if (obj == null) {
			return;
		}

		// These checks are not exclusive: an object of several matching types gets each matching
		// hook in this order, and parcoursObjetMetier runs last for every non-null object.
		if (obj instanceof Individu) {
			parcoursIndividu((Individu) obj);
		}
		if ((Object) obj instanceof ZoneHorsExperimentation) {
			parcoursZhe((ZheAvecEpaisseur) obj);
		}
		if (obj instanceof ParcelleUnitaire) {
			parcoursParcelleUnitaire((ParcelleUnitaire) obj);
		}
		if (obj instanceof PuIndividuel) {
			parcoursPuIndividuel((PuIndividuel) obj);
		}
		if (obj instanceof PuSurfacique) {
			parcoursPuSurfacique((PuSurfacique) obj);
		}
		if (obj instanceof SousBloc) {
			parcoursSousBloc((SousBloc) obj);
		}
		if (obj instanceof Bloc) {
			parcoursBloc((Bloc) obj);
		}
		if (obj instanceof Dispositif) {
			parcoursDispositif((Dispositif) obj);
		}
		if (obj instanceof Plateforme) {
			parcoursPlateforme((Plateforme) obj);
		}
		parcoursObjetMetier(obj);
	}

	/**
	 * Hooks do nothing by default; subclasses override only the ones they need.
	 */
	public void parcoursObjetMetier(ObjetMetier obj) {

	}

	public void parcoursIndividu(Individu ind) {

	}

	public void parcoursZhe(ZheAvecEpaisseur zhe) {

	}

	public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {

	}

	public void parcoursPuIndividuel(PuIndividuel pu) {

	}

	public void parcoursPuSurfacique(PuSurfacique pu) {

	}

	public void parcoursSousBloc(SousBloc sb) {

	}

	public void parcoursBloc(Bloc b) {

	}

	public void parcoursDispositif(Dispositif disp) {

	}

	public void parcoursPlateforme(Plateforme pf) {

	}

	public boolean isAscendant() {
		return ascendant;
	}

	public void setAscendant(boolean ascendant) {
		this.ascendant = ascendant;
	}

	public Declenchement getDelenchement() {
		return delenchement;
	}

	public void setDelenchement(Declenchement delenchement) {
		this.delenchement = delenchement;
	}

	public boolean isStopParcours() {
		return stopParcours;
	}

	public void setStopParcours(boolean stopParcours) {
		this.stopParcours = stopParcours;
	}

	public void setStopProchainNiveau(boolean b) {
		this.stopProchainNiveau = b;
	}

}
