package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Statut Saisie</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage#getStatutSaisie()
 * @model
 * @generated
 */
public enum StatutSaisie implements Enumerator {
    /**
     * The '<em><b>Non Commencee</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NON_COMMENCEE_VALUE
     * @generated
     * @ordered
     */
    NON_COMMENCEE(0, "nonCommencee", "nonCommencee"),

    /**
     * The '<em><b>En Cours</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #EN_COURS_VALUE
     * @generated
     * @ordered
     */
    EN_COURS(1, "enCours", "enCours"),

    /**
     * The '<em><b>Supspendue</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SUPSPENDUE_VALUE
     * @generated
     * @ordered
     */
    SUPSPENDUE(2, "supspendue", "supspendue"),

    /**
     * The '<em><b>Terminee</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TERMINEE_VALUE
     * @generated
     * @ordered
     */
    TERMINEE(3, "terminee", "terminee"),

    /**
     * The '<em><b>Abandonee</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ABANDONEE_VALUE
     * @generated
     * @ordered
     */
    ABANDONEE(4, "abandonee", "abandonee"),

    /**
     * The '<em><b>Dechargee Pc</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DECHARGEE_PC_VALUE
     * @generated
     * @ordered
     */
    DECHARGEE_PC(5, "dechargeePc", "dechargeePc"),

    /**
     * The '<em><b>Fusionnee</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FUSIONNEE_VALUE
     * @generated
     * @ordered
     */
    FUSIONNEE(6, "fusionnee", "fusionnee"),

    /**
     * The '<em><b>Importee</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IMPORTEE_VALUE
     * @generated
     * @ordered
     */
    IMPORTEE(7, "importee", "importee");

    /**
     * The '<em><b>Non Commencee</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NON_COMMENCEE
     * @model name="nonCommencee"
     * @generated
     * @ordered
     */
    public static final int NON_COMMENCEE_VALUE = 0;

    /**
     * The '<em><b>En Cours</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #EN_COURS
     * @model name="enCours"
     * @generated
     * @ordered
     */
    public static final int EN_COURS_VALUE = 1;

    /**
     * The '<em><b>Supspendue</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SUPSPENDUE
     * @model name="supspendue"
     * @generated
     * @ordered
     */
    public static final int SUPSPENDUE_VALUE = 2;

    /**
     * The '<em><b>Terminee</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TERMINEE
     * @model name="terminee"
     * @generated
     * @ordered
     */
    public static final int TERMINEE_VALUE = 3;

    /**
     * The '<em><b>Abandonee</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ABANDONEE
     * @model name="abandonee"
     * @generated
     * @ordered
     */
    public static final int ABANDONEE_VALUE = 4;

    /**
     * The '<em><b>Dechargee Pc</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DECHARGEE_PC
     * @model name="dechargeePc"
     * @generated
     * @ordered
     */
    public static final int DECHARGEE_PC_VALUE = 5;

    /**
     * The '<em><b>Fusionnee</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FUSIONNEE
     * @model name="fusionnee"
     * @generated
     * @ordered
     */
    public static final int FUSIONNEE_VALUE = 6;

    /**
     * The '<em><b>Importee</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IMPORTEE
     * @model name="importee"
     * @generated
     * @ordered
     */
    public static final int IMPORTEE_VALUE = 7;

    /**
     * An array of all the '<em><b>Statut Saisie</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final StatutSaisie[] VALUES_ARRAY =
        new StatutSaisie[] {
            NON_COMMENCEE,
            EN_COURS,
            SUPSPENDUE,
            TERMINEE,
            ABANDONEE,
            DECHARGEE_PC,
            FUSIONNEE,
            IMPORTEE,
        };

    /**
     * A public read-only list of all the '<em><b>Statut Saisie</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<StatutSaisie> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Statut Saisie</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static StatutSaisie get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            StatutSaisie result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Statut Saisie</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static StatutSaisie getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            StatutSaisie result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Statut Saisie</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static StatutSaisie get(int value) {
        switch (value) {
            case NON_COMMENCEE_VALUE: return NON_COMMENCEE;
            case EN_COURS_VALUE: return EN_COURS;
            case SUPSPENDUE_VALUE: return SUPSPENDUE;
            case TERMINEE_VALUE: return TERMINEE;
            case ABANDONEE_VALUE: return ABANDONEE;
            case DECHARGEE_PC_VALUE: return DECHARGEE_PC;
            case FUSIONNEE_VALUE: return FUSIONNEE;
            case IMPORTEE_VALUE: return IMPORTEE;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private StatutSaisie(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the enumerator.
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
    
} //StatutSaisie
