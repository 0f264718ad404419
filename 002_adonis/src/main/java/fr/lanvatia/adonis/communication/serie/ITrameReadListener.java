/*
 * Callbacks for serial reading: newTrame gets each frame read, errorSerial an error message.
 */
package fr.lanvatia.adonis.communication.serie;

public interface ITrameReadListener {

	void newTrame(String trameString);

	void errorSerial(String currentError);

}
