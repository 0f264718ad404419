/*
 * Rejects a ProjetDeSaisie name that contains ':', '\' or '/', or that matches, ignoring case, the
 * name of another project loaded through the DAO. Targets of any other type pass.
 */
package fr.lanvatia.adonis.validation.constraint;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IProjetSaisieDAO;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class ProjetDeSaisieUniqueNameConstraint extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		// Marks the target as done before any check, whatever the outcome, so this constraint is
		// not run again for it in the same validation pass.
		ctx.skipCurrentConstraintFor(ctx.getTarget());
		
		if (ctx.getTarget() instanceof ProjetDeSaisie) {
			ProjetDeSaisie projetAComparer = (ProjetDeSaisie) ctx.getTarget();
			String nomProjet = projetAComparer.getNom();
			
			//caractères interdits dans le nom
			if (nomProjet.contains(":") || nomProjet.contains("\\") || nomProjet.contains("/")) {
				return ctx.createFailureStatus(new Object[] { "Un nom de projet de saisie ne peux pas contenir les caractères '/', '\\' ou ':'!  " });
			}
			
			//on charge les projets de saisie
			IProjetSaisieDAO projetSaisieDao = AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO();
			for (ProjetDeSaisie projet : projetSaisieDao.getProjetsDeSaisie()) {
				//si les deux projets sont différents et ont le même nom ==> violation
				if ((projetAComparer != projet) && (projet.getNom().equalsIgnoreCase(projetAComparer.getNom()))) {
					return ctx.createFailureStatus(new Object[] { "Un projet de saisie avec le même nom existe déjà!" });
				}	
			}
		}
		return ctx.createSuccessStatus();
	}

}
