/*
 * Groups the saisies of one plateforme under a single explorer node that also acts as the
 * plateforme's property source. Plateformes creates these nodes and refreshes them in place by
 * clearing and refilling the set returned by getSaisies. The set held here is therefore shared
 * with that caller rather than owned privately.
 */
package fr.lanvatia.adonis.vues.explorateur.saisies.model;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisPropertySourceProvider;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class NoeudPlateforme implements INoeudExplorateur, IPropertySource {

	private Plateforme plateforme;
	private Set<Saisie> saisies;

	/** Label provider. */
	private ILabelProvider labelProvider;

	/** Property source. */
	private IPropertySource propertySource;

	public NoeudPlateforme(final Plateforme pl, final Set<Saisie> list) {
		plateforme = pl;
		saisies = list;
		labelProvider = AdonisLabelProvider.getInstance();
		// Properties come from the plateforme, so the property sheet shows plateforme fields even
		// though the children are saisies.
		propertySource = AdonisPropertySourceProvider.getInstance().getPropertySource(plateforme);
	}

	public Plateforme getPlateforme() {
		return plateforme;
	}

	@Override
	public String toString() {
		return labelProvider.getText(plateforme);
	}

	public Object getParent() {
		return plateforme;
	}

	public List<Object> getContent() {
		// Copies the set into a new list, so changes to the returned list leave the node's saisies
		// untouched; order follows the set's iteration.
		final List<Object> result = new ArrayList<Object>();
		result.addAll(saisies);
		return result;
	}

	/**
	 * Only Saisie objects are claimed, matching what getContent returns.
	 */
	public INoeudExplorateur getNoeudContainer(final Object obj) {
		if (obj instanceof Saisie) {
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

	public Set<Saisie> getSaisies() {
		return saisies;
	}
}
