package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeUniteParcours</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getTypeUniteParcours()
 * @model
 * @generated
 */
public enum TypeUniteParcours implements Enumerator {
	PARCELLE(0, "PARCELLE", "PARCELLE"),

	BLOC(1, "BLOC", "BLOC"),

	SOUS_BLOC(2, "SOUS_BLOC", "SOUS_BLOC"),

	DISPOSITIF(3, "DISPOSITIF", "DISPOSITIF"),

	PLATEFORME(4, "PLATEFORME", "PLATEFORME"),

	INDIVIDU(5, "INDIVIDU", "INDIVIDU");

	public static final int PARCELLE_VALUE = 0;

	public static final int BLOC_VALUE = 1;

	public static final int SOUS_BLOC_VALUE = 2;

	public static final int DISPOSITIF_VALUE = 3;

	public static final int PLATEFORME_VALUE = 4;

	public static final int INDIVIDU_VALUE = 5;

	private static final TypeUniteParcours[] VALUES_ARRAY =
		new TypeUniteParcours[] {
			PARCELLE,
			BLOC,
			SOUS_BLOC,
			DISPOSITIF,
			PLATEFORME,
			INDIVIDU,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeUniteParcours</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeUniteParcours> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeUniteParcours get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeUniteParcours result = VALUES_ARRAY[i];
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
	public static TypeUniteParcours getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeUniteParcours result = VALUES_ARRAY[i];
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
	public static TypeUniteParcours get(int value) {
		switch (value) {
			case PARCELLE_VALUE: return PARCELLE;
			case BLOC_VALUE: return BLOC;
			case SOUS_BLOC_VALUE: return SOUS_BLOC;
			case DISPOSITIF_VALUE: return DISPOSITIF;
			case PLATEFORME_VALUE: return PLATEFORME;
			case INDIVIDU_VALUE: return INDIVIDU;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeUniteParcours(int value, String name, String literal) {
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

} //TypeUniteParcours
