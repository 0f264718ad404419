package fr.lanvatia.adonis.editeurgraphique.tools;

import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Classe permettant d'assurer la synchronisation entre la sélection dans l'explorateur et dans l'éditeur graphique.
 */
public class Synchronizer implements IPropertyListener, ISelectionChangedListener {

	/**
	 * On a besoin de savoir si on est déjà en train de synchroniser afin d'éviter une boucle infinie.
	 */
	private static boolean busy = false;

	/**
	 * l'éditeur graphique.
	 */
	private GraphicalViewer editeur;

	/**
	 * L'explorateur.
	 */
	private CommonNavigator explorateur;

	/**
	 * Dernière sélection en attente d'être révélée dans l'explorateur.
	 */
	private StructuredSelection lastStructuredSelection;

	/**
	 * Boolean spécifiant si la sélection est à jour
	 */
	private boolean waitForRefresh = false;

	/**
	 * Getter
	 * 
	 * @return waitforRefresh
	 */
	public boolean waitForRefresh() {
		return this.waitForRefresh;
	}

	/**
	 * Setter
	 * 
	 * @param waitForRefresh
	 */
	public void setWaitForRefresh(boolean waitForRefresh) {

		this.waitForRefresh = waitForRefresh;
		// Clearing the wait flag replays the pending selection, with busy set so the reveal does
		// not echo back into the editor.
		if (!waitForRefresh && lastStructuredSelection != null) {
			busy = true;
			explorateur.selectReveal(lastStructuredSelection);
			busy = false;
		}
	}

	/**
	 * Construit le synchroniseur entre l'éditeur graphique et l'explorateur.
	 */
	public Synchronizer(GraphicalViewer gv, CommonNavigator part) {
		this.editeur = gv;
		this.explorateur = part;
	}

	/**
	 * Gère la synchronisation lorsque la page de l'éditeur change (on utilise cette action pour synchroniser alors
	 * qu'il n'y a pas encore de pages dans l'éditeur).
	 */
	public void propertyChanged(Object source, int propId) {
		// The busy flag is static, so it is shared by every synchronizer instance and blocks
		// echoes between all of them.
		if (!busy && !waitForRefresh) {
			lastStructuredSelection = null;
			busy = true;
			// Explorer objects with no matching edit part are skipped, so the editor selection can
			// be smaller than the explorer one.
			IStructuredSelection selected = (IStructuredSelection) explorateur.getCommonViewer().getSelection();
			Iterator it = selected.iterator();
			List<EditPart> selection = new ArrayList<EditPart>();
			while (it.hasNext()) {
				Object obj = it.next();
				if (ObjetMetier.class.isInstance(obj)) {
					EditPart ep = ObjectSelectionUtil.parcoursEditParts(this.editeur.getRootEditPart(),
							(ObjetMetier) obj);
					if (ep != null)
						selection.add(ep);
				}
			}
			try {
				editeur.setSelection(new StructuredSelection(selection));
				if (selection.size() > 0) {
					// Only the first matched part is scrolled into view.
					editeur.reveal(selection.get(0));
				}
			} catch (Exception e) {
				EditeurGraphiqueActivator.getLogger().logError(e);
			}
			// If an exception escapes before this line, busy stays true and all later
			// synchronisation is blocked.
			busy = false;
		}

	}

	/**
	 * Gère la synchronisation lorsque la sélection de l'éditeur graphique change.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		if (!busy) {
			lastStructuredSelection = null;
			busy = true;
			IStructuredSelection selected = (IStructuredSelection) event.getSelection();
			Iterator it = selected.iterator();
			List<ObjetMetier> selection = new ArrayList<ObjetMetier>();
			while (it.hasNext()) {
				Object obj = it.next();
				if (ObjetMetierPart.class.isInstance(obj)) {
					ObjetMetierPart part = (ObjetMetierPart) obj;
					ObjetMetier model = (ObjetMetier) part.getModel();
					selection.add(model);
					if (model instanceof ZheAvecEpaisseur) {
						// Expanding and then collapsing the traversal unit makes the tree build
						// its child items, so the later selection can reveal the element.
						explorateur.getCommonViewer().expandToLevel(
								((ZheAvecEpaisseur) model).getUniteDeParcours(), 2);
						explorateur.getCommonViewer().collapseToLevel(
								((ZheAvecEpaisseur) model).getUniteDeParcours(), 2);
					}
				}
			}
			// The selection is kept when a refresh is pending, and setWaitForRefresh(false)
			// reveals it later.
			lastStructuredSelection = new StructuredSelection(selection);
			if (!waitForRefresh) {
				explorateur.selectReveal(lastStructuredSelection);
				lastStructuredSelection = null;
			}
			busy = false;
		}
	}
}
