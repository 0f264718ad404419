/*
 * Moves unit parcels dropped in the explorer tree onto a bloc. validateDrop accepts any Bloc
 * target. handleDrop gathers the ParcelleUnitaire items from the dragged tree selection and locks
 * them, then the target bloc, through the site's lock manager. Only when both locks are granted
 * does it run the move inside an EMF RecordingCommand on the shared editing domain. Numbering is
 * then recomputed once for each dispositif the move touched, whether source or target.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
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
 * L'assistant pour le glisser/déplacer des parcelles unitaires sur un bloc.
 * 
 */
public class DndPUBloc extends CommonDropAdapterAssistant {

    /**
     * Returns OK_STATUS once the move command has run, and CANCEL_STATUS when the target is not a
     * Bloc or a lock is refused.
     */
    @Override
    public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {

        if (aTarget instanceof Bloc) {
            final Bloc newBloc = (Bloc) aTarget;

            /* On cree notre structure de donnees */
            final List<ParcelleUnitaire> newPus = new ArrayList<ParcelleUnitaire>();
            // The event data is cast to TreeSelection, and items of any other type are skipped, so
            // a mixed selection moves only its unit parcels. If nothing is kept and the locks are
            // still granted, the move loop does nothing but the target's dispositif is still
            // renumbered.
            for (Iterator<?> it = ((TreeSelection) aDropTargetEvent.data).iterator(); it.hasNext();) {
                Object obj = it.next();
                if (obj instanceof ParcelleUnitaire) {
                    newPus.add((ParcelleUnitaire) obj);
                }
            }
            SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();

            /* On verrouille les objets deplaces */
            VerrouManager verrouManager = siteDao.getVerrouManager();
            // The moved parcels are locked before the target bloc. Either refusal returns before
            // any model change, so the tree is left as it was.
            if (!verrouManager.verrouilleRessourceAssociee(getShell(), newPus, true)) {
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
            // Running the edit as a RecordingCommand on the command stack performs every move and
            // the renumbering in one transaction, so they undo as a single step.
            transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {
                @Override
                protected void doExecute() {
                    /* On déplace les parcelles unitaires */
                    Set<Dispositif> disps = new HashSet<Dispositif>();
                    for (ParcelleUnitaire pu : newPus) {
                        // The old container is read before the parcel is removed from it, because
                        // it is still needed to find the source dispositif. A parcel dropped on
                        // its own bloc is removed and re-added, so it ends up last in that list.
                        AbstractBloc oldABloc = pu.getAbstractBloc();
                        oldABloc.getParcellesUnitaire().remove(pu);
                        disps.add(DispositifUtil.getDispositifFrom(oldABloc));
                        newBloc.getParcellesUnitaire().add(pu);
                    }
                    // The set keeps each dispositif once. For example, three parcels taken from
                    // two blocs of one dispositif and dropped into that same dispositif lead to a
                    // single renumbering call.
                    disps.add(DispositifUtil.getDispositifFrom(newBloc));
                    /* On recalcule le numéro des parcelles unitaires */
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
     * Accepts a drop on any Bloc whatever the operation or transfer type; filtering of the dragged
     * items is left to handleDrop.
     */
    @Override
    public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        if (target instanceof Bloc) {
            return Status.OK_STATUS;
        }

        return Status.CANCEL_STATUS;
    }

}
