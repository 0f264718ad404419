package fr.lanvatia.adonis.core.util.cheminements;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Classe utilitaire pour le parcours dans le modèle métier
 * 
 */
public final class CheminementUtil {

  // Constructeur
  private CheminementUtil() {
    super();
  }

  /**
   * Récupère les individus contenus dans un objet métier (parcours descendant).
   * 
   * @param objMetier
   *          l'objet métier de départ
   * @return les individus trouvés
   */
  public static LinkedHashSet<Individu> getIndividus(final ObjetMetier objMetier) {
    // LinkedHashSet keeps the order in which the descending walk meets the individuals.
    final LinkedHashSet<Individu> individus = new LinkedHashSet<Individu>();

    final Parcours parcours = new Parcours() {

      @Override
      public void parcoursIndividu(Individu ind) {
        if (!individus.contains(ind)) {
          individus.add(ind);
        }
      }
    };
    // Descending walk: goes from the given object down to its individuals.
    parcours.setAscendant(false);
    parcours.parcours(objMetier);
    return individus;
  }

  /**
   * Récupère les objets métier parcourus lors d'un chemin.
   * 
   * @param inds
   *          une liste d'individus modèles
   * @return une liste contenant les objets métiers
   */
  public static HashSet<ObjetMetier> getObjetsMetierParcourus(final Collection<ObjetMetier> inds) {
    // Insertion order follows the walk: each input object, then its ancestors, before the next
    // input object.
    final LinkedHashSet<ObjetMetier> objets = new LinkedHashSet<ObjetMetier>();

    for (ObjetMetier ind : inds) {
      final Parcours parcours = new Parcours() {

        @Override
        public void parcoursIndividu(Individu ind) {
          if (!objets.contains(ind)) {
            objets.add(ind);
          }
        }

        @Override
        public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
          if (!objets.contains(pu)) {
            objets.add(pu);
          }
        }

        @Override
        public void parcoursSousBloc(SousBloc sb) {
          if (!objets.contains(sb)) {
            objets.add(sb);
          }
        }

        @Override
        public void parcoursBloc(Bloc b) {
          if (!objets.contains(b)) {
            objets.add(b);
          }
        }

        @Override
        public void parcoursDispositif(Dispositif disp) {
          if (!objets.contains(disp)) {
            objets.add(disp);
          }
        }

        @Override
        public void parcoursPlateforme(Plateforme pf) {
          if (!objets.contains(pf)) {
            objets.add(pf);
          }
        }
      };
      // Ascending walk: from each object up through parcelle, sous-bloc, bloc, dispositif and
      // plateforme.
      parcours.setAscendant(true);
      parcours.parcours(ind);
    }

    return objets;
  }

  /**
   * Récupère les experimentateurs à partir d'un chemin calculé.
   * 
   * @param sectionChem
   *          un chemin calculé
   * @return une liste d'utilisateurs
   */
  public static List<Utilisateur> getExperimentateurs(SectionCheminement sectionChem) {
    // A List with a contains check keeps each user once, in first-seen order; the check uses
    // equals, not EcoreUtil.equals.
    List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();
    for (CheminementCalcule chemCalcule : sectionChem.getCheminementCalcules()) {
      if (!utilisateurs.contains(chemCalcule.getUtilisateur())) {
        utilisateurs.add(chemCalcule.getUtilisateur());
      }
    }

    return utilisateurs;
  }

  /**
   * Compte le nombre de fois qu'un utilisateur est présent dans une liste de chemins calculé.
   * 
   * @param user
   *          un utilisateur
   * @param sectionChems
   *          une liste de chemins calculé
   * @return un nombre d'occurence
   */
  public static int getNbOcurrenceUser(Utilisateur user, List<SectionCheminement> sectionChems) {
    // Counts sections, not paths: a user with several paths in one section is counted once for
    // that section, because getExperimentateurs has already removed duplicates.
    int nb = 0;
    for (SectionCheminement sChem : sectionChems) {
      for (Utilisateur sChemUser : getExperimentateurs(sChem)) {
        // EcoreUtil.equals compares structure, so a distinct but equal Utilisateur copy also
        // matches.
        if (EcoreUtil.equals(sChemUser, user)) {
          nb++;
        }
      }
    }

    return nb;
  }

  /**
   * Récupère les objets d'un niveau donné à partir d'une liste d'objets racines.
   * 
   * @param niveau
   *          le niveau d'objet souhaité
   * @param list
   *          la liste des objets racines
   * @return les objets du niveau souhaité
   */
  public static Collection<ObjetMetier> getObjetsByNiveau(final TypeUniteParcours niveau, final List<ObjetMetier> list) {
    final LinkedHashSet<ObjetMetier> contenu = new LinkedHashSet<ObjetMetier>();

    // A null or empty list gives an empty collection, never null.
    if ((list != null) && (list.size() > 0)) {

      for (ObjetMetier ind : list) {
        final Parcours parcours = new Parcours() {

          @Override
          public void parcoursDispositif(Dispositif disp) {

            if ((niveau == TypeUniteParcours.DISPOSITIF) && !contenu.contains(disp)) {
              contenu.add(disp);
            }
          }

          @Override
          public void parcoursBloc(Bloc b) {
            if ((niveau == TypeUniteParcours.BLOC) && !contenu.contains(b)) {
              contenu.add(b);
            }
          }

          @Override
          public void parcoursSousBloc(SousBloc sb) {
            if ((niveau == TypeUniteParcours.SOUS_BLOC) && !contenu.contains(sb)) {
              contenu.add(sb);
            }
          }

          @Override
          public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
            if ((niveau == TypeUniteParcours.PARCELLE) && !contenu.contains(pu)) {
              contenu.add(pu);
            }
          }

          @Override
          public void parcoursIndividu(Individu ind) {
            if ((niveau == TypeUniteParcours.INDIVIDU) && !contenu.contains(ind)) {
              contenu.add(ind);
            }
          }

        };
        // Walks upward from each root, so only the ancestors of the given objects at the requested
        // level are collected, without duplicates.
        parcours.setAscendant(true);
        parcours.parcours(ind);
      }
      return contenu;
    }
    return contenu;
  }
}
