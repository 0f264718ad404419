/*
 * Edit part for a FlecheNord model: activate hangs an EMF adapter on the model, deactivate takes
 * it off, and the adapter passes each notification to propertyChanged. refreshFigure fills the
 * shared constraint rectangle from the grid cell size and coefficients in the viewer's
 * "graphicalProperties" and from the icon's size. refreshVisuals then copies that rectangle, the
 * rotation and the visibility onto the figure. A SET change recomputes the rectangle and flags
 * every NodePart ancestor, whose polygons are built from it. Drags are always moves and go through
 * ObjetMetierDragTracker.snapPoint.
 */
package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.core.rcp.AdonisAdapterFactory;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.DeletePolicies;
import fr.lanvatia.adonis.editeurgraphique.figure.FlecheNordFigure;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * la fleche nord part
 * 
 */
public class FlecheNordPart extends AbstractGraphicalEditPart {

	/**
	 * Updated in place by refreshFigure; getConstraint hands out this same instance, so NodePart
	 * always reads the latest position and refreshVisuals copies it onto the figure.
	 */
	private final Rectangle constraint = new Rectangle();

	@Override
	public void activate() {
		super.activate();
		final FlecheNord fleche = (FlecheNord) getModel();
		if (fleche != null) {
			// The adapter is added only for a non-null model; deactivate checks the same
			// condition, so the same adapter instance is removed.
			fleche.eAdapters().add(adapter);
		}
	}

	@Override
	public void deactivate() {
		final FlecheNord fleche = (FlecheNord) getModel();
		if (fleche != null) {
			fleche.eAdapters().remove(adapter);
		}
		super.deactivate();
	}

	/** L'adapter */
	protected AdapterImpl adapter = new AdapterImpl() {
		@Override
		public void notifyChanged(final Notification notification) {
			propertyChanged(notification);
		}
	};

	@Override
	protected IFigure createFigure() {
		final FlecheNordFigure figure = new FlecheNordFigure();
		// Only fills constraint and does not touch the figure; it reads the viewer's properties,
		// so the part must already be in a viewer.
		refreshFigure();
		return figure;
	}

	@Override
	protected void createEditPolicies() {

		// Police d'effacement
		if (getViewer().getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
			// Outside plateforme edition mode no component-role policy is installed.
			installEditPolicy(EditPolicy.COMPONENT_ROLE,
					new DeletePolicies(null));
		}
	}

	protected void propertyChanged(final Notification notification) {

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
			// Compares the old value with the parent's model.
			return;
		}

		// Si c'est une notification de destruction dans l'un des conteneurs
		// (Plateforme ou Jardin) on return
		if (notification.getEventType() == Notification.SET
				&& notification.getOldValue() == getParent()
				&& notification.getNewValue() == null) {
			// Compares with the parent edit part itself, not its model.
			return;
		}

		// Any remaining SET, whatever the feature, leads to a recompute and an upward refresh.
		if (notification.getEventType() == Notification.SET) {
			refreshFigure();
			// On indique à tous les parents qu'il faudra actualiser
			EditPart part = getParent();
			// Each NodePart ancestor is flagged, so its next getPolygons rebuilds the outline with
			// the new constraint.
			while (part != null) {
				if (part instanceof NodePart) {
					((NodePart) part).setHasToRefresh(true);
				}
				part = part.getParent();
			}
			if (!ObjetMetierPart.waitForRefresh()) {
				// The whole contents is refreshed now unless ObjetMetierPart.waitForRefresh()
				// returns true.
				getRoot().getContents().refresh();
			}
			return;
		}
		// Events other than SET keep the current constraint and only redraw.
		refreshVisuals();
	}

	/**
	 * Fournit la source de propriétés du modèle pour la vue des propriétés.
	 * 
	 * @param key
	 *            : la classe d'adapter demandée
	 * @return Object
	 */
	@Override
	public Object getAdapter(final Class key) {
		if (key == IPropertySource.class) {
			// A new content provider is built on each call, over the factory returned by
			// AdonisAdapterFactory.
			final AdapterFactoryContentProvider adpterFactory = new AdapterFactoryContentProvider(
					AdonisAdapterFactory.getAdapterFactory());
			return adpterFactory
					.getPropertySource(getModel());
		}
		return super.getAdapter(key);
	}

	/**
	 * Calcule les points de la figure
	 */
	private void refreshFigure() {
		final FlecheNord model = (FlecheNord) getModel();
		final GraphicalProperties properties = (GraphicalProperties) getViewer()
				.getProperty("graphicalProperties");
		// Example: coeffX 1, largeurMaille 10, model x 5 gives 1 * (10 * (5 - 1)) = 40; y is
		// computed the same way with coeffY and hauteurMaille.
		constraint.x = properties.getCoeffX()
				* (properties.getLargeurMaille() * (model.getX() - properties
						.getCoeffX()));
		constraint.y = properties.getCoeffY()
				* (properties.getHauteurMaille() * (model.getY() - properties
						.getCoeffY()));
		// The size comes from the north-arrow icon, not from the grid cell.
		constraint.width = IconsRegistry.IMG_FLECHE_NORD.getBounds().width;
		constraint.height = IconsRegistry.IMG_FLECHE_NORD.getBounds().height;

	}

	/**
	 * Methode qui redessine la figure
	 */
	@Override
	public void refreshVisuals() {
		final FlecheNord model = (FlecheNord) getModel();
		final FlecheNordFigure figure = ((FlecheNordFigure) getFigure());
		// Uses the rectangle last computed by refreshFigure; refreshVisuals does not recompute it.
		figure.setBounds(constraint);
		figure.setRotationDegrees(model.getAngleNord());
		// When isAfficher is false the figure is hidden, and NodePart leaves its constraint out of
		// the outline.
		figure.setVisible(model.isAfficher());
		figure.repaint();
	}

	/**
	 * pas d'enfant
	 */
	@Override
	public List getModelChildren() {
		// A new empty list on each call, so the part never has child parts.
		return new ArrayList();
	}

	/**
	 * @return la contrainte
	 */
	public Rectangle getConstraint() {
		return constraint;
	}

	@Override
	public DragTracker getDragTracker(final Request request) {
		return new DragEditPartsTracker(this) {
			@Override
			protected boolean isMove() {
				// Every drag is a move, with no minimum position.
				return true;
			}

			@Override
			protected void updateTargetRequest() {
				// Same steps as ObjetMetierDragTracker.updateTargetRequest, without its check that
				// both coordinates are at least 20.
				repairStartLocation();
				final ChangeBoundsRequest request = (ChangeBoundsRequest) getTargetRequest();
				request.setEditParts(getOperationSet());

				final Dimension d = getDragMoveDelta();
				request.setConstrainedMove(false);
				final Point delta = new Point(d.width, d.height);
				request.getExtendedData().clear();
				request.setMoveDelta(delta);
				// Snapping is skipped while Alt is held.
				ObjetMetierDragTracker.snapPoint(request, getSourceEditPart(), getTargetEditPart(), getCurrentInput().isAltKeyDown());
				request.setLocation(getLocation());
				request.setType(getCommandName());
			}
		};
	}

	@Override
	public void showTargetFeedback(final Request request) {
		final GraphicalProperties properties = (GraphicalProperties) getViewer()
				.getProperty("graphicalProperties");
		// When tooltips are off, the default feedback is not shown either.
		if (properties.isTooltipsActive()) {
			super.showTargetFeedback(request);
			Label tooltip = (Label) getFigure().getToolTip();
			// The label is created on first use and reused afterwards.
			if (tooltip == null) {
				tooltip = new Label();
				getFigure().setToolTip(tooltip);
			}
			tooltip
					.setText("Flèche Nord : pour modifier l'orientation, utiliser l'attribut 'Angle Nord' de la fenêtre de propriété.");
		}
	}
}
