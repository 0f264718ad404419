package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeOrientation</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getTypeOrientation()
 * @model
 * @generated
 */
public enum TypeOrientation implements Enumerator {
	VERTICAL(0, "VERTICAL", "VERTICAL"),

	HORIZONTAL(1, "HORIZONTAL", "HORIZONTAL");

	public static final int VERTICAL_VALUE = 0;

	public static final int HORIZONTAL_VALUE = 1;

	private static final TypeOrientation[] VALUES_ARRAY =
		new TypeOrientation[] {
			VERTICAL,
			HORIZONTAL,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeOrientation</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeOrientation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeOrientation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeOrientation result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or null.
	 * @generated
	 */
	public static TypeOrientation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeOrientation result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or null.
	 * @generated
	 */
	public static TypeOrientation get(int value) {
		switch (value) {
			case VERTICAL_VALUE: return VERTICAL;
			case HORIZONTAL_VALUE: return HORIZONTAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeOrientation(int value, String name, String literal) {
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //TypeOrientation
