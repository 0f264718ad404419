/*
 * Builds EMF transactional editing domains whose change recorder can be held back from attaching
 * itself to the objects it is given. The domain overrides the recorder factory hook so that every
 * domain of this class uses an AdonisTransactionChangeRecorder. The nested factory creates these
 * domains over a composed adapter factory taken from the global registry and maps each domain to
 * its resource set.
 */
package fr.lanvatia.adonis.core.util;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionChangeRecorder;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

public class AdonisTransactionalEditingDomainImpl extends TransactionalEditingDomainImpl {

	public static class AdonisTransactionChangeRecorder extends TransactionChangeRecorder {
		/**
		 * While true, setTarget calls are dropped. It defaults to false, so the recorder behaves
		 * like the base recorder until a caller switches it.
		 */
		private boolean lazy = false;
		public AdonisTransactionChangeRecorder(InternalTransactionalEditingDomain domain, ResourceSet rset) {
			super(domain, rset);
		}
		
		@Override
		public void setTarget(Notifier target) {
			// When lazy, the inherited attachment, which for content adapters also walks the
			// target's contents, is skipped. Setting lazy back to false does not attach to targets
			// skipped earlier; retInitAdapter must be called for them.
			if (!lazy) {
				super.setTarget(target);
			}
		}

		public boolean isLazy() {
			return lazy;
		}

		public void setLazy(boolean lazy) {
			this.lazy = lazy;
		}

		/**
		 * Attaches the recorder to the given notifier through the inherited addAdapter whatever
		 * the lazy flag is.
		 */
		public void retInitAdapter(Notifier notifier) {
			addAdapter(notifier);
		}
	}
	
	public static class AdonisFactoryImpl extends TransactionalEditingDomainImpl.FactoryImpl {
		public synchronized TransactionalEditingDomain createEditingDomain() {
			TransactionalEditingDomain result = new AdonisTransactionalEditingDomainImpl(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
			// Registers the new domain against its resource set, as the base factory does, so that
			// lookups by resource set find this domain.
			mapResourceSet(result);
			return result;
		}

		public synchronized TransactionalEditingDomain createEditingDomain(ResourceSet rset) {
			TransactionalEditingDomain result = new AdonisTransactionalEditingDomainImpl(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), rset);
			mapResourceSet(result);
			return result;
		}

	}
	
	public AdonisTransactionalEditingDomainImpl(AdapterFactory adapterFactory,
			ResourceSet resourceSet) {
		super(adapterFactory, resourceSet);
	}

	public AdonisTransactionalEditingDomainImpl(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected TransactionChangeRecorder createChangeRecorder(ResourceSet rset) {
		// The base domain calls this hook when it builds its recorder, which is how the lazy
		// recorder gets into every domain of this class.
		return new AdonisTransactionChangeRecorder(this, rset);
	}

}
