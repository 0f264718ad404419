/*
 * Dialog that turns the rows left by the active filter table into a selection in the graphical
 * editor. The parent dialog supplies the table and the viewer. On OK, each filtered business
 * object is mapped back to its edit part by walking the viewer's contents, and the collected parts
 * become the viewer's selection before the parent's OK handling runs.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.AbstractTableViewer;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Outils de recherche avancé d'objet dans l'éditeur graphique.
 */
public class AdvancedSelectionDialog extends AdvancedDialog {

    /**
     * @see AdvancedDialog#AdvancedDialog(Shell, GraphicalViewer, ObjetMetier).
     */
    public AdvancedSelectionDialog(final Shell parentShell, final GraphicalViewer graphicalViewer,
            final ObjetMetier elementCourant) {
        super(parentShell, graphicalViewer, elementCourant);
    }

    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Sélection avancée");
    }

    @Override
    protected Control createContents(final Composite parent) {
        final Control parentControl = super.createContents(parent);

        setTitle("Sélection graphique");
        setMessage("Outil de sélection multiple par filtres", IMessageProvider.INFORMATION);

        return parentControl;
    }

    @Override
    protected void okPressed() {
        // When no table is selected, the viewer's selection is left untouched and only the
        // parent's OK handling runs.
        final AbstractTableViewer selectedTable = getSelectedTable();

        if (selectedTable != null) {
            // Only the rows that pass the table's current filters are used. Every element is cast
            // to ObjetMetier below, so the table's input must hold business objects only.
            final Object[] output = selectedTable.getFilteredInput();
            final List<ObjetMetierPart> parts = new ArrayList<ObjetMetierPart>();

            for(final Object obj : output) {
                final ObjetMetierPart part = (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(
                        graphicalViewer.getContents(), (ObjetMetier) obj);

                // An object with no edit part under the viewer's contents is skipped, not turned
                // into an empty entry.
                if (part != null) {
                    parts.add(part);
                }
            }

            // The previous selection is replaced even when no part was found, so an empty result
            // clears the editor's selection.
            graphicalViewer.setSelection(new StructuredSelection(parts));
        }

        super.okPressed();
    }
}
