package fr.lanvatia.adonis.validation.constraint;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.validation.ValidationActivator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class PlateformeUniqueNameConstraint extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		if (ctx.getTarget() instanceof Plateforme) {
			ValidationActivator.getLogger().logInfo("PlateformeUniqueNameConstraint - Evaluation  ...");
			
			Plateforme p= (Plateforme)ctx.getTarget();
			//on evite de tester plusieurs fois la si elle existe dejà
			ctx.skipCurrentConstraintFor(p);
			//on charge les plateforme
			IPlateformeDAO plateformeDao = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
			// Every persisted platform is loaded on each check, so the cost grows with their
			// number.
			for (Plateforme p2 : plateformeDao.getPlateformes()) {
				//si l'objet p et un objet p2 sont différents et ont les même nom ==> violation
				if ((p != p2) && (p2.getNom().equalsIgnoreCase(p.getNom()))) {
					ValidationActivator.getLogger().logInfo("PlateformeUniqueNameConstraint - Erreur de validation!");
					return ctx.createFailureStatus(new Object[] { "Une plateforme avec le même nom existe déjà!" });
				}	
			}
			ValidationActivator.getLogger().logInfo("PlateformeUniqueNameConstraint - Succes!");
		}
		return ctx.createSuccessStatus();
	}

}
