/*
 * Builds the fixed "Bibliotheque" branch of the explorer for one site. Seven category nodes are
 * created once; each has this root as parent and reads its items through the same SiteDAO.
 * getNoeudContainer searches down that list so that a changed model object can be traced to the
 * category that shows it.
 */
package fr.lanvatia.adonis.vues.explorateur.core.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

public class BibliothequeRacine implements INoeudExplorateur {

	private final SiteDAO site;
	private final Facteurs facteurs;
	private final Variables variables;
	private final Materiels materiels;
	private final CodeEtats codeEtats;
	private final NaturesZHE naturesZHE;
	private final ListeValeurs listeValeur;
	private final MotsCles motsCles;
	/**
	 * Holds the seven category nodes in display order. getContent returns this same list, not a
	 * copy.
	 */
	private final ArrayList<INoeudExplorateur> content;

	public BibliothequeRacine(final SiteDAO s) {
		super();
		this.site = s;
		facteurs = new Facteurs(this, site);
		variables = new Variables(this, site);
		materiels = new Materiels(this, site);
		codeEtats = new CodeEtats(this, site);
		naturesZHE = new NaturesZHE(this, site);
		listeValeur = new ListeValeurs(this, site);
		motsCles = new MotsCles(this, site);
		content = new ArrayList<INoeudExplorateur>();
		content.add(facteurs);
		content.add(variables);
		content.add(materiels);
		content.add(codeEtats);
		content.add(naturesZHE);
		content.add(listeValeur);
		content.add(motsCles);
	}
		
	

	@Override
	public String toString() {
		return "Bibliotheque";
	}



	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getParent()
	 */
	@Override
	public Object getParent() {
		// The site itself is the parent, so this node sits directly under it in the tree.
		return site;
	}



	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getContent()
	 */
	@Override
	public List<INoeudExplorateur> getContent() {
		return content;
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getNoeudContainer(java.lang.Object)
	 */
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		INoeudExplorateur container = null;
		// The library object itself maps to this root rather than to a category.
		if (obj instanceof Bibliotheque) {
			return this;
		}
		// Children are asked in list order and the first non-null answer wins, so reordering
		// content changes which category claims an object. The result is null when none does.
		for (final INoeudExplorateur noeud: content) {
			container = noeud.getNoeudContainer(obj);
			if (container != null) {
				break;
			}
		}
		return container;
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getPluginId()
	 */
	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur.core";
	}

}
