package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Declenchement Saisie</b></em>'.
 * Whether the capture starts on entering or on leaving an object.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getDeclenchementSaisie()
 * @model
 * @generated
 */
public enum DeclenchementSaisie implements Enumerator {
	/**
	 * The '<em><b>Entree</b></em>' literal object.
	 * @generated
	 */
	ENTREE(0, "entree", "entree"),

	/**
	 * The '<em><b>Sortie</b></em>' literal object.
	 * @generated
	 */
	SORTIE(1, "sortie", "sortie");

	/**
	 * The '<em><b>Entree</b></em>' literal value.
	 * @model name="entree"
	 * @generated
	 */
	public static final int ENTREE_VALUE = 0;

	/**
	 * The '<em><b>Sortie</b></em>' literal value.
	 * @model name="sortie"
	 * @generated
	 */
	public static final int SORTIE_VALUE = 1;

	/**
	 * An array of all the '<em><b>Declenchement Saisie</b></em>' enumerators.
	 * @generated
	 */
	private static final DeclenchementSaisie[] VALUES_ARRAY = new DeclenchementSaisie[] { ENTREE, SORTIE };

	/**
	 * A public read-only list of all the '<em><b>Declenchement Saisie</b></em>' enumerators.
	 * @generated
	 */
	public static final List<DeclenchementSaisie> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Declenchement Saisie</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static DeclenchementSaisie get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeclenchementSaisie result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Declenchement Saisie</b></em>' literal with the specified name.
	 * @generated
	 */
	public static DeclenchementSaisie getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeclenchementSaisie result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Declenchement Saisie</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static DeclenchementSaisie get(int value) {
		switch (value) {
			case ENTREE_VALUE: return ENTREE;
			case SORTIE_VALUE: return SORTIE;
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
	private DeclenchementSaisie(int value, String name, String literal) {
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

} //DeclenchementSaisie
