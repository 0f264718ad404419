/*
 * Contract for site-wide settings: graphics configuration, entry window preferences, keyboard
 * shortcuts and the site parameter object. Shortcuts are read as a Collection but replaced from
 * any Iterable, so a caller can pass back a list it built itself, as the settings handler does.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.site.ParametreSite;

import java.util.Collection;

public interface IParametreSiteDAO {

	ConfigurationGraphique getConfigurationGraphique();
	
	void setConfigurationGraphique(ConfigurationGraphique configuration);
	
	FenetreSaisiePref getPreferencesFenetreSaisie();
	
	void setPreferencesFenetreSaisie(FenetreSaisiePref preferences);
	

	Collection<Raccourci> getRaccourcisClavier();
	
	void setRaccourcisClavier(Iterable<Raccourci> raccourcis);

	ParametreSite getParametreSite();
}
