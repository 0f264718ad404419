/*
 * A modal dialog that asks whether to update a library list or create a new one, and for a new
 * list collects a name that must be non-empty and unused in listesBiblio. createDialogArea builds
 * the widgets and then wires the listeners. The "new list" radio shows the name field and message
 * label, and any later typing calls validate. validate calls verifNom, and both write into the one
 * shared label and toggle the OK ("Terminer") button. After the dialog closes, callers read
 * isNewList and getNewNameListe.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.wizard;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class UpdateListeDialog extends Dialog {
	
	private Button btnRadioUp;
	private Button btnNewListe;
	private Text newNomListetext;	
	/**
	 * Shows either the prompt for a new name or the duplicate-name error; validate sets its text
	 * and visibility.
	 */
	private Label label;
	
	private final List<ListeValeur> listesBiblio;
	/**
	 * Mirrors the "new list" radio. It is reset to false each time the dialog area is built.
	 */
	private boolean newListSelected;
	/**
	 * Copied from the text field only while the "new list" radio is selected, so it stays null
	 * until that radio has been chosen.
	 */
	private String newNameListe;
	
	public UpdateListeDialog(Shell parentShell, ListeValeur liste, List<ListeValeur> listesBiblio) {
		super(parentShell);
		this.listesBiblio = listesBiblio;
		
		// Application-modal, resizable and maximizable, with title bar and border.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL | getDefaultOrientation());
	}
	
	public boolean isNewList() {
		return newListSelected;
	}

	public String getNewNameListe() {
		return newNameListe;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Mise à jour de la liste (bibliothèque)");
	}	
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "Terminer", true);
		createButton(parent, IDialogConstants.CANCEL_ID, "Annuler", false);
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(421, 293);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		newListSelected = false;
		
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setToolTipText("");
		// The cast relies on the base Dialog area being a Composite laid out with a GridLayout.
		// Two columns make every pair of widgets below form one row.
		GridLayout gridLayout = (GridLayout) composite.getLayout();
		gridLayout.numColumns = 2;
		
		// Empty labels fill grid cells as spacers. Traced in pairs: two blanks, prompt and blank,
		// two blanks, update radio and blank, new radio and text field, two blanks, then message
		// label and blank.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblupdate = new Label(composite, SWT.NONE);
		lblupdate.setText("Vous souhaitez :");
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		btnRadioUp = new Button(composite, SWT.RADIO);
		btnRadioUp.setText("Mettre à jour la liste");
		new Label(composite, SWT.NONE);
	
		btnNewListe = new Button(composite, SWT.RADIO);
		btnNewListe.setText("Créer une nouvelle liste");
		
		newNomListetext = new Text(composite, SWT.BORDER);
		newNomListetext.setText("");
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = 203;
		newNomListetext.setLayoutData(gd_text);
		// Hidden until the "new list" radio is selected, together with the message label.
		newNomListetext.setVisible(false);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		label = new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		label.setText("Veuillez saisir un nouveau nom pour la liste.");
		label.setVisible(false);
		// Must run after the widgets exist, because the listeners refer to btnNewListe,
		// newNomListetext and label.
		addListeners();
		return composite;
	}

	protected void addListeners() {
		btnNewListe.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				// SWT sends selection events to both radios of a group, so this listener sees true
				// when "new list" is picked and false when the user switches back to updating.
				newListSelected = btnNewListe.getSelection();
				newNomListetext.setVisible(newListSelected);
				label.setVisible(newListSelected);
				if(newListSelected){
					validate();
				} else {
					// Updating the existing list needs no name, so OK is re-enabled even if a bad
					// name had disabled it.
					getButton(OK).setEnabled(true);
				}
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		newNomListetext.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent e) {
				// Every edit of the name re-runs validation, so OK follows the text as it is
				// typed.
				validate();
			}
		});
	}
	
	/**
	 * Checks the name against every library list with exact, case-sensitive equals. Any match sets
	 * the error text and returns false. Otherwise the label text is cleared to empty. Example:
	 * with lists "A" and "B", "B" gives false and the error, while "b" gives true.
	 */
	protected boolean verifNom(String nom){
		String errMss = "";
		boolean result = true;
		for(ListeValeur lvBib : listesBiblio){					
			if(nom.equals(lvBib.getNom())){
				errMss = "Ce nom existe déjà dans la bibliothèque.";
				result = false;
			}
		}
		label.setText(errMss);	
		return result;
	}
	
	/**
	 * Runs on every keystroke in the name field and when "new list" is selected; OK is enabled only
	 * while the typed name is not empty and not already in the library.
	 */
	private void validate() {
		if(btnNewListe.getSelection()){
			newNameListe = newNomListetext.getText();
		}
		boolean result = verifNom(newNameListe);
		// An empty name passes verifNom unless a library list has an empty name, so this check
		// restores the prompt that verifNom just cleared and refuses the name.
		if(btnNewListe.getSelection() && newNameListe.isEmpty()){
			label.setText("Veuillez saisir un nouveau nom pour la liste.");
			result = false;
		}
		// The label is shown only when the name is refused, so a valid name hides any earlier
		// message.
		label.setVisible(!result);
		getButton(OK).setEnabled(result);
			
	}
}
