/*
 * Edits a single text zone. calculateEnabled enables the action only when exactly one part is
 * selected, that part is a ZoneDeTextePart and the lock on the root object's resource is obtained;
 * it keeps the zone model in selection. run opens the edit dialog on that zone from inside a
 * recorded command, so model changes the dialog makes before doExecute returns belong to that
 * command. It then refreshes the property sheet.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.editeurgraphique.wizard.ZoneDeTexteEditDialog;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

/***************************************************************************
 * ZdtEditAction
 * 
 * 
 **************************************************************************/
public class ZdtEditAction extends DirectEditAction {

	/**
	 * Identifier returned by getId, under which the action is registered and looked up.
	 */
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.ZdtEditAction";

	/**
	 * La {@link ZoneDeTexte} sélectionnée à éditer.
	 */
	private ZoneDeTexte selection;

	/**
	 * L'EAO pour les site.
	 */
	private final SiteDAO siteDao;

	/**
	 * Le modèle métier racine du graphique.
	 */
	private final ObjetMetier rootObjectMetier;

	/***************************************************************************
	 * ZdtEditAction
	 * 
	 * @param editor
	 * @param objetMetier
	 *            Le modèle métier racine du graphique.
	 **************************************************************************/
	public ZdtEditAction(IEditorPart editor, ObjetMetier objetMetier) {

		// The editor is later cast to AdonisGraphicalEditor by calculateEnabled and run.
		super(editor);
		this.rootObjectMetier = objetMetier;

		// The DAO is fetched once; its lock manager is consulted on each enablement check.
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();

		// The icon and the label are what menus and toolbars show for this action.
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_EDIT));
		setText("Editer");

	}

	/**
	 * @see DirectEditAction#calculateEnabled()
	 */
	@Override
	protected boolean calculateEnabled() {
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		List list = editor.getGraphicalViewer().getSelectedEditParts();
		// The size must be exactly one, so selecting two text zones, or none, disables the action.
		if (list == null || list.size() != 1) {
			return false;
		}

		// The single selected entry is cast to EditPart before its type is tested.
		EditPart part = (EditPart) list.get(0);
		if (part instanceof ZoneDeTextePart) {
			// The model is stored for run before the lock check below.
			selection = (ZoneDeTexte) ((ZoneDeTextePart) part).getModel();
		} else {
			return false;
		}

		// The lock is only requested once the selection is a single text zone;
		// Display.getCurrent() requires the UI thread.
		Shell shell = Display.getCurrent().getActiveShell();
		// A refused lock disables the action.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, this.rootObjectMetier, false)) {
			return false;
		}

		return true;
	}

	/**
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// Executing on the domain's command stack makes what happens in doExecute undoable.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {

			@Override
			protected void doExecute() {
				// The dialog edits the zone stored by the last enablement check.
				ZoneDeTexteEditDialog zdt = new ZoneDeTexteEditDialog(Display.getCurrent().getActiveShell(), selection);
				zdt.open();
			}
		});
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		// Both casts assume an Adonis editor and its own property sheet page.
		AdonisPropertySheetPage page = (AdonisPropertySheetPage) editor.getPropertySheetPage();
		page.refresh();
	}

	/**
	 * @see org.eclipse.gef.ui.actions.EditorPartAction#getId()
	 */
	@Override
	public String getId() {
		// Returns the constant so registration and lookup share the same key.
		return ID;
	}

}
