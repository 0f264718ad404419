package fr.lanvatia.adonis.core.comparator;

import java.util.Comparator;

/**
 * Ordre alphanumerique : les suites de chiffres contenues dans les chaines sont comparees selon
 * leur valeur numerique, le reste selon l'ordre des caracteres. Ainsi "T2" precede "T10".
 */
public class AlphaNumComparator implements Comparator<String> {

	@Override
	public int compare(final String s1, final String s2) {
		// Each string has its own index, and both advance chunk by chunk, e.g. "T10" splits into
		// "T" then "10".
		int i1 = 0;
		int i2 = 0;
		// An empty string skips the loop and is compared by length, so "" comes first.
		while (i1 < s1.length() && i2 < s2.length()) {
			final int fin1 = finMorceau(s1, i1);
			final int fin2 = finMorceau(s2, i2);
			final String morceau1 = s1.substring(i1, fin1);
			final String morceau2 = s2.substring(i2, fin2);
			final int resultat;
			// Chunks compare by value only when both are digits. Otherwise they compare by
			// character order, where digits sort before letters.
			if (Character.isDigit(morceau1.charAt(0)) && Character.isDigit(morceau2.charAt(0))) {
				resultat = compareNombres(morceau1, morceau2);
			} else {
				resultat = morceau1.compareTo(morceau2);
			}
			if (resultat != 0) {
				return resultat;
			}
			i1 = fin1;
			i2 = fin2;
		}
		// a egalite des morceaux, la chaine la plus courte d'abord ("A" avant "A1")
		final int resultat = (s1.length() - i1) - (s2.length() - i2);
		// "007" and "7" are equal by value but still differ here, so 0 is returned only for
		// identical strings.
		return resultat != 0 ? resultat : s1.compareTo(s2);
	}

	/** Fin du morceau (suite de chiffres ou suite d'autres caracteres) commencant a debut. */
	private static int finMorceau(final String s, final int debut) {
		final boolean chiffre = Character.isDigit(s.charAt(debut));
		int fin = debut + 1;
		while (fin < s.length() && Character.isDigit(s.charAt(fin)) == chiffre) {
			fin++;
		}
		return fin;
	}

	/** Compare deux suites de chiffres par valeur, quelle que soit leur longueur ("007" = "7"). */
	private static int compareNombres(final String n1, final String n2) {
		final String v1 = sansZerosDeTete(n1);
		final String v2 = sansZerosDeTete(n2);
		if (v1.length() != v2.length()) {
			// Length decides first, so digit runs of any length compare without parsing and cannot
			// overflow.
			return v1.length() - v2.length();
		}
		return v1.compareTo(v2);
	}

	private static String sansZerosDeTete(final String nombre) {
		int i = 0;
		// Stops one character before the end, so "000" keeps "0" rather than becoming empty.
		while (i < nombre.length() - 1 && nombre.charAt(i) == '0') {
			i++;
		}
		return nombre.substring(i);
	}
}
