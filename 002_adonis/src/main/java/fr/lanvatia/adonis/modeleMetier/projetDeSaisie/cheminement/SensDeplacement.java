package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Sens Deplacement</b></em>'.
 * Way a cheminement goes through the objects.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getSensDeplacement()
 * @model
 * @generated
 */
public enum SensDeplacement implements Enumerator {
	/**
	 * The '<em><b>Libre</b></em>' literal object.
	 * @generated
	 */
	LIBRE(0, "libre", "libre"),

	/**
	 * The '<em><b>Aller Simple</b></em>' literal object.
	 * @generated
	 */
	ALLER_SIMPLE(1, "allerSimple", "allerSimple"),

	/**
	 * The '<em><b>Aller Retour</b></em>' literal object.
	 * @generated
	 */
	ALLER_RETOUR(2, "allerRetour", "allerRetour"),

	/**
	 * The '<em><b>Serpentin</b></em>' literal object.
	 * @generated
	 */
	SERPENTIN(3, "serpentin", "serpentin"),

	/**
	 * The '<em><b>Demi Serpentin</b></em>' literal object.
	 * @generated
	 */
	DEMI_SERPENTIN(4, "demiSerpentin", "demiSerpentin"),

	/**
	 * The '<em><b>Graphique</b></em>' literal object.
	 * @generated
	 */
	GRAPHIQUE(5, "graphique", "graphique"),

	/**
	 * The '<em><b>Ordonnanceur</b></em>' literal object.
	 * @generated
	 */
	ORDONNANCEUR(6, "ordonnanceur", "ordonnanceur"),

	/**
	 * The '<em><b>Fichier Predefini</b></em>' literal object.
	 * @generated
	 */
	FICHIER_PREDEFINI(7, "fichierPredefini", "fichierPredefini");

	/**
	 * The '<em><b>Libre</b></em>' literal value.
	 * @model name="libre"
	 * @generated
	 */
	public static final int LIBRE_VALUE = 0;

	/**
	 * The '<em><b>Aller Simple</b></em>' literal value.
	 * @model name="allerSimple"
	 * @generated
	 */
	public static final int ALLER_SIMPLE_VALUE = 1;

	/**
	 * The '<em><b>Aller Retour</b></em>' literal value.
	 * @model name="allerRetour"
	 * @generated
	 */
	public static final int ALLER_RETOUR_VALUE = 2;

	/**
	 * The '<em><b>Serpentin</b></em>' literal value.
	 * @model name="serpentin"
	 * @generated
	 */
	public static final int SERPENTIN_VALUE = 3;

	/**
	 * The '<em><b>Demi Serpentin</b></em>' literal value.
	 * @model name="demiSerpentin"
	 * @generated
	 */
	public static final int DEMI_SERPENTIN_VALUE = 4;

	/**
	 * The '<em><b>Graphique</b></em>' literal value.
	 * @model name="graphique"
	 * @generated
	 */
	public static final int GRAPHIQUE_VALUE = 5;

	/**
	 * The '<em><b>Ordonnanceur</b></em>' literal value.
	 * @model name="ordonnanceur"
	 * @generated
	 */
	public static final int ORDONNANCEUR_VALUE = 6;

	/**
	 * The '<em><b>Fichier Predefini</b></em>' literal value.
	 * @model name="fichierPredefini"
	 * @generated
	 */
	public static final int FICHIER_PREDEFINI_VALUE = 7;

	/**
	 * An array of all the '<em><b>Sens Deplacement</b></em>' enumerators.
	 * @generated
	 */
	private static final SensDeplacement[] VALUES_ARRAY = new SensDeplacement[] { LIBRE, ALLER_SIMPLE, ALLER_RETOUR, SERPENTIN, DEMI_SERPENTIN, GRAPHIQUE, ORDONNANCEUR, FICHIER_PREDEFINI };

	/**
	 * A public read-only list of all the '<em><b>Sens Deplacement</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SensDeplacement> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Sens Deplacement</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static SensDeplacement get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SensDeplacement result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sens Deplacement</b></em>' literal with the specified name.
	 * @generated
	 */
	public static SensDeplacement getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SensDeplacement result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sens Deplacement</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static SensDeplacement get(int value) {
		switch (value) {
			case LIBRE_VALUE: return LIBRE;
			case ALLER_SIMPLE_VALUE: return ALLER_SIMPLE;
			case ALLER_RETOUR_VALUE: return ALLER_RETOUR;
			case SERPENTIN_VALUE: return SERPENTIN;
			case DEMI_SERPENTIN_VALUE: return DEMI_SERPENTIN;
			case GRAPHIQUE_VALUE: return GRAPHIQUE;
			case ORDONNANCEUR_VALUE: return ORDONNANCEUR;
			case FICHIER_PREDEFINI_VALUE: return FICHIER_PREDEFINI;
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
	private SensDeplacement(int value, String name, String literal) {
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

} //SensDeplacement
