/*
 * Lets a command replant a business object selected in the UI when DispositifUtil.estMort reports
 * it as dead. canExecute takes the first selected element and tries to lock it, executeCommande
 * replants it, and getObjectsToValidate hands it back for validation.
 */
package fr.lanvatia.adonis.gestionplateforme.replantage;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class ReplantageHandler extends AbstractAdonisHandler{
	/**
	 * Set by canExecute and read by the two other overrides, so they act on whatever canExecute
	 * stored last.
	 */
	private ObjetMetier indReplant;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		indReplant = (ObjetMetier) selection.getFirstElement();
		if(DispositifUtil.estMort(indReplant))
		{
			// The result of the lock attempt decides whether the command may run; an object that
			// is not dead is refused without trying to lock it.
			return getVerrouManager().verrouilleObjetMetier(shell, indReplant, false);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if(DispositifUtil.estMort(indReplant))
			DispositifUtil.replante(indReplant);	
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(indReplant);
	}
}
