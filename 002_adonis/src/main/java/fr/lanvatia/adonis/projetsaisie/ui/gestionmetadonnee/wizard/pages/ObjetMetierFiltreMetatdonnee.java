/*
 * Dialog that lets the user move business objects between an unselected list and a selected list
 * through a ListSelector, with a text filter. The constructor splits the given objects into the
 * two lists, and createDialogArea feeds them to the selector. close copies the right-hand list
 * into a field that getSelection returns afterwards. createDialogArea must run before close,
 * because close reads the selector that it creates.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages;

import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ObjetMetierFiltreMetatdonnee extends Dialog {

	private ListSelector listSelector;
	private final List<ObjetMetier> objetsSelectionnes;
	private final List<ObjetMetier> objetsNonSelectionnes;
	/**
	 * Null until close finds at least one object in the right-hand list.
	 */
	private List<ObjetMetier> selelectionAvantClose;
	private final ILabelProvider labelProvider;

	public ObjetMetierFiltreMetatdonnee(Shell parentShell,
			ILabelProvider lblProvider, List<? extends ObjetMetier> objets,
			List<ObjetMetier> selection) {
		super(parentShell);
		labelProvider = lblProvider;
		objetsSelectionnes = new ArrayList<ObjetMetier>();
		objetsNonSelectionnes = new ArrayList<ObjetMetier>();
		// Every given object starts unselected. Those also in selection are removed from here by
		// equals and placed on the right instead. A null selection leaves everything on the left.
		objetsNonSelectionnes.addAll(objets);
		if (selection != null) {
			objetsNonSelectionnes.removeAll(selection);
			objetsSelectionnes.addAll(selection);
		}
	}

	@Override
	public boolean close() {
		Object[] objets = listSelector.getViewerRightInput();
		// Runs on every close path, OK and Cancel alike, so the right list is captured either way.
		// An empty right list leaves the field at its previous value, which is null at first.
		if (objets != null && objets.length > 0) {
			selelectionAvantClose = new ArrayList<ObjetMetier>();
			for (Object obj : objets) {
				selelectionAvantClose.add((ObjetMetier) obj);
			}
		}
		return super.close();
	}

	public List<ObjetMetier> getSelection() {
		return selelectionAvantClose;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		Label lblSelectionnerLesObjets = new Label(container, SWT.NONE);
		lblSelectionnerLesObjets.setText("Selectionner les objets");

		listSelector = new ListSelector(container, SWT.NONE, labelProvider,
				new ObjetMetierListSelectorFiltre());
		listSelector.setViewerLeftInput(objetsNonSelectionnes.toArray());
		// The right viewer only gets input when there is a preselection.
		if (objetsSelectionnes != null && objetsSelectionnes.size() > 0) {
			listSelector.setViewerRightInput(objetsSelectionnes.toArray());
		}

		GridData gd_listSelector = new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1);
		gd_listSelector.minimumHeight = 200;
		gd_listSelector.minimumWidth = 300;
		listSelector.setLayoutData(gd_listSelector);
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(450, 300);
	}

	/**
	 * 
	 * Classe de filtre sur les objets métier
	 */
	public class ObjetMetierListSelectorFiltre extends ListSelectorFiltre {
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			// Matching is a case-insensitive substring test. A Dispositif is matched by its name
			// and any other ObjetMetier by its numero as text, so the pattern "12" keeps numero
			// 3125. A blank pattern or a non-ObjetMetier leaves nom null, and the element is
			// rejected.
			String p = getPattern().toLowerCase();
			String nom = null;
			if (!getPattern().trim().equals("")
					&& element instanceof ObjetMetier) {
				if (element instanceof Dispositif) {
					nom = ((Dispositif) element).getNom();
				} else {
					nom = ""	+ ((ObjetMetier) element).getNumero();
				}
			}
			if (nom != null && nom.toLowerCase().contains(p)) {
				return true;
			} else {
				return false;
			}
		}
	}
}
