/*
 * Wizard page where the user chooses to import a zip file (typed in or picked with the browse
 * button) or to use network transfer. Mouse-down handlers on the two radios enable or disable the
 * file controls and set transfReseau. getNextPage reads transfReseau to route to the network page,
 * and in file mode there is no next page while getZipPath exposes the text. The previous page is
 * always the wizard's mode-choice page. The page starts incomplete until a file name is present or
 * network mode is pressed.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import com.swtdesigner.SWTResourceManager;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TransfertBureauVersTabletPage extends WizardPage {

	private Text fileNameTxt;
	private Button btnParcourir;
	/**
	 * True after the network radio is pressed and false after the file radio is pressed.
	 * getNextPage reads it.
	 */
	public boolean transfReseau;
	

	public TransfertBureauVersTabletPage() {
		super("TransfertBureauVersTabletPage");		
		setTitle("Import d'un projet de saisie");
		setDescription("Veuillez selectionner le projet de saisie à importer");
	}

	/**
	 * Create contents of the wizard.
	 */
	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout glContainer = new GridLayout(3, false);
		glContainer.marginTop = 5;
		glContainer.marginRight = 5;
		glContainer.marginLeft = 5;		
		container.setLayout(glContainer);

		Button btnFichierImporter = new Button(container, SWT.RADIO);
		btnFichierImporter.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		// File mode is selected initially.
		btnFichierImporter.setSelection(true);
		btnFichierImporter.setText("Fichier à importer :");

        fileNameTxt = new Text(container, SWT.BORDER);
        GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdText.widthHint = 340;
        fileNameTxt.setLayoutData(gdText);
        
        btnParcourir = new Button(container, SWT.NONE);
        btnParcourir.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
        btnParcourir.setText("Parcourir...");
		// These three empty labels fill the second row of the 3-column grid, leaving a blank
		// spacer row.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Button btnTransfertRseau = new Button(container, SWT.RADIO);
		btnTransfertRseau.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		btnTransfertRseau.setText("Transfert réseau");
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		// False here, because the network radio starts unselected.
		transfReseau = btnTransfertRseau.getSelection(); 
		// Only presses on browse and on the file radio re-run validatePage. Text typed directly
		// into the field is not checked until one of them is pressed.
		btnParcourir.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				choisirFichierDialog(e);
				validatePage();
			}
		});
        
		btnFichierImporter.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				fileNameTxt.setEnabled(true);
				btnParcourir.setEnabled(true);
				transfReseau = false;
				validatePage();
			}
		});
		
		btnTransfertRseau.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				fileNameTxt.setEnabled(false);
				btnParcourir.setEnabled(false);
				transfReseau = true;
				// Network mode needs no file, so the page is complete straight away.
				setPageComplete(true);
			}
		});
		
		// Incomplete even in the default file mode, until validatePage sees a non-empty file name.
		setPageComplete(false);
	}
	
	private void validatePage() {
		// The page is complete exactly when the text is non-empty. The file's existence is not
		// checked.
		if (fileNameTxt.getText() == null || fileNameTxt.getText().isEmpty()) {
			setErrorMessage("Merci de selectionner le fichier à importer !");
			setPageComplete(false);
		}
		else {
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

	/**
	 * Lance une fenetre de selection de fichier
	 */
	private void choisirFichierDialog(final MouseEvent e) {
			FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
			fileDialog.setText("Sélection du fichier à importer");
			fileDialog.setFilterExtensions(new String[] { "*.zip" });
			fileDialog.setFilterNames(new String[] { "ZIP (*.zip)" });
			// Cancelling returns null and leaves the current text unchanged.
			String selected = fileDialog.open();
			if (selected != null) {
				fileNameTxt.setText(selected);
				fileNameTxt.setToolTipText(selected);
				// Moves the caret to the end so the file name stays visible in a narrow field.
				fileNameTxt.setSelection(fileNameTxt.getText().length());
			}
	}
	
	
	public String getZipPath() {
		return fileNameTxt.getText();
	}

	@Override
	public IWizardPage getPreviousPage() {
		// The cast means this page only works inside AccueilWizard.
		return ((AccueilWizard) getWizard()).getChoixModePage();
	}

	@Override
	public IWizardPage getNextPage() {
		if (transfReseau == true) {
			return ((AccueilWizard) getWizard()).getTransfertBureauVersTabletPageReseau();
		}
		// With no next page in file mode, this is the last page and the wizard can finish from
		// here.
		return null;
	}
}
