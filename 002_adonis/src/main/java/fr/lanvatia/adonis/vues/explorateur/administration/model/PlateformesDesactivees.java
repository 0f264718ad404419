/*
 * Tree node that lists deactivated platforms in the administration explorer. It reads them from
 * the site's platform DAO on each getContent call and reports the shared administration root as
 * its parent.
 */
package fr.lanvatia.adonis.vues.explorateur.administration.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.SiteDAO;

public class PlateformesDesactivees implements INoeudExplorateur {

    private final SiteDAO site;

    public PlateformesDesactivees(SiteDAO site) {
        this.site = site;
    }

    public String toString() {
        return "Plateformes desactivées";
    }

    @Override
    public Object getParent() {
        return RacineExplorerAdministration.getInstance();
    }

    @Override
    public Iterable<Plateforme> getContent() {
        return site.getPlateformeDAO().getPlateformesDesactives();
    }

    @Override
    public INoeudExplorateur getNoeudContainer(Object objet) {
        // Any Plateforme maps to this node, active or not, so lookups for active platforms also
        // land here.
        if (objet instanceof Plateforme) {
            return this;
        }
        return null;
    }

    @Override
    public String  getPluginId() {
        return "fr.lanvatia.adonis.explorateur.administration";
    }

}
