package fr.lanvatia.adonis.modeleMetier.graphique;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ModeRepresentation</b></em>',
 * and utility methods for working with them.
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getModeRepresentation()
 * @model
 * @generated
 */
public enum ModeRepresentation implements Enumerator {
	SCHEMATIQUE(0, "SCHEMATIQUE", "SCHEMATIQUE"),

	REEL(1, "REEL", "REEL");

	public static final int SCHEMATIQUE_VALUE = 0;

	public static final int REEL_VALUE = 1;

	private static final ModeRepresentation[] VALUES_ARRAY =
		new ModeRepresentation[] {
			SCHEMATIQUE,
			REEL,
		};

	/**
	 * A public read-only list of all the '<em><b>ModeRepresentation</b></em>' enumerators.
	 * @generated
	 */
	public static final List<ModeRepresentation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or null.
	 * @generated
	 */
	public static ModeRepresentation get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModeRepresentation result = VALUES_ARRAY[i];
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
	public static ModeRepresentation getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModeRepresentation result = VALUES_ARRAY[i];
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
	public static ModeRepresentation get(int value) {
		switch (value) {
			case SCHEMATIQUE_VALUE: return SCHEMATIQUE;
			case REEL_VALUE: return REEL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModeRepresentation(int value, String name, String literal) {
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

} //ModeRepresentation
