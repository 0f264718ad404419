/*
 * Singleton root of the administration explorer. getContents builds an array once and then keeps
 * returning it: slot 0 holds the library root, and later slots hold the Sites node, the five
 * deactivated-item nodes and, when the lock manager returns a non-null list, a locks node.
 * setBibliothequeRacine must be called before the first getContents call, because slot 0 keeps
 * whatever value was set at build time, possibly null.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.vues.explorateur.core.model.BibliothequeRacine;
import fr.lanvatia.adonis.vues.explorateur.core.model.VerrousRacine;

import java.util.ArrayList;

public class RacineExplorerAdministration extends RacineExplorerBase {

    protected static RacineExplorerBase instance = null;
    private BibliothequeRacine bibliothequeRacine;

    public static RacineExplorerBase getInstance() {
        if (instance == null) {
            instance = new RacineExplorerAdministration();
        }
        return instance;
    }

    @Override
    public Object[] getContents() {
        // Once the inherited array is non-null it is returned as is, so a later change in lock
        // state does not add or remove the locks node.
        if (racinesExplorateur == null) {

            SiteDAO site = daoFactory.getSiteDAO();

            ArrayList<INoeudExplorateur> racines = new ArrayList<>();

            racines.add(new Sites());
            racines.add(new PlateformesDesactivees(site));
            racines.add(new DispositifsDesactives(site));
            racines.add(new ProtocolesDesactives(site));
            racines.add(new ProjetsDeSaisieDesactives(site));
            racines.add(new UtilisateursDesactives(site));
            if (site.getVerrouManager().getVerrous(false) != null) {
                racines.add(new VerrousRacine(this, site));
            }

            // Example: with the locks node present there are 7 nodes, so the array has 8 slots and
            // each node sits one slot to the right of its list index.
            this.racinesExplorateur = new Object[racines.size() + 1]; // +1 pour
            // la
            // biblio
            racinesExplorateur[0] = getBibliothequeRacine();
            for (int i = 0; i < racines.size(); i++) {
                racinesExplorateur[i + 1] = racines.get(i);
            }

        }
        return racinesExplorateur;
    }

    private BibliothequeRacine getBibliothequeRacine() {
        return bibliothequeRacine;
    }

    /**
     * @param bibliothequeRacine
     *            the bibliothequeRacine to set
     */
    public void setBibliothequeRacine(BibliothequeRacine bibliothequeRacine) {
        this.bibliothequeRacine = bibliothequeRacine;
    }
}
