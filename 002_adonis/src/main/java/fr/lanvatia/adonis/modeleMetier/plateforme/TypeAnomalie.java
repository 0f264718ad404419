package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeAnomalie</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getTypeAnomalie()
 * @model
 * @generated
 */
public enum TypeAnomalie implements Enumerator {
	INDIVIDU_MANQUANT(0, "INDIVIDU_MANQUANT", "INDIVIDU_MANQUANT"),

	TRAITEMENT_NON_SPATIALISE(1, "TRAITEMENT_NON_SPATIALISE", "TRAITEMENT_NON_SPATIALISE"),

	INDIVIDU_NON_CONTROLE(2, "INDIVIDU_NON_CONTROLE", "INDIVIDU_NON_CONTROLE"),

	PU_NON_CONTROLE(3, "PU_NON_CONTROLE", "PU_NON_CONTROLE"),

	INDIVIDU_MAUVAIS_TRAITEMENT(4, "INDIVIDU_MAUVAIS_TRAITEMENT", "INDIVIDU_MAUVAIS_TRAITEMENT"),

	INDIVIDU_DEJA_UTILISE(5, "INDIVIDU_DEJA_UTILISE", "INDIVIDU_DEJA_UTILISE");

	public static final int INDIVIDU_MANQUANT_VALUE = 0;

	public static final int TRAITEMENT_NON_SPATIALISE_VALUE = 1;

	public static final int INDIVIDU_NON_CONTROLE_VALUE = 2;

	public static final int PU_NON_CONTROLE_VALUE = 3;

	public static final int INDIVIDU_MAUVAIS_TRAITEMENT_VALUE = 4;

	public static final int INDIVIDU_DEJA_UTILISE_VALUE = 5;

	private static final TypeAnomalie[] VALUES_ARRAY =
		new TypeAnomalie[] {
			INDIVIDU_MANQUANT,
			TRAITEMENT_NON_SPATIALISE,
			INDIVIDU_NON_CONTROLE,
			PU_NON_CONTROLE,
			INDIVIDU_MAUVAIS_TRAITEMENT,
			INDIVIDU_DEJA_UTILISE,
		};

	/**
	 * A public read-only list of all the '<em><b>TypeAnomalie</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeAnomalie> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static TypeAnomalie get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeAnomalie result = VALUES_ARRAY[i];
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
	public static TypeAnomalie getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeAnomalie result = VALUES_ARRAY[i];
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
	public static TypeAnomalie get(int value) {
		switch (value) {
			case INDIVIDU_MANQUANT_VALUE: return INDIVIDU_MANQUANT;
			case TRAITEMENT_NON_SPATIALISE_VALUE: return TRAITEMENT_NON_SPATIALISE;
			case INDIVIDU_NON_CONTROLE_VALUE: return INDIVIDU_NON_CONTROLE;
			case PU_NON_CONTROLE_VALUE: return PU_NON_CONTROLE;
			case INDIVIDU_MAUVAIS_TRAITEMENT_VALUE: return INDIVIDU_MAUVAIS_TRAITEMENT;
			case INDIVIDU_DEJA_UTILISE_VALUE: return INDIVIDU_DEJA_UTILISE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeAnomalie(int value, String name, String literal) {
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

} //TypeAnomalie
