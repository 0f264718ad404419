/*
 * Supplies the children shown under each element of the data-entry project explorer tree. A
 * project expands into a set of category nodes chosen by its entry type, built on first expansion
 * and then cached per project. Dispositif elements and Variables held by a Saisie get no children,
 * a SectionCheminement shows its computed paths, and every other element goes to the base
 * provider. The constructor registers the provider as the root singleton's change listener, and
 * most category nodes are also handed the provider.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.vues.explorateur.core.ExplorateurContentProvider;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCheminements;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCodesEtats;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudMetadonnees;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudPlateforme;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariables;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariablesPrechargees;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.RacineExplorerProjetDeSaisie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplorateurProjetDeSaisieContentProvider extends ExplorateurContentProvider {

	/**
	 * Cache of category nodes per project, filled by getChildren and never cleared in this class,
	 * so a project keeps the node list built on its first expansion even if its entry type changes
	 * later.
	 */
	private final Map<ProjetDeSaisie, ArrayList<Object>> resultProjetDeSaisie;

	public ExplorateurProjetDeSaisieContentProvider() {
		super();
		this.resultProjetDeSaisie = new HashMap<ProjetDeSaisie, ArrayList<Object>>();
		// Registered in the constructor so change notifications from the shared root reach this
		// provider.
		RacineExplorerProjetDeSaisie.getInstance().setNotifyChangedListener(this);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ProjetDeSaisie) {
			ProjetDeSaisie projet = (ProjetDeSaisie) parentElement;
			if (!resultProjetDeSaisie.containsKey(projet)) {
				ArrayList<Object> noeuds = new ArrayList<Object>();
				noeuds.add(new NoeudPlateforme(projet));
				// Node sets by entry type: CONTROLE gives NoeudPlateforme and NoeudCheminements,
				// SPATIALISATION gives NoeudPlateforme, NoeudCodesEtats, NoeudVariables and
				// NoeudMetadonnees, and any other type gives all six.
				if (projet.getTypeSaisie() != TypeDeSaisie.CONTROLE) {
					noeuds.add(new NoeudCodesEtats(projet, this));
					noeuds.add(new NoeudVariables(projet, this));
					if (projet.getTypeSaisie() != TypeDeSaisie.SPATIALISATION) {
						noeuds.add(new NoeudVariablesPrechargees(projet, this));
					}
					noeuds.add(new NoeudMetadonnees(projet, this));
				}
				if (projet.getTypeSaisie() != TypeDeSaisie.SPATIALISATION) {
					noeuds.add(new NoeudCheminements(projet, this));
				}
				resultProjetDeSaisie.put(projet, noeuds);
			}
			// Each call builds a new array, but it holds the same cached node instances every
			// time.
			return resultProjetDeSaisie.get(projet).toArray();
		} else if (parentElement instanceof Dispositif) {
			// A Dispositif is answered here with an empty array, so the base provider is never
			// asked for its children.
			List<Object> result = new ArrayList<Object>();
			return result.toArray();
		} else if (parentElement instanceof SectionCheminement) {
			SectionCheminement section = (SectionCheminement) parentElement;
			List<Object> result = new ArrayList<Object>();
			result.addAll(section.getCheminementCalcules());
			return result.toArray();
		} else if (parentElement instanceof Variable && ((Variable) parentElement).eContainer() instanceof Saisie) {
			return new ArrayList<Object>().toArray();
		}
		return super.getChildren(parentElement);
	}

}
