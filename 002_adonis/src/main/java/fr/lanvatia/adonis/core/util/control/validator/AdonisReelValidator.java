/*
 * Builds a text field that refuses any edit failing ReelVerifyListener's real-number check and
 * clears its red error look when focus leaves.
 */
package fr.lanvatia.adonis.core.util.control.validator;

import fr.lanvatia.adonis.core.util.control.validator.listener.BackgroundFocusListener;
import fr.lanvatia.adonis.core.util.control.validator.listener.ReelVerifyListener;

import org.eclipse.swt.widgets.Composite;

public class AdonisReelValidator extends AbstractAdonisValidatorField {
	
	
	public AdonisReelValidator(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void addListeners() {
		// addListeners runs from the superclass constructor, after the field and decoration exist,
		// so both listeners share that decoration.
		this.getText().addVerifyListener(new ReelVerifyListener(this.getDeco()));
		this.getText().addFocusListener(new BackgroundFocusListener(this.getDeco()));
	}
	
}
