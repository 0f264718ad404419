package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Type Avertissement</b></em>'.
 * How the field program warns the user: a beep, an image or an MP3 sound.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getTypeAvertissement()
 * @model
 * @generated
 */
public enum TypeAvertissement implements Enumerator {
	/**
	 * The '<em><b>Beep</b></em>' literal object.
	 * @generated
	 */
	BEEP(0, "beep", "beep"),

	/**
	 * The '<em><b>Image</b></em>' literal object.
	 * @generated
	 */
	IMAGE(1, "image", "image"),

	/**
	 * The '<em><b>Son Mp3</b></em>' literal object.
	 * @generated
	 */
	SON_MP3(2, "sonMp3", "sonMp3");

	/**
	 * The '<em><b>Beep</b></em>' literal value.
	 * @model name="beep"
	 * @generated
	 */
	public static final int BEEP_VALUE = 0;

	/**
	 * The '<em><b>Image</b></em>' literal value.
	 * @model name="image"
	 * @generated
	 */
	public static final int IMAGE_VALUE = 1;

	/**
	 * The '<em><b>Son Mp3</b></em>' literal value.
	 * @model name="sonMp3"
	 * @generated
	 */
	public static final int SON_MP3_VALUE = 2;

	/**
	 * An array of all the '<em><b>Type Avertissement</b></em>' enumerators.
	 * @generated
	 */
	private static final TypeAvertissement[] VALUES_ARRAY = new TypeAvertissement[] { BEEP, IMAGE, SON_MP3 };

	/**
	 * A public read-only list of all the '<em><b>Type Avertissement</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeAvertissement> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type Avertissement</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static TypeAvertissement get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeAvertissement result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Avertissement</b></em>' literal with the specified name.
	 * @generated
	 */
	public static TypeAvertissement getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeAvertissement result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Avertissement</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static TypeAvertissement get(int value) {
		switch (value) {
			case BEEP_VALUE: return BEEP;
			case IMAGE_VALUE: return IMAGE;
			case SON_MP3_VALUE: return SON_MP3;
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
	private TypeAvertissement(int value, String name, String literal) {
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

} //TypeAvertissement
