/*
 * Lazily created singleton that decides whether plateforme-side model objects, or single features
 * of them, may be edited, and that offers coherence and value checks for dispositifs. On
 * construction it captures the site DAO and the current user once and registers itself with
 * PropertyDescriptorManager for every class in controledClasses, so every later answer uses that
 * captured state. Edit permission combines object state (transferred projets de saisie, dispositif
 * state) with the DroitsAccesUtil rights checks. The protocole coherence check walks blocs,
 * sous-blocs and parcelles unitaires through three overloads that match items by numero.
 */
package fr.lanvatia.adonis.validation.services;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.IObjectController;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.validation.ValidationActivator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class PlateformeControl implements IObjectController {

	/**
	 * The classes that can be controlled using this controller.
	 */
	public final Class<?>[] controledClasses = { Plateforme.class, Dispositif.class, Protocole.class, Bloc.class,
			PuIndividuel.class, PuSurfacique.class, Individu.class, FlecheNord.class };

	/**
	 * The instance of the {@link PlateformeControl}.</br> Singleton Pattern.
	 */
	private static PlateformeControl instance;

	/**
	 * The connection with the database.
	 */
	private final SiteDAO site;

	/**
	 * The current logged user.
	 */
	private final Utilisateur currentUser;

	/**
	 * Private constructor and registration on the controlled classes.
	 */
	private PlateformeControl() {
		// The static field is set before the listeners are registered, so a getInstance call made
		// during registration returns this object instead of building a second one.
		instance = this;
		site = AbstractDAOFactory.getInstance().getSiteDAO();
		currentUser = UtilisateurCourant.getInstance();

		for (Class<?> c : controledClasses) {
			PropertyDescriptorManager.getInstance().addListener(c,
					this);
		}
	}

	/**
	 * Get the instance of the {@link PlateformeControl}.
	 *
	 */
	public static PlateformeControl getInstance() {
		// The controller is created on the first call; later calls return the cached object with
		// its captured user.
		if (instance == null) {
			instance = new PlateformeControl();
		}
		return instance;
	}

	/**
	 * Check if an object is modifiable.
	 *
	 */
	@Override
	public boolean isModifiable(Object object) {

		// Plateforme is tested before ObjetMetier, so a plateforme is judged only by its projets
		// de saisie and its plateforme rights. A single projet in TRANSFERER state locks it
		// whatever the user's rights.
		if (object instanceof Plateforme) {
			// disable edition if a projet de saisie of the plateforme is transferred
			Iterable<ProjetDeSaisie> projets = site.getProjetSaisieDAO().getProjetsDeSaisie(
					(Plateforme) object);
			for (ProjetDeSaisie pds : projets) {
				if (pds.getEtat() == ProjetDeSaisieEtat.TRANSFERER) {
					return false;
				}
			}
			return DroitsAccesUtil.isDroitsAccesPlateforme(currentUser,
					(Plateforme) object,
					TypeAction.EDITER);

		} else if (object instanceof ObjetMetier) {
			// returns false if the dispositif of the object is in a state different from
			// 'cree'
			Dispositif dispositif = DispositifUtil.getDispositifFrom((ObjetMetier) object);
			// An object with no dispositif is editable without any rights check; otherwise the
			// dispositif must be in CREE state and the user needs EDITER rights on it.
			if (dispositif == null) {
				return Boolean.TRUE;
			} else if (dispositif.getEtat() == EtatDispositif.CREE) {
				if (DroitsAccesUtil.isDroitsAccesDispositif(currentUser,
						dispositif,
						TypeAction.EDITER)) {
					return Boolean.TRUE;
				} else {
					return Boolean.FALSE;
				}
			} else {
				return Boolean.FALSE;
			}
		} else if (object instanceof Protocole) {
			// A protocole attached to a dispositif is never editable. A detached protocole needs
			// EDITER rights, and when they are granted it reaches the final return true.
			if (((Protocole) object).getDispositif() != null) {
				return Boolean.FALSE;
			} else {
				if (!DroitsAccesUtil.isDroitsAccesProtocole(currentUser,
						(Protocole) object,
						TypeAction.EDITER)) {
					return Boolean.FALSE;
				}
			}
		} else if (object instanceof FlecheNord) {
			return Boolean.TRUE;
		}
		return true;
	}

	/**
	 * Returns true only for a non-locked dispositif on a plateforme that no projet de saisie of
	 * that plateforme lists, with dispositifs compared by equals.
	 */
	public boolean isDispoDetachable(Dispositif dispo) {
		boolean usedByProjet = false;
		Plateforme plateforme = dispo.getPlateforme();
		// Detaching is refused when the dispositif has no plateforme or is locked; only past
		// this point is plateforme known to be non-null.
		if (plateforme == null || dispo.getEtat() == EtatDispositif.VERROUILLE) {
			return false;
		} else {

			Iterable<ProjetDeSaisie> projets = site.getProjetSaisieDAO().getProjetsDeSaisie(
					plateforme);
			for (ProjetDeSaisie proj : projets) {

				for (Dispositif disp : proj.getDispositifs()) {

					if (disp.equals(dispo)) {
						usedByProjet = true;
					}
				}

			}
			// detachable only if no projet de saisie uses the dispositif
			return !usedByProjet;
		}
	}

	/**
	 * Test if a protocole is coherent.
	 * 
	 */
	public boolean testCoherenceProtocole(Dispositif dispo) {
		// Only dispositifs in CREE state are checked; any other state counts as coherent. Two
		// passes follow: each current bloc must match a bloc of the initial structure, then each
		// initial bloc must match a current one.
		if (dispo.getEtat() != EtatDispositif.CREE) {
			return Boolean.TRUE;
		}
		boolean ok = true;
		for (Bloc bloc : dispo.getBlocs()) {
			// In this pass an empty list of counterpart parcels counts as a match (ifEmpty true).
			// The loop stops at the first incoherent bloc.
			ok = ok && testCoherenceProtocole(bloc,
					dispo.getProtocoles().getStructureInitiale(),
					Boolean.TRUE);
			if (!ok) {
				break;
			}
		}
		if (!ok) {
			return ok;
		} else {
			// In the reverse pass ifEmpty is false, so an initial parcel whose matching current
			// bloc has no parcels fails. Once ok is false, && skips the remaining calls.
			for (Bloc bloc : dispo.getProtocoles().getStructureInitiale()) {
				ok = ok && testCoherenceProtocole(bloc,
						dispo.getBlocs(),
						Boolean.FALSE);
			}
			return ok;
		}
	}

	/**
	 * A matched bloc that has neither sous-blocs nor parcels keeps ok false and so fails. Example:
	 * new bloc 2 against initial blocs 1 and 2 recurses into bloc 2's children; against blocs 1
	 * and 3 it returns false.
	 */
	private boolean testCoherenceProtocole(
			Bloc nouveau,
			List<Bloc> initials,
			boolean ifEmpty) {
		// Blocs are matched by numero; with no match the result is false. The first sous-bloc or
		// parcel that fails decides.
		boolean ok = Boolean.FALSE;
		for (Bloc initial : initials) {
			if (nouveau.getNumero() == initial.getNumero()) {
				for (SousBloc sb : nouveau.getSousBlocs()) {
					ok = testCoherenceProtocole(sb,
							initial.getSousBlocs(),
							ifEmpty);
					if (!ok) return ok;
				}
				for (ParcelleUnitaire pu : nouveau.getParcellesUnitaire()) {
					ok = testCoherenceProtocole(pu,
							initial.getParcellesUnitaire(),
							ifEmpty);
					if (!ok) return ok;
				}
				return ok;
			}
		}
		return ok;
	}

	/**
	 * Same matching one level down: the sous-bloc needs an initial sous-bloc with its numero, and
	 * a matched sous-bloc without parcels yields false.
	 */
	private boolean testCoherenceProtocole(
			SousBloc nouveau,
			EList<SousBloc> initials,
			boolean ifEmpty) {
		boolean ok = Boolean.FALSE;
		for (SousBloc initial : initials) {
			if (nouveau.getNumero() == initial.getNumero()) {
				for (ParcelleUnitaire pu : nouveau.getParcellesUnitaire()) {
					ok = testCoherenceProtocole(pu,
							initial.getParcellesUnitaire(),
							ifEmpty);
					if (!ok) return ok;
				}
				return ok;
			}
		}
		return ok;
	}

	private boolean testCoherenceProtocole(
			ParcelleUnitaire nouveau,
			EList<ParcelleUnitaire> initials,
			boolean ifEmpty) {
		boolean ok = Boolean.FALSE;
		if (initials.isEmpty()) {
			return ifEmpty;
		}
		for (ParcelleUnitaire initial : initials) {
			if (nouveau.getNumero() == initial.getNumero()) {
				// Example: an initial parcel 4 with traitement named T1 accepts a new parcel 4
				// named T1 and rejects one named T2 or one with no traitement. An initial parcel
				// with no traitement accepts any new parcel. A numero missing from the list gives
				// false.
				if (initial.getTraitement() == null
						|| (nouveau.getTraitement() != null && nouveau.getTraitement().getNom().equals(initial.getTraitement().getNom()))) {
					ok = Boolean.TRUE;
				}
				break;
			}
		}
		return ok;
	}

	/**
	 * Test that the newValue of a dispositif name is valid.
	 * 
	 * @param newValue
	 *            the new value to test
	 * @param dispositif
	 *            the dispositif targetted
	 * 
	 */
	public boolean nomValide(String newValue, Dispositif dispositif) {
		boolean result = false;
		// Null or blank names such as "  " are rejected. A non-blank name with no dispositif is
		// accepted without a uniqueness check; otherwise DispositifUtil.nomNonUnique on the
		// dispositif's plateforme must report the name as unused.
		if (newValue != null && !newValue.trim().isEmpty()) {
			if (dispositif != null) {
				boolean usedNom = DispositifUtil.nomNonUnique(dispositif.getPlateforme(),
						newValue,
						dispositif);
				result = !usedNom;
			} else {
				return true;
			}

		}
		return result;
	}

	public boolean dateCreationValide(Object newValue, Dispositif dispositif) {
		boolean result = false;
		try {
			// A Date is accepted as is, a String must parse with the day/month/year pattern, and
			// any other type or null gives false.
			if (newValue != null && newValue instanceof Date) {
				result = true;
			}
			if (newValue != null && newValue instanceof String) {
				try {
					// SimpleDateFormat is lenient by default and parse(String) reads only the
					// start of the text. So "12/03/2021" and "31/02/2021" both pass, while
					// "2021-03-12" throws ParseException and gives false.
					SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
					dateFormat.parse((String) newValue);
					result = true;
				} catch (ParseException e) {
					result = false;
				}

			}

		} catch (Exception e) {
			// Any other exception is logged, and result keeps the value it had reached.
			ValidationActivator.getLogger().logError(e);
		}

		return result;
	}

	@Override
	public boolean isFeatureModifiable(
			Object obj,
			EStructuralFeature feature) {
		// Returns true only for the listed numeric feature IDs of each type. The branches are
		// exclusive, so an object that matches an earlier type is never checked against a later
		// branch's IDs.
		if (obj instanceof Dispositif) {
			if (feature.getFeatureID() == 19) {
				return true;
			}
		} else if (obj instanceof Plateforme) {
			if (feature.getFeatureID() == 15) {
				return true;
			}
		} else if (obj instanceof Protocole) {
			if (feature.getFeatureID() == 2) {
				return true;
			}
			if (feature.getFeatureID() == 9) {
				return true;
			}
		} else if (obj instanceof ObjetMetier) {
			if (feature.getFeatureID() == 6) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isFeatureNotModifiable(
			Object obj,
			EStructuralFeature feature) {
		// Reports ID 9 on any ObjetMetier and ID 0 on a FlecheNord as not modifiable; everything
		// else gives false.
		if (obj instanceof ObjetMetier) {
			if (feature.getFeatureID() == 9) {
				return true;
			}
		} else if (obj instanceof FlecheNord) {
			if (feature.getFeatureID() == 0) {
				return true;
			}
		}
		return false;
	}

}
