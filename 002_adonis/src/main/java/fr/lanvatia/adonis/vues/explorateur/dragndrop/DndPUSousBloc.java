/*
 * Moves unit parcels dropped in the explorer tree onto a sous-bloc. validateDrop accepts any
 * SousBloc target. handleDrop keeps only the ParcelleUnitaire items of the dragged selection and
 * locks them first, then the target sous-bloc. If either lock is refused it cancels. Otherwise it
 * detaches each parcel from whatever abstract bloc holds it and appends it to the sous-bloc, all
 * inside one EMF RecordingCommand. It finishes by renumbering every dispositif involved.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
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
 * L'assistant pour le glisser/déplacer des parcelles unitaires sur un sous-bloc.
 * 
 */
public class DndPUSousBloc extends CommonDropAdapterAssistant {

    /**
     * Returns CANCEL_STATUS for a non-SousBloc target or a refused lock, and OK_STATUS after the
     * command has executed.
     */
    @Override
    public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {

        if (aTarget instanceof SousBloc) {
            final SousBloc newBloc = (SousBloc) aTarget;

            /* On cree notre structure de donnees */
            final List<ParcelleUnitaire> newPus = new ArrayList<ParcelleUnitaire>();
            // Only ParcelleUnitaire entries of the TreeSelection are collected; anything else
            // dragged with them is ignored.
            for (Iterator<?> it = ((TreeSelection) aDropTargetEvent.data).iterator(); it.hasNext();) {
                Object obj = it.next();
                if (obj instanceof ParcelleUnitaire) {
                    newPus.add((ParcelleUnitaire) obj);
                }
            }
            SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();

            /* On verrouille les objets deplaces */
            VerrouManager verrouManager = siteDao.getVerrouManager();
            // Locking the dragged parcels and then the receiving sous-bloc, and returning at the
            // first refusal, ensures no model object changes unless both are held.
            if (!verrouManager.verrouilleRessourceAssociee(getShell(), newPus, true)) {
                /* On ne peut pas tout verrouiller, on annule et l'action */
                return Status.CANCEL_STATUS;
            }

            /* On verrouille le sous-bloc qui recevra les objets */
            if (!verrouManager.verrouilleRessourceAssociee(getShell(), newBloc, false)) {
                /* On ne peut pas tout verrouiller, on annule et l'action */
                return Status.CANCEL_STATUS;
            }

            /* On sauvegarde les objets deplaces */
            TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
            // The command stack runs the recorded changes as one transaction, so the moves and the
            // renumbering form one undoable step.
            transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {
                @Override
                protected void doExecute() {
                    /* On déplace les parcelles unitaires */
                    Set<Dispositif> disps = new HashSet<Dispositif>();
                    for (ParcelleUnitaire pu : newPus) {
                        // The source is taken as an AbstractBloc, so a parcel can come from a bloc
                        // or another sous-bloc. It is fetched before the removal because it is
                        // needed afterwards to find the source dispositif.
                        AbstractBloc oldABloc = pu.getAbstractBloc();
                        oldABloc.getParcellesUnitaire().remove(pu);
                        disps.add(DispositifUtil.getDispositifFrom(oldABloc));
                        newBloc.getParcellesUnitaire().add(pu);
                    }
                    // The target's dispositif joins the set even when no parcel moved. Because it
                    // is a HashSet, moving parcels inside one dispositif triggers one renumbering,
                    // not one per parcel.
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
     * Any SousBloc is a valid drop target here, regardless of the operation or transfer type.
     */
    @Override
    public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        if (target instanceof SousBloc) {
            return Status.OK_STATUS;
        }

        return Status.CANCEL_STATUS;
    }

}
