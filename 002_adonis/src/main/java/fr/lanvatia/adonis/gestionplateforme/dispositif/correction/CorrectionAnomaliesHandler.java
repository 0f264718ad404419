/*
 * Gathers the not-yet-validated anomalies reachable from the current selection, locks the devices
 * that own them, and lets the user tick each one as corrected in a CorrectionWizard. preExecution
 * fills the anomalies and dispositifs sets and keeps the wizard in correctionWizard.
 * executeCommande reads all three fields to set every gathered anomaly's validated flag.
 * getObjectsToValidate hands back the same device set that was locked.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.correction;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Handler permettant de corriger des anomalies constatees sur le terrain. Choix
 * des anomalies a corriger, suivi de la correction et validation pour mise a
 * jour.
 *
 */
public class CorrectionAnomaliesHandler extends AbstractAdonisHandler {

	private CorrectionWizard correctionWizard;
	/**
	 * Devices owning the gathered anomalies; they are both the lock target and the collection
	 * returned by getObjectsToValidate.
	 */
	private Set<Dispositif> dispositifs;
	private Set<Anomalie> anomalies;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Always enabled; an empty or irrelevant selection is caught later in preExecution with an
		// information message.
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {

		// Both sets are rebuilt on each run. HashSet drops an anomaly that is selected directly
		// and also reached through its device.
		dispositifs = new HashSet<Dispositif>();
		anomalies = new HashSet<Anomalie>();

		if (selectedElements != null && !selectedElements.isEmpty()) {
			for (Iterator<EObject> it = selectedElements.iterator(); it.hasNext();) {
				EObject currentObj = it.next();

				if (currentObj instanceof Dispositif) {
					Dispositif dispo = (Dispositif) currentObj;
					for (Iterator<Anomalie> ay = dispo.getAnomalies().iterator(); ay.hasNext();) {
						Anomalie ano = ay.next();
						// Only unvalidated anomalies are taken from a device, but an Anomalie
						// selected on its own is added even if already validated.
						if (!ano.isValidee()) {
							anomalies.add(ano);
						}
					}
					// Anomalies recorded on the associated control device are gathered too, under
					// the same unvalidated filter.
					if (dispo.getDispositifControle() != null) {
						for (Iterator<Anomalie> ay = dispo.getDispositifControle().getAnomalies().iterator(); ay.hasNext();) {
							Anomalie ano = ay.next();
							if (!ano.isValidee()) {
								anomalies.add(ano);
							}
						}
					}
				} else if (currentObj instanceof Anomalie) {
					anomalies.add((Anomalie) currentObj);
				}
			}
		}

		if (anomalies.size() != 0) {

			for (Iterator<Anomalie> it = anomalies.iterator(); it.hasNext();) {
				Anomalie anomalie = it.next();
				// The lock target comes from each anomaly's own device, not from the selection; an
				// anomaly with no device adds no lock.
				if (anomalie.getDispositif() != null) {
					dispositifs.add(anomalie.getDispositif());
				}
			}

			// le verrou pour corriger l'anomalie est pose sur le dispositif
			// associe avec l'anomalie et non sur le dispositif de controle et
			// l'objet metier
			if (getVerrouManager().verrouilleRessourceAssociee(shell, dispositifs, false)) {
				correctionWizard = new CorrectionWizard(anomalies);
				WizardDialog dialog = new WizardDialog(shell, correctionWizard);
				// Cancel or closing the dialog returns false, so the correction is not applied.
				if (dialog.open() == org.eclipse.jface.window.Window.OK) {
					return true;
				}
			}
			return false;
		} else {
			MessageDialog.openInformation(shell, "Information", "Aucune anomalie à corriger");
			return false;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {

		for (Iterator<Anomalie> it = anomalies.iterator(); it.hasNext();) {
			Anomalie anomalie = it.next();

			// The list is filled by performFinish from the checked pages. An unchecked anomaly is
			// set back to false, so an already validated anomaly selected directly and left
			// unticked becomes unvalidated.
			if (correctionWizard.getAnomaliesValides().contains(anomalie)) {
				anomalie.setValidee(true);
				correctionWizard.getAnomaliesValides().remove(anomalie);
			} else {
				anomalie.setValidee(false);
			}

		}
	}

	/**
	 * Gestion des verrous pour le(s) dispositif(s).
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return this.dispositifs;
	}

}
