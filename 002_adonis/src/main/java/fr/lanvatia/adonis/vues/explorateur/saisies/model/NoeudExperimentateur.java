/*
 * Wraps a user shown as a session's experimenter into a leaf node of the saisies explorer. Its
 * label is built from the user's last and first names. Every property-sheet call is forwarded to
 * the property source resolved for that user when the node is created.
 */
package fr.lanvatia.adonis.vues.explorateur.saisies.model;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisPropertySourceProvider;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Noeuds représentant un expérimentateur.
 */
public class NoeudExperimentateur implements INoeudExplorateur, IPropertySource {
	/** Utilisateur (comme expérimentateur). */
	private Utilisateur user;

	/** Label provider. */
	private ILabelProvider labelProvider;

	/** Property source. */
	private IPropertySource propertySource;

	/**
	 * Constructeur.
	 */
	public NoeudExperimentateur(final Utilisateur user) {
		this.user = user;
		labelProvider = AdonisLabelProvider.getInstance();
		// The property source is looked up once here, so later property calls go to the source
		// returned at construction.
		propertySource = AdonisPropertySourceProvider.getInstance().getPropertySource(user);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Experimentateur : " + user.getNom() + " " + user.getPrenom(); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getContent()
	 */
	@Override
	public List<Object> getContent() {
		// A fresh empty list on each call keeps the node a leaf.
		return new ArrayList<Object>();
	}

	/**
	 * The parent reported is the wrapped user itself, not the session the node was built for.
	 */
	public Object getParent() {
		return user;
	}

	/**
	 * Claims any Utilisateur, not only the wrapped one; every other object gets null.
	 */
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		if (obj instanceof Utilisateur) {
			return this;
		}
		return null;
	}

	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur.saisies"; //$NON-NLS-1$
	}

	public Object getEditableValue() {
		return propertySource.getEditableValue();
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		return propertySource.getPropertyDescriptors();
	}

	public Object getPropertyValue(final Object id) {
		return propertySource.getPropertyValue(id);
	}

	public boolean isPropertySet(final Object id) {
		return propertySource.isPropertySet(id);
	}

	public void resetPropertyValue(final Object id) {
		propertySource.resetPropertyValue(id);
	}

	public void setPropertyValue(final Object id, final Object value) {
		propertySource.setPropertyValue(id, value);
	}
}
