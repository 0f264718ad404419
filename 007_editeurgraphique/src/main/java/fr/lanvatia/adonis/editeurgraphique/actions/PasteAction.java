/*
 * Provides the editor's paste action under the workbench's standard paste id. Each enablement
 * check and each run builds a fresh PasteCommand on the editor's graphical viewer, but only after
 * the lock on the root object's resource is granted. A refused lock gives no command, so the
 * action is disabled or run does nothing.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.editeurgraphique.AbstractGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.commands.PasteCommand;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Action pour coller une (ou plusieurs) sélected ds la
 * vue courante de l'éditeur graphique.
 */
public class PasteAction extends SelectionAction {

	// Le gestionnaire de base de données
  private final SiteDAO siteDao;
  
  /**
   * Object whose associated resource must be locked before a paste command is built.
   */
  private final ObjetMetier rootObjectMetier;

	/**
	 * Constructeur.
	 * @param part l'éditeur graphique.
	 */
	public PasteAction(IWorkbenchPart part, ObjetMetier rootObjectMetier) {
		super(part);
		this.rootObjectMetier = rootObjectMetier;
		this.siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		// With lazy calculation the lock request and command build happen when the enabled state
		// is queried, not on every selection change.
		setLazyEnablementCalculation(true);
	}

	/**
	 * Initialise le libellé, l'identifiant et les images de l'action.
	 */
	@Override
	protected void init() {
		super.init();
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		setText("Coller");
		// The workbench paste id lets the global Paste command and its key binding reach this
		// action.
		setId(ActionFactory.PASTE.getId());
		setHoverImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setDisabledImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		// Starts disabled until the first enablement calculation.
		setEnabled(false);
	}

	/**
	 * @return la commande à exécuter.
	 */
	private Command createPasteCommand() {
		final Shell shell = Display.getCurrent().getActiveShell();
		// Without the lock no command is built, and both callers treat null as not executable.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return null;
		}
		GraphicalViewer gv = ((AbstractGraphicalEditor) getWorkbenchPart())
				.getGraphicalViewer();
		return new PasteCommand(gv);
	}

	/**
	 * @return true si l'action est active.
	 */
	protected boolean calculateEnabled() {
		Command command = createPasteCommand();
		// The command serves only to test canExecute and is then discarded.
		if (command == null || command.canExecute() == false) {
			return false;
		}
		return true;
	}

	/**
	 * Lance la commande.
	 */
	@Override
	public void run() {
		// A new command is built rather than reusing the one from the enablement check, so the
		// lock and paste conditions are checked again at run time.
		Command command = createPasteCommand();
		if (command == null || command.canExecute() == false) {
			return;
		}
		// execute hands the command to the editor's command stack, which makes the paste undoable.
		execute(command);
	}
}
