/*
 * Explorer node grouping the projets de saisie that the current user may see. getContent reads
 * every project from the site's projet DAO on each call. For users other than site administrators,
 * it keeps only the projects DroitsAccesUtil allows them to view (VISUALISER). Its parent is the
 * explorer root singleton, and any ProjetDeSaisie resolves to this node.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Noeud d'affichage des projets de saisie.
 * <p>
 * Ce noeud est situé sous la racine, au même niveau que le noeud Bibliotheque.
 * </p>
 *
 */
public class ProjetsDeSaisie implements INoeudExplorateur {

    /**
     * Source of the project DAO; getContent queries it again on every call, so the list is never
     * cached.
     */
    private final SiteDAO site;

    /**
     * Constructeur
     * 
     * @param site
     */
    public ProjetsDeSaisie(SiteDAO site) {
        this.site = site;
    }

    @Override
    public String toString() {
        return "Projets de saisie";
    }

    public Object getParent() {
        // The parent is the shared root singleton, which builds it on first access.
        return RacineExplorerProjetDeSaisie.getInstance();
    }

    @Override
    public List<?> getContent() {
        // getRole is called with no null check, so a current user must be set before this node's
        // content is requested.
        Utilisateur user = UtilisateurCourant.getInstance();

    	// A HashSet removes duplicate projects, so the order of the returned list follows hashing,
    	// not the DAO's order.
    	Set<ProjetDeSaisie> projets = new HashSet<ProjetDeSaisie>();
    	
        // Site administrators skip the per-project rights check: the DAO list and the set go to
        // SiteDAO.remplirListe instead. All other roles see only the projects that pass the
        // VISUALISER check.
        if (user.getRole() != TypeRole.ADMINISTRATEUR_SITE) {
        	for (ProjetDeSaisie pds : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
        		if (DroitsAccesUtil.isDroitsAccesProjetSaisie(user, pds,
        				TypeAction.VISUALISER)) {
        			projets.add(pds);
        		}
        	}
        } else {
        	SiteDAO.remplirListe(site.getProjetSaisieDAO().getProjetsDeSaisie(), projets);
        }
    	
		// The result is a new list built from the set, so callers cannot change the set through
		// it.
		return new ArrayList<ProjetDeSaisie>(projets);
    }

    public INoeudExplorateur getNoeudContainer(Object obj) {
        // Any ProjetDeSaisie matches, including one the current user is not allowed to view.
        if (obj instanceof ProjetDeSaisie) {
            return this;
        }
        return null;
    }

    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

}
