/*
 * First wizard page: the user picks a CSV file with a browse button and sets the field separator,
 * and each change runs validatePage. validatePage pushes both values into the wizard's shared
 * ImportCsv and reads the file's column list and header lines from it. The page is complete only
 * when both fields are non-blank and that reading raised no exception, so the mapping page that
 * follows works on a file that could be read.
 */
package fr.lanvatia.adonis.importgenerique.ui.importwizard;

import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.resources.Messages;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page de selection du fichier csv permettant d'importer des données
 * 
 */
public class ImportPage1 extends WizardPage {
    private Composite container;
    private Button parcourir;
    /**
     * Read-only field holding the chosen path; only the file dialog fills it.
     */
    private Text fileNameTxt;
    private Text separatorText;

    /**
     * Constructeur par defaut
     */
    public ImportPage1() {
        super("page1");
        setTitle(Messages.ImportPage1_Title_Wizard);
        setMessage(Messages.ImportPage1_Selection_File);
    }

    /**
     * Checks are ordered: a blank separator is reported before a missing file, and the file is
     * read only after both pass. Any exception while reading is logged and becomes the bad-file
     * error with the page incomplete.
     */
    private void validatePage() {
        ImportWizard importWizard = ((ImportWizard) getWizard());
        ImportCsv importCsv = importWizard.getImportCsv();

        try {

            if (separatorText.getText() == null || separatorText.getText().trim().isEmpty()) {
                setErrorMessage(Messages.ImportPage1_Error_Separator);
                setPageComplete(false);
                return;
            }

            if (fileNameTxt.getText() == null || fileNameTxt.getText().trim().isEmpty()) {
                setErrorMessage(Messages.ImportPage1_Error_Selection_File);
                setPageComplete(false);
                return;
            }

            // Both values go into the shared ImportCsv first, so later pages see the same file and
            // separator that were just checked.
            importCsv.setSeparateur(separatorText.getText());
            importCsv.setPathFichier(fileNameTxt.getText());

            importCsv.readListeColonnes();
            importCsv.readEntete();

            // The error is cleared so it no longer covers the success message shown by the wizard.
            setErrorMessage(null);
            setMessage(Messages.ImportPage1_File_Ok);
            setPageComplete(true);

        } catch (Exception e) {
            ImportGeneriqueActivator.logger.logError(e);
            // The normal message is cleared so only the error text remains.
            setMessage(null);
            setErrorMessage(Messages.ImportPage1_Error_Bad_File);
            setPageComplete(false);
        }
    }

    /**
     * Opens an open-file dialog filtered to .csv files; open returns null on cancel, in which case
     * the field keeps its earlier path.
     */
    private void choisirFichierDialog() {
        final FileDialog fileDialog = new FileDialog(container.getShell(), SWT.OPEN);
        fileDialog.setText(Messages.ImportPage1_Select_File_Message);

        fileDialog.setFilterExtensions(new String[] { "*.csv" });
        fileDialog.setFilterNames(new String[] { "csv (*.csv)" });

        final String selected = fileDialog.open();

        if (selected != null) {
            fileNameTxt.setText(selected);
            fileNameTxt.setToolTipText(selected);
            // Moves the caret to the end so the file name at the end of a long path stays in view.
            fileNameTxt.setSelection(fileNameTxt.getText().length());
        }
    }

    /**
     * @param parent
     *            le parent de la page d'import
     */
    public void createControl(Composite parent) {

        container = new Composite(parent, SWT.NONE);
        // Three columns: the file label, the path field and the browse button share the first row.
        GridLayout glContainer = new GridLayout(3, false);
        glContainer.marginBottom = 5;
        glContainer.marginRight = 5;
        glContainer.marginLeft = 5;
        glContainer.marginTop = 15;
        container.setLayout(glContainer);

        Label selectionFicLab = new Label(container, SWT.NONE);
        GridData selectionFicLabGd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        selectionFicLabGd.widthHint = 170;
        selectionFicLab.setLayoutData(selectionFicLabGd);

        selectionFicLab.setText(Messages.ImportPage1_Selection_File_Label);
        fileNameTxt = new Text(container, SWT.LEFT | SWT.BORDER);
        GridData gdFileName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdFileName.widthHint = 135;
        fileNameTxt.setLayoutData(gdFileName);
        fileNameTxt.setEditable(false);

        parcourir = new Button(container, SWT.PUSH);
        GridData gdParcourir = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdParcourir.widthHint = 74;
        parcourir.setLayoutData(gdParcourir);
        parcourir.setText(Messages.ImportPage1_Parcourir_Button);

        parcourir.addMouseListener(new MouseListener() {

            @Override
            public void mouseUp(MouseEvent e) {
            }

            @Override
            public void mouseDown(MouseEvent e) {
                // The file dialog opens on mouse press; validation runs even if it was cancelled,
                // re-checking whatever path is still in the field.
                choisirFichierDialog();
                validatePage();
            }

            @Override
            public void mouseDoubleClick(MouseEvent e) {
            }
        });

        Label separatorLabel = new Label(container, SWT.WRAP);
        GridData gdSeparatorLabel = new GridData(SWT.END, SWT.CENTER, false, false, 1, 1);
        gdSeparatorLabel.widthHint = 259;
        separatorLabel.setLayoutData(gdSeparatorLabel);
        separatorLabel.setText(Messages.ImportPage1_Separator_Label);

        separatorText = new Text(container, SWT.BORDER);
        GridData gdText = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdText.widthHint = 43;
        separatorText.setLayoutData(gdText);
        // The default separator is set before the listener is attached, so filling it does not run
        // validatePage while no file is chosen; every later edit revalidates.
        separatorText.setText(Messages.ImportPage1_Default_Separator);
        separatorText.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                validatePage();
            }
        });

        container.setTabList(new Control[] { fileNameTxt, parcourir });

        // The page stays incomplete until a successful validatePage, so Next is disabled at first.
        setPageComplete(false);
        setControl(container);

        // Layout ces composites a l'ouverture de la page
        container.pack();
        // Resizes the wizard shell to this page's preferred size when the page is created.
        container.getShell().pack();
    }

    @Override
    public void dispose() {
        super.dispose();

        // Null after the first dispose, so a second call does nothing.
        if (container != null) {
            container.dispose();
            container = null;
        }
    }
}
