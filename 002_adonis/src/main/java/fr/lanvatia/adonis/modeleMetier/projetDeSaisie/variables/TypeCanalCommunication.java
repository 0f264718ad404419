package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Type Canal Communication</b></em>'.
 * Channel through which a driver talks to its device.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage#getTypeCanalCommunication()
 * @model
 * @generated
 */
public enum TypeCanalCommunication implements Enumerator {
	/**
	 * The '<em><b>Rs232</b></em>' literal object.
	 * @generated
	 */
	RS232(0, "rs232", "rs232"),

	/**
	 * The '<em><b>Usb</b></em>' literal object.
	 * @generated
	 */
	USB(1, "usb", "usb"),

	/**
	 * The '<em><b>Bluetooth</b></em>' literal object.
	 * @generated
	 */
	BLUETOOTH(2, "bluetooth", "bluetooth");

	/**
	 * The '<em><b>Rs232</b></em>' literal value.
	 * @model name="rs232"
	 * @generated
	 */
	public static final int RS232_VALUE = 0;

	/**
	 * The '<em><b>Usb</b></em>' literal value.
	 * @model name="usb"
	 * @generated
	 */
	public static final int USB_VALUE = 1;

	/**
	 * The '<em><b>Bluetooth</b></em>' literal value.
	 * @model name="bluetooth"
	 * @generated
	 */
	public static final int BLUETOOTH_VALUE = 2;

	/**
	 * An array of all the '<em><b>Type Canal Communication</b></em>' enumerators.
	 * @generated
	 */
	private static final TypeCanalCommunication[] VALUES_ARRAY = new TypeCanalCommunication[] { RS232, USB, BLUETOOTH };

	/**
	 * A public read-only list of all the '<em><b>Type Canal Communication</b></em>' enumerators.
	 * @generated
	 */
	public static final List<TypeCanalCommunication> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Type Canal Communication</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static TypeCanalCommunication get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeCanalCommunication result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Canal Communication</b></em>' literal with the specified name.
	 * @generated
	 */
	public static TypeCanalCommunication getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeCanalCommunication result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Type Canal Communication</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static TypeCanalCommunication get(int value) {
		switch (value) {
			case RS232_VALUE: return RS232;
			case USB_VALUE: return USB;
			case BLUETOOTH_VALUE: return BLUETOOTH;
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
	private TypeCanalCommunication(int value, String name, String literal) {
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

} //TypeCanalCommunication
