package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Classe utilitaire pour la manipulation des dispositifs.
 */
public final class DispositifUtil {

	/**
	 * Pour savoir si le dispositif est spatialisé.
	 * 
	 * @param dispositif
	 * @return
	 */
	public static boolean isSpatialized(Dispositif dispositif) {

		// A device is spatialized only if every block is. The loop stops at the first block that
		// is not, and a device without blocks is reported as not spatialized.
		boolean atLeastOneInd = false;
		for (final Bloc bloc : dispositif.getBlocs()) {
			atLeastOneInd = isSpatialized(bloc);
			if (atLeastOneInd == false) {
				break;
			}
		}
		return atLeastOneInd;
	}

	/**
	 * Pour savoir si le bloc est spatialisé.
	 * 
	 * @param bloc
	 * @return
	 */
	public static boolean isSpatialized(Bloc bloc) {
		// on s'arrete dès que X=0 et Y=0 -> ce n'est pas la peine de continuer
		// si on connait une exception
		boolean atLeastOneInd = false;
		// on parcours toutes les ParcelleUnitaire du bloc et des ses sous blocs
		final List<ParcelleUnitaire> pus = new ArrayList<ParcelleUnitaire>();
		// Plots of the sub-blocks are gathered before the block's own plots. The order only
		// matters for which (0,0) unit ends the scan first.
		for (final SousBloc sousbloc : bloc.getSousBlocs()) {
			pus.addAll(sousbloc.getParcellesUnitaire());
		}
		pus.addAll(bloc.getParcellesUnitaire());
		for (final ParcelleUnitaire pu : pus) {
			if (pu instanceof PuIndividuel) {
				// s'il y a un individu à X=0 et Y=0 alors ce n'est pas
				// spatialisé car non cherché !
				for (final Individu ind : ((PuIndividuel) pu).getIndividus()) {
					// A single individual at (0,0) is enough to reject the block, even if others
					// in the same plot are located.
					if (ind.getX() == 0 && ind.getY() == 0) {
						return false;
					}
					atLeastOneInd = true;
				}
			} else if (pu instanceof PuSurfacique) {
				if (pu.getX() == 0 && pu.getY() == 0) {
					return false;
				}
				atLeastOneInd = true;
			}
		}
		return atLeastOneInd;
	}

	/**
	 * Pour identifier les traitements inconnu.
	 * 
	 * @param natureZhe
	 * @return
	 */
	public static boolean isTraitementInconnu(final NatureZhe natureZhe) {
		// The match is exact and case sensitive. A null name gives false, but a null natureZhe
		// throws.
		return "traitement inconnu".equals(natureZhe.getNom());
	}

	/** @return <code>null</code> si pas trouvé. */
	public static Dispositif getDispositifFrom(EObject object) {
		Dispositif dispositif = null;
		if (object == null) {
			return null;
		}
		try {
			if (object instanceof Dispositif) {
				dispositif = (Dispositif) object;
			} else if (object instanceof ZheAvecEpaisseur) {
				// A ZheAvecEpaisseur is resolved through its unit of traversal, not through its
				// EMF container.
				return getDispositifFrom(((ZheAvecEpaisseur) object).getUniteDeParcours());
			} else if (object instanceof ObjetMetier && object.eContainer() != null) {
				return getDispositifFrom(object.eContainer());
			}
		} catch (Exception e) {
			CoreUtilActivator.getLogger().logError(e);
		}
		return dispositif;
	}

	/**
	 * @param dispo
	 *            le dispositif dans lequel chercher le bloc.
	 * @param numero
	 *            le numéro du bloc.
	 * @return le bloc du dispositif recherché, ou <code>null</code> s'il n'est
	 *         pas trouvé.
	 */
	public static Bloc findBloc(Dispositif dispo, int numero) {
		// Returns the first block with this number, so when numbers are duplicated the later
		// blocks are never found.
		for (Bloc b : dispo.getBlocs()) {
			if (b.getNumero() == numero) {
				return b;
			}
		}
		return null;
	}

	/** @return les blocs et sous blocs du dispositif passé en paramètre */
	public static List<AbstractBloc> getAbstractBlocs(Dispositif dispositif) {
		// Each block is followed directly by its own sub-blocks, so the list is in depth-first
		// order.
		List<AbstractBloc> result = new ArrayList<AbstractBloc>();
		for (Bloc bl : dispositif.getBlocs()) {
			result.add(bl);
			result.addAll(bl.getSousBlocs());
		}
		return result;
	}

	/** @return les blocs du dispositif passé en paramètre */
	public static List<Bloc> getBlocs(Dispositif dispositif) {
		List<Bloc> result = new ArrayList<Bloc>();
		// The list is a fresh copy, so changing it does not touch the device's blocks.
		result.addAll(dispositif.getBlocs());
		return result;
	}

	/** @return les sous-blocs du dispositif passé en paramètre */
	public static List<SousBloc> getSousBlocs(Dispositif dispositif) {
		List<SousBloc> result = new ArrayList<SousBloc>();
		for (Bloc bl : dispositif.getBlocs()) {
			result.addAll(bl.getSousBlocs());
		}
		return result;
	}

	/** @return les parcelles unitaires du dispositif passé en paramètre */
	public static List<ParcelleUnitaire> getParcellesUnitaires(Dispositif dispositif) {
		List<ParcelleUnitaire> result = new ArrayList<ParcelleUnitaire>();
		for (AbstractBloc bl : getAbstractBlocs(dispositif)) {
			result.addAll(bl.getParcellesUnitaire());
		}
		return result;
	}

	/** @return les parcelles unitaires du bloc/sous bloc passé en paramètre */
	public static List<ParcelleUnitaire> getParcellesUnitaires(AbstractBloc abloc) {
		// Sub-block plots are added only when a Bloc is passed. For a SousBloc, only its own plots
		// are returned.
		List<ParcelleUnitaire> result = new ArrayList<ParcelleUnitaire>(abloc.getParcellesUnitaire());
		if (abloc instanceof Bloc) {
			for (SousBloc sb : ((Bloc) abloc).getSousBlocs()) {
				result.addAll(sb.getParcellesUnitaire());
			}
		}
		return result;
	}

	/** @return les individus du dispositif passé en paramètre */
	public static List<Individu> getIndividus(Dispositif dispositif) {
		List<Individu> result = new ArrayList<Individu>();
		for (ParcelleUnitaire pu : getParcellesUnitaires(dispositif)) {
			if (pu instanceof PuIndividuel) {
				result.addAll(((PuIndividuel) pu).getIndividus());
			}
		}
		return result;
	}

	/** @return l'ensemble des morts de l'objet parent */
	public static Set<ObjetMetier> getMorts(UniteDeParcours parent) {
		// Only dead Individu or PuSurfacique descendants are kept, because estMort rejects every
		// other type.
		HashSet<ObjetMetier> morts = new HashSet<ObjetMetier>();
		for (ObjetMetier obj : getChildren(parent)) {
			if (estMort(obj)) {
				morts.add(obj);
			}
		}
		return morts;
	}

	/** @return le nombre de morts de l'unité de parcours */
	public static int getNbIndividusMorts(UniteDeParcours parent) {
		int result = 0;
		// si le parent est un PuIndividuel
		if (parent instanceof PuIndividuel) {
			for (Individu ind : ((PuIndividuel) parent).getIndividus()) {
				if (estMort(ind)) {
					result++;
				}
			}
		} else if (parent instanceof PuSurfacique) {
			if (estMort(parent)) {
				result = 1;
			}
		} else if (parent instanceof SousBloc) {
			for (ParcelleUnitaire pu : ((SousBloc) parent).getParcellesUnitaire()) {
				result += getNbIndividusMorts(pu);
			}
		} else if (parent instanceof Bloc) {
			for (ParcelleUnitaire pu : ((Bloc) parent).getParcellesUnitaire()) {
				result += getNbIndividusMorts(pu);
			}
			for (SousBloc sb : ((Bloc) parent).getSousBlocs()) {
				result += getNbIndividusMorts(sb);
			}
		} else if (parent instanceof Dispositif) {
			for (Bloc b : ((Dispositif) parent).getBlocs()) {
				result += getNbIndividusMorts(b);
			}
		}
		return result;
	}

	/**
	 * @return le nombre d'individus morts pour une plateforme
	 */
	public static int getNbIndividusMorts(Plateforme pl) {
		int result = 0;
		for (Dispositif disp : pl.getDispositifs()) {
			result += getNbIndividusMorts(disp);
		}
		return result;
	}

	/**
	 * Cette méthode permet de savoir si un objet métier est situé dans un
	 * dispositif PuSurfacique
	 * @param obj tout objet métier de la plateforme
	 * @return true si l'objet est situé dans un dispositif PuSurfacique
	 */
	public static boolean estDansDispositifPuSurfacique(ObjetMetier obj) {
		Dispositif dispo = getDispositifFrom(obj);
		if (dispo != null) {
			return dispo.isPuSurfacique();
		}
		return false;
	}

	/**
	 * Cette méthode permet de savoir quel est le type d'unité d'un objet métier
	 * ex. Individu (= INDIVIDU), PuSurfacique (= PARCELLE), etc...
	 * @param obj
	 *            un Objet métier sur lequel on fait de recherche du niveau
	 * @return le TypeUniteParcours correspondant à la classe de l'objet passé
	 *         en paramètre
	 */
	public static TypeUniteParcours getTypeUniteParcours(ObjetMetier obj) {
		// on utilise les instanceof et on part des individus
		// on sait que PuIndividuel et PuSurfacique héritent de Pu mais ils
		// représentent deux cas bien différents :
		// Pu spatialisée, Pu pour les dispositif non spatialisés
		if (obj instanceof Individu) {
			return TypeUniteParcours.INDIVIDU;
		} else if (obj instanceof ParcelleUnitaire) {
			return TypeUniteParcours.PARCELLE;
		} else if (obj instanceof SousBloc) {
			return TypeUniteParcours.SOUS_BLOC;
		} else if (obj instanceof Bloc) {
			return TypeUniteParcours.BLOC;
		} else if (obj instanceof Dispositif) {
			return TypeUniteParcours.DISPOSITIF;
		} else if (obj instanceof Plateforme) {
			return TypeUniteParcours.PLATEFORME;
		}
		return null;
	}

	/**
	 * Cette méthode permet de connaitre la classe d'un objet métier en fonction
	 * du niveau donné en paramètre
	 * 
	 * @param niveau
	 *            un niveau de parcours
	 * @return la class de l'un des objet métier correspondant au niveau passé en paramètre
	 */
	public static Class<? extends ObjetMetier> getTypeObjetMetier(TypeUniteParcours niveau) { 	
		// A null niveau throws NullPointerException, because a switch on an enum dereferences it.
		switch (niveau) {
		case PARCELLE:
			return ParcelleUnitaire.class;
		case BLOC:
			return Bloc.class;
		case SOUS_BLOC:
			return SousBloc.class;
		case DISPOSITIF:
			return Dispositif.class;
		case PLATEFORME:
			return Plateforme.class;
		case INDIVIDU:
			return Individu.class;
		default:
			return null;
		}
	}

	/** @return <code>true</code> si le nom n'est pas unique dans la plateforme */
	public static boolean nomNonUnique(Plateforme plateforme, String nom) {
		return nomNonUnique(plateforme, nom, null);
	}

	/**
	 * @param plateforme
	 *            utiliser null pour la liste des dispositifs non affectès
	 * @param nom
	 *            le nom à tester
	 * @param ignoreDispositif
	 *            le dispositif à ignorer lors du test
	 * @return <code>true</code> si le nom n'est pas unique dans la plateforme
	 */
	public static boolean nomNonUnique(Plateforme plateforme, String nom, Dispositif ignoreDispositif) {
		// Pour l'unicité du nom, il faut atteindre la liste des dispositifs non
		// affectès
		List<Dispositif> dispositifs = null;
		// Utilisation de cette methode pour la plateforme des dispositifs non
		// affectès
		if (plateforme == null) {
			// With no platform, the names are checked against the unassigned devices plus the
			// deactivated devices, all loaded through the DAO.
			dispositifs = new ArrayList<Dispositif>();
			SiteDAO.remplirListe(
					AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO()
							.getDispositifNonAffectes(),
					dispositifs);
			SiteDAO.remplirListe(
					AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO()
							.getDispositifsDesactives(),
					dispositifs);
		} else {
			dispositifs = plateforme.getDispositifs();
		}
		for (Dispositif disp : dispositifs) {
			// The excluded device is compared by identity, so a device being renamed does not
			// clash with its own name. A null nom throws as soon as one device is checked.
			if ((ignoreDispositif != disp) && nom.equals(disp.getNom())) {
				return true;
			}
		}
		return false;
	}

	private DispositifUtil() {
	}

	/**
	 * @param obj
	 *            l'objet dont on veut connaître le parent.
	 * @return le parent de l'objet passé en paramètre
	 */
	public static ObjetMetier getParent(ObjetMetier obj) {
		if (obj instanceof Individu) {
			return ((Individu) obj).getParcelleUnitaire();
		}
		if (obj instanceof ParcelleUnitaire) {
			return ((ParcelleUnitaire) obj).getAbstractBloc();
		}
		if (obj instanceof SousBloc) {
			return ((SousBloc) obj).getBloc();
		}
		if (obj instanceof Bloc) {
			return ((Bloc) obj).getDispositif();
		}
		if (obj instanceof Dispositif) {
			return ((Dispositif) obj).getPlateforme();
		}
		if (obj instanceof ZheAvecEpaisseur) {
			return ((ZheAvecEpaisseur) obj).getUniteDeParcours();
		}
		return null;
	}

	/**
	 * @param obj
	 *            l'objet dont on veut connaître le parent.
	 * @param uniteParcours
	 *            le type de parent recherché.
	 * @return le parent de l'objet passé en paramètre
	 */
	public static ObjetMetier getParent(ObjetMetier obj, TypeUniteParcours uniteParcours) {
		// Returns obj itself when it is already at the requested level. Otherwise it climbs
		// eContainer and gives null once it leaves the ObjetMetier tree.
		final TypeUniteParcours typeUnite = getTypeUniteParcours(obj);
		if (typeUnite == uniteParcours) {
			return obj;
		}
		EObject parent = obj.eContainer();
		if (parent != null && parent instanceof ObjetMetier) {
			return getParent((ObjetMetier) parent, uniteParcours);
		}
		return null;
	}

	/**
	 * @param obj
	 *            l'objet dont on veut connaître le parent.
	 * @param typeObjet
	 *            le type de parent recherché.
	 * @return le parent de l'objet passé en paramètre
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ObjetMetier> T getParent(ObjetMetier obj, Class<T> typeObjet) {
		// Uses a subtype test, so asking for ParcelleUnitaire.class also matches a PuIndividuel or
		// a PuSurfacique.
		if (typeObjet.isInstance(obj)) {
			return (T) obj;
		}
		EObject parent = obj.eContainer();
		if (parent != null && parent instanceof ObjetMetier) {
			if (typeObjet.isInstance(parent)) {
				return (T) parent;
			}
			return getParent((ObjetMetier) parent, typeObjet);
		}
		return null;
	}

	/**
	 * 
	 * @param obj
	 * @return true si l'objet est mort, false sinon
	 */
	public static boolean estMort(ObjetMetier obj) {
		// Only individuals and surface plots can be dead. Any other object, and null, gives false.
		if (((obj instanceof Individu) || (obj instanceof PuSurfacique)) && estMort(obj.getCodeEtat())) {
			return true;
		}
		return false;
	}

	public static boolean estMort(CodeEtat code) {
		// The state is recognised by its label "Mort", ignoring case, not by its numeric code.
		if ((code != null) && "Mort".equalsIgnoreCase(code.getIntitule())) {
			return true;
		}
		return false;
	}

	/**
	 * @param obj
	 *            Individu ou un pSurfacique dont on veut l'état à mort.
	 */
	public static void setMort(ObjetMetier obj, ProjetDeSaisie pds) {
		// The source of the state code is chosen in this order: the capture project, then the site
		// library through the DAO, and only when neither is reachable a code built here. When a
		// source exists but has no "Mort" code, codeMort stays null.
		CodeEtat codeMort = null;
		if (pds != null) {
			for (CodeEtat code : pds.getCodesEtats()) {
				if (DispositifUtil.estMort(code)) {
					// A copy is stored so that the object does not take the code away from its
					// containing list, because EMF containment moves an object on assignment.
					codeMort = EcoreUtil.copy(code);
					break;
				}
			}
		} else if (AbstractDAOFactory.getInstance() != null && AbstractDAOFactory.getInstance().getSiteDAO() != null && AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque() != null) {
			for (CodeEtat code : AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getCodeEtats()) {
				if (DispositifUtil.estMort(code)) {
					codeMort = EcoreUtil.copy(code);
					break;
				}
			}
		} else {
			codeMort = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
			codeMort.setCode(-9);
			codeMort.setIntitule("Mort");
			codeMort.setPropagation(CodeEtatPropagation.INDIVIDU);
			codeMort.setSignification("Code Etat permanent : Individu mort");
			codeMort.setCouleur("RGB{255,0,0}");
		}
		// The appearance date is cleared and the disappearance date is set to now. Any other
		// object type is left unchanged.
		if (obj instanceof Individu) {
			((Individu) obj).setCodeEtat(codeMort);
			((Individu) obj).setMort(true);
			((Individu) obj).setDateApparition(null);
			((Individu) obj).setDateDisparition(Calendar.getInstance().getTime());
		} else if (obj instanceof PuSurfacique) {
			((PuSurfacique) obj).setCodeEtat(codeMort);
			((PuSurfacique) obj).setMort(true);
			((PuSurfacique) obj).setDateApparition(null);
			((PuSurfacique) obj).setDateDisparition(Calendar.getInstance().getTime());
		}
	}

	/**
	 * Cette méthode permet de changer l'état de mort de l'objet passé en
	 * paramètre
	 * @param obj
	 *            l'objet dont on veu l'état de mort
	 */
	public static void replante(ObjetMetier obj) {
		// This is the reverse of setMort: appearance is set to now, disappearance and death are
		// cleared, and the state code is reset to null.
		if (obj instanceof Individu) {
			((Individu) obj).setDateApparition(Calendar.getInstance().getTime());
			((Individu) obj).setDateDisparition(null);
			((Individu) obj).setMort(false);
			// on réinitialise le code état
			((Individu) obj).setCodeEtat(null);
		} else if (obj instanceof PuSurfacique) {
			((PuSurfacique) obj).setDateApparition(Calendar.getInstance().getTime());
			((PuSurfacique) obj).setDateDisparition(null);
			((PuSurfacique) obj).setMort(false);
			// on réinitialise le code état
			((PuSurfacique) obj).setCodeEtat(null);
		}
	}

	public static void deleteObjectAndDependencies(ObjetMetier obj) {
		// on supprime les anomalies associées à l'objet
		Dispositif dispo = getDispositifFrom(obj);
		Set<EObject> objToDelete = new HashSet<EObject>();
		if (dispo != null) {
			for (Anomalie ano : dispo.getAnomalies()) {
				if (ano.getObjetMetier() == obj) {
					objToDelete.add(ano);
				}
			}
		}
		// Every Cheminement is loaded from the store and the object is taken out of each, so no
		// path keeps a reference to the deleted object.
		String hql = new StringBuilder("FROM ").append(Cheminement.class.getName()).toString();
		List<?> actionsChemin = AbstractDAOFactory.getInstance().getSiteDAO().find(hql);
		for (Object ch : actionsChemin) {
			Cheminement chem = (Cheminement) ch;
			chem.getObjetsMetiers().remove(obj);
		}
		hql = new StringBuilder("FROM ").append(CheminementCalcule.class.getName()).toString();
		actionsChemin = AbstractDAOFactory.getInstance().getSiteDAO().find(hql);
		for (Object ch : actionsChemin) {
			CheminementCalcule chem = (CheminementCalcule) ch;
			chem.getObjets().remove(obj);
		}
		// on supprime les anomalies de l'objet
		for (EObject o : objToDelete) {
			EcoreUtil.remove(o);
		}
		// avec en prime toutes ses contenances
		EcoreUtil.remove(obj);
	}

	public static void removeObjectFromParent(ObjetMetier obj) {

		// The cast throws ClassCastException if the container is not an ObjetMetier.
		ObjetMetier parent = (ObjetMetier) obj.eContainer();
		if (parent == null) {
			return;
		}
		// on recherche dans les contenances de parent
		if (parent instanceof PuIndividuel) {
			((PuIndividuel) parent).getIndividus().remove(obj);
		} else if (parent instanceof SousBloc) {
			((AbstractBloc) parent).getParcellesUnitaire().remove(obj);
		} else if (parent instanceof Bloc) {
			// A Bloc holds both plots and sub-blocks, so the list to remove from depends on the
			// child's type.
			if (obj instanceof ParcelleUnitaire) {
				((Bloc) parent).getParcellesUnitaire().remove(obj);
			} else {
				((Bloc) parent).getSousBlocs().remove(obj);
			}
		} else if (parent instanceof Dispositif) {
			((Dispositif) parent).getBlocs().remove(obj);
		} else if (parent instanceof Plateforme) {
			((Plateforme) parent).getDispositifs().remove(obj);
		}
	}

	/**
	 * @return <code>true</code> si le dispositif est verrouillé.
	 */
	public static boolean estVerrouille(Dispositif dispo) {
		// Every state other than CREE and DESACTIVE locks the device. A null state also counts as
		// locked.
		if (dispo.getEtat() != EtatDispositif.CREE && dispo.getEtat() != EtatDispositif.DESACTIVE) {
			return true;
		}
		return false;
	}

	public static List<ObjetMetier> getChildren(ObjetMetier element) {
		final List<ObjetMetier> children = new ArrayList<ObjetMetier>();
		Parcours parcours = new Parcours() {
			@Override
			public void parcoursObjetMetier(ObjetMetier obj) {
				children.add(obj);
			}
		};
		// The traversal runs downward from element. Only the element itself is removed afterwards,
		// so the result holds descendants of all depths.
		parcours.setAscendant(false);
		parcours.parcours(element);
		children.remove(element);
		return children;
	}

	/**
	 * @param element
	 * @return les enfants de l'unité de parcourt de niveau inférieur.
	 */
	public static List<ObjetMetier> getChildrenOneLevel(ObjetMetier element) {
		final List<ObjetMetier> children = new ArrayList<ObjetMetier>();
		// Only direct EMF contents are taken, and non-business objects are skipped.
		for (EObject obj : element.eContents()) {
			if (obj instanceof ObjetMetier) {
				children.add((ObjetMetier) obj);
			}
		}
		return children;
	}

	public static Anomalie getAnomalie(ObjetMetier obj, TypeAnomalie typeAno) {
		Dispositif dispo = getDispositifFrom(obj);
		// A null typeAno matches any anomaly type, and the first anomaly found for obj is
		// returned.
		if (dispo == null || obj == null) {
			return null;
		}
		for (Anomalie ano : dispo.getAnomalies()) {
			if (obj == ano.getObjetMetier()
					&& (typeAno == null || typeAno == ano.getTypeAnomalie())) {
				return ano;
			}
		}
		return null;
	}
}
