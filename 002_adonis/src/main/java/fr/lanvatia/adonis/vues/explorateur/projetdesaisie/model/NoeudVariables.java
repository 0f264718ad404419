/*
 * Explorer tree node grouping a ProjetDeSaisie's materiel and variables under one heading. The
 * base class receives the listener and the project as its only Notifier. getContent builds a new
 * list holding the materiel entries first, then the variables. Only objects that are Variable
 * instances resolve to this node, and its parent is the project.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Noeud affichant les variables/matériels d'un projet de saisie.
 * 
 */
public class NoeudVariables extends AbstractRacineNotification {

    private ProjetDeSaisie projet;

    /**
     * Constructeur
     * 
     * @param projet
     */
    public NoeudVariables(ProjetDeSaisie projet, INotifyChangedListener notifyChangedListener) {
        super(notifyChangedListener, new Notifier[]{projet});
        this.projet = projet;
    }

    public Object getParent() {
        return projet;
    }

    @Override
    public String toString() {
        return "Variables";
    }

    @Override
    public List<?> getContent() {
        final List<Object> result = new ArrayList<Object>();
        // Materiel is added before the variables, so it is listed first. No de-duplication happens
        // between the two lists, so an object present in both appears twice.
        result.addAll(projet.getMateriel());
        result.addAll(projet.getVariables());
        return result;
    }

    public INoeudExplorateur getNoeudContainer(Object obj) {
        // The type test is all that decides the match; what the materiel list holds is not
        // examined here.
        if (obj instanceof Variable) {
            return this;
        }
        return null;
    }

    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

}
