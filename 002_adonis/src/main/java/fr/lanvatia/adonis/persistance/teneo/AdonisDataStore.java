/*
 * Extends the Teneo Hibernate session data store so that every entity Hibernate loads gets the
 * transactional editing domain's change recorder attached. The post-load listener is added when
 * the store wires its event listeners. When the recorder is the Adonis subclass, the listener
 * re-initialises it for the object in lazy mode. For any other recorder, the listener adds it as
 * an adapter.
 */
package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.core.util.AdonisTransactionalEditingDomainImpl;
import fr.lanvatia.adonis.core.util.EditorUtils;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.teneo.hibernate.HbSessionDataStore;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionChangeRecorder;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.event.spi.PostLoadEvent;
import org.hibernate.event.spi.PostLoadEventListener;

public class AdonisDataStore extends HbSessionDataStore {

    private static final long serialVersionUID = 1L;

    static class AdonisPostLoadEventListener implements PostLoadEventListener {

        private static final long serialVersionUID = 1L;

        /**
         * Resolved once, when the listener is built during setEventListeners, so the editing
         * domain must already exist at that point.
         */
        private final InternalTransactionalEditingDomain adonisEditingDomain =
                (InternalTransactionalEditingDomain) EditorUtils.getTransactionalEditingDomain();

        public void onPostLoad(PostLoadEvent event) {
            // Only EMF Notifier entities can carry adapters; other loaded entities are ignored.
            if (event.getEntity() instanceof Notifier) {
                final Notifier obj = (Notifier) event.getEntity();
                TransactionChangeRecorder changeRecorder = adonisEditingDomain.getChangeRecorder();
                // With no change recorder on the domain, loaded objects stay untracked.
                if (changeRecorder != null) {
                    if (changeRecorder instanceof AdonisTransactionalEditingDomainImpl.AdonisTransactionChangeRecorder) {
                        AdonisTransactionalEditingDomainImpl.AdonisTransactionChangeRecorder adonisChangeRecorder =
                                (AdonisTransactionalEditingDomainImpl.AdonisTransactionChangeRecorder) changeRecorder;
                        // Lazy mode is forced on only for this re-initialisation, and the previous
                        // value is put back. A recorder that was not lazy becomes non-lazy again
                        // afterwards.
                        boolean lazy = adonisChangeRecorder.isLazy();
                        adonisChangeRecorder.setLazy(true);
                        adonisChangeRecorder.retInitAdapter(obj);
                        adonisChangeRecorder.setLazy(lazy);
                    } else {
                        obj.eAdapters().add(changeRecorder);
                    }
                }
            }
        }
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();
        // Appended after the listeners registered by super.setEventListeners.
        getServiceRegistry().getService(EventListenerRegistry.class).appendListeners(EventType.POST_LOAD,
                new AdonisPostLoadEventListener());
    }

}
