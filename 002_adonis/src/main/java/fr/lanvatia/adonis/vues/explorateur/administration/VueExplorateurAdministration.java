package fr.lanvatia.adonis.vues.explorateur.administration;

import fr.lanvatia.adonis.vues.explorateur.administration.model.RacineExplorerAdministration;
import fr.lanvatia.adonis.vues.explorateur.core.VueExplorateurBase;

/**
 * Class de la vue de l'explorateur d'administration.
 */
public class VueExplorateurAdministration extends VueExplorateurBase {
    
    /** Id de la vue d'Administration de l'explorateur. */
    public static final String ID = "fr.lanvatia.adonis.vues.explorateur.vueAdministration"; //$NON-NLS-1$
    
    /** Renvoie la racine de l'explorateur d'administration comme entrée initiale de la vue. */
    protected Object getInitialInput() {
        // Fills in the library on the shared administration root each time the view asks for its
        // input, then returns that same root.
        final RacineExplorerAdministration explorer = (RacineExplorerAdministration) RacineExplorerAdministration.getInstance();
        explorer.setBibliothequeRacine(getBibliothequeRacine());
        return explorer;
    }
    
}
