/*
 * Explorer node for the plateforme of a ProjetDeSaisie, showing the project's dispositifs as
 * children and also acting as a property source for that plateforme. The constructor captures the
 * plateforme and the dispositif list once, then fetches a label provider and a property source
 * from shared singletons. getContent works only from the captured list, not from the project.
 * Every IPropertySource method forwards to the fetched source, so property reads and edits act on
 * the plateforme, not on this node.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisPropertySourceProvider;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Noeud d'affichage d'une plateforme d'un projet de saisie.
 * 
 */
public class NoeudPlateforme implements INoeudExplorateur, IPropertySource {

    private ProjetDeSaisie projet;
    private Plateforme plateforme;
    /**
     * Reference obtained from the project at construction; getContent reads this field and never
     * asks the project again.
     */
    private List<Dispositif> dispositifs;
    private ILabelProvider labelProvider;

    /**
     * Source for the plateforme, obtained once; all six IPropertySource methods below call it
     * directly, so a null here would make each throw NullPointerException.
     */
    private IPropertySource propertySource;

    /**
     * Constructeur
     * <p>
     * Précharge les dispositifs du projet.
     * </p>
     * 
     * @param projet
     */
    public NoeudPlateforme(ProjetDeSaisie projet) {
        this.projet = projet;
        // Read once here, so later calls to getPlateforme, toString and the property source all
        // refer to this same plateforme.
        this.plateforme = projet.getPlateforme();

        // pré-chargement
        this.dispositifs = projet.getDispositifs();

        labelProvider = AdonisLabelProvider.getInstance();
        propertySource = AdonisPropertySourceProvider.getInstance().getPropertySource(plateforme);
    }

    public Object getParent() {
        return projet;
    }

    public Plateforme getPlateforme() {
        return plateforme;
    }

    @Override
    public String toString() {
        // The plateforme's name is used only when the singleton supplied no label provider.
        if (labelProvider != null) {
            return labelProvider.getText(plateforme);
        } else {
            return plateforme.getNom();
        }
    }

    @Override
    public List<Object> getContent() {
        final List<Object> result = new ArrayList<Object>();
        // The result is a new list built from the preloaded dispositifs, so changing it leaves the
        // stored field as it was.
        result.addAll(dispositifs);
        return result;
    }

    public INoeudExplorateur getNoeudContainer(Object obj) {
        // Any Dispositif resolves to this node, whether or not it appears in the preloaded list.
        if (obj instanceof Dispositif) {
            return this;
        }
        return null;
    }

    public String getPluginId() {
        return "fr.lanvatia.adonis.vues.explorateur.projetdesaisie";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getEditableValue() {
        // The editable value comes from the plateforme's property source, so the properties view
        // edits the plateforme rather than the node.
        return propertySource.getEditableValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        return propertySource.getPropertyDescriptors();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getPropertyValue(final Object id) {
        return propertySource.getPropertyValue(id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPropertySet(final Object id) {
        return propertySource.isPropertySet(id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetPropertyValue(final Object id) {
        propertySource.resetPropertyValue(id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPropertyValue(Object id, Object value) {
        // Writes go straight to the plateforme's source; this node keeps no copy of property
        // values.
        propertySource.setPropertyValue(id, value);
    }
}
