/*
 * Checks that a Dispositif being attached to a Plateforme does not share its name, ignoring case,
 * with another Dispositif already in that plateforme, and shows an error dialog when it does. A
 * null or non-Dispositif new value passes, while a target that is not a Plateforme fails.
 */
package fr.lanvatia.adonis.validation.constraint;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class RattachDispositifConstraints extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		if (ctx.getTarget() instanceof Plateforme) {
			Plateforme plateforme = (Plateforme) ctx.getTarget();
			Object newValue = ctx.getFeatureNewValue();
			
			if (newValue != null && newValue instanceof Dispositif) {
				Dispositif dispositif = (Dispositif) newValue;
				boolean result = true;
				Iterator<Dispositif> i = plateforme.getDispositifs().iterator();
				// The loop stops at the first clash because result becomes false. The Dispositif
				// itself is skipped by reference, since it may already be in the list.
				while (i.hasNext() && result) {
					Dispositif current = i.next();
					if (dispositif != current) {
						result = result && !dispositif.getNom().equalsIgnoreCase(current.getNom());
					}
				}
				if (!result) {
					IStatus status = ctx.createFailureStatus(new Object[0]);
					MessageDialog.openError(Display.getCurrent().getActiveShell(),
							"Contrainte : Nom de dispositifs",
							status.getMessage());
					return status;
				} else {
					return ctx.createSuccessStatus();
				}
			}			
			return ctx.createSuccessStatus();
		}
		return ctx.createFailureStatus(new Object[0]);
	}
	
}
