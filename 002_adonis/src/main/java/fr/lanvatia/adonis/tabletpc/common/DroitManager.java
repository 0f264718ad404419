package fr.lanvatia.adonis.tabletpc.common;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Singleton qui permet de savoir si l'utilisateur dispose du droit requis pour effectuer une action.
 * 
 * 
 */
public final class DroitManager {
    /**
     * Lazy creation is not synchronized; access is expected from the UI thread.
     */
    private static DroitManager instance = null;

    /**
     * @return l'instance du singleton
     */
    public static DroitManager getInstance() {
        if (instance == null) {
            instance = new DroitManager();
        }
        return instance;
    }

    /**
     * Constructeur privé.
     */
    private DroitManager() {

    }

    /**
     * Identifiant du droit de réplication individu
     */
    public static final String REPL_IND = "replInd";
    /**
     * Identifiant du droit d'ajout de variable
     */
    public static final String ADD_VAR = "addVar";
    /**
     * Identifiant du droit de suppression de variable
     */
    public static final String SUSP_VAR = "suspVar";
    /**
     * Identifiant du droit d'ajout de tests
     */
    public static final String ADD_TEST = "addTest";
    /**
     * Identifiant du droit de suppression de tests
     */
    public static final String SUSP_TEST = "suspTest";
    /**
     * Identifiant du droit de suppression de fichiers associés à la métadonnée
     */
    public static final String SUSP_META = "suspMeta";
    /**
     * Identifiant du droit d'ajout de cheminement à la volée
     */
    public static final String CHEM_IMP_A_LIBRE = "chemImpALibre";
    /**
     * Identifiant du droit de changement du mode de parcours des variables
     */
    public static final String MODE_PARCOURS_VGEN = "modeParcoursVGen";
    /**
     * Identifiant du droit de d'activation/désactivation de la saisie semi-automatique
     */
    public static final String DESAC_SEMI_AUTO = "desacSemiAuto";

    /**
     * Permet de savoir si l'utilisateur courant dispose du droit 'fct'.
     * 
     * @param fct
     *            identifiant du droit à vérifier.
     * @return true si l'utilisateur dispose du droit 'fct', false sinon.
     */
    public boolean getDroit(final String fct) {
        // Needs a current project; rights depend on whether the current user is authenticated.
        ProjetDeSaisie pds = SaisieManager.getInstance().getCurrentProjetDeSaisie();
        DroitTerrain droitTerrain;
        if (UtilisateurCourant.isAuthentified()) {
            droitTerrain = pds.getDroitUtilisateurAuthentifie();
        } else {
            droitTerrain = pds.getDroitUtilisateurAutre();
        }
        // Identifiers are compared with equals, so fct must not be null.
        if (fct.equals(REPL_IND)) {
            return droitTerrain.isReplInd();
        } else if (fct.equals(ADD_VAR)) {
            return droitTerrain.isAddVar();
        } else if (fct.equals(SUSP_VAR)) {
            return droitTerrain.isSuspVar();
        } else if (fct.equals(ADD_TEST)) {
            return droitTerrain.isAddTest();
        } else if (fct.equals(SUSP_TEST)) {
            return droitTerrain.isSuspTest();
        } else if (fct.equals(SUSP_META)) {
            return droitTerrain.isSuspMeta();
        } else if (fct.equals(CHEM_IMP_A_LIBRE)) {
            return droitTerrain.isChemImpALibre();
        } else if (fct.equals(MODE_PARCOURS_VGEN)) {
            return droitTerrain.isModeParcoursVGen();
        } else if (fct.equals(DESAC_SEMI_AUTO)) {
            return droitTerrain.isDesacSemiAuto();
        }
        // Unknown identifiers grant no right.
        return false;
    }

    /**
     * Affiche un message d'insuffisance de droit.
     */
    public void showMessage() {
        // Null parent shell: the dialog is not attached to any window.
        MessageDialog.openError(null, "Droits insuffisants",
                "Vous ne disposez pas des droits nécessaires pour effectuer cette action.");
    }
}
