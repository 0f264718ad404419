/*
 * Shows dispositifs in a three-column table of dispositif name, protocol name and creator name.
 * Selecting a row focuses that dispositif in the platform explorer view, but only if that view is
 * already present in the page. Callers fill the table through setInput. ArrayContentProvider turns
 * the array or collection into rows, and DispositifTableProvider supplies each cell's text.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.vues.explorateur.VueExplorateur;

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

public class ResultatsDispositif extends Composite {
	
	private Table table_1;
	private TableViewer tableViewer;

	
	// ////////////////////////////////////////////
	// ////////////////////////////////////////////
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public ResultatsDispositif(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, true));

		// SOURCE
		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table_1 = tableViewer.getTable();

		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new DispositifTableProvider());

	
		// Lets the table fill the composite in both directions, so it grows as the composite
		// grows.
		table_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		

		// LA TABLE DU TABLEAU CONTIENT DES COLONNES
		TableColumn tableColumn= new TableColumn(table_1, SWT.SINGLE);
		tableColumn.setText("Nom Dispositif");
		
				
		tableColumn= new TableColumn(table_1, SWT.SINGLE);
		tableColumn.setText("Nom Protocole");
		
		
		tableColumn= new TableColumn(table_1, SWT.SINGLE);
		tableColumn.setText("Nom Créateur");
		
		// The bound 3 matches the three columns just created; getColumn throws for an index past
		// the last column.
		for (int i = 0; i < 3; i++) {
			table_1.getColumn(i).setWidth(200);
		}
		table_1.setHeaderVisible(true);
		
		// ACTION : ON LANCE L'EXPLORATEUR LORS DU CLIC SUR LE LIENTABLEAU
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				
				String idExplorateurDispositif = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
				
				IWorkbenchWindow workbenchWindow = PlatformUI
					.getWorkbench().getActiveWorkbenchWindow();

				IWorkbenchPage activePage = workbenchWindow.getActivePage();
				// findViewReference only finds a view that is already in the page, so nothing
				// happens when the explorer is absent. When it is present, showView brings it to
				// the front.
				IViewReference findView = activePage.findViewReference(idExplorateurDispositif);

				
				if (findView != null) {
					try {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
								.getActivePage().showView(idExplorateurDispositif);
						
						// getPart(true) restores the part if needed. The cast requires the view
						// registered under that id to be a VueExplorateur.
						VueExplorateur vueExplorateur = (VueExplorateur) findView
								.getPart(true);
						
						IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						Dispositif dispositif = (Dispositif) selection.getFirstElement();
						
						vueExplorateur.setFocusOnObjetMetier(dispositif);

					} catch (PartInitException e) {
						// si l'explorateur ne peut pas être affiché : ne rien faire
					}
				}

			}
		});
		
	}
	
	
	/**
	 * inputList : tableau ou collection d'objets métier
	 */
	public final void setInput(Object inputList) {
	 // Replaces the whole table content; the rows of the previous input are dropped.
	 tableViewer.setInput(inputList);
        
	}
	
	
	

}
