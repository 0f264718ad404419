/*
 * Composite wrapping a JFace table of Saisie rows with platform, start-date and comment columns,
 * whose cell texts come from SaisieTableProvider. setInput takes any array or collection that
 * ArrayContentProvider accepts and replaces all rows. Selecting a row brings forward the explorer
 * view with the fixed id, if it is open in the active page. It then asks that view to focus on the
 * selected Saisie.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.vues.explorateur.saisies.VueExplorateur;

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

public class ResultatsSaisie extends Composite {

	private Table table_1;
	private TableViewer tableViewer;

	/**
	 * Create the composite
	 * 
	 */
	public ResultatsSaisie(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, true));

		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table_1 = tableViewer.getTable();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new SaisieTableProvider());
		
		// The table fills and grabs space in both directions, so it takes all room the composite
		// gets.
		final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		table_1.setLayoutData(gridData);

		TableColumn col = new TableColumn(table_1, 4);
		col.setText("Plate-forme");
		col = new TableColumn(table_1, 4);
		col.setText("Date de début de saisie");
		col = new TableColumn(table_1, 4);
		col.setText("Commentaire");
		// Every column gets width 200, and the loop bound must match the three columns created
		// above.
		for (int i = 0; i<3; i++){
			table_1.getColumn(i).setWidth(200);
		}

		table_1.setHeaderVisible(true);
		
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final String idExplorateurSaisie = "fr.lanvatia.adonis.vues.explorateur.vueSaisies";
				final IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				final IWorkbenchPage activePage = workbenchWindow.getActivePage();
				// Null when the explorer view is not open in this page, and then a selection does
				// nothing.
				final IViewReference findView = activePage.findViewReference(idExplorateurSaisie);

				if (findView != null) {
					try {
						// Activates the explorer view so the focused Saisie is visible.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(idExplorateurSaisie);
						
						// getPart(true) restores the part if needed, and the cast requires the
						// view to be a VueExplorateur.
						final VueExplorateur vueExplorateur = (VueExplorateur) findView.getPart(true);

						final IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						// Only the first selected row is used, and an empty selection makes this
						// null.
						final Saisie saisie = (Saisie) selection.getFirstElement();
						vueExplorateur.setFocusOnObjetMetier(saisie);
					} catch (final PartInitException e) {
					}
				}
			}
		});
	}
	
	public final void setInput(final Object input) {
		tableViewer.setInput(input);
	}
	
}
