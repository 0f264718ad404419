/*
 * Exports the diagram shown in the ruler composite to a PNG or SVG file chosen by the user. run
 * proposes a file name from the root model and collects the printable layers' figures plus the
 * grid layer. It forces the zoom to 1 while drawing. The figures go to SVGImageExporter or
 * ExportImageUtil, depending on the chosen filter. Any failure is reported in an error dialog and
 * logged instead of being thrown.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.tools.ExportImageUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.SVGImageExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.GridLayer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

public class ExportImageAction extends Action {
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.ExportImageAction";
	/**
	 * Used only to get the display device for the PNG rendering.
	 */
	private final GraphicalViewer viewer;

	// Pour trouver le sous composant de rules ou se trouve le graphique
	// pour regarder si les regles sont affichs ou pas
	private final AdonisRulerComposite rulerComposite;

	public ExportImageAction(GraphicalViewer viewer, AdonisRulerComposite rulerComposite) {
		this.viewer = viewer;
		this.rulerComposite = rulerComposite;
		setText("Export Png");
		setId(ID);
	}

	@Override
	public void run() {
		// Affichage d'un FileDialog permettant de
		// choisir ou sauvegarder l'image
		final AdonisRootEditPart diagramRootPart = (AdonisRootEditPart) this.rulerComposite.getDiagramViewer().getContents().getRoot();
		final ObjetMetierPart diagramPart = (ObjetMetierPart) diagramRootPart.getContents();
		// The suggested name is the model's simple class name, a space, then its label text.
		final String filename = diagramPart.getModel().getClass().getSimpleName() + " " + AdonisLabelProvider.getInstance().getText(diagramPart.getModel());

		FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
		dialog.setFileName(filename);
		dialog.setFilterNames(new String[] { "Bitmap (*.png)", "Vectoriel (*.svg)" });
		// Filter index 0 is PNG and 1 is SVG; the same index later picks both the extension and
		// the exporter.
		dialog.setFilterExtensions(new String[] { "*.png", "*.svg" });
		dialog.setText("Emplacement du fichier à exporter (Editeur graphique actif)");
		final String path = dialog.open();
		if (path != null) {
			final Device device = this.viewer.getControl().getDisplay();

			List<IFigure> figures = new ArrayList<IFigure>();
			LayeredPane layer = diagramRootPart.getPrintableLayers();
			// Children of the printable layers are exported, with the grid layer appended when the
			// root part has one.
			for (Object fig : layer.getChildren()) {
				figures.add((IFigure) fig);
			}

			GridLayer grid = diagramRootPart.getGridLayer();
			if (grid != null) {
				figures.add(grid);
			}

			try {
				final File file = new File(path);
				String fullFilename = file.getAbsolutePath();
				String extension = ".png";
				if (dialog.getFilterIndex() == 1) {
					extension = ".svg";
				}
				// The extension is appended when missing: "plan" with the SVG filter becomes
				// "plan.svg", and "plan.png" with the SVG filter becomes "plan.png.svg".
				if (!fullFilename.endsWith(extension)) {
					fullFilename += extension;
				}

				final FileOutputStream fos = new FileOutputStream(fullFilename);
				try {

					// The current zoom is saved and reset to 1 so the image is drawn at natural
					// size, then restored after the export.
					double zoom = 1;
					if (diagramRootPart.getZoomManager() != null) {
						zoom = diagramRootPart.getZoomManager().getZoom();
						diagramRootPart.getZoomManager().setZoom(1);
						diagramRootPart.refresh();
					}

					// On teste si on a besoin d'un PNG ou SVG
					if (dialog.getFilterIndex() == 1) {
						SVGImageExporter.export(diagramRootPart, this.rulerComposite, figures, fos);
					} else {
						byte[] bytes = ExportImageUtil.createImageWithRuler(diagramRootPart, rulerComposite, 5, device, figures, 4000, 4000);
						fos.write(bytes);
					}

					if (diagramRootPart.getZoomManager() != null) {
						diagramRootPart.getZoomManager().setZoom(zoom);
						diagramRootPart.refresh();
					}
				} finally {
					// The stream is closed in finally, even when the export fails.
					fos.close();

				}

			} catch (final Throwable e) {
				MessageDialog.openError(rulerComposite.getShell(), "Erreur lors de la génération de l'image", "Impossible de créer l'image l'erreur suivante a été générée:\n"
						+ e.getClass().getName() + ":    " + e.getLocalizedMessage());
				EditeurGraphiqueActivator.getLogger().logError(e);
			}
		}
	}
}
