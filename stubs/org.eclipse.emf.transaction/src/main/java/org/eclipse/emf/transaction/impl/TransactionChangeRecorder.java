// Stands in for org.eclipse.emf.transaction.impl.TransactionChangeRecorder of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction.impl;

import java.util.Collections;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The domain's change recorder: attached for good to the resource set and its contents, it records
 * the changes of the open read-write transaction and hands every notification to it.
 */
public class TransactionChangeRecorder extends ChangeRecorder {

	private final InternalTransactionalEditingDomain domain;

	private final ResourceSet resourceSet;

	public TransactionChangeRecorder(InternalTransactionalEditingDomain domain, ResourceSet rset) {
		this.domain = domain;
		this.resourceSet = rset;
		rset.eAdapters().add(this);
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Changes made without a read-write transaction pass unchecked here; EMF Transaction
		// throws IllegalStateException for them.
		super.notifyChanged(notification);
		InternalTransaction transaction = domain.getActiveTransaction();
		if (transaction instanceof TransactionImpl) {
			((TransactionImpl) transaction).add(notification);
		}
	}

	void begin() {
		beginRecording(Collections.singleton(resourceSet));
	}

	ChangeDescription end() {
		return isRecording() ? endRecording() : null;
	}
}
