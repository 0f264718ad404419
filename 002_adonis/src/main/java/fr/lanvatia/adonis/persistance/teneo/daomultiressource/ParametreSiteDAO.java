/*
 * Serves the site-parameter DAO interface over one ParametreSite by forwarding each getter and
 * setter to it. Only the keyboard-shortcut setter does more: it replaces the list's content rather
 * than the list.
 */
package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.site.ParametreSite;
import fr.lanvatia.adonis.persistance.IParametreSiteDAO;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;

public class ParametreSiteDAO implements IParametreSiteDAO {

	private final ParametreSite parametreSite;

	/**
	 * @param site
	 */
	public ParametreSiteDAO(final ParametreSite site) {
		super();
		this.parametreSite = site;
	}

	/**
	 * @return the parametreSite
	 */
	public ParametreSite getParametreSite() {
		return this.parametreSite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.lanvatia.adonis.persistance.IParametreSiteDAO#getConfigurationGraphique()
	 */
	@Override
	public ConfigurationGraphique getConfigurationGraphique() {
		return this.parametreSite.getConfigurationGraphique();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.lanvatia.adonis.persistance.IParametreSiteDAO#getPreferencesFenetreSaisie
	 * ()
	 */
	@Override
	public FenetreSaisiePref getPreferencesFenetreSaisie() {
		return this.parametreSite.getPreferencesFenetreSaisie();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.lanvatia.adonis.persistance.IParametreSiteDAO#getRaccourcisClavier()
	 */
	@Override
	public Collection<Raccourci> getRaccourcisClavier() {
		// The model's list is returned as a Collection. Passing it back to setRaccourcisClavier
		// changes nothing.
		return this.parametreSite.getRaccourcisClavier();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.lanvatia.adonis.persistance.IParametreSiteDAO#setConfigurationGraphique(
	 * fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique)
	 */
	@Override
	public void setConfigurationGraphique(final ConfigurationGraphique conf) {
		this.parametreSite.setConfigurationGraphique(conf);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.lanvatia.adonis.persistance.IParametreSiteDAO#setPreferencesFenetreSaisie
	 * (fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref)
	 */
	@Override
	public void setPreferencesFenetreSaisie(
			final FenetreSaisiePref preference) {
		this.parametreSite.setPreferencesFenetreSaisie(preference);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.lanvatia.adonis.persistance.IParametreSiteDAO#setRaccourcisClavier(java
	 * .lang.Iterable)
	 */
	@Override
	public void setRaccourcisClavier(final Iterable<Raccourci> raccourcis) {
		// The copy is skipped when raccourcis is the very list returned by getRaccourcisClavier.
		// Clearing that list would also empty the source, so the refill would leave no shortcuts.
		if (this.parametreSite.getRaccourcisClavier() != raccourcis) {
			// The old shortcuts are dropped, then SiteDAO.remplirListe refills the same list from
			// raccourcis.
			this.parametreSite.getRaccourcisClavier().clear();
			SiteDAO.remplirListe(raccourcis, this.parametreSite.getRaccourcisClavier());
		}

	}
}
