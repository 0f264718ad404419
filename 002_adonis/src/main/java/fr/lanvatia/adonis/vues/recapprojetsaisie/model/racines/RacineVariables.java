/*
 * Explorer root that groups three child nodes built once from the capture project: metadata,
 * variables and state codes. A search for the node that owns an object goes to these children in
 * that order, and the first non-null answer wins.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.model.racines;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.RacinesExplorerRecap;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.noeuds.CodesEtats;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.noeuds.Metadonnees;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.noeuds.Variables;

import java.util.ArrayList;
import java.util.List;

public class RacineVariables implements INoeudExplorateur {
	private Metadonnees facteurs;
	private Variables variables;
	private CodesEtats codeEtats;

	public RacineVariables(ProjetDeSaisie projetSaisie) {
		this.facteurs = new Metadonnees(projetSaisie);
		this.variables = new Variables(projetSaisie);
		this.codeEtats = new CodesEtats(projetSaisie);
	}

	@Override
	public String toString() {
		return "Section Variables";
	}

	public Object getParent() {
		return RacinesExplorerRecap.getInstance();
	}

	@Override
	public List<INoeudExplorateur> getContent() {
		// A new list is built on each call, so changing it leaves this node's three children as
		// they are. The order is fixed as metadata, variables, state codes.
		ArrayList<INoeudExplorateur> liste = new ArrayList<INoeudExplorateur>();
		liste.add(this.facteurs);
		liste.add(this.variables);
		liste.add(this.codeEtats);
		return liste;
	}

	@Override
	public INoeudExplorateur getNoeudContainer(Object obj) {
		// This node never returns itself. If no child claims obj, null is returned.
		List<INoeudExplorateur> content = getContent();
		INoeudExplorateur container = null;
		for (INoeudExplorateur noeud : content) {
			container = noeud.getNoeudContainer(obj);
			if (container != null)
				break;
		}
		return container;
	}

	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.recapprojetsaisie";
	}
}
