/*
 * Base tree and list content provider over the application's shared EMF adapter factory. A
 * Collection or object array given as input is shown as is, and other input goes through the
 * adapters. Children come from the adapters and keep only those the subclass's isDisplayable
 * accepts.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.core.rcp.AdonisAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public abstract class PlateformeStructuredContentProvider extends AdapterFactoryContentProvider {
    
    public PlateformeStructuredContentProvider() {
        super(AdonisAdapterFactory.getAdapterFactory());
    }

    @Override
    public Object[] getElements(Object object) {
        if (object instanceof Collection<?>) {
            return ((Collection<?>) object).toArray();
        }
        if (object.getClass().isArray()) {
            // Only object arrays pass this cast; an array of primitives throws ClassCastException.
            return (Object[]) object;
        }

        return super.getElements(object);
    }
    
    
    // ne garde que les enfants acceptés par la méthode isDisplayable
    @Override
    public Object[] getChildren(Object object) {
        // Filtering keeps the adapters' order.
        Object[] allResults = super.getChildren(object);
        ArrayList<Object> filteredResults = new ArrayList<Object>();
        for (int i = 0; i < allResults.length; i++) {
            if (isDisplayable(allResults[i])) {
                filteredResults.add(allResults[i]);
            }
        }
        return filteredResults.toArray();
    }
    
    // condition de l'affichage d'un objet donné
    public abstract boolean isDisplayable(Object object);
    
}
