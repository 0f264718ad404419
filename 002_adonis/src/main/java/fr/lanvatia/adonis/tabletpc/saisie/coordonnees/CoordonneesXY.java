/*
 * Shows an entry zone for two whole-number coordinates, X and Y. Each coordinate has a text field
 * between a decrement button and an increment button. Below each field is a spinner from -1 to 1
 * that the caller reads as an automatic increment. The fields x and y hold the last accepted
 * values: modify listeners parse typed text into them, and the buttons and arrow keys change them
 * and then rewrite the text, which runs the parsing again. Tab moves focus between the two text
 * fields, and Enter fires the listeners registered under VALIDATE_LISTENER_KEY. Callers read the
 * result through getX, getY, getIncrX and getIncrY, and switch control states with enable, disable
 * and the two IncrAuto methods.
 */
package fr.lanvatia.adonis.tabletpc.saisie.coordonnees;

import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CoordonneesXY extends AbstractZoneCoordonnees {

	/**
	 * Last accepted X value, kept in step with xTxt; it starts at 1 to match the field's initial
	 * text and the floor kept by minusX.
	 */
	private int x = 1;
	private int y = 1;
	
	/**
	 * Event type under which callers register listeners with addListener; pressing Enter in any
	 * text field or button of this zone calls each of them with an empty Event.
	 */
	public static final int VALIDATE_LISTENER_KEY = 123456;

	/**
	 * Width and height hint shared by the four arrow buttons.
	 */
	private static final int TAILLE_BOUTONXY = 50;
	
	private final Text xTxt;
	private final Text yTxt;
	private final Button xMinusBtn;
	private final Button xPlusBtn;
	private final Button yMinusBtn;
	private final Button yPlusBtn;
	private Spinner spinnerX;
	private Spinner spinnerY;
	private Label lblIncrmentationAuto;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CoordonneesXY(Composite parent, int style) {
		super(parent, style);

		FormToolkit toolkit = new FormToolkit(Display.getCurrent());
		
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		setLayout(new GridLayout());
		
		Composite container = toolkit.createComposite(this, SWT.NONE);
		GridData gd_container = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_container.heightHint = 173;
		container.setLayoutData(gd_container);
        // The nine columns give three rows: the X and Y groups with a spacer between them, a row
        // of empty labels, and then the spinner row.
        GridLayout gridLayout = new GridLayout(9, false);
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 2;
        gridLayout.marginTop = 0;
        gridLayout.marginRight = 10;
        gridLayout.marginLeft = 10;
        container.setLayout(gridLayout);

		Font fontLbl = new Font(getDisplay(), "Tahoma", 16, SWT.BOLD);
		Font fontBtn = new Font(getDisplay(), "Tahoma", 16, SWT.BOLD);
		
		Label lblX = toolkit.createLabel(container, "X : ", SWT.NONE);
		lblX.setFont(fontLbl);
		xMinusBtn = toolkit.createButton(container, "", SWT.NO_FOCUS);
		GridData gd_xMinusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_xMinusBtn.widthHint = TAILLE_BOUTONXY;
		gd_xMinusBtn.heightHint = TAILLE_BOUTONXY;
		xMinusBtn.setLayoutData(gd_xMinusBtn);
		xMinusBtn.setFont(fontBtn);
		xMinusBtn.setImage(IconsRegistry.IMG_LEFT_BLUE);
		
		xTxt = new Text(container, SWT.CENTER | SWT.BORDER);
		xTxt.setText("1");
		xTxt.setFont(fontBtn);
		GridData gd_xTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_xTxt.widthHint = 50;
		xTxt.setLayoutData(gd_xTxt);

		xPlusBtn = toolkit.createButton(container, "", SWT.NO_FOCUS);
		GridData gd_xPlusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_xPlusBtn.widthHint = TAILLE_BOUTONXY;
		gd_xPlusBtn.heightHint = TAILLE_BOUTONXY;
		xPlusBtn.setLayoutData(gd_xPlusBtn);
		xPlusBtn.setFont(fontBtn);
		xPlusBtn.setImage(IconsRegistry.IMG_RIGHT_BLUE);

		// Empty fifth cell that separates the X group from the Y group.
		Composite composite = toolkit.createComposite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.heightHint = 50;
		composite.setLayoutData(gd_composite);

		Label lblY = toolkit.createLabel(container, "Y : ", SWT.NONE);
		lblY.setFont(fontLbl);

		yMinusBtn = toolkit.createButton(container, "", SWT.NO_FOCUS);
		GridData gd_yMinusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_yMinusBtn.widthHint = TAILLE_BOUTONXY;
		gd_yMinusBtn.heightHint = TAILLE_BOUTONXY;
		yMinusBtn.setLayoutData(gd_yMinusBtn);
		yMinusBtn.setFont(fontBtn);
		yMinusBtn.setImage(IconsRegistry.IMG_DOWN_BLUE);

		yTxt = new Text(container, SWT.CENTER | SWT.BORDER);
		yTxt.setText("1");
		yTxt.setFont(fontBtn);
		GridData gd_yTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_yTxt.widthHint = 50;
		yTxt.setLayoutData(gd_yTxt);
		
		yPlusBtn = toolkit.createButton(container, "", SWT.NO_FOCUS);
		GridData gd_yPlusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_yPlusBtn.widthHint = TAILLE_BOUTONXY;
		gd_yPlusBtn.heightHint = TAILLE_BOUTONXY;
		yPlusBtn.setLayoutData(gd_yPlusBtn);
		yPlusBtn.setFont(fontBtn);
		yPlusBtn.setImage(IconsRegistry.IMG_UP_BLUE);

		// cellules vides pour completer la grille
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		// Third row: this label takes column 1, spinnerX lands in column 3 under xTxt, and after
		// four empty cells spinnerY lands in column 8 under yTxt.
		lblIncrmentationAuto = new Label(container, SWT.NONE);
		GridData gd_lblIncrmentationAuto = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_lblIncrmentationAuto.widthHint = 54;
		gd_lblIncrmentationAuto.heightHint = 38;
		lblIncrmentationAuto.setLayoutData(gd_lblIncrmentationAuto);
		toolkit.adapt(lblIncrmentationAuto, true, true);
		lblIncrmentationAuto.setText("Incr. auto.");
		
		new Label(container, SWT.NONE);
		
		spinnerX = new Spinner(container, SWT.BORDER);
		spinnerX.setMaximum(1);
		spinnerX.setMinimum(-1);
		GridData gd_spinnerX = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_spinnerX.widthHint = 42;
		spinnerX.setLayoutData(gd_spinnerX);
		toolkit.adapt(spinnerX);
		toolkit.paintBordersFor(spinnerX);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		new Label(container, SWT.NONE);
		
		spinnerY = new Spinner(container, SWT.BORDER);
		spinnerY.setMaximum(1);
		spinnerY.setMinimum(-1);
		GridData gd_spinnerY = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_spinnerY.widthHint = 42;
		spinnerY.setLayoutData(gd_spinnerY);
		toolkit.adapt(spinnerY);
		toolkit.paintBordersFor(spinnerY);
		
		new Label(container, SWT.NONE);
		toolkit.paintBordersFor(container);
		toolkit.adapt(this);

		container.pack();
		// Listeners are added only after both fields hold "1", so those initial texts skip the
		// check in the modify listeners.
		addListeners();
	}

	/**
	 * Ajoute les ecouteurs pour les composants de la barre de coordonnees.
	 */
	private void addListeners() {
		// Stores the text in x when StringUtil.isIntegerPositive accepts it; otherwise writes the
		// last accepted x back, so with x at 4 any rejected edit leaves "4" shown. That setText
		// fires this listener again with accepted text, so it runs one more time and stops.
		xTxt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String txt = xTxt.getText();
				if (StringUtil.isIntegerPositive(txt)) {
					x = Integer.parseInt(txt);
				} else {
					xTxt.setText(x + "");
				}
			}
		});
		// Left and right arrows change X while the field itself has focus, as well as on the X
		// buttons.
		xTxt.addKeyListener(new XKeyListener());
		xTxt.addTraverseListener(new XYTraverseListener());

		yTxt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String txt = yTxt.getText();
				if (StringUtil.isIntegerPositive(txt)) {
					y = Integer.parseInt(txt);
				} else {
					yTxt.setText(y + "");
				}
			}
		});
		yTxt.addKeyListener(new YKeyListener());
		yTxt.addTraverseListener(new XYTraverseListener());

		// Each button runs the same action as its arrow key, and it also carries the key and
		// traverse listeners so keyboard control keeps working after a click.
		xMinusBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				minusX();
			}
		});
		xMinusBtn.addKeyListener(new XKeyListener());
		xMinusBtn.addTraverseListener(new XYTraverseListener());

		xPlusBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				plusX();
			}
		});
		xPlusBtn.addKeyListener(new XKeyListener());
		xPlusBtn.addTraverseListener(new XYTraverseListener());

		yMinusBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				minusY();
			}
		});
		yMinusBtn.addKeyListener(new YKeyListener());
		yMinusBtn.addTraverseListener(new XYTraverseListener());

		yPlusBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				plusY();
			}
		});
		yPlusBtn.addKeyListener(new YKeyListener());
		yPlusBtn.addTraverseListener(new XYTraverseListener());
	}

	/**
	 * Classe touches clavier.
	 */
	public class XKeyListener implements KeyListener {
		public void keyReleased(KeyEvent e) {
		}
		public void keyPressed(KeyEvent e) {
			switch (e.keyCode) {
			case SWT.ARROW_LEFT:
				minusX();
				break;
			case SWT.ARROW_RIGHT:
				plusX();
				break;
			default:
				break;
			}

		}
	}
	/**
	 * Classe touches clavier.
	 */
	public class YKeyListener implements KeyListener {
		public void keyReleased(KeyEvent e) {
		}
		public void keyPressed(KeyEvent e) {
			switch (e.keyCode) {
			case SWT.ARROW_UP:
				plusY();
				break;
			case SWT.ARROW_DOWN:
				minusY();
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Replaces the default Tab and Enter handling for the fields and buttons; e.doit is cleared
	 * only when this code has handled the key, and otherwise the platform's normal traversal runs.
	 */
	public class XYTraverseListener implements TraverseListener {
		public void keyTraversed(TraverseEvent e) {
			boolean ok = false;
			
			// From xTxt, Tab goes to yTxt, and from any other control it goes to xTxt, so pressing
			// Tab repeatedly alternates between the two fields; forceFocus is tried when setFocus
			// is refused.
			if (e.keyCode == SWT.TAB) {
				if (xTxt.isFocusControl()) {
					ok = yTxt.setFocus();
					if (!ok) {
						ok = yTxt.forceFocus();
					}
				} else {
					ok = xTxt.setFocus();
					if (!ok) {
						ok = xTxt.forceFocus();
					}
				}
			} else if (e.keyCode == SWT.CR) {
				// With no listener registered under VALIDATE_LISTENER_KEY, ok stays false and
				// Enter keeps its default traversal.
				Listener[] listeners = getListeners(VALIDATE_LISTENER_KEY);
				if (listeners != null && listeners.length > 0) {
					for (Listener listener : listeners) {
						listener.handleEvent(new Event());
					}
					ok = true;
				}
			}
			if (ok) {
				e.doit = false;
			}
		}
	}

	// actions
	private void plusX() {
		// There is no upper bound; the new text runs through the modify listener, which parses
		// back the same value.
		x++;
		xTxt.setText(x + "");
	}
	private void minusX() {
		// A decrement does nothing at 1, so the buttons and keys never take a value below 1.
		if (x > 1) {
			x--;
			xTxt.setText(x + "");
		}
	}
	private void plusY() {
		y++;
		yTxt.setText(y + "");
	}
	private void minusY() {
		if (y > 1) {
			y--;
			yTxt.setText(y + "");
		}
	}

	/**
	 * Desactiver la zone.
	 */
	@Override
	public void disable() {
		xTxt.setEnabled(false);
		yTxt.setEnabled(false);
		xMinusBtn.setEnabled(false);
		xPlusBtn.setEnabled(false);
		yMinusBtn.setEnabled(false);
		yPlusBtn.setEnabled(false);
		spinnerX.setEnabled(false);
		spinnerY.setEnabled(false);
	}

	/**
	 * Active la zone de saisie des coordonnees.
	 */
	@Override
	public void enable() { 
		xTxt.setEnabled(true);
		yTxt.setEnabled(true);
		xMinusBtn.setEnabled(true);
		xPlusBtn.setEnabled(true);
		yMinusBtn.setEnabled(true);
		yPlusBtn.setEnabled(true);
		spinnerX.setEnabled(true);
		spinnerY.setEnabled(true);
	}

	/**
	 * Active la zone de saisie des coordonnees.
	 */
	public void enableIncrAuto() { 
		// Leaves all eight controls enabled, the same state as enable().
		xTxt.setEnabled(true);
		yTxt.setEnabled(true);
		xMinusBtn.setEnabled(true);
		xPlusBtn.setEnabled(true);
		yMinusBtn.setEnabled(true);
		yPlusBtn.setEnabled(true);
		spinnerX.setEnabled(true);
		spinnerY.setEnabled(true);
	}

	/**
	 * Active la zone de saisie des coordonnees sans l'incrementation automatique.
	 */
	public void disableIncrAuto() { 
		xTxt.setEnabled(true);
		yTxt.setEnabled(true);
		xMinusBtn.setEnabled(true);
		xPlusBtn.setEnabled(true);
		yMinusBtn.setEnabled(true);
		yPlusBtn.setEnabled(true);
		// Only the spinners are turned off; getIncrX and getIncrY still return the selection the
		// spinners last held.
		spinnerX.setEnabled(false);
		spinnerY.setEnabled(false);
	}
	
	/**
	 * Positionne les valeurs des coordonnees en X et Y dans les zones de texte.
	 * @param obj
	 */
	@Override
	public void setCoordonnees(final ObjetMetier obj) {
		// The values go through the modify listeners, so x and y change only if the new text is
		// accepted; otherwise each keeps its previous value.
		xTxt.setText(obj.getX() + "");
		yTxt.setText(obj.getY() + "");
	}

	/**
	 * Retourne la coordonnee en X.
	 * @return
	 */
	public int getX() {
		// Returns the last accepted value, not the raw text of the field.
		return x;
	}

	/**
	 * Retourne la coordonnee en Y.
	 * @return
	 */
	public int getY() {
		return y;
	}
	
	public int getIncrX() {
		// Returns a value between -1 and 1, the range set in the constructor.
		return spinnerX.getSelection();
	}
	
	public int getIncrY() {
		return spinnerY.getSelection();
	}

}
