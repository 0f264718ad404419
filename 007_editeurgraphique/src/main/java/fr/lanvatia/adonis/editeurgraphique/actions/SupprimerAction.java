/*
 * Delete action that builds its delete command only after the resource tied to the root business
 * object has been locked through the site DAO's lock manager. The command comes from a
 * DeletePolicies instance built on the editor's synchronizer, hosted by the first selected part
 * and given one group request for the whole selection. A null result leaves GEF's DeleteAction
 * with nothing to run, which disables the action.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.DeletePolicies;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/****************************************************************************
 * SupprimerAction
 * 
 * 
 ****************************************************************************/
public class SupprimerAction extends DeleteAction {
	/**
	 * L'EAO pour les site.
	 */
	private final SiteDAO siteDao;

	/**
	 * Le modèle métier racine du graphique.
	 */
	private final ObjetMetier rootObjectMetier;

	/**
	 * L'éditeur graphique associé.
	 */
	private AdonisGraphicalEditor graphEditor;

	/***************************************************************************
	 * Constructeur de SupprimerAction
	 * 
	 * @param partie
	 * @param objetMetier
	 *            Le modèle métier racine du graphique.
	 **************************************************************************/
	public SupprimerAction(AdonisGraphicalEditor partie, ObjetMetier objetMetier) {
		// The cast selects the IWorkbenchPart constructor overload of DeleteAction; the same
		// editor is also kept typed for its synchronizer.
		super((IWorkbenchPart) partie);
		this.rootObjectMetier = objetMetier;
		graphEditor = partie;

		// The DAO is fetched once from the factory singleton, and its lock manager is consulted on
		// every call to createDeleteCommand.
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();

		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DELETE));
		setText("Supprimer");
	}

	/**
	 * Crée la commande de suppression si la ressource associée a pu être
	 * verrouillée.
	 * 
	 * @see DeleteAction#createDeleteCommand(List)
	 */
	@Override
	public Command createDeleteCommand(List objects) {

		// Display.getCurrent() is only non-null on the UI thread, so this method must be called
		// from it; the shell is handed to the lock manager.
		Shell shell = Display.getCurrent().getActiveShell();

		// Because of short-circuit evaluation, the lock is attempted only for a non-empty list
		// whose first element is an EditPart; an empty selection returns null without touching the
		// lock.
		if ((objects != null) && !objects.isEmpty() && (objects.get(0) instanceof EditPart) && siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, this.rootObjectMetier, false)) {

			EditPart firstEditPart = ((EditPart) objects.get(0));
			// A single request carries every selected part, so the policy sees the whole group at
			// once rather than one part at a time.
			GroupRequest deleteReq = new GroupRequest(RequestConstants.REQ_DELETE);
			deleteReq.setEditParts(objects);

			// A fresh policy is built per call and hosted by the first part only; whatever command
			// it produces, possibly null, is returned unchanged.
			DeletePolicies delPolicies = new DeletePolicies(graphEditor.getSynchronizer());
			delPolicies.setHost(firstEditPart);

			return delPolicies.getCommand(deleteReq);
		}
		// Reached when there is no usable selection or the lock was refused.
		return null;
	}

}
