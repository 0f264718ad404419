/*
 * Explorer tree node that lists the state codes (CodeEtat) of one ProjetDeSaisie. It registers the
 * project with the notification base class as its only Notifier, next to the listener. On each
 * call it copies the project's codes into a new list for display. Any CodeEtat maps back to this
 * node, and the parent is the project.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Noeud affichant les codes états d'un projet de saisie.
 * 
 */
public class NoeudCodesEtats extends AbstractRacineNotification {

    private ProjetDeSaisie projet;

    /**
     * Constructeur
     * 
     * @param projet
     */
    public NoeudCodesEtats(ProjetDeSaisie projet, INotifyChangedListener notify) {
        super(notify, new Notifier[]{projet});
        this.projet = projet;
    }

    public Object getParent() {
        return projet;
    }

    @Override
    public String toString() {
        return "Codes Etats";
    }

    @Override
    public List<?> getContent() {
        // A new list is returned, so changes made to the result leave the project's code
        // collection untouched.
        final List<Object> result = new ArrayList<Object>();
        result.addAll(projet.getCodesEtats());
        return result;
    }

    public INoeudExplorateur getNoeudContainer(Object obj) {
        // Matching is by type alone; the owning project of the CodeEtat is not checked.
        if (obj instanceof CodeEtat) {
            return this;
        }
        return null;
    }

    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

}
