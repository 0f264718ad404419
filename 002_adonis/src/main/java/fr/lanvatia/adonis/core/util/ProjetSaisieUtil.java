/*
 * Helpers for a saisie project: locating the project that directly contains an object, copying the
 * rating scales of all its variables, and giving a variable an order one above the highest of its
 * siblings.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public class ProjetSaisieUtil {
	
	public static ProjetDeSaisie getProjetSaisie(EObject objet) {
		ProjetDeSaisie result = null;
		// Only the direct container is checked; an object nested deeper gives null.
		if ( objet.eContainer() != null && objet.eContainer() instanceof ProjetDeSaisie) {
			result = (ProjetDeSaisie) objet.eContainer();
		}
		
		return result;
		
	}

	public static void copyEchelle(ProjetDeSaisie projet,String destination) throws IOException{
		for(Variable var:projet.getVariables()){
			// Stops at the first variable whose copy throws IOException.
			VariableUtil.copyEchelle(var, destination, false);
		}
	}

	public static void setOrdreMax(ProjetDeSaisie projet, Variable variableAAfecter) {
		setOrdreMax(projet.getVariables(), variableAAfecter);
	}

	public static void setOrdreMax(VariableGeneratrice varGen,  Variable variableAAfecter) {
		setOrdreMax(varGen.getVariablesGenerees(), variableAAfecter);
	}

	public static void setOrdreMax(Collection<Variable> variables,  Variable variableAAfecter) {
		// getOrdreMax
		int maxOrdre = 1;
		for (Variable var : variables) {
			// Compared by identity, so the target's own current order never raises the maximum.
			if (var != variableAAfecter) { // ne compte pas celle qui est en train de se faire augmenter
				if (var.getOrdre() > maxOrdre) {
					maxOrdre = var.getOrdre();
				}
			}
		}
		
		// setOrdreMax
		variableAAfecter.setOrdre(maxOrdre+1);
	}
	

}
