/*
 * Evaluates comparisons against a field whose value is a List and succeeds as soon as any element
 * satisfies the operator. Each public operator forwards to compareTo with a private enum tag.
 * Elements are compared with the searched value as floats, else as dates, else as strings, and
 * verifieComparaison maps the sign of the result to the operator.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.type;

import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.core.util.FormatUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class TypeListeAlphaNumeriqueDate extends Type {

	private static enum Operateur {
		inferieur, inferieurouegal, like, egal, different, superieur, superieurouegal
	}

	@Override
	public boolean comparaisonNumerique() {
		return true;
	}

	@Override
	public boolean inferieur(Object value1, Object value2) {
		return compareTo(value1, value2, Operateur.inferieur);
	}

	@Override
	public boolean inferieurouegal(Object value1, Object value2) {
		return compareTo(value1, value2, Operateur.inferieurouegal);
	}

	@Override
	public boolean like(Object value1, Object value2) {
		return compareTo(value1, value2, Operateur.like);
	}

	@Override
	public boolean superieur(Object value1, Object value2) {
		return compareTo(value1, value2, Operateur.superieur);
	}

	@Override
	public boolean superieurouegal(Object value1, Object value2) {
		return compareTo(value1, value2, Operateur.superieurouegal);
	}

	@Override
	public boolean egal(Object value1, Object value2) throws RechercheException {
		return compareTo(value1, value2, Operateur.egal);
	}

	@Override
	public boolean different(Object value1, Object value2) throws RechercheException {
		return compareTo(value1, value2, Operateur.different);
	}

	/**
	 * A non-list value1 or an empty list yields false for every operator, including different.
	 * different is true when any element differs, so ["a","b"] against "a" is true.
	 */
	private boolean compareTo(Object v1, Object v2, final Operateur operateur) {
		if (v1 instanceof List) {
			int resultat;
			for (final Object val : (List<?>) v1) {
				// like is decided only here, by a case-insensitive substring match;
				// verifieComparaison has no like case, so a failed match moves on to the next
				// element.
				if (operateur == Operateur.like && ((String) val).toLowerCase().contains(((String) v2).toLowerCase())) return true;
				resultat = compareToString(val.toString(), v2.toString());
				if (verifieComparaison(resultat, operateur)) return true;
			}
		}
		return false;
	}

	private boolean verifieComparaison(int resultat, final Operateur operateur) {
		switch (operateur) {
			case inferieur:
				if (resultat < 0) return true;
				break;
			case inferieurouegal:
				if (resultat <= 0) return true;
				break;
			case egal:
				if (resultat == 0) return true;
				break;
			case different:
				if (resultat != 0) return true;
				break;
			case superieur:
				if (resultat > 0) return true;
				break;
			case superieurouegal:
				if (resultat >= 0) return true;
				break;
			default:
		}
		return false;

	}

	/**
	 * With ["5","12"] and "10", inferieur parses 5.0 < 10.0 and stops at the first element. Dates
	 * are tried only when a float parse fails, and plain lexical order only when the date parse
	 * also fails.
	 */
	private int compareToString(String v1, String v2) {
		Float value1, value2;
		Date date1, date2;
		try {
			value1 = Float.parseFloat(v1);
			value2 = Float.parseFloat(v2);
			return value1.compareTo(value2);
		} catch (NumberFormatException e) {
			try {
				date1 = FormatUtil.getSimpleDateFormat().parse(v1);
				date2 = FormatUtil.getSimpleDateFormat().parse(v2);
				return date1.compareTo(date2);
			} catch (ParseException e1) {
				return v1.compareTo(v2);
			}
		}
	}

}
