/*
 * Explorer node listing the platforms of the site, with the singleton explorer root as its parent.
 * Content depends on the current user. A site administrator receives the platform DAO's list
 * directly. Any other user receives only the platforms DroitsAccesUtil grants them the right to
 * view.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class Plateformes implements INoeudExplorateur {

    private final SiteDAO site;

    public Plateformes(SiteDAO site) {
        this.site = site;
    }

    @Override
    public String toString() {
        return "Plateformes";
    }

    @Override
    public Object getParent() {
        return RacineExplorerPlateforme.getInstance();
    }

    @Override
    public Iterable<? extends EObject> getContent() {
        Utilisateur user = UtilisateurCourant.getInstance();
        // The role check is made on each call, so a change of current user is reflected the next
        // time the tree asks for content.
        if (user.getRole() == TypeRole.ADMINISTRATEUR_SITE) {
            return site.getPlateformeDAO().getPlateformes();
        }
        // For non-administrators each platform is tested for the view right. The survivors go
        // through a HashSet, which removes duplicates and loses order, and are then copied into a
        // new list.
        Set<Plateforme> plateformes = new HashSet<Plateforme>();
        for (Plateforme pf : site.getPlateformeDAO().getPlateformes()) {
            if (DroitsAccesUtil.isDroitsAccesPlateforme(user, pf, TypeAction.VISUALISER)) {
                plateformes.add(pf);
            }
        }
        return new ArrayList<Plateforme>(plateformes);
    }

    @Override
    public INoeudExplorateur getNoeudContainer(Object obj) {
        // Any Plateforme is reported as belonging to this node.
        if (obj instanceof Plateforme) {
            return this;
        }
        return null;
    }

    @Override
    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur";
    }

}
