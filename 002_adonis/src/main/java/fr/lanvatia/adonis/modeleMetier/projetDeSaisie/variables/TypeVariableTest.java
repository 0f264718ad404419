package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The integer values 0 to 3 must stay in step with the order of VALUES_ARRAY, the _VALUE constants
 * and get(int).
 */
public enum TypeVariableTest implements Enumerator {
	/**
	 * The '<em><b>Conditionnel</b></em>' literal object.
	 */
	CONDITIONNEL(0, "conditionnel", "conditionnel"),
	/**
	 * The '<em><b>Combinaison</b></em>' literal object.
	 */
	COMBINAISON(1, "combinaison", "combinaison"),
	/**
	 * The '<em><b>Comparaison</b></em>' literal object.
	 */
	COMPARAISON(2, "comparaison", "comparaison"),
	/**
	 * The '<em><b>Intervalle</b></em>' literal object.
	 */
	INTERVALLE(3, "intervalle", "intervalle");

	/**
	 * The '<em><b>Conditionnel</b></em>' literal value.
	 */
	public static final int CONDITIONNEL_VALUE = 0;
	/**
	 * The '<em><b>Combinaison</b></em>' literal value.
	 */
	public static final int COMBINAISON_VALUE = 1;
	/**
	 * The '<em><b>Comparaison</b></em>' literal value.
	 */
	public static final int COMPARAISON_VALUE = 2;
	/**
	 * The '<em><b>Intervalle</b></em>' literal value.
	 */
	public static final int INTERVALLE_VALUE = 3;

	/**
	 * An array of all the '<em><b>Type Variable Test</b></em>' enumerators.
	 */
	private static final TypeVariableTest[] VALUES_ARRAY = new TypeVariableTest[] { CONDITIONNEL, COMBINAISON,
		COMPARAISON, INTERVALLE };

	/**
	 * A public read-only list of all the '<em><b>Type Variable Test</b></em>' enumerators.
	 */
	public static final List<TypeVariableTest> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type Variable Test</b></em>' literal with the specified literal value.
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeVariableTest get(String literal) {
		// Matching is exact and case-sensitive against the literal, and a null or unknown string
		// returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeVariableTest result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Variable Test</b></em>' literal with the specified name.
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeVariableTest getByName(String name) {
		// Names and literals coincide here, so this lookup behaves exactly like get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeVariableTest result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Variable Test</b></em>' literal with the specified integer value.
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeVariableTest get(int value) {
		// An unknown value returns null rather than throwing.
		switch (value) {
		case CONDITIONNEL_VALUE:
			return CONDITIONNEL;
		case COMBINAISON_VALUE:
			return COMBINAISON;
		case COMPARAISON_VALUE:
			return COMPARAISON;
		case INTERVALLE_VALUE:
			return INTERVALLE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private TypeVariableTest(int value, String name, String literal) {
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
		// Returns the literal, for example "intervalle", which get(String) relies on for its
		// matching.
		return literal;
	}

} // TypeVariableTest
