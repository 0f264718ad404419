/*
 * A dialog edits a ZoneDeTexte's background color, font, text color and text. initialize loads the
 * model's values into a multi-line Text widget, the two buttons open color and font choosers that
 * change only the widget's look, and okPressed copies the widget's state back into the model. The
 * Text widget serves as the working copy, so Cancel leaves the model untouched.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ZoneDeTexteEditDialog extends TitleAreaDialog {

	private ZoneDeTexte zoneDeTexte;
	/**
	 * Colors currently applied to the text widget; each is replaced when the user picks a new one.
	 */
	private Color bgColor;
	private Button bgColorBtn;
	private Color fgColor;
	private Button fontBtn;
	private Text dataTxt;

	public ZoneDeTexteEditDialog(Shell parentShell, ZoneDeTexte zdt) {
		super(parentShell);
		zoneDeTexte = zdt;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Zone de texte");
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Edition de la zone de texte");
		setMessage("Choisissez la couleur, le fond et le contenu de cette zone de texte.",
				IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(600, 335);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Two equal columns put the two buttons side by side, with the text area below them,
		// stretched on both axes.
		final GridLayout gridLayout = new GridLayout(2, true);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		bgColorBtn = new Button(container, SWT.NONE);
		final GridData gd_bgColorBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_bgColorBtn.heightHint = 28;
		bgColorBtn.setLayoutData(gd_bgColorBtn);
		bgColorBtn.setText("Modifier la couleur de fond");

		fontBtn = new Button(container, SWT.NONE);
		fontBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		fontBtn.setText("Modifier la police");

		dataTxt = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP
		                | SWT.V_SCROLL);
		dataTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));


		// Listeners and initial values both need the widgets created just above.
		addListeners();
		initialize();
		return container;
	}

	private void addListeners() {
		bgColorBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ColorDialog dlg = new ColorDialog(getShell());
				// The chooser opens on the current background; a null result means it was
				// cancelled and nothing changes.
				dlg.setRGB(dataTxt.getBackground().getRGB());
				dlg.setText("Choix de la couleur de fond");
				RGB rgb = dlg.open();
				if (rgb != null) {
					bgColor.dispose();
					bgColor = new Color(getShell().getDisplay(), rgb);
					dataTxt.setBackground(bgColor);
				}
			}
		});

		fontBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FontDialog dlg = new FontDialog(getShell(), SWT.NONE);
				dlg.setText("Choix de la police");
				// The font chooser opens with the current font and text color and returns both;
				// the new color is read with getRGB after it closes.
				dlg.setFontList(dataTxt.getFont().getFontData());
				dlg.setRGB(dataTxt.getForeground().getRGB());
				FontData newFont = dlg.open();
				if (newFont != null) {
					dataTxt.setFont(new Font(getShell().getDisplay(), newFont));
					fgColor.dispose();
					fgColor = new Color(getShell().getDisplay(), dlg.getRGB());
					dataTxt.setForeground(fgColor);
				}
			}
		});
	}

	private void initialize() {
		// Colors are built from the model's stored color values through ColorUtil.
		bgColor = ColorUtil.getColor(zoneDeTexte.getCouleurFond());
		dataTxt.setBackground(bgColor);
		fgColor = ColorUtil.getColor(zoneDeTexte.getCouleurTexte());
		dataTxt.setForeground(fgColor);
		// Font built from the model's face name, size and style.
		Font f = new Font(Display.getCurrent(), zoneDeTexte.getPolice(), zoneDeTexte
		                .getTailleTexte(), zoneDeTexte.getStyleTexte());
		dataTxt.setFont(f);
		dataTxt.setText(zoneDeTexte.getTexte());
	}

	@Override
	protected void okPressed() {
		// Colors are saved as the text form of their RGB values.
		zoneDeTexte.setCouleurFond(dataTxt.getBackground().getRGB().toString());
		zoneDeTexte.setCouleurTexte(dataTxt.getForeground().getRGB().toString());
		// Only the first FontData of the widget's font is written back: name, height and style.
		FontData fd = dataTxt.getFont().getFontData()[0];
		zoneDeTexte.setPolice(fd.getName());
		zoneDeTexte.setTailleTexte(fd.getHeight());
		zoneDeTexte.setStyleTexte(fd.getStyle());
		zoneDeTexte.setTexte(dataTxt.getText());
		super.okPressed();
	}
}
