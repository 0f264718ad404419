/*
 * Provides a graphical-editor action that flags the selected individuals as empty cells (maille
 * vide). calculateEnabled rebuilds the shared selection list from the viewer's selected edit
 * parts. It requires each element to be an Individu that is not yet flagged, then asks the lock
 * manager for the resource tied to the root object. run relies on that list: it sets the flag
 * inside one recorded EMF command, then refreshes the property sheet and the selected edit parts
 * so the change shows.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action pour mettre une maille vide pour Individu.
 * 
 */
public class IndMailleVideAction extends DirectEditAction {
	
	/**
	 * Returned by getId, so the editor's action registry and menus find this action under this
	 * key.
	 */
	public final static String ID = "fr.lanvatia.adonis.editeurgraphique.actions.IndMailleVideAction";
	
	// Le gestionnaire de base de données
  private final SiteDAO siteDao;
  
  /**
   * Object whose associated resource must be locked before the action is enabled; it is passed as
   * is to the lock manager.
   */
  private final ObjetMetier rootObjectMetier;

	/** Contient la sélection sur laquelle faire les changements */
	private final List<ObjetMetier> selection = new ArrayList<ObjetMetier>();	

	/**
	 * Constructeur.
	 * @param part l'Editor.
	 */
	public IndMailleVideAction(IWorkbenchPart part, ObjetMetier rootObjectMetier) {
		super(part);
		this.rootObjectMetier = rootObjectMetier;
		// The DAO is fetched once at construction; only its lock manager is used, during the
		// enablement check.
		this.siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DESACTIVATE_USER));
		setText("Déclarer maille vide");
	}

	/**
	 * @return true si l'objet peut appeler cette action.
	 */
	protected boolean calculateEnabled() {
		// Cleared first so run never works on objects from an earlier selection; the list is
		// refilled on every enablement check.
		selection.clear();
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		List l = editor.getGraphicalViewer().getSelectedEditParts();
		if (l == null)
			return false;
		for (Object o : l) {
			// Selected edit parts that are not ObjetMetierPart are skipped rather than disabling
			// the action.
			if (o instanceof ObjetMetierPart) {
				ObjetMetier model = (ObjetMetier)((ObjetMetierPart)o).getModel();
				selection.add(model);
			}
		}
		if (selection.isEmpty()) {
			return false;
		}
		// Any element that is not an Individu, or is already an empty cell, disables the whole
		// action; two free individuals plus one object of another type therefore give false.
		for (ObjetMetier select : selection) {
			if (select instanceof Individu) {
				Individu ind = (Individu)select;
				if (ind.isMailleVide()) {
					return false;
				}
			} else {
				return false;
			}
		}
		final Shell shell = Display.getCurrent().getActiveShell();
		// The lock is requested only after every type check has passed, so a rejected selection
		// never triggers a lock request; a refused lock disables the action.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return false;
		}
		return true;
	}

	/**
	 * Déclare le(s) individus sélectionnés en maille vide
	 */
	@Override
	public void run() {
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// A RecordingCommand on the editing domain's command stack makes the change undoable as
		// one step, even when several individuals are flagged.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				for (ObjetMetier select : selection) {
					// The unchecked cast depends on calculateEnabled having admitted only Individu
					// instances into the list.
					Individu ind = (Individu)select;
					ind.setMailleVide(true);
				}
			}
		});
	  // charger la fenêtre Properties
	  AdonisGraphicalEditor editor = (AdonisGraphicalEditor)getWorkbenchPart();
	  // Refreshed after the command so the Properties view shows the new flag of the selected
	  // object.
	  AdonisPropertySheetPage page = (AdonisPropertySheetPage)editor.getPropertySheetPage();
	  page.refresh();
		List l = editor.getGraphicalViewer().getSelectedEditParts();
		if (l == null) {
			return;
		}
		for (Object o : l) {
			// Each selected edit part is refreshed so its figure redraws from the updated model.
			EditPart part = (EditPart)o;
			part.refresh();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#getId()
	 */
	@Override
	public String getId() {
		return ID;
	}
}
