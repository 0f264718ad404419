/*
 * Carries a file resource and a tablet mode to an Eclipse editor through IEditorInput. The
 * workbench-facing methods return fixed values: empty name and tooltip, no image, no adapter, no
 * persistable element, and always existing. Only the two fields hold real data, and both stay null
 * until their setters are called.
 */
package fr.lanvatia.adonis.tabletpc.common;

import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * equals and hashCode are not overridden, so two instances holding the same resource are different
 * inputs to the workbench.
 */
public class AdonisEditorInput implements IEditorInput {

    private AdonisFileResource projetSaisie;
    private AdonisUmpcMode modeTablet;
    /**
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) {
        return null;
    }
    /**
     * @see IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        return "";
    }
    /**
     * @see IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        // With a null persistable element, this input is not saved and restored with the workbench
        // state.
        return null;
    }
    /**
     * @see IEditorInput#getName()
     */
    public String getName() {
        return "";
    }
    /**
     * @see IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() {
        return null;
    }
    /**
     * @see IEditorInput#exists()
     */
    public boolean exists() {
        // Always true, even while projetSaisie is still null.
        return true;
    }
    /**
     * @param projetSaisie
     *            The projetSaisie to set.
     */
    public void setProjetSaisie(AdonisFileResource projetSaisie) {
        this.projetSaisie = projetSaisie;
    }
    /**
     * @return Returns the projetSaisie.
     */
    public AdonisFileResource getProjetSaisie() {
        return projetSaisie;
    }
    /**
     * @param modeTablet
     *            The modeTablet to set.
     */
    public void setModeTablet(AdonisUmpcMode modeTablet) {
        this.modeTablet = modeTablet;
    }
    /**
     * @return Returns the modeTablet.
     */
    public AdonisUmpcMode getModeTablet() {
        return modeTablet;
    }

}
