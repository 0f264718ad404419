// Stands in for org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Transactional editing domain: one transaction owner thread at a time (others wait in
 * startTransaction), nested transactions in the owner thread, changes recorded by the change recorder.
 */
public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain implements InternalTransactionalEditingDomain {

	/** Default factory; subclasses build other domain classes. */
	public static class FactoryImpl implements TransactionalEditingDomain.Factory {

		public synchronized TransactionalEditingDomain createEditingDomain() {
			TransactionalEditingDomain result = new TransactionalEditingDomainImpl(
					new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
			mapResourceSet(result);
			return result;
		}

		public synchronized TransactionalEditingDomain createEditingDomain(ResourceSet rset) {
			TransactionalEditingDomain result = new TransactionalEditingDomainImpl(
					new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE), rset);
			mapResourceSet(result);
			return result;
		}

		/**
		 * Links the domain's resource set to the domain, so that AdapterFactoryEditingDomain.getEditingDomainFor
		 * (used by the item property descriptors) finds it from any object of the set.
		 */
		public void mapResourceSet(TransactionalEditingDomain domain) {
			ResourceSet rset = domain.getResourceSet();
			if (!(rset instanceof IEditingDomainProvider)
					&& EcoreUtil.getExistingAdapter(rset, IEditingDomainProvider.class) == null) {
				rset.eAdapters().add(new AdapterFactoryEditingDomain.EditingDomainProvider(domain));
			}
		}
	}

	/**
	 * This plain reentrant lock makes another thread block in startTransaction until the owner has
	 * released every hold. EMF Transaction's own lock also lets the owner yield access to readers
	 * or hand it over through privileged runnables.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	private final List<ResourceSetListener> listeners = new CopyOnWriteArrayList<ResourceSetListener>();

	private final TransactionChangeRecorder recorder;

	private volatile TransactionImpl activeTransaction;

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory) {
		super(adapterFactory, new TransactionalCommandStackImpl());
		recorder = createChangeRecorder(getResourceSet());
		((TransactionalCommandStackImpl) commandStack).setEditingDomain(this);
	}

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory, ResourceSet resourceSet) {
		super(adapterFactory, new TransactionalCommandStackImpl(), resourceSet);
		recorder = createChangeRecorder(resourceSet);
		((TransactionalCommandStackImpl) commandStack).setEditingDomain(this);
	}

	protected TransactionChangeRecorder createChangeRecorder(ResourceSet rset) {
		return new TransactionChangeRecorder(this, rset);
	}

	public TransactionChangeRecorder getChangeRecorder() {
		return recorder;
	}

	public void addResourceSetListener(ResourceSetListener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void removeResourceSetListener(ResourceSetListener l) {
		listeners.remove(l);
	}

	List<ResourceSetListener> getListeners() {
		return listeners;
	}

	public InternalTransaction getActiveTransaction() {
		return activeTransaction;
	}

	public InternalTransaction startTransaction(boolean readOnly, Map<?, ?> options) throws InterruptedException {
		lock.lockInterruptibly();
		TransactionImpl parent = activeTransaction;
		if (parent != null && parent.isReadOnly() && !readOnly) {
			lock.unlock();
			throw new IllegalStateException("Cannot open a read-write transaction inside a read-only one"); //$NON-NLS-1$
		}
		if (parent != null) {
			((CompositeChangeDescription) parent.getChangeDescription()).add(recorder.end());
		}
		TransactionImpl transaction = new TransactionImpl(this, parent, readOnly, options);
		activeTransaction = transaction;
		if (!readOnly) {
			recorder.begin();
		}
		return transaction;
	}

	/** The transaction is closed: its parent (if any) becomes active again and resumes recording. */
	void close(TransactionImpl transaction) {
		TransactionImpl parent = transaction.getParent();
		activeTransaction = parent;
		if (parent != null && !parent.isReadOnly()) {
			recorder.begin();
		}
	}

	void unlock() {
		lock.unlock();
	}
}
