package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Fonctionnalite</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum Fonctionnalite implements Enumerator {
	/**
	 * The '<em><b>Niv Inf Vgen</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NIV_INF_VGEN_VALUE
	 * @generated
	 * @ordered
	 */
	NIV_INF_VGEN(0, "nivInfVgen", "nivInfVgen"),

	/**
	 * The '<em><b>Niv Sup Vgen</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NIV_SUP_VGEN_VALUE
	 * @generated
	 * @ordered
	 */
	NIV_SUP_VGEN(1, "nivSupVgen", "nivSupVgen"),

	/**
	 * The '<em><b>Toggle Onglet</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TOGGLE_ONGLET_VALUE
	 * @generated
	 * @ordered
	 */
	TOGGLE_ONGLET(2, "toggleOnglet", "toggleOnglet"),

	/**
	 * The '<em><b>Open Meta</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OPEN_META_VALUE
	 * @generated
	 * @ordered
	 */
	OPEN_META(3, "openMeta", "openMeta"),

	/**
	 * The '<em><b>Switch Chemin</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_CHEMIN_VALUE
	 * @generated
	 * @ordered
	 */
	SWITCH_CHEMIN(4, "switchChemin", "switchChemin"),

	/**
	 * The '<em><b>Switch Saisie</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_SAISIE_VALUE
	 * @generated
	 * @ordered
	 */
	SWITCH_SAISIE(5, "switchSaisie", "switchSaisie"),

	/**
	 * The '<em><b>Acq Semiauto</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACQ_SEMIAUTO_VALUE
	 * @generated
	 * @ordered
	 */
	ACQ_SEMIAUTO(6, "acqSemiauto", "acqSemiauto"),

	/**
	 * The '<em><b>Switch Rfid</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_RFID_VALUE
	 * @generated
	 * @ordered
	 */
	SWITCH_RFID(7, "switchRfid", "switchRfid"),

	/**
	 * The '<em><b>Switch Codebarre</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_CODEBARRE_VALUE
	 * @generated
	 * @ordered
	 */
	SWITCH_CODEBARRE(8, "switchCodebarre", "switchCodebarre"),

	/**
	 * The '<em><b>Show Map</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_MAP_VALUE
	 * @generated
	 * @ordered
	 */
	SHOW_MAP(9, "showMap", "showMap"),

	/**
	 * The '<em><b>Show Saisie</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_SAISIE_VALUE
	 * @generated
	 * @ordered
	 */
	SHOW_SAISIE(10, "showSaisie", "showSaisie"),

	/**
	 * The '<em><b>Show Stats</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_STATS_VALUE
	 * @generated
	 * @ordered
	 */
	SHOW_STATS(11, "showStats", "showStats"),

	/**
	 * The '<em><b>Susp Saisie</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUSP_SAISIE_VALUE
	 * @generated
	 * @ordered
	 */
	SUSP_SAISIE(12, "suspSaisie", "suspSaisie");

	/**
	 * The '<em><b>Niv Inf Vgen</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NIV_INF_VGEN
	 * @model name="nivInfVgen"
	 * @generated
	 * @ordered
	 */
	public static final int NIV_INF_VGEN_VALUE = 0;

	/**
	 * The '<em><b>Niv Sup Vgen</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NIV_SUP_VGEN
	 * @model name="nivSupVgen"
	 * @generated
	 * @ordered
	 */
	public static final int NIV_SUP_VGEN_VALUE = 1;

	/**
	 * The '<em><b>Toggle Onglet</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TOGGLE_ONGLET
	 * @model name="toggleOnglet"
	 * @generated
	 * @ordered
	 */
	public static final int TOGGLE_ONGLET_VALUE = 2;

	/**
	 * The '<em><b>Open Meta</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #OPEN_META
	 * @model name="openMeta"
	 * @generated
	 * @ordered
	 */
	public static final int OPEN_META_VALUE = 3;

	/**
	 * The '<em><b>Switch Chemin</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_CHEMIN
	 * @model name="switchChemin"
	 * @generated
	 * @ordered
	 */
	public static final int SWITCH_CHEMIN_VALUE = 4;

	/**
	 * The '<em><b>Switch Saisie</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_SAISIE
	 * @model name="switchSaisie"
	 * @generated
	 * @ordered
	 */
	public static final int SWITCH_SAISIE_VALUE = 5;

	/**
	 * The '<em><b>Acq Semiauto</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACQ_SEMIAUTO
	 * @model name="acqSemiauto"
	 * @generated
	 * @ordered
	 */
	public static final int ACQ_SEMIAUTO_VALUE = 6;

	/**
	 * The '<em><b>Switch Rfid</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_RFID
	 * @model name="switchRfid"
	 * @generated
	 * @ordered
	 */
	public static final int SWITCH_RFID_VALUE = 7;

	/**
	 * The '<em><b>Switch Codebarre</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SWITCH_CODEBARRE
	 * @model name="switchCodebarre"
	 * @generated
	 * @ordered
	 */
	public static final int SWITCH_CODEBARRE_VALUE = 8;

	/**
	 * The '<em><b>Show Map</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_MAP
	 * @model name="showMap"
	 * @generated
	 * @ordered
	 */
	public static final int SHOW_MAP_VALUE = 9;

	/**
	 * The '<em><b>Show Saisie</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_SAISIE
	 * @model name="showSaisie"
	 * @generated
	 * @ordered
	 */
	public static final int SHOW_SAISIE_VALUE = 10;

	/**
	 * The '<em><b>Show Stats</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_STATS
	 * @model name="showStats"
	 * @generated
	 * @ordered
	 */
	public static final int SHOW_STATS_VALUE = 11;

	/**
	 * The '<em><b>Susp Saisie</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUSP_SAISIE
	 * @model name="suspSaisie"
	 * @generated
	 * @ordered
	 */
	public static final int SUSP_SAISIE_VALUE = 12;

	/**
	 * An array of all the '<em><b>Fonctionnalite</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final Fonctionnalite[] VALUES_ARRAY =
		new Fonctionnalite[] {
			NIV_INF_VGEN,
			NIV_SUP_VGEN,
			TOGGLE_ONGLET,
			OPEN_META,
			SWITCH_CHEMIN,
			SWITCH_SAISIE,
			ACQ_SEMIAUTO,
			SWITCH_RFID,
			SWITCH_CODEBARRE,
			SHOW_MAP,
			SHOW_SAISIE,
			SHOW_STATS,
			SUSP_SAISIE,
		};

	/**
	 * A public read-only list of all the '<em><b>Fonctionnalite</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<Fonctionnalite> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Fonctionnalite</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static Fonctionnalite get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Fonctionnalite result = VALUES_ARRAY[i];

			if (result.toString().equals(literal)) {
				return result;
			}
		}

		return null;
	}

	/**
	 * Returns the '<em><b>Fonctionnalite</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static Fonctionnalite getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Fonctionnalite result = VALUES_ARRAY[i];

			if (result.getName().equals(name)) {
				return result;
			}
		}

		return null;
	}

	/**
	 * Returns the '<em><b>Fonctionnalite</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static Fonctionnalite get(int value) {
		switch (value) {
			case NIV_INF_VGEN_VALUE: return NIV_INF_VGEN;
			case NIV_SUP_VGEN_VALUE: return NIV_SUP_VGEN;
			case TOGGLE_ONGLET_VALUE: return TOGGLE_ONGLET;
			case OPEN_META_VALUE: return OPEN_META;
			case SWITCH_CHEMIN_VALUE: return SWITCH_CHEMIN;
			case SWITCH_SAISIE_VALUE: return SWITCH_SAISIE;
			case ACQ_SEMIAUTO_VALUE: return ACQ_SEMIAUTO;
			case SWITCH_RFID_VALUE: return SWITCH_RFID;
			case SWITCH_CODEBARRE_VALUE: return SWITCH_CODEBARRE;
			case SHOW_MAP_VALUE: return SHOW_MAP;
			case SHOW_SAISIE_VALUE: return SHOW_SAISIE;
			case SHOW_STATS_VALUE: return SHOW_STATS;
			case SUSP_SAISIE_VALUE: return SUSP_SAISIE;
		}
		return null;
	}

	/**
	 * The literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal.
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
	private Fonctionnalite(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int.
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the string representation of the enumerator.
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
	
} //Fonctionnalite
