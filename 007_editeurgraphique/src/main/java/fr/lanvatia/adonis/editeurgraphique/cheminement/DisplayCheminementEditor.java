/*
 * Read-only variant of the cheminement editor. It configures the viewer in VISUALISATION mode and
 * titles the tab with the project, platform, cheminement and the cheminement's user. It then
 * registers grid, font zoom, image export and zoom actions, and it has no palette.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.actions.ExportImageAction;
import fr.lanvatia.adonis.editeurgraphique.actions.ZoomInFontAction;
import fr.lanvatia.adonis.editeurgraphique.actions.ZoomOutFontAction;
import fr.lanvatia.adonis.editeurgraphique.tools.ZoomUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ToggleGridAction;

public class DisplayCheminementEditor extends AbstractCheminementEditor {

	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.cheminement.DisplayCheminementEditor";

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();

		// Read here because GEF calls configureGraphicalViewer before initializeGraphicalViewer,
		// which later assigns the same field again.
		rootObjetMetier = getEditorInput().getAdapter(ObjetMetier.class);

		CheminementCalcule chem = getEditorInput().getAdapter(CheminementCalcule.class);

		if (chem != null) {
			String title = "";
			EObject parent = chem.eContainer();
			// Walks up the containers to the first ProjetDeSaisie; if there is none, the title has
			// no project part.
			while (parent != null) {
				if (parent instanceof ProjetDeSaisie) {
					title = "Proj: " + ((ProjetDeSaisie) parent).getNom() + "/";
					break;
				}
				parent = parent.eContainer();
			}
			if (rootObjetMetier instanceof Plateforme) {
				title = title + "PF: " + ((Plateforme) rootObjetMetier).getNom() + "/";
			}
			// For example, project P, platform F and cheminement C with user first name A and last
			// name B give "Proj: P/PF: F/Chem. C/A B".
			title = title + "Chem. " + chem.getNom() + "/" + chem.getUtilisateur().getPrenom() + " "
					+ chem.getUtilisateur().getNom();
			setPartName(title);
		}

		final GraphicalViewer viewer = getGraphicalViewer();
		GraphicalConfigurator.configureGraphicalViewer(viewer, EditorModeEnum.VISUALISATION, rootObjetMetier);

		getActionRegistry().registerAction(new ToggleGridAction(viewer));
		// These actions receive the ruler composite, which already exists because
		// createGraphicalViewer runs before this method.
		getActionRegistry().registerAction(new ZoomOutFontAction(viewer, getRulerComp()));
		getActionRegistry().registerAction(new ZoomInFontAction(viewer, getRulerComp()));
		getActionRegistry().registerAction(new ExportImageAction(viewer, getRulerComp()));
		ZoomUtil.configureZoom(getActionRegistry(), getGraphicalViewer());

		configureKeyHandler();
	}

	/**
	 * Return null because this type of editor don't use palette.
	 * 
	 * @return the palette.
	 */
	protected PaletteRoot getPaletteRoot() {
		return null;
	}

}
