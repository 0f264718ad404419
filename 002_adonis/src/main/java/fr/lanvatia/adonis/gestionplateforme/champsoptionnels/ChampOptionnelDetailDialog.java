/*
 * Edits one composite optional field: its name, its separator and an ordered list of sub-fields,
 * each either a wrapped base type or a copy of another composite field. The constructor fixes the
 * target object. createDialogArea builds the widgets, wires the listeners, then loads the target's
 * values into the text boxes and into the working list champs. Add, edit and delete change only
 * champs, and validate keeps OK enabled only for complete input. okPressed is the one place that
 * writes the name, separator and list back to the target, so cancelling leaves the target as it
 * was.
 */
package fr.lanvatia.adonis.gestionplateforme.champsoptionnels;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnelEnum;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeChampOptionnel;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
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
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class ChampOptionnelDetailDialog extends TitleAreaDialog {

	private static String dialogTitle = "Gestion des champs optionnels";
	/**
	 * Set by the constructor to say whether a field is being created or modified; createContents
	 * then shows it as the information message.
	 */
	private String dialogMessage = "";

	/**
	 * Target object, written only in okPressed and returned by getChamp; for creation it is the
	 * object made in the constructor.
	 */
	private ChampOptionnel champOptionnel;
	/**
	 * Working list of sub-fields that the buttons edit and validate checks; its content reaches
	 * the target only in okPressed.
	 */
	private List<AbstractChampOptionnel> champs;
	/**
	 * First element of the current list selection, or null when nothing is selected; the edit and
	 * delete handlers act on it.
	 */
	private AbstractChampOptionnel champSelected;

	private Text nomTxt;
	private Text separateurTxt;
	private Button okBtn;

	private ListViewer champListViewer;
	private Button addBtn;
	private Button editBtn;
	private Button deleteBtn;

	public ChampOptionnelDetailDialog(Shell shell, ChampOptionnel champSelected) {
		super(shell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
		
		this.champOptionnel = champSelected;
		champs = new ArrayList<AbstractChampOptionnel>();
		// A null argument means creation: a new object gets an empty name and separator so that
		// initialize can pass them to Text.setText, which rejects null.
		if (champOptionnel == null) {
			dialogMessage = "Nouveau champ optionnel";
			champOptionnel = PlateformeFactory.eINSTANCE.createChampOptionnel();
			champOptionnel.setNom("");
			champOptionnel.setSeparateur("");
		} else {
			dialogMessage = "Modification d'un champ optionnel";
		}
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
		setMessage(dialogMessage, IMessageProvider.INFORMATION);
		return contents;
	}

	/**
	 * For a new field the empty name makes this first check leave OK disabled from the start.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		validate();
	}

	protected Point getInitialSize() {
		return new Point(395, 412);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 20;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setText("Nom * : ");
		nomTxt = new Text(container, SWT.BORDER);
		nomTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblSparateur = new Label(container, SWT.NONE);
		lblSparateur.setText("Séparateur * : ");
		separateurTxt = new Text(container, SWT.BORDER);
		separateurTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		champListViewer = new ListViewer(container, SWT.BORDER);
		champListViewer.getList().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		champListViewer.setContentProvider(new ArrayContentProvider());
		// A wrapped base type is shown by its type name and a composite field by its own name; any
		// other element falls back to the default provider's text.
		champListViewer.setLabelProvider(new LabelProvider() {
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

		Composite btnComposite = new Composite(container, SWT.NONE);
		btnComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		GridLayout gl_btnComposite = new GridLayout(3, true);
		gl_btnComposite.horizontalSpacing = 20;
		btnComposite.setLayout(gl_btnComposite);

		addBtn = new Button(btnComposite, SWT.NONE);
		GridData gd_btnAjouter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_btnAjouter.heightHint = 30;
		addBtn.setLayoutData(gd_btnAjouter);
		addBtn.setText("Ajouter");
		addBtn.setImage(IconsRegistry.IMG_ADD);

		editBtn = new Button(btnComposite, SWT.NONE);
		editBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		editBtn.setText("Modifier");
		editBtn.setImage(IconsRegistry.IMG_EDIT);

		deleteBtn = new Button(btnComposite, SWT.NONE);
		deleteBtn.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		deleteBtn.setText("Supprimer");
		deleteBtn.setImage(IconsRegistry.IMG_DELETE);

		addListeners();
		// Listeners are attached before initialize(), so setting the texts there already triggers
		// validate(); the OK button does not exist yet, so createButtonsForButtonBar validates again.
		initialize();

		return container;
	}

	private void addListeners() {
		nomTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		separateurTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		champListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) champListViewer.getSelection();

				if (selection.isEmpty()) {
					// si aucun élément de la liste n'est sélectionné
					addBtn.setEnabled(true);
					editBtn.setEnabled(false);
					deleteBtn.setEnabled(false);
					champSelected = null;
				} else {
					// si un ou plusieurs éléments de la liste sont sélectionnés
					champSelected = (AbstractChampOptionnel) selection.getFirstElement();
					addBtn.setEnabled(true);
					if (champSelected instanceof ChampOptionnel) {
						editBtn.setEnabled(true);
					} else {
						editBtn.setEnabled(false);
					}
					deleteBtn.setEnabled(true);
				}
			}
		});

		addBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Gathers every composite field of every dispositif on every plateforme and of the
				// unassigned dispositifs, followed by all base types, as one flat multi-selection
				// list.
				List<Object> champsExistants = new ArrayList<Object>();
				// on récupère les champs optionnels de tous les dispositifs
				IPlateformeDAO plateformeDao = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
				for (Plateforme pf : plateformeDao.getPlateformes()) {
					for (Dispositif d : pf.getDispositifs()) {
						champsExistants.addAll(d.getChampsOptionnels());
					}
				}
				for (Dispositif d : plateformeDao.getDispositifNonAffectes()) {
					champsExistants.addAll(d.getChampsOptionnels());
				}
				// on ajoute les types de base
				Object[] champsDeBase = TypeChampOptionnel.values();
				for (int i = 0; i < champsDeBase.length; i++) {
					champsExistants.add(champsDeBase[i]);
				}

				ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(), AdonisLabelProvider.getInstance());
				dialog.setTitle("Ajout d'un champ optionnel");
				dialog.setMessage("Choisissez dans la liste des champs de base : ");
				dialog.setMultipleSelection(true);
				dialog.setElements(champsExistants.toArray());
				if (dialog.open() == Window.OK) {
					Object[] result = dialog.getResult();
					// Each chosen base type becomes a new enum wrapper, and each chosen composite
					// field is deep-copied so later edits here do not reach the dispositif it came
					// from. Nothing is checked against champs, so choosing a base type already
					// present adds a second wrapper.
					for (Object o : result) {
						if (o instanceof TypeChampOptionnel) {
							ChampOptionnelEnum champ = PlateformeFactory.eINSTANCE.createChampOptionnelEnum();
							champ.setChamp((TypeChampOptionnel) o);
							champs.add(champ);
						} else if (o instanceof ChampOptionnel) {
							ChampOptionnel copieChamp = (ChampOptionnel) EcoreUtil.copy((EObject) o);
							champs.add(copieChamp);
						}
					}
					// The viewer is given a fresh array after each change to champs; clearing the
					// selection then lets the selection listener disable edit and delete.
					champListViewer.setInput(champs.toArray());
					champListViewer.setSelection(StructuredSelection.EMPTY);
				}
				validate();
			}
		});

		editBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Edits a copy of the selected object and puts it in the dialog's list only on OK,
				// so the model is untouched if this dialog is later cancelled.
				ChampOptionnel copieChamp = (ChampOptionnel) EcoreUtil.copy((EObject) champSelected);
				ChampOptionnelDetailDialog dialog = new ChampOptionnelDetailDialog(getShell(), copieChamp);
				if (dialog.open() == Window.OK) {
					// indexOf finds the original element still held in champs, and the edited copy
					// takes its position, so the order of sub-fields is kept; the list size does
					// not change, so validate is not needed here.
					champs.set(champs.indexOf(champSelected), copieChamp);
					champListViewer.setInput(champs.toArray());
					champListViewer.setSelection(StructuredSelection.EMPTY);
				}
			}
		});

		deleteBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes the sub-field from the working list only; validate then disables OK if
				// the list became empty, for example after deleting the only entry.
				champs.remove(champSelected);
				champListViewer.setInput(champs.toArray());
				champListViewer.setSelection(StructuredSelection.EMPTY);
				validate();
			}
		});
	}

	private void initialize() {
		nomTxt.setText(champOptionnel.getNom());
		separateurTxt.setText(champOptionnel.getSeparateur());
		// Built as a new ArrayList so that add, edit and delete leave the target's own list
		// untouched until OK.
		champs = new ArrayList<AbstractChampOptionnel>(champOptionnel.getChamps());
		champListViewer.setInput(champs.toArray());
		champListViewer.setSelection(StructuredSelection.EMPTY);
	}

	/**
	 * Le bouton OK n'est actif que si le nom, le séparateur et au moins un champ sont renseignés.
	 */
	private void validate() {
		if (okBtn == null) {
			return;
		}
		// Only emptiness is tested, so a name of spaces counts as filled. Example: name "Lieu",
		// separator "-" and no sub-field gives a disabled OK until one sub-field is added.
		if (nomTxt.getText().isEmpty() || separateurTxt.getText().isEmpty() || champs.isEmpty()) {
			okBtn.setEnabled(false);
		} else {
			okBtn.setEnabled(true);
		}
	}

	@Override
	protected void okPressed() {
		// The sub-field list is cleared and refilled from champs, so the target ends with exactly
		// the dialog's entries in the dialog's order.
		champOptionnel.setNom(nomTxt.getText());
		champOptionnel.setSeparateur(separateurTxt.getText());
		champOptionnel.getChamps().clear();
		champOptionnel.getChamps().addAll(champs);
		super.okPressed();
	}

	/**
	 * After OK this holds the edited values; after cancel it is the unchanged target, or for
	 * creation the object with empty name and separator.
	 */
	public ChampOptionnel getChamp() {
		return this.champOptionnel;
	}
}
