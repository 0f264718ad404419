/*
 * Adds a manually created parcelle unitaire to the selected bloc and takes its traitement from the
 * dispositif's protocol. canExecute locks and stores the bloc. executeCommande picks a surface or
 * an individual PU according to the dispositif, asks for a traitement and, for a surface PU, for
 * coordinates. It then attaches and numbers the PU, which getObjectsToValidate returns. Any cancel
 * leaves the field null.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.ProtocoleItemProviderAdapterFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Permet l'ajout d'une parcelle a un bloc.
 * 
 * 
 */
public class NouveauPUHandler extends AbstractAdonisHandler {

	private ParcelleUnitaire nouvellePU;
	/**
	 * Only meaningful inside executeCommande, where it is recomputed on every run.
	 */
	private boolean isSurfacique = false;
	private AbstractBloc abstractBloc;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if(selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof AbstractBloc) {
			abstractBloc = (AbstractBloc) selectedElements.get(0);
			return getVerrouManager().verrouilleObjetMetier(shell, abstractBloc, false);
		}
		else {
			return false;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		nouvellePU = null;
		if(abstractBloc != null) {
			GestionPlateformeActivator.getLogger().logInfo("Ajout d'une PU");
			isSurfacique = DispositifUtil.estDansDispositifPuSurfacique(abstractBloc);
			// Traitements are labelled by the protocol model's item providers.
			ElementListSelectionDialog listDialog = new ElementListSelectionDialog(shell, new AdapterFactoryLabelProvider(new ProtocoleItemProviderAdapterFactory()));
			listDialog.setTitle("Selection d'un traitement");
			Dispositif disp = DispositifUtil.getDispositifFrom(abstractBloc);
			// Without a dispositif no list is shown and nothing is created.
			if (disp != null) {
				listDialog.setElements(disp.getProtocoles().getTraitements().toArray());
				// Single selection, so getFirstResult is the only traitement chosen; an OK with
				// nothing selected still creates no PU.
				listDialog.setMultipleSelection(false);
				if(listDialog.open() == Window.OK){
					if (listDialog.getFirstResult() != null) {
						if (isSurfacique) {
							nouvellePU = PlateformeFactory.eINSTANCE.createPuSurfacique();
							// Attached first, as for a new individu, so the dialog's indexer finds
							// the dispositif.
							nouvellePU.setAbstractBloc(abstractBloc);
							CoordonneesDialog dialog = new CoordonneesDialog(shell, nouvellePU);
							if(dialog.open() == Window.OK){
								nouvellePU.setX(dialog.getCoordX());
								nouvellePU.setY(dialog.getCoordY());
							}
							else {
								// Cancelling the coordinates detaches and drops the surface PU, so
								// no PU is created at all.
								nouvellePU.setAbstractBloc(null);
								nouvellePU = null;
								return;
							}
						}
						else {
							nouvellePU = PlateformeFactory.eINSTANCE.createPuIndividuel();
						}
						// Reached for both kinds; for a surface PU this repeats the earlier
						// attach, and for an individual PU it is the first one.
						nouvellePU.setAbstractBloc(abstractBloc);
						nouvellePU.setCreationManuelle(true);
						nouvellePU.setTraitement((Traitement) listDialog.getFirstResult());
						// Numbered last, after attaching, because the number comes from the
						// dispositif reached through the new PU.
						nouvellePU.setNumero(IdGeneratorService.getNextIdForPU(nouvellePU.getDispositifParent()));
					}
				}
			}
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(nouvellePU);
	}


}
