/*
 * Contract for platforms, devices and protocols. Each has an active listing and a deactivated
 * listing, with add methods and membership tests. Devices not assigned to a platform have their
 * own listing. getAllDispositifs is the only device query returning a Collection rather than an
 * Iterable, so callers needing size or contains use it.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.Collection;

public interface IPlateformeDAO {
	
	Iterable<Plateforme> getPlateformes();
	
	void ajoutePlateforme(Plateforme plte);
	
	void ajoutePlateformeDesactive(Plateforme plte);
	
	void removeDispositifNonAffectesEtDeasactive(Dispositif dispositif);
	
	Iterable<Plateforme> getPlateformesDesactives();
	
	Iterable<Dispositif> getDispositifNonAffectes();

	Iterable<Protocole> getProtocoles();

	Iterable<Protocole> getProtocolesDesactives();

	void ajouteProtocole(Protocole protocole);

	void ajouteProtocoleDesactives(Protocole protocole);

	boolean isProtocolesDesactive(Protocole protocole);

	void ajouteDispositifNonAffectes(Dispositif dispositif);

	boolean estDesactive(Plateforme plateforme);
	
	boolean estDesactive(Dispositif dispositif);
	
	void ajouteDispositifDesactives(Dispositif dispositif);
	
	Iterable<Dispositif> getDispositifsDesactives();
	
	Collection<Dispositif> getAllDispositifs();
}
