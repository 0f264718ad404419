/*
 * Holds process-wide static session state: the current user, the selected computed path and an
 * authentication flag. Each value is replaced only through its setter and read from anywhere
 * without synchronisation.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

/**
 * Cette classe définie l'utilisateur courant; elle doit permettre d'accéder au
 * service de l'utilisateur courant de n'importe où dans le code.
 */
public final class UtilisateurCourant {

    /**
     * Null until setInstance is called.
     */
    private static Utilisateur utilisateurCourant;

    private static CheminementCalcule cheminementSelectionne;

    /**
     * Defaults to false until setAuthentified(true), and is not tied to whether a user has been
     * set.
     */
    private static boolean isAuthentified;

    public static CheminementCalcule getCheminementSelectionne() {
        return cheminementSelectionne;
    }

    public static void setCheminementSelectionne(
            CheminementCalcule cheminementSelectionne) {
        UtilisateurCourant.cheminementSelectionne = cheminementSelectionne;
    }

    public static final Utilisateur getInstance() {
        return utilisateurCourant;
    }

    public static final void setInstance(Utilisateur utilisateur) {
        utilisateurCourant = utilisateur;
    }

    private UtilisateurCourant() {
    }

    public static boolean isAuthentified() {
        return isAuthentified;
    }

    public static void setAuthentified(boolean isAuthentified) {
        UtilisateurCourant.isAuthentified = isAuthentified;
    }
}
