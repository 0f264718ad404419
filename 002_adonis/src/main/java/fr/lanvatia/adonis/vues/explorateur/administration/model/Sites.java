/*
 * Administration tree node that lists the configured sites. Unlike the deactivated-item nodes it
 * holds no DAO: its children come from the application properties' site list, and it returns
 * itself as the container for any SiteDescription.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.util.List;

public class Sites implements INoeudExplorateur {

    public String toString() {
        return "Sites";
    }

    @Override
    public Object getParent() {
        return RacineExplorerAdministration.getInstance();
    }

    @Override
    public List<SiteDescription> getContent() {
        // The list is read from the properties object on each call, so edits to the site
        // configuration show up on the next refresh.
        return AdonisProperties.getAdonisProperties().getSitesList();
    }

    @Override
    public INoeudExplorateur getNoeudContainer(Object objet) {
        if (objet instanceof SiteDescription) {
            return this;
        }
        return null;
    }

    @Override
    public String  getPluginId() {
        return "fr.lanvatia.adonis.explorateur.administration";
    }

}
