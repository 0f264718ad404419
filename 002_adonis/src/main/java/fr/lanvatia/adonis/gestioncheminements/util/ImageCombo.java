package fr.lanvatia.adonis.gestioncheminements.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Liste déroulante en lecture seule dont chaque entrée porte une image et un libellé. L'entrée
 * choisie est affichée avec son image ; la liste s'ouvre par la flèche ou un clic sur l'entrée.
 * Comme une Combo, select ne notifie pas les écouteurs, seul un choix de l'utilisateur le fait.
 */
public class ImageCombo extends Composite {

	/** Nombre d'entrées visibles sans défilement dans la liste ouverte. */
	private static final int NB_VISIBLES = 10;

	private final CLabel selectionLabel;
	private final Button arrow;
	private final Shell popup;
	private final Table table;
	/** Indice de l'entrée retenue ; la liste y revient quand elle se ferme sans choix. */
	private int indexCourant = -1;

	public ImageCombo(Composite parent, int style) {
		// Of the caller's style, only SWT.BORDER is kept.
		super(parent, style & SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		setLayout(layout);

		selectionLabel = new CLabel(this, SWT.NONE);
		selectionLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		arrow = new Button(this, SWT.ARROW | SWT.DOWN);
		arrow.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, true));

		// The popup is a child of the shell, not of this composite, so it must be disposed
		// explicitly.
		popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(new FillLayout());
		table = new Table(popup, SWT.SINGLE | SWT.V_SCROLL | SWT.FULL_SELECTION);

		Listener ouvrir = new Listener() {
			@Override
			public void handleEvent(Event event) {
				afficherListe(!popup.isVisible());
			}
		};
		arrow.addListener(SWT.Selection, ouvrir);
		selectionLabel.addListener(SWT.MouseDown, ouvrir);

		Listener choisir = new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Among key presses, only Enter and Esc act. Other keys, such as the arrows, are
				// left to the table.
				if (event.type == SWT.KeyDown && event.character != SWT.CR && event.keyCode != SWT.ESC) {
					return;
				}
				// The selection is read before closing, because closing the list resets it to
				// indexCourant.
				int index = table.getSelectionIndex();
				afficherListe(false);
				// Esc, or a click that hits no row, closes the list without choosing anything.
				if ((event.type == SWT.KeyDown && event.keyCode == SWT.ESC) || index == -1) {
					return;
				}
				choisirIndex(index);
				// Only a user choice notifies listeners. select() goes through choisirIndex
				// without this line.
				ImageCombo.this.notifyListeners(SWT.Selection, new Event());
			}
		};
		table.addListener(SWT.MouseUp, choisir);
		table.addListener(SWT.KeyDown, choisir);
		// Clicking elsewhere or switching windows closes the list.
		popup.addListener(SWT.Deactivate, new Listener() {
			@Override
			public void handleEvent(Event event) {
				afficherListe(false);
			}
		});
		// Without this, the popup shell would outlive the composite.
		addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (!popup.isDisposed()) {
					popup.dispose();
				}
			}
		});
	}

	/**
	 * Ajoute une entrée en fin de liste.
	 */
	public void add(Image image, String text) {
		checkWidget();
		TableItem item = new TableItem(table, SWT.NONE);
		item.setImage(image);
		item.setText(text);
	}

	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		if (listener == null) {
			// Throws an IllegalArgumentException, as SWT widgets do for a null listener.
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		TypedListener typedListener = new TypedListener(listener);
		addListener(SWT.Selection, typedListener);
		// DefaultSelection is registered so that widgetDefaultSelected also reaches the listener.
		addListener(SWT.DefaultSelection, typedListener);
	}

	/**
	 * @return le libellé de l'entrée d'indice donné
	 */
	public String getItem(int index) {
		checkWidget();
		return table.getItem(index).getText();
	}

	/**
	 * @return les entrées de la liste, dans l'ordre d'ajout
	 */
	public TableItem[] getItems() {
		checkWidget();
		return table.getItems();
	}

	/**
	 * @return l'indice de l'entrée choisie, -1 si aucune
	 */
	public int getSelectionIndex() {
		checkWidget();
		return table.getSelectionIndex();
	}

	/**
	 * Choisit l'entrée d'indice donné sans notifier les écouteurs ; un indice hors liste est
	 * ignoré.
	 */
	public void select(int index) {
		checkWidget();
		if (index >= 0 && index < table.getItemCount()) {
			choisirIndex(index);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Hiding the combo also hides an open list, so no orphan popup remains.
		if (!visible) {
			afficherListe(false);
		}
	}

	private void choisirIndex(int index) {
		indexCourant = index;
		table.setSelection(index);
		TableItem item = table.getItem(index);
		selectionLabel.setImage(item.getImage());
		selectionLabel.setText(item.getText());
	}

	/**
	 * Ouvre la liste sous le composant, au moins aussi large que lui, ou la referme.
	 */
	private void afficherListe(boolean afficher) {
		// Makes repeated calls harmless. After dispose, the popup is left alone.
		if (popup.isDisposed() || afficher == popup.isVisible()) {
			return;
		}
		if (afficher) {
			Point taille = table.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// At most 10 rows high. Lists longer than that scroll.
			int hauteur = Math.min(table.getItemCount(), NB_VISIBLES) * table.getItemHeight();
			// Bounds are relative to the parent. The popup is a top-level shell and needs display
			// coordinates.
			Rectangle bornes = getDisplay().map(getParent(), null, getBounds());
			popup.setBounds(bornes.x, bornes.y + bornes.height, Math.max(taille.x, bornes.width),
					hauteur + table.getBorderWidth() * 2);
			popup.setVisible(true);
			// Focus goes to the table so that the arrow keys, Enter and Esc act on it at once.
			table.setFocus();
		} else {
			popup.setVisible(false);
			if (indexCourant == -1) {
				table.deselectAll();
			} else {
				// The list is restored to the retained entry, so an item highlighted but not
				// chosen is not left selected.
				table.setSelection(indexCourant);
			}
		}
	}
}
