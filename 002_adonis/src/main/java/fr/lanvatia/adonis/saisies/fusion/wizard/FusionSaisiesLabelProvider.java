/*
 * Labels the fusion tree. A saisie shows its default label followed by its experimenter's name,
 * and a variable shows "Variable " followed by its name. Anything else falls back to
 * AdonisLabelProvider.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import org.eclipse.jface.viewers.LabelProvider;

public final class FusionSaisiesLabelProvider extends LabelProvider
{

	@Override
	public String getText(Object obj)
	{
		// The default text is computed for every object, then replaced for Saisie and Variable;
		// for example, a variable named Hauteur becomes "Variable Hauteur".
		String result = AdonisLabelProvider.getInstance().getText(obj);
		if (obj instanceof Saisie) {
			result = getLabelForSaisie(obj);
		} else if (obj instanceof Variable) {
			result = getLabelForVariable(obj);
		}
		return result;
	}

	private String getLabelForVariable(Object obj)
	{
		Variable variable = (Variable)obj;
		String result = "Variable ";
		result += variable.getNom();
		return result;
	}

	private String getLabelForSaisie(Object obj)
	{
		String result = "";

		// Nom de la saisie = Nom de l'ObjetScope
		result = AdonisLabelProvider.getInstance().getText(obj);
		Saisie saisie = (Saisie) obj;

		// + " - " + nom de l'experimentateur
		result += " - " + saisie.getSessions().get(0).getExperimentateur().getNom();
		return result;
	}

}
