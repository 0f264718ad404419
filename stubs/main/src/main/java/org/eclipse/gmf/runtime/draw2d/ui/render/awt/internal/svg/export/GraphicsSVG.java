// Stands in for GMF's org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG (not served):
// a draw2d Graphics that draws onto Batik's SVGGraphics2D.
package org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export;

import java.awt.BasicStroke;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.batik.svggen.ImageHandlerBase64Encoder;
import org.apache.batik.svggen.SVGGeneratorContext;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGGraphics2DIOException;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.w3c.dom.Document;

/**
 * Draws with draw2d calls on an SVG document (getSVGGraphics2D().stream writes it). Text and
 * colours follow SWT: draw* use the foreground colour, fill* the background colour, text is placed
 * by its top-left corner.
 */
public class GraphicsSVG extends Graphics {

	/** What pushState saves. */
	private static final class State {
		AffineTransform transform;
		Shape clip;
		Color foreground, background;
		Font font;
		int lineWidth, lineStyle, lineCap, lineJoin, alpha, antialias, textAntialias;
		int[] dash;
		boolean xor;
		double scale;
	}

	private final SVGGraphics2D svg;

	private final Deque<State> states = new ArrayDeque<State>();

	private State state = new State();

	/** A graphics whose SVG canvas is the view port (drawing at its location lands at 0,0). */
	public static GraphicsSVG getInstance(Rectangle viewPort) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation()
					.createDocument("http://www.w3.org/2000/svg", "svg", null); //$NON-NLS-1$ //$NON-NLS-2$
			SVGGeneratorContext context = SVGGeneratorContext.createDefault(document);
			// images are embedded as PNG written by javax.imageio (Batik's own PNG codec is not on the class path)
			context.setImageHandler(new ImageHandlerBase64Encoder() {
				public void encodeImage(RenderedImage image, OutputStream out) throws SVGGraphics2DIOException {
					try {
						ImageIO.write(image, "png", out); //$NON-NLS-1$
					} catch (IOException e) {
						throw new SVGGraphics2DIOException(e);
					}
				}
			});
			return new GraphicsSVG(new SVGGraphics2D(context, false), viewPort);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private GraphicsSVG(SVGGraphics2D svg, Rectangle viewPort) {
		this.svg = svg;
		svg.setSVGCanvasSize(new java.awt.Dimension(viewPort.width, viewPort.height));
		svg.translate(-viewPort.x, -viewPort.y);
		svg.setClip(viewPort.x, viewPort.y, viewPort.width, viewPort.height);
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		state.foreground = display.getSystemColor(SWT.COLOR_BLACK);
		state.background = display.getSystemColor(SWT.COLOR_WHITE);
		state.font = display.getSystemFont();
		state.lineStyle = SWT.LINE_SOLID;
		state.lineCap = SWT.CAP_FLAT;
		state.lineJoin = SWT.JOIN_MITER;
		state.alpha = 255;
		state.antialias = SWT.DEFAULT;
		state.textAntialias = SWT.DEFAULT;
		state.scale = 1;
		svg.setFont(awtFont(state.font));
	}

	public SVGGraphics2D getSVGGraphics2D() {
		return svg;
	}

	// --- state

	private State copy() {
		State s = copyOf(state);
		s.transform = svg.getTransform();
		s.clip = svg.getClip();
		return s;
	}

	private void apply(State saved) {
		state = copyOf(saved);
		svg.setTransform(saved.transform);
		svg.setClip(saved.clip);
		svg.setFont(awtFont(state.font));
		setAntialias(state.antialias);
		setTextAntialias(state.textAntialias);
	}

	private static State copyOf(State s) {
		State c = new State();
		c.transform = s.transform;
		c.clip = s.clip;
		c.foreground = s.foreground;
		c.background = s.background;
		c.font = s.font;
		c.lineWidth = s.lineWidth;
		c.lineStyle = s.lineStyle;
		c.lineCap = s.lineCap;
		c.lineJoin = s.lineJoin;
		c.alpha = s.alpha;
		c.antialias = s.antialias;
		c.textAntialias = s.textAntialias;
		c.dash = s.dash;
		c.xor = s.xor;
		c.scale = s.scale;
		return c;
	}

	public void pushState() {
		states.push(copy());
	}

	public void restoreState() {
		apply(states.peek());
	}

	public void popState() {
		apply(states.pop());
	}

	public void dispose() {
		states.clear();
	}

	// --- conversions

	private java.awt.Color awt(Color color) {
		RGB rgb = color.getRGB();
		return new java.awt.Color(rgb.red, rgb.green, rgb.blue, state.alpha);
	}

	private static java.awt.Font awtFont(Font font) {
		FontData data = font.getFontData()[0];
		int style = ((data.getStyle() & SWT.BOLD) != 0 ? java.awt.Font.BOLD : 0)
				| ((data.getStyle() & SWT.ITALIC) != 0 ? java.awt.Font.ITALIC : 0);
		// SWT heights are points; the SVG user unit is the screen pixel
		float size = data.getHeight() * font.getDevice().getDPI().y / 72f;
		return new java.awt.Font(data.getName(), style, 1).deriveFont(size);
	}

	private static BufferedImage awt(Image image) {
		ImageData data = image.getImageData();
		BufferedImage result = new BufferedImage(data.width, data.height, BufferedImage.TYPE_INT_ARGB);
		ImageData mask = data.getTransparencyType() == SWT.TRANSPARENCY_MASK ? data.getTransparencyMask() : null;
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				int pixel = data.getPixel(x, y);
				RGB rgb = data.palette.getRGB(pixel);
				int a = data.alphaData != null || data.alpha != -1 ? data.getAlpha(x, y)
						: mask != null ? (mask.getPixel(x, y) == 0 ? 0 : 255)
								: data.transparentPixel == pixel ? 0 : 255;
				result.setRGB(x, y, (a << 24) | (rgb.red << 16) | (rgb.green << 8) | rgb.blue);
			}
		}
		return result;
	}

	/** Sets the foreground colour and the stroke of the current line attributes. */
	private Graphics2D draw() {
		svg.setPaint(awt(state.foreground));
		float width = Math.max(1, state.lineWidth);
		float[] dash = null;
		switch (state.lineStyle) {
		case SWT.LINE_DASH:
			dash = new float[] { 18, 6 };
			break;
		case SWT.LINE_DOT:
			dash = new float[] { 3, 3 };
			break;
		case SWT.LINE_DASHDOT:
			dash = new float[] { 9, 6, 3, 6 };
			break;
		case SWT.LINE_DASHDOTDOT:
			dash = new float[] { 9, 3, 3, 3, 3, 3 };
			break;
		case SWT.LINE_CUSTOM:
			if (state.dash != null) {
				dash = new float[state.dash.length];
				for (int i = 0; i < dash.length; i++) {
					dash[i] = state.dash[i];
				}
			}
			break;
		default:
		}
		if (dash != null && state.lineStyle != SWT.LINE_CUSTOM) {
			for (int i = 0; i < dash.length; i++) {
				dash[i] *= width;
			}
		}
		int cap = state.lineCap == SWT.CAP_ROUND ? BasicStroke.CAP_ROUND
				: state.lineCap == SWT.CAP_SQUARE ? BasicStroke.CAP_SQUARE : BasicStroke.CAP_BUTT;
		int join = state.lineJoin == SWT.JOIN_ROUND ? BasicStroke.JOIN_ROUND
				: state.lineJoin == SWT.JOIN_BEVEL ? BasicStroke.JOIN_BEVEL : BasicStroke.JOIN_MITER;
		svg.setStroke(new BasicStroke(width, cap, join, 10f, dash, 0f));
		return svg;
	}

	private Graphics2D fill() {
		svg.setPaint(awt(state.background));
		return svg;
	}

	// --- clip and transform

	public void clipRect(Rectangle r) {
		svg.clipRect(r.x, r.y, r.width, r.height);
	}

	public void setClip(Rectangle r) {
		svg.setClip(r.x, r.y, r.width, r.height);
	}

	public Rectangle getClip(Rectangle rect) {
		java.awt.Rectangle clip = svg.getClipBounds();
		rect.x = clip.x;
		rect.y = clip.y;
		rect.width = clip.width;
		rect.height = clip.height;
		return rect;
	}

	public void translate(int dx, int dy) {
		svg.translate(dx, dy);
	}

	public void translate(float dx, float dy) {
		svg.translate(dx, dy);
	}

	public void scale(double amount) {
		svg.scale(amount, amount);
		state.scale *= amount;
	}

	public void scale(float horizontal, float vertical) {
		svg.scale(horizontal, vertical);
	}

	public void rotate(float degrees) {
		svg.rotate(Math.toRadians(degrees));
	}

	public double getAbsoluteScale() {
		return state.scale;
	}

	// --- attributes

	public Color getBackgroundColor() {
		return state.background;
	}

	public void setBackgroundColor(Color color) {
		state.background = color;
	}

	public Color getForegroundColor() {
		return state.foreground;
	}

	public void setForegroundColor(Color color) {
		state.foreground = color;
	}

	public Font getFont() {
		return state.font;
	}

	public void setFont(Font font) {
		state.font = font;
		svg.setFont(awtFont(font));
	}

	public FontMetrics getFontMetrics() {
		return FigureUtilities.getFontMetrics(state.font);
	}

	public int getLineStyle() {
		return state.lineStyle;
	}

	public void setLineStyle(int style) {
		state.lineStyle = style;
	}

	public int getLineWidth() {
		return state.lineWidth;
	}

	public void setLineWidth(int width) {
		state.lineWidth = width;
	}

	public int getLineCap() {
		return state.lineCap;
	}

	public void setLineCap(int cap) {
		state.lineCap = cap;
	}

	public int getLineJoin() {
		return state.lineJoin;
	}

	public void setLineJoin(int join) {
		state.lineJoin = join;
	}

	public void setLineDash(int[] dash) {
		state.dash = dash;
		state.lineStyle = SWT.LINE_CUSTOM;
	}

	public int getAlpha() {
		return state.alpha;
	}

	public void setAlpha(int alpha) {
		state.alpha = alpha;
	}

	public int getAntialias() {
		return state.antialias;
	}

	public void setAntialias(int value) {
		state.antialias = value;
		svg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, value == SWT.ON ? RenderingHints.VALUE_ANTIALIAS_ON
				: value == SWT.OFF ? RenderingHints.VALUE_ANTIALIAS_OFF : RenderingHints.VALUE_ANTIALIAS_DEFAULT);
	}

	public int getTextAntialias() {
		return state.textAntialias;
	}

	public void setTextAntialias(int value) {
		state.textAntialias = value;
		svg.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				value == SWT.ON ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON
						: value == SWT.OFF ? RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
								: RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
	}

	/** Kept only: SVG has no XOR drawing. */
	public boolean getXORMode() {
		return state.xor;
	}

	public void setXORMode(boolean xor) {
		state.xor = xor;
	}

	// --- drawing

	public void drawArc(int x, int y, int w, int h, int offset, int length) {
		draw().drawArc(x, y, w, h, offset, length);
	}

	public void fillArc(int x, int y, int w, int h, int offset, int length) {
		fill().fillArc(x, y, w, h, offset, length);
	}

	public void drawFocus(int x, int y, int w, int h) {
		int style = state.lineStyle;
		state.lineStyle = SWT.LINE_DOT;
		draw().drawRect(x, y, w, h);
		state.lineStyle = style;
	}

	public void drawImage(Image image, int x, int y) {
		svg.drawImage(awt(image), x, y, null);
	}

	public void drawImage(Image image, int sx, int sy, int sw, int sh, int tx, int ty, int tw, int th) {
		svg.drawImage(awt(image), tx, ty, tx + tw, ty + th, sx, sy, sx + sw, sy + sh, null);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		draw().drawLine(x1, y1, x2, y2);
	}

	public void drawOval(int x, int y, int w, int h) {
		draw().drawOval(x, y, w, h);
	}

	public void fillOval(int x, int y, int w, int h) {
		fill().fillOval(x, y, w, h);
	}

	public void drawPolygon(PointList points) {
		int[] xy = points.toIntArray();
		draw().drawPolygon(xs(xy), ys(xy), xy.length / 2);
	}

	public void fillPolygon(PointList points) {
		int[] xy = points.toIntArray();
		fill().fillPolygon(xs(xy), ys(xy), xy.length / 2);
	}

	public void drawPolyline(PointList points) {
		int[] xy = points.toIntArray();
		draw().drawPolyline(xs(xy), ys(xy), xy.length / 2);
	}

	private static int[] xs(int[] xy) {
		int[] xs = new int[xy.length / 2];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = xy[2 * i];
		}
		return xs;
	}

	private static int[] ys(int[] xy) {
		int[] ys = new int[xy.length / 2];
		for (int i = 0; i < ys.length; i++) {
			ys[i] = xy[2 * i + 1];
		}
		return ys;
	}

	public void drawRectangle(int x, int y, int w, int h) {
		draw().drawRect(x, y, w, h);
	}

	public void fillRectangle(int x, int y, int w, int h) {
		fill().fillRect(x, y, w, h);
	}

	public void drawRoundRectangle(Rectangle r, int arcWidth, int arcHeight) {
		draw().drawRoundRect(r.x, r.y, r.width, r.height, arcWidth, arcHeight);
	}

	public void fillRoundRectangle(Rectangle r, int arcWidth, int arcHeight) {
		fill().fillRoundRect(r.x, r.y, r.width, r.height, arcWidth, arcHeight);
	}

	/** From the foreground colour to the background colour, top to bottom or left to right. */
	public void fillGradient(int x, int y, int w, int h, boolean vertical) {
		svg.setPaint(new GradientPaint(x, y, awt(state.foreground), vertical ? x : x + w, vertical ? y + h : y,
				awt(state.background)));
		svg.fillRect(x, y, w, h);
	}

	public void drawString(String s, int x, int y) {
		svg.setPaint(awt(state.foreground));
		svg.drawString(s, x, y + svg.getFontMetrics().getAscent());
	}

	public void fillString(String s, int x, int y) {
		java.awt.FontMetrics metrics = svg.getFontMetrics();
		fill().fillRect(x, y, metrics.stringWidth(s), metrics.getHeight());
		drawString(s, x, y);
	}

	/** Text over several lines (\n), tabs expanded. */
	public void drawText(String s, int x, int y) {
		int lineHeight = svg.getFontMetrics().getHeight();
		String[] lines = s.replace("\t", "        ").split("\r?\n", -1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int i = 0; i < lines.length; i++) {
			drawString(lines[i], x, y + i * lineHeight);
		}
	}

	public void fillText(String s, int x, int y) {
		java.awt.FontMetrics metrics = svg.getFontMetrics();
		String[] lines = s.replace("\t", "        ").split("\r?\n", -1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		int width = 0;
		for (String line : lines) {
			width = Math.max(width, metrics.stringWidth(line));
		}
		fill().fillRect(x, y, width, lines.length * metrics.getHeight());
		drawText(s, x, y);
	}
}
