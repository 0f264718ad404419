/*
 * Adds a maille vide, an individu flagged as empty, to the selected individual PU without asking
 * for coordinates. canExecute stores the PU and checks the dispositif above it. executeCommande
 * builds the empty individu and numbers it, and getObjectsToValidate returns it.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

/**
 * Permet la creation d'une maille vide.
 * 
 * 
 */
public class NouveauMailleVideHandler extends AbstractAdonisHandler {

	private Individu mailleVide;
	private PuIndividuel pu;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		if(selectedElements != null && selectedElements.size() > 0 && selectedElements.get(0) instanceof PuIndividuel) {
			pu = (PuIndividuel) selectedElements.get(0);
			Dispositif disp = DispositifUtil.getDispositifFrom(pu);
			// Allowed only while the dispositif is still in state CREE and the current user has
			// EDITER rights on it; the lock is then taken on the whole dispositif, not just the
			// PU.
			if(disp.getEtat() == EtatDispositif.CREE && DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), disp, TypeAction.EDITER)) {
				return getVerrouManager().verrouilleObjetMetier(shell, disp, false);
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Reset first so that a maille from an earlier run is not validated again when no PU is
		// set.
		mailleVide = null;
		if(pu != null) {
			GestionPlateformeActivator.getLogger().logInfo("Ajout d'une Maille Vide");
			mailleVide = PlateformeFactory.eINSTANCE.createIndividu();
			mailleVide.setParcelleUnitaire(pu);
			mailleVide.setCreationManuelle(true);
			mailleVide.setMailleVide(true);
			// Numbered after attaching, since the number comes from the dispositif reached through
			// the new individu's PU; it draws from the same sequence as ordinary individus.
			mailleVide.setNumero(IdGeneratorService.getNextIdForIndividu(mailleVide.getDispositifParent()));
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(mailleVide);
	}


}
