package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

/**
 * Report data source for a platform summary; the platform and icon image are static, so every
 * instance shares the last values set.
 */
public class PlateformeMock extends InfoSystemeMock {

	private static Plateforme plateforme;

	private static byte[] img;

	/**
	 * Méthode permettant de définir la plateforme pour l'emplacement de la
	 * synthèse.
	 * 
	 * @param pf
	 */
	public static void setPlateforme(final Plateforme pf) {
		PlateformeMock.plateforme = pf;
	}

	public Plateforme getPlateforme() {
		return PlateformeMock.plateforme;
	}

	/**
	 * Méthode permettant d'obtenir l'état du dispositif passé en paramètre.
	 * 
	 * @param dispo
	 *            le dispositif dont on souhaite l'état
	 * @return l'état du dispositif
	 */
	public String getEtat(final Dispositif dispo) {
		// Returns an empty string for a null dispositif; otherwise the format is "validated /
		// locked", e.g. a locked dispositif gives "oui / oui".
		String res = "";
		if (dispo != null) {
			boolean verrouille = false;
			if ((dispo.getEtat() == EtatDispositif.VERROUILLE)
					|| (dispo.getEtat() == EtatDispositif.VERROUILLE)) {
				verrouille = true;
			}
			// A locked dispositif is also reported as validated, so only the VALIDE and VERROUILLE
			// states can yield "oui" in the first part.
			boolean valide = verrouille;
			if (dispo.getEtat() == EtatDispositif.VALIDE) {
				valide = true;
			}
			res += (valide ? "oui" : "non");
			res += " / ";
			res += (verrouille ? "oui" : "non");
		}
		return res;
	}

	/**
	 * Méthode permettant d'obtenir le nombre de variables suivies sur le
	 * dépositif.
	 * 
	 * @param dispo
	 * @return le nombre de variables
	 */
	public String getNbVar(final Dispositif dispo) {
		int res = 0;

		if (dispo != null) {
			// Scans every saisie known to the site, not only those of one project, so the cost
			// grows with the whole site.
			Iterable<Saisie> saisies = AbstractDAOFactory.getInstance()
					.getSiteDAO().getSaisieDAO().getSaisies();
			for (Saisie s : saisies) {
				// A saisie covering several dispositifs counts its variables once for each of
				// them; two saisies on the same dispositif with 3 and 4 variables give "7".
				if (s.getProjetDeSaisie().getDispositifs().contains(dispo)) {
					res += s.getVariables().size();
				}
			}
		}
		// Returns "0" for a null dispositif or when no saisie covers it.
		return new StringBuilder().append(res).toString();
	}

	/**
	 * Méthode permettant d'obtenir le contenu de l'image choisie pour l'icone.
	 * 
	 * @return le contenu du fichier image
	 */
	public static byte[] getImage() {
		return PlateformeMock.img;
	}

	public static void setImage(final byte[] image) {
		PlateformeMock.img = image;
	}

}
