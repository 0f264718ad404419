package fr.lanvatia.adonis.gestionplateforme.dispositif.controle;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.transfert.ihm.retour.AnomaliesDialog;
import fr.lanvatia.adonis.vues.explorateur.model.DispositifControle;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler de la visualisation textuelle des controles
 * 
 */
public class ControleHandler extends AbstractHandler {

    /**
     * Ouvre la boite de dialogue pour afficher les controles applicables sur le dispositif
     * 
     * @param event
     *            ExecutionEvent
     * @throws ExecutionException
     *             Exception lancee
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The cast assumes a structured selection; another selection type throws
        // ClassCastException.
        StructuredSelection selectionEvent = (StructuredSelection) HandlerUtil.getCurrentSelection(event);
        // si la selection n'est vide
        if (!selectionEvent.isEmpty()) {
            // la premiere selection
            Object selected = selectionEvent.getFirstElement();
            // si c'est un dispositif de controle
            if (selected instanceof DispositifControle) {
                DispositifControle dispoControle = (DispositifControle) selected;
                // The explorer node's parent is expected to be the Dispositif; any other parent
                // type throws ClassCastException.
                Dispositif dispo = (Dispositif) dispoControle.getParent();
                ProjetDeSaisie projet = null;

                SiteDAO site;

                site = AbstractDAOFactory.getInstance().getSiteDAO();

                // recherche du dernier projet de saisie contenant le dispositif
                search: for (ProjetDeSaisie pds : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
                    for (Dispositif d : pds.getDispositifs()) {
                        if (d.equals(dispo)) {
                            projet = pds;
                            // Continuing the outer loop skips the rest of this project's devices
                            // but keeps scanning projects, so projet ends as the last matching
                            // project in list order.
                            continue search;
                        }
                    }
                }
                // on lance la dialog box sur le projet de saisie
                if (projet != null) {
                    // If no project contains the device, no dialog opens and the command ends
                    // silently.
                    AnomaliesDialog anomalieDialog = new AnomaliesDialog(Display.getCurrent().getActiveShell(), projet);
                    anomalieDialog.open();
                }

                return null;

            }

        }
        return null;

    }
}
