/*
 * Read-only Eclipse editor that shows the notes of business objects found in the devices carried
 * by its input. init binds the site and input and takes the tab title from the input's name.
 * createPartControl asks the input for its device list through getAdapter(Note.class), indexes
 * those devices, and merges the objects of every level into one set for the display component.
 * Saving is never possible: the save methods do nothing, and the dirty and save-as flags are
 * always false.
 */
package fr.lanvatia.adonis.notes.visualisation;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.visualisation.notes.VisualisationNotesComponent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Editeur de visualisation des notes associées aux objets des dispositifs
 * sélectionnés.
 */
public class VisualisationNotesEditor extends EditorPart {

    // L'id de l'éditeur
    public static final String ID = "fr.lanvatia.adonis.notes.visualisation.editor";

    // Le composant utilisé pour l'affichage.
    private VisualisationNotesComponent visualisationComposite;

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSaveAs() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        setSite(site);
        setInput(input);
        // The title image is looked up in the shared icon registry under the key "NoeudSaisie".
        setTitleImage(IconsRegistry.getImageRegistry().get("NoeudSaisie"));
        setPartName(input.getName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDirty() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFocus() {

    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public void createPartControl(Composite parent) {
        // This adapter call matches VisualisationNotesInput, which returns its device list for
        // Note.class; when the call yields null, no display component is created and the editor
        // area stays empty.
        List<Dispositif> dispositifs = (List<Dispositif>) getEditorInput().getAdapter(Note.class);
        if (dispositifs != null) {
            // on indexe tout le contenu des dispositifs, pour obtenir les
            // objets métier associés aux notes
            AdonisIndexer indexer = new AdonisIndexer(dispositifs);
            // A HashSet keeps each object once, even if the index lists it under more than one
            // level.
            Set<ObjetMetier> setObjetMetiers = new HashSet<ObjetMetier>();
            setObjetMetiers.addAll(indexer.getSetDispositif());
            setObjetMetiers.addAll(indexer.getSetBloc());
            setObjetMetiers.addAll(indexer.getSetSousBloc());
            setObjetMetiers.addAll(indexer.getSetPU());
            setObjetMetiers.addAll(indexer.getSetIndividu());

            // le composant d'affichage
            visualisationComposite = new VisualisationNotesComponent(parent, SWT.NONE, setObjetMetiers, null, false, false, false);
            visualisationComposite.pack();
        }
    }
}
