package fr.lanvatia.adonis.icons;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public final class TexturesRegistry {

	private TexturesRegistry() {
		//utility class
	}
	//image registry
	private static ImageRegistry imageRegistry = getImageRegistry();

	//ids register

	public static final String ID_TEXTURE1 = "texture1";
	public static final String ID_TEXTURE2 = "texture2";
	public static final String ID_TEXTURE3 = "texture3";
	public static final String ID_TEXTURE4 = "texture4";
	public static final String ID_TEXTURE5 = "texture5";
	public static final String ID_TEXTURE6 = "texture6";
	public static final String ID_TEXTURE7 = "texture7";
	public static final String ID_TEXTURE8 = "texture8";
	public static final String ID_TEXTURE9 = "texture9";




	/**
	 * Returns the image registry, creating it with the bundled textures on first use.
	 * @return image registry
	 */
	public static ImageRegistry getImageRegistry() {
		// Built once; later calls reuse the same registry, so images put by get(String) stay
		// cached under their path.
		if (imageRegistry==null) {
			imageRegistry = new ImageRegistry();
			imageRegistry.put((ID_TEXTURE1), ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture1.png")));
			imageRegistry.put((ID_TEXTURE2),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture2.png")));
			imageRegistry.put((ID_TEXTURE3),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture3.png")));
			imageRegistry.put((ID_TEXTURE4),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture4.png")));
			imageRegistry.put((ID_TEXTURE5),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture5.png")));
			imageRegistry.put((ID_TEXTURE6),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture6.png")));
			imageRegistry.put((ID_TEXTURE7),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture7.png")));
			imageRegistry.put((ID_TEXTURE8),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture8.png")));
			imageRegistry.put((ID_TEXTURE9),ImageDescriptor.createFromURL(TexturesRegistry.newURL("textures/texture9.png")));
		}
		return imageRegistry;
	}
	
	
	/**
	 * Send an image according to its id. If this id is a relative or absolute
	 * path, the image is added to imageRegistry.
	 * @param id texture id or file path
	 * @return image, or null if none found
	 */
	public static Image get(String id) {
		if (id==null || id.isEmpty()) return null;
		// Registry ids are tried first, so a file whose path equals "texture1" is never loaded
		// from disk.
		Image img = getImageRegistry().get(id);
		if (img==null) {
			File f = new File(id);
			if (f.exists()) {
				try {
					// The path itself becomes the registry key, so a second call with the same
					// path returns the cached image instead of reading the file again.
					imageRegistry.put(id, ImageDescriptor.createFromURL(f.toURI().toURL()));
					img = getImageRegistry().get(id);
				} catch (MalformedURLException e) {
					System.out.println("Texture registry: ignore");
				}
			}
		}
		return img;
	}
	
	/**
	 * Returns a URL from a path.
	 * 
	 * @param urlPath path inside the icons bundle
	 * @return URL
	 */
	public static URL newURL(String urlPath){
		// Throws NullPointerException if the icons bundle is not installed; getEntry returns null
		// for a missing path.
		Bundle bundle = Platform.getBundle("fr.lanvatia.adonis.icons");
		return bundle.getEntry(urlPath);
	}


}
