package fr.lanvatia.adonis.modeleMetier.site;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeOperation</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.site.SitePackage#getTypeOperation()
 * @model
 * @generated
 */
public enum TypeOperation implements Enumerator {
	CREATION(0, "CREATION", "CREATION"),

	SUPPRESSION(1, "SUPPRESSION", "SUPPRESSION"),

	MODIFICATION_ATTRIBUT(2, "MODIFICATION_ATTRIBUT", "MODIFICATION_ATTRIBUT"),

	CHANGEMENT_STATUT(3, "CHANGEMENT_STATUT", "CHANGEMENT_STATUT");

	public static final int CREATION_VALUE = 0;

	public static final int SUPPRESSION_VALUE = 1;

	public static final int MODIFICATION_ATTRIBUT_VALUE = 2;

	public static final int CHANGEMENT_STATUT_VALUE = 3;

	private static final TypeOperation[] VALUES_ARRAY =
		new TypeOperation[] {
			CREATION,
			SUPPRESSION,
			MODIFICATION_ATTRIBUT,
			CHANGEMENT_STATUT,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeOperation</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeOperation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeOperation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeOperation result = VALUES_ARRAY[i];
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
	public static TypeOperation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeOperation result = VALUES_ARRAY[i];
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
	public static TypeOperation get(int value) {
		switch (value) {
			case CREATION_VALUE: return CREATION;
			case SUPPRESSION_VALUE: return SUPPRESSION;
			case MODIFICATION_ATTRIBUT_VALUE: return MODIFICATION_ATTRIBUT;
			case CHANGEMENT_STATUT_VALUE: return CHANGEMENT_STATUT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeOperation(int value, String name, String literal) {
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

} //TypeOperation
