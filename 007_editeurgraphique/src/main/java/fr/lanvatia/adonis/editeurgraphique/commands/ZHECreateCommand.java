package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.controle.Coordonnees;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;

/**
 * Commande de creation d'une Zhe.
 * 
 * 
 */
public class ZHECreateCommand extends AbstractCreateCommand {
	/**
	 * Instantiates a new zHE create command.
	 * 
	 * @param gv the gv
	 * @param pointsToAdd the points to add
	 * @param selected the selected
	 */
	public ZHECreateCommand(GraphicalViewer gv, List<Point> pointsToAdd, EditPart selected) {
		super(gv, pointsToAdd, selected);

		setParent(ObjectSelectionUtil.selectParent(gv, ZheAvecEpaisseur.class));

	}

	/**
	 * Permet de savoir si la commande peut ou ne peut pas etre executee
	 * 
	 * A savoir si la ZHE peut etre cree ou pas
	 */
	public boolean canExecute() {
		// Creation is refused whenever the base checks fail, before any parent test.
		if (!super.canExecute()) {
			return false;
		}

		// Only a course unit that is not a surface unit may receive a ZHE; any other parent,
		// including null, ends in false.
		if ((getParent() instanceof UniteDeParcours) && !(getParent() instanceof PuSurfacique)) {

			UniteDeParcours metier = (UniteDeParcours) getParent();

			Set<Coordonnees> coords = getListCoordVoisins(metier);

			// TODO - A revoir !!!!
			Coordonnees coord = null;
			Point p = null;

			// on vérifie que les coordonnées envoyés correspondent bien aux
			// points
			// ajoutés à partir des coordonnées voisins

			for (Iterator iterator = coords.iterator(); iterator.hasNext();) {
				// The first neighbour coordinate that equals an added point on both x and y
				// accepts the command at once, skipping the content check below.
				coord = (Coordonnees) iterator.next();

				for (Iterator iterator1 = getListPointToAdd().iterator(); iterator1.hasNext();) {
					p = (Point) iterator1.next();

					if ((coord.getX() == p.x) && (coord.getY() == p.y)) {
						return true;
					}

				}
			}

			// on vérifie que la UniteDeParcours contient des individus ou des
			// PuSurfacique
			// si la UniteDeParcours contient des individus ou des PuSurfacique
			// alors
			// la ZHE n'est pas créée.
			final List<ObjetMetier> contenu = new ArrayList<ObjetMetier>();
			// parcours utilisé pour savoir si la plateforme contient des
			// individus
			Parcours parcours = new Parcours() {
				// Individuals, surface units and existing ZHEs are collected; any one of them
				// found under the parent blocks creation.
				public void parcoursIndividu(Individu ind) {
					contenu.add(ind);
				}

				public void parcoursPuSurfacique(PuSurfacique pu) {
					contenu.add(pu);
				}

				public void parcoursZhe(ZheAvecEpaisseur zhe) {
					contenu.add(zhe);
				}

			};

			// initialisation du parcours
			parcours.setAscendant(false);
			// exécution du parcours
			parcours.parcours(getParent());

			// An empty unit accepts the ZHE; one that holds any individual, surface unit or ZHE
			// refuses it.
			if (contenu.isEmpty()) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Execute command.
	 */
	public void executeCommand() {
		// The nature comes from a viewer property; when it is unset, the command does nothing and
		// nothing is refreshed.
		NatureZhe nature = (NatureZhe) getGraphicalViewer().getProperty("natureZhe");

		if (nature != null) {
			// This cast relies on canExecute having accepted only course-unit parents.
			UniteDeParcours uniteParcours = (UniteDeParcours) getParent();

			createZhe(getListPointToAdd(), uniteParcours, nature);

			refreshPropertyTester();
		}
	}
}
