/*
 * Wizard page for deleting whole data-entry projects or single sessions from the resources it is
 * given. setAdonisFileResourceInput stores those resources, and each setVisible call opens one
 * XmlDataSource per resource and keys it by its current project in mapSaisies, whose key set fills
 * the project list. Selecting a project fills the session table from that project's Saisie. One
 * delete button removes the selected project's directory on disk; the other removes the selected
 * session from the model and persists it through the project's data source. createControl must run
 * before setVisible, because setVisible drives the viewers it builds.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;

public class GestionProjetDeSaisiePage extends WizardPage {

	/**
	 * Resources to load the next time the page is shown; it is replaced by
	 * setAdonisFileResourceInput and read only in setVisible.
	 */
	private List<AdonisFileResource> listFileResource;
	/**
	 * Loaded data source for each project, and the only source of the project list, the session
	 * table and both delete actions. A resource whose data source fails to initialise has no
	 * entry. A later resource whose current project is an equal key replaces the earlier entry.
	 */
	private final Map<ProjetDeSaisie, XmlDataSource> mapSaisies;
	private TableViewer sessionTableViewer;
	private Button btnSupprimerSession;
	private Button btnSupprimerPds;
	private ListViewer pdsListViewer;

	public GestionProjetDeSaisiePage() {
		super("gestionProjetsSaisie");
		setTitle("Gestion des projets et saisies");
		setDescription("Supprimer des projets et/ou des saisies");
		
		listFileResource = new ArrayList<AdonisFileResource>();
		mapSaisies = new HashMap<ProjetDeSaisie, XmlDataSource>();
	}

	/**
	 * Create contents of the wizard.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		// Five columns. Row one holds the project label, its delete button, a separator spanning
		// two rows, the session label and its delete button. Row two holds the project list across
		// columns 1–2, the separator, and the session table across columns 4–5.
		GridLayout gl_container = new GridLayout(5, false);
		gl_container.marginBottom = 5;
		gl_container.marginLeft = 5;
		gl_container.marginRight = 5;
		gl_container.marginTop = 5;
		gl_container.verticalSpacing = 10;
		container.setLayout(gl_container);

		final Label lblVeuillezChoisirLes = new Label(container, SWT.NONE);
		lblVeuillezChoisirLes.setText("Projets de saisie :");
		
		// After creation, the enabled state of both delete buttons is driven by the selection
		// listeners in addListeners.
		btnSupprimerPds = new Button(container, SWT.NONE);
		btnSupprimerPds.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		btnSupprimerPds.setText("Supprimer");
		btnSupprimerPds.setImage(IconsRegistry.IMG_DELETE_SMALL);

		final Label label = new Label(container, SWT.SEPARATOR | SWT.VERTICAL);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));

		Label lblSessions = new Label(container, SWT.NONE);
		lblSessions.setText("Sessions : ");
		
		btnSupprimerSession = new Button(container, SWT.NONE);
		btnSupprimerSession.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		btnSupprimerSession.setText("Supprimer");
		btnSupprimerSession.setImage(IconsRegistry.IMG_DELETE_SMALL);

		pdsListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		pdsListViewer.getList().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		pdsListViewer.setContentProvider(new ArrayContentProvider());
		pdsListViewer.setLabelProvider(AdonisLabelProvider.getInstance());

		sessionTableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		sessionTableViewer.getTable().setHeaderVisible(true);
		sessionTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		TableViewerColumn tableViewerColumn = new TableViewerColumn(sessionTableViewer, SWT.NONE);
		TableColumn tblclmnDbut = tableViewerColumn.getColumn();
		tblclmnDbut.setWidth(120);
		tblclmnDbut.setText("Début");

		TableViewerColumn tableViewerColumnFin = new TableViewerColumn(sessionTableViewer, SWT.NONE);
		TableColumn tblclmnFin = tableViewerColumnFin.getColumn();
		tblclmnFin.setWidth(120);
		tblclmnFin.setText("Fin");

		TableViewerColumn tableViewerColumnNb = new TableViewerColumn(sessionTableViewer, SWT.NONE);
		TableColumn tblclmnNb = tableViewerColumnNb.getColumn();
		tblclmnNb.setWidth(75);
		tblclmnNb.setText("NbMesures");
		
		sessionTableViewer.setContentProvider(new ArrayContentProvider());
		// SessionLabelProvider maps column indices 0, 1 and 2 to start date, end date and count,
		// so it must follow the order in which the three columns are created above.
		sessionTableViewer.setLabelProvider(new SessionLabelProvider());
		
		// Listeners are attached only after every viewer and button field they use has been
		// assigned.
		addListeners();
		
		setControl(container);
		// Nothing on this page is required, so it is complete from the start.
		setPageComplete(true);
	}

	/**
	 * Scans the top-level contents of the project resource and returns the first Saisie that has
	 * at least one session. If none has sessions, it returns the last Saisie seen, or null when
	 * there is none. For example, contents [A with 0 sessions, B with 2, C with 1] return B, and
	 * [A with 0] returns A.
	 */
	private Saisie getSaisie(final XmlDataSource xmlDataSource) {
		Resource resource = xmlDataSource.getProjetDeSaisieResource();
		Saisie saisie = null;
		for(EObject content : resource.getContents()) {
			if(content instanceof Saisie) {
				saisie = (Saisie) content;
				if(saisie.getSessions() != null && saisie.getSessions().size() > 0) {
					break;
				}
			}
		}
		return saisie;
	}
	
	private void addListeners() {
		
		pdsListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// The selection is read from the viewer, not from the event.
				StructuredSelection selection = (StructuredSelection) pdsListViewer.getSelection();
				if(selection.isEmpty()) {
					btnSupprimerPds.setEnabled(false);
					sessionTableViewer.setInput(null);
				}
				else {
					btnSupprimerPds.setEnabled(true);
					ProjetDeSaisie pds = (ProjetDeSaisie) selection.getFirstElement();
					// Looks up the data source loaded in setVisible for this project, then shows
					// its sessions, or an empty table when it has no Saisie.
					Saisie saisie = getSaisie(mapSaisies.get(pds));
					if(saisie != null) {
						sessionTableViewer.setInput(saisie.getSessions().toArray());
					}
					else {
						sessionTableViewer.setInput(null);
					}
				}
			}
		});
		
		sessionTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) sessionTableViewer.getSelection();
				if(selection.isEmpty()) {
					btnSupprimerSession.setEnabled(false);
				}
				else {
					btnSupprimerSession.setEnabled(true);
				}
			}
		});
		
		btnSupprimerPds.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) pdsListViewer.getSelection();
				if(!selection.isEmpty()) {
					ProjetDeSaisie pds = (ProjetDeSaisie) selection.getFirstElement();
					
					// The project's directory comes from References, using the project name. If
					// that path does not exist or is not a directory, nothing happens and the
					// project stays listed.
					String path = References.getPathProjetSaisieDir(pds.getNom());
					File folderPDS = new File(path);
					if(folderPDS.exists() && folderPDS.isDirectory()) {
						boolean ok = MessageDialog.openConfirm(getShell(), "Suppression", "Etes vous sûr de vouloir supprimer définitivement ce projet et toutes les saisies déjà réalisées?");
						if(ok) {
							FileUtil.deleteDir(folderPDS);
							mapSaisies.remove(pds);
							// The list is rebuilt from the remaining keys, and clearing the
							// selection lets the project listener disable the button and empty the
							// session table.
							pdsListViewer.setInput(mapSaisies.keySet().toArray());
							pdsListViewer.setSelection(new StructuredSelection());
						}
					}
				}
			}
		});
		
		btnSupprimerSession.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) sessionTableViewer.getSelection();
				if(!selection.isEmpty()) {
				
					boolean ok = MessageDialog.openConfirm(getShell(), "Suppression", "Etes vous sûr de vouloir supprimer définitivement cette session?");
					if(ok) {
						// The owning Saisie and project come from the session itself, not from the
						// project list.
						Session session = (Session) selection.getFirstElement();
						final Saisie saisie = session.getSaisie();
						
						// The position is kept so that a failed persist puts the session back
						// where it was. For example, deleting s1 from [s0, s1, s2] records index
						// 1, and add(1, s1) restores the original order.
						final int index = saisie.getSessions().indexOf(session);
						saisie.getSessions().remove(session);
						// Removing the session changes only the in-memory model; persist() on the
						// project's data source writes the change back, and the map lookup assumes
						// that project is still in mapSaisies. A failed write is told and the session
						// put back, as the file still holds it.
						try {
							mapSaisies.get(saisie.getProjetDeSaisie()).persist();
						} catch (IllegalStateException ex) {
							saisie.getSessions().add(index, session);
							MessageDialog.openError(getShell(), "Suppression", ex.getMessage());
							return;
						}
						// The table is rebuilt from the model's current list, and the selection is
						// cleared.
						sessionTableViewer.setInput(saisie.getSessions().toArray());
						sessionTableViewer.setSelection(new StructuredSelection());
					}
				}
			}
		});
	}
	
	/**
	 * Keeps the caller's list itself and drops loaded data sources. Loading is deferred to
	 * setVisible.
	 */
	public void setAdonisFileResourceInput(final List<AdonisFileResource> lstFileResource) {
		listFileResource = lstFileResource;
		mapSaisies.clear();
	}
	
	@Override
	public void setVisible(final boolean visible) {
		// Runs on both show and hide, since visible is not tested. Each time, it discards every
		// loaded data source and reloads one per stored resource.
		super.setVisible(visible);

		pdsListViewer.setInput(null);
		sessionTableViewer.setInput(null);
		mapSaisies.clear();
		
		for(AdonisFileResource adonisFileRessource : listFileResource) {
			// A resource that fails to initialise is logged and skipped, so its project is not
			// listed while the others still load.
			try {
				XmlDataSource xmlDataSource = new XmlDataSource();
				xmlDataSource.init(adonisFileRessource);
				
				mapSaisies.put(xmlDataSource.getProjetDeSaisieCurrent(), xmlDataSource);
			}
			catch (Exception e) {
				TabletRcpActivator.getLogger().logError(e);
			}

		}
		// The list follows HashMap key order, not the order of the resources.
		pdsListViewer.setInput(mapSaisies.keySet().toArray());
		pdsListViewer.setSelection(new StructuredSelection());
		sessionTableViewer.setSelection(new StructuredSelection());
	}

	/**
	 * Data provider spécifique pour les sessions
	 */
	private class SessionLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 is the start date and column 1 the end date, both in FormatUtil's date-time
		 * format. Column 2 is the number of measured variables. A missing date, an unknown column
		 * or a non-Session element gives an empty string.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			if(element instanceof Session) {
				Session session = (Session) element;
				switch (columnIndex) {
				case 0:
					if(session.getDateDebut() != null)
						return FormatUtil.getSimpleDateHeureFormat().format(session.getDateDebut());
					break;
				case 1:
					if(session.getDateFin() != null)
						return FormatUtil.getSimpleDateHeureFormat().format(session.getDateFin());
					break;
				case 2:
					return session.getMesureVariables().size() + "";
				}
			}
			return "";
		}
	}
}
