package fr.lanvatia.adonis.gestionplateforme.champsoptionnels;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler pour l'édition d'un dispositif nécessitant l'affichage de la fenêtre
 * d'édition des champs optionnels.
 */
public class GestionChampsOptionnelsHandler extends AbstractAdonisHandler {

	/** Dispositif pour lequel on veut éditer les champs optionnels */
	private Dispositif dispoSelected = null;
	
	/**
	 * Ne fait rien.
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Always true; the real check that a device is selected and can be locked is done in
		// preExecution.
		return true;
	}

	/**
	 * Permet de vérfiier que l'élément sélectionnée par l'utilisateur est bien
	 * un dispositif et de le verrouiller si nécessaire.
	 */
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		// Récupération de l'élément sélectionné par l'utilisateur lors de
		// l'appel à la commande.
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// Only the first selected element is considered; if it is not a device, the command stops
		// without opening the dialog.
		if (selection != null && selection.getFirstElement() instanceof Dispositif) {
			// Si l'élément sélectionné est bien un dispositif.
				dispoSelected = (Dispositif) selection.getFirstElement(); // On
																		  // cast
																		  // cet
																		  // objet
																		  // en
																		  // tant
																		  // que
																		  // tel.
				// Si le dispositif ne peut pas être verrouillé
				// (l'utilisateur n'a pas les droits suffisants ou un autre
				// utilisateur a déjà verrouillé cet objet).
				return getVerrouManager().verrouilleObjetMetier(shell, dispoSelected, false);
			}
		return false;
	}

	/**
	 * Ouvre la fenêtre d'edition des champs optionnels.
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		ChampsOptionnelsDialog dialog = new ChampsOptionnelsDialog(shell, dispoSelected);
		dialog.open();
	}

	/**
	 * Permet de valider le dispositif une fois que la fenêtre d'edition des
	 * champs optionnels sera validée.
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Assumes preExecution succeeded, so dispoSelected is set; the device's optional fields
		// are validated after the dialog closes.
		return dispoSelected.getChampsOptionnels();
	}

}
