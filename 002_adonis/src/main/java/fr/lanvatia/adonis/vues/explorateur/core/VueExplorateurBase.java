/*
 * Base navigator view for the explorers. init builds the library root from the current site DAO
 * and fetches the shared transactional editing domain. createPartControl then sets up the common
 * viewer with a sorter, tooltips, a label provider and two expanded levels. A single property
 * sheet page is created lazily and handed out through getAdapter, while refresh and
 * setFocusOnObjetMetier let other code update or reveal objects in the tree. getBibliothequeRacine
 * and getEditingDomain both return null until init has run.
 */
package fr.lanvatia.adonis.vues.explorateur.core;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.vues.explorateur.core.model.BibliothequeRacine;
import fr.lanvatia.adonis.vues.explorateur.core.sorter.ObjetMetierViewerComparator;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.properties.IPropertySheetPage;

public class VueExplorateurBase extends CommonNavigator {

	private AdonisPropertySheetPage propertySheetPage;

	/**
	 * The transaction-based editing domain for this view.
	 * 
	 */
	protected TransactionalEditingDomain editingDomain;

	private BibliothequeRacine bibliothequeRacine;

	protected BibliothequeRacine getBibliothequeRacine() {
		return bibliothequeRacine;
	}

	@Override
	public void init(IViewSite aSite, IMemento aMemento) throws PartInitException {
		super.init(aSite, aMemento);
		// The library root is bound to the site that the DAO factory returns at init time; this
		// view does not rebuild it when that changes.
		SiteDAO s = AbstractDAOFactory.getInstance().getSiteDAO();
		bibliothequeRacine = new BibliothequeRacine(s);
		// activate runs at the end of init, so the editing domain is set before createPartControl.
		// The viewer is normally not created yet at this point, which is why activate checks it
		// for null.
		activate();
	}

	@Override
	public void createPartControl(Composite aParent) {
		super.createPartControl(aParent);
		TreeViewer treeViewer = getCommonViewer();
		treeViewer.setComparator(new ObjetMetierViewerComparator());
		ColumnViewerToolTipSupport.enableFor((ColumnViewer) treeViewer);
		// Set after super.createPartControl, so it replaces whatever label provider the navigator
		// framework installed.
		treeViewer.setLabelProvider( new ExplorateurLabelProvider());
		// Shows the top-level nodes and their direct children when the view opens.
		treeViewer.expandToLevel(2);
	}

	@Override
	public void dispose() {
		super.dispose();
		deactivate();
	}

	/**
	 * This returns the action bar contributor of the site, seen as an editor
	 * site.
	 * 
	 * @return The contributor as an {@link EditingDomainActionBarContributor}.
	 */
	public EditingDomainActionBarContributor getActionBarContributor() {
		// Both casts throw ClassCastException unless the site is an IEditorSite whose contributor
		// is an EditingDomainActionBarContributor.
		return (EditingDomainActionBarContributor) ((IEditorSite) getSite()).getActionBarContributor();
	}

	/**
	 * This returns the action bars of the action bar contributor.
	 * 
	 * @return The action bars of the contributor.
	 */
	public IActionBars getActionBars() {
		return getActionBarContributor().getActionBars();
	}

	/**
	 * This accesses a cached version of the property sheet.
	 * 
	 */
	private IPropertySheetPage getPropertySheetPage() {
		// One page per view instance, kept for the view's lifetime.
		if (propertySheetPage == null) {
			propertySheetPage = new AdonisPropertySheetPage();
		}
		return propertySheetPage;
	};

	/**
	 * This supplies the property sheet page as adapter.
	 * 
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		// Uses equals, so only a request for exactly IPropertySheetPage gets this page; subtypes
		// go to the superclass.
		if (IPropertySheetPage.class.equals(adapter)) {
			return getPropertySheetPage();
		} else {
			return super.getAdapter(adapter);
		}
	}

	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	/**
	 * This refreshes the model explorer
	 * 
	 */
	public void refresh() {
		// Calling refresh before the viewer exists does nothing.
		if (getCommonViewer() != null) {
			getCommonViewer().refresh();
		}
	}

	private void activate() {
		editingDomain = EditorUtils.getTransactionalEditingDomain();
		if (getCommonViewer() != null) {
			getCommonViewer().refresh();
		}
	}

	private void deactivate() {
	}

	/**
	 * The initial input of the view; none by default.
	 * 
	 */
	protected Object getInitialInput() {
		return null;
	}

	public void setFocusOnObjetMetier(Object objectToSelect) {

		// A null target is ignored, so no empty selection is pushed to the viewer.
		if (objectToSelect == null) {
			return;
		}

		if (objectToSelect instanceof ZheAvecEpaisseur) {
			// For a ZheAvecEpaisseur, the object returned by getUniteDeParcours is expanded one
			// level before the selection is made.
			getCommonViewer().expandToLevel(((ZheAvecEpaisseur) objectToSelect).getUniteDeParcours(), 1);
		}
		// Selects the object in the common viewer and scrolls it into view.
		selectReveal(new StructuredSelection(objectToSelect));
	}

}
