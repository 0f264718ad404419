package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeSpatialisation</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getTypeSpatialisation()
 * @model
 * @generated
 */
public enum TypeSpatialisation implements Enumerator {
	BUREAU(0, "BUREAU", "BUREAU"),

	TERRAIN(1, "TERRAIN", "TERRAIN");

	public static final int BUREAU_VALUE = 0;

	public static final int TERRAIN_VALUE = 1;

	private static final TypeSpatialisation[] VALUES_ARRAY =
		new TypeSpatialisation[] {
			BUREAU,
			TERRAIN,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeSpatialisation</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeSpatialisation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeSpatialisation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeSpatialisation result = VALUES_ARRAY[i];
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
	public static TypeSpatialisation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeSpatialisation result = VALUES_ARRAY[i];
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
	public static TypeSpatialisation get(int value) {
		switch (value) {
			case BUREAU_VALUE: return BUREAU;
			case TERRAIN_VALUE: return TERRAIN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeSpatialisation(int value, String name, String literal) {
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

} //TypeSpatialisation
