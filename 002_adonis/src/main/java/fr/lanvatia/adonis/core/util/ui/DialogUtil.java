package fr.lanvatia.adonis.core.util.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Methodes utiles pour les boites de dialogue.
 */
public final class DialogUtil {

	/**
	 * Private so that the class cannot be instantiated.
	 */
	private DialogUtil() {
		// classe utilitaire
	}

	/**
	 * Demande une confirmation a l'utilisateur ; utilisable depuis n'importe quel thread.
	 * 
	 * @return vrai si l'utilisateur a confirme
	 */
	public static boolean openConfirm(final String titre, final String message) {
		// An array lets the anonymous Runnable return the answer, since it can only capture final
		// variables.
		final boolean[] reponse = new boolean[1];
		// syncExec blocks the calling thread until the dialog is closed. On the UI thread it runs
		// the dialog directly.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				reponse[0] = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), titre, message);
			}
		});
		return reponse[0];
	}

	/**
	 * Centre la fenetre sur son parent (sur l'ecran principal si le parent est absent).
	 */
	public static void placeDialogInCenter(final Shell parent, final Shell dialog) {
		final Rectangle reference = parent != null ? parent.getBounds()
				: dialog.getDisplay().getPrimaryMonitor().getBounds();
		final Rectangle taille = dialog.getBounds();
		// Example: parent x=100 width=800, dialog width=400, gives x=300. A dialog larger than the
		// reference gets a smaller or negative offset.
		dialog.setLocation(reference.x + (reference.width - taille.width) / 2,
				reference.y + (reference.height - taille.height) / 2);
	}
}
