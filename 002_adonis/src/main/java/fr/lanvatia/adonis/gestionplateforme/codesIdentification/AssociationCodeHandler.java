/*
 * Command handler that assigns identification codes to the individuals or surface units
 * (PuSurfacique) of a device. preExecution picks a default device from the selection and opens
 * AssociationCodeDialog. It then locks the chosen device's associated resource and does one of two
 * things: it collects the targets through a Parcours and asks for confirmation if any already
 * carry a code, or it runs the CSV import wizard. executeCommande then acts on the fields left by
 * preExecution: it writes generated codes or attaches the import to the model, and it records the
 * identifier type on the device.
 */
package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.importgenerique.ui.ImportGeneriqueWizardWithErrorDialog;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeIdentifiantRfidCodeBarre;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Handler pour l'association de codes d'identification
 * 
 */
public class AssociationCodeHandler extends AbstractAdonisHandler {

	/**
	 * Not reset between runs, so if the current selection holds no device, the previous run's
	 * device is offered as the default.
	 */
	private Dispositif dispositif;
	private List<Individu> individus;
	private List<PuSurfacique> puSurfaciques;
	private CodeImportImpl builder;
	private AssociationCodeWizard wizard;
	private ImportGeneriqueWizardWithErrorDialog imprt;
	/**
	 * Set by preExecution to "interne" for generated codes or "externe" for CSV import.
	 */
	private String typeImport = "interne";
	
	/**
	 * Ne fait rien
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	/**
	 * Lance l'association de codes
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Codes are the current time in milliseconds, as a string, with a running index appended
		// as text rather than added. For example, a time of "123" gives "1230", "1231", and so on,
		// and "12310" for the eleventh target.
		if (!typeImport.equals("externe")) {
			String time = String.valueOf(Calendar.getInstance().getTimeInMillis());
			int i = 0;
			if (individus != null) {
				for (Individu ind : individus) {
					ind.setIdRfidCodeBarre(time + i);
					i++;
				}
				dispositif.setTypeIdentifiantRfidCodeBarre(TypeIdentifiantRfidCodeBarre.IDENTIFIANT_ADONIS);
			} else if(puSurfaciques != null) {
				for (PuSurfacique pu : puSurfaciques) {
					pu.setIdRfidCodeBarre(time + i);
					i++;
				}
				dispositif.setTypeIdentifiantRfidCodeBarre(TypeIdentifiantRfidCodeBarre.IDENTIFIANT_ADONIS);
			} else {
				// Neither list was collected, so nothing is written and no message is shown.
				return;
			}
		}
		else {
			// The CSV path relies on imprt having been built and executed in preExecution.
			imprt.attachToModel(shell);
			dispositif.setTypeIdentifiantRfidCodeBarre(TypeIdentifiantRfidCodeBarre.IDENTIFIANT_EXTERNE);
		}
		MessageDialog.openInformation(shell, "Association des codes d'identification", "Les codes ont été associés");
		
	}

	/**
	 * Ne fait rien
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Returning null means no objects are handed back for validation.
		return null;
	}

	/**
	 * Parcourt les éléments sélectionnés pour retrouver un dispositif. Verrouille le dispositif, ses individus ou ses PuSurfaciques  puis les ajoute dans une liste, et vérifie s'il y a des codes existants.
	 */
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		// Cleared so that executeCommande only sees what this run collects.
		individus = null;
		puSurfaciques = null;
		if (selectedElements != null) {
			// If several devices are selected, the last one wins.
			for (EObject o : selectedElements) {
				if (o instanceof Dispositif) {
					dispositif = (Dispositif) o;
				}
			}
		}
		AssociationCodeDialog dialog = new AssociationCodeDialog(shell, dispositif);
		if(dialog.open() == IDialogConstants.OK_ID){
			dispositif = dialog.getDispositif();
			
			// If the lock is refused, the command stops before anything is collected or imported.
			if (!getVerrouManager().verrouilleRessourceAssociee(shell, dispositif, false)) {
				return false;
			}	

			if (!dialog.isImportCsv()) {
				typeImport = "interne";
				// The device's isPuSurfacique flag decides which kind of target receives codes;
				// only one of the two lists is ever non-null.
				if(dispositif.isPuSurfacique()){
					puSurfaciques = new ArrayList<PuSurfacique>();
					Parcours parcours = new Parcours(){
						@Override
						public void parcoursPuSurfacique(PuSurfacique ind) {
							puSurfaciques.add(ind);
						}
					};
					parcours.setAscendant(false);
					parcours.parcours(dispositif);
				} else {

					individus = new ArrayList<Individu>();
					Parcours parcours = new Parcours() {
						@Override
						public void parcoursIndividu(Individu ind) {
							individus.add(ind);
						}
					};
					parcours.setAscendant(false);
					parcours.parcours(dispositif);
				}

				// Stops at the first target that already has a non-empty code.
				boolean foundId = false;
				if(individus != null){
					for (Individu ind : individus) {
						if (!StringUtil.isNullOrEmpty(ind.getIdRfidCodeBarre())) {
							foundId = true;
							break;
						}
					}
				}else if (puSurfaciques != null){
					for (PuSurfacique pu : puSurfaciques) {
						if (!StringUtil.isNullOrEmpty(pu.getIdRfidCodeBarre())) {
							foundId = true;
							break;
						}
					}
				}
				boolean continueExecution = true;
				if (foundId) {
					// Answering no makes preExecution return false, so the existing codes are
					// kept.
					continueExecution = MessageDialog.openQuestion(shell, "Attention ID existant","Attention des identifiants sont déjà affectés\nVoulez-vous quand même continuer et écraser les identifants existants?");
				}
				return continueExecution;
			}
			else {
				typeImport = "externe";
				// Kept in fields because executeCommande later calls imprt.attachToModel.
				builder = new CodeImportImpl(dispositif);
				wizard = new AssociationCodeWizard(builder);
				imprt = new ImportGeneriqueWizardWithErrorDialog(shell, wizard);
				if (imprt.execute()) {
					return true;
				}
				else {
					// The wizard did not complete; the method falls through to return false.
					MessageDialog.openInformation(shell, "Association des codes d'identification", "Opération annulée");
				}
			}
		}
		// Reached when the dialog is cancelled or the CSV import is abandoned.
		return false;
	}
}
