/*
 * Hides table rows according to the entry currently chosen in a linked combo viewer, acting as a
 * JFace filter. select reads the combo's first selected element: the "[Tous]" string entry, a
 * missing combo or an empty selection keeps every row. Any other entry is passed with the row to
 * isObjectVisible, which each subclass implements to match one column.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public abstract class TabulaireFilterViewer extends ViewerFilter{

	private ComboViewer comboViewer=null;

	public TabulaireFilterViewer(ComboViewer comboViewer) {
		setComboViewer(comboViewer);
	}

	/**
	 * Called only with a non-null selection other than "[Tous]", with the row already cast to
	 * WrapperTabulaire.
	 */
	public abstract boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo);

	/**
	 * Filtrage de tous les elements du tableau en fonction de l'element selectionne
	 * dans le combo
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean isVisible=true;
		// Recuperation de la selection dans le combobox
		if(getComboViewer()!=null) {
			IStructuredSelection selection = (IStructuredSelection)getComboViewer().getSelection();
			if(selection.getFirstElement()!=null) {
				// Cas 1 = [Tous]
				if(selection.getFirstElement() instanceof String
						&& ((String)selection.getFirstElement()).equals("[Tous]")) {
					isVisible = true;
				}else {
					// The cast assumes every element of the filtered viewer is a WrapperTabulaire.
					WrapperTabulaire wrappedObject = (WrapperTabulaire)element;
					isVisible = isObjectVisible(wrappedObject,selection.getFirstElement());
				}
			}
		}
		return isVisible;
	}

	public void setComboViewer(ComboViewer comboViewer) {
		this.comboViewer = comboViewer;
	}

	public ComboViewer getComboViewer() {
		return comboViewer;
	}


}
