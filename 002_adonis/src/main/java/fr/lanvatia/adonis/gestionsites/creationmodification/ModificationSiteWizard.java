/*
 * Single-page wizard for editing a site. The given description prefills a modification-mode page;
 * on finish it is replaced by the description rebuilt from the page fields, which callers read
 * back through getSiteDescription.
 */
package fr.lanvatia.adonis.gestionsites.creationmodification;

import fr.lanvatia.adonis.persistance.SiteDescription;

import org.eclipse.jface.wizard.Wizard;

public class ModificationSiteWizard extends Wizard {
	private SiteDescription siteDescription;
	public static final String ADMIN_PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.administration";

	private static String wizardTitle = "Modification de site";

	private CreationModicationSitePage1 page1;
	public SiteDescription getSiteDescription() {
		return siteDescription;
	}

	public void setSiteDescription(SiteDescription siteDescription) {
		this.siteDescription = siteDescription;
	}

	public ModificationSiteWizard(SiteDescription siteDescription) {

		setWindowTitle(wizardTitle);
		this.setSiteDescription(siteDescription);
		page1 = new CreationModicationSitePage1(getSiteDescription());
	}

	@Override
	public void addPages() {
		addPage(page1);
	}

	@Override
	public boolean performFinish() {
	
		// getSiteDescr returns a new object, so this code leaves the description passed to the
		// constructor unchanged and only swaps the reference.
		setSiteDescription(page1.getSiteDescr()); 
		return true;
	}
	

	
}
