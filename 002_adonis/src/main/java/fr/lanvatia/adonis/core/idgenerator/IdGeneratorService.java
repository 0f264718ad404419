/*
 * Computes the next free number for plateformes, dispositifs, blocs, sous-blocs, parcelles
 * unitaires, individus and ZHE, and can renumber the contents of a dispositif. Each getNextId
 * method scans the numbers already present under a given parent and returns the largest plus one,
 * so an empty parent yields 1. Only checkAndCorrectDipositifId and recalculeNumeros write numbers
 * back into the model objects; the other methods only read them.
 */
package fr.lanvatia.adonis.core.idgenerator;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.HashSet;
import java.util.Set;

/**
 * Cette classe est un service qui permet de generer des id automatiquement.
 */
public final class IdGeneratorService {

  private IdGeneratorService() {
  }

  public static int getNextIdForPlateforme(IPlateformeDAO dao) {
    int max = 0;
    for (Plateforme p : dao.getPlateformes()) {
      if (p.getNumero() > max) {
        max = p.getNumero();
      }
    }
    // Numbers at or below zero never raise max, so with no plateformes, or only non-positive
    // numbers, the result is 1.
    return max + 1;
  }

  public static int getNextIdForDispositif(Plateforme p) {
    int max = 0;
    for (Dispositif d : p.getDispositifs()) {
      if (d.getNumero() > max) {
        max = d.getNumero();
      }
    }
    return max + 1;
  }

  public static void checkAndCorrectDipositifId(Plateforme p){
    final Set<Integer> idAlreadyReserved = new HashSet<>();
    for (Dispositif d : p.getDispositifs()){
      if (idAlreadyReserved.contains(d.getNumero())){
        // A duplicate gets the maximum over every dispositif of p plus one, which is above all
        // current numbers; for example, numbers 1, 2, 2 leave the first two as they are and set
        // the third to 3.
        d.setNumero(getNextIdForDispositif(p));
      }
      idAlreadyReserved.add(d.getNumero());
    }
  }

  public static int getNextIdForBloc(Dispositif d) {
    int max = 0;
    for (Bloc b : d.getBlocs()) {
      if (b.getNumero() > max) {
        max = b.getNumero();
      }
    }
    return max + 1;
  }

  /**
   * Sous-bloc numbers are taken across all blocs of the dispositif, so the result is unique per
   * dispositif rather than per bloc.
   */
  public static int getNextIdForSousBloc(Dispositif d) {
    int max = 0;
    for (Bloc b : d.getBlocs()) {
      for (SousBloc sb : b.getSousBlocs()) {
        if (sb.getNumero() > max) {
          max = sb.getNumero();
        }
      }
    }
    return max + 1;
  }

  /**
   * Parcelles inside sous-blocs and parcelles attached directly to a bloc both count toward the
   * maximum.
   */
  public static int getNextIdForPU(Dispositif d) {
    int max = 0;
    for (Bloc b : d.getBlocs()) {
      for (SousBloc sb : b.getSousBlocs()) {
        for (ParcelleUnitaire pu : sb.getParcellesUnitaire()) {
          if (pu.getNumero() > max) {
            max = pu.getNumero();
          }
        }
      }
      for (ParcelleUnitaire pu : b.getParcellesUnitaire()) {
        if (pu.getNumero() > max) {
          max = pu.getNumero();
        }
      }
    }
    return max + 1;
  }

  /**
   * Levels are mixed through getMaxNumber: for a PuIndividuel its individus' numbers count, and
   * for any other parcelle its own number counts; for example, individus 4 and 7 plus a plain
   * parcelle numbered 9 give 10.
   */
  public static int getNextIdForIndividu(Dispositif d) {
    int max = 0;
    for (Bloc b : d.getBlocs()) {
      for (SousBloc sb : b.getSousBlocs()) {
        for (ParcelleUnitaire pu : sb.getParcellesUnitaire()) {
          max = getMaxNumber(max, pu);
        }
      }
      for (ParcelleUnitaire pu : b.getParcellesUnitaire()) {
        max = getMaxNumber(max, pu);
      }
    }
    return max + 1;
  }

  /**
   * Permet de calculer le prochain numero pour les ZHE d'un objet metier
   * @param obj objet metier a parcourir
   * @return le prochain numero de ZHE
   */
  public static int getNextIdForZheAvecEpaisseur(ObjetMetier obj) {
    // Local subclass whose parcoursZhe callback keeps the largest ZHE number met during the
    // traversal in maxZhe, which is read back once parcours returns.
    class MyParcours extends Parcours {

      int maxZhe = 0;
      @Override
      public void parcoursZhe(ZheAvecEpaisseur zhe) {
          if (zhe.getNumero() > maxZhe) {
            maxZhe = zhe.getNumero();
          }
      }
    };
    MyParcours parcours = new MyParcours();
    parcours.setAscendant(false);
    parcours.setDelenchement(Parcours.Declenchement.Debut);
    parcours.parcours(obj);
    // If no ZHE is reached, maxZhe stays 0 and the result is 1.
    return parcours.maxZhe + 1;
  }


  /**
   * Initialise pour les blocs, les sous blocs, les PU et Individu de dispositif
   * @param dispositif
   */
  public static void recalculeNumeros(Dispositif dispositif) {
    if (dispositif == null) {
      return ;
    }
    // The counters run across the whole dispositif, so sous-blocs, parcelles and individus keep
    // counting from one bloc to the next instead of restarting at each bloc.
    int nBloc = 0;
    int nSousBlob = 0;
    int nPU = 0;
    int nInd = 0;
    for (Bloc b : dispositif.getBlocs()) {
      nBloc++;
      b.setNumero(nBloc);
      for (SousBloc sb : b.getSousBlocs()) {
        nSousBlob++;
        sb.setNumero(nSousBlob);
        for (ParcelleUnitaire pu : sb.getParcellesUnitaire()) {
          nPU++;
          nInd = recalculeNumeros(nInd, nPU, pu);
        }
      }
      // The parcelles of a bloc's sous-blocs are numbered before the bloc's direct parcelles; for
      // example, a bloc with one sous-bloc holding two parcelles and one direct parcelle gives the
      // sous-bloc's parcelles 1 and 2 and the direct one 3.
      for (ParcelleUnitaire pu : b.getParcellesUnitaire()) {
        nPU++;
        nInd = recalculeNumeros(nInd, nPU, pu);
      }
    }
  }

  /**
   * Sets the parcelle's number and, for a PuIndividuel, numbers its individus after nInd. It
   * returns the last individu number used so the caller can continue from it, or nInd unchanged
   * for any other parcelle.
   */
  private static int recalculeNumeros(int nInd, int numPu, ParcelleUnitaire pu) {
    int nIndividu = nInd;
    pu.setNumero(numPu);
    if (pu instanceof PuIndividuel) {
      for (Individu ind : ((PuIndividuel) pu).getIndividus()) {
        nIndividu++;
        ind.setNumero(nIndividu);
      }
    }
    return nIndividu;
  }

  /**
   * Returns the larger of max and the numbers that matter for pu, or max itself when none of those
   * is larger.
   */
  private static int getMaxNumber(int max, ParcelleUnitaire pu) {
    if (pu instanceof PuIndividuel) {
      for (Individu ind : ((PuIndividuel) pu).getIndividus()) {
        if (ind.getNumero() > max) {
          max = ind.getNumero();
        }
      }
    } else {
      if (pu.getNumero() > max) {
        max = pu.getNumero();
      }
    }
    return max;
  }

}
