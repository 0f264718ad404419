/*
 * Configures the workbench so window state is saved and restored between sessions. Each window
 * opens at 800 by 600 with menu bar, status line and cool bar but no perspective bar. The first
 * perspective shown is the bureau perspective.
 */
package fr.lanvatia.adonis.bureau;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {
	private static final String PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective";
	private static final int LARGEUR_FENETRE = 800;
	private static final int HAUTEUR_FENETRE = 600;



	@Override
	public void initialize(final IWorkbenchConfigurer configurer) {
		super.initialize(configurer);
		configurer.setSaveAndRestore(true);
	}

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(final IWorkbenchWindowConfigurer configurer) {

		configurer.setInitialSize(new Point(LARGEUR_FENETRE, HAUTEUR_FENETRE));
		configurer.setShowPerspectiveBar(false);
		configurer.setShowMenuBar(true);

		configurer.setShowStatusLine(true);

		configurer.setShowCoolBar(true);

		// The title shows the logged user's first name, name and role. With no user set it reads
		// "Adonis - Administrateur Adonis (" plus the ADMINISTRATEUR_SITE constant as text, then
		// ") - Site <current site> - V<version>".
		String nom = "";
		String prenom = "";
		String role = "";
		if (Application.getLoggedUser() != null) {
			nom = Application.getLoggedUser().getNom();
			prenom = Application.getLoggedUser().getPrenom();
			role = Application.getLoggedUser().getRole().getName();
		} else {
			nom = "Adonis";
			prenom = "Administrateur";
			role = "" + TypeRole.ADMINISTRATEUR_SITE;
		}

		final String title = "Adonis - " + prenom + " " + nom + " (" + role + ") - "

				+ "" + "Site " + SiteUtil.getCurrentSite()
				+ " - V" + CoreUtilActivator.ADONIS_VERSION;
		configurer.setTitle(title);

		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public void preStartup() {

	}

	@Override
	public String getInitialWindowPerspectiveId() {

		return PERSPECTIVE_ID;
	}

	@Override
	public IAdaptable getDefaultPageInput() {
		// Pages get no default input.
		return null;
	}
}
