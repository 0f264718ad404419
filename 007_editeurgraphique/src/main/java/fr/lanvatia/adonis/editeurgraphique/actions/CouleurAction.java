/*
 * Changes the colour of the selected business objects. calculateEnabled stores the models of the
 * selected parts in the shared selection field. It enables the action only when that list is
 * non-empty and the lock on the editor's root object is granted. run asks the user for a colour
 * and writes its Color text into every stored model inside one RecordingCommand. It then refreshes
 * the property sheet and the selected edit parts so the new colour shows.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 
 * {@link Action} permettant de changer la couleur d'un {@link ObjetMetier}
 * 
 */
public class CouleurAction extends DirectEditAction {

	/**
	 * Id de {@link CouleurAction}
	 */
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.CouleurAction";

	/**
	 * Dao pour accèder au site
	 */
	private final SiteDAO siteDao;

	/**
	 * {@link ObjetMetier} courrant de l'eéditeur
	 */
	private final ObjetMetier rootObjectMetier;

	/**
	 * liste des {@link ObjetMetier} sélectionnés
	 */
	private final List<ObjetMetier> selection = new ArrayList<ObjetMetier>();

	/**
	 * Constructeur
	 * 
	 * @param part
	 *            {@link IWorkbenchPart} associé
	 * @param rootObjectMetier
	 *            {@link ObjetMetier} courrant
	 */
	public CouleurAction(IWorkbenchPart part, ObjetMetier rootObjectMetier) {
		super(part);
		this.rootObjectMetier = rootObjectMetier;
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_GRAPHIC));
		setText("Changer la couleur");
	}

	@Override
	protected boolean calculateEnabled() {
		// Reused field: it is emptied so that models from a previous selection are not recoloured.
		selection.clear();
		// on récupère les objets sélectionnés
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		@SuppressWarnings("unchecked")
		List<EditPart> list = editor.getGraphicalViewer().getSelectedEditParts();
		if (list == null) {
			return false;
		}
		for (Object o : list) {
			// on garde que les ObjetMetierPart valides
			if (o instanceof ObjetMetierPart) {
				ObjetMetier model = (ObjetMetier) (((ObjetMetierPart) o).getModel());
				selection.add(model);
			}
		}
		if (selection.isEmpty()) {
			return false;
		}

		// on demande la verrou pour pouvoir effectuer l'action
		final Shell shell = Display.getCurrent().getActiveShell();
		// The lock is taken on the root object, so it is requested even though the change targets
		// the selected models.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return false;
		}
		return true;
	}

	@Override
	public void run() {
		// Ouverture du dialogue de choix de couleur
		final Shell shell = Display.getCurrent().getActiveShell();
		final ColorDialog dialog = new ColorDialog(shell, SWT.NONE);
		dialog.setText("Choix d'une couleur");
		// open returns null when the dialog is cancelled; in that case nothing is written or
		// refreshed.
		final RGB rgb = dialog.open();

		if (rgb != null) {
			final Color color = new Color(Display.getCurrent(), rgb);
			TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();

			// on execute la commande
			EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
				@Override
				protected void doExecute() {
					for (ObjetMetier select : selection) {
						// The colour is stored as the text of the SWT Color object, not as
						// separate RGB fields.
						select.setCouleur(color.toString());
					}
				}
			});

			// mise a jour de l'affichage
			AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
			((AdonisPropertySheetPage) editor.getPropertySheetPage()).refresh();

			@SuppressWarnings("unchecked")
			List<EditPart> list = editor.getGraphicalViewer().getSelectedEditParts();
			// Only the currently selected parts are refreshed. These match the recoloured models
			// only if the selection has not changed since enablement.
			if (list != null) {
				for (Object o : list) {
					((EditPart) o).refresh();
				}
			}
		}
	}

	@Override
	public String getId() {
		return ID;
	}
}
