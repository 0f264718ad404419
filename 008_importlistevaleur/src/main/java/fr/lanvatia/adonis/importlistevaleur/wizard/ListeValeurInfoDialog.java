/*
 * Dialog with a single text field for renaming an imported value list before it joins the library.
 * Each edit checks the name against every library list, shows an error in the title area on a
 * clash, and enables OK only when the name is free. On OK the text is written back to the list
 * given to the constructor. addListeners is called before initialize, so the setText in initialize
 * already fires the first check.
 */
package fr.lanvatia.adonis.importlistevaleur.wizard;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Classe qui implementation de la page d'information des liste de valeur
 */
public class ListeValeurInfoDialog extends TitleAreaDialog {

	private final ListeValeur listeValeur;
	private Button okButton;
	private Button cancelButton;
	private Text nomListeText;
	private String importedNomListe;
	/**
	 * Library lists looked up once in the constructor; verifNom scans them on each check.
	 */
	private final List<ListeValeur> listesbiblio;

	/**
	 * @param parentShell
	 *            parentShell
	 * @param lv
	 *            liste de valeur
	 */
	public ListeValeurInfoDialog(final Shell parentShell, final ListeValeur lv) {
		super(parentShell);
		this.listeValeur = lv;
		this.listesbiblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getListesvaleurs();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets
	 * .Shell)
	 */
	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Importation liste de valeurs");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
	 * .swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Both buttons ask to be the default. Each such call resets the shell default, so the OK
		// button, created last, is the one Enter triggers.
		this.cancelButton = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, true);
		this.cancelButton.setEnabled(true);
		this.okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(true);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.dialogs.TrayDialog#createDialogArea(org.eclipse.swt
	 * .widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);

		final Label lblListeValeur = new Label(container, SWT.NONE);
		lblListeValeur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblListeValeur.setText("Liste de Valeur : ");

		this.nomListeText = new Text(container, SWT.BORDER);
		final GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Fixed width of 267 pixels; with grab off, the field does not widen with the dialog.
		gd_text.widthHint = 267;
		this.nomListeText.setLayoutData(gd_text);
		this.nomListeText.setEditable(true);

		// Must precede initialize, because Text.setText raises a Modify event and that is what
		// runs the first validate.
		addListeners();

		initialize();

		validate();
		return composite;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed size of 554 by 219 pixels instead of the computed preferred size.
		return new Point(554, 219);
	}

	private void addListeners() {

		this.nomListeText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				validate();

			}
		});
	}

	/**
	 * initialization des valeurs
	 */
	private void initialize() {

		setMessage("Terminez l'import. Vous pouvez modifier le nom de la liste");

		this.nomListeText.setText(this.listeValeur.getNom());

	}

	private void validate() {
		// Null while createDialogArea runs, because Dialog builds the button bar after the dialog
		// area. Until then, validate does nothing.
		if (this.okButton == null) {
			return;
		}
		if (verifNom(this.nomListeText.getText())) {
			this.okButton.setEnabled(true);
		}

		this.importedNomListe = this.nomListeText.getText();

		final boolean result = verifNom(this.importedNomListe);

		// Whatever the first check did, OK ends up enabled exactly when verifNom accepts the
		// current text. verifNom also sets or clears the error message each time.
		this.okButton.setEnabled(result);

	}

	/**
	 * Compares with case-sensitive equals against every library list, without stopping at the
	 * first match. For example, with "Sexe" in the library, "Sexe" returns false and sets the
	 * error, while "sexe" returns true and clears it. An empty name passes unless some library
	 * list has an empty name.
	 */
	private boolean verifNom(final String nom) {
		String errMss = "";
		boolean result = true;
		ListeValeur lvBib;
		for (final Iterator iterator = listesbiblio.iterator(); iterator.hasNext();) {
			lvBib = (ListeValeur) iterator.next();
			if (nom.equals(lvBib.getNom())) {
				errMss = "Ce nom existe d\u00c3\u00a9j\u00c3\u00a0 dans la biblioth\u00c3\u00a8que, veuillez le modifier.";
				result = false;
			}
		}
		if (!result) {
			setErrorMessage(errMss);
		} else {
			setErrorMessage(null);
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {

		// Writes the text field's value into the list passed to the constructor. super.okPressed
		// then sets the OK return code and closes the dialog.
		this.listeValeur.setNom(this.nomListeText.getText());

		super.okPressed();
	}
}
