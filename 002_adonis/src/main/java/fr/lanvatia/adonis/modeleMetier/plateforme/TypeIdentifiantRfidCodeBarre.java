package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeIdentifiantRfidCodeBarre</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getTypeIdentifiantRfidCodeBarre()
 * @model
 * @generated
 */
public enum TypeIdentifiantRfidCodeBarre implements Enumerator {
	SANS_IDENTIFIANT(0, "SANS_IDENTIFIANT", "SANS_IDENTIFIANT"),

	IDENTIFIANT_ADONIS(1, "IDENTIFIANT_ADONIS", "IDENTIFIANT_ADONIS"),

	IDENTIFIANT_EXTERNE(2, "IDENTIFIANT_EXTERNE", "IDENTIFIANT_EXTERNE");

	public static final int SANS_IDENTIFIANT_VALUE = 0;

	public static final int IDENTIFIANT_ADONIS_VALUE = 1;

	public static final int IDENTIFIANT_EXTERNE_VALUE = 2;

	private static final TypeIdentifiantRfidCodeBarre[] VALUES_ARRAY =
		new TypeIdentifiantRfidCodeBarre[] {
			SANS_IDENTIFIANT,
			IDENTIFIANT_ADONIS,
			IDENTIFIANT_EXTERNE,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeIdentifiantRfidCodeBarre</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeIdentifiantRfidCodeBarre> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeIdentifiantRfidCodeBarre get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeIdentifiantRfidCodeBarre result = VALUES_ARRAY[i];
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
	public static TypeIdentifiantRfidCodeBarre getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeIdentifiantRfidCodeBarre result = VALUES_ARRAY[i];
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
	public static TypeIdentifiantRfidCodeBarre get(int value) {
		switch (value) {
			case SANS_IDENTIFIANT_VALUE: return SANS_IDENTIFIANT;
			case IDENTIFIANT_ADONIS_VALUE: return IDENTIFIANT_ADONIS;
			case IDENTIFIANT_EXTERNE_VALUE: return IDENTIFIANT_EXTERNE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeIdentifiantRfidCodeBarre(int value, String name, String literal) {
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

} //TypeIdentifiantRfidCodeBarre
