package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Point Depart</b></em>'.
 * Corner where a cheminement starts.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getPointDepart()
 * @model
 * @generated
 */
public enum PointDepart implements Enumerator {
	/**
	 * The '<em><b>Aucun</b></em>' literal object.
	 * @generated
	 */
	AUCUN(0, "aucun", "aucun"),

	/**
	 * The '<em><b>Bas Gauche</b></em>' literal object.
	 * @generated
	 */
	BAS_GAUCHE(1, "basGauche", "basGauche"),

	/**
	 * The '<em><b>Bas Droite</b></em>' literal object.
	 * @generated
	 */
	BAS_DROITE(2, "basDroite", "basDroite"),

	/**
	 * The '<em><b>Haut Gauche</b></em>' literal object.
	 * @generated
	 */
	HAUT_GAUCHE(3, "hautGauche", "hautGauche"),

	/**
	 * The '<em><b>Haut Droite</b></em>' literal object.
	 * @generated
	 */
	HAUT_DROITE(4, "hautDroite", "hautDroite");

	/**
	 * The '<em><b>Aucun</b></em>' literal value.
	 * @model name="aucun"
	 * @generated
	 */
	public static final int AUCUN_VALUE = 0;

	/**
	 * The '<em><b>Bas Gauche</b></em>' literal value.
	 * @model name="basGauche"
	 * @generated
	 */
	public static final int BAS_GAUCHE_VALUE = 1;

	/**
	 * The '<em><b>Bas Droite</b></em>' literal value.
	 * @model name="basDroite"
	 * @generated
	 */
	public static final int BAS_DROITE_VALUE = 2;

	/**
	 * The '<em><b>Haut Gauche</b></em>' literal value.
	 * @model name="hautGauche"
	 * @generated
	 */
	public static final int HAUT_GAUCHE_VALUE = 3;

	/**
	 * The '<em><b>Haut Droite</b></em>' literal value.
	 * @model name="hautDroite"
	 * @generated
	 */
	public static final int HAUT_DROITE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Point Depart</b></em>' enumerators.
	 * @generated
	 */
	private static final PointDepart[] VALUES_ARRAY = new PointDepart[] { AUCUN, BAS_GAUCHE, BAS_DROITE, HAUT_GAUCHE, HAUT_DROITE };

	/**
	 * A public read-only list of all the '<em><b>Point Depart</b></em>' enumerators.
	 * @generated
	 */
	public static final List<PointDepart> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Point Depart</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static PointDepart get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PointDepart result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Point Depart</b></em>' literal with the specified name.
	 * @generated
	 */
	public static PointDepart getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PointDepart result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Point Depart</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static PointDepart get(int value) {
		switch (value) {
			case AUCUN_VALUE: return AUCUN;
			case BAS_GAUCHE_VALUE: return BAS_GAUCHE;
			case BAS_DROITE_VALUE: return BAS_DROITE;
			case HAUT_GAUCHE_VALUE: return HAUT_GAUCHE;
			case HAUT_DROITE_VALUE: return HAUT_DROITE;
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
	private PointDepart(int value, String name, String literal) {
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

} //PointDepart
