package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypePositionnement</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getTypePositionnement()
 * @model
 * @generated
 */
public enum TypePositionnement implements Enumerator {
	VERTICAL(0, "VERTICAL", "VERTICAL"),

	HORIZONTAL(1, "HORIZONTAL", "HORIZONTAL"),

	AUTOMATIQUE_COMPLET(2, "AUTOMATIQUE_COMPLET", "AUTOMATIQUE_COMPLET");

	public static final int VERTICAL_VALUE = 0;

	public static final int HORIZONTAL_VALUE = 1;

	public static final int AUTOMATIQUE_COMPLET_VALUE = 2;

	private static final TypePositionnement[] VALUES_ARRAY =
		new TypePositionnement[] {
			VERTICAL,
			HORIZONTAL,
			AUTOMATIQUE_COMPLET,
		};

	/**
	 * A public read-only list of all the '<em><b>TypePositionnement</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypePositionnement> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypePositionnement get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypePositionnement result = VALUES_ARRAY[i];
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
	public static TypePositionnement getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypePositionnement result = VALUES_ARRAY[i];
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
	public static TypePositionnement get(int value) {
		switch (value) {
			case VERTICAL_VALUE: return VERTICAL;
			case HORIZONTAL_VALUE: return HORIZONTAL;
			case AUTOMATIQUE_COMPLET_VALUE: return AUTOMATIQUE_COMPLET;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypePositionnement(int value, String name, String literal) {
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

} //TypePositionnement
