/*
 * Runs the acquisition of semi-automatic variables from each measure controller's button.
 * Controllers are registered first, and only those whose variable is a VariableSemiAuto are kept.
 * A click then calls performAcquisition through the adapter built for that controller. With an
 * RS232 driver, one serial read decodes values for every registered controller that shares the
 * same Materiel; any other driver type opens the keyboard dialog for the clicked controller only.
 * controllersDone records the acquired controllers for isAlreadyAcquisitionDone.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.communication.serie.AcquisitionDialog;
import fr.lanvatia.adonis.communication.serie.DecodeurMesureTrame;
import fr.lanvatia.adonis.communication.serie.IDecodeurTrame;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;

/**
 * Service permettant l'acquisition automatique et semi automatique 
 * des variables des materiels et de savoir si l'acquisition a ete faite 
 * 
 */
public class AcquisitionService {

	/**
	 * A non-static inner class, so each adapter is bound to the service that created it and uses
	 * its shell and sets. Its private constructor means instances come from
	 * createAcquisitionServiceSelectionAdapter.
	 */
	public class AcquisitionServiceSelectionAdapter extends SelectionAdapter {
		
		private final MesureController controller;

		private AcquisitionServiceSelectionAdapter(MesureController mcSelected) {
			this.controller = mcSelected;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			performAcquisition(controller);
		}
	}

	private final Shell currentShell;
	/**
	 * Holds only controllers with a VariableSemiAuto, which lets the loop in performAcquisition
	 * cast their variable without a check.
	 */
	private final Set<MesureController> controlers;
	/**
	 * A HashSet, so recording the same controller twice has no effect.
	 */
	private final Set<MesureController> controllersDone;
	
	public AcquisitionServiceSelectionAdapter createAcquisitionServiceSelectionAdapter(MesureController controler) {
		return new AcquisitionServiceSelectionAdapter(controler);
	}
	
	public AcquisitionService(Shell shell) {
		currentShell = shell;
		controlers = new HashSet<MesureController>();
		controllersDone = new HashSet<MesureController>();
	}

	public void registerMesureControler(MesureController mc) {
		if (mc.getVariable() instanceof VariableSemiAuto) {
			controlers.add(mc);
		}
	}
	
	public boolean isAlreadyAcquisitionDone(MesureController controller) {
		return controllersDone.contains(controller);
	}
	
	public void performAcquisition(MesureController controller) {
		if (!(controller.getVariable() instanceof VariableSemiAuto)) {
			return;
		}
		// Recorded before any check below, so the clicked controller counts as done even when the
		// material is missing, the dialog is cancelled or an exception occurs.
		controllersDone.add(controller);// prendre note que l'on a effectue l'acquisition
		VariableSemiAuto varSemi = (VariableSemiAuto) controller.getVariable();
		Materiel materiel = varSemi.getMateriel();
		if (materiel == null || materiel.getDriver() == null) {
			MessageDialog.openError(currentShell, "Erreur Acquisition", "La variable n'est reliée à aucun materiel");
			return;
		}
		Driver driver = varSemi.getMateriel().getDriver();

		String result = null;

		if (driver == null) {
			return;
		}
		try {
			if (driver.getType() == TypeCanalCommunication.RS232) {
				// An RS232 driver is taken to be a DriverCom; a driver of another class raises a
				// ClassCastException, which the catch below handles.
				DriverCom dcom = (DriverCom) driver;
				List<VariableSemiAuto> variables = materiel.getVariables();
				DecodeurMesureTrame decodeur = new DecodeurMesureTrame(materiel, currentShell, variables);
				AcquisitionDialog dlgAcquisition = new AcquisitionDialog(currentShell, dcom, decodeur);
				// Cancelling the serial dialog returns without touching any measure.
				if (dlgAcquisition.open() == Window.OK) {
					for (MesureController mc : controlers) {
						// remplissage de toutes les variables du même materiel
						if (((VariableSemiAuto)mc.getVariable()).getMateriel() == materiel) {
							IDecodeurTrame.ValeurTrame valTrame = decodeur.getValeurTrame(mc.getVariable());
							if (valTrame != null) {
								if (valTrame.isErreur()) {
									// La valeur n'a pas pu être parsée
									continue;
								}
								
								// Si la mesure avait un code etat ou etait manquante, 
								// on efface cette marque et on lui donne la valeur acquisie
								mc.setCodeEtatOnMesure(null, false);
								mc.updateCodeEtat(false);
								
								result = valTrame.getValeur();
								// A decoded entry with a null value keeps the old measure value,
								// but its state code has already been cleared above, and the
								// controller is not marked done.
								if (result != null) {
									mc.setMesureValue(result);
									mc.setWidgetMesureValue();
									controllersDone.add(mc); // prendre note que l'on a effectue l'acquisition
								}
							}
						}
					}
					
				} else {
					return;
				}
			} else {
				AcquisitionClavierDialog dlgUB = new AcquisitionClavierDialog(currentShell, varSemi.getDebut(), varSemi.getFin());
				dlgUB.open();

				// Null when the keyboard dialog was closed without OK, in which case the measure
				// keeps its value.
				result = dlgUB.getResult();
				if (result != null) {
					controller.setMesureValue(result);
					controller.setWidgetMesureValue();
				}
			}
		} catch(Exception ex) {
			// A failure in either branch is logged and reported to the user with only the
			// exception's simple class name.
			ActivatorSaisie.getLogger().logError(ex);
			MessageDialog.openError(currentShell, "Erreur d'acquisition", 
				"Impossible d'effectuer l'acquisition, "
						+ "Une erreur de type " + ex.getClass().getSimpleName()
						+ " est survenue.");
		}
		
	}
}
