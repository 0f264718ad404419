package fr.lanvatia.adonis.core.util.control.validator;

import fr.lanvatia.adonis.core.util.control.validator.listener.BackgroundFocusListener;
import fr.lanvatia.adonis.core.util.control.validator.listener.StringPatternVerifyListener;

import org.eclipse.swt.widgets.Composite;

/**
 * Field checked against a regular expression that the caller gives through setPattern().
 */
public class AdonisStringPatternValidator extends AbstractAdonisValidatorField {
	
	//Pattern qui sera utilisé pour valider la saisie
	private String pattern;
	
	//Le listener interceptant les events de type VerifyEvent
	private StringPatternVerifyListener strPattVerifListener;
	
	public AdonisStringPatternValidator(Composite parent, int style) {
		super(parent, style);
		// The field is still unset here, so this passes null. It relies on strPattVerifListener
		// already existing, because addListeners() ran in the super constructor.
		this.setPattern(pattern);
	}
	
	@Override
	public void addListeners() {
		// Kept in a field so that setPattern() can forward the expression to this listener.
		strPattVerifListener = new StringPatternVerifyListener(this.getDeco());
		this.getText().addVerifyListener(strPattVerifListener);
		this.getText().addFocusListener(new BackgroundFocusListener(this.getDeco()));
	}

	/**
	 * @param pattern the pattern to set
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
		// Throws NullPointerException if called before addListeners() has run.
		strPattVerifListener.setPattern(pattern);
	}

	/**
	 * @return the pattern
	 */
	public String getPattern() {
		return pattern;
	}
	
}
