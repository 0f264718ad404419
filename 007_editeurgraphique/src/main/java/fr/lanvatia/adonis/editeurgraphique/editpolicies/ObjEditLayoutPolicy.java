/*
 * XY layout policy that turns drag, resize and creation requests into model commands in
 * platform-editing mode and returns null in any other mode. Screen move deltas are divided by the
 * zoom and converted into grid units through the viewer's GraphicalProperties. Business objects
 * share one static TranslateCommand. Each request in a drag either creates it or updates its
 * offset and direction, adds its object, and returns that same instance. When the command executes
 * it calls back translationDone, which clears the static field so the next drag starts fresh. Text
 * zones and north arrows get one-shot commands of their own, and creation requests become lists of
 * grid points for the zone commands.
 */
package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.core.controle.Deplacement;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.commands.AbstractCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.BlocCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.IndividuCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.PUCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.SousBlocCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.ZHECreateCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.ZoneDeTexteCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.FlecheNordPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

public class ObjEditLayoutPolicy extends XYLayoutEditPolicy implements TranslateCommand.ITranslationDoneListener {
    /**
     * Static, so all instances of this policy add to the same command during a multi-object drag;
     * it is only reset through translationDone.
     */
    private static TranslateCommand deplacement;
    private GraphicalViewer graphicalViewer;

    @Override
    public void setHost(EditPart host) {
        super.setHost(host);
        // Cached because createChangeConstraintCommand and getListPointIndividus read viewer
        // properties through it, so setHost must have run before either is called.
        graphicalViewer = (GraphicalViewer) getHost().getViewer();
    }

    @Override
    protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {
        if (graphicalViewer.getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
            double zoom = ((AdonisRootEditPart) graphicalViewer.getRootEditPart()).getZoomManager().getZoom();

            ChangeBoundsRequest changeBoundRequest = request;
            // Dividing by the zoom gives model pixels; for example, at zoom 2 a drag of 40 screen
            // pixels becomes 20.
            Point pmove = changeBoundRequest.getMoveDelta().getCopy().scale(1 / zoom);
            final Point newpoint;
            Point newpoint1 = new Point();
            GraphicalProperties properties = (GraphicalProperties) graphicalViewer.getProperty("graphicalProperties");
            // Pixels become grid cells times the axis coefficient. For example, with coeffX 1,
            // cell width 20 and pmove.x 50, round(2.5) gives 3. With coeffX -1 the result is
            // round(-2.5), which is -2, because Math.round rounds halves upward.
            newpoint1.x = (int) Math.round(properties.getCoeffX() * ((double) pmove.x / properties.getLargeurMaille()));
            newpoint1.y = (int) Math.round(properties.getCoeffY() * ((double) pmove.y / properties.getHauteurMaille()));
            // Copied into a final variable so that the anonymous commands below can capture it.
            newpoint = newpoint1;

            if (child instanceof ObjetMetierPart) {
                ObjetMetier metier = (ObjetMetier) ((ObjetMetierPart) child).getModel();
                Dispositif disp = DispositifUtil.getDispositifFrom(metier);
                // Here a move is only offered when the dispositif is in state CREE and the current
                // user has EDITER rights; otherwise null refuses the drag for this object.
                if (disp.getEtat() == EtatDispositif.CREE && DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), disp, TypeAction.EDITER)) {
                    Deplacement.SensDeplacement sens = Deplacement.SensDeplacement.Horizontal;
                    // Holding shift makes the movement vertical; otherwise it is horizontal.
                    if ((Boolean) getHost().getViewer().getProperty("shiftPressed")) {
                        sens = Deplacement.SensDeplacement.Vertical;
                    }
                    // The first object of a drag creates the shared command and registers this
                    // policy as its listener. Later requests only push a new offset or direction
                    // when one differs, and changeProperties ignores them unless they come from
                    // the command's source object.
                    if (deplacement == null) {
                        deplacement = new TranslateCommand(newpoint.x, newpoint.y, sens, graphicalViewer, metier);
                        deplacement.addTranslationDoneListener(this);
                    } else if (deplacement.getX() != newpoint.x || deplacement.getY() != newpoint.y || deplacement.getSens() != sens) {
                        deplacement.changeProperties(newpoint.x, newpoint.y, sens, metier);
                    }
                    // addObj skips duplicates, so an object that is requested again is not moved
                    // twice.
                    deplacement.addObj(metier);
                    return deplacement;
                } else {
                    return null;
                }
            } else if (child instanceof ZoneDeTextePart) {
                final ZoneDeTexte model = (ZoneDeTexte) child.getModel();
                // Only the width and height of the proposed rectangle are used; the position comes
                // from the grid delta added to the model's current coordinates.
                final org.eclipse.draw2d.geometry.Rectangle rect = (org.eclipse.draw2d.geometry.Rectangle) constraint;
                return new AbstractCommand(getHost().getModel(), graphicalViewer.getControl().getShell()) {
                    @Override
                    public void executeCommand() {
                        // Coordinates are clamped to at least 1; for example, a model x of 2 moved
                        // by -5 gives -3, which is stored as 1.
                        int x = newpoint.x + model.getX();
                        int y = newpoint.y + model.getY();
                        model.setX(x > 0 ? x : 1);
                        model.setY(y > 0 ? y : 1);
                        model.setLongueur(rect.width);
                        model.setHauteur(rect.height);
                    }
                };
            } else if (child instanceof FlecheNordPart) {
                final FlecheNord model = (FlecheNord) child.getModel();
                return new AbstractCommand(getHost().getModel(), graphicalViewer.getControl().getShell()) {
                    @Override
                    public void executeCommand() {
                        // Same clamping as for text zones; a north arrow's size is not changed.
                        int x = newpoint.x + model.getX();
                        int y = newpoint.y + model.getY();
                        model.setX(x > 0 ? x : 1);
                        model.setY(y > 0 ? y : 1);
                    }
                };
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
        // Ne fais rien volontairement puisque le ChangeConstraint est crée
        // dans
        // l'autre fonction.
        return null;
    }

    @Override
    protected Command getCreateCommand(CreateRequest request) {
        GraphicalViewer gv = (GraphicalViewer) getHost().getViewer();
        if (gv.getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
            // The viewer's typeObjetToCreate property chooses the command; any other class falls
            // through and returns null.
            Class<?> classObjectToCreate = (Class<?>) gv.getProperty("typeObjetToCreate");
            org.eclipse.draw2d.geometry.Rectangle req = (org.eclipse.draw2d.geometry.Rectangle) getConstraintFor(request);
            org.eclipse.draw2d.geometry.Rectangle constraint = new org.eclipse.draw2d.geometry.Rectangle(req);
            // The layout origin is added to the request's position before the rectangle is used or
            // converted to grid points.
            constraint.x = getLayoutOrigin().x + req.x;
            constraint.y = getLayoutOrigin().y + req.y;

            // Text zones keep the pixel rectangle; all the other types are turned into a list of
            // grid points.
            if (classObjectToCreate == ZoneDeTexte.class) {
                return new ZoneDeTexteCreateCommand(gv, constraint, getHost());
            } else if (classObjectToCreate == Individu.class) {
                List<Point> pointsToAdd = getListPointIndividus(constraint);
                return new IndividuCreateCommand(gv, pointsToAdd, getHost());
            } else if (classObjectToCreate == ParcelleUnitaire.class) {
                List<Point> pointsToAdd = getListPointIndividus(constraint);
                return new PUCreateCommand(gv, pointsToAdd, getHost());
            } else if (classObjectToCreate == SousBloc.class) {
                List<Point> pointsToAdd = getListPointIndividus(constraint);
                return new SousBlocCreateCommand(gv, pointsToAdd, getHost());
            } else if (classObjectToCreate == Bloc.class) {
                List<Point> pointsToAdd = getListPointIndividus(constraint);
                return new BlocCreateCommand(gv, pointsToAdd, getHost());
            } else if (classObjectToCreate == ZheAvecEpaisseur.class) {
                List<Point> pointsToAdd = getListPointIndividus(constraint);
                return new ZHECreateCommand(gv, pointsToAdd, getHost());
            }
        }

        return null;
    }

    /**
     * Retourne les points pour une création de zone (Bloc, PU,...).
     * 
     * @param constraint
     *            coordonnée de la souris lors de la création
     * @return la liste des points du quadrillage pour la nouvelle zone.
     */
    private List<Point> getListPointIndividus(org.eclipse.draw2d.geometry.Rectangle constraint) {
        List<Point> pointsToAdd = new ArrayList<Point>();
        GraphicalProperties properties = (GraphicalProperties) graphicalViewer.getProperty("graphicalProperties");
        // Integer division truncates toward zero. For example, with coeffX 1, cell width 20 and x
        // 45, the result is 2, which the increment below turns into 3.
        int x = (properties.getCoeffX() * constraint.x) / properties.getLargeurMaille();
        int y = (properties.getCoeffY() * constraint.y) / properties.getHauteurMaille();
        if (properties.getCoeffX() > 0) {
            x++;
        }
        if (properties.getCoeffY() > 0) {
            y++;
        }
        // The counts run along the width for x and the height for y, each plus one. A width of 45
        // with 20-pixel cells gives 3, and a zero-size drop still yields one point.
        int nbLigne = (constraint.width / properties.getLargeurMaille()) + 1;
        int nbCol = (constraint.height / properties.getHauteurMaille()) + 1;
        for (int i = 0; i < nbLigne; i++) {
            for (int j = 0; j < nbCol; j++) {
                // Each step moves by the coefficient, so a negative coefficient walks the grid in
                // decreasing order. Points with a non-positive coordinate are dropped, which can
                // leave the list empty.
                Point p = new Point(x + (properties.getCoeffX() * i), y + (properties.getCoeffY() * j));
                if (p.x > 0 && p.y > 0) {
                    // On n'intègre que les coordonnées positives
                    pointsToAdd.add(p);
                }
            }
        }
        return pointsToAdd;
    }

    @Override
    protected EditPolicy createChildEditPolicy(EditPart child) {
        if (child instanceof ObjetMetierPart) {
            // Business-object children get the policy with a single move handle; other children
            // get the default policy.
            return new AdonisResizeablePolicy();
        } else {
            return super.createChildEditPolicy(child);
        }
    }

    @Override
    public void translationDone() {
        // Called by the shared command after it executes; clearing the field makes the next drag
        // build a new command.
        deplacement = null;
    }
}
