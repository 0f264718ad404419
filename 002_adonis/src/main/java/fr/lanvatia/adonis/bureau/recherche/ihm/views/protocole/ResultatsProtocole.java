/*
 * Displays protocols as a three-column table and, when a row is selected, brings the platform
 * explorer view forward with that protocol in focus. A TableViewer with an ArrayContentProvider
 * turns each element of the input given to setInput into one row, and ProtocoleLabelProvider fills
 * the cells by column index, so the order in which columns are created here must match that
 * provider's indexes 0 to 2.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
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

/**
 * Composite affichant les résultats d'une recherche portant sur des
 * protocoles.
 * 
 * 
 */
public class ResultatsProtocole extends Composite {
	private static final String DATE_CREATION = "Date de création";
	private static final String NOM_CREATEUR = "Nom Créateur";
	private static final String NOM_PROTOCOLE = "Nom Protocole";

	private Table table_1;
	private TableViewer tableViewer;

	public ResultatsProtocole(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, true));

		tableViewer = new TableViewer(this, SWT.BORDER
				| SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		table_1 = tableViewer.getTable();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new ProtocoleLabelProvider());
		table_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3,
				1));

		TableColumn tblclmnNomProtocole = new TableColumn(table_1, 4);
		tblclmnNomProtocole.setText(NOM_PROTOCOLE);

		TableColumn tblclmnNomCrateur = new TableColumn(table_1, 4);
		tblclmnNomCrateur.setText(NOM_CREATEUR);

		TableColumn tblclmnDateCrateur = new TableColumn(table_1, 4);
		tblclmnDateCrateur.setText(DATE_CREATION);

		// Each of the three columns gets a fixed width of 200 pixels; the loop bound must grow if
		// another column is added.
		for (int i = 0; i < 3; i++) {
			table_1.getColumn(i).setWidth(200);
		}

		table_1.setHeaderVisible(true);

		tableViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {
					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						String idExplorateurDispositif = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
						IWorkbenchWindow workbenchWindow = PlatformUI
								.getWorkbench().getActiveWorkbenchWindow();
						IWorkbenchPage activePage = workbenchWindow
								.getActivePage();

						IViewReference findView = activePage
								.findViewReference(idExplorateurDispositif);
						// The explorer is reached only when its view reference already exists in
						// the active page; otherwise selecting a row does nothing, and a
						// PartInitException is ignored.
						if (findView != null) {
							try {
								// Ouvre s'il n'est pas ouvert, l'explorateur
								// arborescent
								PlatformUI.getWorkbench()
										.getActiveWorkbenchWindow()
										.getActivePage()
										.showView(idExplorateurDispositif);
								// getPart(true) restores the part if needed; the cast relies on
								// the view with that id being a VueExplorateur.
								VueExplorateur vueExplorateur = (VueExplorateur) findView
										.getPart(true);
								// Focus sur l'objet souhaité
								IStructuredSelection selection = (IStructuredSelection) event
										.getSelection();
								// Only the first selected protocol gets the focus; the cast holds
								// as long as the table input contains only Protocole objects.
								Protocole protocole = (Protocole) selection
										.getFirstElement();
								vueExplorateur.setFocusOnObjetMetier(protocole);
							} catch (PartInitException e) {
							}
						}
					}
				});
	}

	/**
	 * Indique les objets correspondant aux critères de recherche.
	 * 
	 * @param input
	 *            objets satisfaisant à la requête.
	 */
	public final void setInput(Object input) {
		// CriteresProtocole passes its list of matching protocols here, and only when the search
		// did not fail; each call replaces all rows.
		tableViewer.setInput(input);
	}
}
