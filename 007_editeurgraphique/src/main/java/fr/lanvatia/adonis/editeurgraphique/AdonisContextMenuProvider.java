/*
 * Builds the viewer's right-click menu from actions in the registry. It picks the entries from
 * what is selected and from the viewer's "editorMode" property. First the selected parts are
 * scanned to set a few flags, and those flags then decide which groups of actions are added.
 * Entries are added only in EDITION_PLATEFORME mode, so any other mode gives an empty menu.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.editeurgraphique.part.FlecheNordPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;

import java.util.List;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.actions.ActionFactory;

public class AdonisContextMenuProvider extends ContextMenuProvider {

	/**
	 * Every menu entry is looked up here by id, and the constructor sets it once.
	 */
	private ActionRegistry actionRegistry;
	
	
	
	public AdonisContextMenuProvider(EditPartViewer viewer,ActionRegistry registry) {
		super(viewer);
		setActionRegistry(registry);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.ContextMenuProvider#buildContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	@Override
	public void buildContextMenu(IMenuManager menu) {
		// Each selected part can narrow the flags below. An empty selection takes the else branch,
		// which offers only Paste.
		List parts = getViewer().getSelectedEditParts();
                if (!parts.isEmpty()) {
                    // objMetiers, zdts and inds start true, and any part that does not fit can
                    // clear them. zoneText and flecheNord start false, and any matching part sets
                    // them. Take two selected ObjetMetierParts whose models are Individu: the loop
                    // ends with objMetiers and inds true, zdts false, and zoneText and flecheNord
                    // false.
                    boolean objMetiers = true;
                    boolean zdts = true;
                    boolean inds = true;
                    boolean zoneText = false;
                    boolean flecheNord = false;
                    for (Object part:parts) {
                        // This test stands apart from the if/else chain that follows, so a
                        // FlecheNordPart is still classified by that chain as well.
                        if (part instanceof FlecheNordPart) {
                            flecheNord = true;
                        } if (part instanceof ObjetMetierPart) {
                            zdts = false;
                            // inds stays true only if the model of every ObjetMetierPart is an
                            // Individu or a PuSurfacique.
                            if ((!(((ObjetMetierPart)part).getModel() instanceof Individu)) && (!(((ObjetMetierPart)part).getModel() instanceof PuSurfacique))) {
                                inds = false;
                            }
                        } else if (part instanceof ZoneDeTextePart) {
                            objMetiers = false;
                            inds = false;
                            zoneText = true;
                        } else {
                            objMetiers = false;
                            inds = false;
                            zdts = false;
                        }
                    }
                    // GraphicalConfigurator.configureGraphicalViewer stores the mode under this
                    // key. Comparing by identity is enough for enum constants.
                    if (getViewer().getProperty("editorMode")==EditorModeEnum.EDITION_PLATEFORME) {
                        IAction action;
                        if (inds) {
                            action = getActionRegistry().getAction("fr.lanvatia.adonis.editeurgraphique.actions.IndMortAction");
                            menu.add(action);

                            action = getActionRegistry().getAction("fr.lanvatia.adonis.editeurgraphique.actions.IndReplanterAction");
                            menu.add(action);
                        }
                        action = null;
                        // Delete is left out whenever the selection contains a FlecheNordPart.
                        if (!flecheNord) {
                            action = getActionRegistry().getAction(ActionFactory.DELETE.getId());
                            menu.add(action);
                        }
                        // For the two-Individu example above, the menu reads IndMortAction,
                        // IndReplanterAction, Delete, Copy, Paste, separator, CouleurAction,
                        // TextureAction, separator, ArrierePlanAction.
                        if ((objMetiers) || (zoneText)) {
                            action = getActionRegistry().getAction(ActionFactory.COPY.getId());
                            menu.add(action);
                            action = getActionRegistry().getAction(ActionFactory.PASTE.getId());
                            menu.add(action);
                        }
                        if (objMetiers) {
                            menu.add(new Separator());

                            action = getActionRegistry().getAction("fr.lanvatia.adonis.editeurgraphique.actions.CouleurAction");
                            menu.add(action);

                            action = getActionRegistry().getAction("fr.lanvatia.adonis.editeurgraphique.actions.TextureAction");
                            menu.add(action);

                            menu.add(new Separator());

                            action = getActionRegistry().getAction("fr.lanvatia.adonis.editeurgraphique.actions.ArrierePlanAction");
                            menu.add(action);
                        }

                        if (zdts) {
                            action = getActionRegistry().getAction("fr.lanvatia.adonis.editeurgraphique.actions.ZdtEditAction");
                            menu.add(action);
                        }
                    }
                } else {
                    // Outside EDITION_PLATEFORME mode, an empty selection gets no entries.
                    if (getViewer().getProperty("editorMode")==EditorModeEnum.EDITION_PLATEFORME) {
                        IAction action = getActionRegistry().getAction(ActionFactory.PASTE.getId());
                        menu.add(action);
                    }
                }
	}

	public ActionRegistry getActionRegistry() {
		return actionRegistry;
	}

	public void setActionRegistry(ActionRegistry actionRegistry) {
		this.actionRegistry = actionRegistry;
	}
}
