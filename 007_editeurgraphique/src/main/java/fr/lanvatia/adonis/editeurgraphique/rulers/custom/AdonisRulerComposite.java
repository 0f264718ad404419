package fr.lanvatia.adonis.editeurgraphique.rulers.custom;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.DefaultRangeModel;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.internal.ui.rulers.RulerRootEditPart;
import org.eclipse.gef.rulers.RulerProvider;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Composite plaçant une règle en haut et une règle à gauche du viewer graphique (comme le RulerComposite de
 * GEF), dont les viewers de règles et la mise en page sont accessibles pour l'export d'image et le zoom des
 * polices ; les règles sont des {@link AdonisRulerEditPart} graduées en mailles.
 */
public class AdonisRulerComposite extends Composite {

	private GraphicalViewer left;
	private GraphicalViewer top;
	private FigureCanvas editor;
	private GraphicalViewer diagramViewer;
	private EditDomain rulerEditDomain;
	private Font font;
	/**
	 * Blocks re-entrant layout while doLayout runs, since showing or hiding scroll bars calls
	 * layout again.
	 */
	private boolean layingOut;
	private boolean isRulerVisible = true;
	/**
	 * Set by setRuler to request a deferred layout; layout(false) runs only when it is set.
	 */
	private boolean needToLayout;

	/**
	 * Deferred layout. It does nothing if a forced layout has already cleared needToLayout.
	 */
	private final Runnable runnable = new Runnable() {
		public void run() {
			layout(false);
		}
	};

	/**
	 * Keeps the rulers in step with viewer properties that change after setGraphicalViewer.
	 */
	private final PropertyChangeListener propertyListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			String property = evt.getPropertyName();
			if (RulerProvider.PROPERTY_HORIZONTAL_RULER.equals(property)) {
				setRuler((RulerProvider) diagramViewer.getProperty(property), PositionConstants.NORTH);
			} else if (RulerProvider.PROPERTY_VERTICAL_RULER.equals(property)) {
				setRuler((RulerProvider) diagramViewer.getProperty(property), PositionConstants.WEST);
			} else if (RulerProvider.PROPERTY_RULER_VISIBILITY.equals(property)) {
				// Any value other than Boolean.TRUE, including null, hides the rulers.
				setRulerVisibility(Boolean.TRUE.equals(diagramViewer.getProperty(property)));
			}
		}
	};

	public AdonisRulerComposite(Composite parent, int style) {
		super(parent, style);
		// On dispose, stop listening to the diagram viewer and free the ruler font shared by both
		// rulers.
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				if (diagramViewer != null) {
					diagramViewer.removePropertyChangeListener(propertyListener);
				}
				if (font != null) {
					font.dispose();
				}
			}
		});
	}

	/**
	 * Associe le viewer graphique (dont le contrôle doit être créé dans ce composite) et crée les règles
	 * fournies par ses propriétés.
	 */
	public void setGraphicalViewer(ScrollingGraphicalViewer primaryViewer) {
		diagramViewer = primaryViewer;
		// Precondition: the viewer control is a FigureCanvas created in this composite, otherwise
		// the cast fails.
		editor = (FigureCanvas) diagramViewer.getControl();

		// mise en page a chaque redimensionnement et apparition/disparition des barres de defilement
		Listener layoutListener = new Listener() {
			public void handleEvent(Event event) {
				layout(true);
			}
		};
		addListener(SWT.Resize, layoutListener);
		editor.getHorizontalBar().addListener(SWT.Show, layoutListener);
		editor.getHorizontalBar().addListener(SWT.Hide, layoutListener);
		editor.getVerticalBar().addListener(SWT.Show, layoutListener);
		editor.getVerticalBar().addListener(SWT.Hide, layoutListener);

		diagramViewer.addPropertyChangeListener(propertyListener);
		// Visibility is applied before the rulers, so hidden rulers are never created. An unset
		// property keeps the default (visible).
		Boolean visible = (Boolean) diagramViewer.getProperty(RulerProvider.PROPERTY_RULER_VISIBILITY);
		if (visible != null) {
			setRulerVisibility(visible.booleanValue());
		}
		setRuler((RulerProvider) diagramViewer.getProperty(RulerProvider.PROPERTY_HORIZONTAL_RULER), PositionConstants.NORTH);
		setRuler((RulerProvider) diagramViewer.getProperty(RulerProvider.PROPERTY_VERTICAL_RULER), PositionConstants.WEST);
	}

	/**
	 * @return le viewer graphique entouré par les règles
	 */
	public GraphicalViewer getDiagramViewer() {
		return diagramViewer;
	}

	/**
	 * @return le viewer de la règle verticale (null si elle n'est pas affichée)
	 */
	public GraphicalViewer getLeft() {
		return left;
	}

	/**
	 * @return le viewer de la règle horizontale (null si elle n'est pas affichée)
	 */
	public GraphicalViewer getTop() {
		return top;
	}

	/**
	 * layout(true) always lays out, unless already laying out or disposed. layout(false) lays out
	 * only when one is pending.
	 */
	@Override
	public void layout(boolean change) {
		if (!layingOut && !isDisposed()) {
			checkWidget();
			if (change || needToLayout) {
				needToLayout = false;
				layingOut = true;
				doLayout();
				layingOut = false;
			}
		}
	}

	/**
	 * Place immédiatement les règles et le viewer graphique dans le composite.
	 */
	public void doLayout() {
		Rectangle area = getClientArea();
		// With no ruler the viewer fills the client area. Unchanged bounds are not set again, to
		// avoid needless resize events.
		if (left == null && top == null) {
			if (!editor.getBounds().equals(area)) {
				editor.setBounds(area);
			}
			return;
		}
		// A ruler's thickness is the preferred size of its control.
		int leftWidth = left == null ? 0 : left.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		int topHeight = top == null ? 0 : top.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		// Example: an 800x600 area with a 20-pixel left ruler and an 18-pixel top ruler puts the
		// viewer at (20,18) with size 780x582.
		editor.setBounds(leftWidth, topHeight, area.width - leftWidth, area.height - topHeight);

		// les regles s'alignent sur la zone cliente du viewer (hors bordure et barres de defilement)
		Rectangle trim = editor.computeTrim(0, 0, 0, 0);
		Rectangle client = editor.getClientArea();
		if (left != null) {
			// computeTrim gives negative x and y equal to the border width. Subtracting them
			// shifts each ruler past the viewer border: with a border of 2, the left ruler starts
			// at topHeight + 2.
			left.getControl().setBounds(0, topHeight - trim.y, leftWidth, client.height);
		}
		if (top != null) {
			top.getControl().setBounds(leftWidth - trim.x, 0, client.width, topHeight);
		}
	}

	private void setRulerVisibility(boolean visible) {
		if (isRulerVisible != visible) {
			isRulerVisible = visible;
			if (diagramViewer != null) {
				setRuler((RulerProvider) diagramViewer.getProperty(RulerProvider.PROPERTY_HORIZONTAL_RULER), PositionConstants.NORTH);
				setRuler((RulerProvider) diagramViewer.getProperty(RulerProvider.PROPERTY_VERTICAL_RULER), PositionConstants.WEST);
			}
		}
	}

	private void setRuler(RulerProvider provider, int orientation) {
		// A hidden ruler, a missing provider or a null ruler removes that side's container.
		Object ruler = isRulerVisible && provider != null ? provider.getRuler() : null;
		if (ruler == null) {
			setRulerContainer(null, orientation);
			// Removal lays out at once; adding contents defers the layout instead.
			layout(true);
			return;
		}
		GraphicalViewer container = orientation == PositionConstants.NORTH ? top : left;
		if (container == null) {
			container = createRulerContainer(orientation);
			setRulerContainer(container, orientation);
		}
		// Contents are reset only when the ruler model changes, so repeated property events do not
		// rebuild the ruler.
		if (container.getContents() == null || container.getContents().getModel() != ruler) {
			container.setContents(ruler);
			needToLayout = true;
			// Must run on the UI thread, because Display.getCurrent() is null elsewhere. Several
			// requests before the runnable runs lead to a single layout.
			Display.getCurrent().asyncExec(runnable);
		}
	}

	private GraphicalViewer createRulerContainer(int orientation) {
		final boolean horizontal = orientation == PositionConstants.NORTH;
		ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer() {
			@Override
			public void reveal(EditPart part) {
				// la regle ne fait pas defiler la vue qu'elle partage avec le viewer graphique
				if (part != getContents()) {
					super.reveal(part);
				}
			}
		};
		// The boolean picks the orientation of the GEF ruler root.
		viewer.setRootEditPart(new RulerRootEditPart(horizontal));
		viewer.setEditPartFactory(new EditPartFactory() {
			public EditPart createEditPart(EditPart context, Object model) {
				return new AdonisRulerEditPart(model);
			}
		});
		viewer.createControl(this);
		// RulerEditPart reads the diagram viewer (zoom, ruler provider, properties) from this key.
		viewer.setProperty(GraphicalViewer.class.toString(), diagramViewer);

		FigureCanvas canvas = (FigureCanvas) viewer.getControl();
		// The ruler scrolls only through the shared range model, never with its own bars.
		canvas.setScrollBarVisibility(FigureCanvas.NEVER);
		// One font, one point smaller than the canvas font (9 gives 8). It is created with the
		// first ruler, shared by both rulers and freed on dispose.
		if (font == null) {
			FontData[] data = canvas.getFont().getFontData();
			for (FontData fd : data) {
				fd.setHeight(fd.getHeight() - 1);
			}
			font = new Font(Display.getCurrent(), data);
		}
		canvas.setFont(font);
		// la regle partage le modele de defilement du viewer graphique dans son sens
		if (horizontal) {
			// Sharing the range model makes the ruler scroll by exactly as much as the diagram
			// along that axis.
			canvas.getViewport().setHorizontalRangeModel(editor.getViewport().getHorizontalRangeModel());
		} else {
			canvas.getViewport().setVerticalRangeModel(editor.getViewport().getVerticalRangeModel());
		}

		// A single edit domain serves both rulers. It uses the diagram's command stack, so ruler
		// commands join the same undo history.
		if (rulerEditDomain == null) {
			rulerEditDomain = new EditDomain();
			if (diagramViewer.getEditDomain() != null) {
				rulerEditDomain.setCommandStack(diagramViewer.getEditDomain().getCommandStack());
			}
		}
		rulerEditDomain.addViewer(viewer);
		return viewer;
	}

	private void setRulerContainer(GraphicalViewer container, int orientation) {
		if (orientation == PositionConstants.NORTH) {
			// Setting the same container again is a no-op; replacing a container disposes the old
			// one.
			if (top != container) {
				disposeRulerViewer(top);
				top = container;
			}
		} else if (left != container) {
			disposeRulerViewer(left);
			left = container;
		}
	}

	private void disposeRulerViewer(GraphicalViewer viewer) {
		if (viewer == null) {
			return;
		}
		// le modele de defilement partage est remplace pour ne pas etre modifie par la regle supprimee
		FigureCanvas canvas = (FigureCanvas) viewer.getControl();
		// Both models are replaced because only one of them is shared, depending on the
		// orientation.
		canvas.getViewport().setHorizontalRangeModel(new DefaultRangeModel());
		canvas.getViewport().setVerticalRangeModel(new DefaultRangeModel());
		// rulerEditDomain is non-null here, since every non-null container comes from
		// createRulerContainer.
		rulerEditDomain.removeViewer(viewer);
		canvas.dispose();
	}
}
