/*
 * Offers a choice of one texture among nine toggle buttons laid out in a three-by-three grid, each
 * showing an image from TexturesRegistry under the keys texture1 to texture9. The name passed to
 * the constructor preselects its matching button. Each button's listener switches the other eight
 * off, so at most one stays on. validate() then turns the button that is on into its texture name,
 * or null when none is, and getTexture() returns that name.
 */
package fr.lanvatia.adonis.core.util.ui;

import fr.lanvatia.adonis.icons.TexturesRegistry;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Fenêtre de dialog pour le choix d'une texture.
 */
public class TextureDialog extends Dialog {

	/** nom de la texture */
	private String texture;

	/** premiere texture */
	private Button btn1;
	/** deuxieme texture */
	private Button btn2;
	/** troisième texture */
	private Button btn3;
	/** quatrieme texture */
	private Button btn4;
	/** cinquieme texture */
	private Button btn5;
	/** sixieme texture */
	private Button btn6;
	/** septieme texture */
	private Button btn7;
	/** huitieme texture */
	private Button btn8;
	/** neuvieme texture */
	private Button btn9;

	/** bouton ok */
	private Button okBtn;

	/**
	 * Texture Dialog
	 * 
	 * @param parentShell
	 */
	public TextureDialog(Shell parentShell, String texture) {
		super(parentShell);
		// Holds the initial texture name until the button bar is built, and from then on the name
		// that validate() derives from the toggle buttons.
		this.texture = texture;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Choix d'une texture");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// okBtn must be assigned before validate() runs, because validate() does nothing while
		// okBtn is null.
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
				true);
		// Recomputes the texture from the buttons that initialize() has already toggled. For
		// example, "texture4" selects btn4 and stays "texture4". A name with no matching button,
		// or null, leaves every button off and sets the texture to null.
		validate();
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels that fits the grid of nine 50-pixel buttons, with its
		// spacing and margins, above the OK and Cancel bar.
		return new Point(320, 324);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
		// Three equal-width columns, so the nine buttons wrap into three rows in creation order:
		// btn1 to btn3 on the first row, btn4 to btn6 on the second and btn7 to btn9 on the third.
		GridLayout gridLayout = new GridLayout(3, true);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		btn1 = new Button(container, SWT.TOGGLE);
		// Each button gets its own GridData instance. The 50x50 hints give every texture tile the
		// same square size whatever its image.
		GridData gd_button = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button.widthHint = 50;
		gd_button.heightHint = 50;
		btn1.setLayoutData(gd_button);

		btn2 = new Button(container, SWT.TOGGLE);
		GridData gd_button2 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button2.widthHint = 50;
		gd_button2.heightHint = 50;
		btn2.setLayoutData(gd_button2);

		btn3 = new Button(container, SWT.TOGGLE);
		GridData gd_button3 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button3.widthHint = 50;
		gd_button3.heightHint = 50;
		btn3.setLayoutData(gd_button3);

		btn4 = new Button(container, SWT.TOGGLE);
		GridData gd_button4 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button4.widthHint = 50;
		gd_button4.heightHint = 50;
		btn4.setLayoutData(gd_button4);

		btn5 = new Button(container, SWT.TOGGLE);
		GridData gd_button5 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button5.widthHint = 50;
		gd_button5.heightHint = 50;
		btn5.setLayoutData(gd_button5);

		btn6 = new Button(container, SWT.TOGGLE);
		GridData gd_button6 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button6.widthHint = 50;
		gd_button6.heightHint = 50;
		btn6.setLayoutData(gd_button6);

		btn7 = new Button(container, SWT.TOGGLE);
		GridData gd_button7 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button7.widthHint = 50;
		gd_button7.heightHint = 50;
		btn7.setLayoutData(gd_button7);

		btn8 = new Button(container, SWT.TOGGLE);
		GridData gd_button8 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button8.widthHint = 50;
		gd_button8.heightHint = 50;
		btn8.setLayoutData(gd_button8);

		btn9 = new Button(container, SWT.TOGGLE);
		GridData gd_button9 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_button9.widthHint = 50;
		gd_button9.heightHint = 50;
		btn9.setLayoutData(gd_button9);

		// Listeners are attached before initialize() runs. Button.setSelection does not send
		// selection events, so the preselection made there triggers none of them.
		addListeners();

		initialize();

		return container;
	}

	/**
	 * Each of the nine listeners has the same shape. When its own button has just been switched
	 * on, it switches the eight others off. When its button has been switched off, it leaves all
	 * nine off, which makes the choice null. Either way it then calls validate() so the texture
	 * name follows the buttons.
	 */
	private void addListeners() {
		btn1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// For example, clicking btn3 while btn7 is on turns btn7 off, leaving only btn3
				// on, and validate() then sets the texture to "texture3".
				if (btn1.getSelection()) {
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn2.getSelection()) {
					btn1.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn3.getSelection()) {
					btn2.setSelection(false);
					btn1.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn4.getSelection()) {
					btn1.setSelection(false);
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn5.getSelection()) {
					btn1.setSelection(false);
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn6.getSelection()) {
					btn1.setSelection(false);
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn7.getSelection()) {
					btn1.setSelection(false);
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn8.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn8.getSelection()) {
					btn1.setSelection(false);
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn9.setSelection(false);
				}
				validate();
			}
		});
		btn9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btn9.getSelection()) {
					btn1.setSelection(false);
					btn2.setSelection(false);
					btn3.setSelection(false);
					btn4.setSelection(false);
					btn5.setSelection(false);
					btn6.setSelection(false);
					btn7.setSelection(false);
					btn8.setSelection(false);
				}
				validate();
			}
		});
	}

	/**
	 * Initialisation des images.
	 */
	private void initialize() {
		// Registry keys match the texture names that validate() stores, so the chosen name also
		// identifies its image.
		btn1.setImage(TexturesRegistry.get("texture1"));
		btn2.setImage(TexturesRegistry.get("texture2"));
		btn3.setImage(TexturesRegistry.get("texture3"));
		btn4.setImage(TexturesRegistry.get("texture4"));
		btn5.setImage(TexturesRegistry.get("texture5"));
		btn6.setImage(TexturesRegistry.get("texture6"));
		btn7.setImage(TexturesRegistry.get("texture7"));
		btn8.setImage(TexturesRegistry.get("texture8"));
		btn9.setImage(TexturesRegistry.get("texture9"));

		// These checks are independent. At most one of them matches because the nine names differ,
		// and a null or unknown texture matches none of them.
		if ("texture1".equals(texture)) {
			btn1.setSelection(true);
		}
		if ("texture2".equals(texture)) {
			btn2.setSelection(true);
		}
		if ("texture3".equals(texture)) {
			btn3.setSelection(true);
		}
		if ("texture4".equals(texture)) {
			btn4.setSelection(true);
		}
		if ("texture5".equals(texture)) {
			btn5.setSelection(true);
		}
		if ("texture6".equals(texture)) {
			btn6.setSelection(true);
		}
		if ("texture7".equals(texture)) {
			btn7.setSelection(true);
		}
		if ("texture8".equals(texture)) {
			btn8.setSelection(true);
		}
		if ("texture9".equals(texture)) {
			btn9.setSelection(true);
		}

	}

	/**
	 * Met a jour la texture selectionnée.
	 */
	private void validate() {
		// Until the button bar has been built, okBtn is null and the texture field is left
		// untouched. This keeps the constructor's value available for initialize() to preselect
		// from.
		if(okBtn == null) {
			return;
		}
		// Buttons are checked in order from btn1 to btn9 and the first one that is on wins. The
		// listeners keep at most one on, and the final else covers the case where none is
		// selected.
		if (btn1.getSelection()) {
			texture = "texture1";
		} else if (btn2.getSelection()) {
			texture = "texture2";
		} else if (btn3.getSelection()) {
			texture = "texture3";
		} else if (btn4.getSelection()) {
			texture = "texture4";
		} else if (btn5.getSelection()) {
			texture = "texture5";
		} else if (btn6.getSelection()) {
			texture = "texture6";
		} else if (btn7.getSelection()) {
			texture = "texture7";
		} else if (btn8.getSelection()) {
			texture = "texture8";
		} else if (btn9.getSelection()) {
			texture = "texture9";
		} else {
			texture = null;
		}
	}

	@Override
	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * The value is held in a plain field rather than read from the widgets, so it can still be
	 * read after the dialog has closed. It is null when no texture was selected.
	 */
	public String getTexture() {
		return texture;
	}
}
