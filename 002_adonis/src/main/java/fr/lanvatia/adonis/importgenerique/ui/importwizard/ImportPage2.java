/*
 * Second wizard page: for each reference column of the import it shows a label and a read-only
 * combo of the CSV header columns, preselected from a computed pre-mapping, above a preview table
 * of the file's first lines. setVisible rebuilds all of this from the shared ImportCsv each time
 * the page is shown. Every combo change runs validatePage, which checks the mapping, stores it on
 * ImportCsv as file column index to reference column name, and asks the wizard to type-check the
 * file data. listLabel and listCombo are parallel lists: entry i of each belongs to the same line.
 */
package fr.lanvatia.adonis.importgenerique.ui.importwizard;

import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ColonneRef;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.importgenerique.resources.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Page de mapping des colonnes du fichier csv vers les colonnes de l'import
 * 
 */
public class ImportPage2 extends WizardPage {

    /**
     * Item 0 of every combo; choosing it leaves the reference column unmapped, and it shifts the
     * file columns by one, so combo index k stands for file column k-1.
     */
    public static final String NON_IMPORTE = "non importé";

    private Composite mainCompo;
    private ScrolledComposite scrollComposite;
    private Composite container;
    private Composite preVisuComposite;

    /**
     * Optional extra check set by the caller; when null, that step of validatePage is skipped.
     */
    private IValidationMappingPage validationMappingPage;

    private final ArrayList<Label> listLabel = new ArrayList<Label>();
    private final ArrayList<Combo> listCombo = new ArrayList<Combo>();

    /**
     * Constructeur par defaut
     */
    public ImportPage2() {
        super("page2");
        setTitle(Messages.ImportPage2_Import_Title);
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure: duplicate targets, required
     * columns, the creation object's own check, the optional extra check, then the type check of
     * the file data.
     */
    private void validatePage() {
        ImportCsv importCsv = ((ImportWizard) getWizard()).getImportCsv();

        setErrorMessage(null);
        // Verifie que l'utilsateur n'a pas mappé les différent champs vers la même
        // colonne

        Set<String> setCol = new HashSet<String>();
        // Two combos pointing at the same file column are rejected; any number of them may stay on
        // the non-imported item.
        for (int i = 0; i < listCombo.size(); i++) {
            String txtCombo = listCombo.get(i).getText();
            if (txtCombo != null && !txtCombo.equals(NON_IMPORTE)) {
                if (setCol.contains(txtCombo)) {
                    setPageComplete(false);
                    setErrorMessage(Messages.ImportPage2_Mapping_Error);
                    return;
                } else {
                    setCol.add(txtCombo);
                }
            }
        }

        // Liste ses valeurs sélectionnées qui ne sont pas "non importé", utilisé pour le
        // creationImport.validate
        List<String> selectedValues = new ArrayList<String>();
        // Validation des colonnes requises
        for (int i = 0; i < listCombo.size(); i++) {
            Combo combo = listCombo.get(i);
            Label label = listLabel.get(i);
            ColonneRef colRef = importCsv.getSetColonnesRef().get(label.getText());
            boolean isColonneRequired = colRef.isRequired();
            // Index 0 is the non-imported item and -1 means nothing selected; both count as
            // unmapped.
            boolean notSelectedValue = combo.getSelectionIndex() == -1 || combo.getSelectionIndex() == 0;
            if (isColonneRequired && notSelectedValue) {
                // A missing required column is shown as an ordinary message, not an error, but
                // still blocks the page.
                setMessage("Merci de renseigner les colonnes obligatoires.");
                setErrorMessage(null);
                setPageComplete(false);
                return;
            }
            if (!notSelectedValue) {
                // Collects reference column names, not file column names, for the creation
                // object's validate call.
                selectedValues.add(label.getText());
            }
        }
        if (importCsv.getCreationObjetImport() != null) {
            // A non-empty returned string is the error text to display; null or empty means
            // accepted.
            String err = importCsv.getCreationObjetImport().validate(selectedValues);
            if (err != null && !err.isEmpty()) {
                setPageComplete(false);
                setErrorMessage(err);
                return;
            }
        }

        HashMap<Integer, String> mapIdxToColRef = new HashMap<Integer, String>();

        for (int i = 0; i < listLabel.size(); i++) {
            if (listLabel.get(i).getText() != null && !listCombo.get(i).getText().equals(NON_IMPORTE)) {
                // Example: if the combo of reference column "Nom" selects index 3, which is the
                // third file column, the map gets key 2 mapped to "Nom".
                mapIdxToColRef.put(listCombo.get(i).getSelectionIndex() - 1, listLabel.get(i).getText());
            }
        }

        // Stored before the extra and type checks, so it is kept even when one of them then fails.
        importCsv.setMappingColonnes(mapIdxToColRef);

        // Validation de la page suplementaire
        if (validationMappingPage != null) {
            // The extra check receives this page, the combos and the mapping; on false the page is
            // marked incomplete without a message being set here.
            if (!validationMappingPage.validate(this, listCombo, mapIdxToColRef)) {
                setPageComplete(false);
                return;
            }
        }

        ImportWizard importWizard = (ImportWizard) getWizard();
        // Type-checks the file data, then asks the wizard whether errors were found; only without
        // errors does the page become complete.
        importWizard.checkTypeOnDataFromFile();
        if (importWizard.errorsPresentInInputFile()) {
            setPageComplete(false);
            setErrorMessage(Messages.ImportPage2_Erreur_Typage);
        }
        else {
            setPageComplete(true);
            setErrorMessage(null);
            setMessage(Messages.ImportPage2_Continue_Import_Message);
        }

    }

    /**
     * Disposes every mapping widget and empties both lists together so they stay aligned with the
     * widgets rebuilt by setVisible.
     */
    private void deleteListAndWidgetFromContainer() {
        for (Control c : container.getChildren()) {
            c.dispose();
            c = null;
        }

        listLabel.clear();
        listCombo.clear();
    }

    /**
     * Adds one mapping line: a label with the reference column name and a combo whose items are
     * the non-imported item followed by the file's column names in file order.
     */
    private void createLineWidget(ImportCsv importCsv, HashMap<String, Integer> preMapping, String colRef,
            boolean isRequired) {
        Label label = new Label(container, SWT.NONE);
        label.setText(colRef);
        label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));

        // creation de la combo box
        List<String> Header = importCsv.getListeColonnesFromFile();

        Combo combo = new Combo(container, SWT.READ_ONLY);
        String[] elementsCombo = new String[Header.size() + 1];
        elementsCombo[0] = NON_IMPORTE;
        for (int i = 0; i < Header.size(); i++) {
            elementsCombo[i + 1] = Header.get(i);
        }
        combo.setItems(elementsCombo);
        combo.setSize(200, 200);
        combo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        combo.setVisibleItemCount(10);

        // Mapping entre les colonne de l'import et celle du mapping de maniere intelligente
        Integer idx = preMapping.get(colRef.toLowerCase());
        if (idx != null) {
            combo.select(idx + 1);
        }
        else {
            combo.select(0);
        }

        // Attached after the preselection, so building the lines does not trigger validatePage;
        // setVisible validates once after all lines exist.
        combo.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                validatePage();

            }
        });

        if (isRequired) {
            final ControlDecoration controlDeco = new ControlDecoration(combo, SWT.LEFT);
            final FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(
                    FieldDecorationRegistry.DEC_REQUIRED);

            controlDeco.setImage(fieldDecoration.getImage());
            controlDeco.setMarginWidth(5);
        }

        listLabel.add(label);
        listCombo.add(combo);

    }

    /**
     * @param parent
     *            le parent de la page d'import
     */
    public void createControl(Composite parent) {
        // The mapping lines scroll vertically above the preview, both in the same one-column grid.
        mainCompo = new Composite(parent, SWT.NONE);
        mainCompo.setLayout(new GridLayout(1, true));

        scrollComposite = new ScrolledComposite(mainCompo, SWT.V_SCROLL);
        scrollComposite.setExpandHorizontal(true);
        scrollComposite.setExpandVertical(true);
        scrollComposite.setLayout(new RowLayout(SWT.VERTICAL));
        scrollComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        container = new Composite(scrollComposite, SWT.NONE);
        scrollComposite.setContent(container);

        GridLayout layout = new GridLayout();
        // Four columns hold two label and combo pairs per row.
        layout.numColumns = 4;
        container.setLayout(layout);

        preVisuComposite = new Composite(mainCompo, SWT.NONE);
        preVisuComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        preVisuComposite.setLayout(new GridLayout());

        setPageComplete(false);
        setControl(mainCompo);

    }

    @Override
    public void dispose() {
        super.dispose();
        if (mainCompo != null) {
            mainCompo.dispose();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Rebuilt on each showing because the file or separator may have changed on page 1 since
        // the last visit.
        if (visible == true) {

            setPageComplete(false);
            setErrorMessage(null);
            setMessage(Messages.ImportPage2_Import_Message);

            deleteListAndWidgetFromContainer();

            ImportCsv importCsv = ((ImportWizard) getWizard()).getImportCsv();
            SetColonnesRef listColonneRef = importCsv.getSetColonnesRef();
            HashMap<String, Integer> preMapping = importCsv.calculPremapping();

            ImportGeneriqueActivator.logger.logInfo("Premapping : " + preMapping);

            for (ColonneRef colRef : listColonneRef.getAllColonnes()) {
                createLineWidget(importCsv, preMapping, colRef.getNomCol(), colRef.isRequired());
            }

            cleanAndMakePrevisualistation();

            validatePage();

            // Called after the lines exist so the scrolled area knows the full content height.
            scrollComposite.setMinSize(scrollComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

            getShell().layout(true, true);
            getShell().pack();
        }
        super.setVisible(visible);
    }

    /**
     * Replaces the preview with a table whose columns come from the first header line and whose
     * rows are the following lines, each split with the separator.
     */
    private void cleanAndMakePrevisualistation() {

        for (Control c : preVisuComposite.getChildren()) {
            c.dispose();
        }

        Table table = new Table(preVisuComposite, SWT.BORDER);
        table.setHeaderVisible(true);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        ImportCsv importCsv = ((ImportWizard) getWizard()).getImportCsv();

        List<String> entete = importCsv.getEntete();
        String sep = importCsv.getSeparateur();

        // Initialisation de l'entete
        String[] enteteTab = entete.get(0).split(sep);
        for (String colName : enteteTab) {
            TableColumn t1 = new TableColumn(table, SWT.LEFT);
            t1.setText(colName);
            t1.setWidth(50);
        }

        // Lignes de previsualisation
        for (int i = 1; i < entete.size(); i++) {
            String[] values = entete.get(i).split(sep);
            TableItem ti = new TableItem(table, SWT.NONE);
            ti.setText(values);
        }

    }

    public IValidationMappingPage getValidationMappingPage() {
        return validationMappingPage;
    }

    public void setValidationMappingPage(IValidationMappingPage validationMappingPage) {
        this.validationMappingPage = validationMappingPage;
    }

}
