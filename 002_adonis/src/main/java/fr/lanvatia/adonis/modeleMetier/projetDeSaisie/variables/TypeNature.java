package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The integer values 0 to 3 must stay equal to each constant's position in VALUES_ARRAY, and to
 * the matching _VALUE constants, for get(int) and serialised values to agree.
 */
public enum TypeNature implements Enumerator {
	/**
	 * The '<em><b>Independante</b></em>' literal object.
	 */
	INDEPENDANTE(0, "independante", "independante"),
	/**
	 * The '<em><b>Generatrice</b></em>' literal object.
	 */
	GENERATRICE(1, "generatrice", "generatrice"),
	/**
	 * The '<em><b>Generee</b></em>' literal object.
	 */
	GENEREE(2, "generee", "generee"),
	/**
	 * The '<em><b>Generatrice Generee</b></em>' literal object.
	 */
	GENERATRICE_GENEREE(3, "generatriceGeneree", "generatriceGeneree");

	/**
	 * The '<em><b>Independante</b></em>' literal value.
	 */
	public static final int INDEPENDANTE_VALUE = 0;
	/**
	 * The '<em><b>Generatrice</b></em>' literal value.
	 */
	public static final int GENERATRICE_VALUE = 1;
	/**
	 * The '<em><b>Generee</b></em>' literal value.
	 */
	public static final int GENEREE_VALUE = 2;
	/**
	 * The '<em><b>Generatrice Generee</b></em>' literal value.
	 */
	public static final int GENERATRICE_GENEREE_VALUE = 3;

	/**
	 * An array of all the '<em><b>Type Nature</b></em>' enumerators.
	 */
	private static final TypeNature[] VALUES_ARRAY = new TypeNature[] { INDEPENDANTE, GENERATRICE, GENEREE,
			GENERATRICE_GENEREE };

	/**
	 * A public read-only list of all the '<em><b>Type Nature</b></em>' enumerators.
	 */
	public static final List<TypeNature> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type Nature</b></em>' literal with the specified literal value.
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeNature get(String literal) {
		// Compares against toString(), which returns the literal. A null or unknown literal
		// returns null and never throws, since equals is called on the stored string.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeNature result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Nature</b></em>' literal with the specified name.
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeNature getByName(String name) {
		// Names and literals are identical for every constant here, so this finds the same
		// constant as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final TypeNature result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Nature</b></em>' literal with the specified integer value.
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static TypeNature get(int value) {
		// Any value outside 0 to 3 returns null, so callers must handle null rather than expect an
		// exception.
		switch (value) {
		case INDEPENDANTE_VALUE:
			return INDEPENDANTE;
		case GENERATRICE_VALUE:
			return GENERATRICE;
		case GENEREE_VALUE:
			return GENEREE;
		case GENERATRICE_GENEREE_VALUE:
			return GENERATRICE_GENEREE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private TypeNature(int value, String name, String literal) {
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
		// Returns the literal, not the constant name, so "generatriceGeneree" is returned rather
		// than "GENERATRICE_GENEREE"; get(String) depends on this.
		return literal;
	}

} // TypeNature
