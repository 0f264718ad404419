/*
 * Provides an editor action that declares the selected individuals or surface units (PuSurfacique)
 * dead. The constructor picks the menu label from the device derived from the root object, falling
 * back to a platform's first device. calculateEnabled rebuilds the shared selection list. It
 * enables only when every element is an Individu or PuSurfacique, no Individu is an empty cell,
 * none is already dead, and the root object's resource can be locked. run marks each listed
 * element dead in one recorded command, then refreshes the property sheet, the edit parts and the
 * viewer selection.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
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
 * Action pour mettre Individu ou PU à mort pour Individu.
 * 
 */
public class IndMortAction extends DirectEditAction {
	
	/**
	 * Returned by getId, so the action registry and menus find this action under this key.
	 */
	public final static String ID = "fr.lanvatia.adonis.editeurgraphique.actions.IndMortAction";
	
	// Le gestionnaire de base de données
  private final SiteDAO siteDao;
  
  /**
   * Object whose associated resource must be locked before the action is enabled.
   */
  private final ObjetMetier rootObjectMetier;

	/** Contient la sélection sur laquelle faire les changements */
	private final List<ObjetMetier> selection = new ArrayList<ObjetMetier>();

	/**
	 * Constructeur.
	 * @param part l'Editor.
	 */
	public IndMortAction(IWorkbenchPart part, ObjetMetier rootObjectMetier) {
		super(part);
		this.rootObjectMetier = rootObjectMetier;
		this.siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DOWN));
		// The label follows the device: one using surface units gives "Déclarer PU morte"; any
		// other device, or none at all, gives "Déclarer individu mort".
		Dispositif dispo = DispositifUtil.getDispositifFrom(rootObjectMetier);
		// When no device is derived from the root but the root is a platform, its first device
		// decides the label; a platform with no devices leaves dispo null and gets the individual
		// label.
		if ((dispo == null) && (rootObjectMetier instanceof Plateforme)) {
      Plateforme plat = (Plateforme)rootObjectMetier;
      if (plat.getDispositifs().size() > 0) {
        dispo = plat.getDispositifs().get(0);
      }
		}
		if ((dispo != null) && dispo.isPuSurfacique()) {
			setText("Déclarer PU morte");
		} else {
			setText("Déclarer individu mort");
		}
	}

	/**
	 * @return true si l'objet peut appeler cette action.
	 */
	protected boolean calculateEnabled() {
		// Cleared first so run only sees the objects selected at the latest enablement check.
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
		// The first failing element returns false. A PuSurfacique skips the empty-cell test, while
		// an empty-cell Individu or an object of any other type disables the action. An element
		// that is already dead disables it too, so one living individual plus one dead PU gives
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
			if (DispositifUtil.estMort(select)) {
				return false;
			}
		}
		final Shell shell = Display.getCurrent().getActiveShell();
		// Lock requested only once every element has passed; a refused lock disables the action.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Met le(s) individus sélectionnés à mort
	 */
	@Override
	public void run() {
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// Wrapping the changes in a RecordingCommand on the command stack makes marking several
		// elements dead undoable as one step.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				for (ObjetMetier select : selection) {
					// The type test repeats the enablement filter, so only Individu and
					// PuSurfacique reach setMort, which is given null as its second argument.
					if ((select instanceof Individu) || (select instanceof PuSurfacique)) {
					  DispositifUtil.setMort(select, null);
					}
				}
			}
		});
	  // charger la fenêtre Properties
	  AdonisGraphicalEditor editor = (AdonisGraphicalEditor)getWorkbenchPart();
	  AdonisPropertySheetPage page = (AdonisPropertySheetPage)editor.getPropertySheetPage();
	  page.refresh();
		// Edit parts are read again from the viewer, because refreshing needs the parts, not the
		// models held in the selection field.
		List l = editor.getGraphicalViewer().getSelectedEditParts();
		if (l == null) {
			return;
		}
		for (Object o : l) {
			EditPart part = (EditPart)o;
			part.refresh();
		}
		// Setting the same edit parts as the viewer selection notifies selection listeners again,
		// so actions that depend on the selection can recompute their state after the change.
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
