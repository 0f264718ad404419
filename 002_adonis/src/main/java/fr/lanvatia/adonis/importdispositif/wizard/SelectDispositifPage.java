/*
 * Wizard page that lists the distinct values of the "dispositif" column of the wizard's CSV file
 * as a checklist, so the user can pick which ones to import. The list is rebuilt each time the
 * page becomes visible, by reading the file through the ImportCsv held by the enclosing
 * ImportWizard. The page counts as complete only while at least one entry is checked. The wizard
 * later reads the checked values through getDispositifsToImport.
 */
package fr.lanvatia.adonis.importdispositif.wizard;

import fr.lanvatia.adonis.core.labelprovider.DispositifLabelProvider;
import fr.lanvatia.adonis.importdispositif.ImportDispositifActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page for select dispositif to import.
 */
public class SelectDispositifPage extends WizardPage {

    /**
     * Main component.
     */
    private Composite container;

    /**
     * List of dispositifs found.
     */
    private CheckboxTableViewer checkboxTableViewer;

    /**
     * Constructor.
     * 
     * @param pageName name of the page.
     */
    public SelectDispositifPage(final String pageName) {
        super(pageName);
        // message
        String message = "Veuillez selectioner les dispositifs que vous souhaitez importer.";
        // Title
        String title = "Selection des dispositifs.";
        super.setTitle(title);
        super.setMessage(message);
        // Starts incomplete, so the wizard cannot move on until an entry is checked or a single
        // value is checked automatically.
        setPageComplete(false);
    }

    /**
     * Return the element checked.
     * @return the element checked.
     */
    public Object[] getDispositifsToImport() {
    	// Stays null if createControl has not built the viewer yet.
    	Object[] res = null;
    	if (checkboxTableViewer != null) {
    		res = checkboxTableViewer.getCheckedElements();
    	}
		return res;
	}
    
    /**
     * Return a setString of dispositif int the file.
     * 
     * @return Set<dispositif>
     * @throws IOException
     */
    private Set<String> getListDispositifFromFile() throws IOException {
        // A LinkedHashSet drops duplicates but keeps first-seen order: column values A, B, A give
        // the list [A, B].
        Set<String> set = new LinkedHashSet<String>();

        // extract dispositif
        ImportCsv importCsv = ((ImportWizard) getWizard()).getImportCsv();
        // Values are matched against the mapped reference column name, so the column mapping must
        // already be set on the ImportCsv before this page is shown.
        List<String> listValues = importCsv.getContentOfColonne("dispositif");
        // add to setDispositif
        set.addAll(listValues);

        return set;
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {
        container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout());

        checkboxTableViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER);
        checkboxTableViewer.setContentProvider(new ArrayContentProvider());
        checkboxTableViewer.setLabelProvider(new DispositifLabelProvider());
        checkboxTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                boolean isComplete;
                // Recomputed on each selection change, so unchecking the last entry makes the page
                // incomplete again.
                if (checkboxTableViewer.getCheckedElements().length > 0) {
                    isComplete = true;
                } else {
                    isComplete = false;
                }
                SelectDispositifPage.this.setPageComplete(isComplete);
            }
        });

        setControl(container);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // Starts empty so that, if reading fails, the viewer still gets an empty input and the
            // error message is shown instead.
            Set<String> setDipositif = new LinkedHashSet<String>();
            try {
                setDipositif = getListDispositifFromFile();
            } catch (IOException e) {
                String msgErr = "Erreur lors de la lecture de l'ensemble des dispositifs.";
                ImportDispositifActivator.getLogger().logError(msgErr, e);
                setErrorMessage(msgErr + " Veuillez vous assurrer que le fichier est présent et correct!");
            }
            checkboxTableViewer.setInput(setDipositif);
            // With exactly one value there is nothing to choose, so it is checked and the page is
            // completed without a click.
            if (setDipositif.size() == 1) {
                checkboxTableViewer.setAllChecked(true);
                setPageComplete(true);
            }

            container.layout();
        }
        // The parent call comes after the input is refreshed, so the page appears already filled.
        super.setVisible(visible);
    }

}
