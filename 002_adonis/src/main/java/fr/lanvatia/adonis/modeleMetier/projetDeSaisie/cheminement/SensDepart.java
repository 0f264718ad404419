package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Sens Depart</b></em>'.
 * First direction taken from the starting corner.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getSensDepart()
 * @model
 * @generated
 */
public enum SensDepart implements Enumerator {
	/**
	 * The '<em><b>Aucun</b></em>' literal object.
	 * @generated
	 */
	AUCUN(0, "aucun", "aucun"),

	/**
	 * The '<em><b>Gauche Droite</b></em>' literal object.
	 * @generated
	 */
	GAUCHE_DROITE(1, "gaucheDroite", "gaucheDroite"),

	/**
	 * The '<em><b>Droite Gauche</b></em>' literal object.
	 * @generated
	 */
	DROITE_GAUCHE(2, "droiteGauche", "droiteGauche"),

	/**
	 * The '<em><b>Bas Haut</b></em>' literal object.
	 * @generated
	 */
	BAS_HAUT(3, "basHaut", "basHaut"),

	/**
	 * The '<em><b>Haut Bas</b></em>' literal object.
	 * @generated
	 */
	HAUT_BAS(4, "hautBas", "hautBas");

	/**
	 * The '<em><b>Aucun</b></em>' literal value.
	 * @model name="aucun"
	 * @generated
	 */
	public static final int AUCUN_VALUE = 0;

	/**
	 * The '<em><b>Gauche Droite</b></em>' literal value.
	 * @model name="gaucheDroite"
	 * @generated
	 */
	public static final int GAUCHE_DROITE_VALUE = 1;

	/**
	 * The '<em><b>Droite Gauche</b></em>' literal value.
	 * @model name="droiteGauche"
	 * @generated
	 */
	public static final int DROITE_GAUCHE_VALUE = 2;

	/**
	 * The '<em><b>Bas Haut</b></em>' literal value.
	 * @model name="basHaut"
	 * @generated
	 */
	public static final int BAS_HAUT_VALUE = 3;

	/**
	 * The '<em><b>Haut Bas</b></em>' literal value.
	 * @model name="hautBas"
	 * @generated
	 */
	public static final int HAUT_BAS_VALUE = 4;

	/**
	 * An array of all the '<em><b>Sens Depart</b></em>' enumerators.
	 * @generated
	 */
	private static final SensDepart[] VALUES_ARRAY = new SensDepart[] { AUCUN, GAUCHE_DROITE, DROITE_GAUCHE, BAS_HAUT, HAUT_BAS };

	/**
	 * A public read-only list of all the '<em><b>Sens Depart</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SensDepart> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Sens Depart</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static SensDepart get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SensDepart result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sens Depart</b></em>' literal with the specified name.
	 * @generated
	 */
	public static SensDepart getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SensDepart result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sens Depart</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static SensDepart get(int value) {
		switch (value) {
			case AUCUN_VALUE: return AUCUN;
			case GAUCHE_DROITE_VALUE: return GAUCHE_DROITE;
			case DROITE_GAUCHE_VALUE: return DROITE_GAUCHE;
			case BAS_HAUT_VALUE: return BAS_HAUT;
			case HAUT_BAS_VALUE: return HAUT_BAS;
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
	private SensDepart(int value, String name, String literal) {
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

} //SensDepart
