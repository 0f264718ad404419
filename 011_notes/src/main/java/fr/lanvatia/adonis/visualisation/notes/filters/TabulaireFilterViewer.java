/*
 * Base for combo-driven row filters: select reads the first element of the attached combo's
 * selection and asks the subclass whether the row matches it. A missing combo, an empty selection
 * or the ALL string shows every row, so subclasses only receive real choices.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public abstract class TabulaireFilterViewer extends ViewerFilter {

	private ComboViewer comboViewer = null;

	public TabulaireFilterViewer(ComboViewer comboViewer) {
		setComboViewer(comboViewer);
	}

	/*
	 * à surcharger par chaque filtre
	 */
	public abstract boolean isObjectVisible(WrapperNotes wrapObject,
			Object selectionFromCombo);

	/**
	 * Rows that reach the subclass are cast to WrapperNotes, so the viewer's content must yield
	 * WrapperNotes elements.
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		boolean isVisible = true;

		if (getComboViewer() != null) {
			// valeur sélectionnée dans la combo
			IStructuredSelection selection = (IStructuredSelection) getComboViewer()
					.getSelection();

			if (selection.getFirstElement() != null) {
				if (selection.getFirstElement() instanceof String
						&& ((String) selection.getFirstElement())
								.equals(SelectersComponent.ALL)) {
					isVisible = true;
				} else {
					// wrapper de l'objet, à partir de l'objet (note) utilisé
					// par le content provider
					WrapperNotes wrappedObject = (WrapperNotes) element;
					
					
					isVisible = isObjectVisible(wrappedObject,selection.getFirstElement());
				}
			}
		}
		return isVisible;
	}

	/**
	 * May be replaced after construction, because select reads the combo again on every call.
	 */
	public void setComboViewer(ComboViewer comboViewer) {
		this.comboViewer = comboViewer;
	}

	public ComboViewer getComboViewer() {
		return comboViewer;
	}

}
