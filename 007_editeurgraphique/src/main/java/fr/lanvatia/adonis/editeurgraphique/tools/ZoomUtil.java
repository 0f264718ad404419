package fr.lanvatia.adonis.editeurgraphique.tools;

import java.util.Arrays;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;

/**
 * Configuration du zoom d'un viewer graphique.
 */
public final class ZoomUtil {

	/** Niveaux de zoom proposés */
	private static final double[] NIVEAUX_ZOOM = { 0.1, 0.25, 0.5, 0.75, 1, 1.5, 2, 3, 4 };

	private ZoomUtil() {
	}

	/**
	 * Règle les niveaux de zoom du viewer (dont la racine publie son ZoomManager dans les propriétés du
	 * viewer) et enregistre les actions de zoom avant/arrière (GEFActionConstants.ZOOM_IN / ZOOM_OUT).
	 *
	 * @param registry registre des actions de l'éditeur
	 * @param viewer viewer graphique zoomé
	 */
	public static void configureZoom(ActionRegistry registry, GraphicalViewer viewer) {
		// Precondition: the root edit part has published its ZoomManager, otherwise manager is
		// null.
		ZoomManager manager = (ZoomManager) viewer.getProperty(ZoomManager.class.toString());
		manager.setZoomLevels(NIVEAUX_ZOOM);
		// The fit modes are offered alongside the numeric levels.
		manager.setZoomLevelContributions(Arrays.asList(ZoomManager.FIT_ALL, ZoomManager.FIT_WIDTH, ZoomManager.FIT_HEIGHT));
		registry.registerAction(new ZoomInAction(manager));
		registry.registerAction(new ZoomOutAction(manager));
	}
}
