package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Type De Saisie</b></em>'.
 * Kind of projet de saisie: a capture, a check of the device or a spatialisation.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getTypeDeSaisie()
 * @model
 * @generated
 */
public enum TypeDeSaisie implements Enumerator {
	/**
	 * The '<em><b>Saisie</b></em>' literal object.
	 * @generated
	 */
	SAISIE(0, "saisie", "saisie"),

	/**
	 * The '<em><b>Controle</b></em>' literal object.
	 * @generated
	 */
	CONTROLE(1, "controle", "controle"),

	/**
	 * The '<em><b>Spatialisation</b></em>' literal object.
	 * @generated
	 */
	SPATIALISATION(2, "spatialisation", "spatialisation");

	/**
	 * The '<em><b>Saisie</b></em>' literal value.
	 * @model name="saisie"
	 * @generated
	 */
	public static final int SAISIE_VALUE = 0;

	/**
	 * The '<em><b>Controle</b></em>' literal value.
	 * @model name="controle"
	 * @generated
	 */
	public static final int CONTROLE_VALUE = 1;

	/**
	 * The '<em><b>Spatialisation</b></em>' literal value.
	 * @model name="spatialisation"
	 * @generated
	 */
	public static final int SPATIALISATION_VALUE = 2;

	/**
	 * An array of all the '<em><b>Type De Saisie</b></em>' enumerators.
	 * @generated
	 */
	private static final TypeDeSaisie[] VALUES_ARRAY = new TypeDeSaisie[] { SAISIE, CONTROLE, SPATIALISATION };

	/**
	 * A public read-only list of all the '<em><b>Type De Saisie</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeDeSaisie> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type De Saisie</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static TypeDeSaisie get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeDeSaisie result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type De Saisie</b></em>' literal with the specified name.
	 * @generated
	 */
	public static TypeDeSaisie getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeDeSaisie result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type De Saisie</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static TypeDeSaisie get(int value) {
		switch (value) {
			case SAISIE_VALUE: return SAISIE;
			case CONTROLE_VALUE: return CONTROLE;
			case SPATIALISATION_VALUE: return SPATIALISATION;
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
	private TypeDeSaisie(int value, String name, String literal) {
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

} //TypeDeSaisie
