/*
 * Handles the command that creates a new Dispositif through CreationDispoWizard. preExecution
 * builds the wizard and pre-fills it with a Plateforme and a Protocole taken from the selection.
 * It then takes locks and opens the wizard dialog, whose Next button depends on the wizard's
 * algorithm step. executeCommande attaches the new Dispositif to the model, selects it in the
 * platform explorer and refreshes the graphical editors. The wizard is kept in a field read by
 * preExecution, executeCommande and getObjectsToValidate, so the last two need preExecution to
 * have run first.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.creation.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.droitsacces.propertytester.PlateformePropertyTester;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.gestionplateforme.dispositif.creation.CreationDispoWizard;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class CreationDispoHandler extends AbstractAdonisHandler {


	/**
	 * Created anew on each preExecution call and null until then.
	 */
	public CreationDispoWizard creationDispoWizard = null;



	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		Plateforme defaultPlateforme = null;
		creationDispoWizard = new CreationDispoWizard();
		if (selectedElements != null && !selectedElements.isEmpty()) {
			// If several Plateforme objects are selected, each one overwrites the one before, so
			// the last one becomes the default. Protocole works the same way.
			for (EObject from : selectedElements) {
				if (from instanceof Plateforme) {
					defaultPlateforme = (Plateforme) from;
					creationDispoWizard.setDefautPlateforme(defaultPlateforme);
				}
				if (from instanceof Protocole) {
					creationDispoWizard.setDefautProtocole((Protocole) from);
				}
			}
		}
		// The user lock is always requested. The platform lock is requested only when a default
		// platform was found. Both must succeed before any dialog opens, and if either fails the
		// method returns false.
		if (getVerrouManager().verrouilleUtilisateurs(shell)
				&& (defaultPlateforme == null || getVerrouManager().verrouille(shell, defaultPlateforme))) {
			if (defaultPlateforme != null && !PlateformePropertyTester.canModifyPlateformeOrDispo(defaultPlateforme)) {
				MessageDialog.openWarning(shell, "Ajout impossible",
						"Impossible d'ajouter un dispositif sur une plateforme contenant un dispositif en cours de spatialisation.");
			} else {
				WizardDialog dialog = new WizardDialog(shell, creationDispoWizard) {
					// Set only by a successful algorithm run and never reset, so once it is true
					// every later Next goes ahead.
					private boolean ok = false;

					@Override
					protected void nextPressed() {
						// On the page where the wizard wants its algorithm, this runs the
						// algorithm in the UI thread (fork false) with a cancelable progress
						// monitor. An exception is logged and leaves ok unchanged, so the page
						// does not advance.
						if (creationDispoWizard.isTimeForAlgorithme(getCurrentPage())) {
							try {
								this.run(false, true, new IRunnableWithProgress() {

									@Override
									public void run(IProgressMonitor monitor) throws InvocationTargetException,
											InterruptedException {
										ok = creationDispoWizard.startAlgorithme();
									}
								});
							} catch (InvocationTargetException e) {
								GestionPlateformeActivator.getLogger().logError(e);
							} catch (InterruptedException e) {
								GestionPlateformeActivator.getLogger().logError(e);
							}
						}
						// Next stays blocked until the algorithm has succeeded at least once.
						if (ok) {
							super.nextPressed();
						}
					}
				};
				int status = dialog.open();
				if (status == Window.OK) {
					Plateforme plateforme = creationDispoWizard.getPlateformeChoisie();
					if (plateforme != null) {
						// The default platform was already locked above, so it needs no second
						// lock.
						if (plateforme == defaultPlateforme) {
							return true;
						}
						if (!PlateformePropertyTester.canModifyPlateformeOrDispo(plateforme)) {
							MessageDialog
									.openWarning(
											shell,
											"Ajout impossible",
											"Impossible d'ajouter un dispositif sur une plateforme contenant un dispositif en cours de spatialisation.");
							return false;
						}
						// A platform picked in the wizard that differs from the default gets its
						// own lock from the site DAO's lock manager.
						return AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()
								.verrouille(shell, plateforme);
					}
					// When the wizard returns no platform, the dispositifs are locked instead.
					return getVerrouManager().verrouilleDispositifs(shell, false);
				}
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Null when the wizard produced no dispositif. In that case nothing is attached, selected
		// or refreshed.
		Dispositif dispositif = creationDispoWizard.getNewDispositif();
		if (dispositif != null) {
			creationDispoWizard.attachToModel(shell);
			String idCNF = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
			selectObjectsInNavigator(idCNF, createListFromObject(new EObject[] { creationDispoWizard
					.getNewDispositif() }));
			AdonisGraphicalEditor.refreshAllEditors();
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[] { creationDispoWizard.getNewDispositif() });
	}

}
