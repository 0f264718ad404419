// Stands in for WindowBuilder's generated helper com.swtdesigner.SWTResourceManager (not served).
package com.swtdesigner;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/** Colours, fonts and images, created once on the current display and kept for the application's life. */
public class SWTResourceManager {

	private static final Map<RGB, Color> COLORS = new HashMap<RGB, Color>();

	private static final Map<String, Font> FONTS = new HashMap<String, Font>();

	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();

	/** A system colour (SWT.COLOR_*), owned by the display. */
	public static Color getColor(int systemColorID) {
		return Display.getCurrent().getSystemColor(systemColorID);
	}

	public static Color getColor(RGB rgb) {
		Color color = COLORS.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			COLORS.put(rgb, color);
		}
		return color;
	}

	/** The font of that name, height (points) and style (SWT.NORMAL, BOLD, ITALIC). */
	public static Font getFont(String name, int height, int style) {
		String key = name + '|' + height + '|' + style;
		Font font = FONTS.get(key);
		if (font == null) {
			font = new Font(Display.getCurrent(), new FontData(name, height, style));
			FONTS.put(key, font);
		}
		return font;
	}

	/** The image at that path, read as a class path resource of the class; null if it cannot be read. */
	public static Image getImage(Class<?> clazz, String path) {
		String key = clazz.getName() + '|' + path;
		Image image = IMAGES.get(key);
		if (image == null) {
			// This stub gives null when the resource is missing or unreadable; WindowBuilder's
			// helper returns its missing-image placeholder instead.
			image = readImage(clazz.getResourceAsStream(path));
			if (image != null) {
				IMAGES.put(key, image);
			}
		}
		return image;
	}

	static Image readImage(InputStream stream) {
		if (stream == null) {
			return null;
		}
		try (InputStream in = stream) {
			return new Image(Display.getCurrent(), in);
		} catch (IOException | SWTException e) {
			return null;
		}
	}
}
