/*
 * Supplies the explorer's roots for a data-entry project: one PlateformeNode wrapping that
 * project.
 */
package fr.lanvatia.adonis.gestioncheminements.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;

public final class PlateformeExplorer extends RacineExplorerBase
{
	private ProjetDeSaisie projetSaisie;

	public PlateformeExplorer(ProjetDeSaisie projetSaisie)
	{
		this.projetSaisie = projetSaisie;
	}

	public Object[] getContents()
	{
		// Built on the first call and cached in the inherited racinesExplorateur, so later calls
		// return the same array holding the same single node.
		if (racinesExplorateur == null)
		{
			List<INoeudExplorateur> racines = new ArrayList<INoeudExplorateur>();
			racines.add(new PlateformeNode(projetSaisie));
			racinesExplorateur = new Object[racines.size()];
			for (int i = 0; i < racines.size(); i++)
			{
				racinesExplorateur[i] = racines.get(i);
			}
		}
		return racinesExplorateur;
	}
}
