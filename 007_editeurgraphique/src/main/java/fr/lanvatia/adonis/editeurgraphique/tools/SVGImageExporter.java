/*
 * Writes the diagram and its rulers as SVG to the given stream. The diagram figure comes from the
 * NodePart contents when present, otherwise from the first figure. Its bounds, grown by the
 * rulers' current sizes, define the SVG canvas, and the graphics are translated so that area
 * starts at the origin. All figures are painted from one saved state, then a copy of each ruler is
 * painted at both opposite edges, and the Batik generator streams the document out.
 */
package fr.lanvatia.adonis.editeurgraphique.tools;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerEditPart;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import org.apache.batik.svggen.SVGGraphics2DIOException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;
import org.eclipse.swt.graphics.FontData;

public final class SVGImageExporter {

  private SVGImageExporter() {
  }

  public static void export(AdonisRootEditPart rootEditPart, AdonisRulerComposite rulerComposite, List<IFigure> figures,
      OutputStream outputStream) {

    IFigure graphAdonis = figures.get(0);
    if (rootEditPart.getContents() instanceof NodePart) {
      graphAdonis = ((NodePart) rootEditPart.getContents()).getFigure();
    }

    Rectangle bounds = graphAdonis.getBounds().getCopy();

    EditPart child = rootEditPart;

    while (true) {
      if ((child.getChildren() != null && !child.getChildren().isEmpty())) {
        child = (EditPart) child.getChildren().get(0);
      } else {
        break;
      }
    }

    GraphicalProperties properties = (GraphicalProperties) rootEditPart.getViewer().getProperty("graphicalProperties");
    properties.getOrigine();

    RootEditPart leftRuleRootPart = rulerComposite.getLeft().getContents().getRoot();
    RootEditPart topRuleRootPart = rulerComposite.getTop().getContents().getRoot();

    AdonisRulerEditPart leftRulePart = (AdonisRulerEditPart) leftRuleRootPart.getContents();
    AdonisRulerEditPart topRulePart = (AdonisRulerEditPart) topRuleRootPart.getContents();

    Dimension ruleLeftDimension = leftRulePart.getFigure().getSize();
    Dimension ruleTopDimension = topRulePart.getFigure().getSize();
    // Rectangle.expand grows every side, so bounds (10,10,800,600) with 20-pixel rulers become
    // (-10,-10,840,640).
    bounds.expand(ruleLeftDimension.width, ruleTopDimension.height);

    // The canvas is the expanded area moved to the origin; translating by the negated location
    // then maps diagram coordinates onto it.
    GraphicsSVG graphics = GraphicsSVG.getInstance(bounds.getTranslated(bounds.getLocation().negate()));
    graphics.translate(bounds.getLocation().negate());

    // Use a slightly smaller font than the default one
    FontData[] fds = graphics.getFont().getFontData();
    if (fds.length != 0) {
      FontData fd = fds[0];
      // The height drops by one point but never below 2: a 9-point font becomes 8, and a 2-point
      // font stays 2.
      int h = Math.max(2, fd.getHeight() - 1);
      graphics.setFont(SWTResourceManager.getFont(fd.getName(), h, fd.getStyle()));
    }

    graphics.pushState();
    for (IFigure fig : figures) {
      fig.validate();
      fig.paint(graphics);
      // Restoring to the pushed state gives every figure the same starting translation.
      graphics.restoreState();
    }

    // Adding bounds.x cancels the horizontal shift, so the left ruler starts at the canvas's left
    // edge.
    graphics.translate(bounds.x, 0);
    leftRulePart.getFigure().paint(graphics);
    graphics.restoreState();

    // Subtracting the ruler width puts the second copy flush with the canvas's right edge.
    graphics.translate(bounds.getRight().x - ruleLeftDimension.width, 0);
    leftRulePart.getFigure().paint(graphics);
    graphics.restoreState();

    // Adding bounds.y cancels the vertical shift, so the top ruler starts at the canvas top.
    graphics.translate(0, bounds.y);
    topRulePart.getFigure().paint(graphics);
    graphics.restoreState();

    // Subtracting the ruler height puts the second copy flush with the canvas bottom.
    graphics.translate(0, bounds.getBottom().y - ruleTopDimension.height);
    topRulePart.getFigure().paint(graphics);
    graphics.restoreState();

    graphics.popState();

    try {
      graphics.getSVGGraphics2D().stream(new BufferedWriter(new OutputStreamWriter(outputStream)));
    } catch (SVGGraphics2DIOException e) {
      // Batik's checked I/O exception is rethrown unchecked with the original cause kept.
      throw new RuntimeException("Error while saving image", e);
    }
  }
}
