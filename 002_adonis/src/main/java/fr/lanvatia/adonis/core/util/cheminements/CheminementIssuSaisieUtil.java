/*
 * Builds a Cheminement from a Saisie by gathering the leaf business objects measured during its
 * sessions, in entry order. creerCheminement and getObjetsMetiers share the objetsParcourus cache,
 * which is filled on the first call to either one. To fill it, sessions are sorted with
 * SessionComparator and each session's measures are scanned in turn. Because a LinkedHashSet holds
 * the objects, an object measured more than once keeps the position where it first appeared.
 */
package fr.lanvatia.adonis.core.util.cheminements;

import fr.lanvatia.adonis.core.comparator.SessionComparator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Création d'un chemin à partir de la saisie.
 * <p>
 * Les objets métiers sont ordonnées par ordre de saisie
 * <p>
 *
 */
public final class CheminementIssuSaisieUtil {

  /**
   * Stays null until the first computation and is never recomputed, so sessions added to the
   * saisie afterwards are not reflected.
   */
  private Set<ObjetMetier> objetsParcourus;

  private final Saisie saisie;

  /**
   * Constructeur
   * 
   * @param saisie
   */
  public CheminementIssuSaisieUtil(final Saisie saisie) {
    this.saisie = saisie;
  }

  /**
   * Création d'un chemin
   * 
   * @param ordonnanceur
   * @return le chemin créé
   */
  public Cheminement creerCheminement(final boolean ordonnanceur) {
    Cheminement cheminement = null;

    if (this.objetsParcourus == null) {
      this.calculeCheminementSaisie();
    }

    // With no measured leaf objects, no Cheminement is created and the method returns null.
    if (this.objetsParcourus.size() > 0) {
      cheminement = CheminementFactory.eINSTANCE.createCheminement();
      cheminement.setNiveau(TypeUniteParcours.INDIVIDU);

      Iterator<ObjetMetier> iterator = this.objetsParcourus.iterator();
      // Only the first collected object decides the level: PARCELLE when it is a PuSurfacique,
      // INDIVIDU otherwise.
      if (iterator.hasNext()) {
        final ObjetMetier obj = iterator.next();
        if (obj instanceof PuSurfacique) {
          cheminement.setNiveau(TypeUniteParcours.PARCELLE);
        }
      }

      cheminement.setPointDepart(PointDepart.AUCUN);
      cheminement.setSensDepart(SensDepart.AUCUN);
      // The flag chooses the movement direction: true gives ORDONNANCEUR, false gives GRAPHIQUE.
      if (ordonnanceur) {
        cheminement.setSensDeplacement(SensDeplacement.ORDONNANCEUR);
      } else {
        cheminement.setSensDeplacement(SensDeplacement.GRAPHIQUE);
      }
      cheminement.getObjetsMetiers().addAll(this.objetsParcourus);
    }

    return cheminement;
  }

  /**
   * Récupérer les objets métiers
   * 
   * @return la collection des objets métiers
   */
  public Set<ObjetMetier> getObjetsMetiers() {
    if (this.objetsParcourus == null) {
      this.calculeCheminementSaisie();
    }
    return this.objetsParcourus;
  }

  private void calculeCheminementSaisie() {

    // A TreeSet keeps only one of any two sessions for which the comparator returns 0.
    final SortedSet<Session> sessions = new TreeSet<Session>(new SessionComparator());
    sessions.addAll(this.saisie.getSessions());
    this.objetsParcourus = new LinkedHashSet<ObjetMetier>();
    for (Session session : sessions) {
      this.calculeCheminement(session);
    }

  }

  private void calculeCheminement(final Session session) {

    for (MesureVariable mesure : session.getMesureVariables()) {
      final ObjetMetier obj = mesure.getObjetMetier();
      // Null objects are skipped, and so is any object with EMF contents. Only leaves, meaning
      // objects with no contained children, enter the path.
      if ((obj != null) && (obj.eContents().size() == 0)) {
        this.objetsParcourus.add(obj);
      }
    }
  }

}
