/*
 * Category node shown as "Variables 1/2 auto", whose children are the site library's Materiel
 * objects. It reads them through the SiteDAO each time the tree asks.
 */
package fr.lanvatia.adonis.vues.explorateur.core.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.emf.common.util.EList;

public class Materiels implements INoeudExplorateur {

	private final SiteDAO site;
	private final BibliothequeRacine bibliothequeRacine;

	public Materiels(BibliothequeRacine bibliothequeRacine, final SiteDAO site) {
		super();
		this.site = site;
		this.bibliothequeRacine = bibliothequeRacine;
	}
		
	@Override
	public String toString() {
		return "Variables 1/2 auto";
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
	public EList<Materiel> getContent() {
		// Returned live from the library on each call; nothing is cached in this node.
		return site.getBibliotheque().getMateriels();
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getNoeudContainer(java.lang.Object)
	 */
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		// Also claims VariableSemiAuto objects, which getContent does not list, so a change to one
		// of them is attributed to this category. Any other type gives null.
		if (obj instanceof Materiel || obj instanceof VariableSemiAuto) {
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
