/*
 * Finds spatialisation synthesis PDFs on disk and opens each one in the synthese editor. For a
 * Dispositif, getRapports builds the path from the BIRT report directory, a folder named after the
 * dispositif's label, and the report name with .pdf in place of .rptdesign. For a Plateforme or a
 * Saisie it recurses over the relevant dispositifs. Only files that exist are kept. execute opens
 * one editor per file found, or shows a message box when none exist. PrintPropertyTester calls
 * getRapports to enable the command.
 */
package fr.lanvatia.adonis.impression.handler;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.util.BirtGenerationUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler pour ouvrir le ou les pdf de synthèse de spatialisation
 */
public class SyntheseSpatialisationHandler extends AbstractHandler {

    private Shell shell;

    /**
     * Gives an empty list for any other type, including null, because instanceof is false for
     * null.
     */
    public static List<File> getRapports(Object obj) {
        List<File> rapports = new ArrayList<File>();

        if (obj instanceof Dispositif) {
            String nomObjet = AdonisLabelProvider.getInstance().getText(obj);
            // Spaces and both kinds of slash become underscores, so the label makes a single
            // folder name. For example, "Essai 1/A" becomes "Essai_1_A".
            nomObjet = nomObjet.replace(' ', '_');
            nomObjet = nomObjet.replace('\\', '_');
            nomObjet = nomObjet.replace('/', '_');

            // on enlève l'extension .rptdesign
            String nomRapport = BirtGenerationUtil.getNomRapportBirtSpatialisation();
            // The report name must contain ".rptdesign"; otherwise indexOf returns -1 and
            // substring throws. For example, "xyz.rptdesign" becomes "xyz", and the file looked
            // for is xyz.pdf.
            int positionExtention = nomRapport.indexOf(".rptdesign");
            nomRapport = nomRapport.substring(0, positionExtention);

            // The resolved path is <rapport dir>/<nomObjet>/<nomRapport>.pdf.
            File parent = new File(SiteUtil.getRapportBirtPath(), nomObjet);
            File rapport = new File(parent, nomRapport + ".pdf");

            // Missing paths and directories are skipped without notice.
            if (rapport.exists() && rapport.isFile()) {
                rapports.add(rapport);
            }
        } else if (obj instanceof Plateforme) {
            // Results are joined in the order the dispositifs come, one recursive call per
            // Dispositif.
            for (Dispositif d : ((Plateforme) obj).getDispositifs()) {
                rapports.addAll(getRapports(d));
            }
        } else if (obj instanceof Saisie) {
            // A Saisie is resolved through the dispositifs of its projet de saisie, not through
            // the saisie itself.
            for (Dispositif d : ((Saisie) obj).getProjetDeSaisie().getDispositifs()) {
                rapports.addAll(getRapports(d));
            }
        }

        return rapports;
    }

    /**
     * {@inheritDoc}
     */
    public Object execute(final ExecutionEvent event) {
        shell = HandlerUtil.getActiveShell(event);
        IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
        if (selection != null) {
            Object obj = selection.getFirstElement();
            if (obj != null) {
                List<File> rapports = getRapports(obj);

                if (!rapports.isEmpty()) {
                    // One editor is opened for each report, so a platform with three matching
                    // dispositifs opens three editors.
                    for (File rapport : rapports) {
                        openEditor(rapport);
                    }
                } else {
                    MessageBox messageDialog = new MessageBox(shell);
                    messageDialog.setText("Echec de récupération du PDF");
                    messageDialog.setMessage("Le ou les fichiers de synthèse de spatialisation sont introuvables.");
                    messageDialog.open();
                }

            } else {
                ImpressionActivator.getLogger().logError("Objet sélectionné pour impression null", null);
            }
        } else {
            ImpressionActivator.getLogger().logError("Lancement impression sans sélection", null);
        }
        return null;
    }

    /**
     * Exceptions are caught per file, so one failing report does not stop the loop in execute from
     * opening the rest.
     */
    private void openEditor(File rapport) {
        try {
            SyntheseEditorInput editorInput = new SyntheseEditorInput(rapport);
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);
        } catch (Exception e) {
            ImpressionActivator.getLogger().logError(e);
        }
    }
}
