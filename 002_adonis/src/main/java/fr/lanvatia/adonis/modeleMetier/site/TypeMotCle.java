package fr.lanvatia.adonis.modeleMetier.site;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeMotCle</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.site.SitePackage#getTypeMotCle()
 * @model
 * @generated
 */
public enum TypeMotCle implements Enumerator {
	DISPOSITIF(0, "DISPOSITIF", "DISPOSITIF"),

	VARIABLE(1, "VARIABLE", "VARIABLE"),

	METADONNEE(2, "METADONNEE", "METADONNEE");

	public static final int DISPOSITIF_VALUE = 0;

	public static final int VARIABLE_VALUE = 1;

	public static final int METADONNEE_VALUE = 2;

	private static final TypeMotCle[] VALUES_ARRAY =
		new TypeMotCle[] {
			DISPOSITIF,
			VARIABLE,
			METADONNEE,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeMotCle</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeMotCle> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeMotCle get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeMotCle result = VALUES_ARRAY[i];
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
	public static TypeMotCle getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeMotCle result = VALUES_ARRAY[i];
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
	public static TypeMotCle get(int value) {
		switch (value) {
			case DISPOSITIF_VALUE: return DISPOSITIF;
			case VARIABLE_VALUE: return VARIABLE;
			case METADONNEE_VALUE: return METADONNEE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeMotCle(int value, String name, String literal) {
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

} //TypeMotCle
