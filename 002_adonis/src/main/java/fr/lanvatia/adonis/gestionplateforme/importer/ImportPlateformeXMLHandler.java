/*
 * Imports a platform from an XML file together with its devices and any input projects and entries
 * the file carries. canExecute picks the file and takes the platform lock. executeCommande parses
 * the file and checks its version and coordinates. It renames the platform, its devices and each
 * project and makes the current user their owner, stores them through the DAOs, and grants edit
 * and view rights on all of them in one call at the end. objetsModifie collects each object
 * handled and is what getObjectsToValidate returns, so validation sees the objects from the last
 * run of executeCommande.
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
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class ImportPlateformeXMLHandler extends AbstractAdonisHandler {

    private Plateforme plateforme;

    /**
     * Rebuilt at the start of each executeCommande; holds, in the order handled, the platform, its
     * projects and entries, and lastly the internal site; devices are not added on their own.
     */
    private List<EObject> objetsModifie;

    private String filename;

    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        final FileDialog dlg = new FileDialog(shell, SWT.OPEN);
        dlg.setFilterExtensions(new String[]{"*.xml"});
        dlg.setText("Import de plateforme");
        filename = dlg.open();
        if (filename == null) {
            return false;
        }

        return getVerrouManager().verrouillePlateformes(shell, false);
    }

    /**
     * These suppressions cover the raw List cast used to add each entry to objetsModifie.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        objetsModifie = new ArrayList<EObject>();
        final ParserXML parser = new ParserXML();
        try {
            parser.parse(filename);

            if (parser.getAdonisVersion() != null && !CoreUtilActivator.isModelMetierCompatible(parser.getAdonisVersion().getVersion(), true)) {
                MessageDialog.openError(shell, "Erreur de version", "Le fichier est en version " + parser.getAdonisVersion().getVersion() + //$NON-NLS-1$ //$NON-NLS-2$
                        ". Elle n'est pas compatible avec la version " + CoreUtilActivator.ADONIS_VERSION + "\nL'import est annulé"); //$NON-NLS-1$ //$NON-NLS-2$
                cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Import XML incompatible");
            }

            plateforme = parser.getPlateforme();
            if (plateforme != null) {
                if (!ImportUtils.checkPlateformeCoordonneeOrCorrect(shell, plateforme)) {
                    cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Coordonnées négatives");
                }
                ImportUtils.renamePlateforme(shell, plateforme);
                plateforme.setCreateur(UtilisateurCourant.getInstance());
                objetsModifie.add(plateforme);
                final List<DroitsObjet> droits = new ArrayList<DroitsObjet>();
                // One map instance is shared by every rights entry built in this run, each
                // granting edit and view.
                final HashMap<TypeAction, Boolean> map = new HashMap<TypeAction, Boolean>();
                map.put(TypeAction.EDITER, true);
                map.put(TypeAction.VISUALISER, true);
                droits.add(new DroitsObjet(UtilisateurCourant.getInstance(), plateforme, map));
                // Each device gets the same ownership reset as a single-device import; its rights
                // entry is queued before its rename, so a naming failure cancels before any rights
                // are sent.
                for (final Dispositif dispo : plateforme.getDispositifs()) {
                    dispo.setCreateur(UtilisateurCourant.getInstance());
                    dispo.getGestionnaires().clear();
                    dispo.getGestionnaires().add(UtilisateurCourant.getInstance());
                    dispo.getProtocoles().setCreateur(UtilisateurCourant.getInstance());
                    droits.add(new DroitsObjet(UtilisateurCourant.getInstance(), dispo, map));
                    ImportUtils.renameDispositif(shell, dispo);
                }
                // The platform is stored only after all its devices were renamed; projects listed
                // in the file are handled next, before any entry.
                AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().ajoutePlateforme(plateforme);
                for (final ProjetDeSaisie projet : parser.getProjets()) {
                    // renomme et ajoute les droits
                    updateProjetSaisie(droits, map, projet);  
                }
                // Entries are stored one by one; an entry whose project was not listed in the file
                // has that project handled here, so it is still renamed and stored. A project
                // shared by several such entries is handled only once.
                for (final Saisie saisie : parser.getSaisies()) {
                    ((List) objetsModifie).add(saisie);
                    final ProjetDeSaisie projet = saisie.getProjetDeSaisie();
                    AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().addSaisie(saisie);
                    if (!parser.getProjets().contains(projet) && !objetsModifie.contains(projet)) {
                        // renomme et ajoute les droits
                        updateProjetSaisie(droits, map, projet);
                    }
                }
                for (final EObject obj : objetsModifie) {
                    ImportUtils.addToAdonisRec(new HashSet<EObject>(), obj);
                }
                // Rights for the platform, every device and every handled project are sent in one
                // call after all storing is done; entries get no rights entry.
                DroitsObjetUtil.updateDroitsAcces(droits);

                // Added after the recursion loop, the internal site is in the list
                // getObjectsToValidate returns but was never passed to addToAdonisRec.
                objetsModifie.add(AbstractDAOFactory.getInstance().getSiteDAO().getInternalSite());

                MessageDialog.openInformation(shell, "Import", "L'import s'est correctement déroulé.");
            } else {
                // Unlike the device import, a file without a platform shows the error but does not
                // call cancelCommand.
                MessageDialog.openError(shell, "Erreur d'importation", "Le fichier ne contient pas de Plateforme.");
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

    /**
     * Renames the project first, so a naming failure throws before the project is listed, stored
     * or given rights. On success the project is added to objetsModifie, owned by the current
     * user, stored, and queued for edit and view rights with the shared map.
     */
    private void updateProjetSaisie(final List<DroitsObjet> droits, final HashMap<TypeAction, Boolean> map, final ProjetDeSaisie projet)
            throws ImportUtils.PfNameException {
        ImportUtils.renameProjet(shell, projet);
        objetsModifie.add(projet);
        projet.setCreateur(UtilisateurCourant.getInstance());
        AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().ajouteProjet(projet);
        droits.add(new DroitsObjet(UtilisateurCourant.getInstance(), projet, map));
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        // Null until executeCommande has run once.
        return objetsModifie;
    }

}
