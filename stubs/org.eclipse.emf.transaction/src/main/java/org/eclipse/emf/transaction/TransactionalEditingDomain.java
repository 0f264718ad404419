// Stands in for org.eclipse.emf.transaction.TransactionalEditingDomain of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * Editing domain whose changes run in transactions: its command stack executes each command in a
 * read-write transaction, and the listeners hear of the notifications of each committed one.
 */
public interface TransactionalEditingDomain extends EditingDomain {

	void addResourceSetListener(ResourceSetListener l);

	void removeResourceSetListener(ResourceSetListener l);

	/** Creates editing domains; named by the factory attribute of the editingDomains extension point. */
	interface Factory {
		TransactionalEditingDomain createEditingDomain();

		TransactionalEditingDomain createEditingDomain(ResourceSet rset);
	}

	/** Shared domains by id: added by code, or created on first request from the editingDomains extensions. */
	interface Registry {
		Registry INSTANCE = new Registry() {
			private final Map<String, TransactionalEditingDomain> domains = new HashMap<String, TransactionalEditingDomain>();

			public synchronized TransactionalEditingDomain getEditingDomain(String id) {
				TransactionalEditingDomain domain = domains.get(id);
				IExtensionRegistry registry = RegistryFactory.getRegistry();
				if (domain == null && registry != null) {
					for (IConfigurationElement element : registry
							.getConfigurationElementsFor("org.eclipse.emf.transaction.editingDomains")) { //$NON-NLS-1$
						if ("editingDomain".equals(element.getName()) && id.equals(element.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
							try {
								Factory factory = element.getAttribute("factory") == null //$NON-NLS-1$
										? new TransactionalEditingDomainImpl.FactoryImpl()
										: (Factory) element.createExecutableExtension("factory"); //$NON-NLS-1$
								domain = factory.createEditingDomain();
							} catch (CoreException e) {
								throw new IllegalStateException("Cannot create editing domain " + id, e); //$NON-NLS-1$
							}
							domains.put(id, domain);
							break;
						}
					}
				}
				return domain;
			}

			public synchronized TransactionalEditingDomain add(String id, TransactionalEditingDomain domain) {
				return domains.put(id, domain);
			}
		};

		TransactionalEditingDomain getEditingDomain(String id);

		/** Registers a domain under an id (replacing and returning any previous one). */
		TransactionalEditingDomain add(String id, TransactionalEditingDomain domain);
	}
}
