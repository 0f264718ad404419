/*
 * Editor input that holds the devices whose notes are shown. The handler fills the list through
 * getDevices, and the editor reads it back through getAdapter(Note.class); both receive the same
 * list object.
 */
package fr.lanvatia.adonis.notes.visualisation;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * L'entrée de l'éditeur de visualisation des notes. Contient les dispositifs
 * dont on affiche les notes.
 */
public class VisualisationNotesInput implements IEditorInput {

    private final List<Dispositif> devices = new ArrayList<Dispositif>();

    /**
     * {@inheritDoc}
     */
    public boolean exists() {
        // Returning false here, with a null persistable, keeps this input out of the workbench's
        // recent-editor list and out of restored state.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        // One device gives its name; any other count gives the number, e.g. three devices yield
        // "Visualisation des notes (dispositif : 3)".
        if (devices.size() == 1) {
            return "Visualisation des notes (dispositif : " + devices.get(0).getNom() + ")";
        }
        return "Visualisation des notes (dispositif : " + devices.size() + ")";
    }

    /**
     * {@inheritDoc}
     */
    public IPersistableElement getPersistable() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getToolTipText() {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAdapter(@SuppressWarnings("unchecked") Class adapter) {
        if (Note.class == adapter) {
            return devices;
        }
        return null;
    }

    public List<Dispositif> getDevices() {
        return devices;
    }
}
