/*
 * Edits the ZHE nature selected in the workbench. The library lock is requested in canExecute,
 * before any wizard is shown. The wizard's values are then copied onto the existing object rather
 * than replacing it in the library.
 */
package fr.lanvatia.adonis.gestionnatureszhe.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionnatureszhe.wizard.addnaturezhe.NatureZheWizard;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Classe qui gère l'action "Modifer une nature de ZHE"
 * 
 */
public class EditNatureZheHandler extends AbstractAdonisHandler {

	/** natureZhe sélectionnée pour modification */
	private NatureZhe natureZhe;

	/** nature temporaire qui contient les nouveaux éléments */
	private NatureZhe natureTmp;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Unlike the add handler, the lock is asked for in this check, not after the wizard is
		// confirmed.
		return getVerrouManager().verrouilleBibliotheque(shell);
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {

		final IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// The cast expects a structured selection. If the first element is not a NatureZhe, the
		// command stops with false.
		if (e != null && NatureZhe.class.isInstance(e.getFirstElement())) {
			natureZhe = (NatureZhe) e.getFirstElement();
			NatureZheWizard natureZheWizard = new NatureZheWizard(natureZhe);
			final WizardDialog dialog = new WizardDialog(shell, natureZheWizard);
			if (dialog.open() == Window.OK) {
				// natureTmp is a new object built from the page's fields; it is only read from and
				// never added to the library.
				natureTmp = natureZheWizard.getNatureZhe();
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Copying name, colour and texture keeps the same instance in the library, so every
		// reference to it sees the new values.
		if (natureZhe != null && natureTmp != null) {
			natureZhe.setNom(natureTmp.getNom());
			natureZhe.setCouleur(natureTmp.getCouleur());
			natureZhe.setTexture(natureTmp.getTexture());
		}
	}
	
	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// The edited original is validated, not the temporary copy.
		return createListFromObject(natureZhe);
	}
}
