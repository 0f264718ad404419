/*
 * A recap tree node labelled "Métadonnées" that lists the project's MetadonneeASaisir entries and
 * reports the project as its parent. It has the same structure as the Variables and CodesEtats
 * nodes and differs only in its label and element type.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.model.noeuds;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.recapprojetsaisie.RecapProjetSaisieActivator;

import java.util.List;

public class Metadonnees implements INoeudExplorateur {

	private ProjetDeSaisie projetSaisie;
	
	public Metadonnees(ProjetDeSaisie projetSaisie) {
		this.projetSaisie = projetSaisie;
	}

	public String toString() {
		return "Métadonnées";
	}

	public Object getParent() {
		return projetSaisie;
	}
	
	public List<MetadonneeASaisir> getContent() {
		return projetSaisie.getMetadonneesASaisir();
	}

	public String getPluginId() {
		return RecapProjetSaisieActivator.PLUGIN_ID;
	}
	
	/**
	 * Claims any MetadonneeASaisir, whatever project owns it, and returns null for anything else.
	 */
	public INoeudExplorateur getNoeudContainer(Object obj) {
		if (obj instanceof MetadonneeASaisir)
			return this;
		return null;
	}
}
