/*
 * Checks that a Variable's long name and short name are each unique, ignoring case, within the
 * list it belongs to. That list is the variables of its ProjetDeSaisie, or of the site's
 * Bibliotheque when it has no project. A clash yields a failure status and an error dialog naming
 * the first conflicting variable.
 */
package fr.lanvatia.adonis.validation.constraint;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class UniqueVariableNameConstraint extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		IStatus status = null;
		// The target is cast without a type check, so any target that is not a Variable throws a
		// ClassCastException here.
		Variable variable = (Variable)ctx.getTarget();
		
		//dans le cas de la variable trame
		if (variable instanceof VariableSemiAuto && variable.getNomCourt().equalsIgnoreCase("trame")) {
			status = ctx.createSuccessStatus();
		}
		
		if (status == null) {
			EList<Variable> listVariables = null;
			if (variable.getProjetDeSaisie() != null) {
				listVariables = variable.getProjetDeSaisie().getVariables();
			} else {
				Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();				
				listVariables = biblio.getVariables();
			}
			
			// A variable that is not yet in the list is not compared, so it passes.
			if(listVariables.contains(variable)){
				for (Variable v : listVariables) {
					// Either name matching is enough, so the same long name with a different short
					// name still fails.
					if (variable != v &&(variable.getNom().equalsIgnoreCase(v.getNom()) || variable.getNomCourt().equalsIgnoreCase(v.getNomCourt()))){
						String message = new StringBuilder("Une variable avec le même nom long et/ou court existe déjà :").append(v.getNom()).append("/").append(v.getNomCourt()).append(".").toString();
						status = ctx.createFailureStatus(new Object[] { message });
						MessageDialog.openError(Display.getCurrent().getActiveShell(),
								"Contrainte : Nom de variable",
								message);
						break;
					}
				}
			}
		}
		
		if (status == null) {
			status = ctx.createSuccessStatus();
		}
		
		//evite de re-executer la contraintes.
		ctx.skipCurrentConstraintFor(variable);
		
		return status;
	}

}
