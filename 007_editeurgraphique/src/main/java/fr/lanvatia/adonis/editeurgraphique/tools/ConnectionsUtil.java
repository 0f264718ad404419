/*
 * Draws the path of a computed route as connections between the edit parts of consecutive business
 * objects. createConnectionsGraphique removes existing connections from the root, then pairs each
 * object with the one before it. getEditPart finds the part for each object. Two caches, shared
 * for the whole walk, record found parts and objects with no part, so repeated lookups skip the
 * tree search.
 */
package fr.lanvatia.adonis.editeurgraphique.tools;

import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class ConnectionsUtil {

  private ConnectionsUtil() {
  }

  public static void createConnectionsGraphique(ObjetMetierPart root, CheminementCalcule cheminementCalcule) {
    // Old connections are removed even when the route is empty.
    root.removeAllConnections();
    List<ObjetMetier> individus = cheminementCalcule.getObjets();
    if (individus == null || individus.size() <= 0)
      return;
    // Seeding the previous object with the first one makes the first pass compare that object with
    // itself; that pass only sets the icon and creates no connection.
    ObjetMetier tempInd = individus.get(0);
    int i = 0;
    HashMap<ObjetMetier, ObjetMetierPart> cacheObjetPart = new HashMap<ObjetMetier, ObjetMetierPart>();

    HashSet<ObjetMetier> cacheObjetMetierWithNoPart = new HashSet<ObjetMetier>();

    for (ObjetMetier ind : individus) {
      ObjetMetierPart og1 = getEditPart(root, tempInd, cacheObjetPart, cacheObjetMetierWithNoPart);
      ObjetMetierPart og2 = getEditPart(root, ind, cacheObjetPart, cacheObjetMetierWithNoPart);
      if (og1 != null && i == 0) {
        og1.setImage(IconsRegistry.IMG_POSITION_COURANTE);
      }
      // EcoreUtil.equals compares content, so consecutive equal objects add no self-loop: objects
      // A, B, B, C give A to B and B to C.
      if (og1 != null && og2 != null && !EcoreUtil.equals((ObjetMetier) og1.getModel(), (ObjetMetier) og2.getModel())) {
        Connection con = new Connection(og1, og2, 1);
        con.connect();

      }
      tempInd = ind;
      i++;
    }
  }

  private static ObjetMetierPart getEditPart(ObjetMetierPart root, ObjetMetier objetToFind,
      HashMap<ObjetMetier, ObjetMetierPart> cacheObjetPart, HashSet<ObjetMetier> cacheObjetMetierWithNoPart) {
    // An object already known to have no part returns null without another search.
    if (cacheObjetMetierWithNoPart.contains(objetToFind)) {
      return null;
    }
    ObjetMetierPart og1 = cacheObjetPart.get(objetToFind);

    if (og1 == null) {
      // Start the search from the nearest already cached bloc or parcelle ancestor
      EObject parent = objetToFind.eContainer();
      // Climbing stops at the first container that is neither an AbstractBloc nor a
      // ParcelleUnitaire; if no cached ancestor is found, the search starts from the given root.
      while (parent != null && (parent instanceof AbstractBloc || parent instanceof ParcelleUnitaire)) {
        ObjetMetierPart parentPart = cacheObjetPart.get(parent);
        if (parentPart != null) {
          root = parentPart;
          break;
        }
        parent = parent.eContainer();

      }

      og1 = (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(root, objetToFind);
      if (og1 != null) {
        ObjetMetierPart objPartToadd = og1;
        // Caches the found part and then its ObjetMetierPart ancestors, keyed by model, so later
        // objects in the same bloc or parcelle can start their search lower in the tree.
        while (objPartToadd != null && !cacheObjetPart.containsKey(objPartToadd)) {
          cacheObjetPart.put((ObjetMetier) objPartToadd.getModel(), objPartToadd);
          if (objPartToadd.getParent() != null && objPartToadd.getParent() instanceof ObjetMetierPart) {
            objPartToadd = (ObjetMetierPart) objPartToadd.getParent();
          } else {
            break;
          }
        }
        cacheObjetPart.get(parent);
      } else {
        // Records the miss so this object is never searched for again during this walk.
        cacheObjetMetierWithNoPart.add(objetToFind);
      }
    }
    return og1;
  }
}
