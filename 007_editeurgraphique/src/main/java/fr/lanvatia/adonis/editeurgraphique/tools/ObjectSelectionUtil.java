/*
 * Helps place a new business object in the graphical editor and finds the edit part that shows a
 * given model object. selectParent reads the model of the first selected part and climbs to the
 * container type expected for the class being created. It then selects that container's part in
 * the viewer. parcoursEditParts is the depth-first search used for that lookup and also by
 * ConnectionsUtil.
 */
package fr.lanvatia.adonis.editeurgraphique.tools;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.viewers.StructuredSelection;

public final class ObjectSelectionUtil {

  private ObjectSelectionUtil() {
  }

  public static ObjetMetier selectParent(GraphicalViewer graphicalViewer, Class<?> classObjectToCreate) {
    ObjetMetier objSelected = null;
    // With an empty selection there is no starting object, so every branch below gives null and
    // the viewer selection is left alone.
    StructuredSelection selection = (StructuredSelection) graphicalViewer.getSelection();
    if (selection != null && !selection.isEmpty()) {
      // The first selected element must be an ObjetMetierPart.
      objSelected = (ObjetMetier) ((ObjetMetierPart) selection.getFirstElement()).getModel();
    }
    ObjetMetier parent = null;

    // Individu goes in a ParcelleUnitaire, ParcelleUnitaire in an AbstractBloc, SousBloc in a
    // Bloc, Bloc in a Dispositif and ZheAvecEpaisseur in a UniteDeParcours; any other class gives
    // null.
    if (classObjectToCreate == Individu.class) {
      if (objSelected != null) {
        parent = DispositifUtil.getParent(objSelected, ParcelleUnitaire.class);
      }
    } else if (classObjectToCreate == ParcelleUnitaire.class) {
      if (objSelected != null) {
        parent = DispositifUtil.getParent(objSelected, AbstractBloc.class);
      }
    } else if (classObjectToCreate == SousBloc.class) {
      if (objSelected != null) {
        parent = DispositifUtil.getParent(objSelected, Bloc.class);
      }
    } else if (classObjectToCreate == Bloc.class) {
      if (objSelected != null) {
        parent = DispositifUtil.getParent(objSelected, Dispositif.class);
      }
    } else if (classObjectToCreate == ZheAvecEpaisseur.class) {
      if (objSelected != null) {
        parent = DispositifUtil.getParent(objSelected, UniteDeParcours.class);
      }
    }

    if (parent != null) {
      EditPart root = graphicalViewer.getRootEditPart();
      // The search starts at the viewer's root edit part, so the whole edit part tree is scanned.
      EditPart parentPart = parcoursEditParts(root, parent);
      graphicalViewer.setSelection(new StructuredSelection(parentPart));
    }

    return parent;
  }

  /**
   * Pre-order depth-first search comparing models by identity; returns the first match, or null
   * when either argument is null or nothing matches.
   */
  public static EditPart parcoursEditParts(EditPart root, ObjetMetier modelTarget) {
    if (root == null || modelTarget == null) {
      return null;
    }
    if (root.getModel() == modelTarget) {
      return root;
    }
    EditPart res;
    for (Object child : root.getChildren()) {
      res = parcoursEditParts((EditPart) child, modelTarget);
      if (res != null) {
        return res;
      }
    }
    return null;
  }

}
