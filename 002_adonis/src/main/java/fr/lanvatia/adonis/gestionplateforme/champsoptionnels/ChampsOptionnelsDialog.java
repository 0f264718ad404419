/*
 * Shows and edits the composite optional fields of one dispositif, working directly on the
 * dispositif's own list rather than on a copy. createDialogArea builds the list and three buttons,
 * wires the listeners and calls initialize, which loads the list and shows the buttons only when
 * the dispositif is locked. Add and edit delegate to ChampOptionnelDetailDialog, which writes to
 * its target only when its own OK is pressed; add then appends the result, while delete removes
 * the selection at once. The button bar holds only OK, so every change is already in the model
 * when the dialog closes.
 */
package fr.lanvatia.adonis.gestionplateforme.champsoptionnels;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnelEnum;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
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
 * Gestion des champs optionnels d'un dispositif.
 */

public class ChampsOptionnelsDialog extends TitleAreaDialog {

	private static String dialogTitle = "Gestion des champs optionnels";

	/**
	 * Its optional-field list is changed in place by add and delete; getDispositif returns this
	 * same object.
	 */
	private Dispositif dispositif;
	private ListViewer champsListViewer;
	private Button addBtn, editBtn, deleteBtn;
	/**
	 * First selected field, or null when the selection is empty; edit and delete act on it.
	 */
	private ChampOptionnel champSelected;
	private Button okBtn;

	public ChampsOptionnelsDialog(Shell parentShell, Dispositif disp) {
		super(parentShell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
		
		dispositif = disp;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(dialogTitle);
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);

		setTitle("Champs Optionnels");
		setMessage("Dispositif : " + AdonisLabelProvider.getInstance().getText(dispositif), IMessageProvider.INFORMATION);

		return contents;
	}

	/**
	 * okBtn is kept so add and edit can disable it while a nested dialog is open; with no Cancel
	 * button, nothing done to the dispositif is rolled back on close.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Seul le bouton Ok est créé
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	protected Point getInitialSize() {
		return new Point(395, 412);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(3, true);
		gridLayout.verticalSpacing = 20;
		gridLayout.horizontalSpacing = 20;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		champsListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		champsListViewer.getList().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		champsListViewer.setContentProvider(new ArrayContentProvider());
		champsListViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof ChampOptionnelEnum) {
					return ((ChampOptionnelEnum) element).getChamp().getName();
				}
				if (element instanceof ChampOptionnel) {
					return ((ChampOptionnel) element).getNom();
				}
				return super.getText(element);
			};
		});

		addBtn = new Button(container, SWT.NONE);
		GridData gd_addBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_addBtn.heightHint = 30;
		addBtn.setLayoutData(gd_addBtn);
		addBtn.setText("Ajouter");
		addBtn.setImage(IconsRegistry.IMG_ADD);

		editBtn = new Button(container, SWT.NONE);
		editBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		editBtn.setText("Modifier");
		editBtn.setImage(IconsRegistry.IMG_EDIT);

		deleteBtn = new Button(container, SWT.NONE);
		deleteBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		deleteBtn.setText("Supprimer");
		deleteBtn.setImage(IconsRegistry.IMG_DELETE);

		addListeners();
		initialize();

		return container;
	}

	private void addListeners() {
		champsListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) champsListViewer.getSelection();
				if (selection.isEmpty()) {
					// si aucun élément de la liste n'est sélectionné
					champSelected = null;
					addBtn.setEnabled(true);
					editBtn.setEnabled(false);
					deleteBtn.setEnabled(false);
				} else {
					// si un ou plusieurs éléments de la liste sont sélectionnés
					champSelected = (ChampOptionnel) selection.getFirstElement();
					addBtn.setEnabled(true);
					editBtn.setEnabled(true);
					deleteBtn.setEnabled(true);
				}
			}
		});

		addBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// on désactive le bouton ok du dialog principal
				okBtn.setEnabled(false);
				// on créé une modale de champ optionnel
				ChampOptionnelDetailDialog dialog = new ChampOptionnelDetailDialog(getShell(), null);
				// on l'ouvre
				if (dialog.open() == Window.OK) {
					// si validation, on ajoute le champ et on rafraichit la liste
					ChampOptionnel champ = dialog.getChamp();
					// The field returned by the detail dialog is new, appended at the end of the
					// dispositif's list and selected, so edit and delete apply to it at once.
					dispositif.getChampsOptionnels().add(champ);
					champsListViewer.setInput(dispositif.getChampsOptionnels().toArray());
					champsListViewer.setSelection(new StructuredSelection(champ));
				}
				// on réactive le bouton ok du dialog principal
				okBtn.setEnabled(true);
			}
		});

		editBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// on désactive le bouton ok du dialog principal
				okBtn.setEnabled(false);
				// on modifie le champ dans une modale
				ChampOptionnelDetailDialog dialog = new ChampOptionnelDetailDialog(getShell(), champSelected);
				// on l'ouvre
				dialog.open();
				// on rafraichit la liste
				champsListViewer.setInput(dispositif.getChampsOptionnels().toArray());
				// The edited object is the same instance held in the list, so it can be reselected
				// whatever the nested dialog returned; its name and sub-fields changed only if OK
				// was pressed there.
				champsListViewer.setSelection(new StructuredSelection(champSelected));
				// on réactive le bouton ok du dialog principal
				okBtn.setEnabled(true);
			}
		});

		deleteBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// si suppression, on rafraichit la liste
				dispositif.getChampsOptionnels().remove(champSelected);
				// initialize reloads the list and clears the selection, so champSelected becomes
				// null and edit and delete are disabled by the selection listener.
				initialize();
			}

		});
	}

	private void initialize() {
		champsListViewer.setInput(dispositif.getChampsOptionnels().toArray());
		champsListViewer.setSelection(StructuredSelection.EMPTY);

		// Editing is allowed only for a locked dispositif; any other state hides all three buttons
		// and shows an error in the title area, leaving the list read-only.
		if (dispositif.getEtat() != EtatDispositif.VERROUILLE) {
			addBtn.setVisible(false);
			editBtn.setVisible(false);
			deleteBtn.setVisible(false);
			setErrorMessage("Le dispositif doit être verrouillé pour modifier ses champs optionnels.");
		} else {
			addBtn.setVisible(true);
			editBtn.setVisible(true);
			deleteBtn.setVisible(true);
		}
	}

	/**
	 * Returns the dispositif given to the constructor, whose list already holds every change made
	 * here.
	 */
	public Dispositif getDispositif() {
		return this.dispositif;
	}
}
