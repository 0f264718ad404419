/*
 * Small modal dialog with two icon buttons that act on a MesureTabController's measurement.
 * createDialogArea builds the buttons and only then calls addListeners, so the getters return null
 * until the dialog has been opened. The state-code button hands the click to a CodeEtatService and
 * then closes the dialog. The metadata button opens RecapMetadonnesDialog on the measurement,
 * marks the controller modified when metadata was set, then closes. The button bar holds only
 * Cancel.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.RecapMetadonnesDialog;
import fr.lanvatia.adonis.tabletpc.saisie.service.CodeEtatService;

import java.util.HashMap;
import java.util.Map;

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
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MesureTabActions extends Dialog  {

	/**
	 * Controller whose measurement both buttons read and update.
	 */
	private final MesureTabController controller;
	private FormToolkit toolkit;
	private Button codeEtatBtn;
	private Button metaDonneesBtn;
	/**
	 * Keeps each button's GridData so callers can adjust it through getLayoutData; a control that
	 * was never registered gives null.
	 */
	private final Map<Control, GridData> layoutDatas = new HashMap<Control, GridData>();

	private Point location;

	public MesureTabActions(Shell parentShell, MesureTabController controller) {
		super(parentShell);
		// The dialog blocks the rest of the application until it is closed.
		setShellStyle(SWT.BORDER | SWT.APPLICATION_MODAL);
		this.controller = controller;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Variables générées");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// Cancel is the only bar button, and passing true makes it the default button.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}

	@Override
	protected Point getInitialSize() {
		return super.getInitialSize();
	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		// A preset location wins over JFace's default placement.
		if (location!=null) {

			return location;
		}
		return super.getInitialLocation(initialSize);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		Composite composite = (Composite) super.createDialogArea(parent);

		toolkit = new FormToolkit(composite.getDisplay());


		final Composite container = toolkit.createComposite(composite, SWT.BORDER);
		// Two columns, one for each button, so they sit side by side.
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 10;
		gridLayout.marginTop = 0;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginHeight = 2;
		gridLayout.marginBottom = 0;
		gridLayout.horizontalSpacing = 10;
		container.setLayout(gridLayout);



		this.codeEtatBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdCodeEtatButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCodeEtatButton.heightHint = 40;
		gdCodeEtatButton.widthHint = 40;
		codeEtatBtn.setLayoutData(gdCodeEtatButton);
		codeEtatBtn.setImage(IconsRegistry.IMG_CODEETAT);
		codeEtatBtn.setToolTipText("Code Etat");
		layoutDatas.put(codeEtatBtn, gdCodeEtatButton);

		this.metaDonneesBtn = toolkit.createButton(container, "", SWT.NONE);
		final GridData gdMetaDonneesButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdMetaDonneesButton.verticalSpan = 0;
		gdMetaDonneesButton.widthHint = 40;
		gdMetaDonneesButton.heightHint = 40;
		metaDonneesBtn.setLayoutData(gdMetaDonneesButton);
		metaDonneesBtn.setImage(IconsRegistry.IMG_METADONNEES);
		metaDonneesBtn.setToolTipText("Metadonnes");
		layoutDatas.put(metaDonneesBtn, gdMetaDonneesButton);

		toolkit.paintBordersFor(container);
		toolkit.adapt(composite);

		// Must run after both buttons are created, because addListeners dereferences them.
		addListeners();

		return container;
	}


	private void addListeners() {

		// SWT calls listeners in the order they were added, so CodeEtatService handles the click
		// before the close listener below disposes the dialog.
		this.getCodeEtatBtn().addSelectionListener(new CodeEtatService(controller));

		this.getCodeEtatBtn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});

		this.getMetaDonneesBtn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				RecapMetadonnesDialog recap = new RecapMetadonnesDialog(getShell(), controller.getMesure());
				recap.open();
				// The measurement is flagged as modified only when the metadata dialog says
				// metadata was set; the dialog closes either way.
				if(recap.isMetaSet()) {
					controller.setMesureModified(true);
				}
				close();
			}
		});
	}

	public GridData getLayoutData(Control control) {
		return layoutDatas.get(control);
	}
	public Button getCodeEtatBtn() {
		return codeEtatBtn;
	}
	public Button getMetaDonneesBtn() {
		return metaDonneesBtn;
	}

	public FormToolkit getToolkit() {
		return toolkit;
	}

}
