package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CodeEtatPropagation</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getCodeEtatPropagation()
 * @model
 * @generated
 */
public enum CodeEtatPropagation implements Enumerator {
	AUCUN(0, "AUCUN", "AUCUN"),

	PARCELLE(1, "PARCELLE", "PARCELLE"),

	BLOC(2, "BLOC", "BLOC"),

	SOUS_BLOC(3, "SOUS_BLOC", "SOUS_BLOC"),

	DISPOSITIF(4, "DISPOSITIF", "DISPOSITIF"),

	PLATEFORME(5, "PLATEFORME", "PLATEFORME"),

	INDIVIDU(6, "INDIVIDU", "INDIVIDU");

	public static final int AUCUN_VALUE = 0;

	public static final int PARCELLE_VALUE = 1;

	public static final int BLOC_VALUE = 2;

	public static final int SOUS_BLOC_VALUE = 3;

	public static final int DISPOSITIF_VALUE = 4;

	public static final int PLATEFORME_VALUE = 5;

	public static final int INDIVIDU_VALUE = 6;

	private static final CodeEtatPropagation[] VALUES_ARRAY =
		new CodeEtatPropagation[] {
			AUCUN,
			PARCELLE,
			BLOC,
			SOUS_BLOC,
			DISPOSITIF,
			PLATEFORME,
			INDIVIDU,
		};

	/**
	 * A public read-only list of all the '<em><b>CodeEtatPropagation</b></em>' enumerators.
	 * @generated
	 */
	public static final List<CodeEtatPropagation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static CodeEtatPropagation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CodeEtatPropagation result = VALUES_ARRAY[i];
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
	public static CodeEtatPropagation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CodeEtatPropagation result = VALUES_ARRAY[i];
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
	public static CodeEtatPropagation get(int value) {
		switch (value) {
			case AUCUN_VALUE: return AUCUN;
			case PARCELLE_VALUE: return PARCELLE;
			case BLOC_VALUE: return BLOC;
			case SOUS_BLOC_VALUE: return SOUS_BLOC;
			case DISPOSITIF_VALUE: return DISPOSITIF;
			case PLATEFORME_VALUE: return PLATEFORME;
			case INDIVIDU_VALUE: return INDIVIDU;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CodeEtatPropagation(int value, String name, String literal) {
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

} //CodeEtatPropagation
