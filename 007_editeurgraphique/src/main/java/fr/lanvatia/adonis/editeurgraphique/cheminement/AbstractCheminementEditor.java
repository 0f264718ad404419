/*
 * Base GEF editor that shows a business-object tree and draws the connections of a computed
 * cheminement on top of it. The editor input is adapted twice: to ObjetMetier for the viewer
 * contents and to CheminementCalcule for the connections. initializeGraphicalViewer sets the
 * contents, builds the content description from the cheminement's containers, draws the
 * connections once and attaches an EMF content adapter. Later model changes come back through
 * cheminementChanged, which redraws the connections. dispose silences and detaches that adapter
 * before closing the outline view, and the graphical viewer lives inside a ruler composite created
 * in createGraphicalViewer.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement;

import fr.lanvatia.adonis.editeurgraphique.OutlinePage;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.tools.ConnectionsUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.ViewUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public abstract class AbstractCheminementEditor extends GraphicalEditorWithPalette {

	/**
	 * Root business object shown in the viewer; assigned from the editor input here, and also
	 * assigned by subclasses while they configure the viewer.
	 */
	protected ObjetMetier rootObjetMetier;

	/**
	 * Null when the input does not adapt to CheminementCalcule; in that case no adapter is
	 * registered and cheminementChanged returns at once.
	 */
	private CheminementCalcule cheminement;

	/**
	 * Created in createGraphicalViewer, so getRulerComp returns null before the viewer exists.
	 */
	private AdonisRulerComposite rulerComp;

	public AdonisRulerComposite getRulerComp() {
		return this.rulerComp;
	}

	/**
	 * Adapter pour observer les modifications sur le modele.
	 * 
	 */
	private final class CheminementEditorAdapter extends EContentAdapter {
		/**
		 * When true, notifications are dropped; dispose sets it before detaching the adapter, and
		 * initializeGraphicalViewer clears it before attaching.
		 */
		private boolean stopNotification;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void notifyChanged(Notification notification) {
			if (!stopNotification) {
				cheminementChanged(notification);
			}
		}
	}

	public AbstractCheminementEditor() {
		// The edit domain is set in the constructor because the GEF base editor registers the
		// viewer with it when the viewer is created.
		setEditDomain(new DefaultEditDomain(this));
	}

	/** Adapter listening on cheminement changes. */
	protected CheminementEditorAdapter adapter = new CheminementEditorAdapter();

	/**
	 * Called whenever the observed cheminement changes; rebuilds the graphical connections.
	 * 
	 * @param notification the notification
	 */
	protected void cheminementChanged(Notification notification) {
		if (cheminement == null) {
			return;
		}
		GraphicalViewer viewer = getGraphicalViewer();
		// The cheminement is read again from the input on every change. If the input no longer
		// adapts, the field becomes null and all later notifications are ignored by the check
		// above.
		cheminement = getEditorInput().getAdapter(CheminementCalcule.class);
		if (cheminement != null) {
			// Rebuilds the connections from the root part, then refreshes it so the figures show
			// them.
			ConnectionsUtil.createConnectionsGraphique((ObjetMetierPart) viewer.getContents(), cheminement);
			viewer.getContents().refresh();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeGraphicalViewer() {
		final GraphicalViewer viewer = getGraphicalViewer();

		rootObjetMetier = getEditorInput().getAdapter(ObjetMetier.class);
		if (rootObjetMetier != null) {
			viewer.setContents(rootObjetMetier);
		}

		cheminement = getEditorInput().getAdapter(CheminementCalcule.class);
		if (cheminement != null) {
			// The casts assume the containment chain ProjetDeSaisie > SectionCheminement >
			// CheminementCalcule; any other container throws ClassCastException.
			final SectionCheminement sectChem = (SectionCheminement) cheminement.eContainer();
			final ProjetDeSaisie pds = (ProjetDeSaisie) sectChem.eContainer();
			final String nomProjetSaisie = pds.getNom();
			final String nomPlateforme = pds.getPlateforme().getNom();
			final String nomSectionCheminement = sectChem.getName();
			// For example, project P, platform F and section S give "Projet P / PF F / Chem. S".
			setContentDescription(new StringBuilder("Projet ").append(nomProjetSaisie).append(" / PF ")
					.append(nomPlateforme).append(" / Chem. ").append(nomSectionCheminement).toString());

			adapter.stopNotification = false;
			ConnectionsUtil.createConnectionsGraphique((ObjetMetierPart) viewer.getContents(), cheminement);
			// The adapter is attached only after the first drawing, so only later edits to the
			// cheminement reach cheminementChanged.
			cheminement.eAdapters().add(adapter);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createGraphicalViewer(Composite parent) {
		// The ruler composite is the parent of the viewer's control. The viewer is handed back to
		// it afterwards, because it exists only once the base class has created it.
		rulerComp = new AdonisRulerComposite(parent, SWT.NONE);
		super.createGraphicalViewer(rulerComp);
		rulerComp.setGraphicalViewer((ScrollingGraphicalViewer) getGraphicalViewer());
	}

	/** {@inheritDoc} */
	public void dispose() {
		// The flag is set before the adapter is removed, so no redraw runs against a viewer that
		// is being disposed.
		if (adapter != null) {
			adapter.stopNotification = true;
			if (cheminement != null) {
				cheminement.eAdapters().remove(adapter);
			}
		}
		super.dispose();
		ViewUtil.closeView(IPageLayout.ID_OUTLINE);
	}

	/** {@inheritDoc} */
	public void doSave(IProgressMonitor monitor) {
		// Do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getAdapter(Class type) {
		// The zoom manager comes from the root edit part, which is cast to AdonisRootEditPart.
		// Each outline request builds a new OutlinePage over the same viewer.
		if (type == ZoomManager.class)
			return ((AdonisRootEditPart) getGraphicalViewer().getRootEditPart()).getZoomManager();
		// Handle outline
		if (type == IContentOutlinePage.class)
			return new OutlinePage(getGraphicalViewer());
		else
			return super.getAdapter(type);
	}

	/**
	 * Set up the keyHandler.
	 * 
	 */
	protected void configureKeyHandler() {
		// Subclasses call this from their viewer configuration.
		getGraphicalViewer().setKeyHandler(new GraphicalViewerKeyHandler(getGraphicalViewer()));
	}
}
