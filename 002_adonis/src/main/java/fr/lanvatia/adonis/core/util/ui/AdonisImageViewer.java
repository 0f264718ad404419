/*
 * Shows an image file in a dialog, scaled so that its longer edge becomes `size` pixels. Each time
 * the canvas is painted, the file is read again from disk and a scaled copy is built from it. That
 * copy replaces the previous one in `image` and is drawn at the canvas origin, and the loaded
 * original is then disposed. Pressing OK releases whichever scaled copy is still held.
 */
package fr.lanvatia.adonis.core.util.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class AdonisImageViewer extends Dialog {

	// Nom de l'image a afficher
	private String filename;

	/**
	 * Latest scaled copy, owned by this dialog; it is replaced on every paint and disposed when OK
	 * is pressed.
	 */
	private Image image;

	public AdonisImageViewer(Shell parentShell, String f) {
		super(parentShell);
		filename = f;
	}

	/**
	 * Used both as the side of the initial square window and as the target length of the image's
	 * longer edge.
	 */
	private int size = 540;

	/**
	 * Configure la fenêtre
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Adonis Image Viewer");
	}

	/**
	 * Creation des boutons
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button btn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		btn.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// The isDisposed check lets this run even after a paint has already replaced or
				// freed the copy.
				if (image != null && !image.isDisposed()) {
					image.dispose();
				}
			}
		});
	}

	/**
	 * Taille par defaut de la dialog
	 * 
	 * @return
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(size, size);
	}

	/**
	 * Contenu de la fenêtre
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		final Canvas canvas = new Canvas(container, SWT.NONE);
		canvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		canvas.addPaintListener(new PaintListener() {

			@Override
			public void paintControl(PaintEvent e) {

				// Adapter l'image a la taille de la fenetre
				try {
					Image img = new Image(container.getDisplay(), filename);
					// The factor can enlarge as well as shrink the image: 1080x720 gives 540/1080
					// = 0.5, so 540x360, while 270x180 gives 2.0, also 540x360.
					double scalefactor = (double) size
							/ Math.max(img.getBounds().width, img.getBounds().height);
					// The old copy is disposed before the reference is overwritten, so each paint
					// holds at most one scaled image.
					if (image != null && !image.isDisposed()) {
						image.dispose();
					}
					image = new Image(container.getDisplay(), img.getImageData().scaledTo(
							(int) (img.getBounds().width * scalefactor),
							(int) (img.getBounds().height * scalefactor)));
					e.gc.drawImage(image, 0, 0);
					// The original is only needed for its pixel data and bounds, which have
					// already been copied into the scaled image.
					img.dispose();
				} catch (Exception e1) {

				}
			}
		});

		return composite;
	}
}
