/*
 * Decides, for Eclipse property expressions, whether the current user may edit a value list, may
 * import one into a variable, or whether the selected element belongs to the library. test stores
 * the receiver and the current user in fields, then resolves a Variable, a ListeValeur and a
 * ProjetDeSaisie through getAdapter. getAdapter reads that stored receiver, so the receiver must
 * be set before any lookup. A selected Variable supplies its own list, and a selected list
 * supplies its containing Variable. Each handled property then computes one boolean; any other
 * property yields false.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.tester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

public class ListeValeurTester extends PropertyTester {

	/**
	 * Holds the object under test for the current test call; getAdapter reads it here instead of
	 * taking it as a parameter.
	 */
	private Object receiver;
	
	private Utilisateur user;

	/**
	 * Namespace joined to each property name at registration, e.g. PREFIX + "canEditListe"; test
	 * compares only the short names because Eclipse passes the property without its namespace.
	 */
	private static final String PREFIX = "fr.lanvatia.adonis.gestionvariables.listeValeurTester.";
	public static final String CAN_ADD_LISTE = "canAddListe";
	public static final String CAN_EDIT_LISTE = "canEditListe";
	public static final String CAN_IMPORT_LISTE = "canImportListe";
	public static final String IS_LISTE_BIBLIO = "listeBiblio";

	static {
		// Runs once when the class loads, handing all four full property ids to
		// PropertyTesterUtils.addDroitsAccesPropertyTester.
		PropertyTesterUtils
				.addDroitsAccesPropertyTester(PREFIX + CAN_ADD_LISTE);
		PropertyTesterUtils
				.addDroitsAccesPropertyTester(PREFIX + CAN_EDIT_LISTE);
		PropertyTesterUtils
		.addDroitsAccesPropertyTester(PREFIX + CAN_IMPORT_LISTE);
		PropertyTesterUtils
		.addDroitsAccesPropertyTester(PREFIX + IS_LISTE_BIBLIO);
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		user = UtilisateurCourant.getInstance();
		this.receiver = receiver;
		Variable variable = (Variable) getAdapter(Variable.class);
		ListeValeur liste = (ListeValeur) getAdapter(ListeValeur.class);
		ProjetDeSaisie pds = (ProjetDeSaisie) getAdapter(ProjetDeSaisie.class);
		boolean valBool = false;

		// Fills in the missing half of the variable/list pair: a list counts as a variable's list
		// only when its EMF container is a Variable, and a selected variable replaces any selected
		// list with its own, possibly null.
		if(variable == null) {
			if(liste != null && liste.eContainer() instanceof Variable)
				variable = (Variable)liste.eContainer();
		} else {
			liste = variable.getListevaleur();
		}
		
		if (property.equals(CAN_EDIT_LISTE)) {
			// A list inside a variable needs the EDITER right on that variable; a list with no
			// variable is editable only when it sits directly in the Bibliotheque and the user
			// passes isGestionnaireExperimentation(user, true).
			if(variable != null) {
				valBool = (liste != null
						&& DroitsAccesUtil.isDroitsAccesVariable(user,
								variable, TypeAction.EDITER));
			} else {
				valBool = liste != null && liste.eContainer() instanceof Bibliotheque && UtilisateurUtil.isGestionnaireExperimentation(user, true);
			}
		}

		if (property.equals(CAN_IMPORT_LISTE)) {
			// Import is offered only for a variable with no list yet whose project can be reached,
			// directly or through its VariableGeneratrice; the project found from the variable
			// replaces the one from the adapter.
			if(variable != null && (variable.eContainer() instanceof ProjetDeSaisie || variable.eContainer() instanceof VariableGeneratrice)) {
				if(variable.eContainer() instanceof ProjetDeSaisie)
					pds = variable.getProjetDeSaisie();
				else if(variable.eContainer() instanceof VariableGeneratrice)
					pds = variable.getVariableGeneratrice().getProjetDeSaisie();
				
				valBool = (pds != null  && liste == null); 						
			}
		}

		if (property.equals(IS_LISTE_BIBLIO)) {
			EObject eobj = (EObject)getAdapter(EObject.class);
			if(eobj != null) {
				EObject parent = eobj.eContainer();
				// Skips nested Variable containers so that a list in a variable in the library
				// still counts; the result is true only if the first non-Variable ancestor is the
				// Bibliotheque, and stays false when there is no such ancestor.
				while(parent != null && parent instanceof Variable) {
					parent = parent.eContainer();
				}
				if(parent != null)
					valBool = parent instanceof Bibliotheque;
			}
		}
		return valBool;
	}

	@SuppressWarnings("rawtypes")
	private Object getAdapter(Class adapter) {
		Object selection = null;

		if (receiver instanceof Collection) {
			// on a une collection, exemple de la selection dans un tableau
			if (!((Collection) receiver).isEmpty()) {
				selection = ((Collection) receiver).toArray()[0];
			}
		} else {
			// acces directe
			selection = receiver;
		}

		if (adapter.isInstance(selection)) {
			// l'element en entree du tester est du type de l'adapter souhaite
			return selection;
		} else {
			// tentative de recuperation de l'objet parent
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
