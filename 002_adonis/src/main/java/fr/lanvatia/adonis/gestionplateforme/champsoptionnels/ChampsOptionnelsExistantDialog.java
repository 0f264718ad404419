/*
 * Dialog for picking an existing optional field: the user first selects a device (Dispositif),
 * then one of that device's optional fields. The upper list is loaded once from the platform DAO
 * with unassigned devices followed by every platform's devices. Selecting a device refills the
 * lower list and clears any field already chosen. Selecting a field stores it in champSelected.
 * validate keeps the OK button in step with that choice, and getChamp hands the choice to the
 * caller after the dialog closes.
 */
package fr.lanvatia.adonis.gestionplateforme.champsoptionnels;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnelEnum;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Permet de choisir un champ optionnel existant.
 */
public class ChampsOptionnelsExistantDialog extends TitleAreaDialog {

	private static String dialogTitle = "Gestion des champs optionnels";
	private static String dialogMessage = "Copier un champ optionnel existant";
	
	/**
	 * Field picked in the lower list, or null when none is picked; reset whenever the device
	 * selection changes, so it always belongs to the device currently shown.
	 */
	private AbstractChampOptionnel champSelected;

	private Button okBtn;
	private ListViewer dispListViewer;
	private ListViewer champListViewer;
	
	/**
	 * Constructeur.
	 * @param shell
	 */
	public ChampsOptionnelsExistantDialog(Shell shell) {
		super(shell);
		// Adds RESIZE to the usual dialog trim so the two lists can be enlarged with the window.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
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
		// The title area only exists once super.createContents has run, so the title and message
		// must be set after it.
		Control contents = super.createContents(parent);
		setTitle("Champs Optionnels");
		setMessage(dialogMessage,IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Kept so validate can toggle it; it is created enabled and only changes state once a
		// selection event reaches validate.
		okBtn = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, true);
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(395, 412);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Single column, so the label, device list, label and field list stack vertically.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 20;
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);
		
		Label lblChoisissezUnDispositif = new Label(container, SWT.NONE);
		lblChoisissezUnDispositif.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lblChoisissezUnDispositif.setText("Choisissez un dispositif : ");
		
		dispListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		dispListViewer.getList().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		dispListViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		dispListViewer.setContentProvider(new ArrayContentProvider());
		
		Label lblChoisissezUnChamp = new Label(container, SWT.NONE);
		lblChoisissezUnChamp.setText("Choisissez un champ optionnel : ");
		
		champListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		champListViewer.getList().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Enum-backed fields show the name of their underlying champ, and ChampOptionnel shows
		// getNom; anything else falls back to LabelProvider's default text.
		champListViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof ChampOptionnelEnum) {
					return ((ChampOptionnelEnum) element).getChamp().getName();
				}
				else if (element instanceof ChampOptionnel) {
					return ((ChampOptionnel)element).getNom();
				}
				return super.getText(element);
			}
		});
		champListViewer.setContentProvider(new ArrayContentProvider());
		
		// Listeners are attached before initialize fills the lists. JFace builds the dialog area
		// before the button bar, so okBtn is still null here and validate returns early.
		addListeners();
		initialize();
		
		return container;
	}

	private void addListeners() {
		dispListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection)dispListViewer.getSelection();
				if (!selection.isEmpty() && selection.getFirstElement() instanceof Dispositif) {
					Dispositif disp = (Dispositif)selection.getFirstElement();
					// ArrayContentProvider takes an array, so the device's field collection is
					// converted. The previous field is dropped because it came from another
					// device.
					champListViewer.setInput(disp.getChampsOptionnels().toArray());
					champSelected = null;
				}
				else {
					// A null input empties the field list when no device is selected.
					champListViewer.setInput(null);
					champSelected = null;
				}
				
				validate();
				
			}
		});
		
		champListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection)champListViewer.getSelection();
				if (selection.isEmpty()) {
					champSelected = null;
				}
				else {
					// The cast holds because the list is only ever filled from a device's
					// getChampsOptionnels.
					champSelected = (AbstractChampOptionnel) selection.getFirstElement();
				}
				
				validate();
				
			}
		});
	}

	private void initialize() {
		IPlateformeDAO plateformeDao = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
		
		List<Dispositif> input = new ArrayList<Dispositif>();
		// Unassigned devices are passed to SiteDAO.remplirListe with the list first, then each
		// platform's devices are appended after them.
		SiteDAO.remplirListe(plateformeDao.getDispositifNonAffectes(),input);
		for(Plateforme pf : plateformeDao.getPlateformes()){
			input.addAll(pf.getDispositifs());
		}
		
		dispListViewer.setInput(input.toArray());
		
		// The field list stays empty until a device is chosen.
		champListViewer.setInput(null);
		
	}
	private void validate(){
		// Guards the calls made before createButtonsForButtonBar has created the button.
		if(okBtn == null)return;
		
		if(champSelected != null){
			okBtn.setEnabled(true);
		}else{
			okBtn.setEnabled(false);
		}
	}
	
	/**
	 * Null if the dialog closed without a field selected.
	 */
	public AbstractChampOptionnel getChamp(){
		return champSelected;
	}
}
