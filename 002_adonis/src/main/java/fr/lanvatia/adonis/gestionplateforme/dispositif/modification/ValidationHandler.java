/*
 * Validates the Dispositif objects in a selection. canExecute keeps only the Dispositif elements
 * and locks them, and executeCommande then checks each one against its protocol and marks it
 * VALIDE with the current date. The filtered list lives in a field that all three methods share.
 * executeCommande and getObjectsToValidate therefore rely on canExecute having run first, since
 * the field is null until then.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.validation.services.PlateformeControl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

public class ValidationHandler extends AbstractAdonisHandler {

	/**
	 * Rebuilt on every canExecute call, it holds only the Dispositif elements of the latest
	 * selection.
	 */
	private List<Dispositif> dispositifs;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		dispositifs = new ArrayList<Dispositif>();
		// filtre la selection
		if (selectedElements != null) {
			for (EObject obj : selectedElements) {
				if (obj instanceof Dispositif)
					dispositifs.add((Dispositif) obj);
			}
		}
		
		// An empty list returns false without asking for any lock, for example a selection of
		// three objects that are not Dispositif. Otherwise the result is whatever the lock manager
		// returns for the whole list.
		if (dispositifs.size() > 0) {
			// verrouillage
			return getVerrouManager().verrouilleDispositifs(shell, dispositifs);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (selectedElements != null) {
			// The loop goes over the list filtered by canExecute, not over selectedElements, which
			// is only tested for null.
			for (Dispositif dispositif : dispositifs) {

				EtatDispositif nouvelEtat = EtatDispositif.VALIDE;
				
				// tests cohérence protocole
				boolean coherent = PlateformeControl.getInstance().testCoherenceProtocole(dispositif);
				// A failed protocol check is only a warning. Answering Yes overrides it, while No
				// leaves this dispositif unchanged, shows no further message and moves on to the
				// next one.
				if (!coherent) {
					MessageBox messageBox = new MessageBox(shell, SWT.YES | SWT.NO | SWT.ICON_WARNING);
					messageBox.setText("Attention - Conformité au protocole");
					messageBox.setMessage("Le dispositif ne suit pas la structure initiale préconisée par le protocole.\n"
							+ "Souhaitez vous le valider tout de même?");
					if (messageBox.open() == SWT.YES) {
						coherent = true;
					}
				}

				if (coherent) {
					// mise à jour du dispositif
					dispositif.setEtat(nouvelEtat);
					dispositif.setDateValidation(Calendar.getInstance().getTime());

					MessageBox messageBox = new MessageBox(shell, SWT.OK | SWT.ICON_INFORMATION);
					messageBox.setText("Validation");
					messageBox.setMessage("Le dispositif " + dispositif.getNom() + " a bien été validé.");
					messageBox.open();
				}
			}
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return dispositifs;
	}

}
