/*
 * Action offered for the business objects selected in the graphical editor. calculateEnabled
 * rebuilds the list of selected models each time it runs and enables the action only when that
 * list is non-empty. run executes a recorded command on the shared transactional editing domain
 * and then refreshes the editor's property sheet.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Classe permettant de définir l'action de rotation d'un objet métier.
 * 
 * @see DirectEditAction
 * 
 */
public class RotationAction extends DirectEditAction {

	/**
	 * Identifier returned by getId, under which the action is registered and looked up.
	 */
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.RotationAction";

	/**
	 * La sélection des {@link ObjetMetier} à modifier.
	 */
	private final List<ObjetMetier> selection = new ArrayList<ObjetMetier>();

	/***************************************************************************
	 * RotationAction
	 * 
	 * @param partie
	 **************************************************************************/
	public RotationAction(IWorkbenchPart partie) {
		// The workbench part given here is later cast to AdonisGraphicalEditor by both
		// calculateEnabled and run.
		super(partie);
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DEPL_SERPENTIN));
		setText("Rotation");
	}

	/**
	 * @see DirectEditAction#calculateEnabled()
	 */
	@Override
	protected boolean calculateEnabled() {
		// Cleared first so that models from an earlier enablement check never linger; the list
		// always reflects the latest check.
		selection.clear();
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		// A null selection list disables the action outright.
		List list = editor.getGraphicalViewer().getSelectedEditParts();
		if (list == null) {
			return false;
		}
		// Only ObjetMetierPart entries count, so a selection of two object parts plus one
		// connection yields a list of two models.
		for (Object o : list) {
			if (o instanceof ObjetMetierPart) {
				ObjetMetier model = (ObjetMetier) ((ObjetMetierPart) o).getModel();
				selection.add(model);
			}
		}
		// Enabled only when at least one business object part was found.
		if (selection.isEmpty()) {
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
		// Going through the domain's command stack makes the recorded command undoable.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {

			@Override
			protected void doExecute() {
				// TODO implantation de la rotation

			}
		});

		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		// Both casts assume an Adonis editor and its own property sheet page; the refresh shows
		// the state after the command.
		AdonisPropertySheetPage page = (AdonisPropertySheetPage) editor.getPropertySheetPage();
		page.refresh();
	}

	/**
	 * @see org.eclipse.gef.ui.actions.EditorPartAction#getId()
	 */
	@Override
	public String getId() {
		// Returns the constant so registration and lookup use the same key.
		return ID;
	}

}
