/*
 * A JFace viewer filter that shows or hides statistics rows based on the current selection of a
 * linked combo. select reads the combo's first selected element. With no combo, an empty selection
 * or the "[Tous]" string, every row stays visible. Otherwise the subclass's isObjectVisible
 * decides for each row against the selected object.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public abstract class StatistiquesFilterViewer extends ViewerFilter{

	private ComboViewer comboViewer = null;
	
	public StatistiquesFilterViewer(ComboViewer comboViewer)
	{
		this.setComboViewer(comboViewer);	
	}

	/**
	 * Receives the combo's first selected element, which is never null or "[Tous]"; each subclass
	 * casts it to its own model type.
	 */
	public abstract boolean isObjectVisible(WrapperStatistiques wrapObject, Object selectionFromCombo);
	
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		boolean isVisible = true;
		
		if (getComboViewer() != null)
		{
			IStructuredSelection selection = (IStructuredSelection)getComboViewer().getSelection();
			
			if (selection.getFirstElement() != null) 
			{
				if (selection.getFirstElement() instanceof String && ((String)selection.getFirstElement()).equals("[Tous]"))
				{
					isVisible = true;
				}
				else
				{	
					// Every element the viewer passes in must be a WrapperStatistiques, or this
					// cast fails.
					WrapperStatistiques wrappedObject = (WrapperStatistiques)element;					
					isVisible = isObjectVisible(wrappedObject,selection.getFirstElement());
				}
			}
		}
		return isVisible;
	}

	/**
	 * Setter sur comboViewer.
	 * @param comboViewer the comboViewer to set
	 */
	public void setComboViewer(ComboViewer comboViewer) {
		this.comboViewer = comboViewer;
	}

	/**
	 * Getter sur comboViewer.
	 * @return the comboViewer
	 */
	public ComboViewer getComboViewer() {
		return comboViewer;
	}
}
