/*
 * Opens a view for each computed path in the current selection through
 * VisualiserChemUtil.visualiser. Selected elements of any other type are skipped, so a mixed
 * selection opens only its paths and an empty one opens nothing.
 */
package fr.lanvatia.adonis.gestioncheminements.handler;

import fr.lanvatia.adonis.gestioncheminements.util.VisualiserChemUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class VisualiserCheminementGraphicHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		List<?> selected = selection.toList();
		for (Object obj : selected)
		{
			if (obj instanceof CheminementCalcule)
			{
				CheminementCalcule chem = (CheminementCalcule) obj;
				VisualiserChemUtil.visualiser(chem);
			}
		}
		// Null is the result the handler contract expects when there is nothing to return.
		return null;
	}
}
