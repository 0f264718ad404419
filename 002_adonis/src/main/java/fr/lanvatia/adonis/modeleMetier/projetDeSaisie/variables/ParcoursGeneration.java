package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Parcours Generation</b></em>'.
 * Order in which a variable generatrice fills its generated variables.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage#getParcoursGeneration()
 * @model
 * @generated
 */
public enum ParcoursGeneration implements Enumerator {
	/**
	 * The '<em><b>Lineaire Horizontal</b></em>' literal object.
	 * @generated
	 */
	LINEAIRE_HORIZONTAL(0, "lineaireHorizontal", "lineaireHorizontal"),

	/**
	 * The '<em><b>Lineaire Vertical</b></em>' literal object.
	 * @generated
	 */
	LINEAIRE_VERTICAL(1, "lineaireVertical", "lineaireVertical");

	/**
	 * The '<em><b>Lineaire Horizontal</b></em>' literal value.
	 * @model name="lineaireHorizontal"
	 * @generated
	 */
	public static final int LINEAIRE_HORIZONTAL_VALUE = 0;

	/**
	 * The '<em><b>Lineaire Vertical</b></em>' literal value.
	 * @model name="lineaireVertical"
	 * @generated
	 */
	public static final int LINEAIRE_VERTICAL_VALUE = 1;

	/**
	 * An array of all the '<em><b>Parcours Generation</b></em>' enumerators.
	 * @generated
	 */
	private static final ParcoursGeneration[] VALUES_ARRAY = new ParcoursGeneration[] { LINEAIRE_HORIZONTAL, LINEAIRE_VERTICAL };

	/**
	 * A public read-only list of all the '<em><b>Parcours Generation</b></em>' enumerators.
	 * @generated
	 */
	public static final List<ParcoursGeneration> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Parcours Generation</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static ParcoursGeneration get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ParcoursGeneration result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Parcours Generation</b></em>' literal with the specified name.
	 * @generated
	 */
	public static ParcoursGeneration getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ParcoursGeneration result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Parcours Generation</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static ParcoursGeneration get(int value) {
		switch (value) {
			case LINEAIRE_HORIZONTAL_VALUE: return LINEAIRE_HORIZONTAL;
			case LINEAIRE_VERTICAL_VALUE: return LINEAIRE_VERTICAL;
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
	private ParcoursGeneration(int value, String name, String literal) {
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

} //ParcoursGeneration
