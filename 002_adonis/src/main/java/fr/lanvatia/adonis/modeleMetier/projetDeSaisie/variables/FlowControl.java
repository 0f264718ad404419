package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Flow Control</b></em>'.
 * Serial-port flow control setting.
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage#getFlowControl()
 * @model
 * @generated
 */
public enum FlowControl implements Enumerator {
	/**
	 * The '<em><b>None</b></em>' literal object.
	 * @generated
	 */
	NONE(0, "none", "none"),

	/**
	 * The '<em><b>Xonxoff</b></em>' literal object.
	 * @generated
	 */
	XONXOFF(1, "xonxoff", "xonxoff"),

	/**
	 * The '<em><b>Rtscts</b></em>' literal object.
	 * @generated
	 */
	RTSCTS(2, "rtscts", "rtscts");

	/**
	 * The '<em><b>None</b></em>' literal value.
	 * @model name="none"
	 * @generated
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>Xonxoff</b></em>' literal value.
	 * @model name="xonxoff"
	 * @generated
	 */
	public static final int XONXOFF_VALUE = 1;

	/**
	 * The '<em><b>Rtscts</b></em>' literal value.
	 * @model name="rtscts"
	 * @generated
	 */
	public static final int RTSCTS_VALUE = 2;

	/**
	 * An array of all the '<em><b>Flow Control</b></em>' enumerators.
	 * @generated
	 */
	private static final FlowControl[] VALUES_ARRAY = new FlowControl[] { NONE, XONXOFF, RTSCTS };

	/**
	 * A public read-only list of all the '<em><b>Flow Control</b></em>' enumerators.
	 * @generated
	 */
	public static final List<FlowControl> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Flow Control</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static FlowControl get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowControl result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Flow Control</b></em>' literal with the specified name.
	 * @generated
	 */
	public static FlowControl getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowControl result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Flow Control</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static FlowControl get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case XONXOFF_VALUE: return XONXOFF;
			case RTSCTS_VALUE: return RTSCTS;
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
	private FlowControl(int value, String name, String literal) {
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

} //FlowControl
