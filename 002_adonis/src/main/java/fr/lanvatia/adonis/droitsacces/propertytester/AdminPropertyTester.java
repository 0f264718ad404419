/*
 * Evaluates two menu-visibility properties for the current user. adminPerspective holds only for a
 * site administrator, while droitsAcces also holds for the owner of the receiver. The static block
 * registers both prefixed property names with PropertyTesterUtils when the class is loaded. The
 * test method, however, compares the bare property name.
 */
package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.core.expressions.PropertyTester;

public class AdminPropertyTester extends PropertyTester
{
    /**
     * Préfixe de l'expression
     */
    private static final String PREFIX_ADMIN = "fr.lanvatia.adonis.droitsacces.adminTester.";  //$NON-NLS-1$

    /**
     * Teste l'affichage de l'élément du menu contextuel "adminPerspective"
     */
    public static final String ADMIN_PERSPECTIVE = "adminPerspective";  //$NON-NLS-1$

    /**
     * Controls the entries that open the access-rights screens.
     */
    public static final String DROITS_ACCES = "droitsAcces";  //$NON-NLS-1$

    static {
        // Registered under the full name, for example the prefix followed by adminPerspective,
        // while test receives the name without the prefix.
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_ADMIN + ADMIN_PERSPECTIVE);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_ADMIN + DROITS_ACCES);
    }

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        Utilisateur currentUser = UtilisateurCourant.getInstance();
        // Without a logged-in user every entry is hidden.
        if (currentUser == null) {
            return false;
        }
        if (property.equals(ADMIN_PERSPECTIVE)) {
            return UtilisateurUtil.isAdministrateurSite(currentUser);
        }
        else if (property.equals(DROITS_ACCES)) {
        	// Ownership is checked on the receiver as given, without taking the first element of a
        	// collection as the other testers do.
        	if(UtilisateurUtil.isUtilisateurCourantProprietaire(receiver) || UtilisateurUtil.isAdministrateurSite(currentUser))
        		return true;
        	else
        		return false;
        }
        // Unknown properties are false; args and expectedValue are never read.
        return false;
    }
}
