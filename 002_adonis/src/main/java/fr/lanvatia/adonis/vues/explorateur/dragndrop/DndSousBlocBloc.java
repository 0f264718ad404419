/*
 * Moves sous-blocs dropped in the explorer tree onto a bloc. validateDrop accepts any Bloc target.
 * handleDrop keeps only the SousBloc items of the dragged selection and locks them, then the
 * receiving bloc. It then moves each one from its current bloc's list to the target's list inside
 * one EMF RecordingCommand. Numbering is recomputed for each dispositif the move touched.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.VerrouManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * L'assistant pour le glisser/déplacer des sous-blocs sur un bloc.
 * 
 */
public class DndSousBlocBloc extends CommonDropAdapterAssistant {

    /**
     * Returns OK_STATUS after executing the move command, and CANCEL_STATUS when the target is not
     * a Bloc or a lock is refused.
     */
    @Override
    public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {

        if (aTarget instanceof Bloc) {
            final Bloc newBloc = (Bloc) aTarget;

            /* On cree notre structure de donnees */
            final List<SousBloc> newSsB = new ArrayList<SousBloc>();
            // Non-SousBloc items in the TreeSelection are dropped silently, so only sous-blocs are
            // moved.
            for (Iterator<?> it = ((TreeSelection) aDropTargetEvent.data).iterator(); it.hasNext();) {
                Object obj = it.next();
                if (obj instanceof SousBloc) {
                    newSsB.add((SousBloc) obj);
                }
            }
            SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();

            /* On verrouille les objets deplaces */
            VerrouManager verrouManager = siteDao.getVerrouManager();
            // The dragged sous-blocs are locked before the target bloc. A refusal on either
            // returns at once, before the model is edited.
            if (!verrouManager.verrouilleRessourceAssociee(getShell(), newSsB, true)) {
                /* On ne peut pas tout verrouiller, on annule et l'action */
                return Status.CANCEL_STATUS;
            }

            /* On verrouille le bloc qui recevra les objets */
            if (!verrouManager.verrouilleRessourceAssociee(getShell(), newBloc, false)) {
                /* On ne peut pas tout verrouiller, on annule et l'action */
                return Status.CANCEL_STATUS;
            }

            /* On sauvegarde les objets deplaces */
            TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
            // Wrapping the edit in a RecordingCommand on the domain's command stack keeps all the
            // moves and the renumbering in one undoable transaction.
            transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {
                @Override
                protected void doExecute() {
                    /* On déplace les sous-blocs */
                    Set<Dispositif> disps = new HashSet<Dispositif>();
                    for (SousBloc sb : newSsB) {
                        // The parent bloc is read before the sous-bloc leaves it, since it is
                        // still needed to resolve the source dispositif. Dropping a sous-block
                        // onto its own bloc removes and re-appends it, so it moves to the end.
                        Bloc oldBloc = sb.getBloc();
                        oldBloc.getSousBlocs().remove(sb);
                        disps.add(DispositifUtil.getDispositifFrom(oldBloc));
                        newBloc.getSousBlocs().add(sb);
                    }
                    // Renumbering goes through a set of dispositifs. For example, moving two
                    // sous-blocs between blocs of the same dispositif renumbers that dispositif
                    // once.
                    disps.add(DispositifUtil.getDispositifFrom(newBloc));
                    /* On recalcule les numéros des dispositifs concernés */
                    for (Dispositif d : disps) {
                        IdGeneratorService.recalculeNumeros(d);
                    }
                }
            });

            return Status.OK_STATUS;
        }

        return Status.CANCEL_STATUS;
    }

    /**
     * Any Bloc target is accepted whatever the operation or transfer type.
     */
    @Override
    public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        if (target instanceof Bloc) {
            return Status.OK_STATUS;
        }

        return Status.CANCEL_STATUS;
    }

}
