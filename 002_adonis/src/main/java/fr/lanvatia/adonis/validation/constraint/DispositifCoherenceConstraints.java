package fr.lanvatia.adonis.validation.constraint;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.validation.services.PlateformeControl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;

/**
 *
 * Cette contrainte teste la cohérence du protocole du dispositif.
 * 
 *
 */
public class DispositifCoherenceConstraints extends
		AbstractModelConstraint {

	/**
	 * Per dispositif, true means the user chose to hide the warning; false means warned but not
	 * silenced.
	 */
	public Map<Dispositif, Boolean> prevenus = new HashMap<Dispositif, Boolean>();
	private Object lastObject = null;
	
	@Override
	public IStatus validate(IValidationContext ctx) {
		// The same new value is validated only once, so one edit does not open the dialog twice.
		if (lastObject == ctx.getFeatureNewValue()) {
			return ctx.createSuccessStatus();
		}
		lastObject = ctx.getFeatureNewValue();
		Dispositif dispositif = DispositifUtil.getDispositifFrom(ctx.getTarget());
		//si null alors nous ne sommes pas dans un dispositif
		if (dispositif == null) {
			return ctx.createSuccessStatus();
		}
		//ne s'applique que sur la copie en cours de création
		if (dispositif.getEtat() != EtatDispositif.CREE) {
			return ctx.createSuccessStatus();
		}
		//evite de re-executer la contrainte si l'utilisateur a décidé de ne plus executer la contraintes
		if (prevenus.containsKey(dispositif) && prevenus.get(dispositif)) {
			return ctx.createSuccessStatus();
		}
		boolean coherent = PlateformeControl.getInstance().testCoherenceProtocole(dispositif);
		IStatus status = null;
		if (coherent) {
			status = ctx.createSuccessStatus();
		} else {
			status = displayDialog(ctx, dispositif);
			if (!status.isOK()) {
				// After a refusal the value is forgotten, so that retrying the same value asks
				// again instead of silently succeeding.
				lastObject = null;
			}
		}
		return status;
	}

	/**
	 *
	 * Interface d'affichage des incohérence
	 */
	private IStatus displayDialog(IValidationContext ctx, Dispositif dispositif) {
		// Must run on the UI thread, since Display.getCurrent() is null anywhere else.
		CoherenceDialog dialog = new CoherenceDialog(Display.getCurrent().getActiveShell());
		if (dialog.open() == Dialog.OK) {
			prevenus.put(dispositif, dialog.isIgnore());
			return ctx.createSuccessStatus();
		}
		prevenus.put(dispositif, false);
		// Recording false keeps the warning active for this dispositif after a cancel.
		return ctx.createFailureStatus(new Object[] {""});
	}
}
