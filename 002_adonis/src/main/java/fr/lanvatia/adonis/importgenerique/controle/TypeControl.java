package fr.lanvatia.adonis.importgenerique.controle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Object for the validation of the import.
 *
 */
public class TypeControl {

    /**
     * Type of the TypeControl.
     *
     */
    public enum Type {
        STRING, INTEGER, FLOAT, DATE, BOOLEAN
    }

    /** Type of control. */
    private final Type type;

    /** Indicates if the field is required. */
    private boolean required;

    /** message to transfer */
    private String message;

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param mes message.
     */
    private void setMessage(String mes) {
        message = mes;
    }

    /**
     * Constructor.
     *
     * @param type type.
     * @param required is required.
     */
    public TypeControl(Type type, boolean required) {
        this.type = type;
        this.required = required;
    }

    /**
     * Validation.
     *
     * @param value value to be validate.
     * @return true if the value is valid, false otherwise..
     */
    public boolean validate(String value) {
        boolean isValide = false;
        // The message is reset on each call, so it only describes the latest validated value.
        setMessage("");
        // An optional column accepts a null or empty value before the type is looked at.
        if (!required && isEmpty(value)) {
            isValide = true;
        } else {
            switch (type) {
            case STRING: {
                isValide = !isEmpty(value);
                break;
            }

            case INTEGER: {
                isValide = !isEmpty(value) && isAnInteger(value);
                break;
            }

            case FLOAT: {
                isValide = !isEmpty(value) && isAFloat(value);
                break;
            }

            case BOOLEAN: {
                // An empty value passes here even when the column is required, unlike STRING,
                // INTEGER and FLOAT.
                isValide = isEmpty(value) || isABoolean(value) || isACodeEtat(value);
                break;
            }

            case DATE: {
                // Tries dd/MM/yyyy first, then a day-of-year number; the message left is from the
                // last check that ran.
                isValide = isEmpty(value) || isADate(value) || isACodeEtat(value);
                if (!isValide && !isADate(value)) {
                    isValide = isEmpty(value) || isADateQuantieme(value) || isACodeEtat(value);
                }
                break;
            }
            default: {
                isValide = true;
            }
            }
        }
        return isValide;
    }

    /**
     * Compute if a value is empty or not.
     *
     * @param value value to approve.
     * @return true if empty, false if not empty.
     */
    private boolean isEmpty(String value) {
        if ((value == null) || (value.isEmpty()))
            return true;
        else
            return false;
    }

    /**
     * @return the required
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * @param required the required to set.
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Compute if the value is a boolean or not.
     *
     * @param value value to approve.
     * @return true if the value is a boolean, false otherwise.
     */
    private boolean isABoolean(String value) {
        boolean isABoolean = true;
        if (!("oui".equalsIgnoreCase(value) || "non".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))) {
            // Any integer counts as a boolean, for example "1" or "0", besides oui, non, true and
            // false.
            isABoolean = isAnInteger(value);
            if (!isABoolean)
                setMessage("Valeur booléene invalide");
            else
                setMessage("");
        }
        return isABoolean;
    }

    /**
     * Compute if the value is an integer or not.
     *
     * @param value value to approve.
     * @return true if the value is an integer, false otherwise.
     */
    private boolean isAnInteger(String value) {
        boolean isAnInteger = true;
        try {
            // Accepts only what Integer parsing accepts: no spaces, no decimals, within the int
            // range.
            new Integer(value);
        } catch (NumberFormatException e) {
            setMessage("Valeur entière invalide");
            isAnInteger = false;
        }
        return isAnInteger;
    }

    /**
     * Compute if the value is a state code, i.e. a negative integer.
     *
     * @param value value to approve.
     * @return true if the value is a negative integer, false otherwise.
     */
    private boolean isACodeEtat(String value) {
        boolean isAnInteger = true;
        try {
            // A non-numeric value is not a state code, so the result is false in both cases.
            Integer i = new Integer(value);
            if (i.intValue() < 0)
                return true;
            else
                return false;

        } catch (NumberFormatException e) {
            isAnInteger = false;
        }
        return isAnInteger;
    }

    /**
     * Compute if the value is a float or not.
     *
     * @param value value to approve.
     * @return true if the value is a float, false otherwise.
     */
    private boolean isAFloat(String value) {
        boolean isAFloat = true;
        try {
            // Spaces and comma decimals are accepted: "1 234,5" is read as 1234.5.
            value = value.replace(" ", "").replace(",", ".");
            Float.parseFloat(value);
        } catch (NumberFormatException e) {
            setMessage("Valeur réelle invalide");
            isAFloat = false;
        }
        return isAFloat;
    }

    /**
     * Compute if the value is a date or not.
     *
     * @param value value to approve.
     * @return true if the value is a date, false otherwise.
     */
    private boolean isADate(String value) {
        boolean isADate = true;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range date such as 32/01/2020
            // still parses.
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            df.parse(value);
        } catch (ParseException e) {
            setMessage("Valeur date invalide, format date attendu dd/MM/yyyy");
            isADate = false;
        }
        return isADate;
    }

    /**
     * Compute if the value is a day of the year or not.
     *
     * @param value value to approve.
     * @return true if the value is a day of the year, false otherwise.
     */
    private boolean isADateQuantieme(String value) {
        boolean isADateQ = true;
        try {
            // Pattern "D" reads a day-of-year number such as "45"; leniency lets larger values
            // through too.
            DateFormat df = new SimpleDateFormat("D");
            df.parse(value);
        } catch (ParseException e) {
            setMessage("Valeur date invalide, format date attendu D");
            isADateQ = false;
        }
        return isADateQ;
    }
}
