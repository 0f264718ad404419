package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

/**
 * Tester de la gestion des variables
 * 
 */
public class VariableTester extends PropertyTester {
	private static final String PREFIX_SAISIE = "fr.lanvatia.adonis.gestionvariables.variableTester."; //$NON-NLS-1$

	/** Propriété qui teste si la variable est dans la bibliothèque */
	public static final String VAR_BIBLIO = "isVariableBiblio"; //$NON-NLS-1$
	
	/** Propriété qui teste si le type de la variable est Alphanumerique */
	public static final String VAR_ALPHA = "isVariableAlpha"; //$NON-NLS-1$

	static {
		// Only the library property is registered for access-rights checking; the alphanumeric
		// property is not.
		PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_SAISIE + VAR_BIBLIO);
	}

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		boolean currentValueBool = false;
		// A value that cannot be read as true, such as "yes", parses to false rather than
		// throwing.
		boolean expectedBool = true;//valeur par défaut à true si expectedValue = null
		if (expectedValue != null) {
			try {
				expectedBool = Boolean.parseBoolean(expectedValue.toString());
			} catch (Exception ex) {
				//rien à faire, on garde expectedBool = true
			}
		}

		if (property.equals(VAR_BIBLIO)) {
			// Est ce que la variable fait partie de la bibliotheque ou
			// du projet de saisie ?
			EObject eobj = (EObject) getAdapter(receiver, EObject.class);
			if (eobj != null) {
				EObject parent = eobj.eContainer();
				// Variables can contain variables, so the walk climbs past them to the first
				// non-variable container.
				while (parent != null && parent instanceof Variable) {
					parent = parent.eContainer();
				}
				// A variable with no non-variable container tests as not in the library.
				if (parent != null) {
					currentValueBool = (parent instanceof Bibliotheque);
				}
			}

		} else if (property.equals(VAR_ALPHA)) {
			// Est ce que le type de la variable est alphanumerique ?
			Variable var = (Variable) getAdapter(receiver, Variable.class);

			if (var != null) {
				currentValueBool = var.getTypeVariable() == TypeVariable.ALPHANUMERIQUE;
			}
		}
		
		if (currentValueBool == expectedBool) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Permet de récupérer l'objet adapté
	 * @param receiver
	 *        l'object avec lequel effectuer le test
	 * @param adapter
	 *        la classe de l'objet adapté sous forme d'object (instance de classe)
	 * @return l'objet adapté de la classe demandée
	 * 
	 */
	private Object getAdapter(Object receiver, Class<?> adapter) {
		Object selection = null;
		// For a collection only the first element is tested; an empty collection yields null and
		// the property tests false.
		if (receiver instanceof Collection<?>) {
			if (!((Collection<?>) receiver).isEmpty()) {
				selection = ((Collection<?>) receiver).toArray()[0];
			}
		} else {
			selection = receiver;
		}

		if (adapter.isInstance(selection)) {
			return selection;
		} else if (selection instanceof INoeudExplorateur) {
			Object parent = ((INoeudExplorateur) selection).getParent();
			if (adapter.isInstance(parent)) { return parent; }
		}
		return null;
	}

}
