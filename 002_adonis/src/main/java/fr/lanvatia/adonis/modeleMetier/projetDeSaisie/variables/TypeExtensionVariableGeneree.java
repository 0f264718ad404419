package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Type Extension Variable Generee</b></em>'.
 * Suffix appended to the names of generated variables: numbers or letters.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage#getTypeExtensionVariableGeneree()
 * @model
 * @generated
 */
public enum TypeExtensionVariableGeneree implements Enumerator {
	/**
	 * The '<em><b>Numerique</b></em>' literal object.
	 * @generated
	 */
	NUMERIQUE(0, "numerique", "numerique"),

	/**
	 * The '<em><b>Alphabetique</b></em>' literal object.
	 * @generated
	 */
	ALPHABETIQUE(1, "alphabetique", "alphabetique");

	/**
	 * The '<em><b>Numerique</b></em>' literal value.
	 * @model name="numerique"
	 * @generated
	 */
	public static final int NUMERIQUE_VALUE = 0;

	/**
	 * The '<em><b>Alphabetique</b></em>' literal value.
	 * @model name="alphabetique"
	 * @generated
	 */
	public static final int ALPHABETIQUE_VALUE = 1;

	/**
	 * An array of all the '<em><b>Type Extension Variable Generee</b></em>' enumerators.
	 * @generated
	 */
	private static final TypeExtensionVariableGeneree[] VALUES_ARRAY = new TypeExtensionVariableGeneree[] { NUMERIQUE, ALPHABETIQUE };

	/**
	 * A public read-only list of all the '<em><b>Type Extension Variable Generee</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeExtensionVariableGeneree> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type Extension Variable Generee</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static TypeExtensionVariableGeneree get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeExtensionVariableGeneree result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Extension Variable Generee</b></em>' literal with the specified name.
	 * @generated
	 */
	public static TypeExtensionVariableGeneree getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeExtensionVariableGeneree result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Extension Variable Generee</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static TypeExtensionVariableGeneree get(int value) {
		switch (value) {
			case NUMERIQUE_VALUE: return NUMERIQUE;
			case ALPHABETIQUE_VALUE: return ALPHABETIQUE;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private TypeExtensionVariableGeneree(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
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

} //TypeExtensionVariableGeneree
