/*
 * Holds the VariableGeneratrice behind one generated column; WrapperColonne.createColGen wraps an
 * instance so that column can reach its variable.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;

public class ColNomGenere {

	private VariableGeneratrice variable;

	public ColNomGenere(VariableGeneratrice v)
	{
		variable = v;
	}

	public VariableGeneratrice getVariable() {
		return variable;
	}

	public void setVariable(VariableGeneratrice variable) {
		this.variable = variable;
	}
}
