package fr.lanvatia.adonis.gestionplateforme.importer;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

/**
 * Classe utilitaire dans l'importation. La fonction checkPlateformeCoordonneeOrCorrect
 * verifie si les plateformes qui viennent d'etre importees contiennent des coordonnees negatives; si
 * c'est le cas elle decale l'ensemble des objets pour eviter des coordonnees negatives. Autre
 * utilitaire : la fonction renamePlateforme permet de verifier si l'objet importe porte le nom d'un
 * deja existant et demande le renommage si ça arrive
 *
 */
public final class ImportUtils {
	private ImportUtils() {
		super();
	}

	/**
	 * The site DAO is fetched once, when the class is loaded, and every method and validator here
	 * shares it.
	 */
	private static SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

	/**
	 * Cette fonction va traiter le graphe des objets metiers pour resoudre tous les problemes de
	 * reference.
	 * 
	 * @param eobjVerified
	 * @param eobj
	 */
	public static void addToAdonisRec(Set<EObject> eobjVerified, EObject eobj) {
		// The visited set makes each object processed only once, so cycles in the graph end and
		// shared objects are not resolved twice. A null object is ignored.
		if (eobj == null || eobjVerified.contains(eobj)) {
			return;
		}
		eobjVerified.add(eobj);

		// Contained children are handled first, so a whole subtree is resolved before this
		// object's own cross references.
		for (EObject child : eobj.eContents()) {
			addToAdonisRec(eobjVerified, child);
		}

		// Resolution du graphe des objets
		@SuppressWarnings("unchecked")
		EContentsEList.FeatureIterator<EObject> featureIterator = (EContentsEList.FeatureIterator<EObject>) eobj.eCrossReferences().iterator();
		EStructuralFeature eReference;
		Set<EStructuralFeature> featureListDone = new HashSet<EStructuralFeature>();
		EObject child;
		try {
			while (featureIterator.hasNext()) {
				child = featureIterator.next();
				eReference = featureIterator.feature();
				// Each cross-reference feature seen here is recorded, so the required-feature pass
				// below leaves it alone.
				featureListDone.add(eReference);

				// A target that already lives in the site's base resource is valid as it stands
				// and keeps its reference.
				if (site.estDansLaRessourceBase(child)) {
					continue;
				}

				boolean resolved = false;

				if (child instanceof Utilisateur) {
					Utilisateur experimentateur = (Utilisateur) child;
					for (Utilisateur user : site.getGestionUtilisateurDAO().getUtilisateurs()) {
						if (experimentateur != null && user.getLogin().equals(experimentateur.getLogin())
								&& user.getMotDePasse().equals(experimentateur.getMotDePasse())) {
							if (eReference.isMany()) {
								Object listUtilisateur = eobj.eGet(eReference);
								if (listUtilisateur instanceof Collection) {
									((Collection<Object>) listUtilisateur).clear();
									((Collection<Object>) listUtilisateur).add(user);
								}
							} else {
								eobj.eSet(eReference, user);
							}
							resolved = true;
							break;
						}
					}
					if (resolved == false) {
						if (eReference.isMany()) {
							Object listUtilisateur = eobj.eGet(eReference);
							if (listUtilisateur instanceof Collection) {
								((Collection<Object>) listUtilisateur).clear();
								((Collection<Object>) listUtilisateur).add(UtilisateurCourant.getInstance());
							}
						} else {
							eobj.eSet(eReference, UtilisateurCourant.getInstance());
						}
					}
					// A user reference always counts as resolved: either a stored user matched on
					// login and password, or the current user was put in its place.
					resolved = true;
				} else if (child instanceof NatureZhe) {
					for (NatureZhe nature : site.getBibliotheque().getNatureZhe()) {
						if (nature.getNom().equals(((NatureZhe) child).getNom())) {
							eobj.eSet(eReference, nature);
							resolved = true;
							break;
						}
					}
					if (resolved == false) {
						/* Aucune nature existante ne correspond : ajout a la bibliotheque */
						site.getBibliotheque().getNatureZhe().add(((NatureZhe) child));
					}
					// A nature always counts as resolved: either one with the same name already
					// exists in the library and is used, or the imported one is added to the
					// library.
					resolved = true;
				} else if (child instanceof CodeEtat) {

					// A state code is matched only on its label. When none matches, resolved stays
					// false and the reference is unset below.
					for (CodeEtat code : site.getBibliotheque().getCodeEtats()) {
						if (code.getIntitule().equals(((CodeEtat) child).getIntitule())) {
							eobj.eSet(eReference, code);
							resolved = true;
							break;
						}
					}
				} else if (child instanceof Variable && eobj instanceof Test) {

					// A variable is linked only when it has no container, the test itself is
					// contained, the test's variable has a saisie, and the variable is preloaded.
					// In every other case the reference is unset.
					if (child.eContainer() == null && eobj.eContainer() != null) {
						Variable variableTest = (Variable) child;
						Saisie saisie = ((Test) eobj).getVariable().getSaisie();
						if (saisie != null && variableTest.isPrechargee()) {
							saisie.getVariablesConnectees().add(variableTest);
							resolved = true;
						}
					}
				}
				// Any reference that nothing above could map onto the site is removed, so no link
				// is left pointing at an object outside the site.
				if (resolved == false) {
					eobj.eUnset(eReference);
				}
			}

			// Required features that never showed up among the cross references get a value here.
			// Only user-typed features are filled in, with the current user.
			for (EStructuralFeature eReferenceRequired : eobj.eClass().getEAllStructuralFeatures()) {

				if (!eReferenceRequired.isRequired() || featureListDone.contains(eReferenceRequired)) {
					continue;
				}
				Class<?> eClassiferClass = eReferenceRequired.getEType().getInstanceClass();

				// This is true when the feature's type is Utilisateur itself or one of its
				// supertypes.
				if (eClassiferClass.isAssignableFrom(Utilisateur.class)) {
					if (eReferenceRequired.isMany()) {
						Collection<Object> listUtilisateur = (Collection<Object>) eobj.eGet(eReferenceRequired);
						listUtilisateur.add(UtilisateurCourant.getInstance());
					} else {
						eobj.eSet(eReferenceRequired, UtilisateurCourant.getInstance());
					}
				}
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed, so the graph can be left partly resolved.
			GestionPlateformeActivator.getLogger().logError(e);
		}

	}

	// Cette methode permet de decaler les coordonnees de tous les objets plateformes, si elles sont mauvaises
	public static boolean checkPlateformeCoordonneeOrCorrect(Shell shell, Plateforme plateforme) {
		return internalCheckCoordonneeOrCorrect(shell, plateforme);
	}

	public static boolean checkDispositifCoordonneeOrCorrect(Shell shell, Dispositif dispositif) {
		return internalCheckCoordonneeOrCorrect(shell, dispositif);
	}

	/**
	 * Cette methode verifie si l'objet contient des coordonnees negatives ou nulles et, avec l'accord
	 * de l'utilisateur, decale tous les elements. Retourne false si l'utilisateur refuse.
	 * 
	 * @param shell
	 * @param obj
	 * @return
	 */
	private static boolean internalCheckCoordonneeOrCorrect(Shell shell, ObjetMetier obj) {
		// A dispositif whose coordinates are still being entered is accepted without any check.
		if (obj instanceof Dispositif && ((Dispositif) obj).getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
			return true;
		}
		
		// If there are no leaf objects, the point stays at Integer.MAX_VALUE and no shift is made.
		Point pt = getMinimimCoordonnate(obj);
		// Zero is rejected as well as negative values: valid coordinates start at 1.
		if (pt.x <= 0 || pt.y <= 0) {
			boolean goOn = MessageDialog
					.openQuestion(
							shell,
							"Coordonn\u00e9es n\u00e9gative",
							"Attention '"
									+ AdonisLabelProvider.getInstance().getText(obj)
									+ "' contient des coordonn\u00e9es n\u00e9gatives.\nVoulez vous continuer l'importation dans ce cas tous les \u00e9l\u00e9ments seront d\u00e9clal\u00e9s");
			if (goOn == false) {
				return false;
			}
			int decalageX = 0;
			int decalageY = 0;
			if (pt.x <= 0) {
				// The shift brings the minimum to exactly 1. For example, a minimum x of -4 gives
				// decalageX = 5, and 0 gives 1. An axis that is already positive is not shifted.
				decalageX = 1 - pt.x;
			}
			if (pt.y <= 0) {
				decalageY = 1 - pt.y;
			}
			decale(obj, decalageX, decalageY);
		}
		return true;
	}

	/**
	 * Decale les coordonnees de tous les elements feuilles de root.
	 * 
	 * @param root
	 * @param x
	 * @param y
	 */
	private static void decale(final ObjetMetier root, final int x, final int y) {
		// Only the leaves (individus, surface PUs and ZHEs) are moved. Every other object keeps
		// its coordinates.
		Parcours parcours = new Parcours() {

			@Override
			public void parcoursIndividu(Individu ind) {
				parcoursFeuille(ind);
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				parcoursFeuille(pu);
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				parcoursFeuille(zhe);
			}

			private void parcoursFeuille(ObjetMetier obj) {
				obj.setX(obj.getX() + x);
				obj.setY(obj.getY() + y);
			}
		};
		// The traversal is set to go downward from root, so the leaves below it are the ones
		// visited.
		parcours.setAscendant(false);
		parcours.parcours(root);
	}

	/**
	 * Cette methode retourne les coordonnees minimum de tous les objets metier.
	 * 
	 * @param root
	 * @return
	 */
	private static Point getMinimimCoordonnate(final ObjetMetier root) {
		// Both fields start at Integer.MAX_VALUE, so the first leaf always sets the minimum.
		final Point point = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);

		Parcours parcours = new Parcours() {

			@Override
			public void parcoursIndividu(Individu ind) {
				parcoursFeuille(ind);
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				parcoursFeuille(pu);
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				parcoursFeuille(zhe);
			}

			private void parcoursFeuille(ObjetMetier obj) {

				if (obj.getX() < point.x) {
					point.x = obj.getX();
				}
				if (obj.getY() < point.y) {
					point.y = obj.getY();
				}
			}
		};
		parcours.setAscendant(false);
		// For a plateforme, dispositifs whose coordinates are still being entered are left out of
		// the minimum.
		if (root instanceof Plateforme) {
			for (Dispositif disp : ((Plateforme) root).getDispositifs()) {
				if (disp.getEtat() != EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
					parcours.parcours(disp);
				}
			}
		} else {
			parcours.parcours(root);
		}
		return point;
	}

	/**
	 * Cette fonction verifie si le dispositif importe n'existe pas deja dans le site, si ça arrive un dialogue
	 * demande le renommage. Si l'utilisateur annule alors la methode leve une PfNameException.
	 * 
	 * @param disp
	 * @throws PfNameException
	 */
	public static void renameDispositif(Shell currentShell, Dispositif disp) throws PfNameException {

		// Comparaison des dispositifs sans affectation
		for (Dispositif existant : site.getPlateformeDAO().getDispositifNonAffectes()) {

			// The comparison is by identity, so an imported dispositif that is already in the
			// store is not compared with itself.
			if (disp == existant) {
				// Exception : celui a importer peut etre le meme que celui de ressource
				continue;
			} else if (disp.getNom().equals(existant.getNom())) {
				InputDialog dlgRnm = new InputDialog(currentShell, "Renommer", "Renommer le dispositif "
						+ disp.getNom() + " : ", disp.getNom(), new DispNameValidator());

				// Cancel, or any result other than OK, aborts the import by throwing the
				// exception.
				if (dlgRnm.open() != InputDialog.OK) {
					throw new PfNameException();
				}
				disp.setNom(dlgRnm.getValue());
				// Only the first clash prompts the user. The validator then checks the new name
				// against the unassigned dispositifs.
				break;
			}
		}
		// Dispositifs attached to plateformes are checked as well, and each clash found here can
		// prompt again.
		for (Plateforme pf : site.getPlateformeDAO().getPlateformes()) {
			for (Dispositif existant : pf.getDispositifs()) {
				if (disp == existant) {
					continue;
				} else if (disp.getNom().equals(existant.getNom())) {
					InputDialog dlgRnm = new InputDialog(currentShell, "Renommer", "Renommer le dispositif "
							+ disp.getNom() + " : ", disp.getNom(), new DispNameValidator());

					if (dlgRnm.open() != InputDialog.OK) {
						throw new PfNameException();
					}
					disp.setNom(dlgRnm.getValue());
					break;
				}
			}

		}
	}

	static class DispNameValidator implements IInputValidator {
		public String isValid(String newText) {
			// An empty name is refused. Returning null means the dialog accepts the text.
			if (newText.isEmpty()) {
				return "Nom invalide";
			}
			// Only unassigned dispositifs are compared here.
			for (Dispositif existant : site.getPlateformeDAO().getDispositifNonAffectes()) {
				if (newText.equals(existant.getNom())) {
					return "Un dispositif porte d\u00e9j\u00e0 le m\u00eame nom.";
				}
			}
			return null;
		}
	}

	/**
	 * Cette fonction renomme la plateforme. Si l'utilisateur annule alors la methode leve une
	 * PfNameException.
	 * 
	 * @param pf
	 * @throws PfNameException
	 */
	public static void renamePlateforme(Shell currentShell, Plateforme pf) throws PfNameException {
		for (Plateforme existant : site.getPlateformeDAO().getPlateformes()) {

			// The comparison is by identity, so a plateforme already in the store does not clash
			// with itself.
			if (pf == existant) {
				// Exception : celui a importer peut etre le meme que celui de ressource
				continue;
			} else if (pf.getNom().equals(existant.getNom())) {
				InputDialog dlgRnm = new InputDialog(currentShell, "Renommer", "Renommer la plateforme "
						+ pf.getNom() + " : ", pf.getNom(), new PfNameValidator());

				if (dlgRnm.open() != InputDialog.OK) {
					throw new PfNameException();
				}
				pf.setNom(dlgRnm.getValue());
				// After one rename the loop stops. The validator has already made sure the new
				// name is not used by another plateforme.
				break;
			}
		}
	}

	/**
	 * Cette fonction renomme le projet de saisie. Si l'utilisateur annule alors la methode leve une
	 * PfNameException.
	 * 
	 * @param projet
	 * @throws PfNameException
	 */
	public static void renameProjet(Shell currentShell, ProjetDeSaisie projet) throws PfNameException {
		// The same rename rule applies to projects: a clash is a name equal to that of another,
		// non-identical project.
		for (ProjetDeSaisie existant : site.getProjetSaisieDAO().getProjetsDeSaisie()) {

			if (projet != existant && projet.getNom().equals(existant.getNom())) {
				InputDialog dlgRnm = new InputDialog(currentShell, "Renommer", "Renommer le projet "
						+ projet.getNom() + " : ", projet.getNom(), new ProjetNameValidator());

				if (dlgRnm.open() != InputDialog.OK) {
					throw new PfNameException();
				}
				projet.setNom(dlgRnm.getValue());
				break;
			}
		}
	}

	static class PfNameException extends Exception {
		private static final long serialVersionUID = 1L;

	}

	static class PfNameValidator implements IInputValidator {
		public String isValid(String newText) {
			if (newText.isEmpty()) {
				return "Nom invalide";
			}
			for (Plateforme existant : site.getPlateformeDAO().getPlateformes()) {
				if (newText.equals(existant.getNom())) {
					return "Une plateforme porte d\u00e9j\u00e0 le m\u00eame nom.";
				}
			}
			return null;
		}
	}

	static class ProjetNameValidator implements IInputValidator {
		public String isValid(String newText) {
			if (newText.isEmpty()) {
				return "Nom invalide";
			}
			for (ProjetDeSaisie existant : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
				if (newText.equals(existant.getNom())) {
					return "Un projet porte d\u00e9j\u00e0 le m\u00eame nom.";
				}
			}
			return null;
		}
	}

}
