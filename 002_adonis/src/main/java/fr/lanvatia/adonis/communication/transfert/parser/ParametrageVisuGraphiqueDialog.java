/*
 * Shows a dialog in which the user picks one of three ways to show graphics in the field, and
 * returns the choice as an int. open builds a new shell and runs its own event loop until the
 * shell is disposed. Pressing Valider sets res and disposes the shell, which ends that loop. The
 * two constructor values only change the red warning text and whether the limited option can be
 * chosen.
 */
package fr.lanvatia.adonis.communication.transfert.parser;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.SWTResourceManager;

public class ParametrageVisuGraphiqueDialog extends Dialog {

	/**
	 * Result of open: 0 if the shell is closed without pressing Valider, 1 for complete, 2 for
	 * limited, 3 for no visualisation.
	 */
	private int res;
	private Shell shlVisualisationGraphique;
	/**
	 * Number of PUs/individuals in the project; above 4000 a warning is shown.
	 */
	private final int size;
	/**
	 * When true, the limited option is disabled, since no route is defined.
	 */
	private final boolean chemIsEmpty;


	/**
	 * Create the dialog.
	 * @param parent
	 * @param taillePs
	 * @param chemEmpty
	 */
	public ParametrageVisuGraphiqueDialog(Shell parent, int taillePs, boolean chemEmpty) {
		// The shell gets the same CLOSE and TITLE style in createContents; the title-bar close
		// button is the path that leaves res at 0.
		super(parent, SWT.CLOSE | SWT.TITLE);
		this.size = taillePs;
		this.chemIsEmpty = chemEmpty;
		// The title the user sees is set on the shell in createContents.
		setText("SWT Dialog");
	}
	
	/**
	 * Open the dialog.
	 * @return the result
	 */
	public int open(){
		// Reset on each open so that closing the window returns 0 and not an earlier choice.
		res = 0;
		// A new shell is built each time, because the previous one was disposed when it closed.
		createContents();
		shlVisualisationGraphique.open();
		shlVisualisationGraphique.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller, dispatching events until Valider or the close button disposes the
		// shell.
		while (!shlVisualisationGraphique.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return res;
	}

	/**
	 * Create contents of the dialog.
	 */
	private  void createContents() {
		shlVisualisationGraphique = new Shell(getParent(), getStyle());
		shlVisualisationGraphique.setText("Paramétrage de la visualisation graphique au terrain");
		shlVisualisationGraphique.setSize(513, 291);
		// In the four-column grid, the empty labels fill cells so that the prompt, the three
		// radios and the warning all fall in column 2, with a blank row between them. Trace:
		// prompt at row 1 col 2, five fillers reach row 3 col 2 for the first radio, seven fillers
		// reach row 5 col 2, then row 7 col 2, then the warning at row 9 col 2 and Valider at row
		// 9 col 4.
		shlVisualisationGraphique.setLayout(new GridLayout(4, false));
		
		new Label(shlVisualisationGraphique, SWT.NONE);
		
		Label lblParamtrezLaVisualisation = new Label(shlVisualisationGraphique, SWT.NONE);
		lblParamtrezLaVisualisation.setText("Sélectionnez le type de visualisation graphique souhaité :");
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		
		final Button btnVisuComplete = new Button(shlVisualisationGraphique, SWT.RADIO);
		// Complete is preselected, so the limited radio is never checked by default, even when it
		// is disabled.
		btnVisuComplete.setSelection(true);
		btnVisuComplete.setText("Visualisation complète");
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		final Button btnVisuLimit = new Button(shlVisualisationGraphique, SWT.RADIO);
		btnVisuLimit.setText("Visualisation limitée aux objets à saisir");
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		
		final Button btnNoVisu = new Button(shlVisualisationGraphique, SWT.RADIO);
		btnNoVisu.setText("Pas de visualisation");
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		
		// Both parts can add up: size 5000 with no route gives the 4000 warning followed by two
		// blank lines and the route text. With only the route missing, the text starts with two
		// blank lines.
		String message = "";
		if (size > 4000){
			message += "ATTENTION : \r\n" +
					"votre projet de saisie concerne plus de 4000 PUs/individus. \r\n" +
					"La visualisation complète est déconseillée";
		}
		
		if (chemIsEmpty){
			message += "\r\n\r\nIl n'y a pas de cheminement de défini \r\n" +
					"pour limiter les éléments transférés sur le terrain";
			btnVisuLimit.setEnabled(false);
		}
		
		Label lblWarning = new Label(shlVisualisationGraphique, SWT.NONE);
		lblWarning.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblWarning.setText(message);
		new Label(shlVisualisationGraphique, SWT.NONE);
		
		Button btnValidation = new Button(shlVisualisationGraphique, SWT.NONE);
		GridData gd_btnValidation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnValidation.widthHint = 62;
		btnValidation.setLayoutData(gd_btnValidation);
		btnValidation.setText("Valider");
		btnValidation.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Complete is tested first, and limited counts only while it is enabled; any other
				// state maps to 3.
				if(btnVisuComplete.getSelection()){
					res = 1;
				}
				else if(btnVisuLimit.isEnabled() && btnVisuLimit.getSelection()){
					res = 2;
				}
				else{
					res = 3;
				}
				// Disposing the shell ends the event loop in open, which then returns res.
				shlVisualisationGraphique.dispose();
			}
		});
		
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		new Label(shlVisualisationGraphique, SWT.NONE);
		// Resizes the shell to its preferred layout size, replacing the 513 by 291 set above.
		shlVisualisationGraphique.pack(true);
		
		
	}

}
