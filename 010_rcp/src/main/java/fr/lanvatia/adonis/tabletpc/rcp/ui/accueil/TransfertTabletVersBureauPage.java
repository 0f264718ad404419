/*
 * Wizard page for sending finished data entries from the tablet to the desktop, either into a
 * chosen directory or over the network. Each time the page becomes visible it loads every
 * "adonis.xml" under the root directory and lists the resources that have at least one finished
 * entry in a checkbox tree. The radio buttons set transfReseau and turn the directory controls on
 * or off. Every check, selection, radio or directory change calls validatePage. getNextPage passes
 * the checked entries to the network page only in network mode.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;
import fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider.TransfertTabletVersBureauLabelProvider;
import fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider.TransfertTabletVersBureauTreeContentProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class TransfertTabletVersBureauPage extends WizardPage {
    private Button btnParcourir;
    private Text directoryNameTxt;
    private Tree tree;
    /** CheckboxTreeViewer. */
    private CheckboxTreeViewer checkboxTreeViewer;
    /**
     * Created in createControl for the label provider and released in dispose.
     */
    private Font boldFont;
    /**
     * Defaults to false, which matches the directory radio selected at creation; validatePage and
     * getNextPage both read it.
     */
    public boolean transfReseau;

    /**
     * Constructeur de la page de saisie.
     */
    public TransfertTabletVersBureauPage() {
        super("TransfertTabletVersBureauPage");
        setTitle("Transfert vers le bureau");
        setDescription("S\u00e9l\u00e9ction du repertoire de destination et des saisies \u00e0 transferer");
    }

    /**
     * Permet la mise à jour des styles de la police pour ce éléments par leur style.
     * @param originalData liste des styles de la police pour les éléments
     * @param additionalStyle style à ajouter
     * @return liste des styles de la police éléments mis à jour
     */
    private static FontData[] getModifiedFontData(FontData[] originalData, int additionalStyle) {
        // Builds an array of the same length in which each entry keeps the name and height and ORs
        // in the extra style. Example: NORMAL (0) combined with BOLD (1) gives BOLD, and a font
        // that is already bold stays bold.
        FontData[] styleData = new FontData[originalData.length];
        for (int i = 0; i < styleData.length; i++) {
            FontData base = originalData[i];
            styleData[i] = new FontData(base.getName(), base.getHeight(), base.getStyle() | additionalStyle);
        }
        return styleData;
    }

    /**
     * Création de la page.
     */
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);
        GridLayout glContainer = new GridLayout(3, false);
        glContainer.marginRight = 5;
        glContainer.marginLeft = 5;
        glContainer.marginTop = 15;

        // Three columns: row one holds the radio, the directory field and Parcourir; row two holds
        // the network radio and two fillers; row three holds the label and two fillers.
        container.setLayout(glContainer);

        Button btnRpertoireDeDestination = new Button(container, SWT.RADIO);
        btnRpertoireDeDestination.setSelection(true);
        btnRpertoireDeDestination.setText("R\u00e9pertoire de destination :");

        directoryNameTxt = new Text(container, SWT.NONE | SWT.BORDER);
        directoryNameTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        directoryNameTxt.setEditable(false);
        directoryNameTxt.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
        directoryNameTxt.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

        btnParcourir = new Button(container, SWT.NONE);
        btnParcourir.setText("Parcourir ...");

        Button btnTransfertRseau = new Button(container, SWT.RADIO);
        btnTransfertRseau.setText("Transfert r\u00e9seau");
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);

        Label lblVeuillezChoisir = new Label(container, SWT.NONE);
        lblVeuillezChoisir.setText("Veuillez choisir les saisies \u00e0 tranferer :");

        // Two fillers finish row three and the third fills the first cell of row four, so the tree
        // spans columns two and three.
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);

        checkboxTreeViewer = new CheckboxTreeViewer(container, SWT.BORDER | SWT.FULL_SELECTION);

        checkboxTreeViewer.setContentProvider(new TransfertTabletVersBureauTreeContentProvider());

        FontData[] boldFontDatas = getModifiedFontData(checkboxTreeViewer.getTree().getFont().getFontData(), SWT.BOLD);
        // A Font holds an operating-system resource, which is why dispose releases it.
        boldFont = new Font(Display.getCurrent(), boldFontDatas);
        checkboxTreeViewer.setLabelProvider(new TransfertTabletVersBureauLabelProvider(boldFont));

        tree = checkboxTreeViewer.getTree();
        tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        // The radio handlers switch the directory controls and the mode flag, then revalidate,
        // because the completion rule depends on the mode.
        btnRpertoireDeDestination.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                directoryNameTxt.setEnabled(true);
                btnParcourir.setEnabled(true);
                transfReseau = false;
                validatePage();
            }
        });

        btnTransfertRseau.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                directoryNameTxt.setEnabled(false);
                btnParcourir.setEnabled(false);
                transfReseau = true;
                validatePage();
            }
        });

        btnParcourir.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                choisirRepertoireDialog(e);
                validatePage();
            }
        });

        checkboxTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                validatePage();
            }
        });

        // Checking a node also checks its whole subtree; unchecking leaves the descendants as they
        // are.
        checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {

            @Override
            public void checkStateChanged(CheckStateChangedEvent event) {
              if (event.getChecked()) {
                checkboxTreeViewer.setSubtreeChecked(event.getElement(), true);
              }
              validatePage();
            }
          });
        setPageComplete(false);
    }


    /**
     * Lance la box de de selection d'un répertoire.
     * @param e evenement utilisé.
     */
    private void choisirRepertoireDialog(MouseEvent e) {
        // open returns null on cancel, which leaves the current text unchanged. Moving the caret
        // to the end keeps the end of a long path visible.
        DirectoryDialog directoryDialog = new DirectoryDialog(getShell(), SWT.OPEN);
        directoryDialog.setText("S\u00e9lection d'un repertoire");
        directoryDialog.setMessage("Veuillez choisir votre r\u00e9pertoire de destination :");
        String selected = directoryDialog.open();
        if (selected != null) {
            directoryNameTxt.setText(selected);
            directoryNameTxt.setToolTipText(selected);
            directoryNameTxt.setSelection(directoryNameTxt.getText().length());
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void setVisible(boolean visible) {
        // The tree is reloaded each time the page is shown, so it reflects the current entries.
        // Null resources and resources with no finished entries are skipped.
        try {
            if (visible) {
                ArrayList<File> listXmlFile = FileUtil.getAllXmlFileFromDirectory(References.ADONIS_ROOT_PDS, "adonis.xml");
                List<AdonisFileResource> listAdonisFileRessource = new ArrayList<AdonisFileResource>();
                for (File file : listXmlFile) {
                    AdonisFileResource adonisFileR = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFileFromWorkspace(file);
                    if (adonisFileR != null && adonisFileR.getListSaisieTerminee().size() > 0) {
                        listAdonisFileRessource.add(adonisFileR);
                    }
                }
                checkboxTreeViewer.setInput(listAdonisFileRessource.toArray());
            }
        } catch (Exception e) {
            // Any failure during loading is only logged, and the tree keeps its previous input.
            // The finally block still shows or hides the page.
            TabletRcpActivator.getLogger().logError(e);
        } finally {
            super.setVisible(visible);
        }
    }

    /**
     * Verifie que la page est correctement renseignée.
     */
    private void validatePage() {
        // Directory mode needs a non-blank directory and at least one checked element; network
        // mode needs only a checked element. Checked parent nodes count, not only entries.
        if (!transfReseau) {
            if (!directoryNameTxt.getText().trim().isEmpty() && checkboxTreeViewer.getCheckedElements().length > 0) {
                setPageComplete(true);
            } else {
                setPageComplete(false);
            }
        } else {
            if (checkboxTreeViewer.getCheckedElements().length > 0) {
                setPageComplete(true);
            }
            else {
                setPageComplete(false);
            }
        }
    }

    /**
     * Retourne le répertoire selectionné.
     * @return répertoire.
     */
    public String getDirectory() {
        return directoryNameTxt.getText();
    }

    /**
     * @return les saisies terminées à transferer.
     */
    public Object[] getSaisieFinishedToTransfert() {
        // Keeps only Saisie instances, so checked parent nodes are dropped, and returns them as a
        // plain Object array.
        List<Saisie> listSaisieFinishedToTransfert = new ArrayList<Saisie>();
        for (Object objSelected : checkboxTreeViewer.getCheckedElements()) {
            if (objSelected instanceof Saisie) {
                listSaisieFinishedToTransfert.add((Saisie) objSelected);
            }
        }
        return listSaisieFinishedToTransfert.toArray();
    }

    /**
     * Retourne la page précédente.
     * @return page précédent la page.
     */
    @Override
    public IWizardPage getPreviousPage() {
        return ((AccueilWizard) getWizard()).getChoixModePage();
    }

    @Override
    public IWizardPage getNextPage() {
        // In network mode the checked entries are handed to the network page before it is
        // returned; in directory mode there is no next page.
        if (transfReseau) {
            ((AccueilWizard) getWizard()).getTransfertTabletVersBureauPageReseau().setSelectedSaisie(getSaisieFinishedToTransfert());
            return ((AccueilWizard) getWizard()).getTransfertTabletVersBureauPageReseau();
        } else {
            return null;
        }
    }

    /** {@inheritDoc}. */
    @Override
    public void dispose() {
        // Releases the bold font created in createControl before the usual page disposal.
        if (boldFont != null) {
            boldFont.dispose();
        }
        super.dispose();
    }
}
