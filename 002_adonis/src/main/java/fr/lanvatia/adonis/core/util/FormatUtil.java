package fr.lanvatia.adonis.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats de date et d'heure communs a Adonis. Un SimpleDateFormat n'etant pas partageable entre
 * threads, chaque appel en rend une nouvelle instance.
 */
public final class FormatUtil {

	public static final String FORMAT_DATE = "dd/MM/yyyy";
	public static final String FORMAT_HEURE = "HH:mm";
	/**
	 * Gives "dd/MM/yyyy HH:mm", for example 04/05/2010 12:30.
	 */
	public static final String FORMAT_DATE_HEURE = FORMAT_DATE + " " + FORMAT_HEURE;
	/** Horodatage ISO 8601 des fichiers echanges (par exemple 2010-05-04T12:30:45). */
	public static final String FORMAT_ISO = "yyyy-MM-dd'T'HH:mm:ss";

	private FormatUtil() {
		// classe utilitaire
	}

	public static SimpleDateFormat getSimpleDateFormat() {
		return new SimpleDateFormat(FORMAT_DATE);
	}

	public static SimpleDateFormat getSimpleHeureFormat() {
		return new SimpleDateFormat(FORMAT_HEURE);
	}

	public static SimpleDateFormat getSimpleDateHeureFormat() {
		return new SimpleDateFormat(FORMAT_DATE_HEURE);
	}

	/**
	 * @return la date au format jj/mm/aaaa, chaine vide pour une date nulle
	 */
	public static String parseDateToString(final Date date) {
		return date == null ? "" : getSimpleDateFormat().format(date);
	}

	/**
	 * Lit un horodatage ISO 8601 ; fraction de seconde et fuseau eventuels sont ignores.
	 */
	public static Date parseStringToDate(final String date) throws ParseException {
		// Keeps the first 19 characters, so "2010-05-04T12:30:45.123+02:00" becomes
		// "2010-05-04T12:30:45". The result is read in the JVM's default time zone.
		final String texte = date.length() > 19 ? date.substring(0, 19) : date;
		return new SimpleDateFormat(FORMAT_ISO).parse(texte);
	}
}
