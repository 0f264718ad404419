/*
 * Checked exception that carries only a message text.
 */
package fr.lanvatia.adonis.validation.services;

public class AdonisValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	public AdonisValidationException(String error){
		super(error);
	}
	
}
