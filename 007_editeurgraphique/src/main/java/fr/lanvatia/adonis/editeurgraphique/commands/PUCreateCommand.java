/*
 * Adds ParcelleUnitaire objects at a list of grid points inside an AbstractBloc parent, which the
 * constructor picks with ObjectSelectionUtil.selectParent. canExecute needs the inherited checks
 * to pass and the parent to be an AbstractBloc. It then allows creation if any point matches a
 * coordinate from getListCoordVoisins of the parent, or, failing that, if traversing the parent
 * yields no Individu and no ZheAvecEpaisseur. executeCommand hands the points, the parent and its
 * current Dispositif to createParcelleUnitaire, then refreshes the property tester.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.controle.Coordonnees;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;

public class PUCreateCommand extends AbstractCreateCommand {

    public PUCreateCommand(GraphicalViewer gv, List<Point> l, EditPart p) {
        super(gv, l, p);
        setParent(ObjectSelectionUtil.selectParent(gv,
                ParcelleUnitaire.class));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean canExecute() {
        if (!super.canExecute()) {
            return false;
        }
        if (!(getParent() instanceof AbstractBloc)) {
            return false;
        }

        AbstractBloc metier = (AbstractBloc) getParent();
        Set<Coordonnees> coords = getListCoordVoisins(metier);

        // A match needs both x and y equal: point (5,2) is accepted only against a coordinate
        // (5,2), and the first match returns true at once.
        for (Coordonnees coord : coords) {
            for (Point p : getListPointToAdd()) {
                if (coord.getX() == p.x && coord.getY() == p.y) {
                    return true;
                }
            }
        }

        final List<ObjetMetier> contenu = new ArrayList<ObjetMetier>();

        // Collects any Individu or ZheAvecEpaisseur reported from the parent; finding one of
        // either kind refuses the creation when no point matched above.
        Parcours parcours = new Parcours() {
            @Override
            public void parcoursIndividu(Individu ind) {
                contenu.add(ind);
            };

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
        // The AbstractBloc cast relies on the type check done in canExecute.
        createParcelleUnitaire(getListPointToAdd(), (AbstractBloc) getParent(),
                root);
        refreshPropertyTester();
    }

}
