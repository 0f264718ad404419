/*
 * Draws a ZoneDeTexte model object as a bordered, opaque text figure in a GEF editor and keeps the
 * figure in step with the model. On activation an EMF adapter is attached to the model, and each
 * notification goes through propertyChanged. A SET recomputes the cached constraint rectangle and
 * flags enclosing NodePart containers for refresh, while other events only call refreshVisuals.
 * refreshVisuals applies colors, font, text and the cached constraint to the figure. Direct edit
 * requests open an editor that is built on first use, and a drag becomes a plain move whose delta
 * ObjetMetierDragTracker may snap.
 */
package fr.lanvatia.adonis.editeurgraphique.part;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.rcp.AdonisAdapterFactory;
import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.DeletePolicies;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.ZdtCellEditorLocator;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.ZdtDirectEditManager;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.ZdtDirectEditPolicy;
import fr.lanvatia.adonis.editeurgraphique.figure.ZoneDeTexteFigure;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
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
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.views.properties.IPropertySource;

public class ZoneDeTextePart extends AbstractGraphicalEditPart {

	/**
	 * Bounds in viewer coordinates, filled by refreshFigure from the model and applied to the
	 * figure by refreshVisuals; getConstraint returns this same instance, so callers see later
	 * updates.
	 */
	private final Rectangle constraint = new Rectangle();
	/**
	 * Created on the first direct edit request and reused after that.
	 */
	protected DirectEditManager manager;

	/**
	 * Passes every model notification to propertyChanged; it is registered in activate and removed
	 * in deactivate.
	 */
	protected AdapterImpl adapter = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			propertyChanged(notification);
		}
	};

	@Override
	public void activate() {
		super.activate();
		ZoneDeTexte zone = (ZoneDeTexte) getModel();
		// A null model is tolerated: no adapter is attached, and deactivate then has nothing to
		// remove.
		if (zone != null) {
			zone.eAdapters().add(adapter);
		}
	}

	@Override
	public void deactivate() {
		ZoneDeTexte zone = (ZoneDeTexte) getModel();
		if (zone != null) {
			// Detaching before super.deactivate stops model changes from reaching a part that is
			// being shut down.
			zone.eAdapters().remove(adapter);
		}

		super.deactivate();
	}

	protected IFigure createFigure() {
		ZoneDeTexteFigure figure = new ZoneDeTexteFigure();
		figure.setBorder(new LineBorder(1));
		figure.setOpaque(true);
		// refreshFigure only fills the constraint and never touches the figure, so it can run
		// before the figure is returned; refreshVisuals copies the constraint onto the figure
		// later.
		refreshFigure();
		return figure;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new ZdtDirectEditPolicy());
		// The delete policy is installed only when the viewer's editorMode property is
		// EDITION_PLATEFORME; the identity comparison is valid for enum constants.
		if (getViewer().getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
			installEditPolicy(EditPolicy.COMPONENT_ROLE, new DeletePolicies(null));
		}
	}

	protected void propertyChanged(Notification notification) {
		// Ignore unchanged values, adapter removal and detachment from the parent
		if (notification.getEventType() == Notification.SET && notification.getOldValue() == notification.getNewValue()) {
			return;
		}
		if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
			return;
		}

		if ((notification.getEventType() == Notification.SET && notification.getOldValue() == getParent().getModel() && notification.getNewValue() == null)) {
			return;
		}
		if (notification.getEventType() == Notification.SET && notification.getOldValue() == getParent() && notification.getNewValue() == null) {
			return;
		}
		// Any other SET recomputes the constraint first, because the model position or size may be
		// what changed.
		if (notification.getEventType() == Notification.SET) {
			refreshFigure();
			// Mark every enclosing node as needing a refresh
			EditPart container = getParent();
			// Walks every ancestor up to the root, so nested nodes at all levels are flagged, not
			// only the direct parent.
			while (container != null) {
				if (container instanceof NodePart) {
					((NodePart) container).setHasToRefresh(true);
				}
				container = container.getParent();
			}
			// When ObjetMetierPart.waitForRefresh returns true, no diagram refresh happens here;
			// otherwise the root's contents part is refreshed at once.
			if (!ObjetMetierPart.waitForRefresh()) {
				getRoot().getContents().refresh();
			}
		} else {
			// Non-SET events reapply colors, font, text and the existing constraint without
			// recomputing it.
			refreshVisuals();
		}
	}

	@Override
	public Object getAdapter(Class key) {
		if (key == IPropertySource.class) {
			// A new content provider backed by the shared adapter factory is built on each call to
			// get the model's property source.
			AdapterFactoryContentProvider adpterFactory = new AdapterFactoryContentProvider(AdonisAdapterFactory.getAdapterFactory());
			return adpterFactory.getPropertySource(getModel());
		}

		return super.getAdapter(key);
	}

	private void refreshFigure() {
		ZoneDeTexte model = (ZoneDeTexte) getModel();
		// The viewer must carry a graphicalProperties property, because it is used without a null
		// check.
		GraphicalProperties properties = (GraphicalProperties) getViewer().getProperty("graphicalProperties");

		// With coeffX 1, largeurMaille 10 and model x 5, x = 1 * (10 * (5 - 1)) = 40; y uses
		// coeffY and hauteurMaille in the same way.
		constraint.x = properties.getCoeffX() * (properties.getLargeurMaille() * (model.getX() - properties.getCoeffX()));
		constraint.y = properties.getCoeffY() * (properties.getHauteurMaille() * (model.getY() - properties.getCoeffY()));

		// Width and height come from the model unscaled, unlike the position.
		constraint.width = model.getLongueur();
		constraint.height = model.getHauteur();

	}

	@Override
	public void refreshVisuals() {
		ZoneDeTexte model = (ZoneDeTexte) getModel();
		ZoneDeTexteFigure figure = (ZoneDeTexteFigure) getFigure();

		// When ColorUtil returns null, the figure keeps its previous color.
		Color c = ColorUtil.getColor(model.getCouleurFond());
		if (c != null)
			figure.setBackgroundColor(c);

		c = ColorUtil.getColor(model.getCouleurTexte());
		if (c != null)
			figure.setForegroundColor(c);

		Font f = SWTResourceManager.getFont(model.getPolice(), model.getTailleTexte(), model.getStyleTexte());
		figure.setFont(f);
		// Null or empty text is replaced by the placeholder word description.
		if (model.getTexte() == null || model.getTexte().isEmpty()) {
			figure.setText("description");
		} else {
			figure.setText(model.getTexte());
		}

		// The bounds are the ones last computed by refreshFigure, so they follow the model only
		// after figure creation or a SET notification.
		figure.setBounds(this.constraint);
		figure.repaint();
	}

	@Override
	public void performRequest(Request request) {
		// Any other request type is ignored; the figure is given both to the locator and to the
		// manager.
		if (request.getType() == RequestConstants.REQ_DIRECT_EDIT && request instanceof DirectEditRequest) {

			if (manager == null) {
				ZoneDeTexteFigure figure = (ZoneDeTexteFigure) getFigure();
				manager = new ZdtDirectEditManager(this, TextCellEditor.class, new ZdtCellEditorLocator(figure), figure);
			}
			manager.show();

		}
	}

	protected void performDirectEdit() {
	}

	@Override
	public List getModelChildren() {
		// A fresh empty list each time, so this part never gets child edit parts.
		return new ArrayList();
	}

	public Rectangle getConstraint() {
		return constraint;
	}

	@Override
	public DragTracker getDragTracker(Request request) {
		return new DragEditPartsTracker(this) {

			@Override
			protected boolean isMove() {
				// Forced to true so that any drag is handled as a move.
				return true;
			}

			@Override
			protected void updateTargetRequest() {
				repairStartLocation();
				ChangeBoundsRequest cRequest = (ChangeBoundsRequest) getTargetRequest();
				cRequest.setEditParts(getOperationSet());
				Dimension delta = getDragMoveDelta();
				cRequest.setConstrainedMove(false);

				Point moveDelta = new Point(delta.width, delta.height);

				@SuppressWarnings("rawtypes")
				Map map = cRequest.getExtendedData();
				// Extended data is cleared before snapping so values from a previous mouse move do
				// not carry over.
				map.clear();
				cRequest.setMoveDelta(moveDelta);
				// snapPoint runs after the raw delta is set, so it can adjust it; the Alt key
				// state is passed along.
				ObjetMetierDragTracker.snapPoint(cRequest, getSourceEditPart(), getTargetEditPart(), getCurrentInput().isAltKeyDown());
				cRequest.setLocation(getLocation());
				cRequest.setType(getCommandName());
			}

		};
	}

}
