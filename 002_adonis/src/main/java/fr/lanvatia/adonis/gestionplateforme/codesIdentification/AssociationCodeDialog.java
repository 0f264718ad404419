/*
 * Dialog for choosing a device from all platforms and how its identification codes are supplied:
 * generated by Adonis or imported from a CSV file. The combo is filled from the platform DAO and
 * preselects the device given to the constructor when it is in the list. Combo changes update
 * dispositif and call validate, and the CSV radio listener updates importCsv. OK is enabled only
 * while a device is chosen. After OK, callers read getDispositif and isImportCsv.
 */
package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AssociationCodeDialog extends TitleAreaDialog {

	private static String dialogTitle = "Association de codes d'identification";

	/**
	 * Starts as the constructor argument, possibly null, and is then replaced by every combo
	 * selection change.
	 */
	private Dispositif dispositif;
	private Button btnOk;

	/**
	 * False by default, so the Adonis radio starts selected.
	 */
	private boolean importCsv = false;
	
	/**
	 * Constructeur.
	 * @param parentShell
	 */
	public AssociationCodeDialog(Shell parentShell, Dispositif disp) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
		dispositif = disp;
	}

	/**
	 * Permet de paramétrer le titre
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(dialogTitle);
	}

	/**
	 * paramètre le titre et message de la fenêtre
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Codes d'identification");
		setMessage("Choisissez un dispositif au sein d'une plateforme et un mode d'association", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// Disabled first, then validate enables it if a device was already preselected. This
		// catch-up is needed because the selections made in createDialogArea ran validate while
		// btnOk was still null.
		btnOk.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		validate();
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(500, 412);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Two columns: each label sits beside its combo, and the radio buttons span both columns.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 20;
		gridLayout.horizontalSpacing = 20;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		Label lblDispositif = new Label(container, SWT.NONE);
		lblDispositif.setText("Dispositif :");
		
		final ComboViewer viewer = new ComboViewer(container, SWT.NONE);
		Combo combo = viewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(AdonisLabelProvider.getInstance());
		
		List<Dispositif> input = new ArrayList<Dispositif>();
		// Only devices that belong to a platform are offered; unassigned devices are not listed.
		for (Plateforme pf : AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getPlateformes()) {
			input.addAll(pf.getDispositifs());
		}
		viewer.setInput(input.toArray());
		// The listener is not attached yet, so this preselection does not reach validate.
		if (dispositif != null && input.contains(dispositif)) viewer.setSelection(new StructuredSelection(dispositif));

		// Empty 20-pixel-high cell; the radio after it spans two columns and wraps, so this leaves
		// a spacer row between the combo and the radios.
		Composite glue = new Composite(container, SWT.NONE);
		GridData gdglue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdglue.heightHint = 20;
		glue.setLayoutData(gdglue);
		
		final Button btnAdonis = new Button(container, SWT.RADIO);
		btnAdonis.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnAdonis.setText("Utiliser des codes d'identification générés par Adonis");
		btnAdonis.setSelection(!importCsv);
		
		final Button btnCsv = new Button(container, SWT.RADIO);
		btnCsv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnCsv.setText("Importer des codes d'identification à partir d'un fichier csv");
		btnCsv.setSelection(importCsv);
		
		// Anything other than a Dispositif, including an empty selection, clears dispositif and
		// disables OK.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
				if (selection != null && selection.getFirstElement() instanceof Dispositif) {
					dispositif = (Dispositif) selection.getFirstElement();
				}
				else {
					dispositif = null;
				}
				validate();
			}
		});
		
		// SWT sends selection events to a radio button when it is deselected too, so choosing the
		// Adonis radio also runs this listener with getSelection false, setting importCsv back to
		// false.
		btnCsv.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				importCsv = btnCsv.getSelection();
				// Keeps the two radios in opposite states, matching importCsv.
				if (btnAdonis.getSelection() == importCsv) {
					btnAdonis.setSelection(!importCsv);
				}
			}
		});
		
		// Unlike the earlier preselection, this happens after the listener is registered, so the
		// change goes through selectionChanged.
		if (dispositif != null) {
			viewer.setSelection(new StructuredSelection(dispositif));
		}
		return container;
	}
	
	private void validate(){
		// OK is enabled only when a device is set and the button exists.
		if(dispositif == null || btnOk == null)
		{
			if (btnOk != null) btnOk.setEnabled(false);
			return;
		}
		btnOk.setEnabled(true);
	}
	
	public Dispositif getDispositif() {
		return dispositif;
	}
	
	/**
	 * True means the CSV import path was chosen; false means Adonis-generated codes.
	 */
	public boolean isImportCsv() {
		return importCsv;
	}

}
