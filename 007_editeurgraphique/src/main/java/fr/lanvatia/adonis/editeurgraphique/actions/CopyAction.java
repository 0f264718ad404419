/*
 * Copy action bound to the workbench's standard copy command for the graphical editor. Every
 * enablement check and every run builds a fresh CopyCommand from the current selection. Each build
 * requests the lock on the editor's root object, and a null command means the action is disabled.
 * The command is executed directly rather than through a command stack.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.commands.CopyCommand;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * 
 * {@link Action} permettant de copier elements
 */
public class CopyAction extends SelectionAction {

	/**
	 * {@link AdonisGraphicalEditor}
	 */
	private final AdonisGraphicalEditor adonisGraphicalEditor;
	/**
	 * Dao pour accèder au site
	 */
	private final SiteDAO siteDao;

	/**
	 * {@link ObjetMetier} courrant de l'editeur
	 */
	private final ObjetMetier rootObjectMetier;

	/**
	 * 
	 * Constructeur
	 * 
	 * @param adonisGraphicalEditor
	 *            : Editeur
	 */
	public CopyAction(AdonisGraphicalEditor adonisGraphicalEditor) {
		super(adonisGraphicalEditor);
		this.adonisGraphicalEditor = adonisGraphicalEditor;
		this.rootObjectMetier = this.adonisGraphicalEditor.getRootObjetMetier();
		this.siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
	}

	/**
	 * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#init()
	 */
	@Override
	protected void init() {
		super.init();
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		setText("Copier");
		// Using the standard copy id lets the workbench route its global Copy action here. The
		// action starts disabled until the selection is evaluated.
		setId(ActionFactory.COPY.getId());
		setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		setEnabled(false);
	}

	/**
	 * Creer une commande de copie
	 * 
	 * @param selectedObjects
	 *            selection en cours
	 * @return {@link Command} de copie
	 */
	private Command createCopyCommand(List<Object> selectedObjects) {
		// rien en seleection --> null
		if (selectedObjects == null || selectedObjects.isEmpty()) {
			return null;
		}
		final Shell shell = adonisGraphicalEditor.getGraphicalViewer().getControl().getShell();
		// on recupere le verrou
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return null;
		}

		final CopyCommand cmd = new CopyCommand(adonisGraphicalEditor.getRootObjetMetier(), shell);
		for (Object obj : selectedObjects) {
			if (obj instanceof ObjetMetierPart) {
				final ObjetMetierPart ep = (ObjetMetierPart) obj;
				// All or nothing: a single non-copyable business part disables the copy for the
				// whole selection.
				if (!cmd.isCopyableNode(ep)) {
					// un objet n'est pas copiable -> on rend rien
					return null;
				}
				cmd.addElement(ep);
			} else if (obj instanceof ZoneDeTextePart) {
				// Text zones are added without a copyability check, and any other selected object
				// is ignored.
				cmd.addElement((ZoneDeTextePart) obj);
			}
		}
		return cmd;
	}

	@Override
	protected boolean calculateEnabled() {
		final Command cmd = createCopyCommand(getSelectedObjects());
		if (cmd == null) {
			return false;
		}
		return cmd.canExecute();
	}

	@Override
	public void run() {
		// The command is rebuilt rather than reused, so it reflects the selection at the moment of
		// running and the lock is requested again.
		Command cmd = createCopyCommand(getSelectedObjects());
		if (cmd != null && cmd.canExecute()) {
			cmd.execute();
		}
	}
}
