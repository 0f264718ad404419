/*
 * Tree node that lists deactivated devices in the administration explorer. Its children come from
 * the site's platform DAO, its parent is the shared administration root, and it returns itself as
 * the container for any Dispositif, whether or not that device is deactivated.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.persistance.SiteDAO;

public class DispositifsDesactives implements INoeudExplorateur {

    private final SiteDAO site;

    public DispositifsDesactives(SiteDAO site) {
        this.site = site;
    }

    public String toString() {
        return "Dispositifs désactivés";
    }

    @Override
    public Object getParent() {
        return RacineExplorerAdministration.getInstance();
    }

    @Override
    public Iterable<Dispositif> getContent() {
        // This node keeps no copy of the result, so each call goes back to the DAO.
        return site.getPlateformeDAO().getDispositifsDesactives();
    }

    @Override
    public INoeudExplorateur getNoeudContainer(Object objet) {
        if (objet instanceof Dispositif) {
            return this;
        }
        return null;
    }

    @Override
    public String  getPluginId() {
        return "fr.lanvatia.adonis.explorateur.administration";
    }

}
