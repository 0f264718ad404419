package fr.lanvatia.adonis.importdispositif.builder;

import fr.lanvatia.adonis.importdispositif.DispositifColonnesRefs;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;

import java.util.Map;

/**
 * Builds a Modalite from one CSV row. The identifiant and nom court are taken from the columns of
 * whichever factor, 1 to 3, is current.
 */
public class ModaliteBuilder {

	/**
	 * Construit une modalité. Cette modalité peut alors être utilisée dans une combinaison.
	 * @param dataToTreat données à traiter
	 * @param niveauDuFacteurCourant colonne du facteur courant
	 * @param valeurModalite valeur de la modalité
	 *
	 * @return modalité construite.
	 */
	public final Modalite build(final Map<String, String> dataToTreat, final String niveauDuFacteurCourant,
		final String valeurModalite) {
		Modalite newModalite = null;
		// The null initialisation above is overwritten straight away. The factory always supplies
		// the instance.
		newModalite = ProtocoleFactory.eINSTANCE.createModalite();

		// valeur
		newModalite.setValeur(valeurModalite.trim());

		// identifiant
		String newIdentifiant = retrieveIdentifiant(dataToTreat, niveauDuFacteurCourant);
		// A blank or missing identifiant leaves the field unset rather than storing an empty
		// string. The stored value is trimmed.
		if (!isEmptyString(newIdentifiant)) {
			newModalite.setIdentifiant(newIdentifiant.trim());
		}

		// nom court
		String newNomCourt = retrieveNomCourt(dataToTreat, niveauDuFacteurCourant);
		if (!isEmptyString(newNomCourt)) {
			newModalite.setNomCourt(newNomCourt.trim());
		}

		return newModalite;
	}

	/**
	 * Récupère l'identifiant associé à la colonne du facteur courant.
	 */
	private String retrieveIdentifiant(final Map<String, String> dataToTreat, final String niveauDuFacteurCourant) {
		if (DispositifColonnesRefs.FACTEUR1.equals(niveauDuFacteurCourant)) {
			return dataToTreat.get(DispositifColonnesRefs.FACTEUR1_IDENTIFIANT);
		} else if (DispositifColonnesRefs.FACTEUR2.equals(niveauDuFacteurCourant)) {
			return dataToTreat.get(DispositifColonnesRefs.FACTEUR2_IDENTIFIANT);
		} else if (DispositifColonnesRefs.FACTEUR3.equals(niveauDuFacteurCourant)) {
			return dataToTreat.get(DispositifColonnesRefs.FACTEUR3_IDENTIFIANT);
		}
		// For any level other than FACTEUR1 to FACTEUR3 this returns "", which isEmptyString
		// treats as absent. valeurModalite is not checked for null, so build calls trim() on it
		// directly.
		return "";
	}

	/**
	 * Récupère le nom court associé à la colonne du facteur courant.
	 */
	private String retrieveNomCourt(final Map<String, String> dataToTreat, final String niveauDuFacteurCourant) {
		if (DispositifColonnesRefs.FACTEUR1.equals(niveauDuFacteurCourant)) {
			return dataToTreat.get(DispositifColonnesRefs.FACTEUR1_NOM_COURT);
		} else if (DispositifColonnesRefs.FACTEUR2.equals(niveauDuFacteurCourant)) {
			return dataToTreat.get(DispositifColonnesRefs.FACTEUR2_NOM_COURT);
		} else if (DispositifColonnesRefs.FACTEUR3.equals(niveauDuFacteurCourant)) {
			return dataToTreat.get(DispositifColonnesRefs.FACTEUR3_NOM_COURT);
		}
		return "";
	}

	/**
	 * Détermine si une chaine est nulle ou vide.
	 *
	 * @param chaine
	 *            La chaine à tester.
	 * @return <code>true</code> si la chaine est nulle ou vide sinon <code>false</code>.
	 */
	private static boolean isEmptyString(String chaine) {
		// The string is trimmed before the test, so "  " counts as empty.
		if (chaine == null || chaine.trim().isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
}
