package fr.lanvatia.adonis.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Repertorie des methodes utiles de traitement des chaines de caracteres.
 */
public final class StringUtil {
	
	private StringUtil(){
		//constructeur vide 
	}

	/**
	 * Retourne vrai si la chaine de caractere est nulle, vide ou vaut "null"
	 * @param text le texte a tester
	 * @return vrai si la chaine de caractere est nulle, vide ou vaut "null"
	 */
	public static boolean isNullOrEmpty(final String text) {
		// The literal "null" in any case also counts as empty, so "NULL" or "Null" returns true.
		if (text == null || text.isEmpty() || text.equalsIgnoreCase("null")) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Enleve les accents d'un mot
	 * @param word le mot a traite
	 * @return le mot sans accents et en minuscule 
	 */
	public static String removeAccentToLowerCase(String word) {
		
		if (word != null) {
			// Lowercasing comes first, so the uppercase replacements below never find anything to
			// change.
			word = word.trim().toLowerCase();
			word = word.replaceAll("[èéêë]","e");
			word = word.replaceAll("[ûù]","u");
			word = word.replaceAll("[ïî]","i");
			word = word.replaceAll("[àâ]","a");
			word = word.replaceAll("ô","o");
			word = word.replaceAll("[ÈÉÊË]","E");
			word = word.replaceAll("[ÛÙ]","U");
			word = word.replaceAll("[ÏÎ]","I");
			word = word.replaceAll("[ÀÂ]","A");
			word = word.replaceAll("Ô","O");
		}

		return word;
	}	

	
	
	/**
	 * Détermine si un nombre est un entier
	 * @param str le nombre représente sous forme d'une chaine de caractère
	 * @return booleen
	 */
	public static boolean isInteger(String str) {
		// Only ASCII digits with no sign, so "-5" and "+5" are false and "" is false. A null
		// argument throws.
		Pattern p = Pattern.compile("^[0-9]+$");
		Matcher m = p.matcher(str);
		return m.find();
	}
	
	
	/**
	 * Détermine si un nombre est un entier positif 
	 * @param str le nombre représente sous forme d'une chaine de caractère
	 * @return booleen
	 */
	public static boolean isIntegerPositive(String str) {
		if (isInteger(str)) {
			// A digit string above 2147483647 passes isInteger but makes parseInt throw
			// NumberFormatException.
			int nb = Integer.parseInt(str);
			// Zero is not positive, so "0" and "000" return false.
			if (nb > 0) {
				return true;
			}
		}
		return false;
	}
}
