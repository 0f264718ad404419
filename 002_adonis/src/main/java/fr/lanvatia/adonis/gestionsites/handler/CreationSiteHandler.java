/*
 * Opens the site-creation wizard and, when the user confirms, registers the new site in the
 * application properties and refreshes the administration explorer. Before opening the dialog it
 * records the id of the active perspective in a static field that other code can read. A cancelled
 * wizard changes nothing else.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionsites.creationmodification.CreationSiteWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Action callback to execute <b>Creation Site</b> action.
 */
public class CreationSiteHandler extends AbstractHandler {

    /* Reference to the current "Wizard". */
    private CreationSiteWizard creationSiteWizard;

    /** La perspective active. */
    public static String perspectiveID = ""; //$NON-NLS-1$

    /**
     *  Constructor.
     */
    public CreationSiteHandler() {
        // Empty constructor.
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        final Shell shell = HandlerUtil.getActiveShell(event);
        final IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
        /* Choper la perspective. */
        if (window != null) {
            // Overwritten on every run that has an active window; otherwise the value from an
            // earlier run, or the empty string, stays.
            perspectiveID = window.getActivePage().getPerspective().getId();
        }
        creationSiteWizard = new CreationSiteWizard();
        final WizardDialog dialog = new WizardDialog(shell, creationSiteWizard);
        // The wizard's new site is read only after OK, once the wizard has finished.
        if (dialog.open() == Window.OK) {
            AdonisProperties.getAdonisProperties().addSite(creationSiteWizard.getNewSite());
            ExplorateurUtil.refreshAdminExplorer();
        }
        return null;
    }

}
