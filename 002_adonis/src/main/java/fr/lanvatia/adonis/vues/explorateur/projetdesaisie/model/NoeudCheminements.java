/*
 * Explorer tree node that lists the cheminement sections of one ProjetDeSaisie. The constructor
 * gives the notification base class the change listener and the project as its single Notifier.
 * getContent copies the project's sections into a new list on each call. getNoeudContainer claims
 * every SectionCheminement for this node, and getParent returns the project, so the node hangs
 * below it.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Noeud regroupant les cheminements/sections de cheminements d'un projet de saisie.
 * 
 */
public class NoeudCheminements extends AbstractRacineNotification {

    private ProjetDeSaisie projet;

    /**
     * Constructeur
     * 
     * @param projet
     */
    public NoeudCheminements(ProjetDeSaisie projet, INotifyChangedListener notify) {
        super(notify, new Notifier[]{projet});
        this.projet = projet;
    }

    public Object getParent() {
        return projet;
    }

    @Override
    public String toString() {
        return "Cheminements";
    }

    @Override
    public List<?> getContent() {
        // Callers get a fresh ArrayList, so adding to or removing from it leaves the project's own
        // section collection untouched.
        final List<Object> result = new ArrayList<Object>();
        result.addAll(projet.getSectionCheminements());
        return result;
    }

    public INoeudExplorateur getNoeudContainer(Object obj) {
        // Only the type is tested, so a section from any project resolves to this node.
        if (obj instanceof SectionCheminement) {
            return this;
        }
        return null;
    }

    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

}
