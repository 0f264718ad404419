/*
 * Property tester for "spatialisation". It returns true only when
 * SyntheseSpatialisationHandler.getRapports finds at least one existing PDF for the receiver. Any
 * other property returns false.
 */
package fr.lanvatia.adonis.impression.handler;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Activation de la commande d'impression de spatialisation
 */
public class PrintPropertyTester extends PropertyTester {

    public static final String SPATIAL = "spatialisation";

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

        if (SPATIAL.equals(property)) {
            // The file system is checked again each time the property is evaluated.
            return !SyntheseSpatialisationHandler.getRapports(receiver).isEmpty();
        }

        return false;
    }

}
