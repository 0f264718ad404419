/*
 * Shows only notes whose sub-block number equals that of the SousBloc selected in the combo; notes
 * without a sub-block are hidden.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

public class SousBlocViewerFilter extends TabulaireFilterViewer
{

    public SousBlocViewerFilter(ComboViewer comboBlocViewer)
    {
        super(comboBlocViewer);
    }

    @Override
    public boolean isObjectVisible(WrapperNotes wrapObject, Object selectionFromCombo)
    {
        // The cast requires the combo to hold only SousBloc items besides ALL, and the base class
        // handles ALL before calling here.
        SousBloc sousBlocFromCombo = (SousBloc) selectionFromCombo;

        if (wrapObject.getSousBloc() == null)
        {
            return false;
        }

        return wrapObject.getSousBloc().getNumero() == sousBlocFromCombo.getNumero();
    }

}
