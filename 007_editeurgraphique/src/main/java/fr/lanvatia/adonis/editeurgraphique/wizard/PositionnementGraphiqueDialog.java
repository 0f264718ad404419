/*
 * A full-screen modal dialog lets the user drop one device (Dispositif) at a new place on a
 * platform drawing. createContents shows the platform and the other devices, hides the device's
 * own figure and puts a dotted ghost rectangle of the same size on the feedback layer. It then
 * listens to the canvas: mouseMove drags the ghost under the pointer, and mouseDown turns the
 * ghost's offset into whole grid cells and asks Deplacement to translate the device. The shared
 * flag placed records success, and open returns it once the shell is disposed.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.core.controle.Deplacement;
import fr.lanvatia.adonis.core.controle.DeplacementInterditException;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.composite.GraphicalComposite;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PositionnementGraphiqueDialog extends Dialog implements
		MouseListener, MouseMoveListener {

	protected Shell shell;

	private final Plateforme plateforme;

	private final Dispositif dispositif;

	private GraphicalViewer graphicalViewer;

	private IFigure feedbackLayer;

	/**
	 * Device bounds captured once at startup and treated as zoom-free: mouseMove and translate
	 * both multiply a copy by the current zoom before using it.
	 */
	private Rectangle originalBounds;

	/**
	 * Ghost rectangle that follows the pointer; mouseDown takes it off the feedback layer during
	 * the translation and puts it back only if the move is refused.
	 */
	private RectangleFigure figure;
	
	/**
	 * Trace si le dispositif a été placé 
	 */
	private boolean placed = false;

	/**
	 * @param parent
	 * @param pf
	 * @param d
	 */
	public PositionnementGraphiqueDialog(Shell parent, Plateforme pf,
			Dispositif d) {
		super(parent, SWT.APPLICATION_MODAL);
		setText("Positionnement de dispositif");
		plateforme = pf;
		dispositif = d;
	}

	/**
	 * Ouvre la dialog.
	 * 
	 * @return le résultat. (<code>true</code> si le dispositif a été placé, <code>false</code> sinon)
	 */
	public boolean open() {
		// Runs its own SWT event loop and blocks until the shell is disposed, so the result
		// reflects whatever translate, the startup bounds check or the cancel listener last wrote
		// to placed.
		createContents();
		shell.setMaximized(true);
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return placed;
	}

	/**
	 * Create contents of the dialog
	 */
	private void createContents() {
		shell = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.TITLE
				| SWT.CLOSE | SWT.MAX | SWT.RESIZE);
		shell.setSize(800, 600);
		shell.setText(getText());
		shell.setLayout(new FillLayout(SWT.HORIZONTAL));

		GraphicalComposite comp = new GraphicalComposite(shell,
				"Positionnement du dispositif " + dispositif.getNom());
		comp.setEditorMode(EditorModeEnum.EDITION_PLATEFORME);
		comp.createToolBar();
		comp.setLayersToDisplay(TypeUniteParcours.DISPOSITIF);

		// Cancelling from the composite resets placed, so open reports false even after a
		// successful move.
		comp.setCancelListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				placed = false;
			}
		});

		comp.setRootObjetMetier(plateforme);

		comp.createRulerGraphicalViewer();

		graphicalViewer = comp.getGraphicalViewer();

		List<ObjetMetier> dispositifsToDisplay = new ArrayList<ObjetMetier>();

		// The device being placed is excluded by identity and the platform itself is added; this
		// list is published as the viewer property "disposToDisplay", which mouseDown clears to
		// null after a successful move.
		for (Dispositif d : plateforme.getDispositifs()) {
			if (d != dispositif)
				dispositifsToDisplay.add(d);
		}
		dispositifsToDisplay.add(plateforme);

		graphicalViewer.setProperty("disposToDisplay",
				dispositifsToDisplay);

		// on recherche le calque "Feedback"
		feedbackLayer = LayerManager.Helper.find(
				graphicalViewer.getRootEditPart()).getLayer(
				LayerConstants.FEEDBACK_LAYER);

		figure = new RectangleFigure();
		feedbackLayer.add(figure);

		// on positionne la figure sur le dispo actuel.
		ObjetMetierPart root = (ObjetMetierPart) graphicalViewer.getContents();
		// Walks the edit-part tree from the root to find the part showing this device; the cast
		// expects that part to be an ObjetMetierPart.
		ObjetMetierPart part = (ObjetMetierPart) ObjectSelectionUtil
				.parcoursEditParts(root, dispositif);
		// The real figure is hidden so that only the ghost shows where the device will land.
		part.getFigure().setVisible(false);
		Rectangle bounds = part.getFigure().getBounds();
		// Empty bounds (zero width or height) count as already placed: mouseDown then ignores
		// every click and open returns true without any move.
		if (bounds.isEmpty()) {
			placed = true;
		}
		figure.setBounds(bounds);
		FigureUtilities.makeGhostShape(figure);
		figure.setLineStyle(Graphics.LINE_DOT);
		figure.setForegroundColor(ColorConstants.white);

		// A copy, so this baseline stays fixed while mouseMove keeps replacing the ghost's bounds.
		originalBounds = new Rectangle(figure.getBounds());

		// on doit intercepter les mouvements de la souris
		((FigureCanvas) graphicalViewer.getControl()).addMouseListener(this);
		((FigureCanvas) graphicalViewer.getControl()).addMouseMoveListener(this);

		DialogUtil.placeDialogInCenter(getParent(), shell);
	}

	/**
	 * Calcule la translation à partir des positions de la figure
	 */
	private void translate() {
		// Moves are horizontal unless mouseDown recorded Shift as the viewer property
		// "shiftPressed", which it always sets before calling this method.
		Deplacement.SensDeplacement sens = Deplacement.SensDeplacement.Horizontal;
		double zoom = ((AdonisRootEditPart) graphicalViewer.getRootEditPart())
				.getZoomManager().getZoom();

		// touche shift, alors déplacement vertical
		if ((Boolean) graphicalViewer.getProperty("shiftPressed")) {
			sens = Deplacement.SensDeplacement.Vertical;
		}

		GraphicalProperties properties = (GraphicalProperties) graphicalViewer
				.getProperty("graphicalProperties");

		Point pmove = new Point();

		// Offset in screen pixels from the zoomed original, times the axis coefficient, is scaled
		// back by 1/zoom and rounded to whole cells; e.g. zoom 2, original x 50 (100 zoomed),
		// ghost x 160, coeffX 1 gives 60, then 30, and with largeurMaille 10 a move of 3 cells.
		Rectangle originalBoundsWithZoom = new Rectangle(originalBounds)
				.scale(zoom);

		pmove.x = (figure.getBounds().x - originalBoundsWithZoom.x)
				* properties.getCoeffX();
		pmove.y = (figure.getBounds().y - originalBoundsWithZoom.y)
				* properties.getCoeffY();

		// on recalcule avec la valeur du zoom spécifiée
		Point scaledpmove = pmove.scale(1 / zoom);

		Point newpoint = new Point();
		newpoint.x = (int) Math.round((double) scaledpmove.x
				/ properties.getLargeurMaille());
		newpoint.y = (int) Math.round((double) scaledpmove.y
				/ properties.getHauteurMaille());

		// Only this device is passed to the translation, which moves it by whole cells along the
		// chosen direction.
		Deplacement d = new Deplacement();
		List<ObjetMetier> list = new ArrayList<ObjetMetier>();
		list.add(dispositif);
		try {
			// Refresh is held off during the translation and released afterwards, whether it
			// succeeds or throws DeplacementInterditException.
			ObjetMetierPart.setWaitForRefresh(true);
			d.translation(list, newpoint.x, newpoint.y, sens);
			ObjetMetierPart.setWaitForRefresh(false);
			graphicalViewer.getRootEditPart().getContents().refresh();
			placed = true;
		} catch (DeplacementInterditException e) {
			ObjetMetierPart.setWaitForRefresh(false);
			MessageDialog.openError(graphicalViewer.getControl().getShell(),
					"Déplacement interdit",
					"Cette action provoque un déplacement non autorisé.\n"
							+ "Dispositif concerné: "
							+ AdonisLabelProvider.getInstance().getText(
									e.getDispositif()) + "\n" + "-Etat du "
							+ "dispositif: "
							+ e.getDispositif().getEtat().getName());
			placed = false;
		}

	}

	/**
	 * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDoubleClick(MouseEvent e) {
	}

	/**
	 * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		// After a successful placement further clicks do nothing.
		if (placed)
			return;
		// Shift is stored on the viewer rather than passed along because translate reads it from
		// there.
		if ((e.stateMask & SWT.SHIFT) != 0) {
			// touche shift pressé
			graphicalViewer.setProperty("shiftPressed", Boolean.TRUE);
		} else {
			graphicalViewer.setProperty("shiftPressed", Boolean.FALSE);
		}

		// il faut d'abord arrêter d'intercepter les mouvements de la souris
		((FigureCanvas) graphicalViewer.getControl())
				.removeMouseListener(this);
		((FigureCanvas) graphicalViewer.getControl())
				.removeMouseMoveListener(this);

		// puis on retire la figure de retour
		feedbackLayer.remove(figure);
		feedbackLayer.repaint();

		// on effectue la translation des objets
		translate();

		// Restores the arrow in place of the direction cursor set by mouseMove.
		graphicalViewer.setCursor(Cursors.ARROW);
		
		// On success the full set of devices is shown again; otherwise the listeners and the ghost
		// are restored so the user can pick another position.
		if (placed) {
			graphicalViewer.setProperty("disposToDisplay",
					null);
		} else {
			// on recommence
			((FigureCanvas) graphicalViewer.getControl())
					.addMouseListener(this);
			((FigureCanvas) graphicalViewer.getControl())
					.addMouseMoveListener(this);

			feedbackLayer.add(figure);
			feedbackLayer.repaint();
		}
		// Refreshing the contents redraws the viewer with the updated display property and device
		// position.
		graphicalViewer.getContents().refresh();
	}

	/**
	 * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseUp(MouseEvent e) {
	}

	/**
	 * @see org.eclipse.swt.events.MouseMoveListener#mouseMove(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseMove(MouseEvent e) {
		// Pointer positions left of or above the canvas are ignored.
		if (e.x < 0 || e.y < 0)
			return;
		// on applique le zoom au rectangle
		Rectangle rect = new Rectangle(originalBounds);
		double zoom = ((AdonisRootEditPart) graphicalViewer.getRootEditPart())
				.getZoomManager().getZoom();
		rect = rect.scale(zoom);

		int xscrolled = ((FigureCanvas) graphicalViewer.getControl())
				.getViewport().getHorizontalRangeModel().getValue();
		int yscrolled = ((FigureCanvas) graphicalViewer.getControl())
				.getViewport().getVerticalRangeModel().getValue();
		// The ghost keeps the zoomed original size; adding the scroll offsets puts its top-left
		// corner under the pointer in canvas content coordinates.
		rect.x = e.x + xscrolled;
		rect.y = e.y + yscrolled;
		figure.setBounds(rect);
		figure.repaint();
		// The cursor previews the move direction: vertical with Shift, horizontal otherwise,
		// matching what translate will do on the click.
		if ((e.stateMask & SWT.SHIFT) != 0) {
			graphicalViewer.setCursor(Cursors.SIZENS);
		} else {
			graphicalViewer.setCursor(Cursors.SIZEWE);
		}
	}
}
