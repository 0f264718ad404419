package fr.lanvatia.adonis.gestionsites.info;

import fr.lanvatia.adonis.persistance.SiteDescription;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard qui va afficher les informations sur le remplissage du site.
 * 
 */
public class InfoSiteWizard extends Wizard
{
   /**
    * Titre du wizard
    */
   private static final String TITLE = "Informations site";

   /**
    * Page d'information du wizard.
    */
   private InfoSitePage        infoPage;

   /**
    * Informations de base sur le site
    */
   private SiteDescription     siteDescription;

   /**
    * The stored description is what addPages passes to the page.
    */
   public SiteDescription getSiteDescription()
   {
      return siteDescription;
   }

   public void setSiteDescription(final SiteDescription siteDescription)
   {
      this.siteDescription = siteDescription;
   }
   
   /**
    * Constructeur du wizard.
    */
   public InfoSiteWizard(final SiteDescription siteDescription)
   {
      super();
      // On fixe le titre de la fenetre.
      setWindowTitle(TITLE);
      this.setSiteDescription(siteDescription);
      // On cree la page d'informations du site.
      infoPage = new InfoSitePage(siteDescription);
   }

   /**
    * Adding the pages to the wizard.
    */
   @Override
   public void addPages()
   {
      // Replaces the page built in the constructor, so only this instance, built from the current
      // description, is added and shown.
      infoPage = new InfoSitePage(this.getSiteDescription());
      addPage(infoPage);
   }

  
   @Override
   public boolean performFinish()
   {
      // The wizard is read-only and saves nothing, so finishing always succeeds.
      return true;
   }

}
