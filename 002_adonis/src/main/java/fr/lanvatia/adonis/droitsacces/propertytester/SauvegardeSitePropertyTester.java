/*
 * Decides whether the current user may save the site: any logged-in user who is not an
 * experimentateur, as judged by UtilisateurUtil, is allowed. The static block registers the
 * prefixed property name with PropertyTesterUtils when the class loads.
 */
package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.core.expressions.PropertyTester;

public class SauvegardeSitePropertyTester extends PropertyTester {

  private static final String PREFIX_ADMIN = "fr.lanvatia.adonis.droitsacces.adminTester.";

  /**
   * test matches this bare name, so every other property, like a missing user, returns false.
   */
  public static final String SAUVEGARDE_SITE = "sauvegarde_site";

  static {
    PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_ADMIN + SAUVEGARDE_SITE);
  }

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    Utilisateur currentUser = UtilisateurCourant.getInstance();
    if (currentUser == null) {
      return false;
    }

    if (property.equals(SAUVEGARDE_SITE)) {
      return ! UtilisateurUtil.isExperimentateur(currentUser);
    }
    return false;
  }
}
