/*
 * Imports a single device from an XML file the user chooses. canExecute asks for the file path and
 * then takes the device lock. executeCommande parses the file, checks its version and coordinates,
 * and renames the device. It then resets the device to the created state, owned and managed only
 * by the current user, grants that user edit and view rights, and stores it. The filename field
 * carries the choice from canExecute to executeCommande, and the dispositif field carries the
 * parsed device to getObjectsToValidate. Any failure other than an abort is logged, shown to the
 * user and turned into a cancellation.
 */
package fr.lanvatia.adonis.gestionplateforme.importer;

import fr.lanvatia.adonis.communication.transfert.parser.ParserXML;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.util.DroitsObjetUtil;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.FileDialog;

public class ImportDispositifXMLHandler extends AbstractAdonisHandler {

    private Dispositif dispositif;

    /**
     * Null when the file dialog was cancelled; canExecute then returns false without asking for
     * the lock.
     */
    private String filename;

    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        final FileDialog dlg = new FileDialog(shell);
        dlg.setFilterExtensions(new String[]{"*.xml"});
        dlg.setText("Import de dispositif");
        filename = dlg.open();
        if (filename == null) {
            return false;
        }
        return getVerrouManager().verrouilleDispositifs(shell, false);
    }

    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        final ParserXML parser = new ParserXML();
        try {
            parser.parse(filename);

            // The check runs only when the file declares a version; a file with no version goes
            // straight to reading the device.
            if (parser.getAdonisVersion() != null && !CoreUtilActivator.isModelMetierCompatible(parser.getAdonisVersion().getVersion(), true)) {
                MessageDialog.openError(shell, "Erreur de version", "Le fichier est en version " + parser.getAdonisVersion().getVersion() + //$NON-NLS-1$ //$NON-NLS-2$
                        ". Elle n'est pas compatible avec la version " + CoreUtilActivator.ADONIS_VERSION + "\nL'import est annulé"); //$NON-NLS-1$ //$NON-NLS-2$
                cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Import XML incompatible");
            }

            dispositif = parser.getDispositif();
            if (dispositif != null) {
                if (!ImportUtils.checkDispositifCoordonneeOrCorrect(shell, dispositif)) {
                    cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Dispositif avec coordonnées négatives");
                }
                ImportUtils.renameDispositif(shell, dispositif);
                dispositif.setEtat(EtatDispositif.CREE);
                dispositif.setCreateur(UtilisateurCourant.getInstance());
                // Clearing first leaves the current user as the only manager, whatever managers
                // the file listed.
                dispositif.getGestionnaires().clear();
                dispositif.getGestionnaires().add(UtilisateurCourant.getInstance());
                dispositif.getProtocoles().setCreateur(UtilisateurCourant.getInstance());
                final List<DroitsObjet> droits = new ArrayList<DroitsObjet>();
                // Both actions are set to true, so the single rights entry grants the current user
                // editing and viewing on the imported device.
                final HashMap<TypeAction, Boolean> map = new HashMap<TypeAction, Boolean>();
                map.put(TypeAction.EDITER, true);
                map.put(TypeAction.VISUALISER, true);
                droits.add(new DroitsObjet(UtilisateurCourant.getInstance(), dispositif, map));
                DroitsObjetUtil.updateDroitsAcces(droits);
                AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().ajouteDispositifNonAffectes(dispositif);
                ImportUtils.addToAdonisRec(new HashSet<EObject>(), dispositif);
                MessageDialog.openInformation(shell, "Import", "L'import s'est correctement déroulé.");
            } else {
                MessageDialog.openError(shell, "Erreur d'importation", "Le fichier ne contient pas de Dispositif.");
                cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Import XML incorrect");
            }
        } catch (ImportUtils.PfNameException e) {
            cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Import XML incorrect");
        } catch (Exception e) {
            // An AbortExecutionException raised inside the try is passed on unchanged, so it is
            // not logged or reported a second time as an invalid file.
            if (e instanceof AbortExecutionException) {
                throw (AbortExecutionException) e;
            }
            GestionPlateformeActivator.getLogger().logError(e);
            MessageDialog.openError(shell, "Erreur d'importation", "Le fichier n'est pas valide.\n\n" + e.getMessage());
            cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Import XML incorrect");
        }
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        // Wraps the value last assigned to dispositif, which is null when the parsed file held no
        // device.
        return createListFromObject(dispositif);
    }

}
