/*
 * Defines seven fixed constants, each with an integer value, a name and a literal, and provides
 * three lookups back to a constant: by literal, by name and by integer. Each lookup returns null
 * rather than throwing when nothing matches.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Entite implements Enumerator {
	PROTOCOLE(0, "protocole", "protocole"), DISPOSITIF(1, "dispositif", "dispositif"), PLATEFORME(2, "plateforme",
			"plateforme"), PROJET_DE_SAISIE(3, "projetDeSaisie", "projetDeSaisie"), SAISIE(4, "saisie", "saisie"), PARAMETRAGE_SAISIE(
			5, "parametrageSaisie", "parametrageSaisie"), REPARAMETRAGE(6, "reparametrage", "reparametrage");

	public static final int PROTOCOLE_VALUE = 0;

	public static final int DISPOSITIF_VALUE = 1;

	public static final int PLATEFORME_VALUE = 2;

	public static final int PROJET_DE_SAISIE_VALUE = 3;

	public static final int SAISIE_VALUE = 4;

	public static final int PARAMETRAGE_SAISIE_VALUE = 5;

	public static final int REPARAMETRAGE_VALUE = 6;

	/**
	 * Array order matches the integer values 0 to 6. Both string lookups scan it linearly and
	 * return the first match.
	 */
	private static final Entite[] VALUES_ARRAY = new Entite[] {PROTOCOLE, DISPOSITIF, PLATEFORME, PROJET_DE_SAISIE,
		SAISIE, PARAMETRAGE_SAISIE, REPARAMETRAGE,};

	public static final List<Entite> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static Entite get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final Entite result = VALUES_ARRAY[i];
			// Compares against toString(), which returns the literal. A null literal, or one in
			// the wrong case such as "Saisie", yields null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Entite getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final Entite result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static Entite get(final int value) {
		// The switch relies on each _VALUE constant equalling the number passed to the matching
		// constructor. For example, 3 gives PROJET_DE_SAISIE and 7 gives null.
		switch (value) {
			case PROTOCOLE_VALUE:
				return PROTOCOLE;
			case DISPOSITIF_VALUE:
				return DISPOSITIF;
			case PLATEFORME_VALUE:
				return PLATEFORME;
			case PROJET_DE_SAISIE_VALUE:
				return PROJET_DE_SAISIE;
			case SAISIE_VALUE:
				return SAISIE;
			case PARAMETRAGE_SAISIE_VALUE:
				return PARAMETRAGE_SAISIE;
			case REPARAMETRAGE_VALUE:
				return REPARAMETRAGE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Entite(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} // Entite
