/*
 * Compares string field values either lexically or, when built with numerique true, as floats. The
 * ordering operators and numeric equality go through the private compareTo. In both modes like is
 * a case-insensitive substring test, and different is the negation of egal.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.type;

import fr.lanvatia.adonis.bureau.recherche.Activator;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;

public class TypeAlphaNumerique extends Type {

	private boolean numerique = false;

	public TypeAlphaNumerique(boolean numerique) {
		this.numerique = numerique;
	}

	@Override
	public boolean inferieur(Object value1, Object value2) {
		if (compareTo((String) value1, (String) value2) < 0) return true;
		return false;
	}

	@Override
	public boolean inferieurouegal(Object value1, Object value2) {
		if (compareTo((String) value1, (String) value2) <= 0) return true;
		return false;
	}

	@Override
	public boolean like(Object value1, Object value2) {
		return ((String) value1).toLowerCase().contains(((String) value2).toLowerCase());
	}

	@Override
	public boolean superieur(Object value1, Object value2) {
		if (compareTo((String) value1, (String) value2) > 0) return true;
		return false;
	}

	@Override
	public boolean superieurouegal(Object value1, Object value2) {
		if (compareTo((String) value1, (String) value2) >= 0) return true;
		return false;

	}

	@Override
	public boolean egal(Object value1, Object value2) throws RechercheException {
		if (this.numerique) {
			// In numeric mode "1.0" equals "1", because both parse to the same float.
			if (compareTo((String) value1, (String) value2) == 0) return true;
			return false;
		}
		// In text mode equality ignores case, so "Paris" equals "PARIS".
		return ((String) value1).equalsIgnoreCase((String) value2);
	}

	@Override
	public boolean comparaisonNumerique() {
		return this.numerique;
	}

	@Override
	public boolean different(Object value1, Object value2) throws RechercheException {
		return !egal(value1, value2);
	}

	/**
	 * In numeric mode "10" against "9" compares 10.0 to 9.0 and the result is positive, whereas
	 * String.compareTo would rank "10" first; if either string fails to parse as a float, the
	 * error is logged and the lexical result is returned.
	 */
	private int compareTo(String v1, String v2) {
		if (numerique) {
			try {
				Float value1 = Float.parseFloat(v1.toString());
				Float value2 = Float.parseFloat(v2.toString());
				return value1.compareTo(value2);
			} catch (NumberFormatException e) {
				Activator.getLogger().logError("Erreur de formatage dans la recherche la comparaison", e);
			}
		}
		return v1.compareTo(v2);
	}

}
