/*
 * Modal dialog for trying out a semi-automatic variable's positions on a sample frame. On each
 * edit of the frame text it checks that the text begins and ends with the expected delimiters. It
 * then shows the substring between the variable's start and end offsets in a read-only field, or
 * an error message in that same field.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class VarSemiAutoTestDialog extends Dialog {
	
	private int debut = 0;
	private int fin = 0;
	private Text trameTxt;
	private Text valTxt;
	private final String debutTrame;
	private final String finTrame;

	/**
	 * d and f are the character offsets to extract; debutTrame and finTrame are the strings a
	 * valid frame must begin and end with.
	 */
	protected VarSemiAutoTestDialog(Shell parentShell, int d, int f, String debutTrame, String finTrame) {
		super(parentShell);
		// Title bar and close box only, with no resize, minimize or maximize, and input blocked to
		// the rest of the application.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
		this.debut = d;
		this.fin = f;
		this.debutTrame = debutTrame;
		this.finTrame = finTrame;
	}

	/*
	 * Configuration de la fenêtre
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Acquisition");
	}

	/*
	 * Ajout des boutons d'action
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created; the dialog closes through OK or the close box.
		createButton(parent, OK, IDialogConstants.OK_LABEL, false);

		validate();
	}

	/*
	 * Taille initiale de la boite de dialogue
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(300, 180);
	}

	/*
	 * Construction du conteneur principal
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);
		
		trameTxt = new Text(container, SWT.BORDER);
		trameTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label lblValeurDeLa = new Label(container, SWT.NONE);
		lblValeurDeLa.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblValeurDeLa.setText("Valeur de la variable : ");
		
		valTxt = new Text(container, SWT.BORDER);
		valTxt.setEditable(false);
		valTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		addListeners();
		initialize();
		return container;
	}
	
	private void addListeners(){
		// Recomputed on every keystroke. The prefix is checked first, so a frame wrong at both
		// ends reports only the start. SWT's getText(start, end) uses zero-based offsets with end
		// included, counted over the whole text including the leading delimiter: "ABCDEF" with 1
		// and 3 gives "BCD".
		trameTxt.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				
				// Vérification du début et de la fin de la trame
				if(!trameTxt.getText().startsWith(debutTrame)){
					valTxt.setText("La trame ne commence pas par la chaîne attendue.");
				}
				else if(!trameTxt.getText().endsWith(finTrame)){
					valTxt.setText("La trame ne se termine pas par la chaîne attendue.");
				}
				else {
				// places dans 'valTxt' la portion de chaine correspondant à la variable
				valTxt.setText(trameTxt.getText(debut,fin));
				}
			}
		});
	}
	
	private void initialize() {

	}

	private void validate(){
	}
	

	@Override
	protected void okPressed() {
		
		super.okPressed();
	}

}
