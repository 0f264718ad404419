/*
 * Attaches a dragged Dispositif to the Plateforme it is dropped on. handleDrop reads only the
 * first selected element and gathers the RFID/barcode identifiers already used under the target.
 * It refuses the drop with a dialog when the Dispositif's state, the user's rights, a mix of
 * surface and individual parcels, or a shared identifier forbids it. After locking the Dispositif
 * and the Plateforme and checking that nothing there is being spatialized, it runs one
 * RecordingCommand. That command renumbers the Dispositif, asks for a new name on a clash,
 * attaches it, removes it from the unassigned list and may open graphical positioning.
 */
package fr.lanvatia.adonis.vues.explorateur.dragndrop;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.propertytester.PlateformePropertyTester;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.wizard.PositionnementGraphiqueDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.VerrouManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DndDispositifPlateforme extends CommonDropAdapterAssistant {

     @Override
     public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
          // Only the first selected element counts and other dragged items are ignored. A first
          // element that is not a Dispositif cancels the drop.
          if ((aTarget instanceof Plateforme) && ((((TreeSelection) (aDropTargetEvent.data)).getFirstElement()) instanceof Dispositif)) {
               final Plateforme currentPlateforme = (Plateforme) aTarget;
               final Dispositif currentDipositif = (Dispositif) (((TreeSelection) (aDropTargetEvent.data)).getFirstElement());
               // codes maps each Individu or PuSurfacique of the dragged Dispositif to its
               // identifier. existingCodes maps each non-empty identifier found under the target
               // Plateforme back to its owner.
               final Map<ObjetMetier, String> codes = new HashMap<ObjetMetier, String>();
               final Map<String, ObjetMetier> existingCodes = new HashMap<String, ObjetMetier>();

               Parcours parcours = new Parcours() {

                    @Override
                    public void parcoursIndividu(Individu ind) {
                         // Null and empty identifiers are never stored, so they can never count as
                         // a clash in the comparison below.
                         if (ind.getIdRfidCodeBarre() != null && !ind.getIdRfidCodeBarre().isEmpty()) {
                              existingCodes.put(ind.getIdRfidCodeBarre(), ind);
                         }
                    }

                    @Override
                    public void parcoursPuSurfacique(PuSurfacique pu) {
                         if (pu.getIdRfidCodeBarre() != null && !pu.getIdRfidCodeBarre().isEmpty()) {
                              existingCodes.put(pu.getIdRfidCodeBarre(), pu);
                         }
                    }

               };
               // This traversal runs over the whole Plateforme before any check, even when the
               // drop is later refused or the Plateforme holds no Dispositif.
               parcours.setAscendant(false);
               parcours.parcours(currentPlateforme);

               if (currentDipositif.getEtat() == EtatDispositif.VERROUILLE
                          || currentDipositif.getEtat() == EtatDispositif.NON_DEVERROUILLABLE
                          || currentDipositif.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS
                          || currentDipositif.getEtat() == EtatDispositif.CONTROLE_EN_COURS) {
                    MessageDialog.openError(getShell(), "Opération impossible", "Le dispositif ne peut pas être déplacé.");
                    return Status.CANCEL_STATUS;
               }
               // Unlike the detach drop, rights are checked on the target Plateforme, not on the
               // Dispositif's current one.
               if (!DroitsAccesUtil.isDroitsAccesPlateforme(UtilisateurCourant.getInstance(), currentPlateforme, TypeAction.EDITER)) {
                    MessageDialog.openError(getShell(), "Opération impossible", "Vous ne disposez pas des droits sur cette plateforme ou ce dispositif.");
                    return Status.CANCEL_STATUS;
               }
               // The mixing and identifier checks run only when the Plateforme already holds
               // Dispositifs. An empty one accepts any Dispositif.
               if (currentPlateforme.getDispositifs().size() > 0) {
                    // Only the first existing Dispositif is compared. If it is surface-based and
                    // the dragged one individual, or the reverse, the drop is refused.
                    if ((currentPlateforme.getDispositifs().get(0).isPuSurfacique() && !currentDipositif.isPuSurfacique())
                               || (!currentPlateforme.getDispositifs().get(0).isPuSurfacique() && currentDipositif.isPuSurfacique())) {
                         MessageDialog.openError(getShell(), "Opération impossible",
                                    "La plateforme ne peut pas contenir des parcelles surfaciques et des parcelles individuelles.");
                         return Status.CANCEL_STATUS;
                    }
                    // Controle de RFID/Code_barre
                    Parcours parcoursDisp = new Parcours() {

                         @Override
                         public void parcoursIndividu(Individu ind) {
                              codes.put(ind, ind.getIdRfidCodeBarre());
                         }

                         @Override
                         public void parcoursPuSurfacique(PuSurfacique pu) {
                              codes.put(pu, pu.getIdRfidCodeBarre());
                         }

                    };
                    parcoursDisp.setAscendant(false);
                    parcoursDisp.parcours(currentDipositif);
                    // Example: an Individu of the dragged Dispositif carries code X and a
                    // PuSurfacique under the Plateforme also carries X. X is then a key of
                    // existingCodes and the drop is refused. A null code matches nothing.
                    for (ObjetMetier obj : codes.keySet()) {
                         if (existingCodes.keySet().contains(codes.get(obj))) {
                              MessageDialog.openError(getShell(), "Opération impossible",
                                         "Le dispositif contient des identifiants déjà utilisés dans la plateforme cible.");
                              return Status.CANCEL_STATUS;
                         }
                    }
               }

               SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
               VerrouManager verrouManager = siteDao.getVerrouManager();
               // The Dispositif is locked with its associated resources before the Plateforme
               // itself. Refusal of either returns CANCEL_STATUS without a dialog.
               if (!verrouManager.verrouilleRessourceAssociee(getShell(), currentDipositif, true)) {
                    return Status.CANCEL_STATUS;
               }
               if (!verrouManager.verrouille(getShell(), currentPlateforme)) {
                    return Status.CANCEL_STATUS;
               }

               // This spatialization check comes after both locks have been granted.
               if (currentPlateforme != null && !PlateformePropertyTester.canModifyPlateformeOrDispo(currentPlateforme)) {
                    MessageDialog
                               .openWarning(getShell(), "Rattachement impossible",
                                          "Impossible de ratacher un dispositif sur une plateforme contenant un dispositif en cours de spatialisation.");
                    return Status.CANCEL_STATUS;
               }
               IStatus result = Status.OK_STATUS;
               TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
               editDomain.getCommandStack().execute(new RecordingCommand(editDomain) {

                    @Override
                    protected void doExecute() {
                         // The new numero comes from IdGeneratorService for the target Plateforme
                         // and is set before the Dispositif joins its list.
                         currentDipositif.setNumero(IdGeneratorService.getNextIdForDispositif(currentPlateforme));
                         // The rename dialog opens for the first existing Dispositif with the same
                         // name. An accepted name ends the loop, and the validator ensures it
                         // differs from every name on the Plateforme.
                         for (Dispositif existant : currentPlateforme.getDispositifs()) {
                              // message de validation sur le renommage du dispositif
                              if (currentDipositif.getNom().equals(existant.getNom())) {
                                   InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), "Renommer", "Renommer le dispositif " + currentDipositif.getNom() + " : ",
                                              currentDipositif.getNom(), new DispNameValidator(currentPlateforme));
                                   if (dlg.open() == Window.OK) {
                                        currentDipositif.setNom(dlg.getValue());
                                        break;
                                   } else {
                                        // Dismissing the rename dialog passes this plugin id and
                                        // message to AbstractAdonisHandler.cancelCommand.
                                        AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.vues.explorateur", "Positionnement incorrect");
                                   }
                              }
                         }
                         // The Dispositif is added only after the name loop, so neither the loop
                         // nor the validator compares it against itself.
                         currentPlateforme.getDispositifs().add(currentDipositif);
                         siteDao.getPlateformeDAO().removeDispositifNonAffectesEtDeasactive(currentDipositif);

                         // The positioning dialog opens only when the Plateforme already held
                         // another Dispositif and DispositifUtil reports the dragged one as
                         // spatialized. A false result from the dialog goes to cancelCommand.
                         if ((currentPlateforme.getDispositifs().size() > 1) && DispositifUtil.isSpatialized(currentDipositif)) {
                              PositionnementGraphiqueDialog dlg = new PositionnementGraphiqueDialog(Display.getCurrent().getActiveShell(), currentPlateforme, currentDipositif);
                              boolean result = dlg.open();
                              if (!result) {
                                   // on cancel l'opération si le positionnement fixe graphique a échoué
                                   AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.vues.explorateur", "Positionnement incorrect");
                              }
                         }

                    }

                    // Returns null to accept a name and an error text otherwise, as
                    // IInputValidator expects. With existing names A and B, typing B yields the
                    // duplicate message and typing C yields null.
                    class DispNameValidator implements IInputValidator {

                         private final Plateforme currentPlateforme;

                         DispNameValidator(Plateforme plateforme) {
                              this.currentPlateforme = plateforme;
                         }

                         @Override
                         public String isValid(String newText) {
                              for (Dispositif existant : currentPlateforme.getDispositifs()) {
                                   // message de validation sur le renommage du dispositif
                                   if (newText.isEmpty()) {
                                        return "Nom invalide";
                                   }
                                   if (newText.equals(existant.getNom())) {
                                        return "Un dispositif porte déjà le même nom dans la plateforme";
                                   }
                              }
                              return null;
                         }
                    }

               });
               // result still holds OK_STATUS here. The boolean result inside doExecute is a
               // separate local.
               return result;

          } else {
               return Status.CANCEL_STATUS;
          }
     }

     @Override
     public IStatus validateDrop(Object target, int operation, TransferData transferType) {
          if ((target instanceof Plateforme)) {
               return Status.OK_STATUS;
          } else {
               return Status.CANCEL_STATUS;
          }
     }

}
