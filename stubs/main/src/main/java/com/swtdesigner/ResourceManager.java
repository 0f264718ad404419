// Stands in for WindowBuilder's generated helper com.swtdesigner.ResourceManager (not served).
package com.swtdesigner;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/** Images of plug-ins, created once and kept for the application's life. */
public class ResourceManager {

	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();

	/**
	 * The image at that path in the bundle of that symbolic name or, when no such bundle is installed
	 * (plug-ins merged into one), on the class path of this bundle; null if it cannot be read.
	 */
	public static Image getPluginImage(String symbolicName, String path) {
		String key = symbolicName + '|' + path;
		Image image = IMAGES.get(key);
		if (image == null) {
			Bundle bundle = Platform.getBundle(symbolicName);
			URL url = bundle != null ? FileLocator.find(bundle, new Path(path), null) : null;
			if (url == null) {
				// This class path fallback is the stub's own; WindowBuilder's helper gives null
				// when the bundle is absent.
				url = ResourceManager.class.getClassLoader().getResource(path);
			}
			try {
				image = url == null ? null : SWTResourceManager.readImage(url.openStream());
			} catch (IOException e) {
				image = null;
			}
			if (image != null) {
				IMAGES.put(key, image);
			}
		}
		return image;
	}
}
