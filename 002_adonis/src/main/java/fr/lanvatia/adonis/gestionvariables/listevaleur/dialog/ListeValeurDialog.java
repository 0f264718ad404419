/*
 * Builds an SWT shell that offers a choice between creating a value list and importing one from
 * CSV, with Annuler and Suivant buttons, and runs its own event loop until that shell is closed.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ListeValeurDialog extends Dialog {

	protected Object result;
	protected Shell shlCrationDuneListe;

	public ListeValeurDialog(Shell parent, int style) {
		super(parent, style);
		setText("SWT Dialog");
	}

	/**
	 * Callers use this after construction; each call builds a new shell through createContents.
	 * The loop reads and dispatches events and sleeps when none are pending, so the method returns
	 * result only once the shell is disposed.
	 */
	public Object open() {
		createContents();
		shlCrationDuneListe.open();
		shlCrationDuneListe.layout();
		Display display = getParent().getDisplay();
		while (!shlCrationDuneListe.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	private void createContents() {
		// The shell takes the parent and style passed to the constructor, so the caller decides
		// modality and trim.
		shlCrationDuneListe = new Shell(getParent(), getStyle());
		shlCrationDuneListe.setSize(450, 258);
		shlCrationDuneListe.setText("Liste de valeurs");

		Button btnCrerUneListe = new Button(shlCrationDuneListe, SWT.RADIO);
		// The creation choice starts selected; radio buttons under the same shell exclude each
		// other.
		btnCrerUneListe.setSelection(true);
		btnCrerUneListe.setBounds(44, 43, 90, 16);
		btnCrerUneListe.setText("Créer une liste");

		Button btnImporterUneListe = new Button(shlCrationDuneListe, SWT.RADIO);
		btnImporterUneListe.setBounds(45, 79, 159, 16);
		btnImporterUneListe.setText("Importer une liste (csv)");

		// The two action buttons sit in their own composite, so their bounds are measured from
		// that composite, not from the shell.
		Composite composite = new Composite(shlCrationDuneListe, SWT.NONE);
		composite.setBounds(44, 156, 390, 64);

		Button btnAnnuler = new Button(composite, SWT.NONE);
		btnAnnuler.setBounds(191, 29, 75, 25);
		btnAnnuler.setText("Annuler");

		Button btnSuivant = new Button(composite, SWT.NONE);
		btnSuivant.setBounds(272, 29, 75, 25);
		btnSuivant.setText("Suivant");

		Label lblNewLabel = new Label(shlCrationDuneListe, SWT.NONE);
		lblNewLabel.setBounds(24, 10, 370, 27);
		lblNewLabel.setText("Création d'une liste de valeur");

	}
}
