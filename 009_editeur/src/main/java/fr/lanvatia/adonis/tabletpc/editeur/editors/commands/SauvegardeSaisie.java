/*
 * Saves the current entry through SaisieManager when the user asks. The command is disabled when
 * automatic saving is turned on in AdonisUmpcProperties. Otherwise the save runs through the
 * active workbench window's run method, and any exception it raises is logged rather than
 * rethrown.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Fonction qui execute la fonction save du saisieManager
 */
public class SauvegardeSaisie extends AbstractAdonisHandler {

	private Boolean isSauvAutoActive;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// When automatic saving is active, this returns false and the manual save is unavailable.
		if (AdonisUmpcProperties.getAdonisUmpcProperties().isSauvegardeAutoActive()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		try {
			// The arguments false, false mean the runnable runs on the UI thread and cannot be
			// cancelled.
			HandlerUtil.getActiveWorkbenchWindow(event).run(false, false,
					new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException,
								InterruptedException {
							SaisieManager saisieManager = SaisieManager.getInstance();
							saisieManager.sauver();
						}
					});
		} catch (InvocationTargetException e) {
			// InvocationTargetException wraps any exception thrown by sauver inside the runnable.
			ActivatorSaisie.getLogger().logError(e);
		} catch (IllegalStateException e) {
			// a failed save, already shown by sauver
			ActivatorSaisie.getLogger().logError(e);
		} catch (InterruptedException e) {
			ActivatorSaisie.getLogger().logError(e);
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Returns null, so no objects are handed over for validation.
		return null;
	}
}
