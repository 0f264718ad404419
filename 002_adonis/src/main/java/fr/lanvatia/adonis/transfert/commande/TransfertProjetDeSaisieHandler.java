/*
 * Builds a transfer zip of a data-entry project (ProjetDeSaisie) for a portable device, either as
 * a file in a folder the user picks or sent over the network. preExecution asks for the project
 * through TransfertPdsSaisieDialog, locks the project and its platform, checks the notation scales
 * and variable order, and fixes the output path. executeCommande then reads the pds, reseau and
 * fichierDeTransfert fields that preExecution filled, so it relies on a preExecution run that
 * returned true. Before writing, the project and its dispositifs are moved to transfer states, and
 * they are put back if writing fails or the network transfer is cancelled.
 */
package fr.lanvatia.adonis.transfert.commande;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.TransfertPdsSaisieDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Gère la commande de la méthode de transfert du projet de saisie sélectionné.
 */
public class TransfertProjetDeSaisieHandler extends AbstractAdonisHandler {

    private static final String MESSAGE_ERREUR_ORDRE_VARIABLE = "Attention l'ordre sur les variables est mal défini. Plusieurs variables ont le même numéro d'ordre.\nVous devez utiliser l'ordonnanceur de variable avant de transferer le projet.\n\nDepuis l'explorateur, sélectionnez l'élément 'Variables' du projet de saisie et choisissez la commande 'Ordonner variable' depuis le menu contextuel.";
    private static final String MESSAGE_PROJET_ERREUR_NOTATION = "Toutes les échelles de notation associées aux variables de ce projet ne sont pas complètes.\nMerci de documenter tous les niveaux des échelles.";
    private static final String MESSAGE_PROJET_ETAT_ACORRIGER = "Le projet a déjà été transféré vers un appareil de saisie portable. Des données ont été saisies et transférées au bureau. Le dispositif a subi quelques modifications au cours de cette saisie, veuillez vérifier la cohérence du cheminement du projet de saisie avant de le réutiliser pour une autre saisie.";
    private ProjetDeSaisie pds;
    private String path;
    private boolean reseau;
    private String fichierDeTransfert;


    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        return true;
    }

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
        // Only pds and path are cleared here, so a cancelled dialog or directory choice leaves at
        // least one of them null and makes the final test return false.
        pds = null;
        path = null;
        // Gestion de la dialog avec propositon du projet selectionné
        ProjetDeSaisie projetDeSaisie = null;
        // The current selection is only a suggestion for the dialog; a null, empty or non-project
        // selection still opens it, with nothing preselected.
        if (selectedElements != null && !selectedElements.isEmpty() && selectedElements.get(0) instanceof ProjetDeSaisie) {
            projetDeSaisie = (ProjetDeSaisie) selectedElements.get(0);
        }
        TransfertPdsSaisieDialog pdsDialog = new TransfertPdsSaisieDialog(shell, projetDeSaisie, TypeDeSaisie.SAISIE);
        // If the dialog is not confirmed, pds stays null and the method falls through to return
        // false.
        if (pdsDialog.open() == Dialog.OK) {
            pds = pdsDialog.getProjetSelected();
            // On verrouille les éléments du projet de saisie et de la plateforme
            if (!getVerrouManager().verrouille(shell, pds)) {
                return false;
            }
            // Both the project and its platform must be locked; if either lock is refused the
            // command stops here.
            if (!getVerrouManager().verrouille(shell, pds.getPlateforme())) {
                return false;
            }
            // On demande le confirmation à l'utilisateur si le projet de saisie
            // est à l'état 'à corriger'
            if (pds.getEtat() == ProjetDeSaisieEtat.ACORRIGER) {
                boolean confirm = MessageDialog.openConfirm(shell, "Projet de saisie à vérifier",
                    MESSAGE_PROJET_ETAT_ACORRIGER);
                if (!confirm) {
                    return false;
                }
            }
            // Vérification des échelles de notation
            if (!isEchellesNotationCompletes()) {
                MessageDialog
                        .openError(shell, "Echelles de notation", MESSAGE_PROJET_ERREUR_NOTATION);
                return false;
            } else {
                // Vérification de l'ordre des variables : chaque variables doit
                // avoir un numéro d'ordre différent
                Set<Integer> ordresVariables = new HashSet<Integer>();
                for (Variable var : pds.getVariables()) {
                    // The order is boxed into an Integer for the set, so orders 1, 2, 2 stop at
                    // the second 2 with the error, while 1, 2, 3 pass.
                    if (ordresVariables.contains(var.getOrdre())) {
                        MessageDialog.openError(shell, "Ordre des variables",
                            MESSAGE_ERREUR_ORDRE_VARIABLE);
                        return false;
                    } else {
                        ordresVariables.add(var.getOrdre());
                    }
                }
                // Demande de transfert réseau ou pas
                reseau = MessageDialog.openQuestion(null, "Type de transfert",
                    "Voulez-vous effectuer un transfert réseau ?");
                if (reseau) {
                    // For a network transfer the zip goes into the Eclipse instance (workspace)
                    // location rather than a folder the user chooses.
                    path = Platform.getInstanceLocation().getURL().getPath();
                } else {
                    // Choix du répertoire contenant le fichier de transfert
                    DirectoryDialog dirDialog = new DirectoryDialog(shell);
                    dirDialog.setText("Répertoire de destination");
                    dirDialog.setMessage("Choisissez un répertoire où créer le fichier de transfert : ");
                    // Returns null when the user cancels, which skips the file setup and leads to
                    // returning false.
                    path = dirDialog.open();
                }
                if (path != null) {
                    fichierDeTransfert = path + File.separator
                        + pds.getNom().replace("/", "").replace("\\", "") + ".zip";
                    File f = new File(fichierDeTransfert);
                    // Only the file mode asks before replacing an existing zip; in network mode
                    // the file in the workspace is reused without asking.
                    if (f.exists() && !reseau) {
                        boolean resConfirme = MessageDialog.openConfirm(shell,
                            "Demande de confirmation", "Le fichier " + fichierDeTransfert
                                + " existe déja.\nSouhaitez-vous le remplacer?");
                        if (!resConfirme) {
                            return false;
                        }
                    }
                }
            }
        }
        // True only when a project was confirmed and a destination path was obtained.
        if (pds != null && path != null) {
            return true;
        }
        return false;
    }

    /**
     * Variables without a scale are skipped, and a level counts as documented if it has either an
     * image or a text; an empty variable list gives true.
     */
    private boolean isEchellesNotationCompletes() {
        for (Variable var : pds.getVariables()) {
            if (var.getEchelle() != null) {
                EchelleNotation ech = var.getEchelle();
                for (Notation notation : ech.getNotations()) {
                    if (notation.getImage().isEmpty() && notation.getTexte().isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        Parser parser = new Parser();
        ProjetDeSaisieEtat pds_oldEtat = null;
        // Liste de l'ancien état des dispositifs
        List<EtatDispositif> pds_listeOldEtatDispo = new ArrayList<EtatDispositif>();

        // Called on the platform before its state changes or anything is written.
        IdGeneratorService.checkAndCorrectDipositifId(pds.getPlateforme());

        // On indique que le projet de saisie est pret à etre transféré
        pds_oldEtat = pds.getEtat();
        // The old state is kept so it can be restored on failure or cancel; it is saved before the
        // dispositif loop, which cannot throw TransfertException.
        pds.setEtat(ProjetDeSaisieEtat.TRANSFERER);
        // On garde en mémoire l'ancien état du dispositif et on le rend non
        // déverrouillable
        for (Dispositif d : pds.getDispositifs()) {
            // Old states are stored in the same iteration order as getDispositifs, which lets the
            // restore loops below match them by index.
            pds_listeOldEtatDispo.add(d.getEtat());
            d.setEtat(EtatDispositif.NON_DEVERROUILLABLE);
        }
        try {
            parser.setBibliotheque(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque());
            parser.setParametreSite(AbstractDAOFactory.getInstance().getSiteDAO()
                    .getParametreSiteDAO().getParametreSite());
            // The zip is written to fichierDeTransfert, the full path built in preExecution.
            parser.write(fichierDeTransfert, pds.getPlateforme(), pds, true, false);
            // Gestion du transfert réseau
            if (!reseau) {
                MessageDialog.openInformation(shell, "Fichier de transfert créé",
                    "Le projet de saisie est transféré dans le fichier : " + fichierDeTransfert);
            } else {
                // The helper deletes the zip once the exchange ends, so in network mode no
                // transfer file is left on disk.
                int status = TransfertReseauHelper.openNetworkTransfert(shell, fichierDeTransfert);
                // Transfert réseau annulé : on restaure les états
                if (status == 1) {
                    if (pds_oldEtat != null) {
                        pds.setEtat(pds_oldEtat);
                    }
                    int i = 0;
                    // Restores each dispositif by position, which assumes getDispositifs still
                    // returns the same elements in the same order as when the states were saved.
                    for (Dispositif d : pds.getDispositifs()) {
                        d.setEtat(pds_listeOldEtatDispo.get(i));
                        i++;
                    }
                    cancelCommand("fr.lanvatia.adonis.transfert", "Annulation transfert");
                }
            }
        } catch (TransfertException e) {
            // A failure at any step, from loading the library to writing the file or the network
            // exchange, is logged, shown to the user and then undone in the same way as a cancel.
            TransfertActivator.getLogger().logError(e);
            MessageDialog.openError(shell, "Erreur lors du transfert", e.getMessage());
            // On reset de l'etat du projet de saisie et de la plateforme
            if (pds_oldEtat != null) {
                pds.setEtat(pds_oldEtat);
            }
            int i = 0;
            for (Dispositif d : pds.getDispositifs()) {
                d.setEtat(pds_listeOldEtatDispo.get(i));
                i++;
            }
            // Restore command stack
            cancelCommand("fr.lanvatia.adonis.transfert", "Annulation transfert");
        }

    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        // Validation covers the transferred project whose states were changed above.
        return createListFromObject(pds);
    }


}
