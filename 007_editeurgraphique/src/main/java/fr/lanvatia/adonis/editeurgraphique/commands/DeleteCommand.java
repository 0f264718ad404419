/*
 * Deletes the selected model objects with their dependencies and the selected text zones. It then
 * renumbers each dispositif found above a deleted object. When several objects are deleted, it
 * pauses figure refreshes and redraws once at the end.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.propertytester.SuppressionTester;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.editeurgraphique.tools.Synchronizer;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.widgets.Shell;

public class DeleteCommand extends AbstractCommand {
	private final GraphicalViewer graphicalViewer;
	private final List<ObjetMetier> listObjetMetierToDelete;
	private final List<ZoneDeTexte> listZoneDeTexteToDelete;
	private final Synchronizer synchroniseur;

	public DeleteCommand(GraphicalViewer gv, List<EditPart> objsPartToDelete,
			Object rootObject, Shell shell, Synchronizer synchroniseur) {
		super(rootObject, shell);
		this.graphicalViewer = gv;
		this.synchroniseur = synchroniseur;
		listObjetMetierToDelete = new ArrayList<ObjetMetier>();
		listZoneDeTexteToDelete = new ArrayList<ZoneDeTexte>();
		// Parts of any other kind are ignored.
		for (EditPart obj : objsPartToDelete) {
			if (obj instanceof ObjetMetierPart) {
				listObjetMetierToDelete.add((ObjetMetier) obj.getModel());
			} else if (obj instanceof ZoneDeTextePart) {
				listZoneDeTexteToDelete.add((ZoneDeTexte) obj.getModel());
			}
		}
	}

	public void executeCommand() {
		// With several objects, refreshing is paused on ObjetMetierPart and the synchroniser. The
		// finally block resumes it and refreshes the contents once, even if a deletion throws.
		if (listObjetMetierToDelete.size() > 1) {
			ObjetMetierPart.setWaitForRefresh(true);
			if(synchroniseur != null){
				synchroniseur.setWaitForRefresh(true);
			}
		}
		try {
			Set<Dispositif> dispsImpactes = new HashSet<Dispositif>();
			for (ObjetMetier obj : listObjetMetierToDelete) { // supprime tous
																// les objets
																// de la liste
				//On renseigne la liste des dispositifs impactés par la suppression
				Dispositif parent = DispositifUtil.getParent(obj, Dispositif.class);
				if(parent != null){
					dispsImpactes.add(parent);
				}
				if (obj instanceof ObjetMetier) {
					DispositifUtil.deleteObjectAndDependencies(obj);
				}
			}
			// Text zones are removed only from the platform above the viewer's root model; with no
			// such platform, none are removed.
			ObjetMetier root = (ObjetMetier) graphicalViewer.getContents()
					.getModel();
			Plateforme pf = DispositifUtil.getParent(root,
					Plateforme.class);
			if (pf != null) {
				for (ZoneDeTexte zdt : listZoneDeTexteToDelete) {
					if (pf.getZonesDeTexte().contains(zdt)) {
						pf.getZonesDeTexte().remove(zdt);
					}
				}

			}
			
			//On recalcule les numéros
			for(Dispositif disp:dispsImpactes){
				// Numbers are recomputed once per impacted dispositif, after all deletions.
				IdGeneratorService.recalculeNumeros(disp);
			}
		} finally {
			if (listObjetMetierToDelete.size() > 1) {
				ObjetMetierPart.setWaitForRefresh(false);
				graphicalViewer.getRootEditPart().getContents().refresh();
				if(synchroniseur != null){
					synchroniseur.setWaitForRefresh(false);
				}
			}
		}
	}

	@Override
	public boolean canExecute() {
		// An empty selection is refused, for example one holding only parts that are neither
		// object nor text zone.
		if ((listObjetMetierToDelete.size() + listZoneDeTexteToDelete.size()) == 0) {
			return false;
		}

		for (ObjetMetier obj : listObjetMetierToDelete) {
			Dispositif disp = DispositifUtil.getDispositifFrom(obj);
			// Every object must belong to a dispositif still in state CREE, pass SuppressionTester
			// and be editable by the current user; one failure refuses the whole deletion. Text
			// zones alone are always accepted.
			if (disp == null
					|| disp.getEtat() != EtatDispositif.CREE
					|| !SuppressionTester.isRemovable(obj)
					|| !DroitsAccesUtil.isDroitsAccesDispositif(
							UtilisateurCourant.getInstance(), disp,
							TypeAction.EDITER)) {
				return false;
			}
		}

		return true;
	}

}
