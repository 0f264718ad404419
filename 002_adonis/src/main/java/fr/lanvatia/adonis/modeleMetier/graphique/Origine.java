package fr.lanvatia.adonis.modeleMetier.graphique;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Origine</b></em>', and utility methods for working with them. <!--
 * end-user-doc -->
 * 
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getOrigine()
 * @model
 * @generated
 */
public enum Origine implements Enumerator {
	/**
	 * The '<em><b>BAS DROITE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BAS_DROITE_VALUE
	 * @generated
	 * @ordered
	 */
	BAS_DROITE(0, "basDroite", "basDroite"),

	/**
	 * The '<em><b>BAS GAUCHE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BAS_GAUCHE_VALUE
	 * @generated
	 * @ordered
	 */
	BAS_GAUCHE(1, "basGauche", "basGauche"),

	/**
	 * The '<em><b>HAUT DROITE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #HAUT_DROITE_VALUE
	 * @generated
	 * @ordered
	 */
	HAUT_DROITE(2, "hautDroite", "hautDroite"),

	/**
	 * The '<em><b>HAUT GAUCHE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #HAUT_GAUCHE_VALUE
	 * @generated
	 * @ordered
	 */
	HAUT_GAUCHE(3, "hautGauche", "hautGauche");

	/**
	 * The '<em><b>BAS DROITE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BAS_DROITE
	 * @model name="basDroite"
	 * @generated
	 * @ordered
	 */
	public static final int BAS_DROITE_VALUE = 0;

	/**
	 * The '<em><b>BAS GAUCHE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #BAS_GAUCHE
	 * @model name="basGauche"
	 * @generated
	 * @ordered
	 */
	public static final int BAS_GAUCHE_VALUE = 1;

	/**
	 * The '<em><b>HAUT DROITE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #HAUT_DROITE
	 * @model name="hautDroite"
	 * @generated
	 * @ordered
	 */
	public static final int HAUT_DROITE_VALUE = 2;

	/**
	 * The '<em><b>HAUT GAUCHE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #HAUT_GAUCHE
	 * @model name="hautGauche"
	 * @generated
	 * @ordered
	 */
	public static final int HAUT_GAUCHE_VALUE = 3;

	/**
	 * An array of all the '<em><b>Origine</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final Origine[] VALUES_ARRAY = new Origine[] { BAS_DROITE,
			BAS_GAUCHE, HAUT_DROITE, HAUT_GAUCHE, };

	/**
	 * A public read-only list of all the '<em><b>Origine</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<Origine> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Origine</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static Origine get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Origine result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Origine</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static Origine getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Origine result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Origine</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static Origine get(int value) {
		switch (value) {
		case BAS_DROITE_VALUE:
			return BAS_DROITE;
		case BAS_GAUCHE_VALUE:
			return BAS_GAUCHE;
		case HAUT_DROITE_VALUE:
			return HAUT_DROITE;
		case HAUT_GAUCHE_VALUE:
			return HAUT_GAUCHE;
		}
		return null;
	}

	/**
	 * The literal value of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	private final String literal;

	/**
	 * Creates an instance of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private Origine(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		return literal;
	}

}
