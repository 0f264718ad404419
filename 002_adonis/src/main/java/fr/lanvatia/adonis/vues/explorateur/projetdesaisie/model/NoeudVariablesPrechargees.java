/*
 * Explorer tree node listing the connected variables of a ProjetDeSaisie, taken from
 * getVariablesConnectees. The project is registered with the notification base class as its single
 * Notifier, alongside the listener. getNoeudContainer claims a Variable, or a collection
 * containing one, only when VariableUtil.getSaisie returns a non-null value for that variable. The
 * parent is the project.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Noeud affichant les variables connectées d'un projet de saisie.
 * 
 */
public class NoeudVariablesPrechargees extends AbstractRacineNotification {

    private final ProjetDeSaisie projet;

    /**
     * Constructeur
     * 
     * @param projet
     */
    public NoeudVariablesPrechargees(ProjetDeSaisie projet, INotifyChangedListener notifyChangedListener) {
        super(notifyChangedListener, new Notifier[]{projet});
        this.projet = projet;
    }

    public Object getParent() {
        return projet;
    }

    @Override
    public String toString() {
        return "Variables connectées";
    }

    @Override
    public List<?> getContent() {
        final List<Object> result = new ArrayList<Object>();
        // Copied into a new list on each call, so the result may be changed freely without
        // touching the project's collection.
        result.addAll(projet.getVariablesConnectees());
        return result;
    }
    
    public INoeudExplorateur getNoeudContainer(Object obj) {
        if (obj instanceof Variable) {
            // A lone Variable belongs here only if it has a non-null saisie; a Variable without
            // one yields null.
            if (VariableUtil.getSaisie((Variable) obj) != null) {
                return this;
            }
        } else {
            // For a collection, the first element that is a Variable with a non-null saisie is
            // enough to return this node. Elements of other types are skipped. An empty
            // collection, a collection with no such Variable, or a null obj all end with null.
            if (obj instanceof Collection) {
                for (Object o : (Collection<?>) obj) {
                    if (o instanceof Variable) {
                        if (VariableUtil.getSaisie((Variable) o) != null) {
                            return this;
                        }
                    }
                }
            }
        }

        return null;
    }
    
    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

}
