/*
 * Category node listing the site library's NatureZhe objects under the "Bibliotheque" root, read
 * through the SiteDAO on each request rather than held here.
 */
package fr.lanvatia.adonis.vues.explorateur.core.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.List;

public class NaturesZHE implements INoeudExplorateur {

	private final SiteDAO site;
	private final BibliothequeRacine bibliothequeRacine;

	public NaturesZHE(BibliothequeRacine bibliothequeRacine, final SiteDAO site) {
		super();
		this.site = site;
		this.bibliothequeRacine = bibliothequeRacine;
	}
		
	@Override
	public String toString() {
		return "Natures ZHE";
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
	public List<NatureZhe> getContent() {
		// Evaluated on each call, so the list reflects the library at the moment the viewer asks.
		// A missing library would fail here.
		return site.getBibliotheque().getNatureZhe();
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getNoeudContainer(java.lang.Object)
	 */
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		// Claims NatureZhe instances so their changes are routed to this node. Every other value,
		// null included, returns null.
		if (obj instanceof NatureZhe) {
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
