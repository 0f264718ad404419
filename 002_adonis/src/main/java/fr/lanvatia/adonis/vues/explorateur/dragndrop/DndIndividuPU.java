/*
 * Moves dragged Individus into a PuIndividuel in the explorer. handleDrop keeps the Individu items
 * of the selection and locks them and the target PU through the site's VerrouManager. Then, in one
 * RecordingCommand, it detaches each from its current PuIndividuel, adds it to the target and
 * renumbers every Dispositif involved, found through DispositifUtil. validateDrop accepts only
 * PuIndividuel targets.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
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

public class DndIndividuPU extends CommonDropAdapterAssistant {

     @Override
     public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
          if ((aTarget instanceof PuIndividuel)) {

               // Only a PuIndividuel target reaches this cast; a ParcelleUnitaire of any other
               // subtype is refused above.
               final PuIndividuel newPU = (PuIndividuel) aTarget;
               List<Individu> individus = new ArrayList<Individu>();
               // Other selected items are skipped. An empty list still leads to the locks and the
               // command, which then only renumbers the target's Dispositif.
               for (Iterator<?> it = (((TreeSelection) (aDropTargetEvent.data)).iterator()); it.hasNext();) {
                    Object obj = it.next();
                    if (obj instanceof Individu) {
                         individus.add((Individu) obj);
                    }
               }
               
               SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
               VerrouManager verrouManager = siteDao.getVerrouManager();
               // The dragged Individus are locked first and the target PU second. Either refusal
               // ends the drop before any change.
               if (!verrouManager.verrouilleRessourceAssociee(getShell(), individus, true)) {
                    return Status.CANCEL_STATUS;
               }
               if (!verrouManager.verrouilleRessourceAssociee(getShell(), newPU, false)) {
                    return Status.CANCEL_STATUS;
               }
               
               TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
               transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {

                    @Override
                    protected void doExecute() {
                         // Dispositifs are gathered in a set so each is renumbered once. Moving
                         // three Individus within one Dispositif gives a single entry and one
                         // recalculeNumeros call.
                         Set<Dispositif> disps = new HashSet<Dispositif>();
                         for (Individu ind : individus) {
                              PuIndividuel oldPU = ind.getParcelleUnitaire();
                              // oldPU is read from the Individu before the removal. Its Dispositif
                              // is recorded so numbering there is recalculated after the Individu
                              // leaves.
                              oldPU.getIndividus().remove(ind);
                              disps.add(DispositifUtil.getDispositifFrom(oldPU));
                              newPU.getIndividus().add(ind);
                         }
                         // The target's Dispositif is added after the loop, so it is renumbered
                         // even when it differs from every source.
                         disps.add(DispositifUtil.getDispositifFrom(newPU));
                         for (Dispositif d : disps) {
                              IdGeneratorService.recalculeNumeros(d);
                         }
                    }
               });
               return Status.OK_STATUS;

          } else {
               return Status.CANCEL_STATUS;
          }
     }

     @Override
     public IStatus validateDrop(Object target, int operation, TransferData transferType) {
          // The drop is offered for any PuIndividuel target. What is dragged is filtered only in
          // handleDrop.
          if ((target instanceof PuIndividuel)) {
               return Status.OK_STATUS;
          } else {
               return Status.CANCEL_STATUS;
          }
     }

}
