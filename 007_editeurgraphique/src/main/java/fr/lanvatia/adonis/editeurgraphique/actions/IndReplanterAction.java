/*
 * Provides an editor action that replants selected individuals or surface units that are dead, the
 * reverse of the death action. calculateEnabled rebuilds the shared selection list. It enables
 * only if every element is an Individu or PuSurfacique, no Individu is an empty cell, each one is
 * dead, and the root object's resource can be locked. run calls the replant utility on each listed
 * element inside one recorded command. It then refreshes the property sheet and the selected edit
 * parts and sets the viewer selection again.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action pour replanter un individu (arbre) ou PU
 * 
 */
public class IndReplanterAction extends DirectEditAction {
	
	/**
	 * Returned by getId, so the action registry and menus find this action under this key.
	 */
	public final static String ID = "fr.lanvatia.adonis.editeurgraphique.actions.IndReplanterAction";
	
	/** Contient la sélection sur laquelle faire les changements */
	private final List<ObjetMetier> selection = new ArrayList<ObjetMetier>();

	// Le gestionnaire de base de données
  private final SiteDAO siteDao;
  
  /**
   * Object whose associated resource must be locked before the action is enabled.
   */
  private final ObjetMetier rootObjectMetier;

	/**
	 * Constructeur.
	 * @param part l'Editor.
	 */
	public IndReplanterAction(IWorkbenchPart part, ObjetMetier rootObjectMetier) {
		super(part);
		this.rootObjectMetier = rootObjectMetier;
		this.siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DOWN));
		setText("Replanter");
	}

	/**
	 * @return true si l'objet peut appeler cette action.
	 */
	protected boolean calculateEnabled() {
		// Cleared first so run never works on objects from an earlier selection.
		selection.clear();
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		List l = editor.getGraphicalViewer().getSelectedEditParts();
		if (l == null)
			return false;
		for (Object o : l) {
			if (o instanceof ObjetMetierPart) {
				ObjetMetier model = (ObjetMetier)((ObjetMetierPart)o).getModel();
				selection.add(model);
			}
		}
		if (selection.isEmpty()) {
			return false;
		}
		// The first failing element returns false: a wrong type, an empty-cell Individu or a
		// living element disables the action, so one dead individual plus one living one gives
		// false.
		for (ObjetMetier select : selection) {
			if ((select instanceof Individu) || (select instanceof PuSurfacique)) {
				if (select instanceof Individu) {
					Individu ind = (Individu)select;
					if (ind.isMailleVide()) {
						return false;
					}
				}
			} else {
				return false;
			}
			if (!DispositifUtil.estMort(select)) {
				return false;
			}
		}
		final Shell shell = Display.getCurrent().getActiveShell();
		// Lock requested only after every element has passed; a refused lock disables the action.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Replante le(s) individus sélectionnés
	 */
	@Override
	public void run() {
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// Replanting several elements is recorded as one undoable command on the editing domain's
		// stack.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				for (ObjetMetier select : selection) {
					if ((select instanceof Individu) || (select instanceof PuSurfacique)) {
					  // The type test mirrors the enablement filter, so replante only receives
					  // Individu or PuSurfacique.
					  DispositifUtil.replante(select);
					}
				}
			}
		});
	  // charger la fenêtre Properties
	  AdonisGraphicalEditor editor = (AdonisGraphicalEditor)getWorkbenchPart();
	  AdonisPropertySheetPage page = (AdonisPropertySheetPage)editor.getPropertySheetPage();
      page.refresh();
		List l = editor.getGraphicalViewer().getSelectedEditParts();
		if (l == null) {
			return;
		}
		for (Object o : l) {
			EditPart part = (EditPart)o;
			part.refresh();
		}
		// Re-setting the same selection notifies selection listeners, letting dependent actions
		// recompute their state now that the elements are alive again.
		editor.getGraphicalViewer().setSelection(new StructuredSelection(l));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#getId()
	 */
	@Override
	public String getId() {
		return ID;
	}
}
