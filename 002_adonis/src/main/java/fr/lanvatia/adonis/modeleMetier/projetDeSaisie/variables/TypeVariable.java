package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The integer values 0 to 5 must match each constant's position in VALUES_ARRAY and the _VALUE
 * constants. Adding a type means updating the constant, the array and get(int) together.
 */
public enum TypeVariable implements Enumerator {
	/**
	 * The '<em><b>Alphanumerique</b></em>' literal object.
	 */
	ALPHANUMERIQUE(0, "alphanumerique", "alphanumerique"),
	/**
	 * The '<em><b>Reel</b></em>' literal object.
	 */
	REEL(1, "reel", "reel"),
	/**
	 * The '<em><b>Booleen</b></em>' literal object.
	 */
	BOOLEEN(2, "booleen", "booleen"),
	/**
	 * The '<em><b>Entiere</b></em>' literal object.
	 */
	ENTIERE(3, "entiere", "entiere"),
	/**
	 * The '<em><b>Date</b></em>' literal object.
	 */
	DATE(4, "date", "date"),
	/**
	 * The '<em><b>Heure</b></em>' literal object.
	 */
	HEURE(5, "heure", "heure");

	/**
	 * The '<em><b>Alphanumerique</b></em>' literal value.
	 */
	public static final int ALPHANUMERIQUE_VALUE = 0;
	/**
	 * The '<em><b>Reel</b></em>' literal value.
	 */
	public static final int REEL_VALUE = 1;
	/**
	 * The '<em><b>Booleen</b></em>' literal value.
	 */
	public static final int BOOLEEN_VALUE = 2;
	/**
	 * The '<em><b>Entiere</b></em>' literal value.
	 */
	public static final int ENTIERE_VALUE = 3;
	/**
	 * The '<em><b>Date</b></em>' literal value.
	 */
	public static final int DATE_VALUE = 4;
	/**
	 * The '<em><b>Heure</b></em>' literal value.
	 */
	public static final int HEURE_VALUE = 5;

	/**
	 * An array of all the '<em><b>Type Variable</b></em>' enumerators.
	 */
	private static final TypeVariable[] VALUES_ARRAY = new TypeVariable[] { ALPHANUMERIQUE, REEL, BOOLEEN, ENTIERE,
		DATE, HEURE };

	/**
	 * A public read-only list of all the '<em><b>Type Variable</b></em>' enumerators.
	 */
	public static final List<TypeVariable> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type Variable</b></em>' literal with the specified literal value.
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeVariable get(String literal) {
		// Matching is exact and case-sensitive against the lower-case literal: "reel" matches
		// REEL, but "REEL" returns null. A null argument also returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeVariable result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Variable</b></em>' literal with the specified name.
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeVariable getByName(String name) {
		// Names equal literals for every constant, so this gives the same result as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeVariable result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Variable</b></em>' literal with the specified integer value.
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeVariable get(int value) {
		// Any value outside 0 to 5, including a negative one, returns null.
		switch (value) {
		case ALPHANUMERIQUE_VALUE:
			return ALPHANUMERIQUE;
		case REEL_VALUE:
			return REEL;
		case BOOLEEN_VALUE:
			return BOOLEEN;
		case ENTIERE_VALUE:
			return ENTIERE;
		case DATE_VALUE:
			return DATE;
		case HEURE_VALUE:
			return HEURE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private TypeVariable(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the literal value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value.
	 */
	@Override
	public String toString() {
		// Returns the literal, for example "alphanumerique" rather than "ALPHANUMERIQUE", because
		// get(String) matches on toString().
		return literal;
	}

} // TypeVariable
