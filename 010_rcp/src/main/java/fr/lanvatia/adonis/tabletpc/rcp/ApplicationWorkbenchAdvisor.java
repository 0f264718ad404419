package fr.lanvatia.adonis.tabletpc.rcp;

import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Hands the mode and project chosen in the welcome wizard to each window advisor it creates.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	private static final String PERSPECTIVE_ID = "fr.lanvatia.adonis.tabletpc.rcp.perspective";

	private AdonisUmpcMode mode;

	private AdonisFileResource projetDeSaisie;

	public ApplicationWorkbenchAdvisor(AdonisUmpcMode mode, AdonisFileResource projetDeSaisie) {
		this.mode = mode;
		this.projetDeSaisie = projetDeSaisie;
		// No state is kept between starts (getSaveAndRestore stays false); the E4 workbench reads its
		// saved model before initialize, so it is told here not to save nor restore it.
		System.setProperty("persistState", Boolean.FALSE.toString());
	}

	/**
	 * Every window gets the same mode and projetDeSaisie given at construction.
	 */
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer, mode, projetDeSaisie);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}
}
