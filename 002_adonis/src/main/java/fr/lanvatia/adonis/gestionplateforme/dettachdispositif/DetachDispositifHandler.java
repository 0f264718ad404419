/*
 * Hands one selected Dispositif that belongs to a platform to the platform DAO's
 * ajouteDispositifNonAffectes. canExecute accepts a single selected Dispositif that has a platform
 * and is not VERROUILLE, then takes the devices lock and the lock on its platform; executeCommande
 * passes the device kept in the field to the DAO.
 */
package fr.lanvatia.adonis.gestionplateforme.dettachdispositif;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

public class DetachDispositifHandler extends AbstractAdonisHandler {

    private Dispositif disposToDettach;

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {

        // Cleared first, then set as soon as a Dispositif is seen, so it stays set even when a
        // later check makes this method return false.
        disposToDettach = null;
        if (selectedElements.size() == 1) {
            EObject obj = selectedElements.get(0);
            if (obj instanceof Dispositif) {
                disposToDettach = (Dispositif) obj;
                // Since the last three states differ from VERROUILLE, the state test passes for
                // every state except VERROUILLE; the locks are tried only after that, devices
                // before platform.
                if (disposToDettach.getPlateforme() != null
                        && ((disposToDettach.getEtat() != EtatDispositif.VERROUILLE)
                                || (disposToDettach.getEtat() == EtatDispositif.NON_DEVERROUILLABLE)
                                || (disposToDettach.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS)
                                || (disposToDettach.getEtat() == EtatDispositif.CONTROLE_EN_COURS))
                        && getVerrouManager().verrouilleDispositifs(shell, false)
                        && getVerrouManager().verrouille(shell, disposToDettach.getPlateforme())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        if (disposToDettach != null) {
            AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO()
            .ajouteDispositifNonAffectes(disposToDettach);
        }
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        return null;
    }

}
