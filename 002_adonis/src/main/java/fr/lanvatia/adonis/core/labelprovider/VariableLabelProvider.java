package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'une variable : son nom. Dans une liste à plat où les variables générées suivent leur
 * génératrice, le nom de la génératrice peut les précéder, par exemple "hauteur > hauteur_1".
 */
public class VariableLabelProvider extends LabelProvider {

	private final boolean afficherGeneratrice;

	public VariableLabelProvider() {
		this(false);
	}

	/**
	 * @param afficherGeneratrice
	 *            préfixer les variables générées par le nom de leur génératrice
	 */
	public VariableLabelProvider(boolean afficherGeneratrice) {
		this.afficherGeneratrice = afficherGeneratrice;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof Variable) {
			Variable variable = (Variable) element;
			// Goes up one level only: the generator's own generator is never shown. Without the
			// flag, or without a generator, only the name is shown.
			if (afficherGeneratrice && variable.getVariableGeneratrice() != null) {
				return variable.getVariableGeneratrice().getNom() + " > " + variable.getNom();
			}
			return variable.getNom();
		}
		return super.getText(element);
	}
}
