/*
 * Checks that the measures of the selected sessions, or of every session of each selected saisie,
 * point at variables of their own saisie, and reports the outcome in a warning or information
 * dialog. All the work happens in preExecution, which walks the selection and calls checkSession
 * for each session. For saisies it also logs warnings about connected variables. executeCommande
 * and getObjectsToValidate do nothing here.
 */
package fr.lanvatia.adonis.saisies.util;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;

public class CheckVariableSaisieHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
	                             ExecutionEvent event) {
		// Always enabled; the selection is filtered by type inside preExecution instead.
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
	                               ExecutionEvent event) {

		try {
			if (selectedElements != null) {
				// ok is only ever cleared, so one failing session among many is enough for the
				// warning dialog, while every session is still checked so that each mismatch gets
				// logged.
				boolean ok = true;
				for (EObject eObject : selectedElements) {
					if (eObject instanceof Session) {
						if (!checkSession((Session) eObject)) {
							ok = false;
						}
					} else if (eObject instanceof Saisie) {
						Saisie saisie = (Saisie) eObject;
						for (Session session : saisie.getSessions()) {
							if (!checkSession(session)) {
								ok = false;
							}
						}
						// These connected-variable checks only log warnings and never change ok,
						// so they have no effect on which dialog is shown.
						if (saisie.getVariablesConnectees().size() > 0) {
							SaisiesActivator.getLogger().logWarning("Varaible connectées:" + saisie.getVariablesConnectees().size());
						}
						for (Variable variable : saisie.getVariablesConnectees()) {
							if (saisie.getVariables().contains(variable)) {
								SaisiesActivator.getLogger().logWarning("Variable normale et connectée bizarre!!");
							}
						}

						for (Variable variable : saisie.getVariables()) {
							if (variable.getVariableConnectee() != null) {
								SaisiesActivator.getLogger().logWarning("Variable connectées...");
							}
						}
					}
				}
				// A non-null selection holding no Session or Saisie leaves ok true and shows the
				// Correct dialog.
				if (!ok) {
					MessageDialog.openWarning(shell, "Erreur!!!", "Des mesures sont attachées à une vraiable contenu dans une autre saisie");
				} else {
					MessageDialog.openInformation(shell, "Ok", "Correct");
				}
			}
		} catch (Exception e) {
			SaisiesActivator.getLogger().logError(e);
		}

		// false is returned on every path, including after a caught exception.
		return false;
	}

	/**
	 * Returns false if any measure of the session has a variable attached to a different saisie; a
	 * variable with no saisie is accepted. Example: a session of saisie A with two measures on
	 * variables of saisie B logs two warnings and returns false.
	 */
	private boolean checkSession(Session session) {
		boolean ok = true;
		Saisie saisie = session.getSaisie();
		for (MesureVariable mesure : session.getMesureVariables()) {
			if (mesure.getVariable().getSaisie() != null && mesure.getVariable().getSaisie() != saisie) {
				SaisiesActivator.getLogger().logWarning("Attention mesure non attaché à la bonne varible!!");
				ok = false;
			}
		}
		return ok;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
	                               ExecutionEvent event) {

	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}
}
