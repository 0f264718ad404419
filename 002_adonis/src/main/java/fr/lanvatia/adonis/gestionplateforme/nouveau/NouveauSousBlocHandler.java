/*
 * Adds a manually created sous-bloc to the selected bloc. canExecute locks the first selected
 * element when it is a Bloc and keeps it in a field. executeCommande builds the sous-bloc under
 * it, and getObjectsToValidate returns the one from the latest run.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

/**
 * Ajout d'un sous bloc a un bloc.
 * 
 * 
 */
public class NouveauSousBlocHandler extends AbstractAdonisHandler {

	private SousBloc sousBloc;
	private Bloc bloc;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if(selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof Bloc) {
			bloc = (Bloc) selectedElements.get(0);
			return getVerrouManager().verrouilleObjetMetier(shell, bloc, false);
		}
		else {
			return false;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Reset first so that an earlier sous-bloc is not validated again when no bloc is set.
		sousBloc = null;
		if(bloc != null) {
			GestionPlateformeActivator.getLogger().logInfo("Ajout d'un Sous Bloc");
			sousBloc = PlateformeFactory.eINSTANCE.createSousBloc();
			sousBloc.setBloc(bloc);
			sousBloc.setCreationManuelle(true);
			// Numbered after setBloc, since the number comes from the dispositif reached through
			// the new sous-bloc.
			sousBloc.setNumero(IdGeneratorService.getNextIdForSousBloc(sousBloc.getDispositifParent()));
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(sousBloc);
	}


}
