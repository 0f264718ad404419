// Stands in for org.eclipse.emf.transaction.ui.view.ExtendedPropertySheetPage of EMF Transaction UI 1.1 (not served).
package org.eclipse.emf.transaction.ui.view;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * Property sheet page of a transactional editing domain. The values it sets go through the item
 * property descriptors to the domain's command stack (found from the resource set, see
 * TransactionalEditingDomainImpl.FactoryImpl.mapResourceSet), which runs each change in a transaction.
 */
public class ExtendedPropertySheetPage extends org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage {

	public ExtendedPropertySheetPage(AdapterFactoryEditingDomain editingDomain) {
		// Property reads are not wrapped in read-only transactions here, unlike the EMF
		// Transaction UI page.
		super(editingDomain);
	}
}
