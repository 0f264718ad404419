/*
 * Category node under the "Bibliotheque" root whose children are the site library's Facteur
 * objects, read through the SiteDAO on each request.
 */
package fr.lanvatia.adonis.vues.explorateur.core.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.List;

public class Facteurs implements INoeudExplorateur {

	private final SiteDAO site;
	private final BibliothequeRacine bibliothequeRacine;

	public Facteurs(BibliothequeRacine bibliothequeRacine, final SiteDAO site) {
		super();
		this.site = site;
		this.bibliothequeRacine = bibliothequeRacine;
	}
		
	@Override
	public String toString() {
		return "Facteurs";
	}



	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getParent()
	 */
	@Override
	public Object getParent() {
		return bibliothequeRacine;
	}



	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getContent()
	 */
	@Override
	public List<Facteur> getContent() {
		// Not cached: each call asks the SiteDAO for the library again, so additions and removals
		// show up without rebuilding this node.
		return site.getBibliotheque().getFacteurs();
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getNoeudContainer(java.lang.Object)
	 */
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		// Only Facteur instances belong here. A null or foreign obj returns null, telling
		// BibliothequeRacine to try its next category.
		if (obj instanceof Facteur) {
			return this;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getPluginId()
	 */
	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur.core";
	}
}
