/*
 * Validates a new name for a Dispositif by asking PlateformeControl whether it is valid, and shows
 * an error dialog with the failure message when it is not. A target that is not a Dispositif, or a
 * new value that is not a String, yields a failure status without any dialog.
 */
package fr.lanvatia.adonis.validation.constraint;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.validation.services.PlateformeControl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Contrainte appliquée sur le nom des dispositifs.
 * 
 *
 */
public class DispositifNameConstraint extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		if (ctx.getTarget() instanceof Dispositif) {
			Dispositif dispositif = (Dispositif) ctx.getTarget();
			//on evite de la tester plusieurs fois.
			ctx.skipCurrentConstraintFor(dispositif);
			Object newValue = ctx.getFeatureNewValue();
			if (newValue != null && newValue instanceof String) {
				boolean success = PlateformeControl.getInstance().nomValide((String) newValue, dispositif);
				if (success) {
					return ctx.createSuccessStatus();
				}
				
				// The rejected name is passed as the message argument, so it appears in the status
				// message shown in the dialog.
				IStatus status = ctx.createFailureStatus(new Object[] { (String) newValue });
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						"Contrainte : Nom de dispositifs",
						status.getMessage());
				return status;
			}
		}
		return ctx.createFailureStatus(new Object[] {});
	}
	
}
