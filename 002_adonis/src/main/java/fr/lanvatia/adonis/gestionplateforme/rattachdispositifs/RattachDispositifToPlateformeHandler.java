/*
 * Attaches one or more chosen dispositifs to a platform in two steps. preExecution runs the
 * wizard, stores the chosen platform and dispositifs in the handler's fields, then rejects the run
 * if the dispositifs mix pusurfacique and individu kinds, or reuse a code already in the platform,
 * and finally takes the locks. executeCommande then renames any dispositif whose name is already
 * used, numbers each one, adds it to the platform, asks for a graphical position when needed and
 * selects the platform in the navigator. preExecution must succeed first, since executeCommande
 * reads the two fields it fills.
 */
package fr.lanvatia.adonis.gestionplateforme.rattachdispositifs;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.droitsacces.propertytester.PlateformePropertyTester;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.wizard.PositionnementGraphiqueDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class RattachDispositifToPlateformeHandler extends AbstractAdonisHandler {

	/**
	 * Filled by preExecution from the finished wizard and read by executeCommande,
	 * DispNameValidator and getObjectsToValidate; stays null while the wizard has not been
	 * finished with OK.
	 */
	private Plateforme plateforme;
	private List<Dispositif> dispositifs;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Always enabled: every check happens in preExecution, where it can show a dialog and
		// abort.
		return true;
	}

	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		Plateforme plateformeSelected = null;

		// A platform is preset in the wizard only when the selection is exactly one Plateforme;
		// any other selection leaves plateformeSelected null, so the wizard lets the user pick
		// one.
		if (!HandlerUtil.getCurrentSelection(event).isEmpty()) {
			IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);

			if (selection.size() == 1 && selection.getFirstElement() instanceof Plateforme)
				plateformeSelected = (Plateforme) selection.getFirstElement();
		}
		// A preset platform that fails the modification check stops the command before the wizard
		// opens.
		if (plateformeSelected != null && !PlateformePropertyTester.canModifyPlateformeOrDispo(plateformeSelected)) {
			MessageDialog.openWarning(shell, "Rattachement impossible",
					"Impossible de ratacher un dispositif sur une plateforme contenant un dispositif en cours de spatialisation.");
			return false;
		}
		final RattachDispositifWizard rattachDispositifsWiz = new RattachDispositifWizard(plateformeSelected);
		final WizardDialog wizDialog = new WizardDialog(shell, rattachDispositifsWiz);
		// codes maps each element of the dispositifs being attached to its code; existingCodes
		// maps each non-empty code already in the target platform to its owner.
		final Map<ObjetMetier, String> codes = new HashMap<>();
		final Map<String, ObjetMetier> existingCodes = new HashMap<>();
		if (wizDialog.open() == WizardDialog.OK) {
			plateforme = rattachDispositifsWiz.getPlateforme();
			dispositifs = rattachDispositifsWiz.getDispositifs();

			// Walks the target platform downward (setAscendant(false)) and records only codes that
			// are non-null and non-empty, so blank codes never count as clashes.
			Parcours parcours = new Parcours() {
				@Override
				public void parcoursIndividu(Individu ind) {
					if (ind.getIdRfidCodeBarre() != null && !ind.getIdRfidCodeBarre().isEmpty())
						existingCodes.put(ind.getIdRfidCodeBarre(), ind);
				}

				@Override
				public void parcoursPuSurfacique(PuSurfacique pu) {
					if (pu.getIdRfidCodeBarre() != null && !pu.getIdRfidCodeBarre().isEmpty())
						existingCodes.put(pu.getIdRfidCodeBarre(), pu);
				}
			};
			parcours.setAscendant(false);
			parcours.parcours(plateforme);

			if (plateforme != null && dispositifs != null && !dispositifs.isEmpty()) {
				boolean surf;
				// The kind is taken from the platform's first dispositif, or from the first
				// selected one if the platform is empty. Example: an empty platform and a
				// selection [A pusurfacique, B individu] give surf = true, so A passes and B is
				// refused.
				if (plateforme.getDispositifs().size() > 0)
					surf = plateforme.getDispositifs().get(0).isPuSurfacique();
				else
					surf = dispositifs.get(0).isPuSurfacique();

				// Each dispositif is checked for kind first and then for code clashes; the first
				// failure shows an error and returns false, so nothing is locked or attached.
				for (Dispositif d : dispositifs)
					if (surf && !d.isPuSurfacique() || !surf && d.isPuSurfacique()) {
						String messageErr;
						if (surf)
							messageErr = "pusurfaciques, or la plateforme contient déjà des dispositifs avec des individus.";
						else
							messageErr = "individus, or la plateforme contient déjà des dispositifs avec des pusurfaciques.";
						MessageDialog.openError(shell, "Incohérence", "Attention le dispositif à rattacher contient des "
								+ messageErr);
						return false;
					} else {
						Parcours parcoursDisp = new Parcours() {
							@Override
							public void parcoursIndividu(Individu ind) {
								codes.put(ind, ind.getIdRfidCodeBarre());
							}

							@Override
							public void parcoursPuSurfacique(PuSurfacique pu) {
								codes.put(pu, pu.getIdRfidCodeBarre());
							}
						};
						parcoursDisp.setAscendant(false);
						parcoursDisp.parcours(d);
						// codes is never cleared, so entries from earlier dispositifs are checked
						// again here along with the current one's.
						for (ObjetMetier obj : codes.keySet())
							if (existingCodes.keySet().contains(codes.get(obj))) {
								MessageDialog
										.openError(
												shell,
												"Identifiants",
												"Le dispositif contient des identifiants déjà utilisés dans la PF cible.");
								return false;
							}
					}

				// The && means the platform is locked only if locking the dispositifs succeeds,
				// and the command runs only when both return true.
				return getVerrouManager().verrouilleDispositifs(shell, false) && getVerrouManager().verrouille(shell, plateforme);
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {

		// For each dispositif, the first clash with an existing name opens a rename dialog.
		// Cancelling returns before any dispositif is added, so the platform is unchanged.
		for (Dispositif disp : dispositifs)
			for (Dispositif existant : plateforme.getDispositifs())
				if (disp.getNom().equals(existant.getNom())) {
					InputDialog dlg = new InputDialog(shell, "Renommer", "Renommer le dispositif " + disp.getNom() + " : ", disp.getNom(),
							new DispNameValidator());
					if (dlg.open() == Window.OK)
						disp.setNom(dlg.getValue());
					else
						return;
					// One rename is enough for this dispositif, because the validator rejects any
					// name already used in the platform.
					break;
				}

		for (Dispositif disp : dispositifs) {
			// The number is taken from the platform before the dispositif is added to it.
			disp.setNumero(IdGeneratorService.getNextIdForDispositif(plateforme));
			plateforme.getDispositifs().add(disp);

			// Positioning is asked for only when the platform already held another dispositif and
			// this one is spatialized. A refusal takes the dispositif back out and cancels the
			// command.
			if (plateforme.getDispositifs().size() > 1 && DispositifUtil.isSpatialized(disp)) {
				PositionnementGraphiqueDialog dlg = new PositionnementGraphiqueDialog(shell, plateforme, disp);
				boolean result = dlg.open();
				if (!result) {
					plateforme.getDispositifs().remove(disp);
					cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Positionnement incorrect");
				}
			}
			AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().removeDispositifNonAffectesEtDeasactive(disp);
		}

		// Selects the target platform in the platform explorer view so the result is visible.
		selectObjectsInNavigator("fr.lanvatia.adonis.vues.explorateur.vuePlateforme", createListFromObject(new EObject[] { plateforme }));
	}

	/**
	 * Used only when a clash exists, so the platform holds at least one dispositif and the loop
	 * runs. Empty text and any name already in the platform are refused, and null means the text
	 * is valid.
	 */
	class DispNameValidator implements IInputValidator {
		@Override
		public String isValid(String newText) {
			for (Dispositif existant : plateforme.getDispositifs()) {
				if (newText.isEmpty())
					return "Nom invalide";
				if (newText.equals(existant.getNom()))
					return "Un dispositif porte déjà le même nom dans la plateforme";
			}
			return null;
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Only the target platform is validated, since the attached dispositifs are now inside it.
		return createListFromObject(new EObject[] { plateforme });
	}

	@Override
	protected void postExecution() {
		AdonisGraphicalEditor.refreshAllEditors();
	}

}
