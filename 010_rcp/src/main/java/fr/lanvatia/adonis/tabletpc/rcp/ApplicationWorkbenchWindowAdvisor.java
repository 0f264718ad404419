/*
 * Configures the main window and opens the data-entry editor for the chosen project. The mode and
 * project come from the constructor; preWindowOpen hides every bar but the menu and sets the
 * title. postWindowCreate publishes the mode through ModeSourceProvider, builds the editor input,
 * and swaps the current user for the matching experimentateur of the project. postWindowOpen then
 * opens the editor with that input, so it relies on postWindowCreate having run first.
 */
package fr.lanvatia.adonis.tabletpc.rcp;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.tabletpc.common.AdonisEditorInput;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.keys.IBindingService;
import org.eclipse.ui.services.ISourceProviderService;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {
	private final AdonisUmpcMode mode;

	private final AdonisFileResource projetDeSaisie;

	private AdonisEditorInput adonisEditor;

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer, AdonisUmpcMode mode,
			AdonisFileResource projetDeSaisie) {
		super(configurer);
		this.mode = mode;
		this.projetDeSaisie = projetDeSaisie;
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShowCoolBar(false);
		configurer.setShowStatusLine(false);
		configurer.setShowMenuBar(true);
		configurer.setShowPerspectiveBar(false);
		configurer.setShowProgressIndicator(false);
		configurer.setTitle("Adonis Terrain - V" + CoreUtilActivator.ADONIS_VERSION);
	}

	@Override
	public void postWindowCreate() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// Positionnement du mode
		ISourceProviderService service = configurer.getWorkbenchConfigurer().getWorkbench()
				.getService(ISourceProviderService.class);
		// The provider registered for MODE_VARIABLE is cast to ModeSourceProvider; setMode fires a
		// change so anything testing the variable sees the new mode.
		ModeSourceProvider provider = (ModeSourceProvider) service.getSourceProvider(ModeSourceProvider.MODE_VARIABLE);
		provider.setMode(mode);

		adonisEditor = new AdonisEditorInput();
		adonisEditor.setProjetSaisie(projetDeSaisie);

		// A user matches when both login and password equal those of the current user; the loop
		// does not stop, so with duplicates the last match becomes the instance.
		if (UtilisateurCourant.isAuthentified()) {
			for (Utilisateur user : projetDeSaisie.getProjetDeSaisie().getExperimentateurs()) {
				if (user.getLogin().equals(UtilisateurCourant.getInstance().getLogin())
						&& user.getMotDePasse().equals(UtilisateurCourant.getInstance().getMotDePasse())) {
					UtilisateurCourant.setInstance(user);
				}
			}
		}
		adonisEditor.setModeTablet(mode);
	}

	@Override
	public void postWindowOpen() {
		try {
			IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
			IWorkbenchPage page = configurer.getWorkbenchConfigurer().getWorkbench().getActiveWorkbenchWindow()
					.getActivePage();
			// Only a SaisieFormEditor is started; any other part returned is left as it is.
			IEditorPart editorPart = page.openEditor(adonisEditor,
					"fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieVariablesEditor");
			if (editorPart instanceof SaisieFormEditor) {
				final SaisieFormEditor formEditor = (SaisieFormEditor) editorPart;
				final Display display = configurer.getWorkbenchConfigurer().getWorkbench().getDisplay();
				// The thread only posts to the UI thread, so start and disabling the key filter
				// happen later on the UI thread, after postWindowOpen has returned.
				new Thread(new Runnable() {
					public void run() {
						display.asyncExec(new Runnable() {
							public void run() {
								formEditor.start();
								IWorkbench workbench = PlatformUI.getWorkbench();
								IBindingService bindingService = workbench
										.getService(IBindingService.class);
								bindingService.setKeyFilterEnabled(false);
							}
						});
					}
				}).start();
			}
		} catch (PartInitException e) {
			// On failure the error is logged and the window stays open without the editor.
			TabletRcpActivator.getLogger().logError(e);
		}

	}

}
