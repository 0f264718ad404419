package fr.lanvatia.adonis.vues.explorateur.saisies;

import fr.lanvatia.adonis.vues.explorateur.core.VueExplorateurBase;
import fr.lanvatia.adonis.vues.explorateur.saisies.model.RacineExplorerSaisies;

/**
 * Implémentation de la vue explorateur de saisies.
 */
public class VueExplorateur extends VueExplorateurBase {
	public static final String ID = "fr.lanvatia.adonis.vues.explorateur.vueSaisies"; //$NON-NLS-1$

	/**
	 * Renvoie la racine de l'explorateur, reliée au noeud de la bibliothèque.
	 * 
	 * @return la racine de l'explorateur de saisies.
	 */
	protected Object getInitialInput() {
		// The cast holds because getInstance only ever creates a RacineExplorerSaisies.
		final RacineExplorerSaisies explorer = (RacineExplorerSaisies) RacineExplorerSaisies.getInstance();
		// The library node must be set before the root builds its contents, since it becomes the
		// first root entry.
		explorer.setBibliothequeRacine(getBibliothequeRacine());
		return explorer;
	}
}
