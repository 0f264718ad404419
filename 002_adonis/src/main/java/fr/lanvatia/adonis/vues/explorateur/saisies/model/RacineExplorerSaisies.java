package fr.lanvatia.adonis.vues.explorateur.saisies.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.vues.explorateur.core.model.BibliothequeRacine;
import fr.lanvatia.adonis.vues.explorateur.core.model.VerrousRacine;

import java.util.ArrayList;
import java.util.List;

/**
 * Renvoie la racine de l'explorateur de saisies.
 */
public final class RacineExplorerSaisies extends RacineExplorerBase {

	/** Le singleton. */
	protected static RacineExplorerBase instance = null;

	/** Noeud de la bibliothèque. */
	private BibliothequeRacine bibliothequeRacine;

	/**
	 * Renvoie l'instance du singleton.
	 * 
	 * @return l'instance du singleton.
	 */
	public static RacineExplorerBase getInstance() {
		// Lazy and unsynchronized, so it must only be called from a single thread such as the UI
		// thread.
		if (null == instance) {
			instance = new RacineExplorerSaisies();
		}
		return instance;
	}

	/**
	 * Renvoie le noeud de la bibliothèque.
	 * 
	 * @return le noeud de la bibliothèque.
	 */
	private BibliothequeRacine getBibliothequeRacine() {
		return bibliothequeRacine;
	}

	/**
	 * Définit le noeud de la bibliothèque.
	 * 
	 * @param bibliothequeRacine
	 *            le noeud de la bibliothèque.
	 */
	public void setBibliothequeRacine(final BibliothequeRacine bibliothequeRacine) {
		this.bibliothequeRacine = bibliothequeRacine;
	}

	/**
	 * Renvoie les racines de l'explorateur : la bibliothèque, les plateformes et, s'il y en a, les verrous.
	 * 
	 * @return les racines de l'explorateur.
	 */
	public Object[] getContents() {
		// Built once and cached; later calls return the same array, so a library node set
		// afterwards is not picked up.
		if (null == racinesExplorateur) {
			final SiteDAO site = daoFactory.getSiteDAO();
			final List<INoeudExplorateur> racines = new ArrayList<INoeudExplorateur>();
			// The platforms node is always present, even when it has no saisies.
			racines.add(new Plateformes(site));

			// Noeud des verrous, si le gestionnaire en fournit
			if (site.getVerrouManager().getVerrous(false) != null) {
				racines.add(new VerrousRacine(this, site));
			}
			// One extra slot, because the library node always comes first, followed by the
			// platforms and, if present, the locks.
			racinesExplorateur = new Object[racines.size() + 1];
			// May be null if setBibliothequeRacine has not been called yet.
			racinesExplorateur[0] = getBibliothequeRacine();

			for (int i = 0; i < racines.size(); i += 1) {
				racinesExplorateur[i + 1] = racines.get(i);
			}
		}
		return racinesExplorateur;
	}

}
