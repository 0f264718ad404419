package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.ActionUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

/**
 * Classe gérant les suppressions des différents OM.
 */
public class SuppressionTester extends PropertyTester {

  private static final String SUPPRIMER = "canRemove";

  /**
   * Shared static state. It is overwritten at the start of isRemovable and isObjetMetierRemovable,
   * and the private helpers read it.
   */
  private static Utilisateur currentUser;

  private static SiteDAO site;

  /**
   * Only "canRemove" is handled; every other property gives false.
   */
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    if (property.equals(SUPPRIMER)) {
      return isRemovable(receiver);
    }

    return false;
  }

  /**
   * Méthode simple qui teste si currentUser peut supprimer l'object selectionné.
   * @param o
   * @return
   */
  public static boolean isRemovable(Object o) {
    currentUser = UtilisateurCourant.getInstance();
    site = AbstractDAOFactory.getInstance().getSiteDAO();
    // Seul un objet possédant un container ou une ressource peut être supprimé
    if ( ( (o instanceof EObject) && ( ( (EObject) o).eContainer() != null || ( (EObject) o).eResource() != null))) {
      if (o instanceof Dispositif) {
        if (isDispositifDesactivable( (Dispositif) o) || isDispositifRemovable((Dispositif) o)) return true;
        return false;
      } else if (o instanceof Plateforme) {
        if (isPlateformeDesactivable( (Plateforme) o) || isPlateformeRemovable((Plateforme) o)) return true;
        return false;
      } else if (o instanceof ProjetDeSaisie) {
        if (isProjetSaisieDesactivable( (ProjetDeSaisie) o) || isProjetDeSaisieRemovable((ProjetDeSaisie) o)) return true;
        return false;
      } else if (o instanceof Protocole) {
        if (isProtocoleDesactivable((Protocole) o) || isProtocoleRemovable((Protocole) o)) return true;
        // Child elements of a Dispositif follow the Dispositif's state and access rights. See
        // isObjetMetierRemovable.
        return false;
      } else if ( (o instanceof Individu) || (o instanceof AbstractBloc) || (o instanceof ParcelleUnitaire) || (o instanceof ZheAvecEpaisseur)) return isObjetMetierRemovable( DispositifUtil.getDispositifFrom( (ObjetMetier) o));
      else if (o instanceof Variable) {
        return isVariableRemovable( (Variable) o);
      } else if (o instanceof Test) {
        return isTestRemovable( (Test) o);
      } else if (o instanceof Materiel) {
        return isMaterielRemovable( (Materiel) o);
      }
      else if (o instanceof EchelleNotation) {
        return isEchelleNotationRemovable((EchelleNotation) o);
      }
      else if (o instanceof ListeValeur) {
        return isListeValeurRemovable((ListeValeur) o);
      }
      else if (o instanceof CodeEtat) {
        return isCodeEtatRemovable((CodeEtat) o);
      }
      else if (o instanceof Facteur) {
        return isFacteurRemovable((Facteur) o);
      }
      else if (o instanceof NatureZhe) {
        return isNatureZheRemovable((NatureZhe)o);
      }
      else if (o instanceof MetadonneeASaisir) {
        MetadonneeASaisir meta = (MetadonneeASaisir) o;
        return DroitsAccesUtil.isDroitsAccesTestMetadonnee(currentUser, meta, TypeAction.EDITER);
      }
      else if (o instanceof SectionCheminement) {
        return isSectionCheminementRemovable((SectionCheminement) o);
      }
      else if (o instanceof Utilisateur) {
        // A user can be removed only once deactivated, and only by a site administrator.
        if (site.getGestionUtilisateurDAO().isUtilisateursDesactives((Utilisateur) o) &&
            UtilisateurUtil.isAdministrateurSite(currentUser)) return true;
        else return false;
      }
      else if (o instanceof Saisie) {
        if (UtilisateurUtil.isAdministrateurSite(currentUser)) return true;
        else return false;
      }
      else if (o instanceof MotCle) return UtilisateurUtil.isAdministrateurSite(currentUser);
      else if (o instanceof FlecheNord) return false;
    } else return false;
    return false;
  }

  /**
   * Détermine si un protocole peut être désactivé.
   * Le protocole ne peut pas être désactivé s'il est associé à un dispositif.
   * @param protocole
   * @return
   */
  private static boolean isProtocoleDesactivable(Protocole protocole) {
    // Deactivation applies only to an active protocol. Once deactivated, only isProtocoleRemovable
    // can allow removal.
    if (site.getPlateformeDAO().isProtocolesDesactive(protocole)) return false;
    boolean isDroitsAcces = DroitsAccesUtil.isDroitsAccesProtocole(currentUser, protocole, TypeAction.EDITER);
    // A protocol linked to a Dispositif stays active whatever the user's rights.
    if (protocole.getDispositif() != null) return false;
    else return isDroitsAcces;
  }

  /**
   * Permet de définir si un protocole peut être supprimé définitivement de la BDD.
   * La suppression n'est possible que si le protocole a été désactivé.
   * @param protocole
   * @return
   */
  private static boolean isProtocoleRemovable(Protocole protocole) {
    // Permanent deletion is a second step. It needs a protocol already deactivated and a site
    // administrator.
    if (site.getPlateformeDAO().isProtocolesDesactive(protocole) && UtilisateurUtil.isAdministrateurSite(currentUser))
      return true;
    else return false;
  }

  /**
   * Détermine si un projet de saisie peut être désactivé.
   * Le projet de saisie peut être désactivé à condition qu'il n'ait pas été transféré vers un fichier de saisie.
   * @param projetDeSaisie
   * @return
   */
  private static boolean isProjetSaisieDesactivable(ProjetDeSaisie projetDeSaisie) {
    if (site.getProjetSaisieDAO().estDesactive(projetDeSaisie)) return false;
    boolean isDroitsAcces = DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetDeSaisie, TypeAction.EDITER);
    // A project in the TRANSFERER state cannot be deactivated.
    if (projetDeSaisie.getEtat() == ProjetDeSaisieEtat.TRANSFERER) return false;
    else return isDroitsAcces;
  }

  /**
   * Processus de suppréssion définitive du projet de saisie.
   * @param pds
   * @return
   */
  private static boolean isProjetDeSaisieRemovable(ProjetDeSaisie pds) {
    // Permanent deletion needs a deactivated project and a site administrator.
    if (site.getProjetSaisieDAO().estDesactive(pds) && UtilisateurUtil.isAdministrateurSite(currentUser)) return true;
    else return false;
  }

  /**
   * Détermine si une plateforme peut être désactivée.
   * @param pf
   * @return
   */
  private static boolean isPlateformeDesactivable(Plateforme pf) {
    if(site.getPlateformeDAO().estDesactive(pf)) return false;
    boolean isDroitsAcces = DroitsAccesUtil.isDroitsAccesPlateforme(currentUser, pf, TypeAction.EDITER);
    // Deactivation combines the rule in ActionUtil.isPlateformeRemovable with edit rights on the
    // platform.
    if (ActionUtil.isPlateformeRemovable(pf) && isDroitsAcces) return true;
    else return false;
  }

  /**
   * Suppression définitive de la plateforme. Seul les administrateurs du site peuvent supprimer une plateforme désactivée.
   * @param pf
   * @return
   */
  private static boolean isPlateformeRemovable(Plateforme pf) {
    if (site.getPlateformeDAO().estDesactive(pf) && UtilisateurUtil.isAdministrateurSite(currentUser))
      return true;
    else return false;
  }

  /**
   * Une dispositif peut être desactivé s'il est dans l'état créé (c'est à dire avant le verrouillage).
   * Pour être désactivé, il ne doit pas être associé à un projet de saisie autre qu'un contrôle.
   * @param dispo
   * @return
   */
  private static boolean isDispositifDesactivable(Dispositif dispo) {
    if (site.getPlateformeDAO().estDesactive(dispo)) return false;
    // Only a Dispositif in the CREE state, with edit rights, can be deactivated.
    if (dispo.getEtat() == EtatDispositif.CREE && DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.EDITER)) {
      if (dispo.getEtat() == EtatDispositif.VERROUILLE) return false;
      // Scans every entry project on the site. Linking to a project of any type other than
      // CONTROLE blocks deactivation.
      for(ProjetDeSaisie pds : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
        if(pds.getDispositifs().contains(dispo)) {
          if(pds.getTypeSaisie() != TypeDeSaisie.CONTROLE) return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Suppression définitive du dispositif de la base de données. Seul les administrateurs du site peuvent supprimer un dispositif désactivé de la base.
   * @param dispo
   * @return
   */
  private static boolean isDispositifRemovable(Dispositif dispo) {
    // Permanent deletion needs a deactivated Dispositif and a site administrator.
    if (site.getPlateformeDAO().estDesactive(dispo) && UtilisateurUtil.isAdministrateurSite(currentUser))
      return true;
    else return false;
  }

  /**
   * Teste si une nature de zhe peut être supprimée. C'est le cas si l'utilisateur peut modifier la bibliothèque.
   * @param natureZhe
   * @return
   */
  private static boolean isNatureZheRemovable(NatureZhe natureZhe) {
    return canUserModifyBiblio();
  }

  /**
   * Teste si un facteur peut être supprimé. C'est le cas s'il n'est associé à aucun protocole et si l'utilisateur
   * peut modifier la bibliothèque.
   * @param facteur
   * @return
   */
  private static boolean isFacteurRemovable(Facteur facteur) {
    boolean isremovable = false;
    // A factor still referenced by any protocol cannot be removed.
    Protocole proto = getProtocole(facteur);
    if (proto == null && canUserModifyBiblio()) {
      isremovable = true;
    }
    else isremovable = false;
    return isremovable;
  }

  /**
   * Teste si une section de cheminement peut être supprimée, selon les droits d'accès de l'utilisateur.
   * @param section
   * @return
   */
  private static boolean isSectionCheminementRemovable(SectionCheminement section) {
    return DroitsAccesUtil.isDroitsAccesSectionCheminement(currentUser, section, TypeAction.EDITER);
  }

  /**
   * Teste si un code état peut être supprimée. Des tests à droits d'accès sont réalisés en fonction de d'où l'on réalise l'action
   * de suppression et de l'état.
   * @param codeEtat
   * @return
   */
  private static boolean isCodeEtatRemovable(CodeEtat codeEtat) {
    // These two built-in state codes are matched by label and can never be removed.
    if ("Mort".equals(codeEtat.getIntitule())) return false;
    if ("Donnée Manquante".equals(codeEtat.getIntitule())) return false;
    boolean isremovable = false;
    ProjetDeSaisie pds = ProjetSaisieUtil.getProjetSaisie(codeEtat);
    // A library code, with no project, needs library rights. A project code needs the project to
    // be EN_CREATION and edit rights on the code.
    if (pds == null && canUserModifyBiblio()) isremovable = true;
    else if (pds != null && pds.getEtat() == ProjetDeSaisieEtat.EN_CREATION && DroitsAccesUtil.isDroitsAccesCodeEtat(currentUser, codeEtat, TypeAction.EDITER))
      isremovable = true;
    return isremovable;
  }

  /**
   * Permet de déterminer si une variable peut être supprimée d'un projet de saisie.
   * Si la variable appartient à un projet de saisie, alors l'état de ce projet de saisie doit être en création.
   * Il faut de plus que la variable ne soit associée à aucune saisie.
   *
   * @param vToDelete
   * @return boolean
   */
  private static boolean isVariableRemovable(Variable vToDelete) {
    boolean isremovable = false;
    // Library variable: library rights are needed, and the variable must have no Saisie.
    if (vToDelete.getProjetDeSaisie() == null && canUserModifyBiblio()) {
      if (vToDelete.getSaisie() != null) isremovable = false;
      else isremovable = true;
    }
    else if (vToDelete.getProjetDeSaisie() != null && vToDelete.getProjetDeSaisie().getEtat() == ProjetDeSaisieEtat.EN_CREATION &&
        DroitsAccesUtil.isDroitsAccesVariable(currentUser, vToDelete, TypeAction.EDITER) && vToDelete.getSaisie() == null)
      isremovable = true;
    return isremovable;
  }

  /**
   * Un test sans variable peut toujours être supprimé. Sinon, le projet de saisie contenant sa variable doit être en création
   * et l'utilisateur doit avoir les droits sur la variable.
   * @param test
   * @return
   */
  private static boolean isTestRemovable(Test test) {
    boolean isremovable = false;
    if (test.getVariable() == null) return true;
    EObject container = test.getVariable().eContainer();
    // Walks up the containment chain to the nearest ProjetDeSaisie. A variable outside any project
    // leaves container null, and removal is then denied.
    while(container!=null && !(container instanceof ProjetDeSaisie)) {
      container = container.eContainer();
    }
    if (container != null && //le projet existe
        ( (ProjetDeSaisie) container).getEtat() == ProjetDeSaisieEtat.EN_CREATION &&
        DroitsAccesUtil.isDroitsAccesVariable(currentUser, test.getVariable(), TypeAction.EDITER))
      isremovable = true;
    return isremovable;
  }

  /**
   * Permet de savoir si un matériel peut être supprimé. Si le matériel n'est pas orphelin (il possède un parent), alors :
   * - si le matériel appartient à la bibliothèque, il faut que l'utilisateur puisse modifier la bibliothèque.
   * - sinon, il ne doit être associé à aucune variable.
   * Si le matériel est encore temporaire, il n'est pas possible de le supprimer.
   * @param mToDelete
   * @return
   */
  private static boolean isMaterielRemovable(Materiel mToDelete) {
    // A material with no container cannot be removed.
    if (mToDelete.eContainer() == null) return false;
    boolean dansLaBibliotheque = mToDelete.eContainer() instanceof Bibliotheque;
    if (dansLaBibliotheque && !canUserModifyBiblio()) return false;
    // A material outside the library can be removed only while no variable uses it.
    if (!dansLaBibliotheque) return mToDelete.getVariables().isEmpty();
    else return true;
  }

  /**
   * Permet de savoir si une liste de valeur peut être supprimée. Si la liste :
   * - appartient à la bibliothèque de l'application, on peut alors la supprimée si l'utilisateur possède les droits requis.
   * - appartient à une variable. On peut la supprimer si le projet de saisie est en cours de création et si l'utilisateur possède les droits.
   * @param listeValeur
   * @return
   */
  private static boolean isListeValeurRemovable(ListeValeur listeValeur) {
    if (listeValeur.eContainer() == null) return false;
    boolean dansLaBiblio = listeValeur.eContainer() instanceof Bibliotheque;
    if (dansLaBiblio && !canUserModifyBiblio()) return false;
    // A list owned by a Variable follows that variable's project state and rights. Any other
    // non-library container allows removal.
    if (! dansLaBiblio && listeValeur.eContainer() instanceof Variable) {
      Variable variable = (Variable) listeValeur.eContainer();
      ProjetDeSaisie pds = variable.getProjetDeSaisie();
      if (pds != null && pds.getEtat() == ProjetDeSaisieEtat.EN_CREATION && DroitsAccesUtil.isDroitsAccesVariable(currentUser, variable, TypeAction.EDITER)) {
        return true;
      }
      else return false;
    }
    else return true;
  }

  /**
   * On peut supprimer une échelle de notation à condition de pouvoir modifier la bibliothèque.
   * @param echelleNotation
   * @return
   */
  private static boolean isEchelleNotationRemovable(EchelleNotation echelleNotation) {
    return canUserModifyBiblio();
  }

  /**
   * Permet de savoir si l'OM associé au dispositif est supprimable. Cela dépend de l'état du dispositif
   * auquel l'OM est associé et des droits d'accès positionnés sur le dispositif.
   *
   * @param dispo
   * @return boolean
   */
  public static boolean isObjetMetierRemovable(Dispositif dispo) {
    currentUser = UtilisateurCourant.getInstance();
    site = AbstractDAOFactory.getInstance().getSiteDAO();
    boolean isremovable = false;
    if (dispo != null) {
      // Removal is allowed only in these three editable states, and then only with edit rights on
      // the Dispositif.
      if (dispo.getEtat() == EtatDispositif.CREE || dispo.getEtat() == EtatDispositif.CONTROLE_AVALIDER || dispo.getEtat() == EtatDispositif.SAISIE_COORDONNEE_AVALIDER) {
        isremovable = true;
        isremovable = isremovable &&
            DroitsAccesUtil.isDroitsAccesDispositif(currentUser, dispo, TypeAction.EDITER);
      }
    }
    else //La suppression est faite hors dispositif, on autorise l'action.
      isremovable = true;
    return isremovable;
  }

  /**
   * Returns the first protocol on the site whose factors contain this one, or null.
   */
  private static Protocole getProtocole(Facteur facteur){
    for(Protocole proto : site.getPlateformeDAO().getProtocoles()){
      if(proto.getFacteurs().contains(facteur)){
        return proto;
      }
    }
    return null;
  }

  /**
   * Library changes use the same check as isGexOuGPOuAs in SaisiePropertyTester.
   */
  private static boolean canUserModifyBiblio(){
    return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
  }
}
