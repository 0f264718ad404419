/*
 * Verify listener that accepts an edit only when the whole resulting text matches the regular
 * expression given to setPattern.
 */
package fr.lanvatia.adonis.core.util.control.validator.listener;

import org.eclipse.jface.fieldassist.ControlDecoration;

public class StringPatternVerifyListener extends AdonisTextVerifyListener {

	//Expression régulière
	private String pattern;
	
	public StringPatternVerifyListener(ControlDecoration deco) {
		super(deco);
	}

	/**
	 * @return the pattern
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * @param pattern the pattern to set
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
		this.setErrorMessage("La valeur n'est pas conforme à l'expression régulière : " + pattern);
	}

	public boolean isValid(String inputToValidate) {
		// String.matches needs a full match, so "ab1" fails against "[a-z]+". setPattern must run
		// before the first non-empty edit, because a null pattern throws NullPointerException.
		return inputToValidate.matches(getPattern());
	}
	
}
