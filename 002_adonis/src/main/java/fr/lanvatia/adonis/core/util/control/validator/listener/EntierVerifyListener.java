/*
 * Verify listener that accepts an edit only when AdonisTypeUtil.isEntier accepts the resulting
 * text. Only the decoration constructor sets the error message.
 */
package fr.lanvatia.adonis.core.util.control.validator.listener;

import fr.lanvatia.adonis.core.util.AdonisTypeUtil;

import org.eclipse.jface.fieldassist.ControlDecoration;

public final class EntierVerifyListener extends AdonisTextVerifyListener {
	
	public EntierVerifyListener() {
	}

	public EntierVerifyListener(ControlDecoration deco) {
		super(deco);
		this.setErrorMessage("Merci de saisir une valeur entiere!");
	}

	public boolean isValid(String inputToValidate) {
		return  AdonisTypeUtil.isEntier(inputToValidate);
	}

}
