package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Nature Metadonnee</b></em>'.
 * Nature of a metadonnee: a sound recording, a photo or a text.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getNatureMetadonnee()
 * @model
 * @generated
 */
public enum NatureMetadonnee implements Enumerator {
	/**
	 * The '<em><b>Son</b></em>' literal object.
	 * @generated
	 */
	SON(0, "son", "son"),

	/**
	 * The '<em><b>Photo</b></em>' literal object.
	 * @generated
	 */
	PHOTO(1, "photo", "photo"),

	/**
	 * The '<em><b>Texte</b></em>' literal object.
	 * @generated
	 */
	TEXTE(2, "texte", "texte");

	/**
	 * The '<em><b>Son</b></em>' literal value.
	 * @model name="son"
	 * @generated
	 */
	public static final int SON_VALUE = 0;

	/**
	 * The '<em><b>Photo</b></em>' literal value.
	 * @model name="photo"
	 * @generated
	 */
	public static final int PHOTO_VALUE = 1;

	/**
	 * The '<em><b>Texte</b></em>' literal value.
	 * @model name="texte"
	 * @generated
	 */
	public static final int TEXTE_VALUE = 2;

	/**
	 * An array of all the '<em><b>Nature Metadonnee</b></em>' enumerators.
	 * @generated
	 */
	private static final NatureMetadonnee[] VALUES_ARRAY = new NatureMetadonnee[] { SON, PHOTO, TEXTE };

	/**
	 * A public read-only list of all the '<em><b>Nature Metadonnee</b></em>' enumerators.
	 * @generated
	 */
	public static final List<NatureMetadonnee> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Nature Metadonnee</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static NatureMetadonnee get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NatureMetadonnee result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Nature Metadonnee</b></em>' literal with the specified name.
	 * @generated
	 */
	public static NatureMetadonnee getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NatureMetadonnee result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Nature Metadonnee</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static NatureMetadonnee get(int value) {
		switch (value) {
			case SON_VALUE: return SON;
			case PHOTO_VALUE: return PHOTO;
			case TEXTE_VALUE: return TEXTE;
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
	private NatureMetadonnee(int value, String name, String literal) {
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

} //NatureMetadonnee
