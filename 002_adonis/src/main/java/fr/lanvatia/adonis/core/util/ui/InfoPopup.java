package fr.lanvatia.adonis.core.util.ui;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Fenetre surgissante d'information : un titre et un texte en lecture seule, placee et
 * dimensionnee selon le rectangle donne. Elle se ferme des qu'elle perd le focus.
 */
public class InfoPopup extends PopupDialog {

	private final Rectangle zone;
	private String text;

	/**
	 * @param zone position et taille de la fenetre
	 * @param titre titre affiche en tete
	 * @param info texte affiche en pied (peut etre null)
	 */
	public InfoPopup(final Shell parent, final Rectangle zone, final String titre, final String info) {
		// takeFocusOnOpen is true so that the popup can lose focus and close. Size and location
		// are not persisted, so zone alone decides them.
		super(parent, PopupDialog.INFOPOPUPRESIZE_SHELLSTYLE, true, false, false, false, false, titre, info);
		this.zone = zone;
	}

	/**
	 * Texte affiche dans la fenetre, a renseigner avant open().
	 */
	public void setText(final String text) {
		// Has no effect once the popup is open, because the text widget is filled only when the
		// dialog area is created.
		this.text = text;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Text zoneTexte = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		// SWT's Text.setText rejects null, hence the empty string.
		zoneTexte.setText(text == null ? "" : text);
		zoneTexte.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return zoneTexte;
	}

	@Override
	protected Point getDefaultLocation(final Point initialSize) {
		// Display coordinates are used as given. No placement relative to the parent is applied.
		return new Point(zone.x, zone.y);
	}

	@Override
	protected Point getDefaultSize() {
		return new Point(zone.width, zone.height);
	}
}
