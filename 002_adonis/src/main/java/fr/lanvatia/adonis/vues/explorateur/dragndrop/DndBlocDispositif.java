/*
 * Moves dragged Blocs onto a Dispositif in the explorer. validateDrop accepts any Dispositif
 * target. handleDrop keeps only the Bloc items of the tree selection and locks them and the target
 * through the site's VerrouManager. It then runs the move as one RecordingCommand on the shared
 * editing domain, so the move is undone as a unit. Every Dispositif the move touched, old or new,
 * is renumbered afterwards.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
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

public class DndBlocDispositif extends CommonDropAdapterAssistant {

     @Override
     public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
          if ((aTarget instanceof Dispositif)) {

               final Dispositif nouveauDipositif = (Dispositif) aTarget;
               List<Bloc> blocs = new ArrayList<Bloc>();
               // Non-Bloc items in the selection are skipped. If none remain, the list is empty
               // and the command below still runs, renumbering only the target.
               for (Iterator<?> it = (((TreeSelection) (aDropTargetEvent.data)).iterator()); it.hasNext();) {
                    Object obj = it.next();
                    if (obj instanceof Bloc) {
                         blocs.add((Bloc) obj);
                    }
               }

               SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
               VerrouManager verrouManager = siteDao.getVerrouManager();
               // Blocs are locked first, then the target. A refused lock on either ends the drop
               // with CANCEL_STATUS before the model is touched.
               if (!verrouManager.verrouilleRessourceAssociee(getShell(), blocs, true)) {
                    return Status.CANCEL_STATUS;
               }
               if (!verrouManager.verrouilleRessourceAssociee(getShell(), nouveauDipositif, false)) {
                    return Status.CANCEL_STATUS;
               }

               TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
               transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {

                    @Override
                    protected void doExecute() {
                         // The set keeps each Dispositif once. Moving two Blocs out of D1 into D2
                         // gives {D1, D2}, so recalculeNumeros runs twice, not three times.
                         Set<Dispositif> disps = new HashSet<Dispositif>();
                         for (Bloc b : blocs) {
                              Dispositif oldDisp = b.getDispositif();
                              // oldDisp is read before the removal. For a Bloc already in the
                              // target it equals nouveauDipositif, so the set still holds that
                              // Dispositif once.
                              oldDisp.getBlocs().remove(b);
                              disps.add(oldDisp);
                              nouveauDipositif.getBlocs().add(b);
                         }
                         disps.add(nouveauDipositif);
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
          if ((target instanceof Dispositif)) {
               return Status.OK_STATUS;
          } else {
               return Status.CANCEL_STATUS;
          }
     }

}
