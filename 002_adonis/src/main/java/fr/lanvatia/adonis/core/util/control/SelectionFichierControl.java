/*
 * A two-column widget for choosing a file. A browse button opens an open-file dialog filtered on
 * one extension. The chosen path is shown in a read-only text field, which getFileName reads back.
 * The path is forced to end with the extension.
 */
package fr.lanvatia.adonis.core.util.control;

import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * Widget qui permet de selectionner un fichier
 * 
 * 
 */
public class SelectionFichierControl extends Composite {

  public static final String CHOOSE_FILE_LABEL = "Fichier";

  public static final String PARCOURIR = "Parcourir...";

  private Button parcourir = null;

  private Text fileNameTxt = null;

  /**
   * Only used to obtain the shell that owns the file dialog.
   */
  private Composite parent;

  /**
   * Expected without a leading dot. setExtension only affects dialogs opened afterwards.
   */
  private String extension;

  /**
   * Constructeur
   * 
   * @param parent
   *          le parent du widget
   * @param extension
   *          l'extension de fichier
   */
  public SelectionFichierControl(final Composite parent, final String extension) {
    super(parent, SWT.NONE);
    this.extension = extension;
    this.parent = parent;
    this.setLayout(new GridLayout(2, false));

    this.parcourir = new Button(this, SWT.PUSH);
    final GridData gd_parcourir = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    this.parcourir.setLayoutData(gd_parcourir);
    this.parcourir.setText(PARCOURIR);
    this.parcourir.setImage(IconsRegistry.IMG_FOLDER);
    // The dialog opens when the mouse button is pressed. The double-click and mouse-up callbacks
    // do nothing.
    this.parcourir.addMouseListener(new MouseListener() {

      @Override
      public void mouseDoubleClick(final MouseEvent e) {

      }

      @Override
      public void mouseDown(final MouseEvent e) {
        SelectionFichierControl.this.choisirFichierDialog();

      }

      @Override
      public void mouseUp(final MouseEvent e) {

      }

    });

    final Composite composite = new Composite(this, SWT.NONE);
    composite.setLayout(new GridLayout(1, false));
    final GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    gd_composite.heightHint = 36;
    composite.setLayoutData(gd_composite);

    this.fileNameTxt = new Text(composite, SWT.BORDER | SWT.LEFT);
    final GridData gd_fileNameTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    this.fileNameTxt.setLayoutData(gd_fileNameTxt);
    // The field cannot be edited, so its text only changes through the dialog. Its background is
    // set explicitly to white.
    this.fileNameTxt.setEditable(false);
    this.fileNameTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
  }

  private void choisirFichierDialog() {
    final FileDialog fileDialog = new FileDialog(this.parent.getShell(), SWT.OPEN);
    fileDialog.setText(CHOOSE_FILE_LABEL);
    // For extension "xls" the filter is "*.xls" and its label is "XLS (*.xls)".
    fileDialog.setFilterExtensions(new String[] { "*." + this.extension });
    fileDialog.setFilterNames(new String[] { this.extension.toUpperCase() + " (*." + this.extension + ")" });

    // Returns null when the dialog is cancelled, in which case the field keeps its previous text.
    final String selected = fileDialog.open();

    if (selected != null) {
      // The comparison ignores case: "essai.XLS" gets no suffix, while "essai" becomes
      // "essai.xls".
      final String suffix = selected.toLowerCase().endsWith("." + this.extension) ? "" : "." + this.extension;
      this.fileNameTxt.setText(selected + suffix);
      this.fileNameTxt.setToolTipText(selected + suffix);
      // Puts the caret at the end so the file name, not the start of the path, is visible.
      this.fileNameTxt.setSelection(this.fileNameTxt.getText().length());
    }
  }

  /**
   * 
   * @return le nom du fichier selectionné
   */
  public String getFileName() {
    // Empty until a file has been chosen.
    return this.fileNameTxt.getText();
  }

  /**
   * 
   * @return le label pour la liste des fichiers
   */
  public static String getChooseFileLabel() {
    return CHOOSE_FILE_LABEL;
  }

  /**
   * 
   * @return la zone de text contenant le nom du fichier selectionné
   */
  public Text getFileNameTxt() {
    return this.fileNameTxt;
  }

  /**
   * Permet de changer l'extension du fichier
   * 
   * @param extension
   *          une extension ('xls',...)
   */
  public void setExtension(final String extension) {
    this.extension = extension;
  }

}
