/*
 * Adds Individu objects at a list of grid points inside a PuIndividuel parent, which the
 * constructor picks with ObjectSelectionUtil.selectParent. canExecute first runs the inherited
 * checks and requires a PuIndividuel parent. It then accepts the points in two cases: any of them
 * lands on a coordinate from getListCoordVoisins of that parent, or a traversal of the parent
 * reports no Individu and no ZheAvecEpaisseur. executeCommand passes the points, the parent and
 * the parent's current Dispositif to createIndividus, then refreshes the property tester.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.controle.Coordonnees;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;


public class IndividuCreateCommand extends AbstractCreateCommand {

    public IndividuCreateCommand(GraphicalViewer gv, List<Point> l, EditPart p) {
        super(gv, l, p);
        setParent(ObjectSelectionUtil
                .selectParent(gv, Individu.class));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean canExecute() {
        if (!super.canExecute()) {
            return false;
        }
        if (!(getParent() instanceof PuIndividuel)) {
            return false;
        }

        PuIndividuel pu = (PuIndividuel) getParent();
        Set<Coordonnees> coords = getListCoordVoisins(pu);

        // Matching is exact on both axes: a point (3,4) counts only if the set holds a coordinate
        // with x 3 and y 4. One match is enough, even when the parent already has content.
        for (Coordonnees coord : coords) {
            for (Point p : getListPointToAdd()) {
                if (coord.getX() == p.x && coord.getY() == p.y) {
                    return true;
                }
            }
        }

        final List<ObjetMetier> contenu = new ArrayList<ObjetMetier>();

        // Fallback case: record every Individu and ZheAvecEpaisseur the traversal reports, so
        // creation is still allowed on a parent that holds neither.
        Parcours parcours = new Parcours() {
            @Override
            public void parcoursIndividu(Individu ind) {
                contenu.add(ind);
            }

            @Override
            public void parcoursZhe(ZheAvecEpaisseur zhe) {
                contenu.add(zhe);
            }
        };

        parcours.setAscendant(false);
        parcours.parcours(getParent());

        if (contenu.isEmpty()) {
            return true;
        }

        return false;

    }

    @Override
    public void executeCommand() {
        Dispositif root = getCurrentDispo(getParent());
        // The cast relies on canExecute having checked that the parent is a PuIndividuel.
        createIndividus(getListPointToAdd(), (PuIndividuel) getParent(), root);
        refreshPropertyTester();
    }

}
