/*
 * Shows the site's locks in a four-column table and, unless the input is read-only, lets the user
 * release the selected ones. The constructor takes the SiteDAO and its VerrouManager from the DAO
 * factory, init reads the read-only flag from the VerrouEditorInput, and createPartControl then
 * builds the widgets, so init must run first because readOnly decides whether the delete button
 * exists. Rows come from verrouManager.getVerrous(true) when the table is created, on refresh and
 * after each release. The editor never reports itself dirty and its save methods do nothing.
 */
package fr.lanvatia.adonis.persistance.teneo.ihm;

import com.swtdesigner.ResourceManager;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.VerrouManager;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class GestionVerrouEditorPart extends EditorPart {

	/**
	 * Both handlers open this editor by this ID, so it has to match the editor id registered with
	 * the workbench.
	 */
	public static final String ID = "fr.lanvatia.adonis.persistance.teneo.editeurVerrous";

	private final VerrouManager verrouManager;
	private final SiteDAO siteDao;
	/**
	 * Set in init before createPartControl runs; true hides the delete button and replaces the
	 * part name and description.
	 */
	private boolean readOnly;

	private Table tableVerrous;
	private TableViewer tableViewerVerrous;

	public GestionVerrouEditorPart() {
		// init titre de Édition des verrous
		setTitleImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.icons", "icons/lock.jpg"));
		setPartName("Gestion des verrous");
		setContentDescription("Gestion des verrous");
		// Both DAO fields are final, so the editor stays bound to the site DAO the factory
		// returned when the part was constructed.
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		verrouManager = siteDao.getVerrouManager();
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Any other input type aborts with an unchecked RuntimeException rather than the declared
		// PartInitException.
		if(!(input instanceof VerrouEditorInput)){
			throw new RuntimeException("Wrong input");
		}
		readOnly = ((VerrouEditorInput)input).isReadOnly();
		// Only the read-only case renames the part; the editable case keeps the titles set in the
		// constructor.
		if (readOnly) {
			setPartName("Liste des verrous");
			setContentDescription("Listes les verrous du site");
		}
		// EditorPart requires site and input to be set during init, otherwise the workbench
		// refuses the part.
		setSite(site);
		setInput(input);
	}

	@Override
	public void createPartControl(Composite parent) {
		// Kept so the confirmation dialog in supprimerVerrousSelectionnes has a parent shell.
		shell = parent.getShell();
		parent.setLayout(new GridLayout(1, false));

		Group grpVerrous = new Group(parent, SWT.NONE);
		grpVerrous.setText("Verrous");
		grpVerrous.setLayout(new GridLayout(1, false));
		// The group spans two grid rows and takes all extra space, leaving the button bar only its
		// preferred height.
		grpVerrous.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));

		// SWT.MULTI lets several locks be selected and released in one confirmation.
		tableViewerVerrous = new TableViewer(grpVerrous, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		tableVerrous = tableViewerVerrous.getTable();
		tableVerrous.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		// Two columns hold delete and refresh side by side; in read-only mode only refresh is
		// added and it sits in the first column.
		composite.setLayoutData(new GridData(SWT.RIGHT, SWT.BOTTOM, true, false, 1, 1));

		if (!readOnly) {
			Button btnDeleteVerrou = new Button(composite, SWT.NONE);
			btnDeleteVerrou.setImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.icons", "icons/delete.png"));
			btnDeleteVerrou.setToolTipText("Suppression des verrous sélectionnés");
			btnDeleteVerrou.setText("Supprimer verrou");
			btnDeleteVerrou.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					IStructuredSelection s = (IStructuredSelection)tableViewerVerrous.getSelection();
					if (s != null) {
						supprimerVerrousSelectionnes();
					}
				}
			});
		}

		Button btnRefresh = new Button(composite, SWT.NONE);
		btnRefresh.setImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.icons", "icons/load.png"));
		btnRefresh.setToolTipText("Raffrachir les verrous depuis la base de données");
		btnRefresh.setText("Rafraichir");

		// Called only after the viewer exists, because the columns, label provider and first load
		// all attach to tableViewerVerrous.
		initialiseTable();
		btnRefresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				rechargerVerrous();
			}
		});
	}

	private void initialiseTable() {
		creerColonne("Verrou", 200);
		creerColonne("Machine", 200);
		creerColonne("Utilisateur", 200);
		creerColonne("Date de vérouillage", 200);
		tableVerrous.setHeaderVisible(true);
		tableVerrous.setLinesVisible(true);

		tableViewerVerrous.setContentProvider(new ArrayContentProvider());
		tableViewerVerrous.setLabelProvider(new VerrouLabelProvider());
		// ArrayContentProvider turns each element of the returned array or collection into one
		// row.
		tableViewerVerrous.setInput(verrouManager.getVerrous(true));
	}

	/**
	 * Null until createPartControl assigns it.
	 */
	private Shell shell;
	/**
	 * Collects the Verrou elements of the selection, asks for confirmation, saves pending changes
	 * first when the site DAO has changed, releases the locks only if that save returned true,
	 * then reloads the table; selecting A and B builds the label "-A, B, ".
	 */
	private void supprimerVerrousSelectionnes() {
		IStructuredSelection s = (IStructuredSelection)tableViewerVerrous.getSelection();
		if (s != null) {
			ArrayList<Verrou> verrousASupprimer = new ArrayList<Verrou>();
			String verrousLabel = "-";
			for (Object obj : s.toList()) {
				if (obj instanceof Verrou) {
					verrousASupprimer.add((Verrou)obj);
					verrousLabel += ((Verrou)obj).getRessourceAffichable() + ", ";
				}
			}
			// A selection with no Verrou in it opens no dialog and changes nothing.
			if (!verrousASupprimer.isEmpty()) {
				String message = "";
				message = "Etes-vous sûr de vouloir déverouiller:\n" + verrousLabel;
				message += "\n\nAttention si les utilisateurs sont encore connectés cette action entrainera des problèmes applicatifs.";
				if (siteDao.hasChanged()) {
					message += "\nUne sauvegarde sera aussi réalisée.\nVoulez-vous sauvegarder et déverouiller?";
				}
				if (MessageDialog.openQuestion(shell, "Déverrouiller", message)) {
					boolean verouille = true;
					// hasChanged is read again after the dialog; if MenusUtils.save returns false
					// the locks stay held and the table is not reloaded.
					if (siteDao.hasChanged()) {
						verouille = MenusUtils.save();
					}
					if(verouille) {
						verrouManager.deVerrouilleVerrous(verrousASupprimer);
						rechargerVerrous();
					}
				}
			}
		}
	}

	private void rechargerVerrous() {
		// Replacing the input rebuilds every row from a fresh query, so locks released elsewhere
		// disappear only here or after a release.
		tableViewerVerrous.setInput(verrouManager.getVerrous(true));
	}

	/**
	 * The call order fixes each column's index, which getColumnText relies on; moving a column in
	 * SWT changes only its display position, not that index.
	 */
	private void creerColonne(String cle, int taille) {
		TableViewerColumn column = new TableViewerColumn(tableViewerVerrous, SWT.NONE);
		column.getColumn().setText(cle);
		column.getColumn().setWidth(taille);
		column.getColumn().setResizable(true);
		column.getColumn().setMoveable(true);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		// Always false, so the workbench never prompts to save this editor and doSave/doSaveAs are
		// never needed.
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		// Nothing to do
	}

	/**
	 * Static nested class, so it holds no reference to the editor; it supplies both the cell text
	 * and the foreground colour.
	 */
	private static class VerrouLabelProvider implements ITableLabelProvider, IColorProvider {

		/**
		 * Read once per provider instance, so a hostname change is not seen until the table gets a
		 * new provider.
		 */
		private final String machine = SystemUtils.getHostname();

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The cast assumes every row is a Verrou, which holds as long as getVerrous returns
			// only locks.
			Verrou verrou = ((Verrou)element);
			switch (columnIndex) {
			case 0:
				return verrou.getRessourceAffichable();
			case 1:
				return verrou.getMachine();
			case 2:
				return verrou.getUtilisateur();
			case 3:
				return FormatUtil.parseDateToString(verrou.getDate());
			default:
				// Column indices beyond 3 get null text.
				break;
			}
			return null;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
		}

		@Override
		public Color getBackground(Object element) {
			return null;
		}

		@Override
		public Color getForeground(Object element) {
			if (element instanceof Verrou) {
				Verrou verrou = (Verrou)element;
				// Locks held from this machine are drawn in blue; the comparison ignores case, so
				// "PC01" matches "pc01", and a lock with a null machine keeps the default colour.
				if (verrou.getMachine() != null && verrou.getMachine().equalsIgnoreCase(machine)) {
					Display display = Display.getCurrent();
					// Display.getCurrent is non-null only on the UI thread, where the viewer calls
					// its label provider; system colours are shared and must not be disposed.
					return display.getSystemColor(SWT.COLOR_BLUE);
				}
			}
			return null;
		}
	}
}
