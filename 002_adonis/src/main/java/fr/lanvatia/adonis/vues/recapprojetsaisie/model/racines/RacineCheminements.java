/*
 * Explorer root node for the project's path sections. It reports the capture project's section
 * list as its children, and names itself the container of any SectionCheminement so callers can
 * find the node that owns a selected item.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.model.racines;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.RacinesExplorerRecap;

import java.util.List;

public class RacineCheminements implements INoeudExplorateur {
	private ProjetDeSaisie projetSaisie;

	public RacineCheminements(ProjetDeSaisie projetSaisie) {
		this.projetSaisie = projetSaisie;
	}

	@Override
	public String toString() {
		return "Section Cheminements";
	}

	public Object getParent() {
		return RacinesExplorerRecap.getInstance();
	}

	@Override
	public List<SectionCheminement> getContent() {
		return projetSaisie.getSectionCheminements();
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object obj) {
		if (obj instanceof SectionCheminement) {
			return this;
		}
		return null;
	}

	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.recapprojetsaisie";
	}
}
