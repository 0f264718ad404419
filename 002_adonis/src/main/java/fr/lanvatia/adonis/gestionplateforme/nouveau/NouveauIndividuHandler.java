/*
 * Adds a manually created individu to the selected individual PU and asks for its coordinates.
 * canExecute locks the PU and stores it. executeCommande attaches a new individu to that PU,
 * numbers it and opens CoordonneesDialog. getObjectsToValidate returns the individu from the
 * latest run.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;

/**
 * Handler permettant d'ajouter un individu a une PU individuelle.
 * 
 * 
 */
public class NouveauIndividuHandler extends AbstractAdonisHandler {

	private Individu nouvelIndividu;
	private PuIndividuel pu;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if(selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof PuIndividuel) {
			pu = (PuIndividuel) selectedElements.get(0);
			return getVerrouManager().verrouilleObjetMetier(shell, pu, false);
		}
		else {
			return false;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		nouvelIndividu = null;
		if(pu != null) {
			nouvelIndividu = PlateformeFactory.eINSTANCE.createIndividu();
			// Attached first: the numero is taken from getDispositifParent, and the dialog looks
			// up the dispositif from the individu, so both need the individu linked to the PU.
			nouvelIndividu.setParcelleUnitaire(pu);
			nouvelIndividu.setCreationManuelle(true);
			nouvelIndividu.setNumero(IdGeneratorService.getNextIdForIndividu(nouvelIndividu.getDispositifParent()));
			CoordonneesDialog dialog = new CoordonneesDialog(shell, nouvelIndividu);
			if(dialog.open() == Window.OK){
				nouvelIndividu.setX(dialog.getCoordX());
				nouvelIndividu.setY(dialog.getCoordY());
			}
			else {
				// On cancel the individu is unhooked from the PU; the field still holds it for
				// getObjectsToValidate.
				nouvelIndividu.setParcelleUnitaire(null);
			}

		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(nouvelIndividu);
	}


}
