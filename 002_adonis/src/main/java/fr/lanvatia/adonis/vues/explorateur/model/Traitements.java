/*
 * Explorer node listing the treatments of one protocol, with a label that shows their count and
 * the protocol as its parent.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class Traitements implements INoeudExplorateur {

    private Protocole protocole;

    public Traitements(Protocole protocole) {
        this.protocole = protocole;
    }

    @Override
    public String toString() {
        // Counts by building the content copy, so a protocol with 3 treatments is labelled
        // "Traitements (3)" and the label follows later changes.
        return new StringBuilder().append("Traitements").append(" (").append(getContent().size()).append(")").toString();
    }

    @Override
    public Object getParent() {
        return this.protocole;
    }

    @Override
    public List<? extends EObject> getContent() {
        List<EObject> result = new ArrayList<EObject>();
        // A new list on every call; changing it does not alter the protocol's treatments.
        result.addAll(this.protocole.getTraitements());
        return result;
    }

    @Override
    public INoeudExplorateur getNoeudContainer(Object obj) {
        // Any Traitement is claimed, whichever protocol it belongs to.
        return obj instanceof Traitement ? this : null;
    }

    @Override
    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur";
    }

}
