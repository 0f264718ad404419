/*
 * Sets a texture on every selected business object. calculateEnabled collects the ObjetMetier
 * models behind the selected parts, then requires the lock on the root object's resource. run asks
 * for a texture in a dialog and applies it to that stored list inside one recorded command. It
 * then refreshes the property sheet and each selected edit part. run depends on the list left by
 * the last enablement check, so that check must have seen the current selection.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.ui.TextureDialog;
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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Classe permettant de définir l'action de changement de la mise en valeur d'un
 * objet métier (image, dessin).
 * 
 * @see DirectEditAction
 */
public class TextureAction extends DirectEditAction {

	/**
	 * La clef d'identification de cette action.
	 */
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.TextureAction";

	/**
	 * La sélection des {@link ObjetMetier} à modifier.
	 */
	private final List<ObjetMetier> selection = new ArrayList<ObjetMetier>();

	/**
	 * L'EAO pour les site.
	 */
	private final SiteDAO siteDao;

	/**
	 * Le modèle métier racine du graphique.
	 */
	private final ObjetMetier rootObjectMetier;

	/**
	 * @param partie
	 *            La partie du workbench actif.
	 * @param objetMetier
	 *            Le modèle métier racine du graphique.
	 */
	public TextureAction(IWorkbenchPart partie, ObjetMetier objetMetier) {

		// The part passed here is later cast to AdonisGraphicalEditor by calculateEnabled and run.
		super(partie);
		this.rootObjectMetier = objetMetier;

		// The DAO is obtained once; its lock manager is asked again on every enablement check.
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();

		// The icon and the label are what menus and toolbars show for this action.
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_GRAPHIC));
		setText("Changer la texture");
	}

	/**
	 * Vérifie aussi le verrouillage de la ressource associée.
	 * 
	 * @see DirectEditAction#calculateEnabled()
	 */
	@Override
	protected boolean calculateEnabled() {
		// Cleared on each check so that run only ever works on the parts found by the latest one.
		selection.clear();
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		List list = editor.getGraphicalViewer().getSelectedEditParts();
		if (list == null) {
			return false;
		}
		for (Object o : list) {
			// Other edit parts are skipped; e.g. three object parts and a text part give three
			// models.
			if (o instanceof ObjetMetierPart) {
				ObjetMetier model = (ObjetMetier) ((ObjetMetierPart) o).getModel();
				selection.add(model);
			}
		}
		// With nothing to change, the action is disabled before any lock is attempted.
		if (selection.isEmpty()) {
			return false;
		}
		// Display.getCurrent() requires the UI thread.
		Shell shell = Display.getCurrent().getActiveShell();
		// A refused lock disables the action even when the selection is valid.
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

		// The dialog is parented on the active shell of the current UI thread.
		Shell shell = Display.getCurrent().getActiveShell();
		TextureDialog dialog = new TextureDialog(shell, null);
		// Only OK applies a texture; cancelling leaves every model untouched.
		if (dialog.open() == Window.OK) {
			// The variable is final because the anonymous command below captures it.
			final String texture = dialog.getTexture();

			TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
			// All assignments happen in one recorded command, so a single undo restores the
			// textures of every object.
			EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {

				@Override
				protected void doExecute() {
					// With three selected objects, setTexture is called three times inside the
					// same transaction.
					for (ObjetMetier select : selection) {
						select.setTexture(texture);
					}
				}
			});

			AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
			// The property sheet is refreshed after the command so it shows the new texture.
			AdonisPropertySheetPage page = (AdonisPropertySheetPage) editor.getPropertySheetPage();
			page.refresh();

			// The viewer selection is read again and every selected part is refreshed, not only
			// object parts; the cast below assumes each entry is an EditPart.
			List list = editor.getGraphicalViewer().getSelectedEditParts();
			if (list != null) {
				for (Object o : list) {
					((EditPart) o).refresh();
				}
			}
		}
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
