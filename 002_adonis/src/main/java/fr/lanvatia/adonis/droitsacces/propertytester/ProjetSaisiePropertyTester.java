/*
 * Decides, for each named action on ProjetDeSaisie objects, variables, materials, tests, metadata,
 * code states and cheminement sections, whether the current user may perform it, for the Eclipse
 * expressions framework. The static block registers the prefixed property ids with
 * PropertyTesterUtils, while test compares the bare property name. Each test call first stores the
 * selection in the receiver field. The branch for the property then asks getAdapter to pull the
 * needed model object out of that selection and passes it to DroitsAccesUtil or UtilisateurUtil
 * with TypeAction.EDITER or VISUALISER. A missing prerequisite, an unknown property or a thrown
 * exception yields false.
 */
package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.droitsacces.DroitsAccesActivator;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

public class ProjetSaisiePropertyTester extends PropertyTester {

	/**
	 * Holds the selection passed to the latest test call, and getAdapter reads it. It only means
	 * something after test has assigned it, and calls on one instance from several threads would
	 * overwrite each other's value.
	 */
	private Object receiver;
	/**
	 * Prepended only when registering ids. The property argument received by test is compared
	 * without it, so test matches the plain ajouterVariable while the registered id carries the
	 * prefix.
	 */
	private static final String PREFIX_PROJETSAISIE = "fr.lanvatia.adonis.droitsacces.projetsaisieTester.";

	private static final String AJOUTER_PROJETSAISIE = "ajouterProjetSaisie";
	private static final String RECAP_PROJETSAISIE = "recapProjetSaisie";
	private static final String IMPORTER_PROJETSAISIE = "importerProjetSaisie";
	private static final String AJOUTER_MATERIEL = "ajouterMateriel";
	private static final String MODIFIER_MATERIEL = "modifierMateriel";
	private static final String AJOUTER_VARIABLE = "ajouterVariable";
	private static final String MODIFIER_VARIABLE = "modifierVariable";
	private static final String DUPLIQUER_VARIABLE = "dupliquerVariable";
	private static final String ORDONNANCER_VARIABLE = "ordonnancerVariable";
	private static final String CONNECTER_SAISIE = "connecterSaisie";
	private static final String AJOUTER_TEST = "ajouterTest";
	private static final String MODIFIER_TEST = "modifierTest";
	private static final String AJOUTER_METADONNEE = "ajouterMeta";
	private static final String MODIFIER_METADONNEE = "modifierMeta";
	private static final String SUPPRIMER_METADONNEE = "supprimerMeta";
	private static final String AJOUTER_CODEETAT = "ajouterCodeEtat";
	private static final String IMPORTER_CODEETAT = "importerCodeEtat";
	private static final String MODIFIER_CODEETAT = "modifierCodeEtat";
	private static final String SUPPRIMER_CODEETAT = "supprimerCodeEtat";
	private static final String AJOUTER_CHEMINEMENT = "ajouterChem";
	private static final String MODIFIER_CHEMINEMENT = "modifierChem";
	private static final String SUPPRIMER_CHEMINEMENT = "supprimerChem";
	private static final String IMPORTER_CHEMINEMENT = "importerChem";
	private static final String IMPORTER_FICHIER_CHEMINEMENT = "importerFichierChem";
	private static final String AJOUTER_CHEMINEMENT_GRAPHIQUE = "ajouterChemGraph";
	private static final String VISUALISER_CHEMINEMENT_GRAPHIQUE = "visualiserChemGraph";
	private static final String AJOUTER_LISTE = "AjouterListe";
	private static final String MOIDIFIER_LISTE = "ModifierListe";
	private static final String TRANSFERT_TERRAIN = "transfertTerrain";
	
	/**
	 * Unlike the other properties, this one ignores the selection and only asks
	 * UtilisateurUtil.isGestionnaireExperimentation.
	 */
	private static final String IS_GEX = "isGEX";
	
	static {
		// Each registration passes the full prefixed id. A new property constant needs its own
		// line in this block to be registered.
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_PROJETSAISIE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + RECAP_PROJETSAISIE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + IMPORTER_PROJETSAISIE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_MATERIEL);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_VARIABLE);

		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + MODIFIER_VARIABLE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + DUPLIQUER_VARIABLE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + ORDONNANCER_VARIABLE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + CONNECTER_SAISIE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_TEST);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + MODIFIER_TEST);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_METADONNEE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + MODIFIER_METADONNEE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + SUPPRIMER_METADONNEE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_CODEETAT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + IMPORTER_CODEETAT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + MODIFIER_CODEETAT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + SUPPRIMER_CODEETAT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_CHEMINEMENT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + MODIFIER_CHEMINEMENT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + SUPPRIMER_CHEMINEMENT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + IMPORTER_CHEMINEMENT);

		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + IMPORTER_FICHIER_CHEMINEMENT);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_CHEMINEMENT_GRAPHIQUE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + VISUALISER_CHEMINEMENT_GRAPHIQUE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + AJOUTER_LISTE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + MOIDIFIER_LISTE);
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + TRANSFERT_TERRAIN);
		
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROJETSAISIE + IS_GEX);
	}
	
	/**
	 * Ignores args and expectedValue and returns the permission directly. Checks run in order: a
	 * DAO factory must exist, then a current user must exist, then one branch is chosen by string
	 * equality on property. A property that matches no branch returns false.
	 */
	@Override
	public boolean test(Object receive, String property, Object[] args, Object expectedValue) {
		// This assignment must come before every getAdapter call in the branches below, because
		// those calls read this field rather than a parameter.
		receiver = receive;
		// Several branches reach the site DAO through this factory, so without one every property
		// is denied up front.
		if (AbstractDAOFactory.getInstance() == null) {
			return false;
		}
		Utilisateur currentUser = UtilisateurCourant.getInstance();
		if (currentUser == null) {
			return false;
		}
		// Any runtime failure inside a branch, such as a ClassCastException from a container cast,
		// is logged in the catch below and treated as a denial.
		try {
			if (property.equals(AJOUTER_PROJETSAISIE)) {
				// When this role check passes, no platform is needed. Otherwise the Plateforme
				// adapted from the selection must grant EDITER. getAdapter returns null when
				// neither the selection nor its explorer parent is a Plateforme.
				if(UtilisateurUtil.isGestionnaireExperimentation(currentUser, true)){
					return true;
				}
				Plateforme pf = (Plateforme) getAdapter(Plateforme.class);
				return DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.EDITER);
			} else if (property.equals(AJOUTER_MATERIEL)) {
				// A material whose EMF container is a ProjetDeSaisie is refused. Any other
				// selection, including one with no material at all, falls back to library rights.
				Materiel mat = (Materiel) getAdapter(Materiel.class);
				if(mat != null && mat.eContainer() instanceof ProjetDeSaisie){
					return false;
				}
				return DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser);
			} else if(property.equals(IS_GEX)){
				return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
			} else if (property.equals(MODIFIER_MATERIEL)) {
				return DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser);
			} else if (property.equals(AJOUTER_VARIABLE)) {
				// There are three outcomes. A CONTROLE project refuses. No project in the
				// selection means the library context and needs library rights. A project not in
				// TRANSFERER state needs EDITER rights on it. A TRANSFERER project, or no project
				// without library rights, ends at the final false.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				// Ajout d'une variable depuis la biblioteque
				if (projetSaisie == null && DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser)) {
					return true;
				}
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(ORDONNANCER_VARIABLE)) {
				EObject eobjContainer;
				// Applies the same CONTROLE and TRANSFERER rules as adding a variable, but has no
				// library path. When the selection is not a project, the project is found by
				// walking up from a VariableGeneratrice.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				if (projetSaisie == null) {
					VariableGeneratrice varGene = (VariableGeneratrice) getAdapter(VariableGeneratrice.class);
					if (varGene != null) {
						// Climbs eContainer links until a ProjetDeSaisie is reached. For example,
						// a variable held by a section that is held by a project takes two steps.
						// Reaching a null container means the variable is not inside a project, so
						// the answer is false.
						eobjContainer = varGene.eContainer();
						while (!(eobjContainer instanceof ProjetDeSaisie)) {
							if (eobjContainer == null){ 
								return false;
							}else {
								eobjContainer = eobjContainer.eContainer();
							}
						}
						// A project found this way is checked for TRANSFERER state and rights, but
						// not for the CONTROLE type, which was tested only on a project taken
						// directly from the selection.
						projetSaisie = (ProjetDeSaisie) eobjContainer;
					}
				}
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(CONNECTER_SAISIE)) {
				// Needs a non-CONTROLE project outside TRANSFERER state, with EDITER rights on it.
				// A selection without a project means false.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(DUPLIQUER_VARIABLE)) {
				// Follows the same rule as connecting.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(MODIFIER_VARIABLE)) {
				// Refuses as soon as VariableUtil.getSaisie returns a value for the variable. A
				// variable with no project is editable with library rights. One in a project that
				// is not TRANSFERER needs EDITER on the variable itself. Every other case,
				// including no variable, falls through to false.
				Variable var = (Variable) getAdapter(Variable.class);
				if (var != null) {
					if (VariableUtil.getSaisie(var) != null) { // Sujet ou echantillons
																	// saisies: pas de modif
																	// possible
						return false;
					} else {
						// Modif d'une variable depuis la biblioteque
						if (var.getProjetDeSaisie() == null && DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser)) {
							return true;
						}
						if(var.getProjetDeSaisie() != null && 
						var.getProjetDeSaisie().getEtat() != ProjetDeSaisieEtat.TRANSFERER){
							return DroitsAccesUtil.isDroitsAccesVariable(currentUser, var, TypeAction.EDITER);
						}
					}
				}
				return false;
			} else if (property.equals(AJOUTER_TEST)) {
				Variable var = (Variable) getAdapter(Variable.class);
				// There is no null or state check here. The adapted variable, possibly null, goes
				// straight to DroitsAccesUtil, which decides that case.
				return DroitsAccesUtil.isDroitsAccesVariable(currentUser, var, TypeAction.EDITER);
			} else if (property.equals(MODIFIER_TEST)) {
				// The adapted Test is likewise passed through without a null check.
				Test test = (Test) getAdapter(Test.class);
				return DroitsAccesUtil.isDroitsAccesTestVariable(currentUser, test, TypeAction.EDITER);
			} else if (property.equals(AJOUTER_CODEETAT)) {
				// Follows the same three-way rule as adding a variable: a selection without a
				// project means the library.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				// Ajout d'un codeEtat depuis la biblioteque
				if (projetSaisie == null && DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser)) {
					return true;
				}
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(IMPORTER_CODEETAT)) {
				// Importing code states has no library path. Only a non-CONTROLE, non-TRANSFERER
				// project with EDITER rights allows it.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(MODIFIER_CODEETAT)) {
				// Library membership is tested by reference identity over the library's code
				// states. A match needs library rights; otherwise EDITER rights are checked on the
				// code state itself.
				CodeEtat codeEtat = (CodeEtat) getAdapter(CodeEtat.class);
				// L'objet est il cree au niveau de la bibliotheque ?
				for (CodeEtat ce : AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getCodeEtats()) {
					if (ce == codeEtat) {
						return DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser);
					}
				}
				return DroitsAccesUtil.isDroitsAccesCodeEtat(currentUser, codeEtat, TypeAction.EDITER);
			} else if (property.equals(SUPPRIMER_CODEETAT)) {
				CodeEtat codeEtat = (CodeEtat) getAdapter(CodeEtat.class);
				// Deletion skips the library lookup and always checks EDITER rights on the code
				// state.
				return DroitsAccesUtil.isDroitsAccesCodeEtat(currentUser, codeEtat, TypeAction.EDITER);
			} else if (property.equals(IMPORTER_PROJETSAISIE) || property.equals(AJOUTER_METADONNEE)
					|| property.equals(AJOUTER_CHEMINEMENT) || property.equals(AJOUTER_CHEMINEMENT_GRAPHIQUE)
					|| property.equals(IMPORTER_CHEMINEMENT) || property.equals(IMPORTER_FICHIER_CHEMINEMENT)) {

				// Six properties share this branch, with two type exceptions. AJOUTER_METADONNEE
				// is refused for CONTROLE projects, and IMPORTER_FICHIER_CHEMINEMENT is refused
				// for SPATIALISATION ones. For example, IMPORTER_FICHIER_CHEMINEMENT on a CONTROLE
				// project still proceeds to the state and rights check.
				ProjetDeSaisie projetSaisie = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
				if (projetSaisie != null && property.equals(AJOUTER_METADONNEE)
						&& projetSaisie.getTypeSaisie() == TypeDeSaisie.CONTROLE) {
					return false;
				}
				if (projetSaisie != null && property.equals(IMPORTER_FICHIER_CHEMINEMENT)
						&& projetSaisie.getTypeSaisie() == TypeDeSaisie.SPATIALISATION) {
					return false;
				}

				// Every property in this group needs a selected project. Without one, or when its
				// state is TRANSFERER, the answer is false.
				if (projetSaisie != null && projetSaisie.getEtat() != ProjetDeSaisieEtat.TRANSFERER) {
					return DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(MODIFIER_METADONNEE) || property.equals(SUPPRIMER_METADONNEE)) {
				MetadonneeASaisir meta = (MetadonneeASaisir) getAdapter(MetadonneeASaisir.class);
				// Modifying and deleting metadata use the same EDITER check on the adapted
				// MetadonneeASaisir, with no null guard here.
				return DroitsAccesUtil.isDroitsAccesTestMetadonnee(currentUser, meta, TypeAction.EDITER);
			} else if (property.equals(SUPPRIMER_CHEMINEMENT) || property.equals(MODIFIER_CHEMINEMENT)) {
				// A null section returns false without calling DroitsAccesUtil.
				SectionCheminement sectionChem = (SectionCheminement) getAdapter(SectionCheminement.class);
				if (sectionChem != null) {
					return DroitsAccesUtil.isDroitsAccesSectionCheminement(currentUser, sectionChem, TypeAction.EDITER);
				}
				return false;
			} else if (property.equals(VISUALISER_CHEMINEMENT_GRAPHIQUE)) {
				CheminementCalcule chem = (CheminementCalcule) getAdapter(CheminementCalcule.class);
				if (chem != null) {
					// Rights are read from the section that contains the computed cheminement, and
					// are asked for VISUALISER rather than EDITER. A container that is not a
					// SectionCheminement throws ClassCastException, which the catch turns into
					// false.
					return DroitsAccesUtil.isDroitsAccesSectionCheminement(currentUser, (SectionCheminement) chem.eContainer(),
							TypeAction.VISUALISER);
				}
				return false;
			} else if (property.equals(TRANSFERT_TERRAIN)) {
				// Returns true as soon as the DAO lists at least one ProjetDeSaisie. Neither the
				// selection nor the user's rights are consulted, beyond the user being present.
				return AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie().iterator().hasNext();
			}
			return false;
		} catch (Exception e) {
			// The exception is logged through the activator's logger before access is denied.
			DroitsAccesActivator.getLogger().logError(e);
			return false;
		}
	}

	/**
	 * Resolves the object of the requested class from the stored receiver. The selection is
	 * returned if it is an instance of the class; otherwise the parent of an INoeudExplorateur
	 * selection is tried, one level up only. For example, a one-element list holding an explorer
	 * node whose parent is a ProjetDeSaisie gives that project for ProjetDeSaisie.class, but null
	 * for Variable.class. A null receiver or an empty collection yields null.
	 */
	private Object getAdapter(Class<?> adapter) {
		Object selection = null;
		if (receiver instanceof Collection) {
			// Les outils de l'application ne fonctionnent qu'avec une selection exactement.=> pas de
			// selection multiple
			if (!((Collection<?>) receiver).isEmpty()) {
				// Elements after the first, in iteration order, are ignored, so a multiple
				// selection is judged only by its first element.
				selection = ((Collection<?>) receiver).toArray()[0];
			}
		} else {
			selection = receiver;
		}
		if (adapter.isInstance(selection)) {
			return selection;
		} else if (selection instanceof INoeudExplorateur) {
			Object parent = ((INoeudExplorateur) selection).getParent();
			if (adapter.isInstance(parent)) {
				return parent;
			}
		}
		return null;
	}

}
