/*
 * Composite holding a read-only table of platforms. Input passed to setInput goes through
 * ArrayContentProvider, which shows one row per array or collection element, and each row is
 * labelled by PlateformeTableProvider. Selecting a row brings the platform explorer view to the
 * front and asks it to focus that platform, but only when the explorer is already open in the
 * active page. The table is used both inside the search panel and in the standalone results view.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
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

public class ResultatsPlateforme
		extends Composite {

	private Table		table_1;
	private TableViewer	tableViewer;

	/**
	 * Construit la table des plateformes trouvées.
	 * 
	 * @param parent
	 * @param style
	 */
	public ResultatsPlateforme( Composite parent, int style ) {
		super( parent, style );
		setLayout( new GridLayout( 1, true ) );

		// FULL_SELECTION highlights the whole row, not just the first cell.
		tableViewer = new TableViewer( this, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL );
		table_1 = tableViewer.getTable();
		tableViewer.setContentProvider( new ArrayContentProvider() );
		tableViewer.setLabelProvider( new PlateformeTableProvider() );
		table_1.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 3, 1 ) );
		// The column order must match indexes 0 to 2 in PlateformeTableProvider.getColumnText.
		new TableColumn( table_1, SWT.SINGLE ).setText( "Nom Plateforme" );
		new TableColumn( table_1, SWT.SINGLE ).setText( "Nom Site" );
		new TableColumn( table_1, SWT.SINGLE ).setText( "Nom Créateur" );
		// The bound 3 matches the three columns created above, so adding a column means changing
		// it.
		for( int i = 0; i < 3; i++ ) {
			table_1.getColumn( i ).setWidth( 200 );
		}
		table_1.setHeaderVisible( true );

		tableViewer.addSelectionChangedListener( new ISelectionChangedListener() {
			public void selectionChanged( SelectionChangedEvent event ) {
				String idExplorateurPlateforme = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
				// Récupération de la fenêtre active
				IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage activePage = workbenchWindow.getActivePage();
				// Récupération de la vue explorateur uniquement si elle est ouverte dans la page
				IViewReference findView = activePage.findViewReference( idExplorateurPlateforme );
				if( findView != null ) {
					// If showView throws PartInitException, the exception is ignored and the
					// explorer is left unchanged.
					try {
						// On affiche la vue explorateur
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView( idExplorateurPlateforme );
						// On récupère la vue explorateur
						VueExplorateur vueExplorateur = (VueExplorateur) findView.getPart( true );

						IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						// Only the first selected element is used; with an empty selection
						// getFirstElement returns null, which is passed on as is.
						Plateforme plateforme = (Plateforme) selection.getFirstElement();
						vueExplorateur.setFocusOnObjetMetier( plateforme );
					} catch( PartInitException e ) {

					}
				}

			}
		} );
	}

	/**
	 * mutateur: set le set de resultats.
	 * 
	 * @param input
	 *            resultats
	 */
	public final void setInput( Object input ) {
		// Replaces the whole table content; the search panel passes a List of Plateforme.
		tableViewer.setInput( input );
	}
}
