package fr.lanvatia.adonis.vues.explorateur.administration;

import fr.lanvatia.adonis.vues.explorateur.administration.model.RacineExplorerAdministration;
import fr.lanvatia.adonis.vues.explorateur.core.ExplorateurContentProvider;

/**
 * ContentProvider de l'explorateur d'administration.
 */
public class ExplorateurAdministrationContentProvider extends ExplorateurContentProvider {
    
    /**
     * Constructeur par défaut : enregistre le provider en tant que listener.
     */
    public ExplorateurAdministrationContentProvider() {
        // Registers this provider on the shared administration root singleton, so a newly built
        // provider replaces the one notified of changes.
        RacineExplorerAdministration.getInstance().setNotifyChangedListener(this);
    }
    
    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] getChildren(final Object parentElement) {
        // Defers entirely to the parent provider; the administration tree adds no node types of
        // its own.
        return super.getChildren(parentElement);
    }
}
