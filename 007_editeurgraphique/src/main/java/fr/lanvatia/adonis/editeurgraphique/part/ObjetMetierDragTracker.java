/*
 * Drag tracker that allows a move only while the pointer location has both coordinates at least
 * 20, and deactivates itself otherwise. On mouse up it stores whether Shift was held in the viewer
 * property "shiftPressed". It keeps one TranslateCommand in a compound command before running it.
 * Its static snapPoint, also used by FlecheNordPart, lets the target's SnapToHelper adjust the
 * move delta.
 */
package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.editeurgraphique.editpolicies.TranslateCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.SnapToHelper;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.handles.HandleBounds;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.swt.events.MouseEvent;

/**
 * Drag tracker qui autorise ou non les mouvements à partir d'une certaine
 * position
 */
public class ObjetMetierDragTracker extends DragEditPartsTracker {

	/** L'éditeur viewer **/
	private final EditPartViewer editPartViewer;

	/**
	 * Constructeur
	 * 
	 * @param sourceEditPart
	 *            : le editpart source
	 */
	public ObjetMetierDragTracker(final EditPart sourceEditPart) {
		super(sourceEditPart);
		// Kept so mouseUp can write the "shiftPressed" property on the source's viewer.
		editPartViewer = sourceEditPart.getViewer();
	}

	@Override
	protected boolean isMove() {
		// Example: location (25, 30) is a move; (25, 10) deactivates the tracker and returns
		// false.
		if (getLocation().x >= 20 && getLocation().y >= 20) {
			return true;
		} 
		deactivate();
		return false;
	}

	@Override
	public void mouseUp(MouseEvent me, EditPartViewer viewer) {
		// on enregistre le fait que shift a été enfoncé, cela demeurera jusqu'au
		// prochain mouseUp
		if ((me.stateMask & org.eclipse.swt.SWT.SHIFT) != 0) {
			// The value stays until the next mouseUp overwrites it.
			editPartViewer.setProperty("shiftPressed", true);
		} else {
			editPartViewer.setProperty("shiftPressed", false);
		}
		super.mouseUp(me, viewer);
	}

	@Override
	protected boolean handleDragInProgress() {
		try {

			// Any exception from the superclass is caught, and the drag step then counts as not
			// handled (false).
			return super.handleDragInProgress();
		} catch (final Exception e) {

		}
		return false;
	}

	@Override
	protected void executeCommand(Command command) {
		if (command instanceof CompoundCommand) {

			final CompoundCommand compoundCmd = (CompoundCommand) command;
			TranslateCommand translateCommandFound = null;

			// Every TranslateCommand after the first is collected for removal.
			final List<Object> cmdToDelete = new ArrayList<Object>();
			// Nettoie la commande des commandes redondantes pour conserver
			// une seule fois chaque element à déplacer
			for (int i = 0; i < compoundCmd.getCommands().size(); i++) {
				final Object cmd = compoundCmd.getCommands().get(i);
				if (cmd instanceof TranslateCommand) {
					if (translateCommandFound == null) {
						translateCommandFound = (TranslateCommand) cmd;
					} else {
						cmdToDelete.add(cmd);
					}
				}
			}
			// removeAll removes every matching entry; if the first command's own instance also
			// appears later, it is removed too. Example: [A, T, T] gives [A].
			compoundCmd.getCommands().removeAll(cmdToDelete);
			
			if (translateCommandFound != null && 
					!compoundCmd.getCommands().contains(translateCommandFound)) {
				// The kept TranslateCommand is put back at the end when removeAll took it out, so
				// [A] becomes [A, T].
				compoundCmd.getCommands().add(translateCommandFound);
			}
		}
		super.executeCommand(command);
	}

	@Override
	protected void updateTargetRequest() {
		// Same threshold as isMove.
		if (getLocation().x >= 20 && getLocation().y >= 20) {
			repairStartLocation();
			final ChangeBoundsRequest request = (ChangeBoundsRequest) getTargetRequest();
			request.setEditParts(getOperationSet());

			final Dimension d = getDragMoveDelta();
			request.setConstrainedMove(false);
			final Point delta = new Point(d.width, d.height);
			// Extended data is cleared on each update, so entries from the previous mouse position
			// are not carried over.
			request.getExtendedData().clear();
			request.setMoveDelta(delta);
			snapPoint(request, getSourceEditPart(), getTargetEditPart(), getCurrentInput().isAltKeyDown());
			request.setLocation(getLocation());
			request.setType(getCommandName());
		} else {
			deactivate();
		}
	}

	/**
	 * Magnetisme du deplacement, tel que DragEditPartsTracker le fait (GEF 3.2 n'a pas de
	 * snapPoint(ChangeBoundsRequest)) : le SnapToHelper de la cible corrige le deplacement des
	 * figures deplacees, sauf si Alt est enfonce.
	 */
	static void snapPoint(ChangeBoundsRequest request, EditPart source, EditPart target, boolean ignoreSnap) {
		final SnapToHelper snapToHelper = target == null ? null : target.getAdapter(SnapToHelper.class);
		// Snapping needs a target that adapts to SnapToHelper and Alt not held; otherwise the move
		// delta is left as is.
		if (snapToHelper == null || ignoreSnap) {
			return;
		}
		final PrecisionRectangle sourceRect = absoluteBounds(source);
		PrecisionRectangle compoundRect = null;
		// compoundRect is the union of the absolute bounds of the request's edit parts, which both
		// callers set just before this call.
		for (final Object part : request.getEditParts()) {
			final PrecisionRectangle rect = absoluteBounds((EditPart) part);
			compoundRect = compoundRect == null ? rect : compoundRect.union(rect);
		}
		final PrecisionPoint preciseDelta = new PrecisionPoint(request.getMoveDelta());
		// Both rectangles are moved by the proposed delta, so the helper snaps them where they
		// would land; it adjusts preciseDelta, which is then written back to the request.
		sourceRect.translate(preciseDelta);
		compoundRect.translate(preciseDelta);
		snapToHelper.snapPoint(request, PositionConstants.HORIZONTAL | PositionConstants.VERTICAL,
				new PrecisionRectangle[] { sourceRect, compoundRect }, preciseDelta);
		request.setMoveDelta(preciseDelta);
	}

	/** Limites absolues de la figure d'un part, celles des poignees si elle en a. */
	private static PrecisionRectangle absoluteBounds(EditPart part) {
		final IFigure figure = ((GraphicalEditPart) part).getFigure();
		// Handle bounds are used when the figure provides them; translating to absolute
		// coordinates lets rectangles from different parents be compared.
		final PrecisionRectangle rect = new PrecisionRectangle(figure instanceof HandleBounds ? ((HandleBounds) figure).getHandleBounds() : figure.getBounds());
		figure.translateToAbsolute(rect);
		return rect;
	}
}
