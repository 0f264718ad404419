package fr.lanvatia.adonis.core.util;

import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Display;

/**
 * Traitements d'images (SWT).
 */
public final class ImageUtil {

	/**
	 * Private so that the class cannot be instantiated.
	 */
	private ImageUtil() {
		// classe utilitaire
	}

	/**
	 * Image unie de la taille demandee, de la couleur systeme indiquee (constante SWT.COLOR_*). A
	 * liberer par l'appelant.
	 */
	public static Image createDefaultImage(final Display display, final int largeur, final int hauteur,
			final int couleurSysteme) {
		// The image belongs to the caller. Only the GC is released here.
		final Image image = new Image(display, largeur, hauteur);
		final GC gc = new GC(image);
		try {
			gc.setBackground(display.getSystemColor(couleurSysteme));
			gc.fillRectangle(0, 0, largeur, hauteur);
		} finally {
			gc.dispose();
		}
		return image;
	}

	/**
	 * Enregistre en PNG l'image tournee de l'angle donne (en degres, sens horaire) autour de son
	 * centre ; l'image garde sa taille.
	 */
	public static void rotate(final Image image, final String destination, final int angle) throws IOException {
		final Rectangle bounds = image.getBounds();
		final Image resultat = new Image(image.getDevice(), bounds.width, bounds.height);
		final GC gc = new GC(resultat);
		final Transform transform = new Transform(image.getDevice());
		try {
			// Moves the origin to the centre, rotates, then moves back, so the rotation turns
			// around the centre rather than the top-left corner. Reversing the order would rotate
			// around the corner. Parts turned outside the original bounds are cut off.
			transform.translate(bounds.width / 2f, bounds.height / 2f);
			transform.rotate(angle);
			transform.translate(-bounds.width / 2f, -bounds.height / 2f);
			gc.setTransform(transform);
			gc.drawImage(image, 0, 0);
			// Pixels are read while the GC is still alive. resultat is disposed only after the
			// data has been saved.
			enregistrer(resultat.getImageData(), destination, SWT.IMAGE_PNG);
		} finally {
			transform.dispose();
			gc.dispose();
			resultat.dispose();
		}
	}

	/**
	 * Enregistre l'image source redimensionnee a largeur x hauteur, dans le format de la source.
	 */
	public static void scale(final String source, final String destination, final int largeur, final int hauteur)
			throws IOException {
		final ImageData data;
		try {
			// Only the first frame is kept, so an animated image loses its other frames.
			data = new ImageLoader().load(source)[0];
		} catch (final SWTException e) {
			throw new IOException("Lecture impossible de l'image " + source, e);
		}
		// When SWT cannot tell the source format, the result is saved as PNG.
		final int format = data.type == SWT.IMAGE_UNDEFINED ? SWT.IMAGE_PNG : data.type;
		enregistrer(data.scaledTo(largeur, hauteur), destination, format);
	}

	private static void enregistrer(final ImageData data, final String destination, final int format)
			throws IOException {
		final ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		try {
			loader.save(destination, format);
		} catch (final SWTException e) {
			throw new IOException("Ecriture impossible de l'image " + destination, e);
		}
	}
}
