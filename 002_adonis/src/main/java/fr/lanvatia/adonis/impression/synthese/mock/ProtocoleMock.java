package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Report data source for a protocol summary; the protocol is static and shared by all instances.
 */
public class ProtocoleMock extends InfoSystemeMock {

	private final List<Dispositif> listeDispositifs = new ArrayList<Dispositif>();

	private static Protocole protocole;

	public static void setProtocole(final Protocole proto) {
		ProtocoleMock.protocole = proto;
	}

	public Protocole getProtocole() {
		return ProtocoleMock.protocole;
	}

	/**
	 * Méthode permettant d'obtenir la liste des dispositifs se rapportant au
	 * protocole.
	 * 
	 * @return la liste des dispositifs appliquant le protocole
	 */
	public List<Dispositif> getDispositifs() {
		// The same list object is cleared and refilled on every call, so a list returned earlier
		// changes too.
		this.listeDispositifs.clear();
		// recherche des dipositifs associés au protocole
		for (Dispositif dispositif : AbstractDAOFactory.getInstance()
				.getSiteDAO().getPlateformeDAO().getAllDispositifs()) {
			// Dispositifs are matched to the protocol by name, ignoring case, not by object
			// identity; setProtocole must have been called first.
			if (dispositif.getProtocoles().getNom().equalsIgnoreCase(
					ProtocoleMock.protocole.getNom())) {
				this.listeDispositifs.add(dispositif);
			}
		}
		return this.listeDispositifs;
	}

	public String getNomSite() {
		return this.getSiteAdonis();
	}

}
