/*
 * Decides, for a selection, whether a notation scale can be added or edited, and whether a
 * variable has one of the types accepted by the isVarNumerique property. test stores the receiver
 * in a field, and getAdapter reads it to find a Variable or EchelleNotation, either directly or as
 * the parent of an explorer node. The add and edit checks share one set of exclusions before
 * looking at whether a scale exists.
 */
package fr.lanvatia.adonis.gestionvariables.echellenotation.tester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;

public class EchelleNotationTester extends PropertyTester {

    /**
     * Set at the start of each test call and read by getAdapter, so it is only meaningful during
     * that call.
     */
    private Object receiver;

    private static final String PREFIX = "fr.lanvatia.adonis.gestionvariables.echellenotationTester.";
    public static final String CAN_ADD_ECHELLE = "canAddEchelle";
    public static final String CAN_EDIT_ECHELLE = "canEditEchelle";
    public static final String IS_VAR_NUMERIQUE = "isVarNumerique";

    static {

        // The three property ids are registered under PREFIX with PropertyTesterUtils once, when
        // the class is loaded.
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX + CAN_ADD_ECHELLE);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX + CAN_EDIT_ECHELLE);
        PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX + IS_VAR_NUMERIQUE);
    }

    /**
     * L'écoute va déterminer la possibilité d'ajout d'une échelle de notation en vérifiant plusieurs choses:
     * <ul>
     * <li>La variable n'est pas rattachée à une saisie</li>
     * <li>La variable n'est pas semi-automatique ni de type date ou heure</li>
     * <li>Le projet de saisie n'est pas transféré</li>
     * <li>La variable n'a pas déjà une échelle de notation</li>
     * </ul>
     * 
     */
    public boolean test(Object receive, String property, Object[] args, Object expectedValue) {
        this.receiver = receive;

        Variable variable = (Variable) getAdapter(Variable.class);

        // Accepted types are REEL, ALPHANUMERIQUE, ENTIERE and DATE; any other type, or no
        // Variable in the selection, gives false.
        if (property.equals(IS_VAR_NUMERIQUE)) {
            if (variable != null
                && (variable.getTypeVariable() == TypeVariable.REEL || variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE || variable.getTypeVariable() == TypeVariable.ENTIERE
                    || variable
                    .getTypeVariable() == TypeVariable.DATE)) {
                return true;
            }
            else {
                return false;
            }
        }
        else {

            EchelleNotation echelle = (EchelleNotation) getAdapter(EchelleNotation.class);

            // When only a scale is found, its EMF container is used as the variable; when a
            // variable is found, its own scale replaces whatever getAdapter returned.
            if (variable == null) {
                if (echelle != null) {
                    if (echelle.eContainer() instanceof Variable) {
                        variable = (Variable) echelle.eContainer();
                    }
                }
            }
            else {
                echelle = variable.getEchelle();
            }

            // Variable rattachée à une saisie, semi-automatique, de type date ou heure, ou d'un projet de saisie transféré
            if (variable == null || VariableUtil.getSaisie(variable) != null || variable.getProjetDeSaisie() != null && variable.getProjetDeSaisie().getEtat() == ProjetDeSaisieEtat.TRANSFERER
                || variable instanceof VariableSemiAuto || variable.getTypeVariable() == TypeVariable.DATE || variable.getTypeVariable() == TypeVariable.HEURE) {
                // In the condition above, && binds tighter than ||, so the transferred-state test
                // only applies to a variable that has a projet de saisie; a variable without one
                // passes that part.
                return false;
            }

            if (property.equals(CAN_ADD_ECHELLE)) {
                if (variable != null && variable.getEchelle() != null) {
                    return false;
                }
                else {
                    return true;
                }
            }
            else if (property.equals(CAN_EDIT_ECHELLE)) {
                // Editing requires an existing scale, whether it came from the selection itself or
                // from the variable.
                if (echelle != null)
                    return true;
                else
                    return false;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Takes the first element of a collection receiver, or else the receiver itself. It returns
     * that object if it is an instance of adapter, otherwise the parent of an INoeudExplorateur
     * when that parent matches. An empty collection or an object that does not match yields null.
     */
    private Object getAdapter(Class<?> adapter) {
        Object selection = null;
        if (receiver instanceof Collection) {
            if (!((Collection<?>) receiver).isEmpty()) {
                selection = ((Collection<?>) receiver).toArray()[0];
            }
        }
        else {
            selection = receiver;
        }

        if ((selection != null)) {
            if (adapter.isInstance(selection)) {
                return selection;
            }
            if (selection instanceof INoeudExplorateur) {
                Object parent = ((INoeudExplorateur) selection).getParent();
                if (adapter.isInstance(parent)) {
                    return parent;
                }
            }
        }
        return null;
    }
}
