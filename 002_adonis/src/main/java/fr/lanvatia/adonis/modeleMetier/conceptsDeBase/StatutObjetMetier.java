package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Statut Objet Metier</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getStatutObjetMetier()
 * @model
 * @generated
 */
public enum StatutObjetMetier implements Enumerator {
	/**
	 * The '<em><b>Represente</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	REPRESENTE(0,"represente","represente"),

	/**
	 * The '<em><b>Non Represente</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	NON_REPRESENTE(1,"nonRepresente","nonRepresente"),

	/**
	 * The '<em><b>Nouveau</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	NOUVEAU(2,"nouveau","nouveau"),

	/**
	 * The '<em><b>Decrit</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	DECRIT(3,"decrit","decrit"),

	/**
	 * The '<em><b>Non Decrit</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	NON_DECRIT(4,"nonDecrit","nonDecrit");

	/**
	 * The '<em><b>Represente</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Represente</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #REPRESENTE
	 * @model name="represente"
	 * @generated
	 * @ordered
	 */
	public static final int REPRESENTE_VALUE = 0;

	/**
	 * The '<em><b>Non Represente</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Non Represente</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #NON_REPRESENTE
	 * @model name="nonRepresente"
	 * @generated
	 * @ordered
	 */
	public static final int NON_REPRESENTE_VALUE = 1;

	/**
	 * The '<em><b>Nouveau</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Nouveau</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #NOUVEAU
	 * @model name="nouveau"
	 * @generated
	 * @ordered
	 */
	public static final int NOUVEAU_VALUE = 2;

	/**
	 * The '<em><b>Decrit</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Decrit</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DECRIT
	 * @model name="decrit"
	 * @generated
	 * @ordered
	 */
	public static final int DECRIT_VALUE = 3;

	/**
	 * The '<em><b>Non Decrit</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>Non Decrit</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #NON_DECRIT
	 * @model name="nonDecrit"
	 * @generated
	 * @ordered
	 */
	public static final int NON_DECRIT_VALUE = 4;

	/**
	 * An array of all the '<em><b>Statut Objet Metier</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final StatutObjetMetier[] VALUES_ARRAY =
		new StatutObjetMetier[] {
			REPRESENTE,
			NON_REPRESENTE,
			NOUVEAU,
			DECRIT,
			NON_DECRIT,
		};

	/**
	 * A public read-only list of all the '<em><b>Statut Objet Metier</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<StatutObjetMetier> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Statut Objet Metier</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static StatutObjetMetier get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatutObjetMetier result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Statut Objet Metier</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static StatutObjetMetier getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			StatutObjetMetier result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Statut Objet Metier</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static StatutObjetMetier get(int value) {
		switch (value) {
			case REPRESENTE_VALUE: return REPRESENTE;
			case NON_REPRESENTE_VALUE: return NON_REPRESENTE;
			case NOUVEAU_VALUE: return NOUVEAU;
			case DECRIT_VALUE: return DECRIT;
			case NON_DECRIT_VALUE: return NON_DECRIT;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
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
	private StatutObjetMetier(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //StatutObjetMetier
