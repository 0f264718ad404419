/*
 * Keeps users whose first name and last name, read together, contain the typed pattern, ignoring
 * case.
 */
package fr.lanvatia.adonis.gestioncheminements.filtre;

import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.jface.viewers.Viewer;

public class UtilisateurListSelectorFiltre extends ListSelectorFiltre {


    /**
     * @see ViewerFilter#select(Viewer, Object, Object)
     */
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {

        String p = getPattern().toLowerCase();
        // A blank pattern matches nothing. The lower-cased, untrimmed pattern is searched in the
        // first name, a space and the last name, so an dup matches Jean Dupont.
        if (!getPattern().trim().equals("")) {
            if (element instanceof Utilisateur) {
                String e = ((Utilisateur)element).getPrenom().toLowerCase() + " "
                      + ((Utilisateur)element).getNom().toLowerCase();
                if (e.contains(p)) {
                    return true;
                }
            }
        }
        return false;
    }


}
