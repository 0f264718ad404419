/*
 * A recap tree node labelled "Variables" whose children come from the project's getVariables list
 * and whose parent is the project itself.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.model.noeuds;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.vues.recapprojetsaisie.RecapProjetSaisieActivator;

import java.util.List;

public class Variables implements INoeudExplorateur {

	private ProjetDeSaisie projetSaisie;

	public Variables(ProjetDeSaisie projetSaisie) {
		this.projetSaisie = projetSaisie;
	}

	public String toString() {
		return "Variables";
	}

	public Object getParent() {
		return projetSaisie;
	}

	public List<Variable> getContent() {
		return projetSaisie.getVariables();
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object obj) {
		if (obj instanceof Variable)
			return this;
		return null;
	}

	@Override
	public String getPluginId() {
		return RecapProjetSaisieActivator.PLUGIN_ID;
	}

}
