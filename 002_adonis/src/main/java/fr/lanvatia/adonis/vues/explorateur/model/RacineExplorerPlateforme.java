/*
 * Root of the platform explorer, kept as a lazily created singleton. On the first call to
 * getContents it builds the top-level nodes and caches them. The library root comes first, then
 * the protocol, platform and unassigned-dispositif nodes, then a lock node when the lock manager
 * reports locks.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.vues.explorateur.core.model.BibliothequeRacine;
import fr.lanvatia.adonis.vues.explorateur.core.model.VerrousRacine;

import java.util.ArrayList;

/**
 * Racine de l'explorateur.
 */
public final class RacineExplorerPlateforme extends RacineExplorerBase {

	/**
	 * Typed as the base class and shared through getInstance; once set, every later call returns
	 * this same object.
	 */
	protected static RacineExplorerBase instance = null;
	
	private BibliothequeRacine bibliothequeRacine;
	
	/**
	 * @return l'instance unique de la racine de l'explorateur
	 */
	public static RacineExplorerBase getInstance() {

        if (instance == null) {
            instance = new RacineExplorerPlateforme();
        }

        return instance;
	}


    /**
     * @return la bibliothequeRacine
     */
    private BibliothequeRacine getBibliothequeRacine() {
        return this.bibliothequeRacine;
    }

    /**
     * @param bibliothequeRacine the bibliothequeRacine to set
     */
    public void setBibliothequeRacine(BibliothequeRacine bibliothequeRacine) {
        this.bibliothequeRacine = bibliothequeRacine;
    }
    
    /**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getContents() {
		// The array is built only once. A library root set after the first call is not picked up,
		// and a null library root at that time stays in slot 0.
		if (this.racinesExplorateur == null) {
			SiteDAO site = daoFactory.getSiteDAO();
			ArrayList<INoeudExplorateur> racines = new ArrayList<INoeudExplorateur>();

			racines.add(new Protocoles(site));
			racines.add(new Plateformes(site));
			racines.add(new Dispositifs(site));

			// The lock node is added only when getVerrous(false) returns a non-null value at build
			// time.
			if (site.getVerrouManager().getVerrous(false) != null) {
				racines.add(new VerrousRacine(this, site));
			}

			// The array has one extra slot for the library root. With the lock node present it
			// holds 5 entries: library, Protocoles, Plateformes, Dispositifs, VerrousRacine.
			// Without it, it holds 4.
			this.racinesExplorateur = new Object[racines.size() + 1];
			this.racinesExplorateur[0] = getBibliothequeRacine();
			for (int i=0 ; i< racines.size() ;i++ ) {
				this.racinesExplorateur[i + 1] = racines.get(i);
			}
		}
		return this.racinesExplorateur;

	}

}
