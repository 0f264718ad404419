package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

/**
 * Ligne du rapport de saisie pour une variable : la variable, le nombre d'objets pour lesquels une
 * valeur est attendue et le nombre de ceux qui ont effectivement une valeur saisie.
 */
public class VariableTemp {

	private final Variable variable;
	/**
	 * Both counts start at 0 and are set only by the caller; nothing here keeps the count entered
	 * within the count expected.
	 */
	private int nbValeursASaisir;
	private int nbValeursSaisies;

	public VariableTemp(final Variable variable) {
		this.variable = variable;
	}

	public Variable getVariable() {
		return variable;
	}

	public int getNbValeursASaisir() {
		return nbValeursASaisir;
	}

	public void setNbValeursASaisir(final int nbValeursASaisir) {
		this.nbValeursASaisir = nbValeursASaisir;
	}

	public int getNbValeursSaisies() {
		return nbValeursSaisies;
	}

	public void setNbValeursSaisies(final int nbValeursSaisies) {
		this.nbValeursSaisies = nbValeursSaisies;
	}
}
