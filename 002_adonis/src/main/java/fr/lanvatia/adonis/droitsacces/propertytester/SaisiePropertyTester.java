/*
 * Answers Eclipse property tests on whether the current user may import a saisie file, edit it,
 * view it (including dead individuals) or attach metadata to it. test refuses everything when
 * there is no current user. Import is decided on the user's role alone. Every other property first
 * needs a Saisie found from the receiver: the selection itself, an explorer node's parent, or the
 * saisie of a selected Session. The static block registers each prefixed property name with
 * PropertyTesterUtils when the class loads.
 */
package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Classe permettant de tester les différentes actions sur le fichier de saisie (terrain ou controle).
 */
public class SaisiePropertyTester extends PropertyTester {

  /**
   * Used only for registration; test compares the property argument against the bare names below.
   */
  private static final String PREFIX_SAISIE = "fr.lanvatia.adonis.droitsacces.saisieTester.";

  private static final String IMPORTER_FICHIER_SAISIE = "importerFichierSaisie";

  private static final String ASSOCIER_METADONNEE = "associerMeta";

  private static final String VISUALISER = "visualiser";

  private static final String EDITER = "editer";

  private static final String VISUALISER_INDIVIDUMORT = "visualiserIndividuMort";

  static {
    PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_SAISIE + IMPORTER_FICHIER_SAISIE);
    PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_SAISIE + ASSOCIER_METADONNEE);
    PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_SAISIE + VISUALISER);
    PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_SAISIE + EDITER);
    PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_SAISIE + VISUALISER_INDIVIDUMORT);
  }

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    Utilisateur currentUser = UtilisateurCourant.getInstance();
    if (currentUser == null) {
      return false;
    }
    // Checked before looking up a Saisie, so import can be granted even when nothing usable is
    // selected.
    if (property.equals(IMPORTER_FICHIER_SAISIE)) {
      return isGexOuGPOuAs(currentUser);
    }
    // Example: a selected Session is not a Saisie, so this returns null (unless it is a node whose
    // parent is a Saisie), and the second lookup then takes session.getSaisie().
    Saisie saisie = (Saisie) getAdapter(receiver, Saisie.class);
    if (saisie == null) {
      Session session = (Session) getAdapter(receiver, Session.class);
      if (session != null) {
        saisie = session.getSaisie();
      }
    }
    if (saisie == null) {
      return false;
    }
    if (property.equals(EDITER)) {
      return isGexOuGPOuAs(currentUser);
    }
    if (property.equals(VISUALISER) || property.equals(VISUALISER_INDIVIDUMORT)) {
      if (isGexOuGPOuAs(currentUser)) {
        return true;
      }
      if (saisie.getProjetDeSaisie() != null) {
        // Identity comparison: the creator must be the same Utilisateur instance as
        // UtilisateurCourant, not merely an equal one.
        if (saisie.getProjetDeSaisie().getCreateur() == currentUser) {
          return true;
        }
      }
      for (Session session : saisie.getSessions()) {
        if (session.getExperimentateur() == currentUser) {
          return true;
        }
      }
      return false;
    }
    if (property.equals(ASSOCIER_METADONNEE)) {
      // Requires both the manager role and metadata not yet associated with this saisie.
      if (isGexOuGPOuAs(currentUser) && MetadonneesUtil.isMetadonneesNonAssociees(saisie)) {
        return true;
      } else {
        return false;
      }
    }
    // Any unknown property name is refused.
    return false;
  }

  private boolean isGexOuGPOuAs(Utilisateur currentUser) {
    return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
  }

  /**
   * Only the first element of a collection is examined, and an empty collection yields null
   * because isInstance(null) is false. Only one parent level is tried, and only for an
   * INoeudExplorateur.
   */
  private Object getAdapter(Object receiver, Class<?> adapter) {
    Object selection = null;
    if (receiver instanceof Collection) {
      if (! ((Collection<?>) receiver).isEmpty()) {
        selection = ((Collection<?>) receiver).toArray()[0];
      }
    }
    else {
      selection = receiver;
    }

    if (adapter.isInstance(selection)) {
      return selection;
    }
    else {
      if (selection instanceof INoeudExplorateur) {
        Object parent = ((INoeudExplorateur) selection).getParent();
        if (adapter.isInstance(parent)) {
          return parent;
        }
      }
    }
    return null;
  }

}
