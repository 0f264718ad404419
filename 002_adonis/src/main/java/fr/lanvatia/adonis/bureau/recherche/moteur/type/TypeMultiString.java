/*
 * Keyword-list field type: value1 is a list of keywords and value2 is the searched string. The
 * ordering operators always throw RechercheException. like matches when any keyword contains the
 * search text ignoring case, and egal matches when any keyword equals it ignoring case.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.type;

import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;

import java.util.List;

public class TypeMultiString extends Type {

	@Override
	public boolean comparaisonNumerique() {
		return false;
	}

	@Override
	public boolean inferieur(Object value1, Object value2) throws RechercheException {
		throw new RechercheException("< ne s'applique pas au champ mot clé");
	}

	@Override
	public boolean inferieurouegal(Object value1, Object value2) throws RechercheException {
		throw new RechercheException("<= ne s'applique pas au champ mot clé");
	}

	@Override
	public boolean superieur(Object value1, Object value2) throws RechercheException {
		throw new RechercheException("> ne s'applique pas au champ mot clé");
	}

	@Override
	public boolean superieurouegal(Object value1, Object value2) throws RechercheException {
		throw new RechercheException(">= ne s'applique pas au champ mot clé");
	}

	@Override
	public boolean like(Object value1, Object value2) throws RechercheException {
		List<String> motsCles = (List<String>) value1;
		String value = (String) value2;
		for (final String motCle : motsCles) {
			// The case-insensitive test alone decides the outcome, so "Dossier" matches "doss";
			// the exact contains only short-circuits it.
			if (motCle.contains(value) || motCle.toLowerCase().contains(value.toLowerCase())) return true;
		}
		return false;
	}

	@Override
	public boolean egal(Object value1, Object value2) throws RechercheException {
		List<String> motsCles = (List<String>) value1;
		String value = (String) value2;
		// An empty list is never equal, so different returns true for it.
		if (motsCles.isEmpty()) return false;

		for (final String motCle : motsCles) {
			if (motCle.equalsIgnoreCase(value)) return true;
		}

		return false;
	}

	@Override
	public boolean different(Object value1, Object value2) throws RechercheException {
		return !egal(value1, value2);
	}

}
