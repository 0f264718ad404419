package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeChampOptionnel</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getTypeChampOptionnel()
 * @model
 * @generated
 */
public enum TypeChampOptionnel implements Enumerator {
	X(0, "X", "X"),

	Y(1, "Y", "Y"),

	INDIVIDU(2, "INDIVIDU", "INDIVIDU"),

	PARCELLE(3, "PARCELLE", "PARCELLE"),

	SOUS_BLOC(4, "SOUS_BLOC", "SOUS_BLOC"),

	BLOC(5, "BLOC", "BLOC"),

	DISPOSITIF(6, "DISPOSITIF", "DISPOSITIF"),

	TRAITEMENT(7, "TRAITEMENT", "TRAITEMENT"),

	MODALITES(8, "MODALITES", "MODALITES");

	public static final int X_VALUE = 0;

	public static final int Y_VALUE = 1;

	public static final int INDIVIDU_VALUE = 2;

	public static final int PARCELLE_VALUE = 3;

	public static final int SOUS_BLOC_VALUE = 4;

	public static final int BLOC_VALUE = 5;

	public static final int DISPOSITIF_VALUE = 6;

	public static final int TRAITEMENT_VALUE = 7;

	public static final int MODALITES_VALUE = 8;

	private static final TypeChampOptionnel[] VALUES_ARRAY =
		new TypeChampOptionnel[] {
			X,
			Y,
			INDIVIDU,
			PARCELLE,
			SOUS_BLOC,
			BLOC,
			DISPOSITIF,
			TRAITEMENT,
			MODALITES,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeChampOptionnel</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeChampOptionnel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeChampOptionnel get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeChampOptionnel result = VALUES_ARRAY[i];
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
	public static TypeChampOptionnel getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeChampOptionnel result = VALUES_ARRAY[i];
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
	public static TypeChampOptionnel get(int value) {
		switch (value) {
			case X_VALUE: return X;
			case Y_VALUE: return Y;
			case INDIVIDU_VALUE: return INDIVIDU;
			case PARCELLE_VALUE: return PARCELLE;
			case SOUS_BLOC_VALUE: return SOUS_BLOC;
			case BLOC_VALUE: return BLOC;
			case DISPOSITIF_VALUE: return DISPOSITIF;
			case TRAITEMENT_VALUE: return TRAITEMENT;
			case MODALITES_VALUE: return MODALITES;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeChampOptionnel(int value, String name, String literal) {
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

} //TypeChampOptionnel
