/*
 * Explorer tree node listing the metadata entries to be entered (MetadonneeASaisir) for one
 * ProjetDeSaisie. The constructor passes the listener and the project, as the single Notifier, to
 * the notification base class. getContent rebuilds a list from the project's entries on every
 * call. getNoeudContainer returns this node for any MetadonneeASaisir, and getParent gives back
 * the project.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Noeud affichant les métadonnées à saisir du projet de saisie.
 * 
 */
public class NoeudMetadonnees extends AbstractRacineNotification {

    /**
     * Final, set once in the constructor; every method reads the project through it.
     */
    private final ProjetDeSaisie projet;

    /**
     * Constructeur
     * 
     * @param projet
     */
    public NoeudMetadonnees(ProjetDeSaisie projet, INotifyChangedListener notify) {
        super(notify, new Notifier[]{projet});
        this.projet = projet;
    }

    public Object getParent() {
        return projet;
    }

    @Override
    public String toString() {
        return "Metadonnées à saisir";
    }

    @Override
    public List<?> getContent() {
        // Each call builds a separate list, so the caller may change it without touching the
        // project's entries.
        final List<Object> result = new ArrayList<Object>();
        result.addAll(projet.getMetadonneesASaisir());
        return result;
    }
    
    public INoeudExplorateur getNoeudContainer(Object obj) {
        if (obj instanceof MetadonneeASaisir) {
            return this;
        }
        return null;
    }
    
    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

}
