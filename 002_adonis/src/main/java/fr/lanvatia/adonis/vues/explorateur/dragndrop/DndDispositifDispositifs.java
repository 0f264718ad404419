/*
 * Detaches dragged Dispositifs from their Plateforme when they are dropped on the Dispositifs node
 * of the explorer. handleDrop first vets every Dispositif in the selection and stops with an error
 * dialog at the first one that is in a blocked state or whose Plateforme the current user may not
 * edit. It then takes the VerrouManager locks. In one RecordingCommand it removes each Dispositif
 * from its Plateforme and hands it to the PlateformeDAO as unassigned. validateDrop only checks
 * the target type.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.VerrouManager;
import fr.lanvatia.adonis.vues.explorateur.model.Dispositifs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DndDispositifDispositifs extends CommonDropAdapterAssistant {

     @Override
     public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
          if ((aTarget instanceof Dispositifs)) {

               final List<Dispositif> dispositifs = new ArrayList<Dispositif>();
               // Items other than Dispositif are ignored. A single rejected Dispositif cancels the
               // whole drop, so none of the selection is moved.
               for (Iterator<?> it = (((TreeSelection) (aDropTargetEvent.data)).iterator()); it.hasNext();) {
                    Object obj = it.next();
                    if (obj instanceof Dispositif) {
                         Dispositif currentDipositif = (Dispositif) obj;
                         // VERROUILLE, NON_DEVERROUILLABLE, SAISIE_COORDONNEE_EN_COURS and
                         // CONTROLE_EN_COURS each forbid the move. This check runs before any lock
                         // is requested.
                         if (currentDipositif.getEtat() == EtatDispositif.VERROUILLE
                                    || currentDipositif.getEtat() == EtatDispositif.NON_DEVERROUILLABLE
                                    || currentDipositif.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS
                                    || currentDipositif.getEtat() == EtatDispositif.CONTROLE_EN_COURS) {
                              MessageDialog.openError(getShell(), "Opération impossible", "Le dispositif ne peut pas être déplacé.");
                              return Status.CANCEL_STATUS;
                         }
                         // The rights check applies only to Dispositifs attached to a Plateforme.
                         // An unattached one passes with no rights test.
                         if ((currentDipositif.getPlateforme() != null)
                                    && (!DroitsAccesUtil.isDroitsAccesPlateforme(UtilisateurCourant.getInstance(), currentDipositif.getPlateforme(), TypeAction.EDITER))) {
                              MessageDialog
                                                        .openError(getShell(), "Opération impossible", "Vous ne disposez pas des droits sur cette plateforme ou ce dispositif.");
                              return Status.CANCEL_STATUS;
                         }
                         dispositifs.add((Dispositif) obj);
                    }
               }

               SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
               VerrouManager verrouManager = siteDao.getVerrouManager();
               // The Dispositifs lock is requested before the locks on the dragged Dispositifs. If
               // either is refused, the method falls through to CANCEL_STATUS without a message
               // from this class.
               if (verrouManager.verrouilleDispositifs(getShell(), false)) {
                    if (verrouManager.verrouilleRessourceAssociee(getShell(), dispositifs, true)) {
                         TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
                         transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {

                              @Override
                              protected void doExecute() {
                                   for (Dispositif disp : dispositifs) {
                                        Plateforme currentPlateforme = disp.getPlateforme();
                                        // A Dispositif already without a Plateforme is left as it
                                        // is, so dropping an unassigned one here changes nothing.
                                        if (currentPlateforme != null) {
                                             currentPlateforme.getDispositifs().remove(disp);
                                             // Removal from the Plateforme and registration as
                                             // unassigned happen in the same recorded command, so
                                             // both are undone together.
                                             AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().ajouteDispositifNonAffectes(disp);
                                        }
                                   }
                              }

                         });
                         return Status.OK_STATUS;
                    }
               }

          }
          // Reached when the target is not a Dispositifs node or when a lock request returned
          // false.
          return Status.CANCEL_STATUS;
     }

     @Override
     public IStatus validateDrop(Object target, int operation, TransferData transferType) {
          if ((target instanceof Dispositifs)) {
               return Status.OK_STATUS;
          } else {
               return Status.CANCEL_STATUS;
          }
     }

}
