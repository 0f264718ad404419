/*
 * Sets the first selected Dispositif back to DEVALIDE and reports this in an information box.
 * canExecute stores that dispositif in a field and locks its Plateforme. executeCommande and
 * getObjectsToValidate both read that field.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

public class DevalidationHandler extends AbstractAdonisHandler {


	/**
	 * Package-visible. It stays null when no Dispositif was ever selected, which makes
	 * executeCommande do nothing and getObjectsToValidate return null.
	 */
	Dispositif dispositif;



	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if (selectedElements != null) {
			for (EObject o : selectedElements) {
				if (o instanceof Dispositif) {
					// The loop returns at the first Dispositif it meets, so any later ones are
					// ignored.
					dispositif = (Dispositif) o;

					return getVerrouManager().verrouille(shell, dispositif.getPlateforme());
				}
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (dispositif != null) {

			EtatDispositif nouvelEtat = EtatDispositif.DEVALIDE;
			dispositif.setEtat(nouvelEtat);

			MessageBox messageBox = new MessageBox(shell, SWT.OK | SWT.ICON_INFORMATION);
			messageBox.setText("Dévalidation");
			messageBox.setMessage("Le dispositif " + dispositif.getNom()
					+ " a bien été dévalidé. Il peut désormais être modifié.");
			messageBox.open();

		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		if (dispositif == null) {
			return null;
		}
		return createListFromObject(new EObject[] { dispositif });
	}

}
