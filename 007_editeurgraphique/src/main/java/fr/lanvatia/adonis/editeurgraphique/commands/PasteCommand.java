/*
 * Interactive paste for the graphical editor. It takes the edit parts held in the GEF clipboard,
 * either business-object parts or text-zone parts, and lets the user place copies by moving a
 * ghost rectangle and clicking. canExecute fills the shared part lists and the target from the
 * clipboard and the current selection. execute only draws the ghost and registers this object as
 * mouse and key listener. The first mouse-down detaches the listeners and runs copyAndTranslate,
 * which turns the ghost's displacement into a whole-cell offset and performs the copies inside one
 * EMF RecordingCommand; Esc detaches everything without copying.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.controle.Deplacement;
import fr.lanvatia.adonis.core.controle.DeplacementInterditException;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class PasteCommand extends Command implements MouseListener,
		MouseMoveListener, KeyListener {


	/**
	 * Unzoomed bounds of the ghost as first built in execute; mouseMove and copyAndTranslate scale
	 * a copy of it by the current zoom and measure the displacement from it.
	 */
	private Rectangle originalBounds;

	/**
	 * Dotted ghost rectangle shown on the feedback layer from execute until a mouse-down or Esc
	 * removes it.
	 */
	private RectangleFigure figure;

	private final GraphicalViewer graphicalViewer;
	private final IFigure feedbackLayer;

	/**
	 * canExecute fills only one of these two lists, chosen by the type of the first clipboard
	 * element, and leaves the other as it is.
	 */
	private Collection<ObjetMetierPart> objetMetierPartTocopy;
	private Collection<ZoneDeTextePart> zonePartTocopy;
	/**
	 * Selected business-object part and its model: the model is the container that pasted objects
	 * are added to, and the part is reselected after the paste.
	 */
	private ObjetMetierPart parentPart;
	private ObjetMetier target;

	public PasteCommand(final GraphicalViewer gv) {
		this.objetMetierPartTocopy = new ArrayList<ObjetMetierPart>();
		this.zonePartTocopy = new ArrayList<ZoneDeTextePart>();
		this.graphicalViewer = gv;
		feedbackLayer = LayerManager.Helper.find(graphicalViewer
				.getRootEditPart()).getLayer(LayerConstants.FEEDBACK_LAYER);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean canExecute() {
		// The clipboard collection is classified by its first element only and then cast as a
		// whole, so it is expected to hold parts of a single kind.
		Collection<?> tocopy = (Collection<?>) Clipboard.getDefault()
				.getContents();
		if (tocopy == null || tocopy.isEmpty()) {
			return false;
		} else {
			Object firstObj = tocopy.iterator().next();
			if (firstObj instanceof ObjetMetierPart) {
				objetMetierPartTocopy = (Collection<ObjetMetierPart>) tocopy;
			} else if (firstObj instanceof ZoneDeTextePart) {
				zonePartTocopy = (Collection<ZoneDeTextePart>) tocopy;
			} else {
				return false;
			}
			final StructuredSelection selection = (StructuredSelection) graphicalViewer
					.getSelection();
			if (!selection.isEmpty()
					&& selection.getFirstElement() instanceof ObjetMetierPart) {
				parentPart = (ObjetMetierPart) selection.getFirstElement();
				target = (ObjetMetier) parentPart.getModel();
			}
			// Text zones need no target because they are re-added to their own Plateforme, but
			// business objects must have a selected container.
			if (zonePartTocopy.size() == 0) {
				if (parentPart == null || target == null) {
					return false;
				}
			}
			for (ObjetMetierPart p : objetMetierPartTocopy) {
				ObjetMetier obj = (ObjetMetier) p.getModel();

				// Each copied object's own Dispositif must still be in the CREE state and editable
				// by the current user; otherwise the whole paste is refused.
				final Dispositif disp = DispositifUtil.getDispositifFrom(obj);
				if (disp.getEtat() != EtatDispositif.CREE
						|| !DroitsAccesUtil.isDroitsAccesDispositif(
								UtilisateurCourant.getInstance(), disp,
								TypeAction.EDITER)) {
					return false;
				}

				if (!canPaste(obj)) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Enforces the container hierarchy: Individu into PuIndividuel, ParcelleUnitaire into
	 * AbstractBloc, SousBloc into Bloc, Bloc into Dispositif, Dispositif into Plateforme,
	 * ZheAvecEpaisseur into UniteDeParcours. An object of any other type passes. The casts of
	 * target in performCopyObjetMetier rely on these checks.
	 */
	private boolean canPaste(final ObjetMetier obj) {
		if ((obj instanceof Individu) && !(target instanceof PuIndividuel)) {
			return false;
		} else if ((obj instanceof ParcelleUnitaire)
				&& !(target instanceof AbstractBloc)) {
			return false;
		} else if ((obj instanceof SousBloc) && !(target instanceof Bloc)) {
			return false;
		} else if ((obj instanceof Bloc) && !(target instanceof Dispositif)) {
			return false;
		} else if ((obj instanceof Dispositif)
				&& !(target instanceof Plateforme)) {
			return false;
		} else if ((obj instanceof ZheAvecEpaisseur)
				&& !(target instanceof UniteDeParcours)) {
			return false;
		}
		return true;
	}

	/**
	 * Reports undoable as soon as either part list holds something; the model changes themselves
	 * go through the editing domain's command stack in copyAndTranslate.
	 */
	@Override
	public boolean canUndo() {
		if (objetMetierPartTocopy.isEmpty() && zonePartTocopy.isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public void execute() {
		// canExecute runs again here because it is what loads the clipboard parts and the target
		// into the fields.
		if (!canExecute()) {
			return;
		}
		figure = new RectangleFigure();

		feedbackLayer.add(figure);

		// The ghost covers the union of the figure bounds of all copied parts; getCopy on the
		// first keeps union from enlarging that part's own figure bounds.
		Rectangle bounds = null;
		for (final ObjetMetierPart part : objetMetierPartTocopy) {
			if (bounds == null) {
				bounds = part.getFigure().getBounds().getCopy();
			} else {
				bounds.union(part.getFigure().getBounds());
			}
		}
		for (final ZoneDeTextePart zonePart : zonePartTocopy) {
			if (bounds == null) {
				bounds = zonePart.getFigure().getBounds().getCopy();
			} else {
				bounds.union(zonePart.getFigure().getBounds());
			}
		}
		figure.setBounds(bounds);

		FigureUtilities.makeGhostShape(figure);
		figure.setLineStyle(Graphics.LINE_DOT);
		figure.setForegroundColor(ColorConstants.white);

		// Kept apart from figure because mouseMove replaces the figure's bounds on every move;
		// from here on the listeners registered below drive the paste.
		originalBounds = new Rectangle(figure.getBounds());

		((FigureCanvas) graphicalViewer.getControl()).addMouseListener(this);
		((FigureCanvas) graphicalViewer.getControl())
				.addMouseMoveListener(this);
		((FigureCanvas) graphicalViewer.getControl()).addKeyListener(this);
	}

	/**
	 * The ghost's shift from its zoomed original position is multiplied by the viewer's
	 * coefficients, brought back to unzoomed units and rounded to whole cells. Example with zoom
	 * 2, coefficients 1 and cell width 10: original x 100 becomes 200 after scaling, a ghost at x
	 * 260 gives 60, scaling by 1/2 gives 30, and 30 / 10 rounds to 3 cells.
	 */
	private void copyAndTranslate() {
		final GraphicalProperties properties = (GraphicalProperties) graphicalViewer
				.getProperty("graphicalProperties");
		final Point pmove = new Point();
		final double zoom = ((AdonisRootEditPart) graphicalViewer
				.getRootEditPart()).getZoomManager().getZoom();
		// Scaled on a new Rectangle because draw2d's scale changes the rectangle it is called on,
		// which would alter originalBounds.
		final Rectangle originalBoundsWithZoom = new Rectangle(originalBounds)
				.scale(zoom);
		pmove.x = (figure.getBounds().x - originalBoundsWithZoom.x)
				* properties.getCoeffX();
		pmove.y = (figure.getBounds().y - originalBoundsWithZoom.y)
				* properties.getCoeffY();
		// Point.scale also works in place, so pmove itself now holds the unzoomed offset.
		final Point scaledpmove = pmove.scale(1 / zoom);

		final Point newpoint = new Point();
		newpoint.x = (int) Math.round((double) scaledpmove.x
				/ properties.getLargeurMaille());
		newpoint.y = (int) Math.round((double) scaledpmove.y
				/ properties.getHauteurMaille());

		final TransactionalEditingDomain editDomain = EditorUtils
				.getTransactionalEditingDomain();

		// Both kinds of copy and the refresh run in a single RecordingCommand on the transactional
		// editing domain's stack, so the model changes are recorded as one command.
		editDomain.getCommandStack().execute(
				new RecordingCommand(editDomain) {
					@Override
					protected void doExecute() {
						if (objetMetierPartTocopy.size() > 0) {
							performCopyObjetMetier(newpoint);
						}
						if (zonePartTocopy.size() > 0) {
							performZonePartTocopy(newpoint);
						}
						graphicalViewer.getRootEditPart().getContents()
								.refresh();
					}
				});

		// Restores the selection to the paste target after the refresh.
		if (parentPart != null) {
			graphicalViewer.deselectAll();
			final StructuredSelection selection = new StructuredSelection(
					parentPart);
			graphicalViewer.setSelection(selection);
		}
	}

	/**
	 * EcoreUtil.copy copies the object with everything it contains; references to objects outside
	 * that tree, such as a parcel's Traitement, still point to the original ones.
	 */
	private ObjetMetier copyRecursive(final ObjetMetier node) {
		final EObject copy = EcoreUtil.copy(node);
		return (ObjetMetier) copy;
	}

	private void performZonePartTocopy(final Point newpoint) {
		for (final ZoneDeTextePart part : zonePartTocopy) {
			final ZoneDeTexte zoneSource = (ZoneDeTexte) part.getModel();
			final ZoneDeTexte zoneCopy = EcoreUtil
					.copy(zoneSource);

			// The copy goes into the same Plateforme as its source, shifted by the cell offset.
			Plateforme plat = (Plateforme) zoneSource.eContainer();
			plat.getZonesDeTexte().add(zoneCopy);
			zoneCopy.setX(zoneCopy.getX() + newpoint.x);
			zoneCopy.setY(zoneCopy.getY() + newpoint.y);
		}
	}

	private void performCopyObjetMetier(final Point newpoint) {
		final List<ObjetMetier> copied = new ArrayList<ObjetMetier>();

		// Dispositif above the target, used to check treatments and to renumber once the copies
		// are attached.
		Dispositif root = DispositifUtil.getParent(target,
				Dispositif.class);
		for (final ObjetMetierPart part : objetMetierPartTocopy) {
			final ObjetMetier node = (ObjetMetier) part.getModel();
			final ObjetMetier nodeCopy = copyRecursive(node);
			// A Dispositif copy gets a _copie suffix on its name; each type is then appended to
			// the matching list of the target.
			if (node instanceof Dispositif) {
				((Dispositif) nodeCopy).setNom(((Dispositif) nodeCopy).getNom()
						+ "_copie");
				((Plateforme) target).getDispositifs().add(
						(Dispositif) nodeCopy);
			} else if (node instanceof Bloc) {
				((Dispositif) target).getBlocs().add((Bloc) nodeCopy);
			} else if (node instanceof SousBloc) {
				((Bloc) target).getSousBlocs().add((SousBloc) nodeCopy);
			} else if (node instanceof ParcelleUnitaire) {
				// A copied parcel keeps the treatment of its source. When that treatment is not
				// among the target Dispositif's protocol treatments, it is cleared and the user
				// must choose one.
				if (root != null) {
					List<Traitement> traits = root.getProtocoles()
							.getTraitements();
					Traitement t = ((ParcelleUnitaire) nodeCopy)
							.getTraitement();
					if (!traits.contains(t)) {
						((ParcelleUnitaire) nodeCopy).setTraitement(null);

						final ElementListSelectionDialog dialog = new ElementListSelectionDialog(
								Display.getCurrent().getActiveShell(),
								AdonisLabelProvider.getInstance());
						dialog.setTitle("Choix du traitement");
						dialog.setMessage("Vous copiez une Parcelle d'un dispositif \u00e0 un autre. Merci de changer son traitement.");
						dialog.setMultipleSelection(false);
						dialog.setElements(traits.toArray());
						// Cancelling, or not choosing exactly one treatment, skips this parcel: it
						// is neither added to the target nor translated.
						if (dialog.open() != IDialogConstants.OK_ID
								|| dialog.getResult().length != 1) {
							continue;
						}

						((ParcelleUnitaire) nodeCopy)
								.setTraitement((Traitement) dialog.getResult()[0]);
					}
					((AbstractBloc) target).getParcellesUnitaire().add(
							(ParcelleUnitaire) nodeCopy);
				}
			} else if (node instanceof Individu) {

				((PuIndividuel) target).getIndividus()
						.add((Individu) nodeCopy);
			} else if (node instanceof ZheAvecEpaisseur) {
				((UniteDeParcours) target).getZheAvecEpaisseurs().add(
						(ZheAvecEpaisseur) nodeCopy);
			}
			copied.add(nodeCopy);
		}
		// Numbers are recalculated for the whole target Dispositif once all copies are attached.
		IdGeneratorService.recalculeNumeros(root);

		final Deplacement d = new Deplacement();
		Deplacement.SensDeplacement sens;

		// Holding shift during the paste makes the translation vertical; otherwise it is
		// horizontal.
		if ((Boolean) graphicalViewer.getProperty("shiftPressed")) {
			sens = Deplacement.SensDeplacement.Vertical;
		} else {
			sens = Deplacement.SensDeplacement.Horizontal;
		}
		// The flag is cleared in finally, so it is reset whether the translation succeeds or is
		// refused.
		ObjetMetierPart.setWaitForRefresh(true);
		try {
			d.translation(copied, newpoint.x, newpoint.y, sens);
		} catch (DeplacementInterditException e) {
			MessageDialog.openError(graphicalViewer.getControl().getShell(),
					"D\u00e9placement interdit",
					"Cette action provoque un d\u00e9placement non autoris\u00e9.");
			AbstractAdonisHandler.cancelCommand("fr.lanvatia.editeurgraphique",
					"D\u00e9placement interdit");
			return;
		} finally {
			ObjetMetierPart.setWaitForRefresh(false);
		}
	}

	@Override
	public void mouseDoubleClick(MouseEvent e) {
		return;
	}

	/**
	 * The first click ends placement. Listeners are removed before copying so later clicks do not
	 * paste again, and the ghost is taken off the feedback layer.
	 */
	@Override
	public void mouseDown(MouseEvent e) {
		((FigureCanvas) graphicalViewer.getControl())
				.removeMouseListener(this);
		((FigureCanvas) graphicalViewer.getControl()).removeMouseMoveListener(this);
		((FigureCanvas) graphicalViewer.getControl()).removeKeyListener(this);

		feedbackLayer.remove(figure);
		feedbackLayer.repaint();

		copyAndTranslate();
	}

	@Override
	public void mouseUp(MouseEvent e) {
		return;
	}

	@Override
	public void mouseMove(MouseEvent e) {
		// Moves to negative coordinates are ignored, leaving the ghost at its last position.
		if (e.x < 0 || e.y < 0) {
			return;
		}
		Rectangle rect = new Rectangle(originalBounds);
		final double zoom = ((AdonisRootEditPart) graphicalViewer
				.getRootEditPart()).getZoomManager().getZoom();
		rect = rect.scale(zoom);

		// Scroll offsets turn the mouse position, which is relative to the control, into canvas
		// coordinates; the ghost's size follows the current zoom.
		final int xscrolled = ((FigureCanvas) graphicalViewer.getControl())
				.getViewport().getHorizontalRangeModel().getValue();
		final int yscrolled = ((FigureCanvas) graphicalViewer.getControl())
				.getViewport().getVerticalRangeModel().getValue();

		rect.x = (e.x + xscrolled);
		rect.y = (e.y + yscrolled);

		figure.setBounds(rect);
		figure.repaint();
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Esc aborts the paste: listeners are detached and the ghost is removed if still shown,
		// with no model change.
		if (e.keyCode == SWT.ESC) {
			((FigureCanvas) graphicalViewer.getControl())
					.removeMouseListener(this);
			((FigureCanvas) graphicalViewer.getControl())
					.removeMouseMoveListener(this);
			((FigureCanvas) graphicalViewer.getControl()).removeKeyListener(this);

			if (feedbackLayer.getChildren().contains(figure)) {
				feedbackLayer.remove(figure);
			}
			feedbackLayer.repaint();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		return;
	}

}
