package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Etat Dispositif</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum EtatDispositif implements Enumerator {
	/**
	 * The '<em><b>CREE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CREE_VALUE
	 * @generated
	 * @ordered
	 */
	CREE(0, "cree", "cree"),

	/**
	 * The '<em><b>SPATIALISE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SPATIALISE_VALUE
	 * @generated
	 * @ordered
	 */
	SPATIALISE(1, "spatialise", "spatialise"),

	/**
	 * The '<em><b>CONTROLE EN COURS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONTROLE_EN_COURS_VALUE
	 * @generated
	 * @ordered
	 */
	CONTROLE_EN_COURS(2, "controleEnCours", "controleEnCours"),

	/**
	 * The '<em><b>CONTROLE AVALIDER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONTROLE_AVALIDER_VALUE
	 * @generated
	 * @ordered
	 */
	CONTROLE_AVALIDER(3, "controleAValider", "controleAValider"),

	/**
	 * The '<em><b>SAISIE COORDONNEE EN COURS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_COORDONNEE_EN_COURS_VALUE
	 * @generated
	 * @ordered
	 */
	SAISIE_COORDONNEE_EN_COURS(4, "saisieCoordonneeEnCours", "saisieCoordonneeEnCours"),

	/**
	 * The '<em><b>SAISIE COORDONNEE AVALIDER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_COORDONNEE_AVALIDER_VALUE
	 * @generated
	 * @ordered
	 */
	SAISIE_COORDONNEE_AVALIDER(5, "saisieCoordonneeAValider", "saisieCoordonneeAValider"),

	/**
	 * The '<em><b>VALIDE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VALIDE_VALUE
	 * @generated
	 * @ordered
	 */
	VALIDE(6, "valide", "valide"),

	/**
	 * The '<em><b>DEVALIDE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEVALIDE_VALUE
	 * @generated
	 * @ordered
	 */
	DEVALIDE(7, "devalide", "devalide"),

	/**
	 * The '<em><b>VERROUILLE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VERROUILLE_VALUE
	 * @generated
	 * @ordered
	 */
	VERROUILLE(8, "verrouille", "verrouille"),

	/**
	 * The '<em><b>NON DEVERROUILLABLE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_DEVERROUILLABLE_VALUE
	 * @generated
	 * @ordered
	 */
	NON_DEVERROUILLABLE(9, "nonDeverrouillable", "nonDeverrouillable"),

	/**
	 * The '<em><b>DESACTIVE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DESACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	DESACTIVE(10, "desactive", "desactive");

	/**
	 * The '<em><b>CREE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CREE
	 * @model name="cree"
	 * @generated
	 * @ordered
	 */
	public static final int CREE_VALUE = 0;

	/**
	 * The '<em><b>SPATIALISE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SPATIALISE
	 * @model name="spatialise"
	 * @generated
	 * @ordered
	 */
	public static final int SPATIALISE_VALUE = 1;

	/**
	 * The '<em><b>CONTROLE EN COURS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONTROLE_EN_COURS
	 * @model name="controleEnCours"
	 * @generated
	 * @ordered
	 */
	public static final int CONTROLE_EN_COURS_VALUE = 2;

	/**
	 * The '<em><b>CONTROLE AVALIDER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONTROLE_AVALIDER
	 * @model name="controleAValider"
	 * @generated
	 * @ordered
	 */
	public static final int CONTROLE_AVALIDER_VALUE = 3;

	/**
	 * The '<em><b>SAISIE COORDONNEE EN COURS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_COORDONNEE_EN_COURS
	 * @model name="saisieCoordonneeEnCours"
	 * @generated
	 * @ordered
	 */
	public static final int SAISIE_COORDONNEE_EN_COURS_VALUE = 4;

	/**
	 * The '<em><b>SAISIE COORDONNEE AVALIDER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_COORDONNEE_AVALIDER
	 * @model name="saisieCoordonneeAValider"
	 * @generated
	 * @ordered
	 */
	public static final int SAISIE_COORDONNEE_AVALIDER_VALUE = 5;

	/**
	 * The '<em><b>VALIDE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VALIDE
	 * @model name="valide"
	 * @generated
	 * @ordered
	 */
	public static final int VALIDE_VALUE = 6;

	/**
	 * The '<em><b>DEVALIDE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DEVALIDE
	 * @model name="devalide"
	 * @generated
	 * @ordered
	 */
	public static final int DEVALIDE_VALUE = 7;

	/**
	 * The '<em><b>VERROUILLE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VERROUILLE
	 * @model name="verrouille"
	 * @generated
	 * @ordered
	 */
	public static final int VERROUILLE_VALUE = 8;

	/**
	 * The '<em><b>NON DEVERROUILLABLE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_DEVERROUILLABLE
	 * @model name="nonDeverrouillable"
	 * @generated
	 * @ordered
	 */
	public static final int NON_DEVERROUILLABLE_VALUE = 9;

	/**
	 * The '<em><b>DESACTIVE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DESACTIVE
	 * @model name="desactive"
	 * @generated
	 * @ordered
	 */
	public static final int DESACTIVE_VALUE = 10;

	/**
	 * An array of all the '<em><b>Etat Dispositif</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final EtatDispositif[] VALUES_ARRAY =
		new EtatDispositif[] {
			CREE,
			SPATIALISE,
			CONTROLE_EN_COURS,
			CONTROLE_AVALIDER,
			SAISIE_COORDONNEE_EN_COURS,
			SAISIE_COORDONNEE_AVALIDER,
			VALIDE,
			DEVALIDE,
			VERROUILLE,
			NON_DEVERROUILLABLE,
			DESACTIVE,
		};

	/**
	 * A public read-only list of all the '<em><b>Etat Dispositif</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<EtatDispositif> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Etat Dispositif</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EtatDispositif get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EtatDispositif result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Etat Dispositif</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EtatDispositif getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EtatDispositif result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Etat Dispositif</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EtatDispositif get(int value) {
		switch (value) {
			case CREE_VALUE: return CREE;
			case SPATIALISE_VALUE: return SPATIALISE;
			case CONTROLE_EN_COURS_VALUE: return CONTROLE_EN_COURS;
			case CONTROLE_AVALIDER_VALUE: return CONTROLE_AVALIDER;
			case SAISIE_COORDONNEE_EN_COURS_VALUE: return SAISIE_COORDONNEE_EN_COURS;
			case SAISIE_COORDONNEE_AVALIDER_VALUE: return SAISIE_COORDONNEE_AVALIDER;
			case VALIDE_VALUE: return VALIDE;
			case DEVALIDE_VALUE: return DEVALIDE;
			case VERROUILLE_VALUE: return VERROUILLE;
			case NON_DEVERROUILLABLE_VALUE: return NON_DEVERROUILLABLE;
			case DESACTIVE_VALUE: return DESACTIVE;
		}
		return null;	
	}

	/**
	 * The literal value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EtatDispositif(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value of the enumerator.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name of the enumerator.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal of the enumerator.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value of the enumerator.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //EtatDispositif
