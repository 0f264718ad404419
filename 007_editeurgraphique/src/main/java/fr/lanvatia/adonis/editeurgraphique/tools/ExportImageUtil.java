/*
 * Renders the diagram with its rulers into an encoded raster image. createImageWithRuler sizes the
 * image as the diagram plus two ruler thicknesses on each axis and shrinks it when it exceeds the
 * given maximum width or height. It then calls drawToImageWithRuler, which paints the figures,
 * then the top ruler twice and the left ruler twice. The image is encoded in the requested SWT
 * format and returned as bytes. Both methods take the diagram figure from the NodePart contents
 * when present, otherwise from the first figure, and refresh the root edit part at the end.
 */
package fr.lanvatia.adonis.editeurgraphique.tools;

import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerEditPart;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.RootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

public final class ExportImageUtil {


  private ExportImageUtil() {
  }

  /**
   * A widthMax or heightMax of zero or less means no limit on that axis; figures must be non-empty
   * and its first element must have a parent.
   */
  public static byte[] createImageWithRuler(AdonisRootEditPart rootEditPart, AdonisRulerComposite rulerComposite, int format,
      Device device, List<IFigure> figures, int widthMax, int heightMax) {

    IFigure graphAdonis = figures.get(0);
    if (rootEditPart.getContents() instanceof NodePart) {
      graphAdonis = ((NodePart) rootEditPart.getContents()).getFigure();
    }

    ByteArrayOutputStream result = new ByteArrayOutputStream();
    RootEditPart leftRuleRootPart = rulerComposite.getLeft().getContents().getRoot();
    RootEditPart topRuleRootPart = rulerComposite.getTop().getContents().getRoot();
    AdonisRulerEditPart leftRulePart = (AdonisRulerEditPart) leftRuleRootPart.getContents();
    AdonisRulerEditPart topRulePart = (AdonisRulerEditPart) topRuleRootPart.getContents();
    Dimension ruleLeftDimension = leftRulePart.getFigure().getPreferredSize();
    Dimension ruleTopDimension = topRulePart.getFigure().getPreferredSize();

    Dimension diagramDimension = graphAdonis.getSize();
    Dimension globalDimension = new Dimension(diagramDimension);

    // Each ruler is counted twice because a copy is painted on both sides: an 800x600 diagram with
    // 20-pixel rulers gives 840x640.
    globalDimension = globalDimension.expand(ruleLeftDimension.width * 2, ruleTopDimension.height * 2);
    figures.get(0).getParent().setSize(diagramDimension);
    figures.get(0).getParent().repaint();


    Image image = null;
    GC gc = null;
    SWTGraphics g = null;
    try {

      int width = globalDimension.width;
      int height = globalDimension.height;

      double scale = 1d;
      if (widthMax > 0 && width > widthMax) {
        scale = ((float) widthMax) / ((float) width);
        width = widthMax;
      }

      if (heightMax > 0 && height > heightMax) {
        double vScale = ((float) heightMax) / ((float) height);
        // Keeping the smaller ratio makes the stricter limit decide the scale for both axes.
        if (vScale < scale)
          scale = vScale;
        height = heightMax;
      }

      // Both sides are recomputed from one scale to keep the aspect ratio: 840x640 with limits 420
      // and 480 gives scales 0.5 and 0.75, so 0.5 is kept and the image is 420x320.
      if (scale < 1d) {
        width = (int) Math.round(globalDimension.width * scale);
        height = (int) Math.round(globalDimension.height * scale);
      }

      image = new Image(device, width, height);

      gc = new GC(image);
      g = new SWTGraphics(gc);
      gc.setAntialias(SWT.ON);

      if (scale < 1d) {
        // Scaling the graphics shrinks all painting to fit the smaller image without changing the
        // figures.
        g.scale(scale);
      }

      drawToImageWithRuler(rootEditPart, rulerComposite, figures, g);
      ImageLoader imageLoader = new ImageLoader();
      imageLoader.data = new ImageData[] { image.getImageData() };
      imageLoader.save(result, format);
      rootEditPart.refresh();
    } finally {
      // Disposed in reverse order of creation, and released even when drawing or encoding throws.
      if (g != null) {
        g.dispose();
      }
      if (gc != null) {
        gc.dispose();
      }
      if (image != null) {
        image.dispose();
      }
    }

    return result.toByteArray();
  }

  /**
   * Paints into any Graphics supplied by the caller, who keeps ownership of it; the current
   * translation of that Graphics is the image origin.
   */
  public static void drawToImageWithRuler(AdonisRootEditPart rootEditPart, AdonisRulerComposite rulerComposite,
      List<IFigure> figures, Graphics swtGraphics) {

    IFigure graphAdonis = figures.get(0);
    if (rootEditPart.getContents() instanceof NodePart) {
      graphAdonis = ((NodePart) rootEditPart.getContents()).getFigure();
    }

    RootEditPart leftRuleRootPart = rulerComposite.getLeft().getContents().getRoot();
    RootEditPart topRuleRootPart = rulerComposite.getTop().getContents().getRoot();
    AdonisRulerEditPart leftRulePart = (AdonisRulerEditPart) leftRuleRootPart.getContents();
    AdonisRulerEditPart topRulePart = (AdonisRulerEditPart) topRuleRootPart.getContents();
    Dimension ruleLeftDimension = leftRulePart.getFigure().getPreferredSize();
    Dimension ruleTopDimension = topRulePart.getFigure().getPreferredSize();
    Dimension diagramDimension = graphAdonis.getSize();
    figures.get(0).getParent().setSize(diagramDimension);
    figures.get(0).getParent().repaint();


    // dx and dy cancel the diagram's own offset so its top-left corner lands just right of the
    // left ruler and just below the top ruler.
    int dx = 0 - graphAdonis.getBounds().x;
    int dy = 0 - graphAdonis.getBounds().y;

    swtGraphics.translate(dx + ruleLeftDimension.width, dy + ruleTopDimension.height);
    // The state saved here holds the diagram translation; each restoreState returns to it, so
    // every figure and ruler copy starts from the same origin.
    swtGraphics.pushState();
    for (IFigure fig : figures) {
      fig.validate();
      fig.paint(swtGraphics);
      swtGraphics.restoreState();
    }
    swtGraphics.restoreState();

    // Moving up by the ruler height plus dy puts the top ruler at the image top, shifted right
    // like the diagram.
    swtGraphics.translate(0, -dy - ruleTopDimension.height);
    topRulePart.getFigure().paint(swtGraphics);

    // The second top ruler copy goes one diagram height plus one ruler height further down, below
    // the diagram.
    swtGraphics.translate(0, graphAdonis.getBounds().height + ruleTopDimension.height);
    topRulePart.getFigure().paint(swtGraphics);
    swtGraphics.restoreState();


    // Moving left by the ruler width plus dx puts the left ruler at the image's left edge, level
    // with the diagram.
    swtGraphics.translate(-dx - ruleLeftDimension.width, 0);
    leftRulePart.getFigure().paint(swtGraphics);
    swtGraphics.restoreState();

    // The second left ruler copy starts 2 pixels past the diagram's right side.
    swtGraphics.translate(graphAdonis.getBounds().width + 2, 0);
    leftRulePart.getFigure().paint(swtGraphics);
    swtGraphics.popState();

    rootEditPart.refresh();
  }

}
