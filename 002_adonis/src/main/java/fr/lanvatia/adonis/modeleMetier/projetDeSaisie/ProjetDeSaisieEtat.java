package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Projet De Saisie Etat</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public enum ProjetDeSaisieEtat implements Enumerator {
    /**
     * The '<em><b>En Creation</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #EN_CREATION_VALUE
     * @generated
     * @ordered
     */
    EN_CREATION(0, "enCreation", "enCreation"),

    /**
     * The '<em><b>Transferer</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TRANSFERER_VALUE
     * @generated
     * @ordered
     */
    TRANSFERER(1, "transferer", "transferer"),

    /**
     * The '<em><b>ACorriger</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #ACORRIGER_VALUE
     * @generated
     * @ordered
     */
    ACORRIGER(2, "aCorriger", "aCorriger"),

    /**
     * The '<em><b>Improvise</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #IMPROVISE_VALUE
     * @generated
     * @ordered
     */
    IMPROVISE(3, "improvise", "improvise");

    /**
     * The '<em><b>En Creation</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #EN_CREATION
     * @model name="enCreation"
     * @generated
     * @ordered
     */
    public static final int EN_CREATION_VALUE = 0;

    /**
     * The '<em><b>Transferer</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #TRANSFERER
     * @model name="transferer"
     * @generated
     * @ordered
     */
    public static final int TRANSFERER_VALUE = 1;

    /**
     * The '<em><b>ACorriger</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #ACORRIGER
     * @model name="aCorriger"
     * @generated
     * @ordered
     */
    public static final int ACORRIGER_VALUE = 2;

    /**
     * The '<em><b>Improvise</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #IMPROVISE
     * @model name="improvise"
     * @generated
     * @ordered
     */
    public static final int IMPROVISE_VALUE = 3;

    /**
     * An array of all the '<em><b>Projet De Saisie Etat</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private static final ProjetDeSaisieEtat[] VALUES_ARRAY = new ProjetDeSaisieEtat[] { EN_CREATION,
            TRANSFERER, ACORRIGER, IMPROVISE, };

    /**
     * A public read-only list of all the '<em><b>Projet De Saisie Etat</b></em>
     * ' enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final List<ProjetDeSaisieEtat> VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Projet De Saisie Etat</b></em>' literal with the
     * specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param literal
     *            the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ProjetDeSaisieEtat get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final ProjetDeSaisieEtat result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Projet De Saisie Etat</b></em>' literal with the
     * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param name
     *            the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ProjetDeSaisieEtat getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final ProjetDeSaisieEtat result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Projet De Saisie Etat</b></em>' literal with the
     * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static ProjetDeSaisieEtat get(final int value) {
        switch (value) {
        case EN_CREATION_VALUE:
            return EN_CREATION;
        case TRANSFERER_VALUE:
            return TRANSFERER;
        case ACORRIGER_VALUE:
            return ACORRIGER;
        case IMPROVISE_VALUE:
            return IMPROVISE;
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
     * The name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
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
     * Only this class can construct instances. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    private ProjetDeSaisieEtat(final int value, final String name, final String literal) {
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
     * Returns the literal of the enumerator. <!-- begin-user-doc --> <!--
     * end-user-doc -->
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
    @Override
    public String toString() {
        return literal;
    }

} // ProjetDeSaisieEtat
