/*
 * Builds the root of the graphical viewer: a FreeformViewport whose contents are an unscaled
 * layered pane holding the zoomable layers plus handle, feedback and guide layers, while the
 * zoomable pane holds the grid, the printable primary and connection layers, and a scaled feedback
 * layer. The scaled pane is created lazily and first, in the constructor, because both the
 * ZoomManager and createFigure need it. register and unregister publish the ZoomManager as a
 * viewer property and attach or detach the grid listener. The viewport's scroll extent is widened
 * from the viewer's "graphicalProperties" so that the grid origin and margins stay reachable.
 */
package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.FreeformFigure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayeredPane;
import org.eclipse.draw2d.FreeformViewport;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.ScalableFreeformLayeredPane;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AutoexposeHelper;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.editparts.GridLayer;
import org.eclipse.gef.editparts.GuideLayer;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.SimpleRootEditPart;
import org.eclipse.gef.editparts.ViewportAutoexposeHelper;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.tools.MarqueeDragTracker;

public class AdonisRootEditPart extends SimpleRootEditPart implements LayerConstants, LayerManager {

	private LayeredPane innerLayers;

	private LayeredPane printableLayers;

	private ScalableFreeformLayeredPane scaledLayers;
	private final ZoomManager zoomManager;

	/**
	 * Layer de feedback, désactivé
	 */
	class FeedbackLayer extends FreeformLayer {

		/**
		 * One instance sits unscaled in the inner layers as FEEDBACK_LAYER, another inside the
		 * zoomable pane as SCALED_FEEDBACK_LAYER.
		 */
		FeedbackLayer() {
			setEnabled(false);
		}
	}

	public AdonisRootEditPart() {
		// getScaledLayers() runs before getFigure(), so createFigure reuses the cached pane
		// instead of building a second one.
		zoomManager = new ZoomManager((ScalableFigure) this.getScaledLayers(), (Viewport) this.getFigure());
	}

	/**
	 * Création du layer pouvant accueiller une grille
	 * @return le layerde la grille
	 */
	protected GridLayer createGridLayer() {
		return new GridLayer();
	}

	public GridLayer getGridLayer() {
		return (GridLayer) getLayer(GRID_LAYER);
	}

	/**
	 * Création du layer imprimable
	 * @return le layer spécialisé
	 */
	protected LayeredPane createPrintableLayers() {
		final FreeformLayeredPane layeredPane = new FreeformLayeredPane();
		layeredPane.add(new FreeformLayer(), PRIMARY_LAYER);
		layeredPane.add(new ConnectionLayer(), CONNECTION_LAYER);
		return layeredPane;
	}

	/**
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// Lets the viewer scroll the viewport automatically when a drag nears its edge.
		if (adapter == AutoexposeHelper.class) {
			return new ViewportAutoexposeHelper(this);
		}
		return super.getAdapter(adapter);
	}

	/**
	 * Récupération du layer de pane
	 * @return le layer
	 */
	public IFigure getContentPane() {
		return getLayer(LayerConstants.PRIMARY_LAYER);
	}

	/**
	 * 
	 * @see org.eclipse.gef.AbstractEditPart#getDragTracker(org.eclipse.gef.Request)
	 */
	@Override
	public DragTracker getDragTracker(Request req) {
		// Any drag that starts on the root becomes a marquee selection.
		return new MarqueeDragTracker();
	}

	/**
	 * 
	 * @see org.eclipse.gef.editparts.SimpleRootEditPart#getModel()
	 */
	public Object getModel() {
		return LayerManager.ID;
	}

	/**
	 * Getter du layer imprimable
	 * @return le layer
	 */
	public LayeredPane getPrintableLayers() {
		if (this.printableLayers == null) {
			this.printableLayers = createPrintableLayers();
		}
		return this.printableLayers;
	}

	protected void refreshGridLayer() {
		boolean visible = false;
		final GridLayer grid = (GridLayer) this.getLayer(LayerConstants.GRID_LAYER);
		// Visibility is false when the viewer has never set the property; origin and spacing are
		// passed on as stored, possibly null.
		final Boolean val = (Boolean) this.getViewer().getProperty(SnapToGrid.PROPERTY_GRID_VISIBLE);
		if (val != null) {
			visible = val.booleanValue();
		}
		grid.setOrigin((Point) this.getViewer().getProperty(SnapToGrid.PROPERTY_GRID_ORIGIN));
		grid.setSpacing((Dimension) this.getViewer().getProperty(SnapToGrid.PROPERTY_GRID_SPACING));
		grid.setVisible(visible);
	}

	private final PropertyChangeListener gridListener = new PropertyChangeListener() {

		public void propertyChange(PropertyChangeEvent evt) {
			final String property = evt.getPropertyName();
			if (property.equals(SnapToGrid.PROPERTY_GRID_ORIGIN) || property.equals(SnapToGrid.PROPERTY_GRID_SPACING)
					|| property.equals(SnapToGrid.PROPERTY_GRID_VISIBLE)) {
				AdonisRootEditPart.this.refreshGridLayer();
			}
		}
	};

	protected void register() {
		super.register();
		// The listener is only attached when a grid layer exists, so grid-less layouts never
		// refresh it.
		if (getLayer(LayerConstants.GRID_LAYER) != null) {
			getViewer().addPropertyChangeListener(gridListener);
			refreshGridLayer();
		}
		getViewer().setProperty(ZoomManager.class.toString(), getZoomManager());
	}

	protected void unregister() {
		// The ZoomManager property is cleared before super.unregister() so the viewer no longer
		// exposes this root's zoom.
		getViewer().setProperty(ZoomManager.class.toString(), null);
		getViewer().removePropertyChangeListener(gridListener);
		super.unregister();
	}

	protected IFigure createFigure() {
		final FreeformViewport feuille = new FreeformViewport() {

			/**
			 * 
			 * @see org.eclipse.draw2d.Viewport#readjustScrollBars()
			 */
			protected void readjustScrollBars() {

				if (getContents() == null) {
					return;
				}

				if (!(getContents() instanceof FreeformFigure)) {
					// Without a FreeformFigure there is no freeform extent to read, so the scroll
					// ranges are left as they were.
					return; // So I admit we cannot handle all super.readjustScrollBars() cases
				}
				final FreeformFigure ff = (FreeformFigure) getContents();
				final Rectangle clientArea = getClientArea();
				final Rectangle bounds = ff.getFreeformExtent().getCopy();

				final GraphicalProperties props = (GraphicalProperties) AdonisRootEditPart.this.getViewer().getProperty(
						"graphicalProperties");
				if (props != null) {
					final Point p = new Point(props.getLargeurMaille(), props.getHauteurMaille());
					// Mesh size is converted to unzoomed units: a 20x10 mesh at zoom 2 gives p =
					// (10, 5).
					p.scale(1 / AdonisRootEditPart.this.getZoomManager().getZoom());
					final Point origine = new Point();
					// The origin lies coeffX and coeffY meshes away: with coefficients 3 and 4 and
					// p = (10, 5), the point (30, 20) is added to the extent.
					origine.x = p.x * props.getCoeffX();
					origine.y = p.y * props.getCoeffY();
					bounds.union(origine.x, origine.y);

					final Insets insets = new Insets();
					// A margin of two meshes is added on the sides facing the origin corner: for
					// BAS_DROITE, top and left each gain 2 * p.
					switch (props.getOrigine()) {
						case BAS_DROITE:
							insets.top = p.y * 2;
							insets.left = p.x * 2;
							break;
						case BAS_GAUCHE:
							insets.top = p.y * 2;
							insets.right = p.x * 2;
							break;
						case HAUT_DROITE:
							insets.bottom = p.y * 2;
							insets.left = p.x * 2;
							break;
						case HAUT_GAUCHE:
							insets.bottom = p.y * 2;
							insets.right = p.x * 2;
							break;
					}
					bounds.expand(insets);
					// For origins on the right, the left edge is moved to -clientArea.width when
					// it lies closer to 0, e.g. x = -100 with an 800-pixel viewport becomes x =
					// -800, width unchanged.
					if ((props.getOrigine() == Origine.BAS_DROITE || props.getOrigine() == Origine.HAUT_DROITE)
							&& -bounds.x < clientArea.width) {
						bounds.x = -clientArea.width;
					}
					// Same rule vertically for origins at the bottom, using the client height.
					if ((props.getOrigine() == Origine.BAS_DROITE || props.getOrigine() == Origine.BAS_GAUCHE)
							&& -bounds.y < clientArea.height) {
						bounds.y = -clientArea.height;
					}
				}
				// The extent is made at least as large as the visible area, measured from its own
				// top-left corner.
				bounds.union(bounds.x, bounds.y, clientArea.width, clientArea.height);
				ff.setFreeformBounds(bounds);
				// The range models take the minimum, visible extent and maximum from the final
				// bounds, so the scroll bars span all of it.
				getVerticalRangeModel().setAll(bounds.y, clientArea.height, bounds.bottom());
				getHorizontalRangeModel().setAll(bounds.x, clientArea.width, bounds.right());
			}
		};
		this.innerLayers = new FreeformLayeredPane();
		this.createLayers(this.innerLayers);
		feuille.setContents(this.innerLayers);

		return feuille;
	}

	/**
	 * Creation des differents layers
	 * @param layeredPane l'ensemble des layers
	 */
	protected void createLayers(LayeredPane layeredPane) {
		// The scaled pane is added first, so handles, feedback and guides are painted above the
		// zoomed content.
		layeredPane.add(getScaledLayers(), SCALABLE_LAYERS);
		layeredPane.add(new FreeformLayer(), HANDLE_LAYER);
		layeredPane.add(new FeedbackLayer(), FEEDBACK_LAYER);
		layeredPane.add(new GuideLayer(), GUIDE_LAYER);
	}

	protected ScalableFreeformLayeredPane createScaledLayers() {
		ScalableFreeformLayeredPane layers = new ScalableFreeformLayeredPane();

		// Creation du layer de la grille
		layers.add(createGridLayer(), GRID_LAYER);

		// Creation du layer primaire imprimable
		layers.add(getPrintableLayers(), PRINTABLE_LAYERS);

		// Creation du layer de feedback
		layers.add(new FeedbackLayer(), SCALED_FEEDBACK_LAYER);
		return layers;
	}

	/**
	 * @see org.eclipse.gef.editparts.LayerManager#getLayer(java.lang.Object)
	 */
	public IFigure getLayer(Object key) {
		// Layers are looked up in the zoomable pane, then the inner pane, then the printable pane;
		// the first match wins. scaledLayers must already exist here, whereas a missing inner or
		// printable pane yields null.
		IFigure layer = this.scaledLayers.getLayer(key);
		if (layer != null) {
			return layer;
		}
		if (this.innerLayers == null) { return null; }
		layer = this.innerLayers.getLayer(key);
		if (layer != null) {
			return layer;
		}
		if (this.printableLayers == null) { return null; }
		return this.printableLayers.getLayer(key);
	}

	protected LayeredPane getScaledLayers() {
		// Lazy creation also builds the printable layers through createScaledLayers, so later
		// calls return the same pane.
		if (this.scaledLayers == null) {
			this.scaledLayers = createScaledLayers();
		}
		return this.scaledLayers;
	}

	public ZoomManager getZoomManager() {
		return this.zoomManager;
	}

}
