/*
 * Adds a manually created Bloc to the dispositif that is selected first. canExecute locks that
 * dispositif and keeps it in a field. executeCommande builds the bloc from that field, and
 * getObjectsToValidate hands back the bloc built by the latest run.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

/**
 * Handler permettant d'ajouter un bloc a un Dispositif Bloc.
 * 
 * 
 */
public class NouveauBlocHandler extends AbstractAdonisHandler {

	private Dispositif dispositif;
	private Bloc nouveauBloc;
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Only the first selected element is looked at; any other selection leaves the command
		// unavailable.
		if(selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof Dispositif) {
			dispositif = (Dispositif) selectedElements.get(0);
			return getVerrouManager().verrouilleObjetMetier(shell, dispositif, false);
		}
		else {
			return false;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Cleared first so that a bloc from an earlier run is not validated again when no
		// dispositif is set.
		nouveauBloc = null;
		if(dispositif != null) {
			GestionPlateformeActivator.getLogger().logInfo("Ajout d'un Bloc");
			nouveauBloc = PlateformeFactory.eINSTANCE.createBloc();
			nouveauBloc.setDispositif(dispositif);
			nouveauBloc.setCreationManuelle(true);
			// The number is requested after setDispositif, since it is computed from the bloc's
			// own dispositif.
			nouveauBloc.setNumero(IdGeneratorService.getNextIdForBloc(nouveauBloc.getDispositif()));
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(nouveauBloc);
	}


}
