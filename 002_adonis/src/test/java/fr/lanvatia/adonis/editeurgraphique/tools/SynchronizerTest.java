package fr.lanvatia.adonis.editeurgraphique.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

/**
 * Sélection du dessin reportée dans l'explorateur (B-GE-15) par Synchronizer, l'écouteur que
 * AdonisGraphicalEditor pose sur son viewer, sous Xvfb : l'explorateur est un CommonNavigator hors
 * workbench qui note ce qu'on lui fait révéler (et renvoie aussitôt l'événement qui, dans le programme,
 * reviendrait vers le dessin). Le sens explorateur vers dessin lit le CommonViewer du navigateur, qui
 * demande le workbench : il n'est pas joué.
 */
class SynchronizerTest {

	@Test
	void selectionDuDessinReveleeDansLExplorateurApresLeRafraichissement() {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
			viewer.createControl(shell);
			final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
			final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
			dispositif.getBlocs().add(bloc);
			final List<List<?>> reveles = new ArrayList<List<?>>();
			// A one-element array lets the anonymous navigator call the synchronizer, which is
			// only created after the navigator.
			final Synchronizer[] synchro = new Synchronizer[1];
			final CommonNavigator explorateur = new CommonNavigator() {
				@Override
				public void selectReveal(final ISelection selection) {
					// Each reveal is recorded as the list of models it carried, in order.
					reveles.add(((IStructuredSelection) selection).toList());
					// l'explorateur signale sa nouvelle sélection : le synchroniseur occupé ne la renvoie pas
					synchro[0].propertyChanged(this, IWorkbenchPartConstants.PROP_INPUT);
				}
			};
			synchro[0] = new Synchronizer(viewer, explorateur);

			synchro[0].selectionChanged(new SelectionChangedEvent(viewer, new StructuredSelection(List.of(part(dispositif), part(bloc)))));
			// The two selected parts make a single reveal, holding both models in selection order.
			assertEquals(List.of(List.of(dispositif, bloc)), reveles);

			// pendant une suppression groupée (DeleteCommand), la sélection attend la fin du rafraîchissement
			synchro[0].setWaitForRefresh(true);
			synchro[0].selectionChanged(new SelectionChangedEvent(viewer, new StructuredSelection(part(bloc))));
			// While the synchronizer waits for the refresh, nothing is revealed and the list keeps
			// its single entry.
			assertEquals(1, reveles.size());
			synchro[0].setWaitForRefresh(false);
			// Turning the wait off releases the held selection at once. It is already recorded
			// when the next line reads it.
			assertEquals(List.of(bloc), reveles.get(1));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Only the model of the part matters here; its figure is an empty Figure.
	 */
	private static NodePart part(final ObjetMetier modele) {
		final NodePart part = new NodePart() {
			@Override
			protected IFigure createFigure() {
				return new Figure();
			}
		};
		part.setModel(modele);
		return part;
	}
}
