package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.editeurgraphique.figure.FeuilleFigure;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Feuille part
 * 
 */
public class FeuillePart extends ObjetMetierPart {

	/**
	 * Reused rectangle updated in place. NodePart reads it through getConstraint() to build the
	 * envelope of its children, so it must hold this leaf's current cell.
	 */
	private final Rectangle constraint = new Rectangle();

	@Override
	protected IFigure createFigure() {
		FeuilleFigure figure = new FeuilleFigure(getColor());
		// Computes the constraint before the figure is returned. The figure itself is positioned
		// later, by refreshVisuals().
		refreshFigure();
		return figure;
	}

	@Override
	public void propertyChanged(final Notification notification) {
		// On verifie la notification et si ce n'est pas un changement on return
		// (si l'ancienne valeur est la même que la nouvelle)
		if (notification.getEventType() == Notification.SET
				&& notification.getOldValue() == notification.getNewValue()) {
			return;
		}

		// Si l'adapter est retiré on return
		if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
			return;
		}

		// Si c'est une notification de destruction d'un des objets métier
		// (père, na..) on return
		if (notification.getEventType() == Notification.SET
				&& notification.getOldValue() == getParent().getModel()
				&& notification.getNewValue() == null) {
			return;
		}

		// Si c'est une notification de destruction dans l'un des conteneurs
		// (Plateforme ou Jardin) on return
		if (notification.getEventType() == Notification.SET
				&& notification.getOldValue() == getParent()
				&& notification.getNewValue() == null) {
			return;
		}

		if ((notification.getNotifier() instanceof Individu
				|| notification.getNotifier() instanceof ZheAvecEpaisseur
				|| notification.getNotifier() instanceof PuSurfacique)
				&& notification.getEventType() == Notification.SET) {
			// Features 3, 4 and 14 recompute the constraint and mark every enclosing NodePart,
			// because the parents' envelopes depend on it. Features 22 and 30 only redraw this
			// leaf.
			final int featureID = notification.getFeatureID(ObjetMetier.class);
			if (featureID == 3 || featureID == 4 || featureID == 14) {
				refreshFigure();
				// On indique à tous les parents qu'il faudra actualiser
				EditPart part = getParent();
				while (part != null) {
					if (part instanceof NodePart) {
						((NodePart) part).setHasToRefresh(true);
					}
					part = part.getParent();
				}
				// The full content refresh is skipped while ObjetMetierPart.waitForRefresh() is
				// true.
				if (!ObjetMetierPart.waitForRefresh()) {
					getRoot().getContents().refresh();
				}
				return;
			} else if (featureID == 22 || featureID == 30) {
				refreshFigure();
				refreshVisuals();
				// On n'actualise pas les parents car la forme ne change pas.
			}
			// Any other SET on these notifiers is ignored, with no redraw.
			return;
		}
		refreshVisuals();
	}

	/**
	 * Calcule les points de la figure
	 */
	private void refreshFigure() {
		final ObjetMetier objetMetier = (ObjetMetier) getModel();
		// A model at (0, 0) gets an empty rectangle, so it adds nothing to the parent's area.
		if (objetMetier.getX() == 0 && objetMetier.getY() == 0) {
			constraint.x = 0;
			constraint.y = 0;
			constraint.height = 0;
			constraint.width = 0;
		} else {
			final GraphicalProperties properties = (GraphicalProperties) getViewer()
					.getProperty("graphicalProperties");
			// Grid cell to pixels. With coeffX = 1, largeurMaille = 20 and x = 5: 1 * (20 * (5 -
			// 1)) = 80.
			constraint.x = properties.getCoeffX()
					* (properties.getLargeurMaille() * (objetMetier.getX() - properties
							.getCoeffX()));
			constraint.y = properties.getCoeffY()
					* (properties.getHauteurMaille() * (objetMetier.getY() - properties
							.getCoeffY()));
			constraint.width = properties.getLargeurMaille();
			constraint.height = properties.getHauteurMaille();
		}
	}

	@Override
	public void refreshVisuals() {
		final ObjetMetier objetMetier = (ObjetMetier) getModel();
		final FeuilleFigure figure = (FeuilleFigure) getFigure();
		figure.setPoints(getConstraint(), getShrinkValue(objetMetier));
		figure.setBackgroundColor(getColor());
		figure.setLabel(getLabel());
		figure.setFacteurFont(getFacteurFont());
		Image texture = null;
		if (getTexture() != null) {
			// A new SWT Image is built on every refresh.
			texture = new Image(Display.getCurrent(), getTexture()
					.getImageData());
		}
		figure.setImage(texture);
		setVisibility(figure);
		figure.repaint();
	}

	/**
	 * @return la contrainte
	 */
	public Rectangle getConstraint() {
		return constraint;
	}

}
