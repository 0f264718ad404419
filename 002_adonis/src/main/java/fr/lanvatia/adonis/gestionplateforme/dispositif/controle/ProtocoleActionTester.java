package fr.lanvatia.adonis.gestionplateforme.dispositif.controle;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Classe de testeurs specifique qui permet de tester si une action de retrait est possible sur un protocole de la vue
 * explorateur.
 * 
 */
public class ProtocoleActionTester extends PropertyTester {

    private static final String IS_RETIRABLE = "retirable";

    /**
     * @see org.eclipse.core.expressions.PropertyTester#test(Object, String, Object[], Object)
     */
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        // A null receiver, any other receiver type or any other property name yields false.
        if (receiver != null) {
            // si c'est le testeur indiquant une retirable
            if (receiver instanceof Protocole && property.equals(IS_RETIRABLE)) {
                Protocole protocole = (Protocole) receiver;
                // protocole pas lie donc pas a retirer d'un dispositif
                if (protocole.getDispositif() == null) {
                    // A protocol with no linked device cannot be removed from one, so the remove
                    // action is disabled.
                    return false;
                }
                return true;

            }
        }
        // on renvoie faux par defaut
        return false;
    }

}
