package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationUtils;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Clotures une spatialisation
 */
public class FinSpatialisationCommand extends AbstractExitCommand {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// affiche le recapitulatif de la spatialisation
		String recap = SpatialisationUtils.recapSpatialisation();
		RecapSpatialisationDialog dialog = new RecapSpatialisationDialog(HandlerUtil.getActiveShell(event), recap);
		
		// Only OK on the recap dialog ends the spatialisation; any other return leaves everything
		// as it was.
		if (dialog.open() == IDialogConstants.OK_ID) {
			super.execute(event);
			SaisieManager saisieManager = SaisieManager.getInstance();
			// The wrong-treatment PUs must be removed before closing, so that the closed entry is
			// saved without them.
			clotureSpatialisation();
			// clôturer la spatialisation.
			saisieManager.cloturerCurrentSaisie();
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}
	
	/**
	 * Travail de clôture de spatialisation :
	 * 1. Les zones épaisses des puIndividuels au traitement faux sont rattachées à leur bloc, puis ces PU sont supprimés
	 * 2. Pour les puSurfaciques au traitement faux portant une anomalie de mauvais traitement, une zone de traitement faux
	 * est créée dans leur bloc à leur position, puis ces PU sont supprimés
	 */
	private void clotureSpatialisation(){
		// PUs are collected here and deleted only after the traversal, so the dispositif tree does
		// not change while it is being walked.
		final Set<ParcelleUnitaire> pusToRemove = new HashSet<ParcelleUnitaire>();
		Parcours parcours = new Parcours() {
			@Override
			public void parcoursPuIndividuel(PuIndividuel pu) {
				if (SpatialisationUtils.isTraitementFaux(pu, true)) {
					// add ZE to bloc
					pu.getAbstractBloc().getZheAvecEpaisseurs().addAll(pu.getZheAvecEpaisseurs());
					pusToRemove.add(pu);
					pu.getZheAvecEpaisseurs().clear();
				}
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				if (SpatialisationUtils.isTraitementFaux(pu, true)) {
					// This check runs after isTraitementFaux has already received pu.
					if (pu != null) {
						// crée une zone de traitement faux à la position de la PU
						Anomalie anomalie = DispositifUtil.getAnomalie(pu, TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT);
						// A surface PU without the wrong-treatment anomaly is neither turned into
						// a zone nor removed, even when its treatment is wrong.
						if (anomalie != null) {
							// positionner la zone uniquement si l'anomalie existe
							SpatialisationController.getLastInstance().createZheTraitementFaux(pu.getAbstractBloc(), pu.getX(), pu.getY(), anomalie);
							pusToRemove.add(pu);
						}
					}
				}
			}
		};
		// se charge de parcourir les dispositifs
		parcours.setAscendant(false);
		// Every dispositif of the current project is walked, whatever its state.
		for (Dispositif d : SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs()) {
			parcours.parcours(d);
		}
		
		// remove all PU
		for (ParcelleUnitaire pu : pusToRemove) {
			SpatialisationController.getLastInstance().performDeleteAndChildren(pu);
		}
	}
}
