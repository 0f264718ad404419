/*
 * Lets the user enter a notation as text, as an image path chosen through a file dialog, or both.
 * open builds the shell and runs its own event loop until the shell is disposed, then returns
 * returnCode: Confirmer sets OK, while Annuler and the title-bar close leave CANCEL. Each text
 * edit, image choice or image clear updates the matching field and calls validateDialog, which
 * enables Confirmer only when at least one of the two values is non-empty and errorMsg is null.
 * When a Notation is passed in, initFields pre-fills the form with it. The caller reads the
 * results through the getters after open returns, because by then the widgets are disposed.
 */
package fr.lanvatia.adonis.gestionvariables.echellenotation.dialog;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialogue commun d'ajout et de modification d'une notation utilisée dans une échelle de notation
 * 
 */
public class NotationDialog extends Dialog {

	/**
	 * Both constructors use the same title.
	 */
	private static final String TITLE = "Gestion d'une notation";

	private Shell shell;

	private Text textValue;
	private Text textImagePath;

	/**
	 * It starts at CANCEL, so closing through the title bar, which disposes the shell without
	 * touching this field, reports a cancel.
	 */
	private int returnCode = Window.CANCEL;
	private Button btnConfirmer;

	private Label lblError;

	/**
	 * The trimmed text as last typed; getNotationText reads this field because the Text widget no
	 * longer exists after open.
	 */
	private String notationText;
	/**
	 * The full path of the image. The path field may show only the file name, but this field keeps
	 * the whole path.
	 */
	private String notationImagePath;
	
	/**
	 * Null in add mode, where initFields leaves the form empty.
	 */
	private Notation notationToModify;
	
	private String errorMsg;
	
	/**
	 * Index into the four filters of choisirFichierDialog. In add mode it stays 0, which selects
	 * the JPEG filter.
	 */
	private int indexFilterImg;

	/**
	 * Dialogue d'ajout d'une notation
	 * @param parent
	 * 		La shell parente
	 */
	public NotationDialog(Shell parent, String notationsFolder) {
		super(parent, SWT.TITLE | SWT.CLOSE);
		setText(TITLE);
	}


	/**
	 * Dialogue de modification d'une notation
	 * @param parent
	 * 		La shell parente
	 * @param notation
	 * 		La notation à modifier
	 */
	public NotationDialog(Shell parent, String notationsFolder, Notation notation, int indexFilterImg) {
		super(parent, SWT.TITLE | SWT.CLOSE);
		setText(TITLE);
		
		this.notationToModify = notation;
		this.indexFilterImg = indexFilterImg;
	}


	/**
	 * Affichage du dialogue d'ajout d'une notation
	 * Règle la valeur de retour en fonction du choix de l'utilisateur
	 * @return La valeur de retour du dialogue
	 */
	public int open() {
		// createContents must run first because it creates the shell used below.
		createContents();

		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// This loop blocks the caller until Annuler, Confirmer or the title-bar close disposes the
		// shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}

		return returnCode;
	}


	/**
	 * Création des contenus graphiques du dialogue de gestion d'une notation
	 */
	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		shell.setSize(520, 270);
		shell.setText(getText());

		// Four columns hold the label, the path field, the search button and the clear button. The
		// text field spans three of them, so both rows line up.
		GridLayout glShell = new GridLayout(4, false);
		glShell.marginTop = 5;
		glShell.verticalSpacing = 15;
		shell.setLayout(glShell);

		Label lblTexte = new Label(shell, SWT.NONE);
		lblTexte.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTexte.setText("Texte : ");

		textValue = new Text(shell, SWT.BORDER);
		textValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		textValue.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Trimming makes whitespace-only input count as empty. For example, "  " becomes
				// "", and Confirmer stays disabled if no image is set.
				notationText = textValue.getText().trim();
				validateDialog();
			}
		});

		Label lblImage = new Label(shell, SWT.NONE);
		lblImage.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblImage.setText("Image : ");

		textImagePath = new Text(shell, SWT.BORDER);
		textImagePath.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Read-only, so the path can change only through the file dialog or the clear button.
		textImagePath.setEditable(false);

		Button btnSearch = new Button(shell, SWT.NONE);
		GridData gdBtnSearch = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdBtnSearch.widthHint = 30;
		btnSearch.setLayoutData(gdBtnSearch);
		btnSearch.setText("");
		btnSearch.setImage(IconsRegistry.IMG_FOLDER);
		btnSearch.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				choisirFichierDialog();
			}
		});

		Button btnClear = new Button(shell, SWT.NONE);
		GridData gdButton = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdButton.widthHint = 30;
		btnClear.setLayoutData(gdButton);
		btnClear.setImage(IconsRegistry.IMG_CANCEL);
		btnClear.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Set to "" rather than null; validateDialog treats both as empty.
				notationImagePath = "";
				textImagePath.setText(notationImagePath);
				errorMsg = null;
				validateDialog();
			}
		});

		/** Composite du message d'erreur et des boutons */
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		// Spans all four columns of the shell grid so the error label can take the free width.
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));

		lblError = new Label(composite, SWT.NONE);
		lblError.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnAnnuler = new Button(composite, SWT.NONE);
		btnAnnuler.setText("Annuler");
		btnAnnuler.setImage(IconsRegistry.IMG_CANCEL);
		btnAnnuler.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				returnCode = Window.CANCEL;
				shell.dispose();
			}
		});

		btnConfirmer = new Button(composite, SWT.NONE);
		btnConfirmer.setText("Confirmer");
		btnConfirmer.setImage(IconsRegistry.IMG_CONFIRM);
		// Stays disabled until validateDialog or initFields enables it.
		btnConfirmer.setEnabled(false);
		btnConfirmer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				returnCode = Window.OK;
				shell.dispose();
			}
		});

		DialogUtil.placeDialogInCenter(getParent(), shell);

		// This must come last because it writes to textValue, textImagePath and btnConfirmer, and
		// the modify listener it triggers also uses lblError.
		initFields();
	}


	/**
	 * Validation du formulaire
	 */
	private void validateDialog() {
		// The error label is cleared on each pass, so an old message disappears once the state is
		// valid.
		lblError.setText("");

		// Example: text "" with image path null or "" gives nothing to save, so Confirmer is
		// disabled with no message.
		if ((notationImagePath == null || notationImagePath.isEmpty())
				&& (notationText == null || notationText.isEmpty())) {
			// Valeur nulle = mauvais paramètres
			btnConfirmer.setEnabled(false);

		} else if (errorMsg != null) {
			btnConfirmer.setEnabled(false);
			lblError.setText(errorMsg);

		} else {
			btnConfirmer.setEnabled(true);
		}
	}


	/**
	 * Initialisation des champs si une notation est passée en paramètre
	 */
	private void initFields() {
		if (notationToModify != null) {

			// The fields are filled before setText, whose modify listener then re-trims
			// notationText and calls validateDialog.
			this.notationText = notationToModify.getTexte();
			this.notationImagePath = notationToModify.getImage();

			if (this.notationText != null && !this.notationText.isEmpty()) {
				textValue.setText(this.notationText);
			}

			if (this.notationImagePath != null && !this.notationImagePath.isEmpty()) {
				// Only the file name is shown, but notationImagePath keeps the stored path, which
				// is returned unchanged unless a new image is chosen.
				textImagePath.setText(FileUtil.getFileName(this.notationImagePath));
			}

			// Enabled even if the stored notation has neither text nor image.
			btnConfirmer.setEnabled(true);
		}
	}


	private void choisirFichierDialog() {
		FileDialog fileDialog = new FileDialog(shell, SWT.OPEN);
		fileDialog.setText("Veuillez selectionner votre fichier");
		// The filter names below follow the same order, so indexes 0 to 3 mean JPEG, BMP, PNG and
		// GIF.
		fileDialog.setFilterExtensions(new String[] { "*.jpg;*.jpeg", "*.bmp", "*.png", "*.gif" });
		fileDialog.setFilterNames(new String[] { "JPEG (*.jpg;*.jpeg)", "Bitmap (*.bmp)", "PNG (*.png)", 
				"GIF (*.gif)" });
		// Reopens the file dialog on the filter used last, or on the one given to the constructor.
		fileDialog.setFilterIndex(indexFilterImg);

		String filePath = fileDialog.open();
		// A null path means the user cancelled the file dialog, and nothing changes.
		if (filePath != null) {
			// On remet l'index du filtre (sur le type d'image, jpeg bmp png...) à jour
			indexFilterImg = fileDialog.getFilterIndex();

			// On retire le message d'erreur
			errorMsg = null;

			// On affiche le chemin de l'image
			textImagePath.setText(filePath);

			// The stored path is read back from the field, so it equals filePath.
			notationImagePath = textImagePath.getText();
			textImagePath.setText(notationImagePath);

			validateDialog();
		}
	}


	public String getNotationText() {
		return notationText;
	}


	public String getNotationImagePath() {
		return notationImagePath;
	}


	/**
	 * Gives the filter last used in the file dialog, or the starting value if no file was chosen.
	 */
	public int getIndexFilterImg() {
		return indexFilterImg;
	}

}
