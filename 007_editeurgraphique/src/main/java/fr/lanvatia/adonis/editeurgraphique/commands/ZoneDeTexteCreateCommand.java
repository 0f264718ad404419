/*
 * Creates a text box from a rectangle drawn in the viewer. The constructor keeps the viewer and
 * rectangle. executeCommand converts the rectangle's position to grid units using the viewer's
 * "graphicalProperties", builds the box with fixed colours, size, style and font, and appends it
 * to the Plateforme that DispositifUtil.getParent finds for the viewer's root model.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.SWT;

/**
 * Commande de creation d'une zone de texte.
 * 
 * 
 */
public class ZoneDeTexteCreateCommand extends AbstractCommand {
	/** The graphical viewer. */
	private final GraphicalViewer graphicalViewer;

	/** The constraint. */
	private final Rectangle constraint;

	/**
	 * Instantiates a new zone de texte create command.
	 * 
	 * @param gv the gv
	 * @param constraint the constraint
	 * @param selected the selected
	 */
	public ZoneDeTexteCreateCommand(final GraphicalViewer gv, final Rectangle constraint,
			Object selected) {
		// The viewer's control must already exist when the command is built, because its shell is
		// handed to AbstractCommand.
		super(selected, gv.getControl().getShell());
		this.graphicalViewer = gv;
		this.constraint = constraint;

	}

	/**
	 * Execute command.
	 */
	public void executeCommand() {

		// The "graphicalProperties" viewer property must be set before execution, and both mesh
		// sizes must be non-zero because they are divisors below.
		final GraphicalProperties graphicalProperties = (GraphicalProperties) graphicalViewer
				.getProperty("graphicalProperties");

		// Pixels become grid units by multiplying by the coefficient and then dividing by the mesh
		// size, with integer truncation; for example, coeffX 1, constraint.x 250 and largeurMaille
		// 100 give 2.
		int x = graphicalProperties.getCoeffX() * constraint.x
				/ graphicalProperties.getLargeurMaille();
		int y = graphicalProperties.getCoeffY() * constraint.y
				/ graphicalProperties.getHauteurMaille();

		// A positive coefficient shifts the result up by one, so the example above ends at 3. With
		// a zero coefficient the position stays 0.
		if (graphicalProperties.getCoeffX() > 0) {
			x++;
		}

		if (graphicalProperties.getCoeffY() > 0) {
			y++;
		}

		final int largeur = constraint.width;
		final int hauteur = constraint.height;

		final ZoneDeTexte zdt = GraphiqueFactory.eINSTANCE.createZoneDeTexte();
		zdt.setCouleurFond("RGB{255,255,255}");
		zdt.setCouleurTexte("RGB{0,0,0}");
		zdt.setTailleTexte(12);
		zdt.setStyleTexte(SWT.NONE);
		zdt.setX(x);
		zdt.setY(y);

		// A zero or negative drag still produces a box at least 1 high and 1 long.
		if (hauteur < 1) {
			zdt.setHauteur(1);
		} else {
			zdt.setHauteur(hauteur);
		}

		if (largeur < 1) {
			zdt.setLongueur(1);
		} else {
			zdt.setLongueur(largeur);
		}

		zdt.setTexte("");
		zdt.setPolice("Arial");

		// The contents edit part's model is cast to ObjetMetier. If getParent returns null, the
		// new box is built but never attached to anything.
		ObjetMetier root = ((ObjetMetier) graphicalViewer.getContents().getModel());

		final Plateforme pf = DispositifUtil.getParent(root, Plateforme.class);
		if (pf != null) {

			pf.getZonesDeTexte().add(zdt);
		}

	}
}
