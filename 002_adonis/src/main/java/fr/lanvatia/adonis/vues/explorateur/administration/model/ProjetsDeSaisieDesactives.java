/*
 * Tree node that lists deactivated data-entry projects in the administration explorer. Its
 * children come from the site's project DAO rather than the platform DAO. Its parent is the shared
 * administration root, and any ProjetDeSaisie resolves to this node as container.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.SiteDAO;

public class ProjetsDeSaisieDesactives implements INoeudExplorateur {

    private final SiteDAO site;

    public ProjetsDeSaisieDesactives(SiteDAO site) {
        this.site = site;
    }

    public String toString() {
        return "Projets de Saisie desactivés";
    }

    @Override
    public Object getParent() {
        return RacineExplorerAdministration.getInstance();
    }

    @Override
    public Iterable<ProjetDeSaisie> getContent() {
        // The list is fetched again on every call; this node keeps no cached copy.
        return site.getProjetSaisieDAO().getProjetsDeSaisieDesactives();
    }

    @Override
    public INoeudExplorateur getNoeudContainer(Object objet) {
        if (objet instanceof ProjetDeSaisie) {
            return this;
        }
        return null;
    }

    @Override
    public String  getPluginId() {
        return "fr.lanvatia.adonis.explorateur.administration";
    }

}
