/*
 * Defines four literals whose integer values run from 0 to 3 and whose name and literal strings
 * are identical. It offers three lookups: get(String) matches the literal through toString,
 * getByName matches the name, and get(int) switches on the _VALUE constants. Each lookup returns
 * null when nothing matches.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Kinds of action a right grants on an object; the first literal is the default of
 * Action.typeAction.
 */
public enum TypeAction implements Enumerator {
	VISUALISER(0, "visualiser", "visualiser"), EDITER(1, "editer", "editer"), EFFECTUER_SAISIE(2, "effectuerSaisie",
			"effectuerSaisie"), REMONTER_DONNEES_SAISIES(3, "remonterDonneesSaisies", "remonterDonneesSaisies");

	public static final int VISUALISER_VALUE = 0;

	public static final int EDITER_VALUE = 1;

	public static final int EFFECTUER_SAISIE_VALUE = 2;

	public static final int REMONTER_DONNEES_SAISIES_VALUE = 3;

	/**
	 * Kept in value order, so the index in VALUES equals getValue; for instance, index 2 holds
	 * EFFECTUER_SAISIE.
	 */
	private static final TypeAction[] VALUES_ARRAY = new TypeAction[] {VISUALISER, EDITER, EFFECTUER_SAISIE,
		REMONTER_DONNEES_SAISIES,};

	public static final List<TypeAction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matching is exact and case-sensitive: "Editer" returns null and "editer" returns EDITER. A
	 * null argument returns null because equals(null) is false.
	 */
	public static TypeAction get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeAction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TypeAction getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeAction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TypeAction get(final int value) {
		// Case labels must be compile-time constants, hence the _VALUE fields; 4 or -1 fall
		// through to null.
		switch (value) {
			case VISUALISER_VALUE:
				return VISUALISER;
			case EDITER_VALUE:
				return EDITER;
			case EFFECTUER_SAISIE_VALUE:
				return EFFECTUER_SAISIE;
			case REMONTER_DONNEES_SAISIES_VALUE:
				return REMONTER_DONNEES_SAISIES;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeAction(final int value, final String name, final String literal) {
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

	/**
	 * get(String) relies on this returning the literal, so changing it would change what that
	 * lookup accepts.
	 */
	@Override
	public String toString() {
		return literal;
	}

} // TypeAction
