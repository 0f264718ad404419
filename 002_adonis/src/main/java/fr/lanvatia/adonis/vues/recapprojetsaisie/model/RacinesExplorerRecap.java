/*
 * Supplies the top-level nodes of the recap tree for one project: a RacineVariables root followed
 * by a RacineCheminements root, both built on the project given to the constructor. The most
 * recently constructed instance is also published through a static accessor.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.racines.RacineCheminements;
import fr.lanvatia.adonis.vues.recapprojetsaisie.model.racines.RacineVariables;

import java.util.ArrayList;

public final class RacinesExplorerRecap extends RacineExplorerBase {

	private ProjetDeSaisie projetSaisie;

	/**
	 * Each constructor call overwrites this, so getInstance returns the latest recap root, or null
	 * before any has been created.
	 */
	protected static RacinesExplorerRecap instance = null;

	public static RacinesExplorerRecap getInstance() {
		return instance;
	}

	public RacinesExplorerRecap(ProjetDeSaisie projetSaisie) {
		this.projetSaisie = projetSaisie;
		instance = this;
	}

	public Object[] getContents() {
		// The roots are built on the first call and cached in the inherited array. Later calls
		// return that same array without looking at the project again.
		if (racinesExplorateur == null) {

			// Racines de l'arbre du recap d'un projet de saisie

			ArrayList<INoeudExplorateur> racines = new ArrayList<INoeudExplorateur>();

			// Racine contenant les variables du projet de saisie 
			racines.add(new RacineVariables(projetSaisie));
			
			// Racine contenant les cheminements du projet de saisie
			racines.add(new RacineCheminements(projetSaisie));
			
			racinesExplorateur = new Object[racines.size()];
			for (int i=0; i < racines.size(); i++) {
				racinesExplorateur[i] = racines.get(i);
			}

		}
		return racinesExplorateur;
	}

}
