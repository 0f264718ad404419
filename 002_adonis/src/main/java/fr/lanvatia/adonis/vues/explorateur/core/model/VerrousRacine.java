/*
 * Top-level explorer node for the site's locks. At construction it subscribes to the lock list of
 * the site's lock manager. The inherited notifyChanged then forwards changes involving a Verrou to
 * the viewer as a refresh of this node, because getNoeudContainer claims every Verrou.
 */
package fr.lanvatia.adonis.vues.explorateur.core.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.emf.edit.provider.INotifyChangedListener;

public class VerrousRacine extends AbstractRacineNotification {

	private final SiteDAO site;

	public VerrousRacine(final INotifyChangedListener notifyChangedListener, final SiteDAO s) {
		// s must be non-null. The adapter is attached to the list object returned at this moment,
		// while getContent fetches the list again on each call.
		super(notifyChangedListener, s.getVerrouManager().getVerrous(false).eAdapters());
		this.site = s;
	}
		
	@Override
	public String toString() {
		return "Verrous";
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getParent()
	 */
	@Override
	public Object getParent() {
		// No parent: this node is a root of its own rather than a child of the site.
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getContent()
	 */
	@Override
	public Iterable<Verrou> getContent() {
		return site.getVerrouManager().getVerrous(false);
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getNoeudContainer(java.lang.Object)
	 */
	@Override
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		INoeudExplorateur container = null;
		// The node also claims itself, so a notification whose value is this root resolves here
		// too.
		if (obj instanceof VerrousRacine || obj instanceof Verrou) {
			return this;
		}
		return container;
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification#getPluginId()
	 */
	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur.core"; //$NON-NLS-1$
	}


}
