/*
 * Compares a Date field value (value1) with a user string (value2) parsed with the pattern
 * dd/MM/yy, at the granularity of a day. like decides whether both fall on the same calendar day,
 * and egal, different and the or-equal variants build on it. superieur excludes the same day, so a
 * later time on the searched day does not count as greater. An unparseable value2 raises
 * RechercheException.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.type;

import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TypeDate extends Type {

	/**
	 * Parsed dates fall at midnight, so inferieur holds only when value1 is on an earlier day:
	 * 14/03 at 23:00 is before "15/03/21", but 15/03 at 08:00 is not.
	 */
	private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy");

	@Override
	public boolean inferieur(Object value1, Object value2) throws RechercheException {
		Date date1 = null, date2 = null;
		try {
			date1 = (Date) value1;
			date2 = simpleDateFormat.parse((String) value2);
		} catch (ParseException e) {
			throw new RechercheException("la date n'est pas au format JJ/MM/AAAA");
		}
		return date1.before(date2);
	}

	@Override
	public boolean inferieurouegal(Object value1, Object value2) throws RechercheException {
		if (like(value1, value2) || inferieur(value1, value2)) return true;
		return false;
	}

	@Override
	public boolean like(Object value1, Object value2) throws RechercheException {
		Date date1 = null, date2 = null;
		try {
			date1 = (Date) value1;
			date2 = simpleDateFormat.parse((String) value2);
		} catch (ParseException e) {
			throw new RechercheException("la date n'est pas au format JJ/MM/AAAA");
		}
		// Day, month and year are read in the default time zone and calendar, and the time of day
		// is ignored.
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);

		if (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) return true;

		return false;

	}

	@Override
	public boolean superieur(Object value1, Object value2) throws RechercheException {
		Date date1 = null, date2 = null;
		try {
			date1 = (Date) value1;
			date2 = simpleDateFormat.parse((String) value2);
		} catch (ParseException e) {
			throw new RechercheException("la date n'est pas au format JJ/MM/AAAA");
		}
		return date1.after(date2) && !like(value1, value2);

	}

	@Override
	public boolean superieurouegal(Object value1, Object value2) throws RechercheException {
		if (like(value1, value2) || superieur(value1, value2)) return true;
		return false;
	}

	@Override
	public boolean egal(Object value1, Object value2) throws RechercheException {
		return like(value1, value2);
	}

	@Override
	public boolean different(Object value1, Object value2) throws RechercheException {
		return !like(value1, value2);
	}

	@Override
	public boolean comparaisonNumerique() {
		return true;
	}

}
