/*
 * Asks the user what to do with an imported element that already exists in the library and returns
 * the choice as one of the three int constants. open() builds the widgets through createContents,
 * then runs the SWT event loop until the shell is disposed. The OK listener writes returnCode from
 * the selected radio button and disposes the shell, which ends the loop and lets open() return.
 * The message line names the element according to its runtime type, and the modify option is
 * greyed out for two specific state codes.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ImportDoublonDialog extends Dialog {

	/**
	 * Values returned by open(); callers compare the result against these three constants.
	 */
	public final static int CHOIX_ACTION_REMPLACE = 0;
	public final static int CHOIX_ACTION_MODIFIER = 1;
	public final static int CHOIX_ACTION_NE_PAS_IMPORTER = 2;

	protected Object result;
	protected Shell shell;

	private Label lblTitle;
	
	private Object elementDoublon;
	
	/**
	 * Reset on each open, so closing the window with the title-bar button instead of OK gives
	 * CHOIX_ACTION_NE_PAS_IMPORTER.
	 */
	private int returnCode;

	/**
	 * Create the dialog
	 * @param parent
	 */
	public ImportDoublonDialog(Shell parent) {
		super(parent, SWT.CLOSE | SWT.TITLE);
		setText("Elément en double dans la bibliothèque");
	}

	/**
	 * The stored element drives both the message text and whether the modify option is enabled.
	 * With the one-argument constructor it stays null, so no type test matches and the label gets
	 * no text.
	 */
	public ImportDoublonDialog(Shell parent, Object elementDoublon) {
		super(parent, SWT.CLOSE | SWT.TITLE | SWT.RESIZE | SWT.APPLICATION_MODAL);
		setText("Elément en double dans la bibliothèque");
		this.elementDoublon = elementDoublon;
	}
	
	/**
	 * Open the dialog
	 * @return the chosen action
	 */
	public int open() {
		returnCode = CHOIX_ACTION_NE_PAS_IMPORTER;
		createContents();
		shell.open();
		shell.layout();
		final Display display = getParent().getDisplay();
		// Blocks the caller until the shell is disposed, either by OK or by the title-bar close
		// button.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return returnCode;
	}

	/**
	 * Create contents of the dialog
	 */
	private void createContents() {
		// The shell is created on each open() with its own style flags, as a child of the dialog's
		// parent.
		shell = new Shell(getParent(), SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		shell.setText(getText());
		DialogUtil.placeDialogInCenter(getParent(), shell);
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		
		lblTitle = new Label(shell, SWT.NONE);
		// If the element matches none of these types, or is null, the label is left without text.
		if (elementDoublon instanceof CodeEtat) {
			CodeEtat cde = (CodeEtat) elementDoublon;
			lblTitle.setText("Le code état " + cde.getIntitule() + " (" + cde.getCode() + ") existe déja dans la bibliothèque.");
		} else if (elementDoublon instanceof EchelleNotation) {
			EchelleNotation echn = (EchelleNotation) elementDoublon;
			lblTitle.setText("L'échelle de notation " + echn.getNom() + " existe déja dans la bibliothèque.");
		} else if (elementDoublon instanceof Facteur) {
			Facteur fact = (Facteur) elementDoublon;
			lblTitle.setText("Le facteur " + fact.getNom() + " existe déja dans la bibliothèque.");
		} else if (elementDoublon instanceof NatureZhe) {
			NatureZhe natzhe = (NatureZhe) elementDoublon;
			lblTitle.setText("La nature ZHE " + natzhe.getNom() + " existe déja dans la bibliothèque.");
		} else if (elementDoublon instanceof Materiel) {
			Materiel mat = (Materiel) elementDoublon;
			lblTitle.setText("Le matériel " + mat.getNom() + " existe déja dans la bibliothèque.");
		} else if (elementDoublon instanceof Variable) {
			Variable vari = (Variable) elementDoublon;
			lblTitle.setText("La variable " + vari.getNom() + " existe déja dans la bibliothèque.");
		}
		
		final Button btnImport = new Button(shell, SWT.RADIO);
		// Import is preselected, so pressing OK without changing anything yields
		// CHOIX_ACTION_REMPLACE.
		btnImport.setSelection(true);
		btnImport.setText("Importer le doublon (remplace l'élement actuel de la bibliothèque)");
		
		final Button btnModifier = new Button(shell, SWT.RADIO);
		btnModifier.setText("Modifier l'élément");
		if (elementDoublon instanceof CodeEtat) {
			CodeEtat cde = (CodeEtat) elementDoublon;
			// Only the exact, case-sensitive intitulés "Mort" and "Donnée Manquante" disable
			// modification. A null intitulé would throw NullPointerException here.
			if (cde.getIntitule().equals("Mort") || cde.getIntitule().equals("Donnée Manquante"))
				btnModifier.setEnabled(false);
		}
		
		final Button btnNoImport = new Button(shell, SWT.RADIO);
		btnNoImport.setText("Ne pas importer cet élément");
		
		Button btnOK = new Button(shell, SWT.NONE);
		btnOK.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons sharing one parent form a single group in SWT, so exactly one of
				// these is normally selected. If none is, returnCode keeps its default.
				if (btnImport.getSelection())
					returnCode = CHOIX_ACTION_REMPLACE;
				else if (btnModifier.getSelection())
					returnCode = CHOIX_ACTION_MODIFIER;
				else if (btnNoImport.getSelection())
					returnCode = CHOIX_ACTION_NE_PAS_IMPORTER;
				shell.dispose();
			}
		});
		btnOK.setText("OK");
		// Sizes the shell to the preferred height of the vertical fill layout: label, three radios
		// and OK.
		shell.pack();
	}

}
