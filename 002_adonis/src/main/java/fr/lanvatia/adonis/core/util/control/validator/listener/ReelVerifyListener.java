/*
 * Verify listener that accepts an edit only when AdonisTypeUtil.isReel accepts the resulting text.
 * Only the decoration constructor sets the error message.
 */
package fr.lanvatia.adonis.core.util.control.validator.listener;

import fr.lanvatia.adonis.core.util.AdonisTypeUtil;

import org.eclipse.jface.fieldassist.ControlDecoration;

public final class ReelVerifyListener extends AdonisTextVerifyListener {
	
	public ReelVerifyListener() {
	}

	public ReelVerifyListener(ControlDecoration parentControl) {
		super(parentControl);
		this.setErrorMessage("Merci de saisie une valeur réelle!");
	}

	public boolean isValid(String inputToValidate) {
		return  AdonisTypeUtil.isReel(inputToValidate);
	}

}
