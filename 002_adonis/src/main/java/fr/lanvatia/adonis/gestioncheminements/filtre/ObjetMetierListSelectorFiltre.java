/*
 * Filter for a list selector whose select method returns false for every element, so nothing
 * passes it, whatever the pattern.
 */
package fr.lanvatia.adonis.gestioncheminements.filtre;

import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;

import org.eclipse.jface.viewers.Viewer;

public class ObjetMetierListSelectorFiltre extends ListSelectorFiltre {

    /**
     * @see ViewerFilter#select(Viewer, Object, Object)
     */
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        return false;
    }

}
