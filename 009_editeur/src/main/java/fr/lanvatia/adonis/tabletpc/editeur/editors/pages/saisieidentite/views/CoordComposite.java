/*
 * An SWT panel for entering a pair of coordinates, x and y, kept at 1 or more. They can be typed,
 * stepped with the arrow buttons or the arrow keys, and set through setX/setY. Two spinners beside
 * them hold an auto-increment step from -1 to 1. The fields x and y keep the last accepted values,
 * and every change path rewrites the matching text so the two stay in step. Tab and Return move
 * focus between the x and y controls, and Return on the y side calls validate(), an empty hook
 * that subclasses override.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;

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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class CoordComposite extends Composite {

	/**
	 * Starting value of both coordinates. minusX/minusY never go below 1 and setX/setY ignore
	 * values below 1, while typed text is kept only if StringUtil.isIntegerPositive accepts it.
	 */
	private int x = 1;
	private int y = 1;
	
	private final Text xTxt;
	private final Text yTxt;
	
	private final Button xMinusBtn;
	private final Button xPlusBtn;
	
	private final Button yMinusBtn;
	private final Button yPlusBtn;
	
	/**
	 * Auto-increment steps, read back through getIncrX/getIncrY. Each is limited to -1, 0 or +1
	 * and starts at 0.
	 */
	private Spinner spinnerX;
	private Spinner spinnerY;
	
	private Label lblIncrAuto;
	
	public CoordComposite(final Composite parent, final int style) {
		this(parent, style, 10);
	}

	/**
	 * The margin is used for every outer margin and for the vertical spacing; the two-argument
	 * constructor passes 10. The grid has nine columns. The first row is label, minus, text, plus
	 * and spacer for X, then label, minus, text, plus for Y.
	 */
	public CoordComposite(final Composite parent, final int style, final int margin) {
		super(parent, style);
		
		final GridLayout gridLayout = new GridLayout(9, false);
		gridLayout.verticalSpacing = margin;
		gridLayout.marginWidth = margin;
		gridLayout.marginHeight = margin;
		gridLayout.marginBottom = margin;
		gridLayout.marginTop = margin;
		gridLayout.marginRight = margin;
		gridLayout.marginLeft = margin;
		setLayout(gridLayout);
		
		final Font fontLbl = new Font(getShell().getDisplay(), "Tahoma", 12, SWT.BOLD);
		final Font fontBtn = new Font(getShell().getDisplay(), "Tahoma", 10, SWT.BOLD);
		
		final Label lblX = new Label(this, SWT.NONE);
		lblX.setText("X : ");
		lblX.setFont(fontLbl);
		
		xMinusBtn = new Button(this, SWT.NO_FOCUS);
		xMinusBtn.setText("");
		final GridData gd_xMinusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_xMinusBtn.widthHint = 33;
		gd_xMinusBtn.heightHint = 31;
		xMinusBtn.setLayoutData(gd_xMinusBtn);
		xMinusBtn.setFont(fontBtn);
		xMinusBtn.setImage(IconsRegistry.IMG_LEFT_BLUE);
		
		xTxt = new Text(this, SWT.CENTER | SWT.BORDER);
		xTxt.setText(x + "");
		xTxt.setFont(fontBtn);
		final GridData gd_xTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_xTxt.widthHint = 50;
		xTxt.setLayoutData(gd_xTxt);
		
		xPlusBtn = new Button(this, SWT.NO_FOCUS);
		xPlusBtn.setText("");
		final GridData gd_xPlusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_xPlusBtn.widthHint = 33;
		gd_xPlusBtn.heightHint = 31;
		xPlusBtn.setLayoutData(gd_xPlusBtn);
		xPlusBtn.setFont(fontBtn);
		xPlusBtn.setImage(IconsRegistry.IMG_RIGHT_BLUE);
		
		// Empty composite in column 5 that spaces the X group from the Y group.
		final Composite composite = new Composite(this, SWT.NONE);
		final GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.heightHint = 30;
		composite.setLayoutData(gd_composite);
		
		final Label lblY = new Label(this, SWT.NONE);
		lblY.setText("Y : ");
		lblY.setFont(fontLbl);
		
		yMinusBtn = new Button(this, SWT.NO_FOCUS);
		yMinusBtn.setText("");
		final GridData gd_yMinusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_yMinusBtn.widthHint = 33;
		gd_yMinusBtn.heightHint = 31;
		yMinusBtn.setLayoutData(gd_yMinusBtn);
		yMinusBtn.setFont(fontBtn);
		yMinusBtn.setImage(IconsRegistry.IMG_DOWN_BLUE);
		
		yTxt = new Text(this, SWT.CENTER | SWT.BORDER);
		yTxt.setText(y + "");
		yTxt.setFont(fontBtn);
		final GridData gd_yTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_yTxt.widthHint = 50;
		yTxt.setLayoutData(gd_yTxt);
		
		yPlusBtn = new Button(this, SWT.NO_FOCUS);
		yPlusBtn.setText("");
		final GridData gd_yPlusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_yPlusBtn.widthHint = 33;
		gd_yPlusBtn.heightHint = 31;
		yPlusBtn.setLayoutData(gd_yPlusBtn);
		yPlusBtn.setFont(fontBtn);
		yPlusBtn.setImage(IconsRegistry.IMG_UP_BLUE);
		
		// Second row, also nine cells: lblIncrAuto, a blank, spinnerX in column 3 under xTxt, four
		// blanks, spinnerY in column 8 under yTxt, and a final blank.
		lblIncrAuto = new Label(this, SWT.NONE);
		lblIncrAuto.setText("Incr. auto");

		// Empty labels fill the remaining grid cells
		new Label(this, SWT.NONE);
		
		spinnerX = new Spinner(this, SWT.BORDER);
		spinnerX.setMaximum(1);
		spinnerX.setMinimum(-1);
		spinnerX.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE);
		
		spinnerY = new Spinner(this, SWT.BORDER);
		spinnerY.setMaximum(1);
		spinnerY.setMinimum(-1);
		spinnerY.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		new Label(this, SWT.NONE);
		
		addListeners();
	}
	
	/**
	 * Besides disabling the composite itself, each direct child is disabled too, so each one shows
	 * its own disabled state.
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		
		for(final Control ctl : getChildren()) {
			ctl.setEnabled(enabled);
		}
	}
	
	private void addListeners() {
		// X Text
		xTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// If the new text is rejected, the last good value is written back. For example,
				// with x=5, typing "5a" restores "5". That setText fires this listener again, and
				// the listener then parses the restored valid value. The same re-entry happens,
				// harmlessly, whenever plusX or minusX rewrites the text.
				final String txt = xTxt.getText();
				if(StringUtil.isIntegerPositive(txt)) {
					x = Integer.parseInt(txt);	
				}else {
					xTxt.setText(x + "");
				}
			}
		});
		// Each text field and button gets its own traverse and key listener, so arrow keys and
		// Tab/Return behave the same from any of the six controls.
		xTxt.addTraverseListener(new XYTraverseListener());
		xTxt.addKeyListener(new XYKeyListener());
		
		// Y Text
		yTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				final String txt = yTxt.getText();
				if(StringUtil.isIntegerPositive(txt)) {
					y = Integer.parseInt(txt);	
				}else {
					yTxt.setText(y + "");
				}
			}
		});
		yTxt.addTraverseListener(new XYTraverseListener());
		yTxt.addKeyListener(new XYKeyListener());
		
		// X Minus Btn
		xMinusBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				minusX();
			}
		});
		xMinusBtn.addTraverseListener(new XYTraverseListener());
		xMinusBtn.addKeyListener(new XYKeyListener());
		
		// X Plus Btn
		xPlusBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				plusX();
			}
		});
		xPlusBtn.addTraverseListener(new XYTraverseListener());
		xPlusBtn.addKeyListener(new XYKeyListener());
		
		// Y Minus Btn
		yMinusBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				minusY();
			}
		});
		yMinusBtn.addTraverseListener(new XYTraverseListener());
		yMinusBtn.addKeyListener(new XYKeyListener());
		
		// Y Plus Btn
		yPlusBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				plusY();
			}
		});
		yPlusBtn.addTraverseListener(new XYTraverseListener());
		yPlusBtn.addKeyListener(new XYKeyListener());
	}
	
	/**
	 * Arrow keys step the coordinates whatever control has focus: up adds 1 to y, down subtracts 1
	 * from y, left subtracts 1 from x and right adds 1 to x.
	 */
	private class XYKeyListener implements KeyListener {
		@Override
		public void keyReleased(final KeyEvent e) {
			
		}

		@Override
		public void keyPressed(final KeyEvent e) {
			switch (e.keyCode) {
			case SWT.ARROW_UP:
				plusY();
				break;
			case SWT.ARROW_DOWN:
				minusY();
				break;
			case SWT.ARROW_LEFT:
				minusX();
				break;
			case SWT.ARROW_RIGHT:
				plusX();
				break;
			default: break;
			}
		}
	}

	private class XYTraverseListener implements TraverseListener {
		@Override
		public void keyTraversed(final TraverseEvent e) {
			// Tab is matched on keyCode and Return on detail. Tab toggles focus: from any x
			// control to yTxt, otherwise to xTxt.
			if(e.keyCode == SWT.TAB) {
				if(xTxt.isFocusControl() || xMinusBtn.isFocusControl() || xPlusBtn.isFocusControl()) {
					// setFocus can refuse and return false; forceFocus is the fallback that still
					// moves focus.
					if(!yTxt.setFocus()) {
						yTxt.forceFocus();
					}
				}else {
					if(!xTxt.setFocus()) {
						xTxt.forceFocus();
					}
				}
			}else if(e.detail == SWT.TRAVERSE_RETURN) {
				// Return on an x control moves on to yTxt first, so a full entry is typing x,
				// Return, typing y, Return.
				if(xTxt.isFocusControl() || xMinusBtn.isFocusControl() || xPlusBtn.isFocusControl()) {
					if(!yTxt.setFocus()) {
						yTxt.forceFocus();
					}
				}else {
					// Return from a y control triggers validate(), which only does something when
					// a subclass overrides it.
					validate();
				}
			}
		}
	}
	
	private void plusX() {
		x++;
		xTxt.setText(x + "");
	}
	
	/**
	 * Stops at 1: with x=1 nothing changes, neither the field nor the text.
	 */
	private void minusX() {
		if(x > 1) {
			x--;
			xTxt.setText(x + "");
		}
	}
	
	private void plusY() {
		y++;
		yTxt.setText(y + "");
	}
	
	private void minusY() {
		if(y > 1) {
			y--;
			yTxt.setText(y + "");
		}
	}
	
	/**
	 * Focus goes to xTxt, and its result is what callers get back.
	 */
	@Override
	public boolean setFocus() {
		super.setFocus();
		return xTxt.setFocus();
	}
	
	/**
	 * Sets the x coordinate
	 * @param x the x coordinate to be set
	 */
	public void setX(final int x) {
		// Values of 0 or below are ignored, leaving both the field and the text as they were. For
		// example, setX(0) keeps the previous x.
		if(x > 0) {
			this.x = x;
			xTxt.setText(x + "");
		}
	}
	
	/**
	 * Sets the y coordinate
	 * @param y the y coordinate to be set
	 */
	public void setY(final int y) {
		if(y > 0) {
			this.y = y;
			yTxt.setText(y + "");
		}
	}
	
	/**
	 * Returns the x coordinate
	 * @return x
	 */
	public int getX() {
		return x;
	}
	
	/**
	 * Returns the y coordinate
	 * @return y
	 */
	public int getY() {
		return y;
	}

	/**
	 * Spinner.setSelection adjusts out-of-range values to the range, so setIncrX(2) ends up as 1.
	 */
	public void setIncrX(int x) {
		spinnerX.setSelection(x);
	}
	
	public void setIncrY(int y) {
		spinnerY.setSelection(y);
	}
	
	public int getIncrX() {
		return spinnerX.getSelection();
	}
	
	public int getIncrY() {
		return spinnerY.getSelection();
	}
	
	/**
	 * Hook for Return on the y controls; empty here, so a plain CoordComposite does nothing on
	 * Return.
	 */
	public void validate() {}
}
