/*
 * Copies the dispositifs picked in CopierDispositifsWizard onto a destination plateforme, or into
 * the list of unattached dispositifs when no destination is chosen. preExecution opens the wizard
 * and locks the destination, and execution only goes on if both succeed. executeCommande then runs
 * inside an EMF RecordingCommand on the editing domain's command stack. There it deep-copies each
 * dispositif, asks for a new name while a copy clashes with an existing one, and attaches the
 * copies. The shell and the wizard are kept in fields between these two steps, so preExecution
 * must run first.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.copiercoller;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.propertytester.PlateformePropertyTester;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.wizard.PositionnementGraphiqueDialog;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.VerrouManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class CopierDispositifsHandler extends AbstractHandler {

	private Shell currentShell;
	private CopierDispositifsWizard copierDispoWizard = null;

	/**
	 * Returns true only when the wizard is finished with OK and the lock is granted. Every other
	 * path returns false, so execute does nothing.
	 */
	protected boolean preExecution(ExecutionEvent event) {
		currentShell = HandlerUtil.getActiveShell(event);
		Plateforme plateforme = null;
		//Récupérer la plateforme sélectionnée
		{
			IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
			// When the first selected element is a Plateforme, it becomes the fixed source of the
			// wizard. Otherwise the source stays null and the page lists every plateforme, and the
			// edit-rights check below is skipped.
			if (null != selection && selection.getFirstElement() instanceof Plateforme) {
				plateforme = (Plateforme) selection.getFirstElement();
			}
		}
		if (null != plateforme && !PlateformePropertyTester.canModifyPlateformeOrDispo(plateforme)) {
			MessageDialog.openWarning(currentShell, "Compier/coller impossible", "Impossible de copier/coller un dispositif sur une plateforme contenant un dispositif en cours de spatialisation.");
			return false;
		}

		copierDispoWizard = new CopierDispositifsWizard(plateforme);
		WizardDialog dialog = new WizardDialog(currentShell, copierDispoWizard);
		if (dialog.open() == Window.OK) {
			Plateforme plateformeDest = copierDispoWizard.getPlateformeDest();
			VerrouManager verrouManager = AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager();
			// A null destination means "Dispositifs non rattachés" was picked on the page, so
			// plateformes are locked through verrouillePlateformes instead of locking one
			// destination.
			if (null != plateformeDest) {
				return verrouManager.verrouille(currentShell, plateformeDest);
			}
			else {
				return verrouManager.verrouillePlateformes(currentShell, false);
			}
		}

		return false;
	}

	protected void executeCommande(ExecutionEvent event) {
		List<Dispositif> dispositifs = new ArrayList<Dispositif>();
		final Plateforme plateforme = copierDispoWizard.getPlateformeDest();

		//On créé les copies
		for (Dispositif dispo : copierDispoWizard.getSelectedDispositifs()) {
			// EcoreUtil.copy makes a deep copy of the dispositif and its contained objects. The
			// original is never attached or changed here.
			Dispositif newDispo = EcoreUtil.copy(dispo);
			//Réinitialisation de l'état du dispositif
			if(dispo.getEtat() == EtatDispositif.VERROUILLE) {
				newDispo.setEtat(EtatDispositif.VALIDE);
			}
			//Nouveau Créateur
			newDispo.setCreateur(UtilisateurCourant.getInstance());
			dispositifs.add(newDispo);
		}

		//Récupérer la liste des dispositifs existants
		Iterable<Dispositif> existants;
		// Existing names come from the destination plateforme, or from the unattached dispositifs
		// when the destination is null.
		if (null != plateforme) {
			existants = plateforme.getDispositifs();
		}
		else {
			existants = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getDispositifNonAffectes();
		}

		for (Dispositif disp : dispositifs) {
			//Vérifier si il y a un dispositif de même nom, si oui : réponse du user pour reommer
			boolean renommer = false;
			// The check is repeated after each rename, so the user is asked again until the name
			// clashes with no existing dispositif. Names are compared with existants only, not
			// with the other copies of the same batch.
			while (!renommer) {
				boolean exist = false;
				for (Dispositif existant : existants) {
					//le nom existe déjà
					if (disp.getNom().equals(existant.getNom())) {
						exist = true;
						break;
					}
				}
				if (exist) {
					// Rejects an empty name on the first existing element it meets, and rejects a
					// name equal to any existing one. It returns null, meaning accepted, once the
					// loop ends.
					class DispNameValidator implements IInputValidator {
						public String isValid(String newText) {
							for (Dispositif existant : existants) {
								if (!newText.isEmpty()) {
									if (newText.equals(existant.getNom())) {
										return "Un dispositif porte déjà le même nom dans la plateforme";
									}
								}
								else {
									return "Nom invalide";
								}
							}
							return null;
						}
					}

					InputDialog dlg = new InputDialog(currentShell, "Renommer", "Renommer le dispositif " + disp.getNom() + " : ", disp.getNom(), new DispNameValidator());
					if (dlg.open() == Window.OK) {
						disp.setNom(dlg.getValue());
					} else {
						// Cancelling a rename leaves the whole method before any copy is attached,
						// so no copy of this run is added, even those already renamed.
						return;
					}
				}
				else {
					renommer = true;
				}
			}
		}

		for (Dispositif disp : dispositifs) {
			if (null != plateforme) {
				plateforme.getDispositifs().add(disp);

				boolean result = true;
				//Choix du positionnement lorsque la plateforme contient d'autres dispositifs
				if(plateforme.getDispositifs().size() > 1) {
					PositionnementGraphiqueDialog dlg = new PositionnementGraphiqueDialog(currentShell, plateforme, disp);
					result = dlg.open();
				}
				//Suppression du dispo de la plateforme
				if (!result) { //Annuler
					// Cancelling the positioning removes only this copy. The loop goes on with the
					// remaining copies.
					plateforme.getDispositifs().remove(disp);
				}

			}
			else {
				AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().ajouteDispositifNonAffectes(disp);
			}
		}
	}

	/**
	 * Always returns true, whether the copy ran or not. The wrapper goes through the domain's
	 * command stack so that the recorded changes can be undone and redone.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (preExecution(event)) {
			TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
			editDomain.getCommandStack().execute(new RecordingCommandWrapper(editDomain, event));
		}
		return true;
	}

	// La classe RecordingCommand étant abstraite et Undoable, nous l'enveloppons dans cette commande
	class RecordingCommandWrapper extends AbstractCommand {

		RecordingCommand emfCommand;

		public RecordingCommandWrapper(TransactionalEditingDomain editDomain, ExecutionEvent event) {
			super();
			this.emfCommand = new RecordingCommand(editDomain) {
				@Override
				protected void doExecute() {
					executeCommande(event);
				}
			};
		}

		public void execute() {
			emfCommand.execute();
		}

		public void undo() {
			// The ObjetMetierPart wait-for-refresh flag is raised only for the time of the undo,
			// and the same is done for redo.
			ObjetMetierPart.setWaitForRefresh(true);
			emfCommand.undo();
			ObjetMetierPart.setWaitForRefresh(false);
		}

		@Override
		public boolean canUndo() {
			return emfCommand.canUndo();
		}

		@Override
		public boolean canExecute() {
			return emfCommand.canExecute();
		}

		@Override
		public void redo() {
			ObjetMetierPart.setWaitForRefresh(true);
			emfCommand.redo();
			ObjetMetierPart.setWaitForRefresh(false);
		}
	};

}
