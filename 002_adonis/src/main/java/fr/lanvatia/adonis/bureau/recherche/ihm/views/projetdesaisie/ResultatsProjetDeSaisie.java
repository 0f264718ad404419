/*
 * Shows a list of ProjetDeSaisie objects in a two-column table. When the user selects a row, it
 * brings the project explorer view forward and focuses it on that project. setInput hands a
 * collection to the viewer: ArrayContentProvider turns it into rows, and
 * ProjetDeSaisieTableProvider supplies the cell text. Selecting a row has an effect only when the
 * active page already holds a reference to the explorer view.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.VueExplorateur;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ResultatsProjetDeSaisie extends Composite {
	private Table table_1;
	private TableViewer tableViewer;

	public ResultatsProjetDeSaisie(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, true));
	
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table_1 = tableViewer.getTable();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new ProjetDeSaisieTableProvider());
		
		// Hack pour qu'il y ait une scrollbar si trop de résultats
		table_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		//Création des colonnes
		TableColumn tbCol = new TableColumn(table_1, SWT.FILL);
		tbCol.setText("Nom Projet de Saisie");
		TableColumn tbCol2 = new TableColumn(table_1, SWT.FILL);
		tbCol2.setText("Date de création");
		
		// Both columns get a fixed width of 200 pixels; the loop bound must match the number of
		// columns created above, or getColumn throws for an out-of-range index.
		for(int i = 0; i < 2; i++)
			table_1.getColumn(i).setWidth(200);
		
		table_1.setHeaderVisible(true);

		// Sélection d'un résultat : affichage du projet dans l'explorateur
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {

				String idExplorateurProjetDeSaisie = "fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie";
				IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				IWorkbenchPage activePage = workbenchWindow.getActivePage();
				IViewReference findView = activePage.findViewReference(idExplorateurProjetDeSaisie);
				// findViewReference returns null when the page has no reference to the explorer
				// view, and then selecting a row does nothing.
				if (findView != null) {
					try {
						PlatformUI
								.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.showView(idExplorateurProjetDeSaisie);
						// showView brings the explorer to the front first; getPart(true) restores
						// the part if needed, so the cast yields a live explorer instance.
						VueExplorateur vueExplorateur = (VueExplorateur) findView.getPart(true);
						
						IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						// Only the first selected element is passed to the explorer.
						ProjetDeSaisie projetDeSaisie = (ProjetDeSaisie) selection.getFirstElement();
						vueExplorateur.setFocusOnObjetMetier(projetDeSaisie);

					} catch (PartInitException e) {
					}
				}
			}
		});

	}
	/**
	 * Replaces the table contents; both the search form and the separate results view fill the
	 * table through this method.
	 */
	public final void setInput(Object input) {
		tableViewer.setInput(input);
	}
}
