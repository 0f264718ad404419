/*
 * A recap tree node labelled "Codes Etat" whose children are the project's CodeEtat list. It
 * claims any CodeEtat as its own and reports the project as its parent.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.model.noeuds;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.recapprojetsaisie.RecapProjetSaisieActivator;

import java.util.List;

public class CodesEtats implements INoeudExplorateur {

	private ProjetDeSaisie projetSaisie;
	
	public CodesEtats(ProjetDeSaisie projetSaisie) {
		this.projetSaisie = projetSaisie;
	}

	public String toString() {
		return "Codes Etat";
	}
	
	public List<CodeEtat> getContent() {
		return projetSaisie.getCodesEtats();
	}

	public String getPluginId() {
		return RecapProjetSaisieActivator.PLUGIN_ID;
	}
	
	/**
	 * Returns this node for any CodeEtat, whichever project holds it, and null for any other
	 * object, null included.
	 */
	public INoeudExplorateur getNoeudContainer(Object obj) {
		if (obj instanceof CodeEtat)
			return this;
		return null;
	}

	public Object getParent() {
		return projetSaisie;
	}
}
