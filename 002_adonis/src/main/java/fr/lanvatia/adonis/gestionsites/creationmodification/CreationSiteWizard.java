/*
 * Single-page wizard for adding a site. It builds a creation-mode page, and on finish stores the
 * page's rebuilt description in newSite, which callers read through getNewSite.
 */
package fr.lanvatia.adonis.gestionsites.creationmodification;

import fr.lanvatia.adonis.persistance.SiteDescription;

import org.eclipse.jface.wizard.Wizard;

public class CreationSiteWizard extends Wizard {
	public static final String ADMIN_PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.administration";

	private static String wizardTitle = "Ajout d'un nouveau site";

	private CreationModicationSitePage1 page1;
	private SiteDescription newSite;

	public CreationSiteWizard() {

		setWindowTitle(wizardTitle);
		page1 = new CreationModicationSitePage1();
	}

	@Override
	public void addPages() {
		addPage(page1);
	}

	@Override
	public boolean performFinish() {
		// JFace allows finish only when the page reports itself complete, so these values have
		// passed validatePage.
		newSite = page1.getSiteDescr();
		return true;
	}


	/**
	 * @return The new site that has been created, or null if operation is canceled.
	 */
	public SiteDescription getNewSite() {
		return newSite;
	}
	
}
