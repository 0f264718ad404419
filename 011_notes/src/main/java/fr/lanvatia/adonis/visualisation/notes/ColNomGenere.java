/*
 * Wraps a single VariableGeneratrice reference, which is given at construction and can be read or
 * replaced through a getter and a setter, with no other state or logic.
 */
package fr.lanvatia.adonis.visualisation.notes;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;

public class ColNomGenere {
	private VariableGeneratrice variable; // la variable qui a fournie la
											// definition
	public ColNomGenere(VariableGeneratrice variable) {
		super();
		this.variable = variable;
	}

	public VariableGeneratrice getVariable() {
		return variable;
	}

	public void setVariable(VariableGeneratrice variable) {
		this.variable = variable;
	}

}
