/*
 * Checks that each ParcelleUnitaire of a selected Dispositif, or of every Dispositif of a selected
 * Plateforme, has a treatment whose container is that Dispositif's protocols object. canExecute
 * scans the selection and keeps the first Plateforme or Dispositif in instance fields.
 * executeCommande then reads those fields, so canExecute must run first on the same instance. Each
 * misplaced treatment opens a question dialog that lets the user stop checking the current
 * Dispositif.
 */
package fr.lanvatia.adonis.bureau.edition;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;

public class CheckDispoHandler extends AbstractAdonisHandler {
	
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
	
	/**
	 * Set by canExecute and read by executeCommande. After canExecute at most one of the two is
	 * non-null.
	 */
	private Dispositif dispoTocheck;
	private Plateforme plateformeTocheck;
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Both fields are reset first so that a target from an earlier call cannot carry over into
		// this one.
		dispoTocheck = null;
		plateformeTocheck = null;
		if(selectedElements != null && !selectedElements.isEmpty()){
			// Only the first Plateforme or Dispositif met is kept. For example, the selection
			// [Dispositif A, Plateforme P] checks only A.
			for(EObject obj: selectedElements){
				if(obj instanceof Plateforme){
					plateformeTocheck = (Plateforme)obj;
					return true;
				}else if (obj instanceof Dispositif) {
					dispoTocheck = (Dispositif)obj;
					return true;
				}
			}
		}
		// Reached on a null or empty selection, or on one that holds no Plateforme and no
		// Dispositif.
		cancelCommand("fr.lanvatia.adonis.bureau.edition", "Annulé");
		return false;
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if(plateformeTocheck != null){
			for(Dispositif dispo : plateformeTocheck.getDispositifs()){
				checkDispo(dispo);
			}
		}else if(dispoTocheck != null){
			checkDispo(dispoTocheck);
		}
	}

	/**
	 * The parameter shadows the field of the same name, so each Dispositif of a Plateforme is
	 * checked through it.
	 */
	private void checkDispo(Dispositif dispoTocheck) {
		List<ParcelleUnitaire> pus = DispositifUtil.getParcellesUnitaires(dispoTocheck);
		EObject parentTraitement = null;
		for (ParcelleUnitaire pu : pus) {
			if(pu.getTraitement() == null){
				// A ParcelleUnitaire without a treatment is skipped, not reported.
				continue;
			}
			parentTraitement = pu.getTraitement().eContainer();
			// Compared by identity: the container must be the very object returned by
			// getProtocoles. A null container also fails and is shown as "Non rattaché".
			if (parentTraitement != dispoTocheck.getProtocoles()) {
				boolean b = MessageDialog.openQuestion(shell, "Erreur",
						"Erreur traitement mal rattaché ! pour la pu:"+ AdonisLabelProvider.getInstance().getText(pu) + "\n"+
								"-Le parent est:"+  ((parentTraitement == null) ? "Non rattaché" : AdonisLabelProvider.getInstance().getText(parentTraitement)) + "\n" +
								"Voulez vous arrêter la vérification?");
				// Answering yes stops only this Dispositif's loop; for a Plateforme the next
				// Dispositif is still checked.
				if (b) {
					break;
				} 
			}
		}
	}

}
