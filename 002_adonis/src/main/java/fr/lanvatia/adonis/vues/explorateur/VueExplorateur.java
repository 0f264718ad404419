package fr.lanvatia.adonis.vues.explorateur;

import fr.lanvatia.adonis.vues.explorateur.core.VueExplorateurBase;
import fr.lanvatia.adonis.vues.explorateur.model.RacineExplorerPlateforme;

/**
 * Class de la vue Explorateur.
 */
public class VueExplorateur extends VueExplorateurBase {
    
    /** Id de la vue de l'explorateur. */
    public static final String ID = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme"; //$NON-NLS-1$
    
    /** Renvoie la racine de l'explorateur comme entrée initiale de la vue. */
    protected Object getInitialInput() {
        // Fills in the library on the shared root each time the view asks for its input, then
        // returns that same root.
        final RacineExplorerPlateforme explorer = ((RacineExplorerPlateforme) RacineExplorerPlateforme.getInstance());
        explorer.setBibliothequeRacine(getBibliothequeRacine());
        return (explorer);
    }
    
}
