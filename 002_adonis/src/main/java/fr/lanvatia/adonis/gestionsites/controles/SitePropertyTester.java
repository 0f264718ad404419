package fr.lanvatia.adonis.gestionsites.controles;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import org.eclipse.core.expressions.PropertyTester;

public class SitePropertyTester extends PropertyTester {

    private static final String IS_CURRENT = "current";
    private static final String BIBLIO = "biblio";

    static {
        // Runs once when the class loads, before any test call.
        PropertyTesterUtils.addDroitsAccesPropertyTester("fr.lanvatia.adonis.gestionsites.sitepropertytesterbiblio");
    }

    public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

        // "current" is true only when the receiver is the SiteDescription DAOFactoryTeneo reports as
        // in use (autonomous sites all share the same database name, so the name alone is not enough).
        if (receiver != null && receiver instanceof SiteDescription && property.equals(IS_CURRENT)) {
            final SiteDescription actionSite = (SiteDescription) receiver;
            if (actionSite.equals(DAOFactoryTeneo.getDBSelected()) && property.equals(IS_CURRENT)) {
                return true;
            }
        } else if (property.equals(BIBLIO)) {
            return true;
        }

        return false;
    }
}
