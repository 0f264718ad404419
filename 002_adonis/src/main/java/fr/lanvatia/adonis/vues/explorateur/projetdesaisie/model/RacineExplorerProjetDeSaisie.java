package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.vues.explorateur.core.model.BibliothequeRacine;
import fr.lanvatia.adonis.vues.explorateur.core.model.VerrousRacine;

import java.util.ArrayList;

/**
 * Contenu de l'arbre de l'explorateur des projets de saisie (constitué de la racine commune
 * Bibliothèque et des racines propres à cet explorateur)
 * 
 */
public final class RacineExplorerProjetDeSaisie extends RacineExplorerBase {

    /**
     * Instance unique de la racine de l'explorateur des projets de saisie.
     */
    protected static RacineExplorerBase instance = null;
    private BibliothequeRacine bibliothequeRacine;

    /**
     * @return L'instance unique de {@link RacineExplorerBase}.
     */
    public static RacineExplorerBase getInstance() {
        // The instance is made lazily with no locking, so the first call must come from a single
        // thread.
        if (instance == null) {
            instance = new RacineExplorerProjetDeSaisie();
        }
        return instance;
    }

    /**
     * @return Le noeud racine "Bibliothèque".
     */
    private BibliothequeRacine getBibliothequeRacine() {
        return bibliothequeRacine;
    }

    /**
     * Passe un noeud contenant les bibliothèques comme racine.
     * 
     * @param bibliothequeRacine Le noeud racine des bibliothèques.
     */
    public void setBibliothequeRacine(BibliothequeRacine bibliothequeRacine) {
        this.bibliothequeRacine = bibliothequeRacine;
    }

    public Object[] getContents() {
        // The roots are built once and kept; later calls return the same array even if verrous
        // appear afterwards.
        if (racinesExplorateur == null) {
            SiteDAO site = daoFactory.getSiteDAO();
            ArrayList<INoeudExplorateur> racines = new ArrayList<INoeudExplorateur>();
            racines.add(new ProjetsDeSaisie(site));
            // On rajoute la racine des Verrous seulement s'il y en a.
            if (site.getVerrouManager().getVerrous(false) != null) {
                racines.add(new VerrousRacine(this, site));
            }

            // Par défaut, Bibliotheque s'ajoute dans la racine
            racinesExplorateur = new Object[racines.size() + 1];
            // If setBibliothequeRacine has not been called before the first call, slot 0 holds
            // null and stays null.
            racinesExplorateur[0] = getBibliothequeRacine();
            for (int i = 0; i < racines.size(); i++) {
                racinesExplorateur[i + 1] = racines.get(i);
            }
        }
        return racinesExplorateur;
    }

}
